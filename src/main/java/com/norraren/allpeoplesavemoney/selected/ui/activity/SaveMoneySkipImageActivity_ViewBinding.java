/*
 * Butter Knife binding for SaveMoneySkipImageActivity. It fills the four view fields from the root
 * and attaches no click listeners, since the activity sets its own in initView. unbind nulls those
 * fields once; a second call throws IllegalStateException.
 */
package com.norraren.allpeoplesavemoney.selected.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SaveMoneySkipImageActivity_ViewBinding implements Unbinder {
  private SaveMoneySkipImageActivity target;

  @UiThread
  public SaveMoneySkipImageActivity_ViewBinding(SaveMoneySkipImageActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveMoneySkipImageActivity_ViewBinding(SaveMoneySkipImageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.saveMoneyBackRl = Utils.findRequiredViewAsType(source, R.id.save_money_back_rl, "field 'saveMoneyBackRl'", RelativeLayout.class);
    target.skip_image_title = Utils.findRequiredViewAsType(source, R.id.skip_image_title, "field 'skip_image_title'", RelativeLayout.class);
    target.saveMoneyTitleTxt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'saveMoneyTitleTxt'", TextView.class);
    target.saveMoneySkipImage = Utils.findRequiredViewAsType(source, R.id.save_money_skip_image, "field 'saveMoneySkipImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveMoneySkipImageActivity target = this.target;
    // target is cleared on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveMoneyBackRl = null;
    target.skip_image_title = null;
    target.saveMoneyTitleTxt = null;
    target.saveMoneySkipImage = null;
  }
}
