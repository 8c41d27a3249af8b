/*
 * The period the Spawner begins with, used until the score reaches 50. Only the five-second hook
 * spawns anything: a Human three times in four and an Elephant half the time.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Elephant;
import net.welvato.worm.gameplay.Human;

public class WarmUp extends SpawnPeriod {

	public WarmUp(Game g) {
		super(g);
		NAME = "Warm up";
	}
	@Override
	public void start() {
		
	}

	@Override
	public void second(){
		
	}
	@Override
	public void second5() {
		if(random.nextInt(4) != 0) {
			men().add(new Human());
		}
		// nextBoolean gives a 1-in-2 chance, the same as nextInt(2) == 0.
		if(random.nextBoolean()) {
			men().add(new Elephant());
		}
	}
}
