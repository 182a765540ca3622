/*
 * Runs the main menu and level picker as a state machine held in the submenu field. Each frame,
 * render() draws one stage and moves on when a fade or menu animation reports it has finished, or
 * when a tap lands on a button. show() resets the machine to stage -1 and works out the opening
 * page and the locked levels from the rundy flags. drawSelect() paints the level grid and switches
 * to stage 5 when a level is picked, after which render() passes the index to the game screen.
 * conversion() separately rebuilds a binary level file from a tile map.
 */
package com.bridanex.acpuzzle.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.XmlReader;
import com.bridanex.acpuzzle.SGame;
import com.bridanex.add.Bfonts;
import com.bridanex.add.Collision;
import com.bridanex.helper.AudioModule;

public class MenuScreen extends ExtendScreen implements Screen {
    public Sprite ms1, ms2, sf1, sf2, levsel, levok;
    public Sprite lefta, righta, lock;
    public Texture background, background2;
    int levelo;
    int levelp;
    /**
     * index, subIndex and levelIndex are loop counters shared by conversion(), drawSelect() and
     * show(). submenu is the current stage of render(), and levelPage is the grid page shown, 0 to
     * 2.
     */
    int submenu, opcja, index, temp, subIndex, levelIndex, levelPage;
    /**
     * Zero-based index of the picked level, passed to gameScreen.Init.
     */
    int levelSelect = 0;
    /**
     * mso tracks whether the main music is on and is switched by the icon at 250, 446; sfo is
     * switched by the icon at 290, 446.
     */
    public boolean mso, sfo;
    public Sprite levelBlock1, levelBlock2, levelBlock3;
    /**
     * One flag per level, 60 in all, indexed from 0. A true rundy entry draws the levok mark and
     * keeps the level unlocked, and locked is recomputed from rundy in show().
     */
    public boolean rundy[] = new boolean[60];
    public boolean locked[] = new boolean[60];

    public MenuScreen(final SGame game) {
        this.game = game;
    }

    //generowanie acpuzzle.bin z level.tmx
    void conversion() {
        // Reads the tile map, puts each level's tiles into a 6 x 6 grid, and writes one byte per
        // tile, 36 bytes per level in sequence, to acpuzzle.bin in local storage, replacing any
        // earlier file.
        XmlReader xml = new XmlReader();
        int tile[][][] = new int[6][6][60];
        byte boardS[] = new byte[6 * 6 * 60];

        try {
            XmlReader.Element map = xml.parse(Gdx.files.internal("level.tmx"));

            for (levelIndex = 0; levelIndex < 60; levelIndex++)
                for (index = 0; index < 6; index++)
                    for (subIndex = 0; subIndex < 6; subIndex++) {
                        // Child levelIndex + 1 is read, so the map's first child is skipped.
                        // Inside it, the first child holds the 36 tiles in row order, so tile
                        // subIndex + index * 6 is column subIndex of row index; level 2, row 1,
                        // column 3 reads tile 9.
                        XmlReader.Element layer = map.getChild(levelIndex + 1);
                        layer = layer.getChild(0);
                        layer = layer.getChild(subIndex + index * 6);
                        tile[subIndex][index][levelIndex] = layer.getInt("gid");
                    }
        } catch (Exception e) {
            // A parse failure is only logged, levels not yet read keep their initial zeros, and
            // the file is still written.
            System.err.println(e + " Error in parse xml file");
        }

        for (levelIndex = 0; levelIndex < 60; levelIndex++)
            for (subIndex = 0; subIndex < 6; subIndex++)
                for (index = 0; index < 6; index++)
                    boardS[index + subIndex * 6 + levelIndex * 6 * 6] = (byte) tile[index][subIndex][levelIndex];

        FileHandle file = Gdx.files.local("acpuzzle.bin");
        file.writeBytes(boardS, false);
    }

