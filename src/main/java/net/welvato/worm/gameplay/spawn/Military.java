/*
 * Spawn rules for the period reached at 200 points. It begins with a Tanks and a Truck. It then
 * spawns foot soldiers every three seconds, elephants every five seconds and tanks every ten
 * seconds.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.gameplay.Elephant;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.gameplay.MineMan;
import net.welvato.worm.gameplay.Shooter;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;
import net.welvato.worm.gameplay.spawn.event.ShooterTroop;

public class Military extends SpawnPeriod {

	/**
	 * Makes sure ShooterTroop is queued at most once for each Military instance.
	 */
	boolean sentTroops = false;
	
	public Military(Game g) {
		super(g);
		NAME = "Military";
	}
	
	@Override
	public void start() {
		vehicles().add(new Tanks());
		vehicles().add(new Truck());
	}
	
	@Override
	public void second3() {
		// This is checked on every three-second tick. The first tick after the score passes 300
		// queues the troop event, and the flag keeps later ticks from adding it again.
		if(Score.getScore() > 300 && !sentTroops) {
			sentTroops = true;
			game.spawner.events.add(new ShooterTroop());
		}
		
		if(random.nextInt(8) == 0) {
			men().add(new Human());
		}
		// The != 0 test means a Shooter spawns two times in three.
		if(random.nextInt(3) != 0) {
			men().add(new Shooter());
		}
		if(random.nextInt(5) == 0) {
			men().add(new MineMan());
		}
	}
	@Override
	public void second5() {
		if(random.nextInt(5) == 0) {
			men().add(new Elephant());
		}
	}
	@Override
	public void second10() {
		if(random.nextInt(3) == 0) {
			vehicles().add(new Tanks());
		}
	}
	
}
