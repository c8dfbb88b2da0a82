// Stand-in for the facefr face-liveness library (not served by any registry): only the members this app calls.
package com.facefr.so.struct;

/** One NV21 frame handed out by the native library. */
public class NV21PhotoBufParam {
    public byte[] FeatureBuf;
    public int iWidth;
    public int iHeight;
}
