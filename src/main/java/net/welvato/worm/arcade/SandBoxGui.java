/*
 * Runs an in-game spawn menu for the sandbox: a carousel of 19 slots that the bumpers scroll.
 * PLACE spawns the selected entity at its default spot, and HOLD picks one up so the bumpers can
 * slide it along the screen before it is dropped into the world. tick reads the shared InputRadar
 * flags, moves the selection or the held entity, and advances the slide, pop and fade timers.
 * render draws either the held entity with a guide column and button icons, or the carousel faded
 * by disTimer. get and getEntity map the same index to an icon and to a new entity, so their case
 * orders must match.
 */
package net.welvato.worm.arcade;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.InputRadar;
import net.welvato.worm.gameplay.AlienMan;
import net.welvato.worm.gameplay.AlienShooter;
import net.welvato.worm.gameplay.Boulder;
import net.welvato.worm.gameplay.Droid;
import net.welvato.worm.gameplay.Elephant;
import net.welvato.worm.gameplay.Entity;
import net.welvato.worm.gameplay.Human;
import net.welvato.worm.gameplay.Man;
import net.welvato.worm.gameplay.MineMan;
import net.welvato.worm.gameplay.MiniShooter;
import net.welvato.worm.gameplay.Parachuter;
import net.welvato.worm.gameplay.Plane;
import net.welvato.worm.gameplay.RpgMan;
import net.welvato.worm.gameplay.SawBlade;
import net.welvato.worm.gameplay.Shooter;
import net.welvato.worm.gameplay.Slug;
import net.welvato.worm.gameplay.Tanks;
import net.welvato.worm.gameplay.Truck;
import net.welvato.worm.gameplay.Ufo;
import net.welvato.worm.gameplay.Vehicle;

