/*
 * Forwards each non-null camera preview frame, with its preview size, to BodyCheckFlowInstance
 * when that singleton exists; the context passed in is ignored.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import android.content.Context;
import android.hardware.Camera;

public class PictureBodyImpl implements Camera.PreviewCallback {
	public PictureBodyImpl(Context ctx){
		
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (data != null) {
			if (BodyCheckFlowInstance.getInstance() != null) {
				BodyCheckFlowInstance.getInstance().PutImgFrame(data, camera.getParameters().getPreviewSize());
			}
		}
	}

}
