/*
 * Connects SmCompleteAnAddressActivity to twelve required views by id and stores each in the
 * activity's matching field: contact name, mobile, area, door number, a switch image, a submit
 * button and a hint label. Clicks are not wired here, so the activity must set its own listeners
 * on these fields. unbind nulls the same twelve fields once and refuses a second call, since no
 * listeners or extra view references are kept.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norraren.allpeoplesavemoney.R;

public class SmCompleteAnAddressActivity_ViewBinding implements Unbinder {
  private SmCompleteAnAddressActivity target;

  @UiThread
  public SmCompleteAnAddressActivity_ViewBinding(SmCompleteAnAddressActivity target) {
    // Binds against the window's decor view, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmCompleteAnAddressActivity_ViewBinding(SmCompleteAnAddressActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not the expected type. The
    // message names the field, so a layout change surfaces here at bind time.
    target.save_money_back_rl = Utils.findRequiredViewAsType(source, R.id.save_money_back_rl, "field 'save_money_back_rl'", RelativeLayout.class);
    target.apsm_address_title = Utils.findRequiredViewAsType(source, R.id.apsm_address_title, "field 'apsm_address_title'", RelativeLayout.class);
    target.save_money_title_txt = Utils.findRequiredViewAsType(source, R.id.save_money_title_txt, "field 'save_money_title_txt'", TextView.class);
    target.apsmCompletAddressName = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_name, "field 'apsmCompletAddressName'", EditText.class);
    target.apsmCompletAddressMobile = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_mobile, "field 'apsmCompletAddressMobile'", EditText.class);
    target.apsmCompletAddressAreaTv = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_area_tv, "field 'apsmCompletAddressAreaTv'", TextView.class);
    target.apsmCompletAddressAreaRl = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_area_rl, "field 'apsmCompletAddressAreaRl'", RelativeLayout.class);
    target.apsmCompletAddressDoorNum = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_door_num, "field 'apsmCompletAddressDoorNum'", EditText.class);
    target.apsmCompletAddressSwitch = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_switch, "field 'apsmCompletAddressSwitch'", ImageView.class);
    target.apsm_complet_address_btn = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_btn, "field 'apsm_complet_address_btn'", Button.class);
    // set_city_bottom_view is bound as a plain View, so any view type in the layout is accepted.
    target.set_city_bottom_view = Utils.findRequiredView(source, R.id.set_city_bottom_view, "field 'set_city_bottom_view'");
    target.apsm_complet_address_door_num_hint_tv = Utils.findRequiredViewAsType(source, R.id.apsm_complet_address_door_num_hint_tv, "field 'apsm_complet_address_door_num_hint_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmCompleteAnAddressActivity target = this.target;
    if (target == null) {
      // target is nulled on the first call, so calling unbind twice fails fast here.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is cleared. The activity must not read these views after
    // unbind, or it gets a NullPointerException.
    target.save_money_back_rl = null;
    target.apsm_address_title = null;
    target.save_money_title_txt = null;
    target.apsmCompletAddressName = null;
    target.apsmCompletAddressMobile = null;
    target.apsmCompletAddressAreaTv = null;
    target.apsmCompletAddressAreaRl = null;
    target.apsmCompletAddressDoorNum = null;
    target.apsmCompletAddressSwitch = null;
    target.apsm_complet_address_btn = null;
    target.set_city_bottom_view = null;
    target.apsm_complet_address_door_num_hint_tv = null;
  }
}
