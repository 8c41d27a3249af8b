/*
 * Farewell screen: `tick` keeps the base animation running, pins `sel` to 0, and calls
 * `Gdx.app.exit` once its own timer passes 2.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.Gdx;

import net.welvato.worm.Game;

public class QuitScreen extends Menu {
    public QuitScreen(){
        options = new String[]{
                "Quitting..."
        };
        title = "Thanks for playing";
        subtitle = "";
    }

    /**
     * This field hides `Menu.timer`, so counting here does not disturb the panel animation.
     */
    float timer = 0f;

    @Override
    public void tick() {
        super.tick();
        timer+=Game.DELTA;
        if(timer > 2f){
            Gdx.app.exit();
        }
        sel = 0;
    }
}
