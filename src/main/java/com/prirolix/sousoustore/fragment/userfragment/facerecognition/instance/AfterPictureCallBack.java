/*
 * Callback with a single hook run after a picture is taken.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

public interface AfterPictureCallBack {
    void afterTakePicture();
}
