/*
 * Drives the game's Add calls, which act through the main looper, so each result is awaited. The
 * banner follows showAds. interstitialAds shows a loaded interstitial, and when none is loaded it
 * loads one. goToMarket starts no activity.
 */
package com.bridanex.acpuzzle;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    Launcher app;

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theHandlerCodesDriveTheBannerAndTheInterstitial() {
        app = new Launcher();
        Add ads = app.game.actionResolver;
        app.waitForScreen(app.game.menuScreen);
        ads.showAds(false);
        app.waitFor(() -> !app.banner().isShown());
        ads.showAds(true);
        app.waitFor(() -> app.banner().isShown());

        ads.interstitialAds();
        // The interstitial starts out preloaded, so this first call shows it and marks it used.
        app.waitFor(() -> !SGameAndroid.interstitial.isLoaded());
        ads.loadinterstitialAds();
        app.waitFor(SGameAndroid.interstitial::isLoaded);
        ads.interstitialAds();
        app.waitFor(() -> !SGameAndroid.interstitial.isLoaded());
        ads.interstitialAds();
        app.waitFor(SGameAndroid.interstitial::isLoaded);

        ads.goToMarket(2);
        assertNull("no address is held, so nothing opens", shadowOf(app.activity).getNextStartedActivity());
    }
}
