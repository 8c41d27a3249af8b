/*
 * Runs one round of play. Each frame, tick advances the player, spawner, score, health, mobs and
 * particles by Game.DELTA, then aims a camera clamped to a world 2560 pixels wide. render then
 * draws the layers back to front, followed by the screen-space HUD. While a pause menu exists it
 * replaces the whole update. When health reaches zero, explosions play along the tail for 1.5
 * seconds before an offer screen or the game-over screen takes over.
 */
package net.welvato.worm;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.gameplay.MobController;
import net.welvato.worm.gameplay.particles.BackUfo;
import net.welvato.worm.gameplay.particles.Explosion;
import net.welvato.worm.gameplay.particles.ParticleController;
import net.welvato.worm.gameplay.spawn.Spawner;
import net.welvato.worm.menu.GameOver;
import net.welvato.worm.menu.PauseMenu;
import net.welvato.worm.menu.PurchaseOffer;

public class Game extends Screen
{
	public static float DELTA = 0f;
	public static boolean gamePurchased = false;
	public static boolean gotServerResponse = false;
	public static boolean cantGetReceipt = false;
	
	public static UpgradeProgress upgrades;
	
	public static boolean UPGRADES = true;
	
	public static Stats stats;
	
	public static GameProgress progress;
	
	public PauseMenu pause;

	public Player player;
	public MobController mobs;
	public Spawner spawner;
	public ParticleController parts;

	
	protected float shakeTime = 0;
	protected boolean reverseY = false;
	protected boolean reverseX = false;
	protected float max = 0;
	protected float shakeX = 0, shakeY = 0;
	protected float inc = 0;

	public Game()
	{
		this.backR = 1;
		this.backG = 1;
		this.backB = 1;
		
		
		player = new Player(this);
		mobs = new MobController(this);
		spawner = new Spawner(this);
		parts = new ParticleController();
		ufos = new BackUfo();
		
		pos=new int[10];
		type=new int[10];
		
		Random rand=new Random();
		
		// Scatters ten decorations at random x positions from 0 to 2559, each either a cactus or a
		// plant; they stay fixed for this round.
		for(int i=0;i<10;i++)
		{
			pos[i]=rand.nextInt(2560);
			type[i]=rand.nextInt(2);
		}
		
		// The 1280 by 720 camera is shifted by half its size so world position 0,0 is the bottom
		// left of the view.
		camera = new OrthographicCamera(1280, 720);
		camera.translate(1280 * 0.5f, 720 * 0.5f);
		camera.update();
		
		DeltaHandler.setCam(camera);
	}

	public boolean inPreviewMode = false;
	protected float dyingTimer = 0;
	public float diePartTimer = 0;
	int dyingDex = 0;
	float dyingDelay = 0;
	
	public int PLAY_TIME = 0;
	public float playTimer = 0;

	@Override
	public void shutDown()
	{
	}

	float sec = 0;
	float min = 0;
	
