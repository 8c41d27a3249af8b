/*
 * Main menu whose subtitle switches to a different random message every five seconds. tick swaps
 * the second option between Purchase and Donate as the purchase status arrives. render shows a
 * purchase-check notice, a demo notice or the coin total, plus an error line faded by buyError.
 * action opens the chosen screen, except that Purchase without the purchase flag sends a request
 * and returns without the click sound.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Launch;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class MainMenu extends Menu
{
	/**
	 * Static alpha factor for the error line in render; 0 hides it.
	 */
	public static float buyError = 0;
	public static float againTimer = 0;
	public static int againDex = 0;
	public static boolean againOk = false;
	
	String[] mes = {"thanks Death Worm, you're great!", "Sam Ortega is awesome!", "music by Mara Lindqvist!", "contact me on twitter: @Tobin", "visit worm-dev.example!", "a remake of the original",
			"Death Worm was made in 2007!", "Sam Ortega came up with the original concept!", "try out Knightmare Tower! Its awesome.", "also play Bombball!", "Towerfall is so many hours of fun",
			"try out my other game, Cube and Creature!", "more than 10 000 lines of code!", "made during spring/summer 2013", "just a rehash of pinball anyway"};
	int mesDex = 0;
	float mesTimer = 0;
	/**
	 * Counts up to 5 seconds; after that render stops showing the purchase-check notice even with
	 * no response.
	 */
	float deadTimer = 0;
	
	public MainMenu()
	{
		String[] opts = {"Play", "Purchase", "Highscores", "Help & Settings", "Credits", "Quit"};
		options = opts;
		title = "Hellworm";
		subtitle = "";
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
		
		Score.reset();
		
		// Picks a random starting message for the subtitle.
		mesDex = new Random().nextInt(mes.length);
		subtitle = mes[mesDex];
		
		forceWidth = 750;
	}
	
	public void tick()
	{
		super.tick();
		this.forceWidth = 750;
		// Each branch rewrites the label only when it shows the other word. Donate needs a server
		// response, while Purchase returns after either a response or a receipt failure.
		if(Game.gamePurchased && Game.gotServerResponse && options[1].equals("Purchase"))
		{
			options[1] = "Donate";
		}
		else if(!Game.gamePurchased && (Game.gotServerResponse || Game.cantGetReceipt) && options[1].equals("Donate"))
		{
			options[1] = "Purchase";
		}
		
		mesTimer += Game.DELTA;
		if(mesTimer > 5)
		{
			mesTimer -= 5;
			int previousDex = mesDex;
			// The draw repeats until the index differs, so a message never shows twice in a row;
			// this needs at least two messages to end.
			while(mesDex == previousDex)
			{
				mesDex = new Random().nextInt(mes.length);
				subtitle = mes[mesDex];
			}
		}
		
		if(deadTimer < 5)
		{
			deadTimer += Game.DELTA;
		}
	}
	
	public void action(int sel)
	{
		if(sel == 0)
		{
			change(new ModeMenu());
			Sounds.click.play(Sounds.SFX);
		}
		else
		{
			if(sel == 1)
			{
				if(!Game.gamePurchased)
				{
					// Returns before the click sound, and the menu stays open.
					Launch.platform.requestPurchase("hellworm");
					return;
				}
				else
				{
					change(new Donate());
				}
			}
			if(sel == 2)
			{
				change(new Highscores());
			}
			if(sel == 3)
			{
				change(new SettingScreen());
			}
			if(sel == 4)
			{
				change(new Credits());
			}
			if(sel == 5)
			{
				change(new QuitScreen());
			}
			// Plays for selections 1 to 5; Play already played its own click.
			Sounds.click.play(Sounds.SFX);
		}
	}
	
	public void render(SpriteBatch g)
	{
		super.render(g);
		Text.font24.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		
		// The purchase-check notice shows only while neither flag is set, and for at most 5
		// seconds.
		if(!Game.gotServerResponse && !Game.cantGetReceipt && deadTimer < 5)
		{
			Text.font24.draw(g, "Checking purchase...", 180, 500);
		}
		else if(!Game.gamePurchased)
		{
			Text.font24.draw(g, "Game runs in demo mode!", 180, 500);
		}
		else
		{
			Art.cash.setPosition(180, 470);
			Art.cash.setScale(1f);
			Art.cash.draw(g, 0.8f * this.textTimer);
			Text.font24.draw(g, "" + Game.progress.MONEY, 240, 500);
		}
		
		Text.font24.setColor(1f, 1f, 1f, this.textTimer * 0.5f * buyError);
		Text.font24.draw(g, "Can't connect to OUYA servers!", 450, 375);
	}
}
