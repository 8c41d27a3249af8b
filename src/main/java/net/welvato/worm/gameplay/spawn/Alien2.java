/*
 * Spawn rules for the last period, reached at a score of 8000. The Spawner then has no thresholds
 * left, so this period stays for the rest of the game. Its start queues a DigBombStrike event
 * rather than adding vehicles, and its hooks roll higher odds than Alien for shooters, droids and
 * ufos.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.AlienMan;
import net.welvato.worm.gameplay.AlienShooter;
import net.welvato.worm.gameplay.Droid;
import net.welvato.worm.gameplay.Plane;
import net.welvato.worm.gameplay.SawBlade;
import net.welvato.worm.gameplay.Slug;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;
import net.welvato.worm.gameplay.Ufo;
import net.welvato.worm.gameplay.spawn.event.DigBombStrike;

public class Alien2 extends SpawnPeriod {

	public Alien2(Game g) {
		super(g);
		NAME = "Alien Increased";
	}
	
	@Override
	public void start() {
		// The event goes to the back of the Spawner's queue, which runs events one at a time, so
		// it waits until any earlier queued events have finished.
		game.spawner.events.add(new DigBombStrike());
	}
	
	@Override
	public void second() {
		if(random.nextInt(3) == 0) {
			men().add(new AlienMan());
		}
		// The test is != 0, so an AlienShooter comes 4 times in 5 rather than 1 in 5.
		if(random.nextInt(5) != 0) {
			men().add(new AlienShooter());
		}
	}
	@Override
	public void second5() {
		
		if(random.nextInt(10) == 0) {
			vehicles().add(new Tanks());
		}
		if(random.nextInt(3) == 0) {
			vehicles().add(new Slug());
		}
		if(random.nextInt(6) == 0) {
			vehicles().add(new Plane());
		}
		
	}
	@Override
	public void second10() {
		
		if(random.nextInt(3) == 0) {
			vehicles().add(new SawBlade());
		}
		if(random.nextInt(4) == 0) {
			vehicles().add(new Droid());
		}
		if(random.nextInt(4) == 0) {
			vehicles().add(new Ufo());
		}
		// Truck is the one spawn that only this period adds in the alien stage, at a 1-in-10
		// chance every ten seconds.
		if(random.nextInt(10) == 0) {
			vehicles().add(new Truck());
		}
		
	}
	
}
