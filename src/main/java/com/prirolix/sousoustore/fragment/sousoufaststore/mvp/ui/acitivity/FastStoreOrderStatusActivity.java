/*
 * Shows one order's progress as a vertical timeline of steps, each with a label, dot image,
 * connector lines and a time text. initData reads the order id from the launching intent and asks
 * the presenter for the status. The presenter calls back getStatusInfoSuccess, which recolours and
 * fills the rows according to order_status "1" to "4". Orange (#ff8903) marks a reached segment or
 * dot, and bold orange text marks the current step. Dark grey (#333333) text marks a passed step.
 * For order_direction "7", isFastRider and the status "2" branch also manage an extra row
 * container (fastStoreOrderStatusLl).
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderStatusModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.FastStoreOrderStatusPresneterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderStatusView;
import com.prirolix.sousoustore.util.DataUtils;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements FastStoreOrderStatusView so the presenter created in initData can hand the fetched
 * model back to getStatusInfoSuccess.
 */
public class FastStoreOrderStatusActivity extends BaseNewSuperActivity implements FastStoreOrderStatusView{
    /**
     * Comes from the "order_id" intent extra. If the extra is absent it is null, and that null is
     * still sent as the request parameter.
     */
    private String order_id;
    /**
     * Every view field below is bound in initView. The status methods write to them without null
     * checks, so a result that arrives before binding would throw.
     */
    private ImageView fastStoreOrderStatusFiveImage;
    private ImageView fastStoreOrderStatusSixImage;
    private ImageView fastStoreOrderStatusImage;
    private TextView fastStoreOrderStatusOneTimeTv;
    private TextView fastStoreOrderStatusTwoTimeTv;
    private TextView fastStoreOrderStatusTwoTv;
    private TextView fastStoreOrderStatusThirdTv;
    private TextView fastStoreOrderStatusThirdTimeTv;
    private TextView fastStoreOrderStatusFourTimeTv;
    private TextView fastStoreOrderStatusFiveTv;
    private TextView fastStoreOrderStatusFiveTimeTv;
    private TextView fastStoreOrderStatusSixTv;
    private TextView fastStoreOrderStatusSixTimeTv;
    private View fastStoreOrderStatusThirdView;
    private View fastStoreOrderStatusFiveUpView;
    private View fastStoreOrderStatusFiveView;
    private View fastStoreOrderStatusSixUpView;
    private ImageView fastStoreOrderStatusThirdImage;
    private View fastStoreOrderStatusTwoView;
    private View fastStoreOrderStatusThirdUpView;
    private RelativeLayout fastStoreOrderStatusThirdRl;
    /**
     * Container for the extra timeline row used by order_direction "7". It is switched between
     * VISIBLE and GONE, never INVISIBLE, so hiding it also removes its space from the layout.
     */
    private LinearLayout fastStoreOrderStatusLl;
    private ImageView fastStoreOrderStatusSevenImage;
    private ImageView fastStoreOrderStatusEightImage;
    private TextView fastStoreOrderStatusSevenTimeTv;
    private View fastStoreOrderStatusSevenUpView;
    private View fastStoreOrderStatusSevenView;
    private TextView fastStoreOrderStatusSevenTv;
    /**
     * Built with this activity passed as both constructor arguments. It is the only source of
     * getStatusInfoSuccess calls in the code shown.
     */
    private FastStoreOrderStatusPresneterImpl mFastStoreOrderStatusPresneterImpl;
    /**
     * Request parameters. They hold a single "order_id" entry.
     */
    private Map<String,String> params;

    @Override
    protected int setLayoutResouceId() {
        // The window flags are adjusted whenever the layout id is requested. They do not depend on
        // any view being bound.
        setStatusHurdle();
        return R.layout.fast_store_order_status_activity;
    }

