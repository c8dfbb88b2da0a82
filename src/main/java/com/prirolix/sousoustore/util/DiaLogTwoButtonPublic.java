/*
 * Shows a two-button dialog whose message lines and button labels come from the constructor, with
 * an optional image. getSharedSuess builds and shows it. One shared listener routes both buttons
 * by view id: the left button cancels the dialog and the right one opens the phone dialer, each
 * only when its label equals the exact text compared in the handler.
 */
package com.prirolix.sousoustore.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;

public class DiaLogTwoButtonPublic {
	Context context;
	public Dialog SharedSucessDialog;
	String dialog_two_hit_text_up_String;
	String  dialog_two__hit_text_down_String;
	String  isShowImage;
	String dialog_two_sucess_true_right_String;
	String  dialog_two_sucess_true_left_String;

	/**
	 * Show equal to "2" hides the image. The button labels also decide what each click does, so
	 * changing a label's wording changes behaviour.
	 */
	public DiaLogTwoButtonPublic(Context context , String dialog_two_hit_text_up , String dialog_two__hit_text_down ,String Show ,
								 String dialog_two_sucess_true_left,String dialog_two_sucess_true_right) {
		this.context = context;
		dialog_two_hit_text_up_String =dialog_two_hit_text_up;
		dialog_two__hit_text_down_String=dialog_two__hit_text_down;
		isShowImage=Show;
		dialog_two_sucess_true_left_String =dialog_two_sucess_true_left;
		dialog_two_sucess_true_right_String=dialog_two_sucess_true_right;
	}
	/**
	 * Reuses one Dialog across calls but sets a fresh layout each time, so an image hidden by an
	 * earlier call is shown again unless Show is "2".
	 */
	public void getSharedSuess() {
		if (SharedSucessDialog == null) {
			SharedSucessDialog = new Dialog(context, R.style.MyDialog);
		}
		SharedSucessDialog.setContentView(R.layout.dialog_two_button_public);
		SharedSucessDialog.setCanceledOnTouchOutside(false);
		SharedSucessDialog.show();

		TextView shared_sucess_queding = (TextView) SharedSucessDialog.findViewById(R.id.dialog_two_sucess_true_left);
		shared_sucess_queding.setText(dialog_two_sucess_true_left_String);
		TextView dialog_two_sucess_true_right = (TextView) SharedSucessDialog.findViewById(R.id.dialog_two_sucess_true_right);
		dialog_two_sucess_true_right.setText(dialog_two_sucess_true_right_String);

		ImageView image = (ImageView) SharedSucessDialog.findViewById(R.id.dialog_two_image_true);
		//2:不显示图片
		if ("2".equals(isShowImage)){
			image.setVisibility(View.GONE);
		}

		TextView share_hit_text_up = (TextView) SharedSucessDialog.findViewById(R.id.dialog_two_hit_text_up);
		share_hit_text_up.setText(dialog_two_hit_text_up_String);
		TextView share_hit_text_down = (TextView) SharedSucessDialog.findViewById(R.id.dialog_two_hit_text_down);
		share_hit_text_down.setText(dialog_two__hit_text_down_String);

		shared_sucess_queding.setOnClickListener(SharedListner);
		dialog_two_sucess_true_right.setOnClickListener(SharedListner);
	}
	public View.OnClickListener SharedListner = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// With any other label a click does nothing and the dialog stays open; the dialer
			// click also leaves it open.
			switch (v.getId()){
				case R.id.dialog_two_sucess_true_left:
					if ("取消".equals(dialog_two_sucess_true_left_String) ){
						SharedSucessDialog.cancel();
					}
					break;
				case R.id.dialog_two_sucess_true_right:
					if ("致电".equals(dialog_two_sucess_true_right_String) ){
						// ACTION_DIAL only fills in the number in the dialer, and the user still
						// places the call, so no call permission is needed.
						Intent intent = new Intent("android.intent.action.DIAL",Uri.parse("tel:" + "01000000000"));
						context.startActivity(intent);
					}
					break;
			}

		}
	};
}
