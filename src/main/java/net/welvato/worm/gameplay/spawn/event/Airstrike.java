/*
 * Spawn event that, during its ten seconds, sends planes in from one randomly chosen side; each
 * half-second call adds one with 4-in-5 odds, moving inward at 2.5 times its base speed.
 */
package net.welvato.worm.gameplay.spawn.event;

import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Plane;

public class Airstrike extends SpawnEvent
{
	boolean left = false;
	
	public Airstrike()
	{
		sec = 10;
		left = new Random().nextBoolean();
	}
	
	public void halfSec(Game g)
	{
		if(new Random().nextInt(5) != 0)
		{
			Plane plane = new Plane();
			if(left)
			{
				plane.x = -64;
				plane.dx = Math.abs(plane.dx) * 2.5f;
			}
			else
			{
				plane.x = 2560;
				plane.dx = -Math.abs(plane.dx) * 2.5f;
			}
			
			g.mobs.vehicles.add(plane);
		}
	}
}
