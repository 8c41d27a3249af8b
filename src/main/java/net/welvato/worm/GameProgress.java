/*
 * Holds the saved high scores, money, audio levels and flags, written with Java serialization to a
 * local progress.data file. getInstance loads that file or falls back to defaults, and save
 * overwrites it.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Handles save game functionality
 */
public class GameProgress implements Serializable {
	private static final long serialVersionUID = -2988232882498935296L;
	
	public int[] points = new int[5];
	public int[] arcadepoints = new int[5];
	public int played = 0;
	public int MONEY = 0;
	
	public float SFX = 1;
	public float MUSIC = 1;
	
	public boolean golden = false;
	public boolean hasDonated = false;

	public boolean HAS_OFFERED_CHEAP = false;
	
	public int SLOWMOTION = 0;
	
	
	/**
	 * Expects points in ascending order and picks the highest slot the score beats. It shifts the
	 * lower entries down and drops points[0], so with 10,20,30,40,50 a score of 35 gives
	 * 20,30,35,40,50 and returns 2. A score that beats none returns -1 without saving.
	 */
	public int addNewScore(int score) {
		int dex = -1;

		for (int i = 0; i < points.length; i++) {
			if (score > points[i]) {
				dex = i;
			}
		}

		if (dex != -1) {
			for (int i = 0; i < dex; i++) {
				points[i] = points[i + 1];
			}

			points[dex] = score;

			this.save();

			return dex;
		}
		return dex;
		
	}
	
	public int addNewArcadeScore(int score) {
		int dex = -1;

		for (int i = 0; i < arcadepoints.length; i++) {
			if (score > arcadepoints[i]) {
				dex = i;
			}
		}

		if (dex != -1) {
			for (int i = 0; i < dex; i++) {
				arcadepoints[i] = arcadepoints[i + 1];
			}

			arcadepoints[dex] = score;

			this.save();

			return dex;
		}
		return dex;
		
	}
	
	public static GameProgress getInstance() {
		FileHandle hand = Gdx.files.local("progress.data");

		try (ObjectInputStream ois = new ObjectInputStream(hand.read())) {

			GameProgress pr = (GameProgress) ois.readObject();
			
			// A stored played value of 72 marks the game as purchased unless a server reply has
			// already come. Otherwise played is reset to 0 when it falls outside 0 to 5.
			if(pr.played == 72 && !Game.gotServerResponse)
				Game.gamePurchased=true;
			
			if(!Game.gamePurchased)
				if(pr.played < 0 || pr.played > 5)
					pr.played = 0;
			
			
			
			
			Sounds.MUSIC = pr.MUSIC;
			Sounds.SFX = pr.SFX;
			
			return pr;
		} catch (Exception e) {
			// Any read failure or class mismatch returns fresh defaults and leaves the audio
			// levels unchanged.
			return new GameProgress();
		}
	}

	public void save() {
		
		// The purchase marker is written into played before saving, which getInstance checks on
		// the next load.
		if(Game.gamePurchased)
			played = 72;
		
		MUSIC = Sounds.MUSIC;
		SFX = Sounds.SFX;
		
		FileHandle hand = Gdx.files.local("progress.data");

		try (ObjectOutputStream oos = new ObjectOutputStream(hand.write(false))) {
			oos.writeObject(this);

		} catch (Exception e) {
		}
	}
}
