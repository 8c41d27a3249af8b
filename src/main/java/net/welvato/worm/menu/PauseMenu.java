/*
 * In-game pause overlay that reports its outcome through the public `resume` and `exit` flags
 * instead of switching screens. Settings opens an embedded `SettingScreen` marked `inGame`, and
 * while it exists both `tick` and `render` are forwarded to it. When that screen clears `inGame`,
 * the pause menu drops it and replays its own open animation. `Sounds.inMenu` is set on
 * construction and cleared on resume or quit.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Sounds;

public class PauseMenu extends Menu {
    public boolean resume = false, exit = false;
    SettingScreen set;

    public PauseMenu(){
        options = new String[]{
                "Resume",
                "Settings",
                "Quit"
        };
        title = "Game is paused";
        subtitle = "what would you like to do?";
        subtitleX = 20;
        backR=1f;
        backG=1f;
        backB=1f;
        Sounds.inMenu = true;
    }

    @Override
    public void tick() {
        if(set != null){
            // `SettingScreen` clears `inGame` on its Back, which is the signal to return here.
            if(!set.inGame){
                set=null;
                reset();
            }else {
                set.tick();
            }
        }else {
            super.tick();
        }
    }

    @Override
    public void action(int sel) {
        if(sel == 0){
            resume = true;
            Sounds.inMenu = false;
            Sounds.click.play(Sounds.SFX);
        }
        if(sel == 1){
            set = new SettingScreen();
            set.inGame = true;
            Sounds.click.play(Sounds.SFX);
        }
        if(sel == 2){
            exit = true;
            Sounds.inMenu = false;
            Sounds.click.play(Sounds.SFX);
        }
    }

    @Override
    public void backAction() {
        // Back resumes the game.
        action(0);
    }

    @Override
    public void render(SpriteBatch batch) {
        if(set != null){
            set.render(batch);
        }else {
            super.render(batch);
        }
    }
}
