/*
 * Plain int constants with the values 0 through 16, where DISTRIBUTION holds 12. No two constants
 * share a value, so each one can act as a distinct code.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.json;

public class StartCodeUtils {
    public static final int FIRST = 1;
    public static final int SECOND = 2;
    public static final int THIRD = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    public static final int SEVEN = 7;
    public static final int EIGHT = 8;
    public static final int NINE = 9;
    public static final int TEN = 10;
    public static final int ELEVEN = 11;
    public static final int DISTRIBUTION = 12;
    public static final int ZERO = 0;
    public static final int THIRTEEN=13;
    public static final int FOURTEEN=14;
    public static final int FIVETEEN=15;
    public static final int SIXTEEN=16;
}
