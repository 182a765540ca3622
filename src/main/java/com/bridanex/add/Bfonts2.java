/*
 * Draws through Bfonts.draw with its own font, then stores the drawn text's box in static fields.
 * overRect tests against whatever was rendered last, so it must run after the render of the text
 * it checks and before any other Bfonts2 render.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Draws text with the font that ImageCache loads from font2.fnt, and remembers where the last
 * text went so that it can be used as a button.
 */
public class Bfonts2 {
    public static BitmapFont font;
    static float left, top, right, bottom;

    public static void setScale(float scale) {
        font.getData().setScale(scale);
    }

    public static void setColor(float r, float g, float b, float a) {
        font.setColor(r, g, b, a);
    }

    public static void render(SpriteBatch batch, String text, float x, float y, float width, String align) {
        GlyphLayout layout = Bfonts.draw(font, batch, text, x, y, width, align);
        // For centred text 100 wide in a width of 320 at x 0, left is 110 and right is 210.
        left = x + (align.equals("CENTER") ? (width - layout.width) / 2 : align.equals("RIGHT") ? width - layout.width : 0);
        right = left + layout.width;
        top = y;
        // The layout height covers every line, so the box spans multi-line text.
        bottom = y - layout.height;
    }

    /**
     * Whether the point lies on the text that the last render drew.
     */
    public static boolean overRect(float x, float y) {
        return x >= left && x <= right && y <= top && y >= bottom;
    }
}
