/*
 * Cross-fades between the gameplay and menu tracks. `setMode` only records a target. `tick` then
 * lowers VOLUME at 10 per second, and once it drops below 0 it stops the old track and starts the
 * target looping. With no target pending, it raises VOLUME back to 1.
 */
package net.welvato.worm;

import com.badlogic.gdx.audio.Music;

public class MusicController {
	
	public static float VOLUME = 0;
	
	public static long pID;
	
	public static Music playing;
	
	/**
	 * Both tracks load when the class is first used.
	 */
	public static Music game = Sounds.loadMusic("music_gameplay.ogg"), menu = Sounds.loadMusic("music_menu.ogg");
	
	public static Music target = null;
	
	static int err = 0;
	
	public static void setMode(Music music) {
		target = music;
	}
	
	public static void tick() {
		if(target != null) {
			VOLUME -= Game.DELTA * 10;
			if(VOLUME < 0) {
				VOLUME = 0;
				if(playing != null) { 
					playing.stop();
					playing.setLooping(false);
				}
				playing = target;
				playing.play();
				playing.setLooping(true);
				target = null;
			}
		} else {
			if(VOLUME < 1) {
				VOLUME += Game.DELTA * 10;
				if(VOLUME > 1) 
					VOLUME = 1;
			}
		}
		if(playing != null) {
			// In menus the music plays at 15% of the music setting.
			if(Sounds.inMenu) 
				playing.setVolume(VOLUME * Sounds.MUSIC * 0.15f);
			else 
				playing.setVolume(VOLUME * Sounds.MUSIC);
		}
	}
	
}
