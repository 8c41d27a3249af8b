/*
 * Runs a shop laid out as a 3x3 grid. tick moves a cursor with the arrow keys, wrapping at each
 * edge, and Space passes the cell under it to tryBuy. Column 0 unlocks modes and column 1 sells
 * levelled upgrades; column 2 holds the health boost, the upgrades on/off toggle and Back. A
 * purchase takes money from Game.progress, changes Game.upgrades and saves both, and render reads
 * the same state each frame to draw filled or empty boxes and the next price. Leaving goes back to
 * the GameOver screen passed to the constructor, or to a new ModeMenu when none was given.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.InputRadar;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class UpgradeScreen extends Menu{
	
	public final int CLASSIC_PRICE = 250;
	public final int ARCADE_PRICE = 300;
	public final int SANDBOX_PRICE = 400;
	
	/**
	 * Indexed by the current BOULDERS_EXTRA level; buying stops at 3, so render reads index 3 to
	 * show a price once the upgrade is maxed.
	 */
	public final int[] BOULDER_PRICE = new int[]{400, 700, 750, 750};

	/**
	 * Indexed by ACID_SPIT; buying stops at level 2, after which render reads index 2.
	 */
	public final int[] ACID_PRICE = new int[]{500, 1000, 100};
	
	/**
	 * Indexed by SPEEDBOOST; buying stops at level 2, and render shows the entry for the current
	 * level.
	 */
	public final int[] SPEED_PRICE = new int[]{400, 500, 800, 800};
	
	public final int HEALTH_PRICE = 1000;
	
	/**
	 * Rows match ARROW_Y and columns match ARROW_X, as in descr[ARROW_Y][ARROW_X] in render; the
	 * empty strings leave the toggle and Back cells without text.
	 */
	public final String[][] descr = new String[][]{
			{"Buy some upgrades!", "Play the game with more boulders on the map.", "Health increases much faster when you eat."},
			{"Unlock the skillbased arcade mode. Keep the worm from starving!", "Breathe fire at your enemies! The worm just became that more deadly!", ""},
			{"Unlock sandbox mode. Place enemies yourself, or let a friend do so for you.", "Reach a higher maxspeed and jump even higher.", ""}
	};
	
	/**
	 * Cursor column and row, each kept within 0 to 2 by the wrap-around in tick.
	 */
	int ARROW_X = 0;
	int ARROW_Y = 0;
	
	/**
	 * Screen to return to; when null, leaving opens a ModeMenu instead.
	 */
	GameOver go;
	
	/**
	 * Leaves go null, so leaving this screen opens a ModeMenu.
	 */
	public UpgradeScreen(){
		
	}
	
	public UpgradeScreen(GameOver go){
		this.go = go;
	}
	
	public void tick(){
		// Only PUSHED acts, and it is set to RECEIVED at once, so a press is handled once here.
		if(InputRadar.BACK == InputRadar.PUSHED){
			InputRadar.BACK = InputRadar.RECEIVED;
			backAction();
		}
		
		// Left from column 0 wraps to column 2; the other three directions wrap the same way.
		if(InputRadar.LEFT == InputRadar.PUSHED){
			InputRadar.LEFT = InputRadar.RECEIVED;
			ARROW_X--;
			if(ARROW_X < 0){
				ARROW_X = 2;
			}
			Sounds.select.play(Sounds.SFX);
		}
		if(InputRadar.RIGHT == InputRadar.PUSHED){
			InputRadar.RIGHT = InputRadar.RECEIVED;
			ARROW_X++;
			if(ARROW_X > 2){
				ARROW_X = 0;
			}
			Sounds.select.play(Sounds.SFX);
		}
		if(InputRadar.UP == InputRadar.PUSHED){
			InputRadar.UP = InputRadar.RECEIVED;
			ARROW_Y--;
			if(ARROW_Y < 0){
				ARROW_Y = 2;
			}
			Sounds.select.play(Sounds.SFX);
		}
		if(InputRadar.DOWN == InputRadar.PUSHED){
			InputRadar.DOWN = InputRadar.RECEIVED;
			ARROW_Y++;
			if(ARROW_Y > 2){
				ARROW_Y = 0;
			}
			Sounds.select.play(Sounds.SFX);
		}
		
		// Space confirms the cell under the cursor.
		if(InputRadar.SPACE == InputRadar.PUSHED){
			InputRadar.SPACE = InputRadar.RECEIVED;
			tryBuy(ARROW_X, ARROW_Y);
		}
		
		// Escape leaves the same way Back does.
		if(InputRadar.ESCAPE == InputRadar.PUSHED){
			InputRadar.ESCAPE = InputRadar.RECEIVED;
			backAction();
		}
	}
	
	public void tryBuy(int x, int y){
		// Unless Game.gamePurchased is set, only the Back cell (2,2) responds and every other cell
		// is ignored.
		if(Game.gamePurchased || x == 2 && y == 2) {
			if(x == 0){
				// -1 means nothing to buy: cell (0,0), or a mode that is already unlocked.
				int mNeeded = -1;
				if(y == 1 && Game.upgrades.ARCADE_OPENED == false) mNeeded = ARCADE_PRICE;
				else if(y == 2 && Game.upgrades.SANDBOX_OPENED == false) mNeeded = SANDBOX_PRICE;
				
				// Money must strictly exceed the price: with MONEY 300 the 300 arcade unlock
				// fails, while 301 succeeds and leaves 1.
				if(Game.progress.MONEY > mNeeded && mNeeded != -1){
					Game.progress.MONEY -= mNeeded;
					switch(y){
					case 1: Game.upgrades.ARCADE_OPENED = true; break;
					case 2: Game.upgrades.SANDBOX_OPENED = true; break;
					}
					Sounds.cash.play(Sounds.SFX);
					Game.upgrades.save();
					Game.progress.save();
				}
			}else if(x == 1){
				if(y == 0){ //Boulders
					// The level check is evaluated first, and the price is that of the next level;
					// e.g. at level 1 it costs 700, and MONEY must be above 700.
					if(Game.upgrades.BOULDERS_EXTRA < 3 && Game.progress.MONEY > BOULDER_PRICE[Game.upgrades.BOULDERS_EXTRA]){
						Game.progress.MONEY -= BOULDER_PRICE[Game.upgrades.BOULDERS_EXTRA];
						Game.upgrades.BOULDERS_EXTRA++;
						Game.upgrades.save();
						Game.progress.save();
						Sounds.cash.play(Sounds.SFX);
					}
				}else if(y == 1){ //Acid
					if(Game.upgrades.ACID_SPIT < 2 && Game.progress.MONEY > ACID_PRICE[Game.upgrades.ACID_SPIT]){
						Game.progress.MONEY -= ACID_PRICE[Game.upgrades.ACID_SPIT];
						Game.upgrades.ACID_SPIT++;
						Game.upgrades.save();
						Game.progress.save();
						Sounds.cash.play(Sounds.SFX);
					}
				}else if(y == 2){
					if(Game.upgrades.SPEEDBOOST < 2 && Game.progress.MONEY > SPEED_PRICE[Game.upgrades.SPEEDBOOST]){
						Game.progress.MONEY -= SPEED_PRICE[Game.upgrades.SPEEDBOOST];
						Game.upgrades.SPEEDBOOST++;
						Game.upgrades.save();
						Game.progress.save();
						Sounds.cash.play(Sounds.SFX);
					}
				}
			}else if(x == 2){
				if(y == 0){
					if(Game.upgrades.HEALTH == false && Game.progress.MONEY > HEALTH_PRICE){
						Game.upgrades.HEALTH = true;
						Game.progress.MONEY -= HEALTH_PRICE;
						Game.upgrades.save();
						Game.progress.save();
						Sounds.cash.play(Sounds.SFX);
					}
				}else if(y == 1){
					// The toggle costs nothing, so only the upgrades are saved.
					if(Game.upgrades.ENABLED){
						Game.upgrades.ENABLED = false;
					}else{
						Game.upgrades.ENABLED = true;
					}
					Game.upgrades.save();
				}else if(y == 2){
					if(go != null){
						go.change = null;
						change(go);
					}else{
						ModeMenu modeMenu = new ModeMenu();
						modeMenu.sel = 3;
						change(modeMenu);
					}
					Sounds.click.play(Sounds.SFX);
				}
			}
		}
	}
	
	/**
	 * Without a GameOver screen, a new ModeMenu opens with its selection set to 3.
	 */
	public void backAction() {
		if(go != null){
			go.change = null;
			change(go);
		}else{
			ModeMenu modeMenu = new ModeMenu();
			modeMenu.sel = 3;
			change(modeMenu);
		}
		Sounds.click.play(Sounds.SFX);
	}
	
	public void render(SpriteBatch g){
		// Dims the whole 1280x720 area at half alpha; this render draws the full screen itself and
		// does not call Menu's render.
		Art.black.setSize(1280, 720);
		Art.black.setPosition(0, 0);
		Art.black.draw(g, 0.5f);
		
		// Both fonts are reset to opaque white because other menus, such as Statistics, change
		// font24's alpha.
		Text.font24.setColor(1, 1, 1, 1);
		Text.font48.setColor(1, 1, 1, 1);
		
		// Cells are 300 px apart across and 100 px apart downward, with the arrow offset onto the
		// box; e.g. cursor (1,2) gives x 443 and y 281.
		Art.arrowu.setPosition(ARROW_X * 300 + 200 - 57, - ARROW_Y * 100 + 500 - 19);
		Art.arrowu.draw(g);
		
		//Description
		Text.font24.draw(g, descr[ARROW_Y][ARROW_X], 100, 100);
		
		Sprite box, box0 = Art.box0, box1 = Art.box1, cash = Art.cash;
		
		// The balance icon is drawn at full scale; cash then shrinks to 0.5 for every price icon
		// below and returns to 1 on the next frame.
		Text.font48.draw(g, ""+Game.progress.MONEY, 250, 605);
		cash.setScale(1);
		cash.setPosition(200,570);
		cash.draw(g);
		cash.setScale(0.5f);
		
		Text.font24.draw(g, "Upgrades & Shop", 170, 500);
		Text.font24.draw(g, "Unlock arcade", 200, 400);
		
		if(Game.upgrades.ARCADE_OPENED) box = box1; else box = box0;
		box.setPosition(170,380); box.draw(g);
		cash.setPosition(185, 340); cash.draw(g);
		Text.font24.draw(g, ""+ARCADE_PRICE, 220, 373);
		
		Text.font24.draw(g, "Unlock sandbox", 200, 300);
		
		if(Game.upgrades.SANDBOX_OPENED) box = box1; else box = box0;
		box.setPosition(170,280); box.draw(g);
		cash.setPosition(185, 240);
		cash.draw(g);
		Text.font24.draw(g, ""+SANDBOX_PRICE, 220, 273);
		
		Text.font24.draw(g, "Extra boulder", 548, 500);
		
		//X = 470 left box
		if(Game.upgrades.BOULDERS_EXTRA > 0) box = box1; else box = box0;
		box.setPosition(470, 480);
		box.draw(g);
		if(Game.upgrades.BOULDERS_EXTRA > 1) box = box1; else box = box0;
		box.setPosition(494, 480);
		box.draw(g);
		if(Game.upgrades.BOULDERS_EXTRA > 2) box = box1; else box = box0;
		box.setPosition(518, 480);
		box.draw(g);
		
		cash.setPosition(485, 440);
		cash.draw(g);
		// Shows the price of the next level; at level 3 it reads the last array entry.
		Text.font24.draw(g, ""+BOULDER_PRICE[Game.upgrades.BOULDERS_EXTRA], 520, 473);
		
		Text.font24.draw(g, "Fire breath", 524, 400);
		
		if(Game.upgrades.ACID_SPIT > 0) box = box1; else box = box0;
		box.setPosition(470, 380);
		box.draw(g);
		if(Game.upgrades.ACID_SPIT > 1) box = box1; else box = box0;
		box.setPosition(494, 380);
		box.draw(g);
		
		cash.setPosition(485, 340);
		cash.draw(g);
		// At level 2 this reads ACID_PRICE[2].
		Text.font24.draw(g, ""+ACID_PRICE[Game.upgrades.ACID_SPIT], 520, 373);
		
		
		Text.font24.draw(g, "Speedboost", 524, 300);
		
		if(Game.upgrades.SPEEDBOOST > 0) box = box1; else box = box0;
		box.setPosition(470, 280);
		box.draw(g);
		if(Game.upgrades.SPEEDBOOST > 1) box = box1; else box = box0;
		box.setPosition(494, 280);
		box.draw(g);
		
		cash.setPosition(485, 240);
		cash.draw(g);
		Text.font24.draw(g, ""+SPEED_PRICE[Game.upgrades.SPEEDBOOST], 520, 273);
		
		
		Text.font24.draw(g, "Healthboost", 800, 500);
		
		if(Game.upgrades.HEALTH) box = box1; else box = box0;
		box.setPosition(770,480); box.draw(g);
		cash.setPosition(785, 440); cash.draw(g);
		Text.font24.draw(g, ""+HEALTH_PRICE, 820, 473);
		
		// The cell in column 2, row 1 shows the toggle state in place of a box.
		if(Game.upgrades.ENABLED){
			Text.font24.draw(g, "Upgrades: ENABLED", 776, 400);
		}else{
			Text.font24.draw(g, "Upgrades: DISABLED", 776, 400);
		}
		
		Text.font24.draw(g, "Back", 776, 300);
	}
	
}
