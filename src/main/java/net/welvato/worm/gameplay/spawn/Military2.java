/*
 * Spawn rules for the period reached at 600 points. It has no start-up spawns. It rolls for men
 * every second, for tanks, mini shooters and trucks every five seconds, and for planes every ten
 * seconds.
 */
package net.welvato.worm.gameplay.spawn;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.gameplay.MineMan;
import net.welvato.worm.gameplay.MiniShooter;
import net.welvato.worm.gameplay.Plane;
import net.welvato.worm.gameplay.Shooter;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;

public class Military2 extends SpawnPeriod {

	public Military2(Game g) {
		super(g);
		NAME = "Military Increased";
	}
	
	@Override
	public void second() {
		// Rolled once a second, a 1-in-15 chance gives roughly one Human every fifteen seconds.
		if(random.nextInt(15) == 0) {
			men().add(new Human());
		}
		if(random.nextInt(4) == 0) {
			men().add(new Shooter());
		}
		if(random.nextInt(6) == 0) {
			men().add(new MineMan());
		}
	}
	@Override
	public void second5() {
		// Tanks are added two times in three every five seconds, because the test is != 0.
		if(random.nextInt(3) != 0) {
			vehicles().add(new Tanks());
		}
		if(random.nextInt(3) == 0) {
			men().add(new MiniShooter());
		}
		
		if(random.nextInt(5) == 0) {
			vehicles().add(new Truck());
		}
	}
	@Override
	public void second10() {
		// Planes are added two times in three every ten seconds.
		if(random.nextInt(3) != 0) {
			vehicles().add(new Plane());
		}
	}

}
