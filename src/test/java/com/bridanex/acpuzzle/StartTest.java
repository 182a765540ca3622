package com.bridanex.acpuzzle;

import static org.junit.Assert.assertEquals;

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
    public void startsIntoTheMenu() {
        app = new Launcher();
        app.waitForScreen(app.game.menuScreen);
        assertEquals(app.game.menuScreen, app.game.getScreen());
    }
}
