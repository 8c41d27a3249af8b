/*
 * Spawn rules for the period reached at 1400 points. It starts by queueing an Airstrike event and
 * adding three SawBlades at once. After that it rolls every five seconds for tanks, rpg men,
 * planes, mini shooters and trucks, and every ten seconds for planes and saw blades.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.MiniShooter;
import net.welvato.worm.gameplay.Plane;
import net.welvato.worm.gameplay.RpgMan;
import net.welvato.worm.gameplay.SawBlade;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;
import net.welvato.worm.gameplay.spawn.event.Airstrike;

public class Military3 extends SpawnPeriod {

	public Military3(Game g) {
		super(g);
		NAME = "Huge military forces";
	}
	
	@Override
	public void start() {
		game.spawner.events.add(new Airstrike());
		vehicles().add(new SawBlade());
		vehicles().add(new SawBlade());
		vehicles().add(new SawBlade());
	}
	
	@Override
	public void second5() {
		// Tanks spawn three times in four, because the test is != 0.
		if(random.nextInt(4) != 0) {
			vehicles().add(new Tanks());
		}
		if(random.nextInt(4) == 0) {
			men().add(new RpgMan());
		}
		if(random.nextInt(5) == 0) {
			vehicles().add(new Plane());
		}
		if(random.nextInt(2) == 0) {
			// A MiniShooter has a 1-in-2 chance.
			men().add(new MiniShooter());
		}
		if(random.nextInt(3) == 0) {
			vehicles().add(new Truck());
		}
	}
	@Override
	public void second10() {
		// A Plane comes seven times in eight every ten seconds.
		if(random.nextInt(8) != 0) {
			vehicles().add(new Plane());
		}
		if(random.nextInt(10) == 0) {
			vehicles().add(new SawBlade());
		}
	}
	
}
