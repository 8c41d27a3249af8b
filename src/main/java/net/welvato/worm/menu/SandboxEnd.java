/*
 * End screen for sandbox play, drawn over the sandbox, which is switched into preview mode. The
 * constructor folds the kill counters from the current `Game.stats` into freshly loaded stats as
 * sandbox kills, adds one play and the sandbox's play time, and saves. "Continue" recovers health
 * and starts a new `SandBox` that keeps the score. "Quit" returns to `MainMenu`. While
 * `contButton` is false, only quitting is offered.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.Launch;
import net.welvato.worm.MusicController;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.Stats;
import net.welvato.worm.Text;
import net.welvato.worm.arcade.SandBox;

public class SandboxEnd extends Menu {
    public boolean contButton = true;

    public SandboxEnd(SandBox sandbox){
        options = new String[]{
                "Continue",
                "Quit"
        };
        title = "Game over               ";
        subtitle = "";
        subtitleX = 20;
        backR=1f;
        backG=1f;
        backB=1f;
        box = sandbox;
        box.inPreviewMode = true;

        // The sum must be taken before `Stats.load` replaces `Game.stats`. Taken afterwards, it
        // would add the stored counters instead of the in-memory ones.
        int total = Game.stats.ALIEN+Game.stats.ALIENSHOOT+Game.stats.DROID+Game.stats.ELEPHANT+Game.stats.HUMAN+Game.stats.MINEMAN+Game.stats.MINI+
                Game.stats.PARACHUTE+Game.stats.PLANE+Game.stats.RPGMAN+Game.stats.SAW+Game.stats.SHOOTER+Game.stats.SLUG+Game.stats.TANKS+
                Game.stats.TRUCK + Game.stats.UFO;
        Game.stats = Stats.load();
        Game.stats.SANDBOX_KILLS += total;
        Game.stats.SANDBOX_PLAYS++;
        Game.stats.SANDBOX_TIME += sandbox.PLAY_TIME;
        Game.stats.save();

        MusicController.setMode(MusicController.menu);
    }

    SandBox box;

    @Override
    public void action(int s) {
        // With `contButton` off, any selection becomes quit, which is needed because `options`
        // then holds only "Quit" at index 0.
        if(!contButton){
            s = 1;
        }
        if(s == 0){
            Health.recover(100);
            // Reading the score, resetting, then adding the same value back carries the points
            // into the new sandbox.
            int scr = Score.getScore();
            Score.reset();
            Score.addNumb(scr);
            change(new SandBox());
            MusicController.setMode(MusicController.game);
            Sounds.click.play(Sounds.SFX);
        }else {
            change(new MainMenu());
            Sounds.click.play(Sounds.SFX);
        }
    }

    @Override
    public void tick() {
        super.tick();

        if(!contButton){
            options = new String[]{
                    "Quit"
            };
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        box.render(batch);
        // The sandbox may leave its own projection on the batch, so `Launch.nullcamera` is
        // restored before the menu draws in fixed screen coordinates.
        batch.setProjectionMatrix(Launch.nullcamera.combined);
        super.render(batch);
        Text.font64.setColor(1, 1, 1, textTimer*0.5f);
        Text.font64.draw(batch, "Score: "+Score.getScore(), 160, 400);

        Text.font24.setColor(1,1,1,textTimer*0.5f);
    }
}
