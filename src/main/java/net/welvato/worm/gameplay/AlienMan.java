/*
 * Ground walker that crosses the level from one edge and runs away when a falling player comes its
 * way. tick moves it, steps its two-frame animation and switches between walking and a timed flee.
 * hitByPlayer and explode both remove it with blood and 5 points, and only the first also feeds it
 * to the player.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class AlienMan extends Man {


    int WALK = 25;
    int RUN = 100;
    boolean moving;
    float flee = 0;
    boolean mayTurn = true;
    int pauseTimer = 0;
    float animTimer = 0;
    int dex = 0;
    int dx;


    int startdx;


    /**
     * Spawns just past one edge, heading inward. Walk speed is 25 to 29 and run speed 100 to 107
     * per second. startdx stores the walking velocity so it can be restored after a flee.
     */
    public AlienMan(){
        Random r = new Random();
        WALK += r.nextInt(5);
        RUN += r.nextInt(8);
        if(r.nextBoolean()){
            x = -32;
            dx = WALK;
        }else{

            x = 2560f;
            dx = -WALK;
        }
        startdx = dx;
        y = 400;
        w = 16f;
        h = 16f;
        survivesLaser = true;
    }

    @Override
    public void tick(Game g) {
        x += dx * Game.DELTA;

        animTimer += Game.DELTA;
        // While fleeing, the timer advances twice per tick, so frames swap every 0.1 s instead of
        // every 0.2 s.
        if(flee > 0){
            animTimer += Game.DELTA;
        }
        if(animTimer > 0.2f){
            animTimer = 0;
            dex++;
            if(dex == 2) dex = 0;
        }

        if(mayTurn && Math.abs(x - g.player.x) < 300){
            if(g.player.fall){
                // Example: an alien at 1000 with dx -25 and a falling player at 900. The alien is
                // walking toward the player, so it flees with dx +RUN, away from the player, for 2
                // s.
                if((g.player.x < x && dx < 0) || (g.player.x > x && dx > 0)){
                    flee = 2;
                    mayTurn = false;
                    if(g.player.x > x){
                        dx = -RUN;
                    }else dx = RUN;
                }
            }
        }

        if(flee > 0){
            flee -= Game.DELTA;
            if(flee <= 0){
                flee = 0;
                dx = startdx;
                mayTurn = true;
            }
            // Once the player stops falling, a new flee may start before the current one ends.
            if(!g.player.fall) mayTurn = true;
        }
    }


    @Override
    public void hitByPlayer(Game g) {
        remove = true;
        for(int i = 0; i < 20; i++){
            g.parts.parts.add(new Blood((int)x + 8,(int)y + 8));
        }
        Score.add(x,y, 5);
        Game.stats.ALIEN++;
        g.player.eat(this);
    }

    @Override
    public void explode(Game g) {
        remove = true;
        for(int i = 0; i < 20; i++){
            g.parts.parts.add(new Blood((int)x + 8,(int)y + 8));
        }
        Sounds.splat.play(Sounds.SFX);
        Score.add(x,y, 5);
        Game.stats.ALIEN++;
    }

    @Override
    public void render(SpriteBatch g) {
        Sprite s;
        if(dex == 0){
            s = Art.alien;
        }else{
            s = Art.alienJump;
        }
        s.setPosition(x,y + dex);
        // The sprite is shared and flip toggles it, so the second call undoes the first and leaves
        // the sprite unflipped for other users.
        s.flip(dx > 0, false);
        s.draw(g);
        s.flip(dx > 0, false);
    }
}