    /**
     * Draws a 4 x 5 level grid for the current page; 20 per page over pages 0 to 2 covers all 60
     * levels. With selectable false the grid only displays, as while a chosen level fades out.
     */
    void drawSelect(boolean selectable) {
        spriteBatch.setColor(1f, 1f, 1f, alpha);
        spriteBatch.draw(background2, 0, 0, 320, 480);

        Bfonts.setScale(0.4f);
        Bfonts.setColor(1f, 1f, 0.2f, 0.9f);
        Bfonts.render(spriteBatch, "CHOOSE LEVEL", 0, 425, 320, "CENTER");

        Bfonts.setScale(0.4f);
        Bfonts.setColor(0.7f, 0.2f, 0.3f, 0.9f);


        // The arrows change levelPage within the frame, so the grid below already shows the new
        // page. The left arrow is hidden on page 0 and the right one on page 2, which keeps the
        // page within 0 to 2.
        if (levelPage > 0) {
            lefta.setPosition(80, 15);
            lefta.draw(spriteBatch);
            if (Collision.boxS(lefta, x, y) && touch) {
                AudioModule.playSFX(0);
                levelPage--;
            }
        }

        if (levelPage < 2) {
            righta.setPosition(180, 15);
            righta.draw(spriteBatch);
            if (Collision.boxS(righta, x, y) && touch) {
                AudioModule.playSFX(0);
                levelPage++;
            }
        }

        // index is the column (0 to 3) and subIndex the row (0 to 4) counted from the top. The
        // cell's level is index + subIndex * 4 + levelPage * 20 and its label is one more; page 1,
        // column 2, row 3 gives level 34, shown as 35.
        for (index = 0; index < 4; index++)
            for (subIndex = 0; subIndex < 5; subIndex++) {
                // The single levsel sprite is moved to each cell before drawing, so the hit test
                // below checks that cell's box.
                levsel.setPosition(index * 60 + 45, 330 - subIndex * 60);
                levsel.draw(spriteBatch);
                Bfonts.render(spriteBatch, (index + 1 + subIndex * 4 + levelPage * 20) + "", index * 60 + 45, 366 - subIndex * 60, 50, "CENTER");
                if (locked[index + subIndex * 4 + levelPage * 20]) {
                    lock.setPosition(index * 60 + 55, 336 - subIndex * 60);
                    lock.draw(spriteBatch);
                }
                if (rundy[index + subIndex * 4 + levelPage * 20]) {
                    levok.setPosition(index * 60 + 72, 327 - subIndex * 60);
                    levok.draw(spriteBatch);
                }

                // Locked cells ignore taps. A pick stores the level, moves render() to stage 5 and
                // starts the closing fade, while the loop finishes drawing the rest of the grid.
                if (selectable && !locked[index + subIndex * 4 + levelPage * 20]) {
                    if (Collision.boxS(levsel, x, y) && touch) {
                        AudioModule.playSFX(0);
                        levelSelect = index + subIndex * 4 + levelPage * 20;
                        submenu = 5;
                        game.fadeAnim.Init(160f, 240f, spriteBatch, "oshade");
                    }
                }
            }

    }

