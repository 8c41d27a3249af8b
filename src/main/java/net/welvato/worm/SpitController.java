/*
 * Fires acid spit from the player and moves each shot until it leaves the play area, lands or hits
 * something. spit() fires only after tick() has re-armed canSpit on release of the trigger, so
 * holding the button gives one volley per press, and a 0.2 second cooldown also applies. Each Spit
 * moves itself and, on landing or on a hit a target accepts, adds an AcidEntity and a SpitSplat to
 * the game's shared lists; render() draws every shot with one shared sprite.
 */
package net.welvato.worm;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.welvato.worm.controller.ControllerHandler;
import net.welvato.worm.gameplay.AcidEntity;
import net.welvato.worm.gameplay.Man;
import net.welvato.worm.gameplay.Vehicle;
import net.welvato.worm.gameplay.particles.SpitSplat;

public class SpitController {

	boolean canSpit = false;
	float spitTimer = 0f;
	Player player;
	ArrayList<Spit> spit;
	
	public SpitController( Player p ) {
		player = p;
		spit = new ArrayList<Spit>();
	}
	
	public void spit() {
		// A shot needs the upgrade, a falling player at y 410 or above, an armed trigger and an
		// expired cooldown.
		if( canSpit && player.fall && Game.UPGRADES && Game.upgrades.ACID_SPIT != 0 && !( player.y < 410 ) && !( spitTimer > 0 ) ) {
			canSpit = false;
			spit.add( new Spit( player.x, player.y, (float)Math.atan2( player.dy, player.dx ) ) );
			// Level 2 adds two side shots 8 degrees to either side, so a heading of 30 degrees
			// fires at 22, 30 and 38.
			if( Game.upgrades.ACID_SPIT == 2 ) { 
				spit.add( new Spit( player.x, player.y, (float)Math.atan2( player.dy, player.dx ) + (float)Math.toRadians( 8 ) ) );
				spit.add( new Spit( player.x, player.y, (float)Math.atan2( player.dy, player.dx ) - (float)Math.toRadians( 8 ) ) );
			}
			spitTimer = 0.2f;
			Sounds.firebreath.play( Sounds.SFX );
		}
	}
	
	public void tick() {
		if( ControllerHandler.hasController() ) {
			if( !ControllerHandler.ACCELERATE ) {
				canSpit = true;
			}
		}else if( InputRadar.SPACE == InputRadar.RELEASED ) {
			canSpit = true;
		}
		if( !player.fall ) {
			canSpit = false;
		}
		
		if( spitTimer > 0 ) {
			spitTimer -= Game.DELTA;
		}
		for( int i = 0; i < spit.size(); i++ ) {
			Spit s = spit.get( i );
			if( s.remove ) {
				spit.remove( i );
			}else {
				s.tick();
			}
		}
	}
	
	public void render( SpriteBatch g ) {
		Sprite spr = Art.spit1;
		spr.setScale( player.scale * 1.3f );
		for( Spit s : spit ) {
			spr.setPosition( s.x, s.y );
			spr.setRotation( s.dir );
			spr.draw( g, 0.6f );
		}
	}
	
	class Spit {
		
		boolean remove = false;
		float x, y;
		float dx, dy;
		float dir;
		
		public Spit( float x, float y, float dir ) {
			this.x = x;
			this.y = y;
			// The heading becomes a unit vector that tick scales to 1000 units per second; the
			// degree copy only rotates the sprite.
			dx = (float)Math.cos( dir );
			dy = (float)Math.sin( dir );
			this.dir = (float)Math.toDegrees( dir );
			
			this.x -= 10;
		}
		
		public void tick() {
			x += dx * Game.DELTA * 1000;
			y += dy * Game.DELTA * 1000;
			if( x < -30 ) {
				remove = true;
			}
			if( x > 2560 + 50 ) {
				remove = true;
			}
			if( y > 1000 ) {
				remove = true;
			}
			// Below y 390 the shot has reached the ground and leaves an acid pool and a splat
			// where it landed.
			if( y < 390 ) {
				remove = true;
				AcidEntity e = new AcidEntity( x, y, 32, 32 );
				player.game.mobs.other.add( e );
				player.game.parts.parts.add( new SpitSplat( x, y ) );
			}
			Rectangle me = new Rectangle( x, y, 32, 32 );
			for( Vehicle v : player.game.mobs.vehicles ) {
				Rectangle vr = v.getRectangle();
				if( me.overlaps( vr ) ) { 
					// hitAcid decides whether the shot is used up; the OR keeps remove true once
					// any target takes it, while later targets in the same tick are still checked.
					boolean r = v.hitAcid( player.game );
					remove |= r;
					if( r ) {
						player.game.parts.parts.add( new SpitSplat( x, y ) );
						AcidEntity e = new AcidEntity( x, y, 32, 32 );
						player.game.mobs.other.add( e );
					}
				}
			}
			for( Man m : player.game.mobs.men ) {
				Rectangle vr = m.getRectangle();
				if( me.overlaps( vr ) ) { 
					boolean r = m.hitAcid( player.game );
					remove |= r;
					if( r ) {
						player.game.parts.parts.add( new SpitSplat( x, y ) );
						AcidEntity e = new AcidEntity( x, y, 32, 32 );
						player.game.mobs.other.add( e );
					}
				}
			}
		}
	}
	
}
