/*
 * Rock that rests on the ground at y 380 until the player strikes it while moving upward with its
 * fall flag set. It then flies under gravity of 500, bounces off both level edges, and rolls and
 * slows on the ground. isDeadly reports whether it is moving fast enough to count as dangerous.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.DeltaHandler;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Sand;

public class Boulder extends Vehicle {

    public float dx;
    public float dy;

    float rotSpeed;
    float rot = 0;

    int type = 0;

    public Boulder(int x, int y){
        this.x = x;
        this.y = y;
        rot = new Random().nextInt(360);
        w = 64;
        h = 64;
    }

    @Override
    public void tick(Game g){
        x += dx * Game.DELTA;
        y += dy * Game.DELTA;
        dy -= 500f * Game.DELTA;

        rot += rotSpeed * Game.DELTA;

        // Friction is applied once per grounded tick, not per second: each such tick keeps 85% of
        // dx and 90% of the spin.
        if(y < 380){
            rotSpeed *= 0.9;
            dx *= 0.85;
            // Only hard landings, with dy below -300, shake the camera and throw 20 sand grains.
            // Preview mode skips the sounds.
            if(dy < -300){
                g.shake(0.3f,6f,250);
                Random r = new Random();
                for(int i = 0; i < 20; i++)
                    g.parts.parts.add(new Sand((int)x + r.nextInt(64),400,0.0,-20.0));

                if(!g.inPreviewMode){
                    Sounds.ground.play(Sounds.SFX * 0.5f);
                    Sounds.rock.play(Sounds.SFX * 0.2f);
                }

            }
            dy = 0;
            y = 380;
            if(Math.abs(dx) < 0.1){
                dx = 0;
                rotSpeed = 0;
            }else if(Math.abs(dx) > 50){
                Random r = new Random();
                if(r.nextInt(5) == 0){
                    g.parts.parts.add(new Sand((int)x + r.nextInt(64),400,-dx * 0.01f,-20.0));
                }
            }
        }

        if(x < 0){
            dx = Math.abs(dx);
            rotSpeed = -rotSpeed;
        }else if(x > 2496){
            dx = -Math.abs(dx);
            rotSpeed = -rotSpeed;
        }
    }

    @Override
    public void hitByPlayer(Game g) {
        // Only a boulder with dy exactly 0, as the ground clamp leaves it, can be launched. The
        // player's speed is scaled by 1.2 horizontally and by 1.1 vertically.
        if(g.player.dy > 0 && dy == 0 && g.player.fall){
            double dir = Math.toRadians(g.player.direction);
            dy = (float)Math.sin(dir) * g.player.speed * 1.1f;
            dx = (float)Math.cos(dir) * g.player.speed * 1.2f;

            Random r = new Random();
            double p = r.nextDouble() * 20d;

            if(r.nextBoolean()){
                dx += p;
            }else dx -= p;

            // Spin is 50 to 89 per second. It is negated when the point 32 right of the player's x
            // lies left of the boulder's centre.
            rotSpeed = r.nextInt(40) + 50;
            if(g.player.x + 32 < x + w/2){
                rotSpeed = -rotSpeed;
            }
            if(new Random().nextInt(5) == 0){
                DeltaHandler.requestSlowmotion();
            }
            Sounds.rock.play(Sounds.SFX);
        }
    }

    public boolean isDeadly(){
        // Example: dy -250 is deadly in the air. dx 150 with dy 0.5 is deadly, since (int)0.5 is
        // 0. dx 80 on the ground is not deadly.
        return dy < -200 || (Math.abs(dx) > 100 && (int)dy == 0);
    }

    @Override
    public void render(SpriteBatch g) {
        Sprite s = Art.boulder;
        if(type == 1){
            s = Art.boulder2;
        }
        s.setPosition(x, y);
        s.setRotation(rot);
        s.draw(g, 1f);
    }

}
