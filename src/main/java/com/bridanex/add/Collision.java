/*
 * Edges count as inside, and only the sprite's unscaled width and height are used.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision {
    /**
     * Whether the point lies in the sprite's rectangle at its current position and size.
     */
    public static boolean boxS(Sprite sprite, float x, float y) {
        return x >= sprite.getX() && x <= sprite.getX() + sprite.getWidth()
                && y >= sprite.getY() && y <= sprite.getY() + sprite.getHeight();
    }
}
