/*
 * Donation menu where left and right input pick an amount from 1 to 10, and Continue sends a
 * purchase request named after that amount. tick clamps the amount, animates a bounce offset, and
 * restores the Continue label three seconds after a request. render draws the row of numbers,
 * lifts the selected number and the arrow by the bounce, and centres the dollar label under the
 * arrow.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.InputRadar;
import net.welvato.worm.Launch;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class Donate extends Menu
{
	/**
	 * This is the selected amount, which tick keeps in 1..10; it also forms the purchase id, so 5
	 * requests "donate5".
	 */
	int donation = 5;
	/**
	 * gy bounces between -10 and 0. It rises at 70 per second to 0, then rev makes it sink at 10
	 * per second to -10, so the rise takes about 0.14 s and the fall 1 s.
	 */
	float gy = 0;
	boolean rev = false;
	
	/**
	 * Seconds left before the Continue label comes back after a request; 0 means no request is
	 * pending.
	 */
	float timer = 0;
	
	public Donate()
	{
		String[] opts = {"Continue", "Back"};
		options = opts;
		title = "Donate";
		subtitle = "thanks for the support!";
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
		forceWidth = 700;
	}
	
	public void tick()
	{
		super.tick();
		if(timer > 0)
		{
			timer -= Game.DELTA;
			if(timer <= 0)
			{
				options[0] = "Continue";
			}
		}
		
		if(InputRadar.LEFT == InputRadar.PUSHED)
		{
			// Input is acted on only when PUSHED and then set to RECEIVED, so each press moves the
			// amount one step.
			InputRadar.LEFT = InputRadar.RECEIVED;
			donation --;
			if(donation < 1) donation = 1;
			// Changing the amount restarts the bounce from its top.
			rev = false;
			gy = 0;
			Sounds.select.play(Sounds.SFX);
		}
		
		if(InputRadar.RIGHT == InputRadar.PUSHED)
		{
			InputRadar.RIGHT = InputRadar.RECEIVED;
			donation ++;
			if(donation > 10) donation = 10;
			rev = false;
			gy = 0;
			Sounds.select.play(Sounds.SFX);
		}
		
		if(rev)
		{
			gy -= Game.DELTA * 10;
			if(gy < -10)
			{
				gy = -10;
				rev = false;
			}
		}
		else
		{
			gy += Game.DELTA * 70;
			if(gy > 0)
			{
				gy = 0;
				rev = true;
			}
		}
	}
	
	public void action(int sel)
	{
		if(sel == 0)
		{
			Launch.platform.requestPurchase("donate" + donation);
			options[0] = "Please wait...";
			// The wait message stays for 3 seconds, counted down in tick.
			timer = 3;
		}
		else if(sel == 1)
		{
			MainMenu main = new MainMenu();
			// Index 1 is the Purchase/Donate entry of MainMenu.
			main.sel = 1;
			change(main);
			Sounds.click.play(Sounds.SFX);
		}
	}
	
	public void backAction()
	{
		this.action(1);
	}
	
	public void render(SpriteBatch g)
	{
		super.render(g);
		Text.font24.setColor(1f, 1f, 1f, this.textTimer * 0.5f);
		Text.font24.draw(g, "Pick amount with joystick.", 180, 390);
		
		for(int i = 0; i < 10; i ++)
		{
			// The selected number is raised by -6*gy only near the top of the bounce, where gy is
			// above -1. Otherwise it is drawn in its normal place.
			if(i == donation - 1 && gy > -1)
			{
				// Slot x is i*35+200, so the number 5 sits at 340; the number 1 is nudged 3 pixels
				// right.
				if(i == 0)
				{
					Text.font24.draw(g, "" + (i + 1), i*35 + 200 + 3, 340 - 6 * gy);
				}
				else
				{
					Text.font24.draw(g, "" + (i + 1), i*35 + 200, 340 - 6 * gy);
				}
				continue;
			}
			if(i == 0)
			{
				Text.font24.draw(g, "" + (i + 1), i*35 + 200 + 3, 340);
			}
			else
			{
				Text.font24.draw(g, "" + (i + 1), i*35 + 200, 340);
			}
		}
		
		if(donation == 1)
		{
			// Centres the label on the arrow. The arrow's x is donation*35+164, plus 8, minus half
			// the text width; an amount of 3 gives 277 minus half the width.
			Text.font24.draw(g, donation + " dollar", donation*35 + 200 - 36 + 8 - new GlyphLayout(Text.font24, donation + " dollar").width / 2, 300 + gy + 10);
		}
		else
		{
			Text.font24.draw(g, donation + " dollars", donation*35 + 200 - 36 + 8 - new GlyphLayout(Text.font24, donation + " dollars").width / 2, 300 + gy + 10);
		}
		
		Text.font24.draw(g, "Do you want to support me?", 180, 490);
		Text.font24.draw(g, "Donate the amount you feel the game is worth.", 180, 460);
		

		Art.donateArrow.setPosition(donation*35 + 200 - 36, 308+gy);
		Art.donateArrow.draw(g, this.textTimer * 0.5f);
	}
}
