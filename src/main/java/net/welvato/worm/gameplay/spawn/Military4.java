/*
 * Spawn rules for the period reached at 3000 points. It starts by queueing a Parachuters event and
 * adding three SawBlades. It then keeps up steady vehicle pressure through the one-second,
 * five-second and ten-second hooks.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.MiniShooter;
import net.welvato.worm.gameplay.Plane;
import net.welvato.worm.gameplay.RpgMan;
import net.welvato.worm.gameplay.SawBlade;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;
import net.welvato.worm.gameplay.spawn.event.Parachuters;

public class Military4 extends SpawnPeriod {

	public Military4(Game g) {
		super(g);
		NAME = "Max Military";
	}

	@Override
	public void start() {
		game.spawner.events.add(new Parachuters());
		vehicles().add(new SawBlade());
		vehicles().add(new SawBlade());
		vehicles().add(new SawBlade());
	}

	@Override
	public void second() {
		// Rolled each second, a 1-in-8 chance gives about one Truck every eight seconds.
		if (random.nextInt(8) == 0) {
			vehicles().add(new Truck());
		}
	}

	@Override
	public void second5() {
		// A Tanks is added four times in five every five seconds.
		if (random.nextInt(5) != 0) {
			vehicles().add(new Tanks());
		}
		if (random.nextInt(3) == 0) {
			men().add(new RpgMan());
		}

		// A Plane is added two times in three.
		if (random.nextInt(3) != 0) {
			vehicles().add(new Plane());
		}
		if (random.nextInt(3) == 0) {
			men().add(new MiniShooter());
		}
	}

	@Override
	public void second10() {

		if (random.nextInt(5) == 0) {
			vehicles().add(new SawBlade());
		}
	}

}
