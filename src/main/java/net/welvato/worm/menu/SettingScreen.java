/*
 * Settings menu usable from the main menu or embedded in `PauseMenu` (`inGame`). Each option label
 * mirrors the state it controls and is rewritten whenever that changes. Held LEFT or RIGHT steps
 * the volumes by 0.1, toggles the golden worm (only if `hasDonated`, otherwise it flashes a
 * warning) and cycles `SLOWMOTION` through 0 to 3, with timers pacing repeats. "Delete data" arms
 * a 5.5 countdown that a second press cancels; on expiry, progress, stats and upgrades are
 * replaced. Back saves progress and either returns to `MainMenu` or clears `inGame` so the pause
 * menu takes over again.
 */
package net.welvato.worm.menu;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import net.welvato.worm.Game;
import net.welvato.worm.GameProgress;
import net.welvato.worm.InputRadar;
import net.welvato.worm.Sounds;
import net.welvato.worm.Stats;
import net.welvato.worm.Text;
import net.welvato.worm.UpgradeProgress;

public class SettingScreen extends Menu {
    public SettingScreen(){
        // Volumes are shown as the level times 10, truncated, so 0.7 displays as 7.
        options = new String[]{
                "How to play",
                "Sfx volume: "+((int)(Sounds.SFX*10)),
                "Music volume: "+((int)(Sounds.MUSIC*10)),
                "Golden worm: OFF",
                "Slowmotion: Often",
                "Delete data",
                "Back                                "
        };
        if(Game.progress.golden)
            options[3] = "Golden worm: ON";

        // `SLOWMOTION` labels: 0 is Often, 1 Sometimes, 2 Rare, 3 None. The same mapping is
        // repeated wherever the value changes.
        if(Game.progress.SLOWMOTION == 0)
            options[4] = "Slowmotion: Often";
        else if(Game.progress.SLOWMOTION == 1)
            options[4] = "Slowmotion: Sometimes";
        else if(Game.progress.SLOWMOTION == 2)
            options[4] = "Slowmotion: Rare";
        else if(Game.progress.SLOWMOTION == 3)
            options[4] = "Slowmotion: None";
        title = "Settings";
        subtitle = "change volumes to your liking";
        subtitleX = 20;
        backR=1f;
        backG=1f;
        backB=1f;
        forceWidth = 670;
    }

    /**
     * Set only when opened in game. Like `PauseMenu`, this screen then forwards `tick` and
     * `render` to it.
     */
    HowToPlay htp;

