/*
 * Game-over screen whose constructor records the finished run. It adds the score to the classic or
 * arcade highscores, pays score/11 coins into MONEY, updates statistics and saves, then marks the
 * game as a preview and resets Score. render keeps drawing that game behind the menu and counts
 * the coin display up to the payout, with a jittering icon and coin sounds. Without the purchase
 * flag there is one option, and action treats any choice as going to the main menu. With the flag,
 * the player can replay the same mode, open upgrades, or leave.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.Launch;
import net.welvato.worm.MusicController;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;
import net.welvato.worm.arcade.Arcade;
import net.welvato.worm.arcade.SandBox;

public class GameOver extends Menu
{
	/**
	 * This text stays when spot is -1 or maps to no place.
	 */
	String highscoreText = "You didnt make the highscores.";
	int score = 0;
	int target_coins = 0;
	float current_coins = 0;
	float coin_increase = 0;
	float coin_size = 1;
	float coin_timer = 0;
	Game game;
	public GameOver(Game g)
	{
		String[] opts = {"Continue"};
		options = opts;
		
		if(Game.gamePurchased)
		{
			String[] playOptions = {"Play again", "Upgrades & Shop", "Main menu"};
			options = playOptions;
			// The cursor starts on Main menu.
			sel = 2;
		}
		
		title = "Game over               ";
		subtitle = "";
		if(!Game.gamePurchased && Score.getScore() > 1000)
		{
			subtitle = "demo ends at 1000 points!";
		}
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
		game = g;
		Health.removeBlinking();
		
		int spot = 0;
		
		// Arcade runs keep their score on the Arcade object; other runs read the global Score,
		// which must happen before the Score.reset below.
		if(!(game instanceof Arcade))
		{
			spot = Game.progress.addNewScore(Score.getScore());
			// Integer division: 1000 points pay 90 coins.
			target_coins = Score.getScore() / 11;
			score = Score.getScore();
		}
		else
		{
			spot = Game.progress.addNewArcadeScore(((Arcade) game).SCORE);
			target_coins = ((Arcade) game).SCORE / 11;
			score = ((Arcade) game).SCORE;
		}
		
		
		// Coins are credited at once; current_coins in render only animates the count.
		Game.progress.MONEY += target_coins;
		
		if(spot != -1)
		{
			// spot counts from the bottom, so spot 4 gives place 1 and spot 0 gives 5. This
			// matches Highscores listing index 4 first.
			int place = Math.abs(spot - 5);
			
			switch(place)
			{
			case 1:
				highscoreText = "New highscore!";
				break;
			case 2:
				highscoreText = "Placed 2nd in highscores!";
				break;
			case 3:
				highscoreText = "Placed 3rd in highscores!";
				break;
			case 4:
				highscoreText = "Placed 4th in highscores!";
				break;
			case 5:
				highscoreText = "Placed 5th in highscores!";
				break;
			}
		}
		
		// A SandBox game, or a classic game in preview, saves nothing here, so the highscore and
		// money changes above are not saved by this constructor. Arcade runs are recorded even in
		// preview.
		if(g.inPreviewMode == false && !(game instanceof Arcade) && !(game instanceof SandBox))
		{
			Game.stats.TIME += g.PLAY_TIME;
			Game.stats.SCORE += Score.getScore();
			Game.stats.save();
			Game.progress.save();
		}
		else if(game instanceof Arcade)
		{
			Game.stats.ARCADE_TIME += ((Arcade) game).PLAY_TIME;
			Game.stats.ARCADE_SCORE += ((Arcade) game).SCORE;
			Game.stats.ARCADE_KILLS += ((Arcade) game).food.kills;
			Game.stats.save();
			Game.progress.save();
		}
		
		// This is set only after the preview check above, which reads it.
		game.inPreviewMode = true;
		// Score is reset only after every Score.getScore call above.
		Score.reset();
		
		MusicController.setMode(MusicController.menu);
	}
	
	public void action(int sel)
	{
		if(!Game.gamePurchased)
		{
			// Without the purchase flag the only option is Continue, so any selection goes to the
			// main menu.
			sel = 2;
		}
		
		if(sel == 1)
		{
			change(new UpgradeScreen(this));
			Sounds.click.play(Sounds.SFX);
		}
		else if(sel == 2)
		{
			change(new MainMenu());
			Sounds.click.play(Sounds.SFX);
		}
		else if(sel == 0)
		{
			if(game instanceof Arcade)
			{
				change(new Arcade());
				Game.stats.ARCADE_PLAYS ++;
				MusicController.setMode(MusicController.game);
			}
			else
			{
				Score.reset();
				Health.reset();
				// This is set before the new Game is constructed.
				Game.UPGRADES = Game.upgrades.ENABLED;
				change(new Game());
				Game.stats.PLAYS ++;
				if(!Game.gamePurchased)
				{
					// Each demo play is counted in progress and saved right away.
					Game.progress.played ++;
					Game.progress.save();
				}
				MusicController.setMode(MusicController.game);
			}
		}
	}
	
	public void render(SpriteBatch g)
	{
		// Draws the finished game behind the menu and keeps its particles moving; the projection
		// then switches to the fixed camera for the menu layer.
		game.render(g);
		game.parts.tick();
		
		g.setProjectionMatrix(Launch.nullcamera.combined);
		
		super.render(g);
		Text.font64.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		Text.font64.draw(g, "Score: " + score, 160, 400);
		
		Text.font24.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		Text.font24.draw(g, highscoreText, 160, 330);
		
		if(current_coins < target_coins)
		{
			// Each frame adds target_coins*DELTA, so the count finishes once DELTA sums to 1,
			// whatever the payout.
			current_coins += target_coins * Game.DELTA;
			// Averages the current size with a random value in 0.5..1, so the icon jitters between
			// about half and full size.
			coin_size = (new Random().nextFloat()*0.5f + 0.5f) * 0.5f + coin_size * 0.5f;
			coin_timer += Game.DELTA;
			if(coin_timer > 0.04f)
			{
				// Restarting below zero adds up to 0.025 of random delay, so sounds play at
				// intervals of roughly 0.04 to 0.065.
				coin_timer = -new Random().nextFloat() / 40;
				Sounds.coin.play(Sounds.SFX);
			}
			// The clamp makes current_coins exactly equal the target, and that equality switches
			// the text below to show the total.
			if(current_coins > target_coins)
			{
				current_coins = target_coins;
				coin_increase = 0;
				coin_size = 1;
			}
		}
		
		Art.cash.setPosition(180, 430);
		Art.cash.setScale(coin_size);
		Art.cash.draw(g);
		if(current_coins == target_coins)
		{
			Text.font24.draw(g, (int) current_coins + "        (Total " + Game.progress.MONEY + ")", 230, 460);
		}
		else
		{
			Text.font24.draw(g, "" + (int) current_coins, 230, 460);
		}
	}
}
