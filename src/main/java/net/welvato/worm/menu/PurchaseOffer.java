/*
 * One-off purchase prompt shown with the `Game` that just ended. "Purchase" asks `Launch.platform`
 * for the purchase and relabels the option "Please wait...". "No thanks", or back, moves on to
 * `GameOver` for the same game.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Game;
import net.welvato.worm.Launch;
import net.welvato.worm.MusicController;
import net.welvato.worm.Text;

public class PurchaseOffer extends Menu {
    /**
     * Kept only so it can be handed to `GameOver`.
     */
    Game game;

    public PurchaseOffer(Game parentGame){
        game = parentGame;
        options = new String[]{
                "Purchase",
                "No thanks"
        };
        title = "Purchase now?";
        subtitle = "";
        subtitleX = 20;
        backR=1f;
        backG=1f;
        backB=1f;
        forceWidth = 700;
        MusicController.setMode(MusicController.menu);
    }

    @Override
    public void tick() {
        super.tick();
    }

    @Override
    public void action(int sel) {
        if(sel == 0) {
            // The changed label doubles as an in-flight marker, so repeated presses send only one
            // request.
            if(!options[0].equals("Please wait...")) {

                Launch.platform.requestPurchase("hellworm_cheap");

                options[0]="Please wait...";
            }
        }
        if(sel == 1){
            change(new GameOver(game));
        }
    }

    @Override
    public void backAction() {
        action(1);
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);
        Text.font24.setColor(1,1,1,0.5f*textTimer);

        Text.font24.draw(batch, "This is a single time offer.", 180, 500);

        // The price is drawn separately in the larger font at x 530, after the padded line.
        Text.font24.draw(batch, "Buy the game now for only                        ", 200, 450);
        Text.font48.draw(batch, "0.99$", 530, 460);

        Text.font24.draw(batch, "This offer will not appear again.", 180, 350);

        Text.font24.draw(batch, "", 200, 370);
    }
}