    @Override
    public void tick() {
        if(htp != null){
            // `HowToPlay` clears its `inGame` flag to hand control back; `reset` replays this
            // menu's open animation.
            if(!htp.inGame){
                htp=null;
                reset();
            }else {
                htp.tick();
            }
        }else {
            super.tick();

            // The label shows rounded seconds: 5.5 displays "(6) Cancel", and 2.4 becomes 2.9 and
            // truncates to "(2) Cancel".
            if (deleteTimer > 0) {
                deleteTimer-=Game.DELTA;
                options[5] = "("+(int)(deleteTimer+0.5f)+") Cancel";
                if(deleteTimer <= 0) {
                    // `hasDonated` always survives the wipe. `played` survives only when the game
                    // is unpurchased, so deleting data cannot restore demo plays in `ModeMenu`.
                    boolean donated = Game.progress.hasDonated;
                    int plays = Game.progress.played;
                    Game.progress = new GameProgress();
                    Game.progress.hasDonated = donated;
                    if(!Game.gamePurchased) {
                        Game.progress.played = plays;
                    }
                    Game.progress.save();

                    Game.stats = new Stats();
                    Game.stats.save();

                    Game.upgrades = new UpgradeProgress();
                    Game.upgrades.save();
                    options[5] = "Data was deleted!";
                }
            }
            // `warning` is the alpha of the donate message, fading from 1 to 0. The clamp stops it
            // going negative.
            if (warning > 0) {
                warning -= Game.DELTA;
            }
            if (warning < 0) {
                warning = 0;
            }
            // LEFT is not written back to RECEIVED here, so it can stay PUSHED over several ticks.
            // `lTimer` paces repeats (0.15 for volumes, 0.3 for toggles), and letting go zeroes it
            // so the next press acts at once.
            if (InputRadar.LEFT == InputRadar.PUSHED) {
                if(lTimer <= 0) {
                    if (sel == 1) {
                        Sounds.SFX -= 0.1f;
                        // Clamped to 0 to 1. For example, 0.05 minus 0.1 gives 0.
                        if (Sounds.SFX < 0f) {
                            Sounds.SFX = 0f;
                        }
                        options[1] = "Sfx volume: " + (int) (Sounds.SFX * 10f);
                        lTimer = 0.15f;
                        Sounds.select.play(Sounds.SFX);
                    } else if (sel == 2) {
                        Sounds.MUSIC -= 0.1f;
                        if (Sounds.MUSIC < 0f) {
                            Sounds.MUSIC = 0f;
                        }
                        options[2] = "Music volume: " + (int) (Sounds.MUSIC * 10f);
                        lTimer = 0.15f;
                        Sounds.select.play(Sounds.SFX);
                    } else if (sel == 3) {
                        if (Game.progress.hasDonated) {
                            if (Game.progress.golden) {
                                Game.progress.golden = false;
                                options[3] = "Golden worm: OFF";
                            } else {
                                Game.progress.golden = true;
                                options[3] = "Golden worm: ON";
                            }
                        } else {
                            warning = 1;
                        }
                        lTimer = 0.3f;
                        Sounds.select.play(Sounds.SFX);
                    }else if(sel == 4){
                        // LEFT cycles backwards with wrap, 0 going to 3; RIGHT and SPACE cycle
                        // forwards, 3 going to 0.
                        Game.progress.SLOWMOTION-=1;
                        if(Game.progress.SLOWMOTION < 0){
                            Game.progress.SLOWMOTION = 3;
                        }
                        if(Game.progress.SLOWMOTION == 0)
                            options[4] = "Slowmotion: Often";
                        else if(Game.progress.SLOWMOTION == 1)
                            options[4] = "Slowmotion: Sometimes";
                        else if(Game.progress.SLOWMOTION == 2)
                            options[4] = "Slowmotion: Rare";
                        else if(Game.progress.SLOWMOTION == 3)
                            options[4] = "Slowmotion: None";
                        lTimer = 0.3f;
                        Sounds.select.play(Sounds.SFX);
                    }
                }else{
                    // The repeat delay counts down only while the key remains pushed.
                    lTimer -= Game.DELTA;
                }
            }else{
                lTimer = 0f;
            }
            if (InputRadar.RIGHT == InputRadar.PUSHED) {
                // Mirrors the LEFT handling with its own `rTimer`, so both directions pace
                // independently.
                if(rTimer <= 0) {
                    if (sel == 1) {
                        Sounds.SFX += 0.1f;
                        if (Sounds.SFX > 1f) {
                            Sounds.SFX = 1f;
                        }
                        options[1] = "Sfx volume: " + (int) (Sounds.SFX * 10f);
                        rTimer = 0.15f;
                        Sounds.select.play(Sounds.SFX);
                    } else if (sel == 2) {
                        Sounds.MUSIC += 0.1f;
                        if (Sounds.MUSIC > 1f) {
                            Sounds.MUSIC = 1f;
                        }
                        options[2] = "Music volume: " + (int) (Sounds.MUSIC * 10f);
                        rTimer = 0.15f;
                        Sounds.select.play(Sounds.SFX);
                    } else if (sel == 3) {
                        if (Game.progress.hasDonated) {
                            if (Game.progress.golden) {
                                Game.progress.golden = false;
                                options[3] = "Golden worm: OFF";
                            } else {
                                Game.progress.golden = true;
                                options[3] = "Golden worm: ON";
                            }
                        } else {
                            warning = 1;
                        }
                        rTimer = 0.3f;
                        Sounds.select.play(Sounds.SFX);
                    }else if(sel == 4){
                        Game.progress.SLOWMOTION+=1;
                        if(Game.progress.SLOWMOTION > 3){
                            Game.progress.SLOWMOTION = 0;
                        }
                        if(Game.progress.SLOWMOTION == 0)
                            options[4] = "Slowmotion: Often";
                        else if(Game.progress.SLOWMOTION == 1)
                            options[4] = "Slowmotion: Sometimes";
                        else if(Game.progress.SLOWMOTION == 2)
                            options[4] = "Slowmotion: Rare";
                        else if(Game.progress.SLOWMOTION == 3)
                            options[4] = "Slowmotion: None";
                        rTimer = 0.3f;
                        Sounds.select.play(Sounds.SFX);
                    }
                }else{
                    rTimer -= Game.DELTA;
                }
            }else{
                rTimer = 0f;
            }
        }
    }