    @Override
    public void render(float delta) {
        sleep(40);
        starting(delta);
        spriteBatch.begin();

        // Stages: -1 fades in at double speed, 0 plays the intro animation, 1 loops it and waits
        // for a tap on bplay, 2 plays the out animation, 3 runs a fade, 4 shows the live grid, and
        // 5 shows the frozen grid until the fade ends.
        if (submenu == -1) {
            spriteBatch.setColor(1f, 1f, 1f, alpha);
            spriteBatch.draw(background, 0, 0, 320, 480);
            if (game.fadeAnim.Render(2 * delta))
                submenu = 0;

        } else if (submenu == 0) {
            spriteBatch.setColor(1f, 1f, 1f, alpha);
            spriteBatch.draw(background, 0, 0, 320, 480);
            // The in animation set by initAnim() runs once, and when render reports it has
            // finished, the loop animation starts from time zero.
            if (game.animMenu.render(delta, false)) {
                submenu = 1;
                game.animMenu.setAnimation("loop");
                game.animMenu.setTime(0);
            }

        } else if (submenu == 1) {
            spriteBatch.setColor(1f, 1f, 1f, alpha);
            spriteBatch.draw(background, 0, 0, 320, 480);
            game.animMenu.render(delta, true);

            if (game.animMenu.checkIn("bplay", x, y)) {
                if (touch) {
                    AudioModule.playSFX(0);
                    game.animMenu.setAnimation("out");
                    game.animMenu.setTime(0);
                    submenu = 2;
                    // Ads are hidden once play is tapped; show() and reklamka() turn them back on.
                    game.actionResolver.showAds(false);
                }
            }
        } else if (submenu == 2) {
            spriteBatch.setColor(1f, 1f, 1f, alpha);
            spriteBatch.draw(background, 0, 0, 320, 480);
            if (game.animMenu.render(delta, false)) {
                submenu = 3;
                game.fadeAnim.Init(160f, 240f, spriteBatch, "oshade");
            }

        } else if (submenu == 3) {
            spriteBatch.setColor(1f, 1f, 1f, alpha);
            spriteBatch.draw(background, 0, 0, 320, 480);
            if (game.fadeAnim.Render(delta)) {
                // When the first fade ends, a second fade starts as the grid appears in stage 4.
                game.fadeAnim.Init(160f, 240f, spriteBatch, "ikwadrat2");
                submenu = 4;
            }

        } else if (submenu == 4) {
            drawSelect(true);
            game.fadeAnim.Render(delta);

        } else if (submenu == 5) {//wybrano poziom
            drawSelect(false);
            if (game.fadeAnim.Render(delta)) {
                // Once the fade reports completion, the zero-based level index goes to the game
                // screen.
                game.gameScreen.Init(levelSelect);
            }
        }

        // The sound icons are drawn over every stage and react to taps in any of them.
        if (sfo) {
            sf1.setPosition(290, 446);
            sf1.draw(spriteBatch);
            if (touch && Collision.boxS(sf1, x, y))
                sfo = false;
        } else {
            sf2.setPosition(290, 446);
            sf2.draw(spriteBatch);
            if (touch && Collision.boxS(sf2, x, y))
                sfo = true;
        }


        if (mso) {
            ms1.setPosition(250, 446);
            ms1.draw(spriteBatch);
            if (touch && Collision.boxS(ms1, x, y)) {
                mso = false;
                // Tapping the music icon pauses or restarts the main music along with flipping the
                // flag.
                AudioModule.pauseMmain();
            }
        } else {//off
            ms2.setPosition(250, 446);
            ms2.draw(spriteBatch);
            if (touch && Collision.boxS(ms2, x, y)) {
                mso = true;
                AudioModule.playMmain();
            }
        }


        spriteBatch.end();
        fadeIn(delta);

        //wyjscie z delayem
        if (delay > 0f) {
            // delay counts down only while a back, menu or home key stays held, and it drops to
            // zero once all are released. A held key that has just stepped back therefore waits
            // one second before acting again instead of acting on the next frame.
            delay -= delta;
            if (delay < 0f) delay = 0f;
        }
        if (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME)) {
            if (delay == 0) {
                // Back exits the app from stages 0 and 1 and returns stages 2 to 4 to the stage -1
                // fade; stages -1 and 5 ignore it.
                if (submenu == 0) {
                    Gdx.app.exit();
                } else if (submenu == 1) {
                    Gdx.app.exit();
                } else if (submenu == 2) {
                    backo1();
                } else if (submenu == 3) {
                    backo2();
                } else if (submenu == 4) {
                    backo2();
                }
            }
        } else delay = 0f;

    }

    void backo1() {
        AudioModule.playSFX(0);
        // Arms the one-second hold delay before restarting at stage -1.
        delay = 1f;
        submenu = -1;
    }

    void backo2() {
        AudioModule.playSFX(0);
        delay = 1f;
        submenu = -1;
    }


    @Override
    public void resize(int width, int height) {
    }

    void initAnim() {
        // Prepares the shared menu animation at the screen centre, 160, 240, in its in animation
        // from time zero, which stage 0 then plays.
        game.animMenu.setUp(spriteBatch);
        game.animMenu.setAnimation("in");
        game.animMenu.pose();
        game.animMenu.setPosition(160f, 240f);
        game.animMenu.setScale(1f, 1f);
        game.animMenu.setTime(0f);
    }

    public void reklamka() {
        game.actionResolver.showAds(true);
    }

    @Override
    public void show() {
        game.actionResolver.showAds(true);

        //ustawienie pierwszej strony wource liczby plansow
        levelPage = 0;
        // The loop stops at the first false rundy entry by pushing index past the array. levelPage
        // is left at the last index of the leading true run, or 0 if there is none. Adding one and
        // dividing by 20 gives the page holding the next level: true for indices 0 to 24 gives 25
        // / 20 = 1, and all 60 true gives 3, which is clamped to 2.
        for (index = 0; index < rundy.length; index++)
            if (rundy[index]) levelPage = index;
            else index = 100;
        levelPage = (levelPage + 1) / 20;
        if (levelPage > 2) levelPage = 2;
        else if (levelPage < 0) levelPage = 0;


        //odblokowanie levelow
        subIndex = 0;
        // subIndex counts false entries in order. The first three stay open and every later false
        // entry is locked, while true entries are always open; with only indices 0 and 1 true,
        // levels 2 to 4 are open and 5 onward are locked.
        for (index = 0; index < locked.length; index++) {
            if (!rundy[index]) {
                subIndex++;
                if (subIndex < 4)
                    locked[index] = false;
                else locked[index] = true;
            } else locked[index] = false;
        }

        submenu = -1;

        // A delay still running from a back press carries over, and a non-positive one is reset to
        // zero.
        if (!(delay > 0f))
            delay = 0f;
        // The batch comes from the game and must be set before the fade and the animation receive
        // it.
        spriteBatch = game.spriteBatch;
        game.fadeAnim.Init(160f, 240f, spriteBatch, "ishade");
        initAnim();
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

}
