// Stand-in for the facefr face-liveness library (not served by any registry): only the members this app calls.
package com.facefr.so.struct;

/** The library's collected data buffer. */
public class OFDataParam {
    public byte[] DataBuf;
}
