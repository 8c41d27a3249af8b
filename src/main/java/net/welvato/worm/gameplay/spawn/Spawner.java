/*
 * Picks the current spawn period from the score and drives it with fixed timers. It also runs one
 * queued spawn event at a time. Periods add to the events list themselves, through the
 * package-level field.
 */
package net.welvato.worm.gameplay.spawn;

import java.util.ArrayList;

import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.gameplay.spawn.event.SpawnEvent;

public class Spawner {

	Game game;

	public SpawnPeriod period;
	/**
	 * Points at the next entry of periodScores to reach. It climbs from 0 to 7 and stops once the
	 * table is used up.
	 */
	int lastPeriodScore = 0;
	int periodIndex = 0;
	ArrayList<SpawnEvent> events = new ArrayList<SpawnEvent>();

	float sec1 = 0, sec3 = 0, sec5 = 0, sec10 = 0;

	/**
	 * The score thresholds, in ascending order. Passing entry i moves the game to period i + 1;
	 * for example, 600 points gives index 3, which is Military2.
	 */
	int[] periodScores = new int[] { 50, 200, 600, 1400, 3000, 5000, 8000 };

	public Spawner(Game g) {
		game = g;
		period = new WarmUp(g);
	}

	public void tick() {
		period = getPeriod();
		if (!period.hasStarted) {
			period.start();
			period.hasStarted = true;

		}

		// Each timer keeps its leftover time after it fires, so a long frame does not lose time.
		// If DELTA is larger than an interval, the hook still runs only once per tick.
		sec1 += Game.DELTA;
		sec3 += Game.DELTA;
		sec5 += Game.DELTA;
		sec10 += Game.DELTA;

		if (sec1 > 1) {
			sec1 -= 1;
			period.second();
		}
		if (sec3 > 3) {
			sec3 -= 3;
			period.second3();
		}
		if (sec5 > 5) {
			sec5 -= 5;
			period.second5();
		}
		if (sec10 > 10) {
			sec10 -= 10;
			period.second10();
		}

		// Only the head of the queue is started and ticked. Later events wait until the head sets
		// remove.
		if (events.size() > 0) {
			if (!events.get(0).hasStarted) {
				events.get(0).start(game);
				events.get(0).hasStarted = true;
			}
			events.get(0).tick(game);
			if (events.get(0).remove) {
				events.remove(0);
			}
		}

	}

	public SpawnPeriod getPeriod() {
		// Once all seven thresholds have been passed, the period no longer changes.
		if (periodIndex >= periodScores.length) {
			return period;
		} else if (Score.getScore() >= periodScores[periodIndex]) {
			// The index moves up by only one step per tick. If the score jumps past several
			// thresholds at once, the periods advance one tick at a time, and each new instance
			// runs its own start.
			periodIndex++;
			return getPeriodByIndex(periodIndex);
		}
		return period;
	}

	public SpawnPeriod getPeriodByIndex(int i) {
		switch (i) {
		case 0:
			return new Beginning(game);
		case 1:
			return new Beginning(game);
		case 2:
			return new Military(game);
		case 3:
			return new Military2(game);
		case 4:
			return new Military3(game);
		case 5:
			return new Military4(game);
		case 6:
			return new Alien(game);
		case 7:
			return new Alien2(game);
		}
		return new Beginning(game);
	}
}
