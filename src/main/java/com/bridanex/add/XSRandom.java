/*
 * Overriding next makes nextInt, nextFloat and the other Random methods draw from this state.
 */
package com.bridanex.add;

import java.util.Random;

/**
 * A Random whose bits come from a xorshift generator.
 */
public class XSRandom extends Random {
    private long state;

    public XSRandom(long seed) {
        state = seed;
    }

    @Override
    protected int next(int bits) {
        state ^= state << 21;
        state ^= state >>> 35;
        state ^= state << 4;
        // Keeps the low bits; a seed of 0 keeps the state at 0.
        return (int) (state & ((1L << bits) - 1));
    }
}
