/*
 * Spawn event that moves a drop point across the level from one random edge; on about half of the
 * half-second calls it advances 100 units and drops a dig bomb there.
 */
package net.welvato.worm.gameplay.spawn.event;

import java.util.Random;

import net.welvato.worm.Game;
import net.welvato.worm.gameplay.DigBomb;

public class DigBombStrike extends SpawnEvent
{
	float pos = 0;
	float dx = 0;
	
	public DigBombStrike()
	{
		sec = 10;
		if(new Random().nextBoolean())
		{
			dx = 1;
		}
		else
		{
			pos = 2560;
			dx = -1;
		}
	}
	
	public void halfSec(Game g)
	{
		if(new Random().nextInt(2) != 0)
		{
			pos += dx * 100;
			int y = 1300 - (new Random().nextInt(500));
			if(y < 720) y = 720;
			
			while(y < g.camera.position.y + 360)
			{
				y ++;
			}
			
			g.mobs.men.add(new DigBomb(pos, y, 0));
			// Resetting sec to 5 keeps the event alive while bombs keep falling; it ends once pos
			// passes an edge, or after five seconds with no drop.
			sec = 5;
			if(pos < -10) remove = true;
			if(pos > 2570) remove = true;
		}
	}
}
