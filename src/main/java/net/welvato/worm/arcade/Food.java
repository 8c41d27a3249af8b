/*
 * A falling item that drifts down from y 1280 at a random x, swaying between about -20 and 20
 * degrees, and flags itself for removal on reaching the ground at y 390.
 */
package net.welvato.worm.arcade;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;

public class Food {
	
	float recover = 20;
	
	boolean remove = false;
	
	float x, y;
	int type = 0;
	float dy = 35;
	
	float rotMove = 0, rot = 0;
	boolean rotReverse = false;
	
	public Food() {
		Random r = new Random();
		x = r.nextInt( 2560 );
		y = 1280;
		
		// Fall speed ends up between 35 and 54 units per second.
		dy += r.nextInt( 20 );
		
		type = r.nextInt( 3 );
	}
	
	public void setPosLow() {
		// Lowers the start by up to 699, so the first items are spread between 581 and 1280
		// instead of all at the top.
		y = y - new Random().nextInt( 700 );
	}
	
	public void tick() {
		if( rotReverse ) {
			rot += Game.DELTA * 50;
			if( rot > 20 ) {
				rotReverse = false;
			}
		}else {
			rot -= Game.DELTA * 50;
			if( rot  < -20 ) {
				rotReverse = true;
			}
		}
		
		y -= dy * Game.DELTA;
		if( y <= 390 ) {
			remove = true;
		}
	}
	
	public void render( SpriteBatch g ) {
		Sprite sprite;
		sprite = Art.parachuter;
		
		sprite.setPosition( x, y );
		sprite.setRotation( rot );
		sprite.draw( g );
	}

}
