/*
 * Follows one start from launch to the menu. It checks the window flags, the ad state, the
 * language taken from the default locale, the splash as the first screen, the level bytes loaded
 * into gameScreen.board, and the string tables after a locale change.
 */
package com.bridanex.acpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import com.bridanex.helper.AudioModule;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Launcher app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void startsThroughTheSplashIntoTheMenu() throws Exception {
        app = new Launcher();
        SGame game = app.game;
        int flags = app.activity.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse("the banner starts hidden", app.banner().isShown());
        assertTrue("the interstitial is preloaded", SGameAndroid.interstitial.isLoaded());
        assertEquals(Locale.getDefault().getLanguage(), game.mStrings.lang);
        app.frames(1);
        // One frame after start, the splash is shown and its alpha is still below 1.
        assertEquals(game.splashScreen, game.getScreen());
        assertTrue("the splash fades in", game.splashScreen.alpha < 1);

        app.waitForScreen(game.menuScreen);
        app.waitFor(() -> app.banner().isShown());
        app.waitFor(() -> AudioModule.mmain.isPlaying());
        // Read from the source tree, relative to the directory the tests run in.
        byte[] levels = Files.readAllBytes(Paths.get("src/main/assets/acpuzzle.bin"));
        for (int level = 0; level < 60; level++)
            for (int row = 0; row < 6; row++)
                for (int column = 0; column < 6; column++)
                    assertEquals(levels[column + row * 6 + level * 36], game.gameScreen.board[column][row][level]);

        Locale.setDefault(Locale.GERMAN);
        // checkLang runs after setDefault, so the lookups below use the German locale.
        game.mStrings.checkLang();
        assertEquals("Beste Punktzahl: ", game.mStrings.mText(5));
        assertEquals("past the German table, English stands in", "Select your piece", game.mStrings.mText(22));
    }
}