    float rTimer = 0, lTimer = 0;
    float deleteTimer = 0;

    /**
     * True while embedded in `PauseMenu`. It is cleared by Back as the signal to return there.
     */
    public boolean inGame = false;
    @Override
    public void action(int sel){
        if(sel == 0){
            HowToPlay pl = new HowToPlay();
            pl.inGame = inGame;

            // From the main menu the help screen replaces this one. In game, it is nested and
            // driven through this screen's `tick` and `render`.
            if(!inGame)
                change(pl);
            else
                htp = pl;
            Sounds.click.play(Sounds.SFX);
        }

        // SPACE on the golden worm or slowmotion rows acts like RIGHT.
        if(sel == 3) {
            if (Game.progress.hasDonated) {
                if (Game.progress.golden) {
                    Game.progress.golden = false;
                    options[3] = "Golden worm: OFF";
                } else {
                    Game.progress.golden = true;
                    options[3] = "Golden worm: ON";
                }
            } else {
                warning = 1;
            }
            Sounds.select.play(Sounds.SFX);
        }

        if(sel == 4){
            Game.progress.SLOWMOTION+=1;
            if(Game.progress.SLOWMOTION > 3){
                Game.progress.SLOWMOTION = 0;
            }
            if(Game.progress.SLOWMOTION == 0)
                options[4] = "Slowmotion: Often";
            else if(Game.progress.SLOWMOTION == 1)
                options[4] = "Slowmotion: Sometimes";
            else if(Game.progress.SLOWMOTION == 2)
                options[4] = "Slowmotion: Rare";
            else if(Game.progress.SLOWMOTION == 3)
                options[4] = "Slowmotion: None";
            Sounds.select.play(Sounds.SFX);
        }

        if(sel == 5){
            // A zero `deleteTimer` means idle, so this press arms the countdown; any other value
            // cancels and restores the label.
            if(deleteTimer == 0) {
                deleteTimer = 5.5f;
                options[5] = "(easter egg)";
            }else {
                deleteTimer = 0;
                options[5] = "Delete data";
            }
            Sounds.select.play(Sounds.SFX);
        }

        if(sel == 6){
            // Only `Game.progress` is saved here; the volumes set above are not written by this
            // code.
            Game.progress.save();

            if(!inGame) {
                MainMenu m = new MainMenu();
                // Returns to the main menu with its index 3 preselected.
                m.sel = 3;
                change(m);
            }else{
                inGame=false;
            }
            Sounds.click.play(Sounds.SFX);
        }
    }

    @Override
    public void backAction() {
        // Back behaves like picking the "Back" row, index 6.
        action(6);
    }

    float warning = 0;

    @Override
    public void render(SpriteBatch batch) {
        if(htp == null) {
            super.render(batch);

            if(warning != 0){
                // `warning` is used directly as alpha, so the message fades from opaque to gone.
                Text.font24.setColor(1f, 1f, 1f, warning);
                Text.font24.draw(batch, "Donate to unlock gold.", 300, 190);
            }
        }else{
            htp.render(batch);
        }
    }
}
