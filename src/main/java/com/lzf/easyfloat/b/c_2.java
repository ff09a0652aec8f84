/*
 * Stores a fixed number from 1 to 13 for each of thirteen named constants of
 * com.lzf.easyfloat.d.b_2, placed at that constant's ordinal. A switch can then use stable case
 * numbers even if the enum's declaration order changes.
 */
package com.lzf.easyfloat.b;

// Maps each side value's ordinal to its switch case number.
public final class c_2 {
    /**
     * Sized by the enum's constant count and indexed by ordinal, so any slot not set below stays
     * 0.
     */
    public static final int[] $SwitchMap$com$lzf$easyfloat$d$b_2 = new int[com.lzf.easyfloat.d.b_2.values().length];

    static {
        // For example, if LEFT has ordinal 0, slot 0 holds 1, and the slot of RESULT_VERTICAL
        // holds 13.
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.LEFT.ordinal()] = 1;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_LEFT.ordinal()] = 2;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RIGHT.ordinal()] = 3;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_RIGHT.ordinal()] = 4;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.TOP.ordinal()] = 5;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_TOP.ordinal()] = 6;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.BOTTOM.ordinal()] = 7;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_BOTTOM.ordinal()] = 8;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.DEFAULT.ordinal()] = 9;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.AUTO_HORIZONTAL.ordinal()] = 10;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_HORIZONTAL.ordinal()] = 11;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.AUTO_VERTICAL.ordinal()] = 12;
        $SwitchMap$com$lzf$easyfloat$d$b_2[com.lzf.easyfloat.d.b_2.RESULT_VERTICAL.ordinal()] = 13;
    }
}