    @Override
    protected void initView() {
        // A layout whose ids point at views of another type makes these casts throw
        // ClassCastException.
        fastStoreOrderStatusFiveImage = (ImageView) $(R.id.fastStoreOrderStatusFiveImage);
        fastStoreOrderStatusSixImage = (ImageView) $(R.id.fastStoreOrderStatusSixImage);
        fastStoreOrderStatusImage = (ImageView) $(R.id.fastStoreOrderStatusImage);
        fastStoreOrderStatusOneTimeTv = (TextView) $(R.id.fastStoreOrderStatusOneTimeTv);
        fastStoreOrderStatusTwoTimeTv = (TextView) $(R.id.fastStoreOrderStatusTwoTimeTv);
        fastStoreOrderStatusTwoTv = (TextView) $(R.id.fastStoreOrderStatusTwoTv);
        fastStoreOrderStatusThirdTv = (TextView) $(R.id.fastStoreOrderStatusThirdTv);
        fastStoreOrderStatusThirdTimeTv = (TextView) $(R.id.fastStoreOrderStatusThirdTimeTv);
        fastStoreOrderStatusFourTimeTv = (TextView) $(R.id.fastStoreOrderStatusFourTimeTv);
        fastStoreOrderStatusFiveTv = (TextView) $(R.id.fastStoreOrderStatusFiveTv);
        fastStoreOrderStatusFiveTimeTv = (TextView) $(R.id.fastStoreOrderStatusFiveTimeTv);
        fastStoreOrderStatusSixTv = (TextView)$(R.id.fastStoreOrderStatusSixTv);
        fastStoreOrderStatusSixTimeTv = (TextView) $(R.id.fastStoreOrderStatusSixTimeTv);
        fastStoreOrderStatusThirdView = (View)$(R.id.fastStoreOrderStatusThirdView);
        fastStoreOrderStatusFiveUpView = (View) $(R.id.fastStoreOrderStatusFiveUpView);
        fastStoreOrderStatusFiveView = (View)$(R.id.fastStoreOrderStatusFiveView);
        fastStoreOrderStatusSixUpView = (View)$(R.id.fastStoreOrderStatusSixUpView);
        fastStoreOrderStatusThirdImage = (ImageView)$(R.id.fastStoreOrderStatusThirdImage);
        fastStoreOrderStatusTwoView = (View)$(R.id.fastStoreOrderStatusTwoView);
        fastStoreOrderStatusThirdUpView = (View) $(R.id.fastStoreOrderStatusThirdUpView);
        fastStoreOrderStatusThirdRl = (RelativeLayout) $(R.id.fastStoreOrderStatusThirdRl);
        fastStoreOrderStatusLl = (LinearLayout) $(R.id.fastStoreOrderStatusLl);
        fastStoreOrderStatusSevenImage = (ImageView) $(R.id.fastStoreOrderStatusSevenImage);
        fastStoreOrderStatusEightImage = (ImageView)$(R.id.fastStoreOrderStatusEightImage);
        fastStoreOrderStatusSevenTimeTv = (TextView) $(R.id.fastStoreOrderStatusSevenTimeTv);
        fastStoreOrderStatusSevenUpView = (View)$(R.id.fastStoreOrderStatusSevenUpView);
        fastStoreOrderStatusSevenView = (View)$(R.id.fastStoreOrderStatusSevenView);
        fastStoreOrderStatusSevenTv =(TextView)$(R.id.fastStoreOrderStatusSevenTv);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the launcher did not put "order_id".
        order_id =getIntent().getStringExtra("order_id");
        mFastStoreOrderStatusPresneterImpl = new FastStoreOrderStatusPresneterImpl(this,this);
        // The initial capacity of 16 is only a sizing hint; one entry is stored.
        params = new HashMap<>(16);
        params.put("order_id",order_id);
        // The request is sent straight away. The screen changes only when getStatusInfoSuccess is
        // called back; until then the layout's default texts and colours stay in place.
        mFastStoreOrderStatusPresneterImpl.getStatusInfo(params);
    }

    @Override
    protected void initListener() {
        // Only the back image gets this activity as its click listener, so onClick is reached
        // through it alone.
        fastStoreOrderStatusImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v){
        // Any other id falls through the switch and does nothing.
        switch (v.getId()){
            case R.id.fastStoreOrderStatusImage:
                finish();
                break;
        }
    }

    /**
     * These bodies are empty, so any result or failure delivered through them leaves the timeline
     * unchanged.
     */
    @Override
    public void handleResult(String data, RequestCode requestCode) {

    }

