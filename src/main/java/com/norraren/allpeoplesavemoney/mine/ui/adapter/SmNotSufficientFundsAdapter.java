/*
 * Fills one list row per discount message shown when the balance is not enough, with convert
 * called by the base adapter for each bound row. The right-hand tag takes its text and border
 * colour from one colour string. The action type picks whether the image, the top line or neither
 * is shown, and the bottom line always joins two msg_3 entries in two colours. Button taps go out
 * through the adapter's child click listener and are not handled here.
 */
package com.norraren.allpeoplesavemoney.mine.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;

/**
 * 余额不足
 */
public class SmNotSufficientFundsAdapter extends BaseSaveMoneyAdapter<SmNotSufficientFundsModel.DataBean.DiscountMsgListBean, BaseViewHolder> {
    public SmNotSufficientFundsAdapter() {
        super(R.layout.adapter_apsm_not_sufficient_funds);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmNotSufficientFundsModel.DataBean.DiscountMsgListBean item) {
        // The cast needs the tag's background to be a GradientDrawable, whose border is then set 1
        // px wide in the text colour; Color.parseColor throws on a string it cannot parse, such as
        // an empty msg_2_rgb.
        GradientDrawable myGrad = (GradientDrawable)helper. getView(R.id.apsmNotSufficientFundsTopThreeTopRightTv).getBackground();
        ((TextView)helper. getView(R.id.apsmNotSufficientFundsTopThreeTopRightTv)).setTextColor(Color.parseColor(item.getMsg_2_rgb()));
        myGrad.setStroke(1,Color.parseColor(item.getMsg_2_rgb()));
        helper.setText(R.id.apsmNotSufficientFundsTopThreeTopLeftTv,item.getMsg_1())
                .setText(R.id.apsmNotSufficientFundsTopThreeTopRightTv,item.getMsg_2())
                .setText(R.id.apsmNotSufficientFundsTopThreeBtnTv,item.getButton_msg())
                .addOnClickListener(R.id.apsmNotSufficientFundsTopThreeBtnTv);
        // An empty msg_2 hides the tag with INVISIBLE rather than GONE, so the tag still takes its
        // space in the layout.
        if (TextUtils.isEmpty(item.getMsg_2())){
            helper.getView(R.id.apsmNotSufficientFundsTopThreeTopRightTv).setVisibility(View.INVISIBLE);
        }else {
            helper.getView(R.id.apsmNotSufficientFundsTopThreeTopRightTv).setVisibility(View.VISIBLE);
        }
        // Type "1" shows the image, type "2" shows the top line built from msg_4, and any other
        // type hides both; each branch sets both views, so a reused row drops the previous item's
        // state. Every branch reads msg_3 entries 0 and 1, so msg_3 must hold at least two
        // entries, and msg_4 must as well for type "2".
        if (TextUtils.equals("1",item.getAction_type())){
            helper.getView(R.id.apsmNotSufficientFundsTopThreeImageView).setVisibility(View.VISIBLE);
            helper.getView(R.id.apsmNotSufficientFundsTopTv).setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.apsmNotSufficientFundsTopThreeBottomTv)).setText(Html.fromHtml("<font color=#a6947e>"+item.getMsg_3().get(0).getMessage() + "</font>" +"<font color=#F46B50>"+item.getMsg_3().get(1).getMessage() + "</font>"));
        }else if (TextUtils.equals("2",item.getAction_type())){
            helper.getView(R.id.apsmNotSufficientFundsTopThreeImageView).setVisibility(View.GONE);
            helper.getView(R.id.apsmNotSufficientFundsTopTv).setVisibility(View.VISIBLE);
            ((TextView)helper.getView(R.id.apsmNotSufficientFundsTopThreeBottomTv)).setText(Html.fromHtml("<font color=#a6947e>"+item.getMsg_3().get(0).getMessage() + "</font>" +"<font color=#F46B50>"+item.getMsg_3().get(1).getMessage() + "</font>"));
            ((TextView)helper.getView(R.id.apsmNotSufficientFundsTopTv)).setText(Html.fromHtml("<font color=#a6947e>"+item.getMsg_4().get(0).getMessage() + "</font>" +"<font color=#F46B50>"+item.getMsg_4().get(1).getMessage() + "</font>"));
        }else {
            helper.getView(R.id.apsmNotSufficientFundsTopTv).setVisibility(View.GONE);
            helper.getView(R.id.apsmNotSufficientFundsTopThreeImageView).setVisibility(View.GONE);
            ((TextView)helper.getView(R.id.apsmNotSufficientFundsTopThreeBottomTv)).setText(Html.fromHtml("<font color=#a6947e>"+item.getMsg_3().get(0).getMessage() + "</font>" +"<font color=#F46B50>"+item.getMsg_3().get(1).getMessage() + "</font>"));
        }
        // Only the row at the last data position hides its apsmNotSufficlientFundsTopView.
        if (helper.getAdapterPosition()== getData().size()-1){
            helper.getView(R.id.apsmNotSufficlientFundsTopView).setVisibility(View.GONE);
        }
    }
}
