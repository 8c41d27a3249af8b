/*
 * Game-mode picker. Classic is open, but unpurchased copies are limited to `DEMO_PLAYS` runs
 * counted in saved progress. Arcade and Sandbox need both the purchase and their unlock flag in
 * `Game.upgrades`. A refused choice sets `errorMessage` to 2 and a text; `tick` decays it and
 * `render` fades the text with it. `render` also overlays lock icons and the remaining demo plays
 * on top of the base menu.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;
import net.welvato.worm.MusicController;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;
import net.welvato.worm.arcade.Arcade;
import net.welvato.worm.arcade.SandBox;

public class ModeMenu extends Menu {
    /**
     * Number of Classic runs allowed without purchase. It is compared against the persisted
     * `Game.progress.played`.
     */
    public static int DEMO_PLAYS = 3;

    public ModeMenu(){
        options = new String[]{
                "Classic",
                "Arcade",
                "Sandbox",
                "Upgrades & Shop",
                "Back"
        };
        // The trailing spaces widen the measured title, which widens the panel that `Menu.render`
        // computes from it.
        title = "Play game                ";
        subtitle = "pick your gamemode!";
        subtitleX = 20;
        backR=1f;
        backG=1f;
        backB=1f;
    }

    /**
     * Countdown that also acts as the message's alpha factor. It starts at 2 and reaches 0 after
     * DELTA sums to 1.
     */
    float errorMessage = 0f;
    String eMess = "Error";

    @Override
    public void tick() {
        super.tick();

        if(errorMessage > 0f){
            errorMessage-=Game.DELTA*2f;

            if(errorMessage < 0f){
                errorMessage = 0f;
            }
        }
    }

    @Override
    public void action(int sel) {
        if(sel == 0){
            // In the demo path, the play is counted and progress is saved at once, so the limit
            // survives a restart. The purchased path never touches `played`.
            if(!Game.gamePurchased) {
                if(Game.progress.played >= DEMO_PLAYS){
                    errorMessage = 2f;
                    eMess = "Demo over. Purchase to play more!";
                }else{
                    Score.reset();
                    Health.reset();
                    // Classic and Sandbox take `UPGRADES` from the player's toggle, while Arcade
                    // forces it off.
                    Game.UPGRADES = Game.upgrades.ENABLED;
                    change(new Game());
                    Game.stats.PLAYS++;
                    Game.progress.played++;
                    Game.progress.save();
                    MusicController.setMode(MusicController.game);
                }
            }else{
                Score.reset();
                Health.reset();
                Game.UPGRADES = Game.upgrades.ENABLED;
                change(new Game());
                Game.stats.PLAYS++;
                MusicController.setMode(MusicController.game);
            }
        }
        if(sel == 1){
            if(Game.gamePurchased && Game.upgrades.ARCADE_OPENED) {
                Game.UPGRADES = false;
                change(new Arcade());
                Game.stats.ARCADE_PLAYS++;
                MusicController.setMode(MusicController.game);
            }else{
                errorMessage = 2f;
                eMess = "Arcade mode is locked!";
            }
        }
        if(sel == 2){
            if(Game.gamePurchased && Game.upgrades.SANDBOX_OPENED) {
                Score.reset();
                Health.reset();
                Game.UPGRADES = Game.upgrades.ENABLED;
                change(new SandBox());
                MusicController.setMode(MusicController.game);
            }else{
                errorMessage = 2f;
                eMess = "Sandbox mode is locked!";
            }
        }
        if(sel == 3){
            change(new UpgradeScreen());
        }
        if(sel == 4){
            change(new MainMenu());
        }
        // The click plays for every choice, including the locked and demo-over refusals.
        Sounds.click.play(Sounds.SFX);
    }

    @Override
    public void backAction() {
        // Back behaves exactly like picking "Back", index 4.
        action(4);
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        Sprite lock = Art.lock;
        // The lock at y 310 follows the Arcade unlock and the one at y 260 follows Sandbox. Both
        // fade in with `textTimer`.
        if(!Game.gamePurchased || !Game.upgrades.ARCADE_OPENED) {
            if(sel == 2){
                lock.setPosition(410, 210+100);
            }else{
                lock.setPosition(410, 210+100);
            }
            lock.draw(batch, textTimer*0.9f);
        }
        if(!Game.gamePurchased || !Game.upgrades.SANDBOX_OPENED){
            if(sel == 3){
                lock.setPosition(410, 210+50);
            }else{
                lock.setPosition(410, 210+50);
            }
            lock.draw(batch, textTimer*0.9f);
        }

        Text.font24.setColor(1,1,1,textTimer*0.5f);
        if(!Game.gamePurchased){
            // Shows the remaining count while it is positive. For example, 3 allowed minus 1
            // played shows "Plays left: 2", and from 3 played on it shows "No plays left!".
            if(DEMO_PLAYS-Game.progress.played > 0) {
                Text.font24.draw(batch, "Plays left: "+(DEMO_PLAYS-Game.progress.played), 180, 515);
            }else{
                Text.font24.draw(batch, "No plays left!", 180, 515);
            }
        }
        // The fonts are shared statics, so alpha is restored to 1 after use rather than leaking
        // into later drawing.
        Text.font24.setColor(1,1,1,1);
        if(errorMessage != 0) {
            // The alpha is `errorMessage`*0.5*`textTimer`: fully opaque at 2 once the text has
            // faded in, then fading to 0.
            Text.font24.setColor(1, 1, 1, (errorMessage*0.5f)*textTimer);
            Text.font24.draw(batch, eMess, 180, 490);
            Text.font24.setColor(1,1,1,1);
        }
    }

    /**
     * Maps an index to a number: 0 to 2 give 10, 3 gives 60, 4 gives 90, 5 gives -1, and anything
     * else gives 300.
     */
    public int getAgain(int index){
        int y = 10;
        switch(index){
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                y = 60;
                break;
            case 4:
                y = 90;
                break;
            case 5:
                y = -1;
                break;
            default:
                y = 300;
                break;
        }
        return y;
    }
}
