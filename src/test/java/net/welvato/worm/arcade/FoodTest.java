/*
 * Feeds a falling player three meals, each of which must be removed, and requires health to go
 * from 50 to exactly 100 with three kills; a meal placed low and ticked twice while the player is
 * not falling must then leave the list without adding a kill.
 */
package net.welvato.worm.arcade;

import static org.junit.Assert.*;

import net.welvato.worm.Game;
import net.welvato.worm.Play;

import org.junit.Test;

public class FoodTest {

	@Test
	public void eatingHealsUpToAHundredAndCountsFoodThatLandsIsLost() {
		Play.start();
		Game.DELTA = 1 / 60f;
		Arcade arcade = new Arcade();
		FoodController food = arcade.food;
		// Emptied so that the later list check sees only the meal the test adds.
		food.foods.clear();
		arcade.player.fall = true;
		arcade.HEALTH = 50;
		for(int i = 0; i < 3; i++) {
			Food meal = new Food();
			meal.x = arcade.player.x + 24;
			meal.y = arcade.player.y + 24;
			food.handleCollision(meal);
			assertTrue(meal.remove);
		}
		assertEquals(100, arcade.HEALTH, 0);
		assertEquals(3, food.kills);

		arcade.player.fall = false;
		Food landing = new Food();
		landing.y = 390.1f;
		food.foods.add(landing);
		food.tick();
		food.tick();
		assertFalse(food.foods.contains(landing));
		assertEquals(3, food.kills);
	}
}
