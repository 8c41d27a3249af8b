/*
 * Owns the arcade food: it moves each item, tests it against the player, drops finished ones and
 * adds a new item every half second. Eating raises the game's HEALTH, capped at 100, and counts a
 * kill that Arcade adds to its score.
 */
package net.welvato.worm.arcade;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.Player;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class FoodController {
	
	ArrayList<Food> foods = new ArrayList<Food>();
	public int kills = 0;
	float timer = 0;
	Arcade game;
	
	public FoodController( Arcade g ) {
		game = g;
		for( int i = 0; i < 10; i++ ) {
			Food f = new Food();
			// The first ten start lower so food is already on screen when play begins.
			f.setPosLow();
			foods.add( f );
		}
	}
	
	public void tick() {
		for( int i = 0; i < foods.size(); i++ ) {
			Food f = foods.get( i );
			// Items that reach the ground burst into blood and are dropped without a kill or any
			// health. Eaten ones burst in handleCollision already.
			if( f.remove ) {
				for( int j = 0; j < 20 && f.y <= 390; j++ ) {
					game.parts.parts.add( new Blood( (int)f.x + 8, (int)f.y + 8 ) );
				}
				// Stepping i back keeps the item that slides into this slot from being skipped.
				foods.remove( i-- );
			}else {
				f.tick();
				handleCollision( f );
			}
		}
		
		timer += Game.DELTA;
		while( timer > 0.5f ) {
			timer -= 0.5f;
			Food f = new Food();
			foods.add( f );
		}
		
	}
	
	public void handleCollision( Food f ) {
		Player p = game.player;
		
		Rectangle me = new Rectangle( f.x, f.y, 16, 16 );
		// Measures from the food box centre to the player's centre, 32 units in from its position.
		float dx = Math.abs( (me.x + me.width / 2) - (p.x + 32) );
		float dy = Math.abs( (me.y + me.height / 2) - (p.y + 32) );
		dx *= dx;
		dy *= dy;
		double dis = Math.sqrt( dx + dy );
		
		// A hit needs the distance under the player's scaled radius plus half the food box, 40
		// units at scale 1, and counts only while the player is falling.
		if( dis < p.scale * 32 + me.width / 2 && p.fall ) {
			game.HEALTH += f.recover;
			if( game.HEALTH > 100 ) {
				game.HEALTH = 100;
			}
			f.remove = true;
			for( int i = 0; i < 20; i++ ) {
				game.parts.parts.add( new Blood( (int)f.x + 8, (int)f.y + 8 ) );
			}
			
			if( new Random().nextBoolean() ) {
				Sounds.eat.play( Sounds.SFX );
			}else {
				Sounds.eat2.play( Sounds.SFX );
			}
			
			kills++;
		}
	}
	
	public void render( SpriteBatch g ) {
		for( Food f : foods ) {
			f.render( g );
		}
	}
	
}
