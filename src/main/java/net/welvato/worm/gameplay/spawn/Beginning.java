/*
 * Spawn rules for the first scored period, reached at 50 points. It has no start-up spawns and
 * uses only the three-second and five-second hooks.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Elephant;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.gameplay.Shooter;

public class Beginning extends SpawnPeriod {

	public Beginning(Game game) {
		super(game);
		NAME = "Beginning slow";
	}

	@Override
	public void second5() {
		// One Shooter is always added every five seconds, and an Elephant is added one time in
		// three.
		men().add(new Shooter());
		if (random.nextInt(3) == 0) {
			men().add(new Elephant());
		}
	}

	@Override
	public void second3() {
		// Shooter and Human each have a 1-in-2 chance every three seconds.
		if (random.nextInt(2) == 0) {
			men().add(new Shooter());
		}
		if (random.nextInt(2) == 0) {
			men().add(new Human());
		}

	}

}
