/*
 * Shows the details of an errand order held by the host RunOrderActivity: description text, buy
 * and delivery addresses, three fee lines and an optional voice clip. The bean is read once when
 * the view is built, and with no bean or no voice path the voice row is hidden. Tapping the voice
 * row toggles playback through a lazily created Player while an AnimationDrawable on the icon
 * animates; onPause and onDestroy stop any playback. Tapping the contact row calls at once when
 * CALL_PHONE is granted, otherwise requests it with code 1 and calls from
 * onRequestPermissionsResult on a grant.
 */
package com.prirolix.sousoustore.fragment.runerrands.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.OrderDetailsBean;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunOrderActivity;
import com.prirolix.sousoustore.util.Player;

public class OrderDetailFragment extends Fragment implements View.OnClickListener {

  private View view;

  private TextView buy_address;

  private TextView delivery_address;

  /**
   * Order data taken from the host activity when the view is built; when null, every text keeps
   * its layout default and the voice row is hidden.
   */
  OrderDetailsBean bean;

  private TextView product_describe;

  private ImageView order_voice_image;

  private RelativeLayout order_voice_rl;

  private TextView order_voice_text;

  /**
   * Replaced on every voice tap by reading the freshly set play_sounds_gif image; null until the
   * first tap, but player is also null until then, so stopVoiceSound cannot reach it earlier.
   */
  private AnimationDrawable animationDrawable = null;

  /**
   * Flipped on every voice tap regardless of the player's real state; it only chooses which branch
   * of onClick runs.
   */
  private boolean isPlay = false;

  private RelativeLayout contact_service;

  private Player player = null;

  private TextView run_money;

  private TextView run_tip;

  private TextView sum_fee;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_order_detail, null);
    initView();
    return view;
  }

  private void initView() {
    order_voice_image = (ImageView) view.findViewById(R.id.order_voice_image);
    order_voice_rl = (RelativeLayout) view.findViewById(R.id.order_voice_rl);
    order_voice_text = (TextView) view.findViewById(R.id.order_voice_text);
    product_describe = (TextView) view.findViewById(R.id.product_describe);
    buy_address = (TextView) view.findViewById(R.id.buy_address);
    delivery_address = (TextView) view.findViewById(R.id.delivery_address);
    run_money = (TextView) view.findViewById(R.id.run_money);
    run_tip = (TextView) view.findViewById(R.id.run_tip);
    sum_fee = (TextView) view.findViewById(R.id.sum_fee);
    contact_service = (RelativeLayout) view.findViewById(R.id.contact_service);
    order_voice_rl.setOnClickListener(this);
    contact_service.setOnClickListener(this);
    // The cast requires the host to be RunOrderActivity.
    bean = ((RunOrderActivity) getActivity()).getBean();
    if (bean != null) {
      if (!TextUtils.isEmpty(bean.voiceret)) {
        product_describe.setText(bean.voiceret);
      } else {
        product_describe.setText("没有文字描述");
      }
      // The buy line is filled only when buy_address is non-empty, and then shows it directly
      // followed by detail_address with no separator.
      if (!TextUtils.isEmpty(bean.buy_address)) {
        buy_address.setText(bean.buy_address + bean.detail_address);
      }
      delivery_address.setText(bean.address);
      // Each amount is a yuan sign followed by the bean's value as given, e.g. run_fee 5 shows ¥5;
      // no formatting or rounding is applied.
      run_money.setText("¥" + bean.run_fee);
      run_tip.setText("¥" + bean.fee);
      sum_fee.setText("¥" + bean.total_fee);
      order_voice_text.setText(bean.voicelength);
    }
    // Hiding the row keeps the voice branch of onClick, which reads bean.voicepath, unreachable
    // when there is no bean or no clip.
    if (bean == null || TextUtils.isEmpty(bean.voicepath)) {
      order_voice_rl.setVisibility(View.GONE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Code 1 is the one onClick uses for CALL_PHONE, so a grant here completes the call that tap
      // started; a denial does nothing.
      case 1:
        if (grantResults != null && grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-0000000"));
          it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(it);
        }
        break;
    }
  }

  @Override public void onClick(View view) {

    int id = view.getId();
    if (id == R.id.contact_service) {
      if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
          != PackageManager.PERMISSION_GRANTED) {
        // The call is placed only after the user answers the permission dialog, in
        // onRequestPermissionsResult.
        requestPermissions(new String[] { Manifest.permission.CALL_PHONE }, 1);
      } else {
        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:000-0000000"));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(it);
      }
    } else if (id == R.id.order_voice_rl) {
      // Setting the resource on each tap makes getDrawable return this tap's animation; the Player
      // is handed a drawable only when it is constructed.
      order_voice_image.setImageResource(R.drawable.play_sounds_gif);
      animationDrawable = (AnimationDrawable) order_voice_image.getDrawable();
      // Trace: the first tap sees false, sets true, creates the player and plays; the second sees
      // true, sets false and stops it while playing; had the clip already ended, it plays again
      // instead.
      if (isPlay) {
        isPlay = false;
        if (player != null) {
          if (player.isPlaying()) {
            player.stop();
            animationDrawable.stop();
            order_voice_image.setImageResource(R.drawable.play_soundicon3);
          } else {
            animationDrawable.start();
            player.play();
          }
        }
      } else {
        isPlay = true;
        if (player != null) {
          if (player.isPlaying()) {
            player.stop();
            animationDrawable.stop();
            order_voice_image.setImageResource(R.drawable.play_soundicon3);
            // Returning skips the setVideoUrl and play below, so this tap only stops.
            return;
          }
        }

        // Created once, on the first tap taking this branch, and reused afterwards.
        if (player == null) {
          player = new Player(bean.voicepath, order_voice_image, animationDrawable);
        }
        // Re-pointed at the bean's clip on every start from this branch.
        player.setVideoUrl(bean.voicepath);
        if (player != null) {
          if (player.isPlaying()) {
            player.stop();
            animationDrawable.stop();
            order_voice_image.setImageResource(R.drawable.play_soundicon3);
          } else {
            animationDrawable.start();
            player.play();
          }
        }
      }
    }
  }

  /**
   * 关闭音频
   */
  public void stopVoiceSound() {
    // A player exists only after a voice tap, which also set animationDrawable, so the stop below
    // has a drawable to stop.
    if (player != null && player.isPlaying()) {
      player.stop();
      animationDrawable.stop();
      order_voice_image.setImageResource(R.drawable.play_soundicon3);
    }
  }

  @Override public void onPause() {
    super.onPause();
    // isPlay keeps its value, so if it was true the next tap takes the isPlay branch and, finding
    // the player stopped, plays again.
    stopVoiceSound();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    stopVoiceSound();
  }
}
