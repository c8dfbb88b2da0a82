/*
 * Connects the home activity's layout to its fields and sends clicks on six of its views to the
 * activity's single onViewClicked method, then undoes this in unbind. The constructor looks up
 * each view by id inside a source view and writes it into the activity's field, casting it to the
 * field's type where needed. The six clickable views are also kept in this object's own fields so
 * that unbind can still reach them to detach their listeners. unbind can run only once, because it
 * clears target and a second call then throws.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.view.MyScrollView;

public class NewApsmElemeHomeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private NewApsmElemeHomeActivity target;

  /**
   * These six fields hold the clickable views, kept apart from the activity's fields so that
   * unbind can remove their listeners after nulling those fields.
   */
  private View newApsmElemeThunkCopyBtnView;
  private View newApsmElemeThunkDownloadBtnView;
  private View newApsmElemeReceiveBtnView;
  private View saveMoneyBackRlView;
  private View clickToElemeViewView;
  private View titleRightTitleLlView;

  @UiThread
  public NewApsmElemeHomeActivity_ViewBinding(NewApsmElemeHomeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewApsmElemeHomeActivity_ViewBinding(final NewApsmElemeHomeActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view; it is needed only long enough to cast it, store
    // it and attach its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and puts
    // the quoted field description in the message; binding stops at the first such failure.
    target.newApsmElemeGifIv = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_gif_iv, "field 'newApsmElemeGifIv'", ImageView.class);
    target.newApsmElemeThunkPasswordTv = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_thunk_password_tv, "field 'newApsmElemeThunkPasswordTv'", TextView.class);
    // Clickable views take two steps: the raw View is kept for the listener, and castView then
    // gives the typed reference for the field.
    view = Utils.findRequiredView(source, R.id.new_apsm_eleme_thunk_copy_btn, "field 'newApsmElemeThunkCopyBtn' and method 'onViewClicked'");
    target.newApsmElemeThunkCopyBtn = Utils.castView(view, R.id.new_apsm_eleme_thunk_copy_btn, "field 'newApsmElemeThunkCopyBtn'", ImageView.class);
    newApsmElemeThunkCopyBtnView = view;
    // The debouncing listener drops a quick second tap, so onViewClicked does not run twice for
    // one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, and the clicked view passed in is the only thing
        // that tells the sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_apsm_eleme_thunk_download_btn, "field 'newApsmElemeThunkDownloadBtn' and method 'onViewClicked'");
    target.newApsmElemeThunkDownloadBtn = Utils.castView(view, R.id.new_apsm_eleme_thunk_download_btn, "field 'newApsmElemeThunkDownloadBtn'", ImageView.class);
    newApsmElemeThunkDownloadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newApsmElemeThunkPasswordRl = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_thunk_password_rl, "field 'newApsmElemeThunkPasswordRl'", RelativeLayout.class);
    target.new_apsm_eleme_thunk_iv_two = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_thunk_iv_two, "field 'new_apsm_eleme_thunk_iv_two'", ImageView.class);
    target.new_apsm_eleme_person_iv_two = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_person_iv_two, "field 'new_apsm_eleme_person_iv_two'", ImageView.class);
    target.new_apsm_trunk_iv_three = Utils.findRequiredViewAsType(source, R.id.new_apsm_trunk_iv_three, "field 'new_apsm_trunk_iv_three'", ImageView.class);
    target.new_apsm_person_iv_three = Utils.findRequiredViewAsType(source, R.id.new_apsm_person_iv_three, "field 'new_apsm_person_iv_three'", ImageView.class);
    target.apsmElemeHomeScroll = Utils.findRequiredViewAsType(source, R.id.apsm_eleme_home_scroll, "field 'apsmElemeHomeScroll'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.new_apsm_eleme_receive_btn, "field 'newApsmElemeReceiveBtn' and method 'onViewClicked'");
    target.newApsmElemeReceiveBtn = Utils.castView(view, R.id.new_apsm_eleme_receive_btn, "field 'newApsmElemeReceiveBtn'", ImageView.class);
    newApsmElemeReceiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_money_back_rl, "field 'save_money_back_rl' and method 'onViewClicked'");
    target.save_money_back_rl = Utils.castView(view, R.id.save_money_back_rl, "field 'save_money_back_rl'", RelativeLayout.class);
    saveMoneyBackRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.new_apsm_eleme_title = Utils.findRequiredViewAsType(source, R.id.new_apsm_eleme_title, "field 'new_apsm_eleme_title'", RelativeLayout.class);
    target.save_money_title_txt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'save_money_title_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_to_eleme_view, "field 'click_to_eleme_view' and method 'onViewClicked'");
    // No cast here because the target field is a plain View.
    target.click_to_eleme_view = view;
    clickToElemeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRightTitleLl, "field 'titleRightTitleLl' and method 'onViewClicked'");
    target.titleRightTitleLl = Utils.castView(view, R.id.titleRightTitleLl, "field 'titleRightTitleLl'", LinearLayout.class);
    titleRightTitleLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is bound but gets no listener, so unbind only nulls it and never touches its
    // listener.
    target.titleRightImageView = Utils.findRequiredViewAsType(source, R.id.titleRightImageView, "field 'titleRightImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApsmElemeHomeActivity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the local copy is the only reference used
    // from here on.
    this.target = null;

    // Nulling the fields drops the activity's hold on the view tree after unbinding.
    target.newApsmElemeGifIv = null;
    target.newApsmElemeThunkPasswordTv = null;
    target.newApsmElemeThunkCopyBtn = null;
    target.newApsmElemeThunkDownloadBtn = null;
    target.newApsmElemeThunkPasswordRl = null;
    target.new_apsm_eleme_thunk_iv_two = null;
    target.new_apsm_eleme_person_iv_two = null;
    target.new_apsm_trunk_iv_three = null;
    target.new_apsm_person_iv_three = null;
    target.apsmElemeHomeScroll = null;
    target.newApsmElemeReceiveBtn = null;
    target.save_money_back_rl = null;
    target.new_apsm_eleme_title = null;
    target.save_money_title_txt = null;
    target.click_to_eleme_view = null;
    target.titleRightTitleLl = null;
    target.titleRightImageView = null;

    // These six fields cannot be null here: the constructor either stored all of them or threw
    // before this object could be used.
    newApsmElemeThunkCopyBtnView.setOnClickListener(null);
    newApsmElemeThunkCopyBtnView = null;
    newApsmElemeThunkDownloadBtnView.setOnClickListener(null);
    newApsmElemeThunkDownloadBtnView = null;
    newApsmElemeReceiveBtnView.setOnClickListener(null);
    newApsmElemeReceiveBtnView = null;
    saveMoneyBackRlView.setOnClickListener(null);
    saveMoneyBackRlView = null;
    clickToElemeViewView.setOnClickListener(null);
    clickToElemeViewView = null;
    titleRightTitleLlView.setOnClickListener(null);
    titleRightTitleLlView = null;
  }
}
