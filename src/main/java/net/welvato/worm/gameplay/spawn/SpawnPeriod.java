/*
 * Base for a spawn period. Spawner calls start once, then calls the four timed hooks as its one-,
 * three-, five- and ten-second timers fire. The hooks do nothing unless a subclass overrides them.
 */
package net.welvato.worm.gameplay.spawn;

import java.util.ArrayList;
import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Entity;
import net.welvato.worm.gameplay.Man;
import net.welvato.worm.gameplay.Vehicle;

public class SpawnPeriod {

	/**
	 * Each period gets its own generator, created when the period is built.
	 */
	Random random = new Random();
	/**
	 * Set by Spawner after start runs, so that start fires only once for this instance.
	 */
	boolean hasStarted = false;
	public String NAME = "NO-NAME";
	Game game;

	public SpawnPeriod(Game g) {
		game = g;
	}

	public void start() {

	}

	public void second() {

	}

	public void second3() {

	}

	public void second5() {

	}

	public void second10() {

	}

	/**
	 * Returns the game's live list, so anything a period adds joins the game right away.
	 */
	public ArrayList<Man> men() {
		return game.mobs.men;

	}

	public ArrayList<Vehicle> vehicles() {
		return game.mobs.vehicles;

	}

	public ArrayList<Entity> other() {
		return game.mobs.other;

	}

}
