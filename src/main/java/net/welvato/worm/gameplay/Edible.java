/*
 * Base for eatable entities: acid makes them explode and return true; RECOVER defaults to 0.5.
 */
package net.welvato.worm.gameplay;

import net.welvato.worm.Game;

public class Edible extends Entity {
	public float RECOVER = 0.5f;
	
	public boolean hitAcid(Game g) {
		explode(g);
		return true;
	}
}
