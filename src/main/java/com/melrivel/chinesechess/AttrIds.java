/*
 * Holds two constant int arrays, one with a single value and one with two.
 */
package com.melrivel.chinesechess;

public final class AttrIds {

    public static final int[] oneAttrIds = {
            0x7f0401fc
    };

    public static final int[] twoAttrIds = {
            0x7f0401ec,
            0x7f040202
    };
}
