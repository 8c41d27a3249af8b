/*
 * Starts the game on the desktop: Launch, built with no platform code, runs in a 1280 by 720
 * window titled Hellworm.
 */
package net.welvato.worm;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Hellworm");
		config.setWindowedMode(1280, 720);
		new Lwjgl3Application(new Launch(), config);
	}
}
