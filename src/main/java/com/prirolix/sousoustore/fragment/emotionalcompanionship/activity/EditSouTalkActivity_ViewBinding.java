/*
 * Binds the edit screen's views to EditSouTalkActivity's fields and routes their clicks. The
 * constructor looks up each view by id under the source view and assigns it to the matching field.
 * For the five tappable views (the back row, the save button and the three rows) it also installs
 * a debounced listener that forwards to target.onViewClicked, so the activity tells them apart by
 * the view it receives. unbind reverses this: it clears the fields, detaches those listeners and
 * drops its own references, and it may run only once.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirolix.sousoustore.R;

public class EditSouTalkActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a second unbind detects that.
   */
  private EditSouTalkActivity target;

  /**
   * The clickable views are also held here so that unbind can still remove their listeners after
   * it has nulled the activity's fields.
   */
  private View backLinearView;

  private View saveBtnView;

  private View nickNameRelView;

  private View priceRelView;

  private View sexRelView;

  @UiThread
  public EditSouTalkActivity_ViewBinding(EditSouTalkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSouTalkActivity_ViewBinding(final EditSouTalkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.backLinear, "field 'backLinear' and method 'onViewClicked'");
    target.backLinear = Utils.castView(view, R.id.backLinear, "field 'backLinear'", LinearLayout.class);
    backLinearView = view;
    // Debounced, so a repeat tap that arrives before the main thread has run its next queued task
    // is dropped rather than reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photoRecyclerView, "field 'photoRecyclerView'", RecyclerView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nickNameRel, "field 'nickNameRel' and method 'onViewClicked'");
    target.nickNameRel = Utils.castView(view, R.id.nickNameRel, "field 'nickNameRel'", RelativeLayout.class);
    nickNameRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.priceRel, "field 'priceRel' and method 'onViewClicked'");
    target.priceRel = Utils.castView(view, R.id.priceRel, "field 'priceRel'", RelativeLayout.class);
    priceRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexRel, "field 'sexRel' and method 'onViewClicked'");
    target.sexRel = Utils.castView(view, R.id.sexRel, "field 'sexRel'", RelativeLayout.class);
    sexRelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSouTalkActivity target = this.target;
    // A second unbind fails fast instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLinear = null;
    target.saveBtn = null;
    target.photoRecyclerView = null;
    target.nickNameTv = null;
    target.nickNameRel = null;
    target.priceTv = null;
    target.priceRel = null;
    target.sexTv = null;
    target.sexRel = null;

    // Each anonymous listener captures the activity, so leaving them attached would keep the
    // activity reachable through these views.
    backLinearView.setOnClickListener(null);
    backLinearView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    nickNameRelView.setOnClickListener(null);
    nickNameRelView = null;
    priceRelView.setOnClickListener(null);
    priceRelView = null;
    sexRelView.setOnClickListener(null);
    sexRelView = null;
  }
}
