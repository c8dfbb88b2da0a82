// Stand-in for the HiChip camera SDK (com.hichip, not served by any registry): only the members this app calls.
// No native camera engine: cameras never come online, commands reach no device.
package com.hichip.callback;

import com.hichip.control.HiCamera;

public interface ICameraPlayStateCallback {
    void callbackState(HiCamera camera, int state, int value1, int value2);

    void callbackPlayUTC(HiCamera camera, int time);
}
