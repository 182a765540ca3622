/*
 * Plays level index 0 through Player and the launcher: placing, lifting and restarting, solving a
 * level, solving the last level, and leaving with back. Progress is read from GameScreen's what
 * ("levinittouch" for the intro, "game" for play, "goodworklevel" after a solve), boardTemp for
 * the layout, boardTemp2 for covered cells and the menu's rundy for solved levels.
 */
package com.bridanex.acpuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    Player player;

    @After
    public void stop() {
        player.app.stop();
    }

    private Player inLevelOne() {
        player = new Player();
        player.toGrid();
        player.startLevel(0);
        return player;
    }

    private static int count(byte[][] board, int value) {
        int cells = 0;
        for (byte[] column : board)
            for (byte cell : column) if (cell == value) cells++;
        return cells;
    }

    /**
     * Counts the cells of boardTemp2 equal to the value. With 0, the value a covered cell takes,
     * it counts every covered cell, and here those all belong to piece 0.
     */
    private int cellsOf(int piece) {
        return count(player.level.boardTemp2, piece);
    }

    @Test
    public void piecesArePlacedLiftedAndSentBack() {
        inLevelOne();
        GameScreen level = player.level;
        player.place(0, 0, 0); // level 1's top-left cell lies outside its shape
        assertEquals("a drop off the shape goes back", 0, cellsOf(0));
        assertFalse(level.klocek[0].moveable);
        player.placeRight(0);
        // Once piece 0 is placed right, the covered count equals its cells in the layout, where it
        // is stored as 1.
        assertEquals(count(level.boardTemp, 1), cellsOf(0));
        float[] placed = null;
        for (int x = 0; x < 6 && placed == null; x++)
            for (int y = 0; y < 6 && placed == null; y++)
                if (level.boardTemp2[x][y] == 0) placed = new float[] {82 + x * 26 + 13, 402 - y * 26 + 13};
        player.app.down(placed[0], placed[1]);
        // The release point lies below the board's lowest row.
        player.app.move(160, 20);
        player.app.up(160, 20);
        assertEquals("touching a placed piece lifts it", 0, cellsOf(0));
        // The top-left corner restarts; the top-right corner, tapped below, leads back to the
        // menu.
        player.app.tap(8, 473);
        player.app.waitFor(() -> "levinittouch".equals(level.what));
        assertEquals("RESTART replays the level", 0, level.level);
        player.app.tap(160, 240);
        player.app.waitFor(() -> "game".equals(level.what));
        player.app.tap(310, 473);
        player.app.waitForScreen(player.menu);
        // Leaving this way records no solve for level 0.
        assertFalse(player.menu.rundy[0]);
    }

    @Test
    public void solvingMarksTheLevelAndLeadsToTheNext() {
        inLevelOne();
        player.solve();
        player.app.waitFor(() -> "goodworklevel".equals(player.level.what));
        // The solve is recorded before any tap on the congratulation.
        assertTrue(player.menu.rundy[0]);
        player.app.tap(160, 240);
        player.app.waitFor(() -> "levinittouch".equals(player.level.what));
        assertEquals(1, player.level.level);
    }

    @Test
    public void solvingTheLastLevelShowsTheCompleteScreen() {
        // Seeds the preferences the game loads: save set to 1 and r0 to r58 true, leaving only
        // level 59 unsolved.
        SharedPreferences.Editor saved = RuntimeEnvironment.getApplication()
                .getSharedPreferences("acpuzzleprogress", 0).edit().putInt("save", 1);
        for (int i = 0; i < 59; i++) saved.putBoolean("r" + i, true);
        saved.commit();
        player = new Player();
        player.toGrid();
        // With 59 levels solved the grid opens on its third page, where tile 19 is level 2 × 20 +
        // 19 = 59.
        assertEquals(2, player.menu.levelPage);
        player.startLevel(19);
        assertEquals(59, player.level.level);
        player.solve();
        player.app.waitForScreen(player.game.completeScreen);
        assertTrue(player.menu.rundy[59]);
        player.app.waitFor(() -> player.game.completeScreen.submenu == 1 && !player.game.completeScreen.fadein);
        player.app.key(KeyEvent.KEYCODE_BACK);
        player.app.waitForScreen(player.menu);
    }

    @Test
    public void backLeavesALevelUnsolved() {
        inLevelOne();
        player.app.key(KeyEvent.KEYCODE_BACK);
        player.app.waitForScreen(player.menu);
        assertFalse(player.menu.rundy[0]);
        // Ten more frames show that the menu stays on screen rather than handing back to the
        // level.
        player.app.frames(10);
        assertSame(player.menu, player.game.getScreen());
    }
}
