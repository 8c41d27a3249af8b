package net.welvato.worm.gameplay.spawn.event;

import net.welvato.worm.Game;

public class SpawnEvent
{
	public boolean remove = false;
	int sec = 0;
	float timer = 0;
	float timer2 = 0;
	
	public boolean hasStarted = false;
	
	/**
	 * Fires at most one second call and one half-second call per tick. Leftover time carries into
	 * the next tick.
	 */
	public void tick(Game g)
	{
		this.timer += Game.DELTA;
		this.timer2 += Game.DELTA;
		
		if(timer >= 1)
		{
			timer -= 1;
			// sec() runs before the countdown, so it also runs on the final second.
			sec(g);
			sec --;
			if(sec <= 0)
			{
				remove = true;
			}
		}
		
		if(timer2 >= 0.5f)
		{
			this.timer2 -= 0.5f;
			halfSec(g);
		}
	}
	
	public void start(Game g) 
	{
		// Do on start of event
	};
	
	public void halfSec(Game g) 
	{
		// Do every half second 
	};
	
	public void sec(Game g)
	{
		// Do every second for each occasion
	};
}
