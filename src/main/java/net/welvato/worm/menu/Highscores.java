/*
 * Highscore menu where Next toggles between the classic and arcade top-five lists, Statistics
 * opens the statistics screen, and Back returns to the main menu with index 2, Highscores,
 * selected. render prints the chosen array from index 4 down to index 0.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class Highscores extends Menu
{
	/**
	 * 0 shows the classic list and 1 the arcade list; Next flips between the two.
	 */
	int page = 0;
	float removeTimer = 0;
	
	public Highscores()
	{
		String[] opts = {"Next", "Statistics", "Back                                  "};
		options = opts;
		title = "Highscores";
		subtitle = "get the highest score you can!";
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
	}
	
	public void action(int sel)
	{
		if(sel == 1)
		{
			Statistics statistics = new Statistics();
			change(statistics);
			Sounds.click.play(Sounds.SFX);
		}
		else if(sel == 2)
		{
			MainMenu main = new MainMenu();
			main.sel = 2;
			change(main);
			Sounds.click.play(Sounds.SFX);
		}
		else if(sel == 0)
		{
			if(page == 1) page = 0;
			else page = 1;
		}
	}
	
	public void backAction()
	{
		this.action(2);
	}
	
	public void tick()
	{
		super.tick();
	}
	
	public void render(SpriteBatch g)
	{
		super.render(g);
		Text.font24.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		Text.font48.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		if(page == 0)
		{
			Text.font48.draw(g, "Classic", 200, 510);
			// Rows run from index 4 at y 465 down to index 0 at y 345, 30 pixels apart.
			Text.font24.draw(g, "" + Game.progress.points[4], 200, 465);
			Text.font24.draw(g, "" + Game.progress.points[3], 200, 435);
			Text.font24.draw(g, "" + Game.progress.points[2], 200, 405);
			Text.font24.draw(g, "" + Game.progress.points[1], 200, 375);
			Text.font24.draw(g, "" + Game.progress.points[0], 200, 345);
		}
		else
		{
			Text.font48.draw(g, "Arcade", 200, 510);
			Text.font24.draw(g, "" + Game.progress.arcadepoints[4], 200, 465);
			Text.font24.draw(g, "" + Game.progress.arcadepoints[3], 200, 435);
			Text.font24.draw(g, "" + Game.progress.arcadepoints[2], 200, 405);
			Text.font24.draw(g, "" + Game.progress.arcadepoints[1], 200, 375);
			Text.font24.draw(g, "" + Game.progress.arcadepoints[0], 200, 345);
		}
	}
}