	@Override
	public void tick()
	{
		if(!inPreviewMode)
			sec+=DELTA;
		
		if(sec>60)
		{
			sec-=60;
			min+=1;
		}
		
		if(pause!=null)
		{
			pause.tick();
			
			if(pause.resume)
			{
				pause = null;
			}
			else
				if(pause.exit)
				{
					// Exiting from pause applies lethal damage, so the round ends through the same
					// death sequence as a normal loss.
					Health.damage(999);
					pause=null;
				}
		}
		else
			if(!inPreviewMode && InputRadar.ESCAPE == InputRadar.PUSHED) 
			{
				InputRadar.ESCAPE = InputRadar.RECEIVED;
				pause = new PauseMenu();
			}
			else
			{
				// Without a purchase, the round ends once the displayed score passes 1000.
				if(!gamePurchased)
				{
					if(Score.getDisplayScore() > 1000)
						Health.damage(999);
				}
				
				if (Health.get() <= 0 && !inPreviewMode) {
					
					dyingTimer+=DELTA;
					
					if(dyingTimer > 1.5f)
					{
						// The cheaper offer is shown at most once per save and only after at least
						// two plays. The flag is saved before switching screens, so it survives a
						// restart.
						if(!Game.progress.HAS_OFFERED_CHEAP && !Game.gamePurchased && Game.stats.PLAYS>=2){ //cheap offer is limited
							Game.progress.HAS_OFFERED_CHEAP = true;
							progress.save();
							
							this.change(new PurchaseOffer(this));
						}
						else
							this.change(new GameOver(this));
					}
					
					
					parts.tick();
					ufos.tick();
					
					diePartTimer+=DELTA;
					
					// Spawns one explosion per 0.05 seconds of accumulated time, so a 0.12 second
					// frame produces two and carries 0.02 over.
					while(diePartTimer>0.05f)
					{
						diePartTimer-=0.05;
						
						// The index is drawn from every tail segment but the last, so the tail
						// must hold at least two entries here.
						int part = new Random().nextInt(player.tail.size() - 1);
						
						int xx = (int) player.tail.get(part).x;
						int yy = (int) player.tail.get(part).y;
						
						// Each blast is offset by up to 30 pixels either way, and two in three
						// blasts also play a sound.
						xx+=new Random().nextInt(60)-30;
						yy+=new Random().nextInt(60)-30;
						
						parts.parts.add(new Explosion(xx + 16, yy + 8));
						
						if(new Random().nextInt(3)!=0)
							Sounds.explosion.play(Sounds.SFX);
						
					}
				}
				else {
					if(!inPreviewMode)
					{
						player.tick();
						
						playTimer += DELTA;
						
						while(playTimer > 1.0f)
						{
							playTimer-=1;
							PLAY_TIME++;
						}
					}
					
					spawner.tick();
					Score.tick(this);
					Health.tick();
					mobs.tick();
					parts.tick();
					ufos.tick();
					//Things to do when not dying..>>>>>
					if (shakeTime > 0) {
						shakeTime -= DELTA;

						// The step is truncated to whole pixels. With inc 600 and a 0.016 second
						// frame the offset moves 9 pixels; if inc times DELTA is below 1, it does
						// not move.
						int i = (int) (inc * DELTA);
						
						
						
						if(reverseX){
							shakeX -= i;
						}else{
							shakeX += i;
						}
						
						if(reverseY){
							shakeY -= i;
						}else{
							shakeY += i;
						}
						
						// Past the magnitude, the direction flips and the offset is pinned to plus
						// or minus max, so the view bounces between the two limits.
						if (Math.abs(shakeX) > max) {
							reverseX=!reverseX;
							
							if (shakeX < 0) {
								
								shakeX = -max;
							} else {
								shakeX = max;
							}
						}
						
						if (Math.abs(shakeY) > max) {
							reverseY=!reverseY;
							
							if (shakeY < 0) {
								
								shakeY = -max;
							} else {
								shakeY = max;
							}
						}

						if (shakeTime < 0) {
							shakeTime = 0;
						}

						if (shakeTime <= 0) {
							shakeX = 0;
							shakeY = 0;
						}
					}
					camera.position.x = player.x;
					camera.position.y = player.y;
					
					// Keeps the visible area inside the world. At zoom 1 with no shake, the centre
					// stays between 640 and 1920, and the max margin leaves room for the shake
					// offset added after clamping.
					if(camera.position.x < 640 * camera.zoom + max)
						camera.position.x = 640 * camera.zoom + max;
					else
						if(camera.position.x > 2560 - (640 * camera.zoom) - max)
							camera.position.x = 2560 - (640 * camera.zoom) - max;
					
					if(camera.position.y < 360 + max)
						camera.position.y = 360 + max;

					camera.position.x+=shakeX;
					camera.position.y+=shakeY;
					
					if(inPreviewMode)
					{
						camera.position.y = 550;
					}
					
					camera.update();
					
					if(BuildConfig.DEBUG && Gdx.input.isKeyPressed(Keys.D))
						Score.add(640, 100, 10);
					
					if(BuildConfig.DEBUG && Gdx.input.isKeyPressed(Keys.H))
						Health.recover(10);
				}
			}
	}
	
	/**
	 * Starts a shake lasting time seconds. Both offsets begin at a random value within plus or
	 * minus magnitude with random directions, and tick then moves them by inc pixels per second
	 * until the time runs out.
	 */
	public void shake(float time, float magnitude, float inc)
	{
		Random random = new Random();
		
		shakeX = (float) ((random.nextDouble() * magnitude) - (random.nextDouble() * magnitude));
		shakeY = (float) ((random.nextDouble() * magnitude) - (random.nextDouble() * magnitude));
		
		max=magnitude;
		
		reverseX=random.nextBoolean();
		reverseY=random.nextBoolean();
		
		shakeTime = time;
		this.inc=inc;
	}
	
