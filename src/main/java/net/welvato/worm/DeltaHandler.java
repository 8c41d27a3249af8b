/*
 * Scales each frame's time by a slow-motion factor and drives a matching camera zoom, with all
 * state in static fields. handle runs once per frame: the slow phase counts down in real time,
 * then speed climbs back to 1 at 3 per second, and only after that does the cooldown count down.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;

import java.util.Random;

/**
 * Handles game delta taking into account slow motion
 */
public class DeltaHandler
{
	public static float slowTimer = 0f;
	public static float speed = 1;
	public static float waitTimer = 5;
	
	public static OrthographicCamera cam;
	
	public static void setCam(OrthographicCamera c)
	{
		cam = c;
	}
	
	public static void handle()
	{
		float delta = Gdx.graphics.getDeltaTime();
		
		Game.DELTA = delta * speed;
		
		if(slowTimer > 0)
		{
			slowTimer -= delta;
			
			if(slowTimer <0)
				slowTimer = 0;
		}
		else
			if(speed < 1)
			{
				speed+=delta * 3;
				
				if(speed > 1)
					speed=1;
			}
			else
				if(waitTimer>0)
					waitTimer-=delta;
		
		if(cam != null)
		{
			if(slowTimer>0)
			{
				cam.zoom -= delta * 0.4;
				
				if(cam.zoom < 0.45)
					cam.zoom = 0.45f;
			}
			else
				if(cam.zoom < 1)
				{
					cam.zoom+=delta * 0.5f;
					
					if(cam.zoom > 1)
						cam.zoom=1;
				}
				
		}
	}
	
	/**
	 * Starts one second at 0.3 speed only when no slow phase is running and the cooldown is over.
	 * SLOWMOTION values 0, 1 and 2 give chances of always, one in two and one in four; any other
	 * value never triggers it.
	 */
	public static void requestSlowmotion()
	{
		if(slowTimer != 0 || waitTimer > 0)
			return;
		
		boolean ok = false;
		
		Random random = new Random();
		
		if(Game.progress.SLOWMOTION == 0)
		{
			ok = true;
		}
		else
			if(Game.progress.SLOWMOTION == 1)
			{
				if(random.nextInt(2) == 0)
					ok = true;
			}
		else
			if(Game.progress.SLOWMOTION == 2)
				if(random.nextInt(4) == 0)
					ok = true;
		
		if(ok)
		{
			slowTimer = 1;
			waitTimer = 5;
			speed = 0.3f;
		}	
	}
}
