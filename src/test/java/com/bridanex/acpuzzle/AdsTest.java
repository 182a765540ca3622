package com.bridanex.acpuzzle;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        app.waitFor(() -> !SGameAndroid.interstitial.isLoaded());
        ads.loadinterstitialAds();
        app.waitFor(SGameAndroid.interstitial::isLoaded);
        ads.interstitialAds();
        app.waitFor(() -> !SGameAndroid.interstitial.isLoaded());
        ads.interstitialAds();
        app.waitFor(SGameAndroid.interstitial::isLoaded);
    }
}
