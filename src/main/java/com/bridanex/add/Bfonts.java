/*
 * Static helpers around one shared BitmapFont that is assigned from outside, plus a package-level
 * draw that Bfonts2 reuses with its own font. Scale and colour are stored on the font itself, so
 * they carry over to every later render until they are set again.
 */
package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

/**
 * Draws text with the font that ImageCache loads from font.fnt.
 */
public class Bfonts {
    /**
     * Null until it is assigned; every method here dereferences it.
     */
    public static BitmapFont font;

    public static void setScale(float scale) {
        font.getData().setScale(scale);
    }

    public static void setColor(float r, float g, float b, float a) {
        font.setColor(r, g, b, a);
    }

    /**
     * The text's top is at y and its lines break at \n; align is "LEFT", "CENTER" or "RIGHT"
     * within x to x+width.
     */
    public static void render(SpriteBatch batch, String text, float x, float y, float width, String align) {
        draw(font, batch, text, x, y, width, align);
    }

    static GlyphLayout draw(BitmapFont font, SpriteBatch batch, String text, float x, float y, float width, String align) {
        // Any align other than "CENTER" or "RIGHT" falls back to left. Wrap is false, so width
        // only positions the text and never breaks lines.
        return font.draw(batch, text, x, y, width,
                align.equals("CENTER") ? Align.center : align.equals("RIGHT") ? Align.right : Align.left, false);
    }
}
