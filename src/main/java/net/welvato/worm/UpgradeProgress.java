/*
 * Holds which modes are unlocked and the level of each upgrade, stored with Java serialization in
 * the local file upgrades.data. getInstance() reads a new object from disk on every call, falling
 * back to defaults (nothing opened, all levels 0, ENABLED true) on any error, and save()
 * overwrites the file.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UpgradeProgress implements Serializable {

	private static final long serialVersionUID = 5724914820970146267L;
	
	public boolean 
	
	SANDBOX_OPENED = false,
	ARCADE_OPENED = false;
	
	// 0 = not existing
	// 1 = Level 1
	// 2 = Level 2
	public int
		BOULDERS_EXTRA = 0,
		ACID_SPIT = 0,
		SPEEDBOOST = 0;

	public boolean
		HEALTH = false,
		ENABLED = true;

	public static UpgradeProgress getInstance() {
		UpgradeProgress progress;
		FileHandle hand = Gdx.files.local( "upgrades.data" );
		try( ObjectInputStream ois = new ObjectInputStream( hand.read() ) ) {
			
			progress = (UpgradeProgress)ois.readObject();
		}catch( Exception e ) {
			progress = new UpgradeProgress();
		}
		return progress;
	}
	
	public void save() {
		FileHandle hand = Gdx.files.local( "upgrades.data" );
		try( ObjectOutputStream oos = new ObjectOutputStream( hand.write( false ) ) ) {
			
			oos.writeObject( this );
		}catch( Exception e ) {}
	}
	
}
