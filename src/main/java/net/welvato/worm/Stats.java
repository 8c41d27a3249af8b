/*
 * Keeps lifetime play counters and stores them with Java serialization in the local file
 * stats.data. load() returns the saved object, or a fresh all-zero Stats if reading or casting
 * fails for any reason. save() overwrites the file and returns quietly if writing fails.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//TOTALS

public class Stats implements Serializable {

	/**
	 * Changing this id makes files written before the change fail to load, which load() turns into
	 * zeroed stats.
	 */
	private static final long serialVersionUID = -2422586763627001072L;
	public int 
	
	PLAYS = 0,
	TIME = 0,
	SCORE = 0,
	
	// ARCADE
	ARCADE_PLAYS = 0,
	ARCADE_TIME = 0,
	ARCADE_SCORE = 0,
	ARCADE_KILLS = 0,
	
	// SANDBOX
	SANDBOX_PLAYS = 0,
	SANDBOX_TIME = 0,
	
	SANDBOX_KILLS = 0,
	
	HUMAN = 0,
	ELEPHANT = 0,
	SHOOTER = 0,
	MINEMAN = 0,
	RPGMAN = 0,
	MINI = 0,

	TANKS = 0,
	PLANE = 0,
	PARACHUTE = 0,
	ALIEN = 0,
	ALIENSHOOT = 0,
	UFO = 0,
	DROID = 0,
	SLUG = 0,
	SAW = 0,
	TRUCK = 0;
	
	public static Stats load() {
		Stats stats;
		FileHandle hand = Gdx.files.local( "stats.data" );
		try( ObjectInputStream ois = new ObjectInputStream( hand.read() ) ) {
			
			stats = (Stats)ois.readObject();
		}catch( Exception e ) {
			stats = new Stats();
		}
		return stats;
	}
	
	public void save() {
		FileHandle hand = Gdx.files.local( "stats.data" );
		try( ObjectOutputStream oos = new ObjectOutputStream( hand.write( false ) ) ) {
			
			oos.writeObject( this );
		}catch( Exception e ) {}
	}
	
}