	public OrthographicCamera camera;
	
	protected int [] pos;
	protected int [] type;
	
	BackUfo ufos;

	@Override
	public void render(SpriteBatch batch)
	{
		Gdx.gl.glClearColor(0.1f, 0.2f, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		
		Art.sky.setPosition(0, 400);
		Art.sky.draw(batch);
		
		Art.sky.setPosition(1280, 400);
		Art.sky.draw(batch);
		
		ufos.render(batch);
		
		
		// The far background moves at half the camera's speed to give parallax; it is drawn twice
		// side by side at 70 percent opacity.
		Art.back1.setPosition(camera.position.x * 0.5f - 640,400);
		Art.back1.draw(batch,0.7f);
		Art.back1.setPosition(camera.position.x * 0.5f + 640,400);
		Art.back1.draw(batch,0.7f);
		
		Sprite s1=Art.cactus;
		Sprite s2=Art.plant;
		
		for(int i=0;i<10;i++)
		{
			if(type[i]==0)
			{
				s1.setPosition(pos[i],400);
				s1.draw(batch);
			}
			else
			{
				s2.setPosition(pos[i],400);
				s2.draw(batch);
			}
		}

		mobs.renderOther(batch);
		
		Art.ground.setPosition(0,0);
		Art.ground.draw(batch);
		
		Art.ground.setPosition(1280,0);
		Art.ground.draw(batch);
		
		if(!inPreviewMode || dyingTimer>0)
			player.trail.render(batch);
		
		mobs.renderVehicles(batch);
		mobs.renderMen(batch);
		
		if(!inPreviewMode || dyingTimer>0)
			player.render(batch);
		
		Art.foreGround.setPosition(0,0);
		Art.foreGround.draw(batch,0.5f);
		
		Art.foreGround.setPosition(1280,0);
		Art.foreGround.draw(batch,0.5f);
		
		mobs.renderFront(batch);
		
		parts.render(batch);
		
		
		if(!inPreviewMode)
			Score.render(batch);
		
		if(!inPreviewMode)
		{
			// The HUD switches to the fixed screen camera, so its coordinates ignore scrolling,
			// shake and zoom.
			batch.setProjectionMatrix(Launch.nullcamera.combined);
			
			Sprite spr = Art.hpBar;
			spr.setPosition(490,605);
			spr.draw(batch);	
			
			spr = Art.hpInside;
			spr.setPosition(490,605);
			
			// The bar is three pixels wide per health point, so 50 health draws 150 pixels.
			int hp = Health.get() * 3;
			
			spr.setRegionWidth(hp);
			spr.setSize(hp, 20);
			spr.draw(batch, 0.9f);
			
			Text.font24.draw(batch,"Score: " + Score.getDisplayScore(),640 -  new GlyphLayout(Text.font24, "Score: " + Score.getScore()).width  / 2,Score.getGY() + 650);
			
			Text.font24.setColor(1,1,1,1);
			
			
			// The same text is drawn again 2 pixels higher in white over the first copy, giving a
			// drop shadow.
			Text.font24.draw(batch,"Score: " + Score.getDisplayScore(),640 -  new GlyphLayout(Text.font24, "Score: " + Score.getScore()).width  / 2,Score.getGY() + 652);
	
			Text.font24.setColor(0,0,0,1);
			
			// Minutes and seconds come from PLAY_TIME without padding, so 125 seconds shows as
			// 2:5.
			String time = "Classic - " + (PLAY_TIME / 60) + ":" + (PLAY_TIME - ((PLAY_TIME / 60) * 60));
			
			Text.font24.draw(batch,time,70,650);
			
			Text.font24.setColor(1,1,1,1);
			
			Text.font24.draw(batch,time,70,652);
			
			Text.font24.setColor(0,0,0,1);
			
			Health.render(batch,Health.get());
		}
		
		batch.setProjectionMatrix(camera.combined);
		
		if(pause!=null)
		{
			batch.setProjectionMatrix(Launch.nullcamera.combined);
			pause.render(batch);
		}
		
	}
}
