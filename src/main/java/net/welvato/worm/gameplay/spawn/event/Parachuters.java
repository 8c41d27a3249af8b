/*
 * On start, drops 30 to 39 parachuters at height 1200, spaced evenly over 2560 units, each shifted
 * by up to one slot width either way.
 */
package net.welvato.worm.gameplay.spawn.event;

import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.Parachuter;

public class Parachuters extends SpawnEvent
{
	public void start(Game g)
	{
		Random random = new Random();
		int paras = random.nextInt(10) + 30;
		float space = 2560 / paras;
		for(int i = 0; i < paras; i ++)
		{
			g.mobs.men.add(new Parachuter(i * space + space / 2 + random.nextInt((int) space) - random.nextInt((int) space), 1200));
		}
	}
}
