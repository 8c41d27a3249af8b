/*
 * Projectile that flies toward a target point at a constant 500 per second. It despawns on leaving
 * the play area. When it hits the player it is removed and deals BULLET or LASERBULLET damage.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Health;

public class Bullet extends Entity {


    float dir = 0;
    float speed = 500;
    float dx;
    float dy;
    boolean laser = false;

    public Bullet(float x, float y, float tx, float ty) {
        this.x = x;
        this.y = y;
        // dx and dy form a unit vector toward the target. For example, a target straight above
        // gives dir pi/2, dx 0 and dy 1. dir stays in radians for the sprite rotation.
        dir = (float) Math.atan2(ty - y, tx - x);
        this.dx = (float) Math.cos(dir);
        this.dy = (float) Math.sin(dir);
    }

    public Bullet(float x, float y, float tx, float ty, boolean isLaser) {
        this.x = x;
        this.y = y;
        dir = (float) Math.atan2(ty - y, tx - x);
        this.dx = (float) Math.cos(dir);
        this.dy = (float) Math.sin(dir);
        laser = isLaser;
    }

    @Override
    public void hitByPlayer(Game g) {
        remove = true;
        if (!laser) {
            Health.damage(Health.BULLET);
        } else Health.damage(Health.LASERBULLET);
    }

    @Override
    public void tick(Game g) {
        x += dx * speed * Game.DELTA;
        y += dy * speed * Game.DELTA;

        // Removed below the ground line at 400, when more than 360 above the camera centre, or
        // when outside x 0 to 2560.
        if (y < 400) remove = true;
        else if (y > g.camera.position.y + 360) remove = true;

        if (x < 0) {
            remove = true;
        } else if (x > 2560) remove = true;
    }

    @Override
    public void render(SpriteBatch g) {
        Sprite spr = Art.bullet;
        if (laser) spr = Art.laserbullet;
        spr.setPosition(x, y);
        spr.setRotation((int) Math.toDegrees(dir));
        spr.draw(g);
    }


}
