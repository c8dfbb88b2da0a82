// Stand-in for the FaceUnity licence key holder (authpack, issued by the vendor per app): no key is made here.
// A() gives no key, and the stand-in engine's fuSetup refuses, as a licence check must.
package com.faceunity.wrapper;

public class authpack {
    public static byte[] A() {
        return new byte[0];
    }
}
