/*
 * For five seconds, adds a shooter on every half-second call; all of them enter from one randomly
 * chosen side with speed 80 pointing inward.
 */
package net.welvato.worm.gameplay.spawn.event;

import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Shooter;

public class ShooterTroop extends SpawnEvent
{
	boolean left = false;
	
	public ShooterTroop()
	{
		sec = 5;
		left = new Random().nextBoolean();
	}
	
	public void halfSec(Game g)
	{
		Shooter shooter = new Shooter();
		if(left)
		{
			shooter.x = -64;
			shooter.dx = 80;
		}
		else
		{
			shooter.x = 2560;
			shooter.dx = -80;
		}
		
		g.mobs.men.add(shooter);
	}
}
