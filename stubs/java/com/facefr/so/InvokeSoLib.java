// Stand-in for the facefr face-liveness library (not served by any registry): only the members this app calls.
package com.facefr.so;

import com.facefr.so.struct.NV21PhotoBufParam;
import com.facefr.so.struct.OFDataParam;

/**
 * Face-liveness engine. There is no native engine here: initialisation fails, no frames are
 * collected and no data buffer is produced (the param objects are left empty).
 */
public class InvokeSoLib {
    public static final int FAILED = -1;
    private static final InvokeSoLib INSTANCE = new InvokeSoLib();

    private InvokeSoLib() {
    }

    public static InvokeSoLib getInstance() {
        return INSTANCE;
    }

    public boolean Init() {
        return false;
    }

    public boolean IsInit() {
        return false;
    }

    public int getOFPhotoNum() {
        return 0;
    }

    public int getPhotoNV21Buffer(int index, NV21PhotoBufParam param) {
        return FAILED;
    }

    public int setPhotoJpgBuffer(int index, byte[] jpg) {
        return FAILED;
    }

    public int setSelfPhotoJpgBuffer(byte[] jpg) {
        return FAILED;
    }

    public int getDataBuffer(OFDataParam param) {
        return FAILED;
    }
}
