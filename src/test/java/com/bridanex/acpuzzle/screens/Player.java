/*
 * Every action goes through Launcher touches in game coordinates. Each helper waits on a screen,
 * submenu or phase before returning, so calls can follow one another without sleeps. toGrid must
 * come before tapLevel or startLevel, and startLevel before place. Grid tiles, tray cells and
 * board cells are mapped to pixels from fixed layout numbers.
 */
package com.bridanex.acpuzzle.screens;

import com.bridanex.acpuzzle.Launcher;
import com.bridanex.acpuzzle.SGame;

/** Plays the game through the launcher: taps and drags where a player would. */
class Player {
    /** The centre of the PLAY button that amenu.json's slot bplay bounds. */
    static final float PLAY_X = 160, PLAY_Y = 200;

    final Launcher app;
    final SGame game;
    final MenuScreen menu;
    final GameScreen level;

    /** Starts the app and waits for the menu's loop. */
    Player() {
        app = new Launcher();
        game = app.game;
        menu = game.menuScreen;
        level = game.gameScreen;
        app.waitFor(() -> game.getScreen() == menu && menu.submenu == 1);
    }

    void toGrid() {
        app.tap(PLAY_X, PLAY_Y);
        app.waitFor(() -> menu.submenu == 4);
    }

    /** Taps the tile of level index (0 to 19) on the page shown. */
    void tapLevel(int index) {
        // Four tiles per row, 60 pixels apart: index 0 is at (70, 355), index 5 at (130, 295) and
        // index 19 at (250, 115).
        app.tap(index % 4 * 60 + 70, 355 - index / 4 * 60);
    }

    /** Opens level index of the page shown and plays through its intro. */
    void startLevel(int index) {
        tapLevel(index);
        // Both the screen and the intro phase must hold before the centre tap that ends the intro.
        app.waitFor(() -> game.getScreen() == level && "levinittouch".equals(level.what));
        app.tap(160, 240);
        app.waitFor(() -> "game".equals(level.what));
    }

    /** The centre of a tray cell of piece p. */
    float[] trayCell(int p) {
        for (int x = 0; x < level.boardDownS.length; x++)
            for (int y = 0; y < level.boardDownS[0].length; y++)
                if (level.boardDownS[x][y] == p + 1) return new float[] {52 + x * 12, 191 - y * 12};
        throw new AssertionError("piece " + p + " is not in the tray");
    }

    /** Drags piece p from the tray so that the top-left corner of its box lands on board cell (x, y). */
    void place(int p, int x, int y) {
        float[] from = trayCell(p);
        // The drag ends at 82 plus maxX / 2 × 26 truncated plus 26x, and at 324 - 26y: with maxX
        // 3, x 0 and y 1 that is (121, 298).
        app.drag(from[0], from[1], 82 + (int) (level.klocek[p].maxX / 2f * 26) + 26 * x, 324 - 26 * y);
    }

    /** Places piece p where the level's layout has it, if the level has it. */
    void placeRight(int p) {
        int minX = 6, minY = 6;
        for (int x = 0; x < 6; x++)
            for (int y = 0; y < 6; y++)
                if (level.boardTemp[x][y] == p + 1) {
                    minX = Math.min(minX, x);
                    minY = Math.min(minY, y);
                }
        // minX stays 6 when the level lacks the piece, and then nothing is dragged.
        if (minX < 6) place(p, minX, minY);
    }

    void solve() {
        // All 12 pieces are tried, and placeRight skips those the level lacks.
        for (int p = 0; p < 12; p++) placeRight(p);
    }
}
