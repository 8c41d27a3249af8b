/*
 * Base class for the vertical menus in this package: subclasses fill `options`, `title` and
 * `subtitle`, and override `action` and `backAction`. Each `tick` advances two fade timers and
 * turns pushed UP, DOWN, SPACE and BACK into selection moves or hook calls. `render` then sizes a
 * translucent panel to the widest text, animates it open with `timer`, and draws the title,
 * subtitle and options faded by `textTimer`. The highlighted row follows `sel`, which always wraps
 * within `options`.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Art;
import net.welvato.worm.Game;
import net.welvato.worm.InputRadar;
import net.welvato.worm.Screen;
import net.welvato.worm.Sounds;
import net.welvato.worm.Text;

public class Menu extends Screen {
    /*
        Menu stuff
     */
    public String title = "Title", subtitle = null, options[];
    /**
     * `sel` indexes `options`; a `forceWidth` of -1 means the panel width is measured from the
     * text instead of fixed.
     */
    public int subtitleX = 10, sel = 0, forceWidth = -1;
    /**
     * `timer` opens the panel and reaches 1 once DELTA has summed to 0.2. `textTimer` only starts
     * after `timer` passes 0.5 and reaches 1 after another 0.5 of DELTA.
     */
    float timer = 0f, textTimer = 0f;

    /**
     * Hooks called from `tick` when SPACE or BACK is pushed. By default they do nothing.
     */
    public void action(int sel){}
    public void backAction(){}

    /**
     * Restarts the open and fade animation, for example when an embedded sub-screen hands control
     * back.
     */
    public void reset() {
        timer = 0f;
        textTimer = 0f;
    }

    @Override
    public void tick() {
        if(timer < 1f){
            timer+=Game.DELTA*5f;
            if(timer > 1f){
                timer = 1f;
            }
        }

        // Text starts fading in only once the panel is half open.
        if(timer > 0.5f){
            textTimer+=Game.DELTA*2f;
            if(textTimer > 1f)
                textTimer = 1f;
        }

        // Only PUSHED is acted on. Writing RECEIVED back marks the press as handled, so one press
        // moves the selection one step.
        if(InputRadar.DOWN == InputRadar.PUSHED){
            InputRadar.DOWN = InputRadar.RECEIVED;

            sel++;
            // Wraps around: with 5 options, DOWN on index 4 goes to 0, and UP on 0 goes to 4.
            if(sel > options.length-1){
                sel = 0;
            }

            Sounds.select.play(Sounds.SFX);
        }
        if(InputRadar.UP == InputRadar.PUSHED){
            InputRadar.UP = InputRadar.RECEIVED;

            sel--;
            if(sel < 0){
                sel = options.length-1;
            }

            Sounds.select.play(Sounds.SFX);
        }
        if(InputRadar.SPACE == InputRadar.PUSHED ){
            InputRadar.SPACE = InputRadar.RECEIVED;
            action(sel);
        }
        if(InputRadar.BACK == InputRadar.PUSHED){
            InputRadar.BACK = InputRadar.RECEIVED;
            backAction();
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        Sprite spr = Art.black;

        //SETUP menu
        int w = (int)new GlyphLayout(Text.font64, title).width+80;
        // An option wider than the current width resets `w` to its own width plus 60. For example,
        // a 300-wide title gives 380, and a 400-wide option then gives 460.
        for(int i = 0; i < options.length; i++){
            int optWidth=(int)new GlyphLayout(Text.font48, options[i]).width;

            if(optWidth > w){
                w = optWidth+60;
            }
        }
        if(forceWidth != -1){
            w=forceWidth;
        }

        //Draw background
        spr.setPosition(((w/2)*(1f-timer))+130, 0);
        spr.setSize((w*timer)+10, 720);
        spr.draw(batch, 0.4f);

        //SETUP text
        Text.font24.setColor(1, 1, 1, textTimer*0.5f);
        Text.font48.setColor(1, 1, 1, textTimer*0.5f);
        Text.font64.setColor(1, 1, 1, textTimer*0.5f);

        //Draw text
        int sy = (options.length*48) + 90+60;
        for(int i = 0; i < options.length; i++){
            String s = options[i];

            int offset = 0;
            if(sel == i){
                offset = 40;
            }

            //draw options
            Text.font48.draw(batch, s, offset + 150, sy - i*48);

            //draw slider
            if(sel == i){
                // The highlight bar reuses the panel's x and width, so it opens with it. It sits
                // 45 below the row's baseline so that it lies behind the 48-pixel text.
                spr = Art.white;
                spr.setSize((w*timer)+10, 50);
                spr.setPosition(((w/2)*(1f-timer))+130, sy - i*48 - 45 );
                spr.draw(batch, 0.3f);
            }
        }
        //draw title
        Text.font64.draw(batch, title, 150, 620 );

        //draw subtitle
        if(subtitle != null){
            Text.font24.draw(batch, subtitle, subtitleX + 150, 570 );
        }
    }

}
