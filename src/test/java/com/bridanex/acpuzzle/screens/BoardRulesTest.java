/*
 * Builds a GameScreen directly, with no launcher, frames or input, and calls its methods itself.
 * It fills klocekBig, klocekSmall and sback with blank square sprites of 26 and 12 pixels, writes
 * LAYOUT into level 7's slot, then runs oneInit and initLevel. boardTemp2 shows which shape cells
 * are covered: a covered cell reads 0 after a drop.
 */
package com.bridanex.acpuzzle.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bridanex.acpuzzle.SGame;
import org.junit.Before;
import org.junit.Test;

/** GameScreen's drop rules (block.insert) and checkEnd, on a small level of three pieces. */
public class BoardRulesTest {
    /**
     * Rows from top to bottom, one digit per column. 0 lies off the shape, and 1 to 3 mark the
     * cells of pieces 0 to 2. For example, row 0 "110022" gives piece 0 columns 0 and 1, and piece
     * 2 columns 4 and 5.
     */
    static final String[] LAYOUT = {"110022", "100023", "000003", "000000", "000000", "000000"};
    GameScreen screen;

    static Sprite cell(float size) {
        Sprite sprite = new Sprite();
        sprite.setSize(size, size);
        return sprite;
    }

    @Before
    public void level() {
        screen = new GameScreen(new SGame(null, false));
        for (int i = 0; i < 12; i++) {
            screen.klocekBig[i] = cell(26);
            screen.klocekSmall[i] = cell(12);
        }
        screen.sback = cell(26);
        for (int y = 0; y < 6; y++)
            for (int x = 0; x < 6; x++) screen.board[x][y][7] = (byte) (LAYOUT[y].charAt(x) - '0');
        // initLevel reads the slot that level selects, so level is set first.
        screen.level = 7;
        screen.oneInit();
        screen.initLevel();
    }

    /** Drops piece p with the top-left corner of its box over board cell (x, y). */
    boolean drop(int p, int x, int y) {
        // Set before every insert; a rejected insert leaves it false, as the first test checks.
        screen.klocek[p].moveable = true;
        // Cell (0, 0) gives (82, 324) and cell (5, 1) gives (212, 298): 26 pixels per column to
        // the right and per row downward.
        return screen.klocek[p].insert(82 + 26 * x, 324 - 26 * y);
    }

    byte[][] covered() {
        byte[][] copy = new byte[6][];
        // One copy per column, so later drops cannot change the snapshot.
        for (int x = 0; x < 6; x++) copy[x] = screen.boardTemp2[x].clone();
        return copy;
    }

    @Test
    public void aDropIsPlacedOnlyWhereAllItsCellsLandOnFreeShapeCells() {
        assertTrue(drop(0, 0, 0));
        assertTrue(screen.boardTemp2[0][0] == 0 && screen.boardTemp2[1][0] == 0 && screen.boardTemp2[0][1] == 0);
        byte[][] before = covered();

        assertFalse("onto covered cells", drop(1, 0, 0));
        assertFalse("onto cells outside the shape", drop(1, 1, 1));
        // Piece 1's box at column 5 puts its second cell at column 6, past the board.
        assertFalse("with a cell past the right edge", drop(1, 5, 0));
        // Column -2 gives x pixel 30, left of the board.
        assertFalse("off the board", drop(1, -2, 0));
        assertFalse(screen.klocek[1].moveable);
        assertArrayEquals("rejected drops leave the board as it was", before, covered());
    }

    @Test
    public void theLevelEndsWhenEveryShapeCellIsCovered() {
        assertTrue(drop(0, 0, 0));
        assertTrue(drop(1, 4, 0));
        assertFalse(screen.checkEnd());
        assertTrue(drop(2, 5, 1));
        assertTrue(screen.checkEnd());
        screen.klocek[1].remove();
        assertFalse("lifting a piece uncovers its cells", screen.checkEnd());
    }
}
