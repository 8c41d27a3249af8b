/*
 * Spawn rules for the period Spawner switches to once the score reaches 5000. It puts one SawBlade
 * and one Ufo into play when the period starts. After that, each timed hook rolls separate dice to
 * add alien men or vehicles to the game's shared lists.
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
import net.welvato.worm.gameplay.Ufo;

public class Alien extends SpawnPeriod {

	public Alien(Game g) {
		super(g);
		NAME = "Alien Start";
	}
	
	@Override
	public void start() {
		vehicles().add(new SawBlade());
		vehicles().add(new Ufo());
	}
	
	@Override
	public void second() {
		// Each roll is independent, so AlienMan and AlienShooter can both arrive in the same
		// second. nextInt(5) == 0 gives a 1-in-5 chance.
		if(random.nextInt(5) == 0) {
			men().add(new AlienMan());
		}
		if(random.nextInt(5) == 0) {
			men().add(new AlienShooter());
		}
	}
	@Override
	public void second5() {
		
		// The odds per five-second tick are Tanks 1 in 10, Slug 1 in 5 and Plane 1 in 3.
		if(random.nextInt(10) == 0) {
			vehicles().add(new Tanks());
		}
		if(random.nextInt(5) == 0) {
			vehicles().add(new Slug());
		}
		if(random.nextInt(3) == 0) {
			vehicles().add(new Plane());
		}
		
	}
	@Override
	public void second10() {
		
		// Every ten seconds this may add a SawBlade (1 in 3), a Droid (1 in 5) and a Ufo (1 in 6).
		if(random.nextInt(3) == 0) {
			vehicles().add(new SawBlade());
		}
		if(random.nextInt(5) == 0) {
			vehicles().add(new Droid());
		}
		if(random.nextInt(6) == 0) {
			vehicles().add(new Ufo());
		}
		
	}
	
}
