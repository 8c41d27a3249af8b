/*
 * Base for every gameplay object. It holds position, size, the removal flag and flags for
 * surviving explosions and lasers. The hooks (tick, hitByPlayer, hitAcid, explode, hitEntity,
 * hitBoulder, render) do nothing by default; subclasses override the ones they react to. Setting
 * remove marks the entity for removal.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import net.welvato.worm.Game;

public class Entity {

	public float x,y;
	
	public boolean remove = false;
	public boolean survivesExplosion = false;
	public boolean survivesLaser = false;
	
	public float w = 16;
	public float h = 16;
	
	/**
	 * Checked by subclasses such as Elephant before adding score in explode.
	 */
	boolean addScore = true;
	
	public void tick(Game g) {
		
	}
	
	public void hitByPlayer(Game g) {
		
	}
	
	public boolean hitAcid(Game g) {
		return false;
	}
	
	public void explode(Game g) {
		
	}
	
	public void hitEntity(Game g, Entity e) {
		
	}
	
	public Rectangle getRectangle() {
		// Builds a new Rectangle on every call from the current x, y, w, h.
		return new Rectangle(x,y,w,h);
	}

	public void handleBounds() {
		// Allows a 64-unit margin past both edges, 0 and 2560, before removal.
		if(x + w< -64) {
			remove = true;
		} else if(x>640* 4+64) {
			remove = true;
		}
	}
	
	public void hitBoulder(Game g, Boulder b) {
		// Only deadly boulders trigger explode.
		if(b.isDeadly()) explode(g);
	}
	
	public void render(SpriteBatch g) {
		
	}
	
}