public class SandBoxGui 
 {
	 /**
	  * Entity being positioned before placement; while it is non-null the bumpers move it instead
	  * of scrolling, and it is not yet in any mob list.
	  */
	 Entity hold;
	 SandBox box; 
	 
	 public SandBoxGui(SandBox box)
	  { 
		  this.box = box;
	   } 
	 /**
	  * Slide offset of the carousel after a step, set to ±70 (one slot spacing) and eased back to
	  * 0 at 800 per second.
	  */
	 float gx = 0;
	 /**
	  * Horizontal offset of the held entity from screen centre 640, clamped to ±580; it is kept
	  * after a placement, so the next copy starts at the same spot.
	  */
	 int holdx = 0;
	 
	 /**
	  * Selected slot, kept within 0 to 18 by the wrapping in tick; starts on slot 3.
	  */
	 int entity = 3;
	  
	 
	 /**
	  * Pop height: set to 0.1 on PLACE so it counts as running, grows at 600 per second and resets
	  * at 140, about 0.23 seconds later; addAlpha then fades the icons back in over half a second.
	  */
	 float addAnim = 0;
	 float addAlpha = 0;
	 
	 /**
	  * Auto-repeat countdowns for the bumpers; 0 means the button was not held on the previous
	  * tick.
	  */
	 float lTimer = 0;
	 float rTimer = 0;
	 
	 /**
	  * Seconds the carousel stays shown; at 0 it is hidden, and the first press of any control
	  * only shows it again. Starts at 5 so the menu is visible on entry.
	  */
	 float disTimer = 5;
	
	public void tick() 
	  {
		  
		 // The first tick of a press steps once and waits 0.25 s, then the selection steps every
		 // 0.1 s while the bumper stays PUSHED. Example: from slot 2, holding left gives 1 at
		 // once, 0 after 0.25 s and 18 after 0.35 s, where the repeat stops.
		 if (InputRadar.BUMP_LEFT == InputRadar.PUSHED && hold == null)
		  { 
			 // When hidden, this tick only reveals the carousel; lTimer is still 0, so a bumper
			 // still PUSHED on the next tick makes the first step then.
			 if (disTimer != 0)
			  { 
				 disTimer = 3;
				 if (lTimer == 0)
					{ 
					  entity --;
					  if (entity < 0)
					     entity += 19; 
					  gx = -70;
					  lTimer = 0.25f;
					} 
				 else
				  { 
					 lTimer -= Game.DELTA;
					 if (lTimer < 0)
					   {  
						  lTimer = 0.1f;
						  entity --;
						  if (entity < 0)
							{
							  entity += 19;
							  // Setting the flag to RECEIVED stops the repeat at the wrap, because
							  // this branch only runs while the flag is PUSHED.
							  InputRadar.BUMP_LEFT = InputRadar.RECEIVED;
							 }
						  gx = -70;
					   }
				   } 
			   }
			 else
			   disTimer = 3;
		  }
		 else
		   lTimer = 0;
		 
		 // Mirrors the left bumper, wrapping 18 to 0.
		 if (InputRadar.BUMP_RIGHT == InputRadar.PUSHED && hold == null)
		  {
			 if (disTimer != 0)
			  { 
				 disTimer = 3;
			   if (rTimer == 0)
					{ 
					  entity ++;
					  if (entity > 18)
					     entity -= 19;
					  gx = 70;
					  rTimer = 0.25f;
					} 
				 else
				  {
					 rTimer -= Game.DELTA;
					 if (rTimer < 0)
					   {  
						  rTimer = 0.1f;
						  entity ++;
						  if (entity > 18)
							{ 
							  entity -= 19;
							  InputRadar.BUMP_RIGHT = InputRadar.RECEIVED;
							 }
						  gx = 70;
					   }
				   } 
			  }
			 else
			  disTimer = 3;
		  }
		 else
		   rTimer = 0;
		  
		 // ADD
		 if (InputRadar.PLACE == InputRadar.PUSHED)
			 {
				 // Consuming the flag at once makes one press one action.
				 InputRadar.PLACE = InputRadar.RECEIVED;
				 if (disTimer != 0)
				  {
					 disTimer = 3;
				 // Slots 17 and 18 act inside getEntity and return null, so nothing is added, but
				 // the pop animation still plays.
				 if (hold == null)
					 {
					   Entity e = getEntity(entity);
					   if (e != null)
						{ 
						  if (e instanceof Vehicle)
							  box.mobs.vehicles.add((Vehicle) e);
						  else
							  box.mobs.men.add((Man) e);
						 }
					   addAnim = 0.1f;
					  }
				 else
					{
					 // With an entity held, PLACE drops it without adding it anywhere.
					 hold = null;
					 holdx = 0;
					}
				  }
				 else
				  disTimer = 3;
			 }
		 
		 if (InputRadar.HOLD == InputRadar.PUSHED)
		  {
			 InputRadar.HOLD = InputRadar.RECEIVED;
			 if (disTimer != 0)
			  {
				 disTimer = 3;
				 // Slots 17 and 18 act inside getEntity and leave nothing held.
				 if (hold == null)
					{
					  Entity e = getEntity(entity);
					  if (e != null)
					   {
						   hold = e;
						   hold.y = 600;
					   } 
					}
				 else
				  { 
					 // hold.x is in screen space, and adding camera.x minus 640 converts it to
					 // world space. Example: camera at 1000, holdx 0, width 64 gives screen x 608
					 // and world x 968.
					 hold.x += (box.camera.position.x - 640);
					 // Boulders go to the front of the other list. Planes, UFOs, saw blades,
					 // droids and parachuters keep the y of 600, and any other kind takes the
					 // default y of a freshly built instance.
					 if (hold instanceof Boulder)
						 box.mobs.other.add(0, hold);
					 else
					 if (hold instanceof Plane)
						 box.mobs.vehicles.add((Vehicle) hold);
					 else
					 if (hold instanceof Ufo)
						 box.mobs.vehicles.add((Vehicle) hold);
					 else
					 if (hold instanceof SawBlade)
						 box.mobs.vehicles.add((Vehicle) hold);
					 else
					 if (hold instanceof Droid)
						 box.mobs.vehicles.add((Vehicle) hold);
					 else
					 if (hold instanceof Parachuter)
						 box.mobs.men.add((Man) hold);
					 else
						{
						  // hold is only set from slots 0 to 16, and the selection cannot change
						  // while holding, so this call has no side effects and only supplies a y.
						  hold.y = getEntity(entity).y;
						  if (hold instanceof Man)
							  box.mobs.men.add((Man) hold);
						  else
							  box.mobs.vehicles.add((Vehicle) hold);
						 }
					 // Picks up another copy of the same kind, so repeated HOLD presses stamp
					 // copies at the current holdx.
					 Entity e = getEntity(entity);
					 if (e != null)
					   {
						   hold = e;
						   hold.y = 600;
					   } 
					}
			  }
			 else
			  disTimer = 3;
		  }
	   	 // Recomputed every tick from holdx, which also puts the fresh copy picked up above back
	   	 // into screen space.
	   	 if (hold != null)
	   	   hold.x = holdx + 640 - hold.w / 2;
		 if (InputRadar.BUMP_LEFT == InputRadar.PUSHED && hold != null)
		   {
		     // The compound assignment truncates to int, so each tick moves a whole number of
		     // pixels, about 8 at 60 ticks per second.
		     holdx -= Game.DELTA * 500; 
		     if (holdx < -580)
		    	 holdx = -580;
		   }
		 if (InputRadar.BUMP_RIGHT == InputRadar.PUSHED && hold != null)
		  {
		     holdx += Game.DELTA * 500; 
		     if (holdx > 580)
		    	 holdx = 580;
		   }
		 
		 
		 if (gx > 0)
		   {
			 gx -= Game.DELTA * 800;
			 if (gx < 0)
			   gx = 0;
		   } 
		 else
		 if (gx < 0)
		    {
			  gx += Game.DELTA * 800;
			  if (gx > 0)
			   gx = 0;
		    }
		 if (addAnim > 0)
		  {
			 addAnim += Game.DELTA * 600;
			 if (addAnim > 140)
				 {
				  addAnim = 0;
				  addAlpha = 0;
				 }
		  } 
		 else
		    if (addAlpha < 1)
		       {
		    	 addAlpha += Game.DELTA * 2;
		    	 if (addAlpha > 1)
		    	    addAlpha = 1;
		       }
		 
		 
		 // The hide countdown runs only while nothing is held; holding keeps it at 3 seconds.
		 if (hold == null)
		   {
		     disTimer -= Game.DELTA;
		     if (disTimer < 0)
		       disTimer = 0;
		   }
		 
		 else
		    disTimer = 3;
	   }
	
	
	
	
	
	
	
	/**
	 * Draws either the held entity with its placement aids or the carousel, and nothing once
	 * disTimer has reached 0.
	 */
	public void render(SpriteBatch g) 
	 {
		 if (hold != null)
		   {
			 if (hold instanceof SawBlade)
			  {
				// Saw blades are drawn 18 pixels to the right at width 64; x is restored after
				// drawing, but w stays 64.
				hold.x += 18;
				hold.w = 64;
			   }
			 hold.render(g);
			 if (hold instanceof SawBlade)
			    hold.x -= 18;
			 Sprite spr = Art.white;
			 // Guide column 720 high and as wide as the entity, drawn at 20% alpha; yy offsets it
			 // by the camera's height, giving 400 when camera.y is 360.
			 float yy = (400 - (box.camera.position.y - 360));
			 float h = 720;
			 spr.setSize(hold.w, h);
			 spr.setPosition(hold.x, yy);
		     spr.draw(g, 0.2f);
			 spr = Art.A;
			 spr.setPosition(hold.x - 16 + hold.w / 2, 643 + addAnim);
			 spr.setScale(0.5f);
		     spr.draw(g, addAlpha);
			 spr = Art.Y;
			 spr.setPosition(hold.x - 16 + hold.w / 2, 663 + addAnim);
			 spr.setScale(0.5f);
		     spr.draw(g, addAlpha);
		   }
		 else
		 {
		   // In its last second before hiding, the carousel fades with disTimer; the centre icon
		   // uses alpha squared, so it fades faster.
		   float alpha = 1;
		   if (disTimer < 1)
			   alpha = disTimer;
		   if (disTimer != 0)
			{ 
			  int xadd = 0;
			  if (gx < 0)
			   { 
				 // Both branches reduce to xadd equal to gx truncated to int, so the whole row
				 // slides with the step offset.
				 xadd += (70 - (70 - gx));
			   }
			   if (gx > 0)
			    { 
				 xadd += (70 - (70 - gx));
			    }  
			 Sprite spr = get(entity);
			 int w = (int) spr.getWidth();
			 int h = (int) spr.getHeight();
			 // Icons smaller than 32 on both sides are drawn at 32x32, and the size read before is
			 // restored after drawing.
			 if (w < 32 && h < 32)
				 spr.setSize(32, 32);
			 else
			     spr.setSize(spr.getWidth(), spr.getHeight());
			 spr.setRotation(0);
			 spr.setPosition(640 - spr.getWidth() / 2 + xadd, 605 + addAnim - 30);
		     spr.draw(g, addAlpha*alpha*alpha);
			 spr.setSize(w, h);
			 if (addAnim == 0)
			  { 
				 spr = Art.A;
				 spr.setPosition(640 - spr.getWidth() / 2, 618+addAnim);
				 spr.setScale(0.5f);
			     spr.draw(g, addAlpha*alpha);
			     // Slots 17 and 18 cannot be held, so their Y hint is hidden.
			     if (entity != 17 && entity != 18)
			      {
			         spr = Art.Y;
			         spr.setPosition(640 - spr.getWidth() / 2, 618+addAnim+20);
			         spr.setScale(0.5f);
				     spr.draw(g, addAlpha*alpha*alpha);
			      }
			  }
			 spr = Art.L1;
			 spr.setPosition(640 - spr.getWidth() / 2 - 250, 618);
		     spr.draw(g, alpha);
			 spr = Art.R1;
			 spr.setPosition(640 - spr.getWidth() / 2 + 250, 618);
		     spr.draw(g, alpha);
			 // Three neighbours on each side at spacing 70, with alpha 0.3, 0.2 and 0.1; get wraps
			 // the index, so slot 0 shows 18, 17 and 16 on its left.
			 spr = get(entity-1);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 - 70 + xadd, 595);
			     spr.draw(g, 0.3f*alpha);
				 spr.setSize(w, h);
			  }
			 spr = get(entity-2);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 - 140 + xadd, 605);
			     spr.draw(g, 0.2f*alpha);
				 spr.setSize(w, h);
			  }
			 spr = get(entity-3);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 - 210 + xadd, 605);
			     spr.draw(g, 0.1f*alpha);
				 spr.setSize(w, h);
			  }
			 spr = get(entity+1);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 + 70 + xadd, 595);
			     spr.draw(g, 0.3f*alpha);
				 spr.setSize(w, h);
			  }
			 spr = get(entity+2);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 + 140 + xadd, 605);
			     spr.draw(g, 0.2f*alpha);
				 spr.setSize(w, h);
			  }
			 spr = get(entity+3);
			 if (spr != null)
			  {
				 w = (int) spr.getWidth();
				 h = (int) spr.getHeight();
				 if (w < 32 && h < 32)
					 spr.setSize(32, 32);
				 else
				     spr.setSize(spr.getWidth(), spr.getHeight());
				 spr.setRotation(0);
				 spr.setPosition(640 - spr.getWidth() / 2 + 210 + xadd, 605);
			     spr.draw(g, 0.1f*alpha);
				 spr.setSize(w, h);
			  }
			}
		 }
	  }



	 /**
	  * Wraps one lap only, so indexes -19 to 37 map into 0 to 18, which covers the ±3 neighbour
	  * lookups; anything further returns null.
	  */
	 public Sprite get(int i)
	 {
		 if (i < 0)
			i+= 19;
		 else if (i > 18)
			 i-= 19;
		 
		 Sprite sprite = null;
		 switch (i)
		  {
		 case 0: sprite = Art.elephant; break;
		 case 1: sprite = Art.human; break;
		 case 2: sprite = Art.mineman; break;
		 case 3: sprite = Art.shooter; break;
		 case 4: sprite = Art.minishooter; break;
		 case 5: sprite = Art.rpgman; break;
		 case 6: sprite = Art.parachuter; break;
		 case 7: sprite = Art.tanks; break;
		 case 8: sprite = Art.truck; break;
		 case 9: sprite = Art.plane; break;
		 case 10: sprite = Art.ufo; break;
		 case 11: sprite = Art.alien; break;
		 case 12: sprite = Art.alienshoot; break;
		 case 13: sprite = Art.droid; break;
		 case 14: sprite = Art.slug; break;
		 case 15: sprite = Art.saw; break;
		 case 16: sprite = Art.boulder; break;
		 case 17: sprite = Art.heart; break;
		 case 18: sprite = Art.remove; break;
		  }
		 return sprite;
	  } 
	 
	
	
	
	 
	/**
	 * Uses the same wrapping and slot order as get; each call builds a fresh instance.
	 */
	public Entity getEntity(int i) 
	 {
		 
		 if (i < 0)
			i+= 19;
		 else if (i > 18)
			 i-= 19; 
		 
		 Entity entity = null;
		 switch (i)
		  {
		 case 0: entity = new Elephant(); break;
		 case 1: entity = new Human(); break;
		 case 2: entity = new MineMan(); break;
		 case 3: entity = new Shooter(); break;
		 case 4: entity = new MiniShooter(); break;
		 case 5: entity = new RpgMan(); break;
		 case 6: entity = new Parachuter(); break;
		 case 7: entity = new Tanks(); break;
		 case 8: entity = new Truck(); break;
		 case 9: entity = new Plane(); break;
		 case 10: entity = new Ufo(); break;
		 case 11: entity = new AlienMan(); break;
		 case 12: entity = new AlienShooter(); break;
		 case 13: entity = new Droid(); break;
		 case 14: entity = new Slug(); break;
		 case 15: entity = new SawBlade(); break;
		 case 16: entity = new Boulder(1280, 1200); break;
		 // Slot 17 restores 5 health and slot 18 empties the four mob lists; both return null,
		 // which tick treats as nothing to add or hold.
		 case 17: Health.recover(5); break;
		 case 18: box.mobs.men.clear();
	      box.mobs.front.clear();
	      box.mobs.other.clear();
	      box.mobs.vehicles.clear(); break;
		  } 
		 return entity;
	   } 
	 
 }
