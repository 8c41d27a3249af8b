/*
 * Moves a lobbed bomb under gravity each tick. Once it drops below 384 it is removed, and it
 * leaves an explosion effect, a sound and, only when addScore is set, an ExplosionEntity in the
 * mobs list.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Explosion;

/**
 * Falling bomb that explodes when it reaches the ground.
 */

public class Bomb extends Entity {

    float dy;
    boolean addScore = false;

    float dx;

    public Bomb(boolean addScore, float x, float y, float dx){
        this.x = x;
        this.y = y;
        this.dx = dx;
        this.addScore = addScore;
    }

    @Override
    public void tick(Game g) {
        // dy starts at 0, so the bomb leaves level and curves down at 300 per second squared while
        // dx stays constant.
        dy  = dy - 300f * Game.DELTA;
        x += dx * Game.DELTA;
        y += dy * Game.DELTA;

        if(y < 384){
            remove = true;

            g.parts.parts.add(new Explosion((int)x - 24,390));
            if(addScore)
                g.mobs.other.add(new ExplosionEntity((int)x - 24,390f));
            Sounds.explosion.play(Sounds.SFX);

        }


    }

    @Override
    public void render(SpriteBatch g) {
        Sprite s = Art.bomb;
        s.setPosition(x,y);
        // The sprite is shared, so its rotation is set on every draw to point along the current
        // velocity.
        float rot = (float)Math.toDegrees(Math.atan2(dy,dx));

        s.setRotation(rot);

        s.draw(g);

    }
}
