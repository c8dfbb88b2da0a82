/*
 * Attaches the RecyclerView with id rv_page2 to EmotionLookVideoActivity's rvPage2 field, throwing
 * if that view is missing or of another type. unbind clears the field once and throws if it is
 * called again.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class EmotionLookVideoActivity_ViewBinding implements Unbinder {
  private EmotionLookVideoActivity target;

  @UiThread
  public EmotionLookVideoActivity_ViewBinding(EmotionLookVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmotionLookVideoActivity_ViewBinding(EmotionLookVideoActivity target, View source) {
    this.target = target;

    target.rvPage2 = Utils.findRequiredViewAsType(source, R.id.rv_page2, "field 'rvPage2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmotionLookVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPage2 = null;
  }
}
