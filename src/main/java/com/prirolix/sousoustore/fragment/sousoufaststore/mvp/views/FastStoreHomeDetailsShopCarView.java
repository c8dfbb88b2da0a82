/*
 * Bottom bar of the store details screen that shows the cart: item count with a badge animation,
 * the total and a struck-through original price, a checkout button that is enabled only once the
 * total reaches the minimum delivery fee, and a closed-shop overlay. The host must call the
 * three-argument setBehavior to supply the context, the number formatter and the bottom sheet.
 * Child views are looked up lazily on the first layout pass, so setOutOffWorkView and
 * setCarViewChange work only after that. The sheetScrolling flag is shared by the sheet callback,
 * the dimming view's touch handler, setBottomSheetBehaviorState and the cart click handler, and it
 * decides whether a user drag may move the sheet.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.FastStoreHomeDetailsCarGoodsAdapter;

import java.text.DecimalFormat;

public class FastStoreHomeDetailsShopCarView extends FrameLayout {

    private BottomSheetBehavior behavior;
    private Context mContext;
    /**
     * Static, so it is shared by every instance and must be assigned from outside before the cart
     * area is clicked; the click handler reads its item count to decide whether the sheet may
     * open.
     */
    public static FastStoreHomeDetailsCarGoodsAdapter mFastStoreHomeDetailsCarGoodsAdapter;
    private RelativeLayout faststore_details_shopcar_rl;
    private ImageView faststore_details_shopcar_image;
    public TextView faststore_details_shopcar_show_number_tv;
    private TextView faststore_details_shopcar_hitandprice;
    private TextView faststore_details_shopcar_originalcost;
    private TextView faststore_details_shopcar_closeanaccount;
    private RelativeLayout faststore_details_shopcar_outoffwork_rl;
    private TextView faststore_details_shopcar_outoffwork_text;
    private TextView faststore_details_shopcar_outoffwork_text_hint;


    private DecimalFormat mDecimalFormat;
    /**
     * True while the sheet is allowed to move: set when code expands the sheet or a slide is
     * reported, and cleared when the sheet reaches collapsed or hidden or is closed by code. A
     * drag that starts while it is false is pushed back to collapsed.
     */
    public boolean sheetScrolling;
    private OnCloseanaccountClickListener mOnCloseanaccountClickListener;

    private AnimationDrawable mAnimationDrawable;

    public String getRest_description() {
        return rest_description;
    }

    public void setRest_description(String rest_description) {
        this.rest_description = rest_description;
    }

    /**
     * Hint read by setOutOffWorkView, so it must be set before that call to appear; an empty value
     * leaves the displayed hint unchanged.
     */
    private String rest_description;

    public void setmOnCloseanaccountClickListener(OnCloseanaccountClickListener mOnCloseanaccountClickListener) {
        this.mOnCloseanaccountClickListener = mOnCloseanaccountClickListener;
    }

    public interface OnCloseanaccountClickListener {
        void setOnCloseanaccountClickListener(View v);
    }

    /**
     * Sets only the sheet: unlike the three-argument overload, it installs no callbacks and leaves
     * mContext and mDecimalFormat unset, and setCarViewChange needs both.
     */
    public void setBehavior(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void setBehavior(Context context, final BottomSheetBehavior behavior, final View blackView) {
        this.behavior = behavior;
        this.mContext = context;
        mDecimalFormat = new DecimalFormat();
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Blocks user drags: if the sheet starts dragging while no opening is in progress,
                // it is snapped back to collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_DRAGGING) {
                    if (!sheetScrolling) {
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }
                // Once the sheet is closed, the dimming view is removed and the flag is reset, so
                // the next drag is blocked again.
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    sheetScrolling = false;
                    blackView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                blackView.setVisibility(View.VISIBLE);
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the dimming fades
                // in as the sheet opens; at 0.5 the view is half transparent.
                ViewCompat.setAlpha(blackView, slideOffset);

            }
        });

        blackView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the dimmed area closes the sheet; returning true consumes the touch so
                // it does not reach views beneath.
                sheetScrolling = false;
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }

    /**
     * The flag is updated before setState so the callback sees the new value. States other than
     * expanded and collapsed leave the flag as it is.
     */
    public void setBottomSheetBehaviorState(int state) {
        if (state == BottomSheetBehavior.STATE_COLLAPSED) {
            sheetScrolling = false;
        } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
            sheetScrolling = true;
        }
        behavior.setState(state);
    }


    public FastStoreHomeDetailsShopCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FastStoreHomeDetailsShopCarView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children come from the layout that contains this view rather than being inflated here,
        // so they are looked up on the first layout pass. The checkout view doubles as the marker
        // that the lookup is done, which keeps listeners from being attached again on every
        // layout.
        if (faststore_details_shopcar_closeanaccount == null) {
            faststore_details_shopcar_rl = (RelativeLayout) findViewById(R.id.faststore_details_shopcar_rl);
            faststore_details_shopcar_image = (ImageView) findViewById(R.id.faststore_details_shopcar_image);
            faststore_details_shopcar_show_number_tv = (TextView) findViewById(R.id.faststore_details_shopcar_show_number_tv);
            faststore_details_shopcar_hitandprice = (TextView) findViewById(R.id.faststore_details_shopcar_hitandprice);
            faststore_details_shopcar_originalcost = (TextView) findViewById(R.id.faststore_details_shopcar_originalcost);
            faststore_details_shopcar_originalcost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            faststore_details_shopcar_closeanaccount = (TextView) findViewById(R.id.faststore_details_shopcar_closeanaccount);
            faststore_details_shopcar_outoffwork_rl = (RelativeLayout) findViewById(R.id.faststore_details_shopcar_outoffwork_rl);
            faststore_details_shopcar_outoffwork_text = (TextView) findViewById(R.id.faststore_details_shopcar_outoffwork_text);
            faststore_details_shopcar_outoffwork_text_hint = (TextView) findViewById(R.id.faststore_details_shopcar_outoffwork_text_hint);

            faststore_details_shopcar_rl.setOnClickListener(new toggleCar());
            faststore_details_shopcar_closeanaccount.setOnClickListener(new toggleCar());
            faststore_details_shopcar_outoffwork_rl.setOnClickListener(new toggleCar());
        }
    }


    public void setOutOffWorkView(String show, String text, String spm_availability, String delivery_status) {
        // A show value of "1", or an availability or delivery status of "2", hides the rest
        // overlay and wins over show "0". Otherwise show "0" displays the overlay and hides the
        // cart image, and any other combination leaves both views as they were. Empty texts keep
        // whatever was displayed before.
        if (TextUtils.equals(show, "1") || TextUtils.equals(spm_availability, "2") || TextUtils.equals(delivery_status, "2")) {
            faststore_details_shopcar_outoffwork_rl.setVisibility(View.GONE);
        } else if (TextUtils.equals(show, "0")) {
            faststore_details_shopcar_outoffwork_rl.setVisibility(View.VISIBLE);
            faststore_details_shopcar_image.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(rest_description)) {
                faststore_details_shopcar_outoffwork_text_hint.setText(rest_description);
            }
            if (!TextUtils.isEmpty(text)) {
                faststore_details_shopcar_outoffwork_text.setText(text);
            }
        }
    }


    /**
     * A non-empty total_amount means the cart has items. Prices are compared numerically, so a
     * non-numeric real_price or spm_start_fee throws NumberFormatException, while an empty one
     * skips the checkout button update entirely.
     */
    public void setCarViewChange(String total_amount, String spm_start_fee, String real_price, String market_price, String use_special_price) {
        if (!TextUtils.isEmpty(total_amount)) {
            faststore_details_shopcar_image.setImageResource(R.drawable.faststore_carinfo_number_animation);
            mAnimationDrawable = (AnimationDrawable) faststore_details_shopcar_image.getDrawable();
            mAnimationDrawable.start();
            faststore_details_shopcar_show_number_tv.setText(total_amount);
            faststore_details_shopcar_show_number_tv.setVisibility(View.VISIBLE);
            faststore_details_shopcar_hitandprice.setText("共¥" + real_price);
            // The original price is shown only when a market price exists and use_special_price is
            // anything other than "0", null included.
            if (!TextUtils.isEmpty(market_price) && !TextUtils.equals(use_special_price, "0")) {
                faststore_details_shopcar_originalcost.setText("¥" + market_price);
            } else {
                faststore_details_shopcar_originalcost.setText("");
            }

            faststore_details_shopcar_hitandprice.setTextColor(ContextCompat.getColor(mContext, R.color.wh));

            if(!TextUtils.isEmpty(real_price) && !TextUtils.isEmpty(spm_start_fee)){
                if (Float.parseFloat(real_price) >= Float.parseFloat(spm_start_fee)) {
                    faststore_details_shopcar_closeanaccount.setText("去结算");
                    faststore_details_shopcar_closeanaccount.setTextColor(ContextCompat.getColor(mContext, R.color.wh));
                    faststore_details_shopcar_closeanaccount.setBackgroundColor(ContextCompat.getColor(mContext, R.color.title_orange));
                    // The listener is attached again here because the under-minimum branch and the
                    // empty-cart branch remove it.
                    faststore_details_shopcar_closeanaccount.setOnClickListener(new toggleCar());
                } else if (Float.parseFloat(real_price) < Float.parseFloat(spm_start_fee)) {
                    // Example: real_price "12.5" and spm_start_fee "20" give a difference of 7.5,
                    // which the default-pattern DecimalFormat renders as 7.5, so the button shows
                    // a ¥7.5 shortfall before delivery starts.
                    double difference = Double.parseDouble(spm_start_fee) - Double.parseDouble(real_price);
                    faststore_details_shopcar_closeanaccount.setText("还差¥" + mDecimalFormat.format(difference) + "起送");
                    faststore_details_shopcar_closeanaccount.setTextColor(Color.parseColor("#B4B4B4"));
                    faststore_details_shopcar_closeanaccount.setBackgroundColor(Color.parseColor("#6A6A6A"));
                    faststore_details_shopcar_closeanaccount.setOnClickListener(null);
                }
            }
        } else {
            // Empty cart: the badge is hidden but keeps its space, the plain bag icon returns, and
            // the button shows the minimum fee greyed out with no click handler.
            faststore_details_shopcar_show_number_tv.setText("");
            faststore_details_shopcar_show_number_tv.setVisibility(View.INVISIBLE);
            faststore_details_shopcar_image.setImageResource(R.drawable.shopp_bag_normal);
            faststore_details_shopcar_hitandprice.setText("购物车是空的");
            faststore_details_shopcar_hitandprice.setTextColor(ContextCompat.getColor(mContext, R.color.gray2));
            faststore_details_shopcar_originalcost.setText("");
            faststore_details_shopcar_closeanaccount.setText("¥" + spm_start_fee + "起送");
            faststore_details_shopcar_closeanaccount.setTextColor(Color.parseColor("#B4B4B4"));
            faststore_details_shopcar_closeanaccount.setBackgroundColor(Color.parseColor("#6A6A6A"));
            faststore_details_shopcar_closeanaccount.setOnClickListener(null);
        }
        faststore_details_shopcar_rl.setVisibility(View.VISIBLE);
    }


    /**
     * One handler class serves the three clickable views and dispatches on the view id.
     */
    private class toggleCar implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.faststore_details_shopcar_rl:
                    // An empty cart never opens the sheet. The flag is set before setState so the
                    // sheet callback accepts the resulting state change instead of snapping back.
                    if (mFastStoreHomeDetailsCarGoodsAdapter.getItemCount() == 0) return;
                    if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        sheetScrolling = false;
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    } else {
                        sheetScrolling = true;
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    break;
                case R.id.faststore_details_shopcar_closeanaccount:
                    // There is no null check here, so the checkout listener must be registered
                    // before the enabled button can be clicked.
                    mOnCloseanaccountClickListener.setOnCloseanaccountClickListener(v);
                    break;
                case R.id.faststore_details_shopcar_outoffwork_rl:
                    // Clicks on the rest overlay are consumed and ignored, so they do not fall
                    // through to views beneath.
                    break;
            }
        }
    }
}
