/*
 * How-to-play screen with one blank option, showing control text and a controller picture. Confirm
 * or back opens the settings screen, or, when inGame is set, only clears that flag and stays on
 * this screen.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class HowToPlay extends Menu
{	
	public boolean inGame = false;
	
	public HowToPlay()
	{
		// The option is all spaces, so no label text is readable.
		String[] opts = {"                                                        "};
		options = opts;
		title = "How to play";
		subtitle = "how do you play Hellworm?";
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
	}
	
	public void tick()
	{
		super.tick();
		// sel is forced to 10 every tick, beyond the single option at index 0.
		sel = 10;
	}
	
	public void action(int sel)
	{
		if(!inGame)
		{
			change(new SettingScreen());
			Sounds.click.play(Sounds.SFX);
		}
		else
		{
			// Here no screen change happens; only the flag is cleared.
			inGame = false;
		}
	}
	
	public void backAction()
	{
		this.action(0);
	}
	
	public void render(SpriteBatch g)
	{
		super.render(g);
		
		Text.font24.setColor(1f, 1f, 1f, 0.5f * this.textTimer);
		Text.font24.draw(g, "Control the worm with the left joystick.", 180, 500);
		Text.font24.draw(g, "Accelerate with O and slam with U.", 200, 470);
		
		Text.font24.draw(g, "Avoid hazards like explosions and bullets.", 180, 200);
		Text.font24.draw(g, "Destroy and eat to gain points!", 200, 170);
		
		Text.font24.draw(g, "", 180, 200);
		
		// Art.controller is a shared sprite, so the position and 3x scale set here stay on it.
		Sprite spr = Art.controller;
		spr.setPosition(300, 300);
		spr.setScale(3f);
		spr.draw(g, 0.7f * this.textTimer);
	}
}
