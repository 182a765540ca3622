/*
 * Checks that progress survives a restart. The first run switches off the two toggles at the top
 * right and marks level 4 solved. stop then pauses, which saves, and a fresh Launcher loads it
 * back.
 */
package com.bridanex.acpuzzle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    Launcher app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void pausingSavesAndTheNextStartRestores() {
        app = new Launcher();
        app.waitForScreen(app.game.menuScreen);
        app.tap(305, 461);
        app.tap(265, 461);
        // Written on the frames thread, so no frame runs during the write.
        app.onGameThread(() -> app.game.menuScreen.rundy[4] = true);
        app.stop(); // pauses the app first, which saves

        app = new Launcher();
        app.waitForScreen(app.game.menuScreen);
        assertFalse(app.game.menuScreen.sfo);
        assertFalse(app.game.menuScreen.mso);
        assertTrue(app.game.menuScreen.rundy[4]);
        assertFalse(app.game.menuScreen.rundy[3]);
    }
}