    @Override
    public void handleFailure(String msg, RequestCode requestCode) {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void getStatusInfoSuccess(FastStoreOrderStatusModel fastStoreOrderStatusModel) {
        // The first two time rows always show add_time and pay_time through DataUtils.time3String,
        // whatever the status value is.
        fastStoreOrderStatusOneTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getAdd_time()));
        fastStoreOrderStatusTwoTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPay_time()));
        // Blanks the later time rows first. Each status branch then refills only the rows that
        // step has reached, so an unmatched status shows just the first two times.
        fastStoreOrderStatusThirdTimeTv.setText("");
        fastStoreOrderStatusFourTimeTv.setText("");
        fastStoreOrderStatusFiveTimeTv.setText("");
        fastStoreOrderStatusSixTimeTv.setText("");
        // Status "1": the third step (waiting for the merchant to accept) becomes current, and the
        // payment step is shown as passed. isFastRider runs first; for direction "7" it shows the
        // extra row and blanks its time.
        if(TextUtils.equals(fastStoreOrderStatusModel.getData().getOrder_status(),"1")){
            isFastRider(fastStoreOrderStatusModel);
            fastStoreOrderStatusThirdTv.setText("等待商家接单");
            fastStoreOrderStatusThirdTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusTwoTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusTwoTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPay_time()));
            fastStoreOrderStatusThirdUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusTwoView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
            // A pick_time of "0" is treated as "not yet" and shown blank instead of being
            // formatted. For example, "0" gives "" and any other value goes through time3String.
            if(!TextUtils.equals("0",fastStoreOrderStatusModel.getData().getPick_time())){
                fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
            }else {
                fastStoreOrderStatusThirdTimeTv.setText("");
            }
        }else if(TextUtils.equals(fastStoreOrderStatusModel.getData().getOrder_status(),"2")){
            fastStoreOrderStatusThirdTv.setText("商家已接单");
            // Direction "7": the extra row is shown and its label, dots and lines follow
            // rider_status. A rider_status other than "0", "1" or "2" leaves that row as the
            // layout defines it.
            if(TextUtils.equals("7",fastStoreOrderStatusModel.getData().getOrder_direction())){
                fastStoreOrderStatusLl.setVisibility(View.VISIBLE);
                fastStoreOrderStatusTwoTv.setTextColor(Color.parseColor("#333333"));
                fastStoreOrderStatusTwoView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusThirdUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
                if(!TextUtils.equals("0",fastStoreOrderStatusModel.getData().getPick_time())){
                    fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
                }else {
                    fastStoreOrderStatusThirdTimeTv.setText("");
                }
                // Rider_status "0" and "1" both label the row as preparing goods. Only "1" also
                // colours the eighth dot orange.
                if(TextUtils.equals("0",fastStoreOrderStatusModel.getData().getRider_status())){
                    fastStoreOrderStatusSevenTv.setText("商家正在备货");
                    fastStoreOrderStatusSevenTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
                    fastStoreOrderStatusSevenTv.setTextColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusSevenUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusSevenImage.setImageResource(R.drawable.circle_background_orange);
                }else if(TextUtils.equals("1",fastStoreOrderStatusModel.getData().getRider_status())){
                    fastStoreOrderStatusSevenTv.setText("商家正在备货");
                    fastStoreOrderStatusSevenTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
                    fastStoreOrderStatusSevenTv.setTextColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusSevenUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusSevenImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusEightImage.setImageResource(R.drawable.circle_background_orange);
                }else if(TextUtils.equals("2",fastStoreOrderStatusModel.getData().getRider_status())){
                    fastStoreOrderStatusSevenTv.setText("商家正在送货");
                    fastStoreOrderStatusSevenTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
                    fastStoreOrderStatusSevenTv.setTextColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusSevenUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                    fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusSevenImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusEightImage.setImageResource(R.drawable.circle_background_orange);
                    fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
                }

            }else {
                fastStoreOrderStatusLl.setVisibility(View.GONE);
                fastStoreOrderStatusTwoTv.setTextColor(Color.parseColor("#333333"));
                fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
                fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusFiveUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
                fastStoreOrderStatusTwoView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusThirdUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusFiveImage.setImageResource(R.drawable.circle_background_orange);
                fastStoreOrderStatusFiveTv.setTextColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusFiveTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if(!TextUtils.equals("0",fastStoreOrderStatusModel.getData().getPick_time()))
                    fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
                else
                    fastStoreOrderStatusThirdTimeTv.setText("");
            }
        }else if(TextUtils.equals(fastStoreOrderStatusModel.getData().getOrder_status(),"3")){
            // Status "3": isFastRider runs before the texts below. For direction "7" it hides the
            // extra row and fills the seven row, and the third label it sets is then overwritten
            // with "merchant has accepted".
            isFastRider(fastStoreOrderStatusModel);
            fastStoreOrderStatusThirdTv.setText("商家已接单");
            // The fifth step is labelled delivered and shown as passed in dark grey. The sixth
            // step becomes current, and its label text comes from the layout because it is not set
            // here.
            fastStoreOrderStatusFiveTv.setText("已送达");
            fastStoreOrderStatusSixTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fastStoreOrderStatusTwoTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
            fastStoreOrderStatusTwoView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveImage.setImageResource(R.drawable.circle_background_orange);
            // Some segment colours are set twice in this branch. The later call gives the same
            // colour, so the result does not change.
            fastStoreOrderStatusFiveUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusFiveView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixImage.setImageResource(R.drawable.circle_background_orange);
            fastStoreOrderStatusSixTv.setTextColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
            // A send_end_time of "0" means no delivery time, so the fifth time stays blank.
            if(!TextUtils.equals(fastStoreOrderStatusModel.getData().getSend_end_time(),"0")){
                fastStoreOrderStatusFiveTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getSend_end_time()));
            }else {
                fastStoreOrderStatusFiveTimeTv.setText("");
            }
        }else if(TextUtils.equals(fastStoreOrderStatusModel.getData().getOrder_status(),"4")){
            isFastRider(fastStoreOrderStatusModel);
            fastStoreOrderStatusThirdTv.setText("商家已接单");
            fastStoreOrderStatusFiveTv.setText("已送达");
            fastStoreOrderStatusSixTv.setText("已签收");
            fastStoreOrderStatusSixTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            fastStoreOrderStatusTwoTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusThirdView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdImage.setImageResource(R.drawable.circle_background_orange);
            fastStoreOrderStatusTwoView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveImage.setImageResource(R.drawable.circle_background_orange);
            fastStoreOrderStatusFiveUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusFiveTv.setTextColor(Color.parseColor("#333333"));
            fastStoreOrderStatusFiveView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixUpView.setBackgroundColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusSixImage.setImageResource(R.drawable.circle_background_orange);
            fastStoreOrderStatusSixTv.setTextColor(Color.parseColor("#ff8903"));
            fastStoreOrderStatusThirdTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getPick_time()));
            if(!TextUtils.equals(fastStoreOrderStatusModel.getData().getSend_end_time(),"0")){
                fastStoreOrderStatusFiveTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getSend_end_time()));
            }else {
                fastStoreOrderStatusFiveTimeTv.setText("");
            }
            fastStoreOrderStatusSixTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getSign_time()));
        }
    }

    /**
     * 判断是否为跑腿
     * */
    private void isFastRider(FastStoreOrderStatusModel fastStoreOrderStatusModel) {
        // For direction "7", the extra row is visible only while order_status is "1", and then the
        // seven time is blanked. For any other status the row is hidden again, but the seventh and
        // eighth dots, lines and receive_time are still filled in. Any other direction simply
        // hides the row.
        if(TextUtils.equals("7",fastStoreOrderStatusModel.getData().getOrder_direction())){
            fastStoreOrderStatusLl.setVisibility(View.VISIBLE);
            if(!TextUtils.equals(fastStoreOrderStatusModel.getData().getOrder_status(),"1")){
                fastStoreOrderStatusLl.setVisibility(View.GONE);
                // The third label set here is overwritten by the calling branch, because statuses
                // "3" and "4" set their own third text right after this method returns.
                fastStoreOrderStatusThirdTv.setText("商家正在备货");
                fastStoreOrderStatusSevenTv.setText("商家正在送货");
                fastStoreOrderStatusThirdTv.setTextColor(Color.parseColor("#333333"));
                fastStoreOrderStatusSevenTv.setTextColor(Color.parseColor("#333333"));
                fastStoreOrderStatusSevenImage.setImageResource(R.drawable.circle_background_orange);
                fastStoreOrderStatusEightImage.setImageResource(R.drawable.circle_background_orange);
                fastStoreOrderStatusSevenUpView.setBackgroundColor(Color.parseColor("#ff8903"));
                fastStoreOrderStatusSevenView.setBackgroundColor(Color.parseColor("#ff8903"));
                // receive_time is formatted as it is, with no "0" check, unlike pick_time and
                // send_end_time.
                fastStoreOrderStatusSevenTimeTv.setText(DataUtils.time3String(fastStoreOrderStatusModel.getData().getReceive_time()));
            }else {
                fastStoreOrderStatusSevenTimeTv.setText("");
            }
        }else {
            fastStoreOrderStatusLl.setVisibility(View.GONE);
        }
    }

    /**
     * 设置状态栏无色透明
     */
    private void setStatusHurdle() {
        // Window.setStatusBarColor and setNavigationBarColor only exist from API 21 (Lollipop).
        // Older devices skip this block and keep the theme's bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Translucent status or navigation flags override the colours set below, so they are
            // cleared first.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // These flags let the content draw behind the status and navigation bars while keeping
            // insets stable. The layout's top content therefore starts under the transparent bar
            // unless the layout leaves room for it.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // The window draws bar backgrounds only with this flag set. Without it, the
            // transparent colours below would not take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }
}
