/*
 * Credits menu whose only option goes back to the main menu, and whose render draws the credit
 * lines over the base menu.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class Credits extends Menu
{	
	public Credits()
	{
		String[] opts = {"Back                                  "};
		options = opts;
		title = "Credits";
		subtitle = "who created this game?";
		subtitleX = 20;
		backR = 1f;
		backG = 1f;
		backB = 1f;
	}
	
	public void action(int sel)
	{
		MainMenu main = new MainMenu();
		// Index 4 is Credits in the MainMenu option list, so the cursor lands back on the entry
		// the player came from.
		main.sel = 4;
		change(main);
		Sounds.click.play(Sounds.SFX);
	}
	
	public void backAction()
	{
		this.action(0);
	}
	
	public void render(SpriteBatch g)
	{
		super.render(g);
		
		// Alpha is half of textTimer, so these lines fade with it.
		Text.font24.setColor(1f, 1f, 1f, 0.5f * this.textTimer);
		Text.font24.draw(g, "Based off the", 180, 500);
		Text.font24.draw(g, "original game by Sam Ortega", 200, 470);
		
		Text.font24.draw(g, "Game created by Tobin", 180, 400);
		Text.font24.draw(g, "Music composed by Mara Lindqvist", 200, 370);
		
		Text.font24.draw(g, "Contact me on worm-dev.example", 180, 300);
	}
}
