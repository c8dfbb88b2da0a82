// Stand-in for the intsig ID-card scan SDK (not served by any registry): only the members this app calls.
package com.intsig.idcardscan.sdk;

/** ID-card scanner with no recognition engine: no card border is ever found and nothing is recognised. */
public class IDCardScanSDK {

    /** Corner points of the card in the frame, or null when no card is found. */
    public int[] detectBorder(byte[] nv21, int width, int height, int left, int top, int right, int bottom) {
        return null;
    }

    /** Recognised fields, or null when nothing is recognised. */
    public ResultData recognize(byte[] nv21, int width, int height, String imageFolder) {
        return null;
    }
}
