/*
 * Sets the solved flags on the frames thread and shows the menu again, after which the tests
 * expect locked and levelPage to follow those flags. open lists the unlocked levels as
 * space-separated indices.
 */
package com.bridanex.acpuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which levels the menu opens and locks, and which page it opens, from the solved levels; the over screen. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    Player player;

    @After
    public void stop() {
        player.app.stop();
    }

    private void showMenuWithSolved(int... solved) {
        player.app.onGameThread(() -> {
            // All 60 flags are cleared first, so each call leaves exactly the listed levels
            // solved.
            java.util.Arrays.fill(player.menu.rundy, false);
            for (int level : solved) player.menu.rundy[level] = true;
            // Done in the same runnable, so the menu is shown with the new flags already in place.
            player.game.setScreen(player.menu);
        });
    }

    private String open() {
        StringBuilder open = new StringBuilder();
        for (int level = 0; level < 60; level++) if (!player.menu.locked[level]) open.append(level).append(' ');
        return open.toString().trim();
    }

    @Test
    public void theMenuOpensSolvedLevelsAndTheNextThreeOnTheirPage() {
        player = new Player();
        showMenuWithSolved();
        assertEquals("0 1 2", open());
        assertEquals(0, player.menu.levelPage);

        showMenuWithSolved(0, 1, 2, 3, 4, 10);
        // The run solved from 0 opens the next three, 5 to 7; the lone solved level 10 opens, but
        // 11 stays locked.
        assertEquals("0 1 2 3 4 5 6 7 10", open());
        assertEquals(0, player.menu.levelPage);

        int[] run = new int[25];
        for (int level = 0; level < 25; level++) run[level] = level;
        showMenuWithSolved(run);
        // With 0 to 24 solved, the next open level, 25, is on page 1, which covers levels 20 to
        // 39.
        assertEquals(1, player.menu.levelPage);
        assertTrue(open().endsWith("24 25 26 27"));

        int[] all = new int[60];
        for (int level = 0; level < 60; level++) all[level] = level;
        showMenuWithSolved(all);
        // With all 60 solved, the last page is shown and nothing is locked.
        assertEquals(2, player.menu.levelPage);
        assertEquals(60, open().split(" ").length);
    }

    @Test
    public void theOverScreenShowsAndBackReturnsToTheMenu() {
        player = new Player();
        OverScreen over = player.game.overScreen;
        player.app.onGameThread(() -> player.game.setScreen(over));
        player.app.waitFor(() -> over.submenu == 1);
        player.app.key(KeyEvent.KEYCODE_BACK);
        player.app.waitForScreen(player.menu);
        assertFalse(player.app.activity.isFinishing());
    }
}
