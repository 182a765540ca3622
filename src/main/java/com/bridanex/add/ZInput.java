/*
 * On a 960-pixel-tall screen, raw y 0 gives 480 and raw y 960 gives 0.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;

/**
 * The current (or last) touch in the game's coordinates: 320x480 with y up.
 */
public class ZInput {
    public static float X() {
        return Gdx.input.getX() * 320f / Gdx.graphics.getWidth();
    }

    public static float Y() {
        return 480f - Gdx.input.getY() * 480f / Gdx.graphics.getHeight();
    }
}
