/*
 * Shows lifetime statistics over four pages picked by the page field: normal and classic totals,
 * per-enemy counts, arcade totals and sandbox totals. The first option moves to the next page. The
 * second option, also reached through backAction, opens a new Highscores menu. render draws the
 * base menu and then reads the shared Game.stats counters on every frame, so the figures stay
 * current and nothing is cached. Time counters are split into hours, minutes and seconds before
 * they are drawn.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class Statistics extends Menu{

	/**
	 * Current page, from 0 to 3; action wraps it and render picks its layout from it.
	 */
	int page = 0;
	
	public Statistics(){
		options = new String[]{"Next", "Back"};
		title = "Statistics";
		subtitle = "Normal & Classic";
		subtitleX = 20;
		backR = 1;
		backG = 1;
		backB = 1;
		forceWidth = 850;
	}
	
	public void action(int sel) {
		// Next: 3 becomes 4 and wraps to 0, so pages cycle 0, 1, 2, 3, 0. Pages 0 and 1 share a
		// subtitle because both show normal and classic data.
		if(sel == 0){
			page++;
			if(page == 4){
				page = 0;
			}
			
			switch(page){
			case 0:
				subtitle = "Normal & Classic"; break;
			case 1:
				subtitle = "Normal & Classic"; break;
			case 2:
				subtitle = "Arcade"; break;
			case 3:
				subtitle = "Sandbox"; break;
			}
		}
		if(sel == 1){
			// Back opens a fresh Highscores menu rather than a stored one.
			Highscores h = new Highscores();
			change(h);
			Sounds.click.play(Sounds.SFX);
		}
		
		
	}
	
	/**
	 * The back key acts exactly like choosing Back, click sound included.
	 */
	public void backAction() {
		action(1);
	}
	
	
	public void render(SpriteBatch g){
		// The base menu is drawn first so the statistics sit on top of it.
		super.render(g);
		
		// font24 alpha follows textTimer at half strength, and every font24 line below uses this
		// colour; font48 keeps whatever colour it already had.
		Text.font24.setColor(1, 1, 1, 0.5f * textTimer);
		
		if(page == 0){
			
			Text.font48.draw(g, "Total score: " + Game.stats.SCORE, 200, 490);
			
			Text.font24.draw(g, "Games played: " + Game.stats.PLAYS, 200, 390);
			
			// Example: TIME 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 120 - 3600
			// = 5, shown as "1 hrs 2 min 5 sec"; the hours part is left out when it is 0.
			int hours = Game.stats.TIME / 60 / 60;
			int minutes = Game.stats.TIME / 60 - hours * 60;
			int seconds = Game.stats.TIME - minutes*60 - hours*60*60;
			String time = "";
			if(hours == 0){
				time = minutes + " min " + seconds + " sec";
			}else{
				time = hours + " hrs " + minutes + " min " + seconds + " sec";
			}
			
			Text.font24.draw(g, "Time played: " + time, 200, 420);
			// Float division means zero plays never throws: 0/0 is NaN and casts to 0, while a
			// positive score over 0 is Infinity and casts to Integer.MAX_VALUE.
			Text.font24.draw(g, "Average score: " + (int)((float)Game.stats.SCORE / (float)Game.stats.PLAYS), 200, 360);
			
			// Fractional minutes keep the rate meaningful below one minute; e.g. TIME 90 gives
			// 1.5, so SCORE 300 shows 200. TIME 0 follows the same float rules as the average.
			float totalMinutes = (float)Game.stats.TIME / 60;
			Text.font24.draw(g, "Score/min: " + (int)((float)Game.stats.SCORE / (totalMinutes)), 200, 330);
			
		}else if(page == 1){
			// Enemy grid of four columns by four rows. Counts are drawn at x 220, 425, 625 and 815
			// and at y 505, 455, 405 and 355, just right of each icon. The Art sprites are shared,
			// so every scale or flip used here is undone right after drawing.
			int value = Game.stats.HUMAN;
			Sprite spr = Art.human;
			//render
			spr.setPosition(197,490);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 220, 505);
			
			value = Game.stats.ELEPHANT;
			spr = Art.elephant;
			//render
			spr.setPosition(180,440);
			spr.setScale(1.5f);
			// Flipped for this one draw; the second flip restores the sprite's facing.
			spr.flip(true, false); spr.draw(g); spr.flip(true, false);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 220, 455);
			
			value = Game.stats.SHOOTER;
			spr = Art.shooter;
			//render
			spr.setPosition(195, 390);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 220, 405);
			
			value = Game.stats.MINEMAN;
			spr = Art.mineman;
			//render
			spr.setPosition(193,340);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 220, 355);
			
			//COLUMN 2
			
			value = Game.stats.RPGMAN;
			spr = Art.rpgman;
			spr.setPosition(400,490);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 425, 505);
			
			value = Game.stats.MINI;
			spr = Art.minishooter;
			//render
			spr.setPosition(400,440);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 425, 455);

			value = Game.stats.TANKS;
			spr = Art.tanks;
			//render
			spr.setPosition(370, 390);
			spr.setScale(1.2f);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 425, 405);
			
			value = Game.stats.PLANE;
			spr = Art.plane;
			//render
			spr.setPosition(360,340);
			spr.flip(true, false);
			spr.setScale(0.8f);
			spr.draw(g);
			spr.setScale(1);
			spr.flip(true, false);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 425, 355);
			
			
			//COLUMN 3
			
			value = Game.stats.PARACHUTE;
			spr = Art.parachuter;
			//render
			spr.setPosition(580,485);
			spr.setScale(1.2f);
			// Rotation is forced to 0 so the icon draws upright whatever rotation the shared
			// sprite carries.
			spr.setRotation(0);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 625, 505);
			
			
			value = Game.stats.ALIEN;
			spr = Art.alien;
			//render
			spr.setPosition(600,440);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 625, 455);
			
			
			value = Game.stats.ALIENSHOOT;
			spr = Art.alienshoot;
			//render
			spr.setPosition(597, 390);
			spr.setScale(2);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 625, 405);
			
			
			
			value = Game.stats.UFO;
			spr = Art.ufo;
			//render
			spr.setPosition(560,320);
			spr.flip(true, false);
			spr.setScale(0.8f);
			spr.draw(g);
			spr.setScale(1);
			spr.flip(true, false);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 625, 355);
			
			
			//COLUMN 4
			
			
			value = Game.stats.DROID;
			spr = Art.droid;
			//render
			spr.setPosition(777,485);
			spr.setScale(1);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 815, 505);
			
			
			value = Game.stats.SLUG;
			spr = Art.slug;
			//render
			spr.setPosition(768,440);
			spr.setScale(1);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 815, 455);
			
			
			value = Game.stats.SAW;
			spr = Art.saw;
			//render
			spr.setPosition(755, 368);
			spr.setScale(0.75f);
			spr.draw(g);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 815, 405);
			
			
			value = Game.stats.TRUCK;
			spr = Art.truck;
			//render
			spr.setPosition(750,335);
			spr.setScale(1);
			spr.flip(true, false);
			spr.draw(g);
			spr.flip(true, false);
			spr.setScale(1);
			Text.font24.draw(g, ""+value, 815, 355);
			
			
			
		}else if(page == 2){
			// The arcade page repeats page 0's layout with the ARCADE_ counters; the parachuter
			// count takes the place of score per minute.
			Text.font48.draw(g, "Total score: " + Game.stats.ARCADE_SCORE, 200, 490);
			
			Text.font24.draw(g, "Games played: " + Game.stats.ARCADE_PLAYS, 200, 390);
			
			int hours = Game.stats.ARCADE_TIME / 60 / 60;
			int minutes = Game.stats.ARCADE_TIME / 60 - hours * 60;
			int seconds = Game.stats.ARCADE_TIME - minutes*60 - hours*60*60;
			String time = "";
			if(hours == 0){
				time = minutes + " min " + seconds + " sec";
			}else{
				time = hours + " hrs " + minutes + " min " + seconds + " sec";
			}
			
			Text.font24.draw(g, "Time played: " + time, 200, 420);
			// Same float division as page 0, so zero arcade plays shows 0 or Integer.MAX_VALUE
			// instead of throwing.
			Text.font24.draw(g, "Average score: " + (int)((float)Game.stats.ARCADE_SCORE / (float)Game.stats.ARCADE_PLAYS), 200, 360);
			Text.font24.draw(g, "Parachuters eaten: " + Game.stats.ARCADE_KILLS, 200, 330);
		}else if(page == 3){
			// Any exception on this page is swallowed, so a failure only stops the remaining
			// sandbox lines for that frame.
			try{
				int hours = Game.stats.SANDBOX_TIME / 60 / 60;
				int minutes = Game.stats.SANDBOX_TIME / 60 - hours * 60;
				int seconds = Game.stats.SANDBOX_TIME - minutes*60 - hours*60*60;
				String time = "";
				if(hours == 0){
					time = minutes + " min " + seconds + " sec";
				}else{
					time = hours + " hrs " + minutes + " min " + seconds + " sec";
				}
				
				Text.font48.draw(g, "Play time: " + time, 200, 490);
				
				Text.font24.draw(g, "Kills: " + Game.stats.SANDBOX_KILLS, 200, 390);
				Text.font24.draw(g, "Games played: " + Game.stats.SANDBOX_PLAYS, 200, 420);
				
				// The kills are cast to float before dividing, so zero plays with some kills shows
				// Integer.MAX_VALUE instead of throwing.
				if(Game.stats.SANDBOX_KILLS != 0){
					Text.font24.draw(g, "Kills/game: " + (int)((float)Game.stats.SANDBOX_KILLS / Game.stats.SANDBOX_PLAYS), 200, 360);
				}
				// Divided by the whole minutes played; a minute or more keeps the integer division
				// from throwing.
				if(Game.stats.SANDBOX_KILLS != 0 && Game.stats.SANDBOX_TIME >= 60){
					// Example: 150 seconds is 2 whole minutes, so 10 kills show 5.
					Text.font24.draw(g, "Kills/min: " + (Game.stats.SANDBOX_KILLS / (Game.stats.SANDBOX_TIME / 60)), 200, 330);
				}
			}catch(Exception t){
				
			}
		}
		
	}

}
