/*
 * Ground alien that walks in from an edge, stops to fire Bullets at a falling player, and dashes
 * away when the player gets close. Each tick first makes one move: walk at dx, stand and shoot, or
 * flee at four times dx. It then updates the shooting and flee states that decide the next tick's
 * move, and steps the animation. Player hits and explosions both remove it for getScore points.
 */
package net.welvato.worm.gameplay;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.Score;
import net.welvato.worm.Sounds;
import net.welvato.worm.gameplay.particles.Blood;

public class AlienShooter extends Man {

    boolean shooting = false;
    float shootTimer = 0f;
    float shootTargetTimer = 0.4f;
    float flee = 0;
    int dex = 0;
    float dexTimer = 0;

    float dx;
    float startDx;

    Sound sound;


    /**
     * Speed is 25 to 44 per second, signed toward the far edge.
     */
    public AlienShooter(){
        Random r = new Random();
        if(r.nextBoolean()){
            x = -32;
            dx = r.nextInt(20) + 25;
        }else{
            x = 2560f;
            dx = -25 - r.nextInt(20);
        }
        y = 400;
        startDx = dx;
        sound = Sounds.shoot;
        w = 16;
        h = 16;
        survivesLaser = true;
    }


    @Override
    public void tick(Game g) {
        if(shooting == false && !(flee > 0)) {
            x += dx * Game.DELTA;
        }
        else if(!(flee > 0)){
            shootTimer += Game.DELTA;
            // Fires every 0.4 s at the player's position offset by 32 on both axes. The timer
            // resets whenever the player stops falling or leaves the 600 range.
            if(shootTimer >= shootTargetTimer){
                shootTimer = 0;
                g.mobs.other.add(new Bullet(x, y, g.player.x + 32, g.player.y + 32));
                sound.play(Sounds.SFX * 0.2f);
            }
        }else{
            x += dx * 4f * Game.DELTA;
        }

        if(g.player.fall && Math.abs(g.player.x - x) < 600){
            // It starts shooting only when facing the player, but once shooting it keeps on while
            // the falling player stays within 600.
            if((dx > 0 && g.player.x > x) || (dx < 0 && g.player.x < x) || g.player.x == x || shooting){
                shooting = true;
            }
        }else{
            shooting = false;
            shootTimer = 0;
        }

        if(shooting && Math.abs(g.player.x - x) < 30 && Math.abs(g.player.y - y) < 70 && g.player.fall){
            shooting = false;
            // The heading is chosen only when not already fleeing, so another close pass refreshes
            // the 0.5 s but keeps the same direction.
            if(flee == 0){
                if(g.player.x > x){
                    dx = -Math.abs(dx);
                }else
                    dx = Math.abs(dx);
            }
            flee = 0.5f;
        }

        if(flee > 0){
            flee -= Game.DELTA;
            if(flee < 0){
                flee = 0;
                dx = startDx;
            }
        }

        int times = 1;
        // Shooting holds frame 0, and fleeing doubles the rate to one swap every 0.1 s.
        if(shooting) {
            times = 0;
            dex = 0;
        }else if(flee > 0) times = 2;

        dexTimer += Game.DELTA * times;
        if(dexTimer > 0.2f){
            dexTimer = 0;
            dex++;
            if(dex == 2) dex = 0;
        }

    }

    @Override
    public void hitByPlayer(Game g) {
        remove = true;
        for(int i = 0; i < 20; i++){
            g.parts.parts.add(new Blood((int)x + 8,(int)y + 8));
        }
        Score.add(x,y, getScore());
        g.player.eat(this);
        Game.stats.ALIENSHOOT++;
    }

    @Override
    public void explode(Game g) {
        remove = true;
        for(int i = 0; i < 20; i++){
            g.parts.parts.add(new Blood((int)x + 8,(int)y + 8));
        }
        Sounds.splat.play(Sounds.SFX * 1.5f);
        Score.add(x,y, getScore());
        Game.stats.ALIENSHOOT++;
    }

    /**
     * Both kill paths read the points from here.
     */
    public int getScore(){
        return 10;
    }

    @Override
    public void render(SpriteBatch g) {
        Sprite s;
        if(dex == 0){
            s = Art.alienshoot;
        }else{
            s = Art.alienshootJump;
        }
        s.setPosition(x,y+dex);
        s.flip(dx > 0, false);
        s.draw(g);
        s.flip(dx > 0, false);
    }


}
