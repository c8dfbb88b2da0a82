/*
 * Binds each income statistic entry to a ranked row with a number, description, amount and rounded
 * logo. Row numbers come from the adapter position plus one, so they follow list order rather than
 * any field of the item. For example, position 0 shows "1" and position 4 shows "5".
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceStatisticsModel;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyAdapter;
import com.norraren.baseutils.utils.GlideRoundTransform;

/**
 * 联盟收益统计的adapter
 */
public class AppAllianceStatisticsAdapter  extends BaseSaveMoneyAdapter<AppAllianceStatisticsModel.DataBean.DataListBean, BaseViewHolder> {

    public AppAllianceStatisticsAdapter() {
        super(R.layout.adapter_alliance_statistics);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppAllianceStatisticsModel.DataBean.DataListBean item) {

        // The empty-string prefix turns the int into text. Passed alone, the int would be taken as
        // a string resource id by the setText overload.
        helper.setText(R.id.appAllianceStatisticsAdapterNumberTv,""+(helper.getAdapterPosition()+1))
                .setText(R.id.appAllianceStatisticsAdapterContentTv,item.getIncome_desc())
                .setText(R.id.appAllianceStatisticsAdapterMoneyTv,item.getIncome_money())
                .addOnClickListener(R.id.appAllianceStatisticsAdapterCl);
        Glide.with(mContext)
                //图片地址
                .load(item.getLogo_img())
                //设置圆角
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext)))
                .into((ImageView) helper.getView(R.id.appAllianceStatisticsAdapterLogoImageView));
    }
}
