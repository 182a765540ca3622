/*
 * Drives the menu with Player taps: PLAY and the banner, the two sound toggles, paging a 60-level
 * grid of 20 per page, locked tiles, and back from the grid and from the loop. State is read from
 * submenu (1 the menu's loop, 4 the grid), levelPage, sfo, mso and locked.
 */
package com.bridanex.acpuzzle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import com.bridanex.helper.AudioModule;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    Player player;

    @After
    public void stop() {
        player.app.stop();
    }

    @Test
    public void playLeadsToTheLevelGrid() {
        player = new Player();
        // (40, 100) lies outside the PLAY button centred at (160, 200).
        player.app.tap(40, 100);
        player.app.frames(3);
        assertEquals("a tap beside PLAY is ignored", 1, player.menu.submenu);
        assertTrue(player.app.banner().isShown());
        player.toGrid();
        assertFalse("PLAY hides the banner", player.app.banner().isShown());
    }

    @Test
    public void togglesSwitchSoundAndMusic() {
        player = new Player();
        assertTrue(AudioModule.mmain.isPlaying());
        // The two toggles in the top-right corner; one tap on each switches both off.
        player.app.tap(305, 461);
        player.app.tap(265, 461);
        assertFalse(player.menu.sfo);
        assertFalse(player.menu.mso);
        // With both switched off, the main music stops.
        assertFalse(AudioModule.mmain.isPlaying());
        player.app.tap(305, 461);
        player.app.tap(265, 461);
        assertTrue(player.menu.sfo);
        assertTrue(player.menu.mso);
        // A second tap on each switches it back on, and the music resumes.
        assertTrue(AudioModule.mmain.isPlaying());
    }

    @Test
    public void theGridPagesAndOpensOnlyOpenLevels() {
        player = new Player();
        player.toGrid();
        assertEquals(0, player.menu.levelPage);
        // The arrows at (110, 45) and (210, 45) page left and right across three pages.
        player.app.tap(110, 45);
        assertEquals("no left arrow on the first page", 0, player.menu.levelPage);
        player.app.tap(210, 45);
        player.app.tap(210, 45);
        assertEquals(2, player.menu.levelPage);
        player.app.tap(210, 45);
        assertEquals("no right arrow on the last page", 2, player.menu.levelPage);
        player.app.tap(110, 45);
        player.app.tap(110, 45);
        assertEquals(0, player.menu.levelPage);
        // With nothing solved only levels 0 to 2 are open, so level 3 is the first locked tile.
        assertTrue(player.menu.locked[3]);
        // Tile index 3 sits at (250, 355).
        player.tapLevel(3);
        player.app.frames(3);
        assertEquals("a locked level ignores the tap", 4, player.menu.submenu);
        player.startLevel(2);
        assertEquals(2, player.level.level);
    }

    @Test
    public void backReturnsToTheMenuStartFromTheGridAndQuitsFromTheLoop() {
        player = new Player();
        player.toGrid();
        player.app.key(KeyEvent.KEYCODE_BACK);
        assertSame(player.menu, player.game.getScreen());
        // submenu may still be below 1 here, so the wait below lets it reach the loop.
        assertTrue("back at the menu's start", player.menu.submenu <= 1);
        player.app.waitFor(() -> player.menu.submenu == 1);
        assertFalse(player.app.activity.isFinishing());
        player.app.key(KeyEvent.KEYCODE_BACK);
        // A back from the loop finishes the activity, where a back from the grid did not.
        player.app.waitFor(player.app.activity::isFinishing);
    }
}
