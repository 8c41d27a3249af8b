/*
 * Shows a one-option title screen; any selection opens a new main menu and plays a click.
 */
package net.welvato.worm.menu;

import net.welvato.worm.Sounds;

public class StartScreen extends Menu{

	public StartScreen(){
		options = new String[]{"Press O to start"};
		title = "Hellworm";
		subtitle = "a game by Pinecrest Games";
		forceWidth = 700;
	}
	public void action(int i) {
		change(new MainMenu());
		Sounds.click.play(Sounds.SFX);
	}

}
