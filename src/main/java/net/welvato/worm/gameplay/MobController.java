/*
 * Keeps every live entity in four lists and runs their per-frame update and drawing. tick walks
 * men, vehicles, other and front in that order. For each entity it drops those flagged remove, and
 * otherwise ticks them, runs handleCollision and calls handleBounds. Entities push new entities
 * into these lists through game.mobs during their own tick, so a list can grow while it is being
 * walked. Drawing is split into one method per list, so the caller chooses the layer order.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

import net.welvato.worm.Game;
import net.welvato.worm.Player;

public class MobController {
	public ArrayList<Man> men = new ArrayList<>();
	public ArrayList<Vehicle> vehicles = new ArrayList<>();
	/**
	 * Holds the hazards that handleCollision scans (acid, explosion and boulder entities), plus
	 * spawned projectiles such as bombs and rockets.
	 */
	public ArrayList<Entity> other = new ArrayList<>();
	public ArrayList<Entity> front = new ArrayList<>();
	
	float sleep = 0;
	
	Game game;
	
	public MobController(Game game) {
		this.game = game;
		// Three boulders are always placed. Up to three more come from BOULDERS_EXTRA when
		// Game.UPGRADES is set; for example, BOULDERS_EXTRA 2 adds the boulders at 1180 and 1380.
		other.add(new Boulder(640, 500));
		other.add(new Boulder(1280, 850));
		other.add(new Boulder(1920, 700));
		if (Game.upgrades != null) {
			if (Game.UPGRADES && Game.upgrades.BOULDERS_EXTRA > 0)
				other.add(new Boulder(1180, 700));
			if (Game.UPGRADES && Game.upgrades.BOULDERS_EXTRA > 1)
				other.add(new Boulder(1380, 700));
			if (Game.UPGRADES && Game.upgrades.BOULDERS_EXTRA > 2)
				other.add(new Boulder(1080, 700));
		}
	}
	
	public void tick() {
		for (int i = 0; i < men.size(); i++) {
			Entity e = men.get(i);
			if (e.remove) {
				men.remove(i);
			} else {
				e.tick(game);
				handleCollision(e);
				e.handleBounds();
			}
		}
		for (int i = 0; i < vehicles.size(); i++) {
			Entity e = vehicles.get(i);
			if (e.remove) {
				vehicles.remove(i);
			} else {
				e.tick(game);
				handleCollision(e);
				e.handleBounds();
			}
		}
		for (int i = 0; i < other.size(); i++) {
			Entity e = other.get(i);
			if (e.remove) {
				other.remove(i);
			} else {
				e.tick(game);
				handleCollision(e);
				e.handleBounds();
			}
		}
		for (int i = 0; i < front.size(); i++) {
			Entity e = front.get(i);
			if (e.remove) {
				front.remove(i);
			} else {
				e.tick(game);
				handleCollision(e);
				e.handleBounds();
			}
		}
	}
	
	public void handleCollision(Entity e) {
		Player p = game.player;
		Rectangle me = e.getRectangle();
		// Compares entity centre with player centre, taken as p.x+32, p.y+32. The hit radius is
		// p.scale*32 plus half the entity width; for example, scale 1 and width 32 give 48.
		float dx = Math.abs((me.x + me.width / 2) - (p.x + 32));
		float dy = Math.abs((me.y + me.height / 2) - (p.y + 32));
		dx *= dx;
		dy *= dy;
		double dis = Math.sqrt(dx + dy);
		if (dis < p.scale * 32 + me.width / 2) {
			// Player contact only counts while the player is falling, or when the entity is an
			// explosion with inGroundDamage set.
			if (p.fall || e instanceof ExplosionEntity && ((ExplosionEntity) e).inGroundDamage)
				e.hitByPlayer(game);
		}
		try{
			for (Entity o : other) {
				if (o instanceof AcidEntity) {
					Rectangle r = o.getRectangle();
					if (me.overlaps(r)) {
						e.hitAcid(game);
					}	
				} else if (o instanceof ExplosionEntity) {
					// An explosion only does damage while its dex is 2 or 3. Entities marked
					// survivesExplosion are skipped.
					if (((ExplosionEntity) o).dex > 1 && ((ExplosionEntity) o).dex < 4 && !e.survivesExplosion) {
						Rectangle r = o.getRectangle();
						if (me.overlaps(r)) {
							e.explode(game);
						}	
					}
				} else if (o instanceof Boulder) {
					Rectangle r = o.getRectangle();
					if (me.overlaps(r)) {
						e.hitBoulder(game, (Boulder) o);
					}		
				}
			}
		}catch(Exception e1) {}
		// When e is itself a vehicle it overlaps itself, so hitEntity also receives e.
		for (Entity o : vehicles) {
			Rectangle r = o.getRectangle();
			if (me.overlaps(r)) {
				e.hitEntity(game, o);
			}
		}
	}
	
	public void renderVehicles(SpriteBatch g) {
		for (Entity e : vehicles) {
			e.render(g);
		}
	}
	
	public void renderOther(SpriteBatch g) {
		// Walks backwards, so the earliest-added entity is drawn last and ends up on top.
		for (int i = other.size() - 1; i >= 0; i--) {
			Entity e = other.get(i);
			e.render(g);
		}
	}
	
	public void renderMen(SpriteBatch g) { 
		for (Entity e : men) {
			e.render(g);
		}
	}
	
	public void renderFront(SpriteBatch g) {
		for (Entity e : front) {
			e.render(g);
		}	
	}
}
