/*
 * Renders an income record list in which each entry is either a date header or a single income
 * record, chosen by its show type. Type "1" shows the time block with the date, the income text
 * and an optional right-side control. Type "2" shows the data block with the description, time,
 * amount and a circular icon. The is_gone flag, fixed at construction, hides the header's
 * right-side control on every header row.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.addapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceRecordModel;
import com.prirolix.sousoustore.view.CircleImageView;

/**
 * 收入记录列表的adapter
 */
public class AppAllianceRecordAdapter  extends BaseQuickAdapter<AppAllianceRecordModel.DataBeanX.DataBean, BaseViewHolder> {

    /**
     * True hides the right-side control on header rows; it never changes after construction.
     */
    private boolean is_gone;

    public AppAllianceRecordAdapter(boolean is_gone) {
        super(R.layout.item_app_alliance_record_all);
        this.is_gone = is_gone;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppAllianceRecordModel.DataBeanX.DataBean item) {
        // Each branch hides the other block, which matters because holders are reused between
        // header rows and record rows. A show type other than "1" or "2" changes neither block.
        if (TextUtils.equals(item.getShow_type(),"1")){
            helper.getView(R.id.item_app_alliance_record_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_app_alliance_record_data).setVisibility(View.GONE);

            helper.setText(R.id.item_app_alliance_title_time, item.getDate_info().getDate())
                    .addOnClickListener(R.id.item_app_alliance_title_time_click)
                    .addOnClickListener(R.id.item_app_alliance_title_right);
            // A null or empty income falls back to the text 收入  ¥0.
            if (!TextUtils.isEmpty(item.getDate_info().getIncome())) {
                helper.setText(R.id.item_app_alliance_title_amount, item.getDate_info().getIncome());
            }else{
                helper.setText(R.id.item_app_alliance_title_amount,"收入  ¥0");
            }
            if (is_gone){
                helper.getView(R.id.item_app_alliance_title_right).setVisibility(View.GONE);
            }else{
                helper.getView(R.id.item_app_alliance_title_right).setVisibility(View.VISIBLE);
            }
        }else if (TextUtils.equals(item.getShow_type(),"2")){
            helper.getView(R.id.item_app_alliance_record_time).setVisibility(View.GONE);
            helper.getView(R.id.item_app_alliance_record_data).setVisibility(View.VISIBLE);

            helper.setText(R.id.item_app_alliance_record_name, item.getData_info()
                    .getIncome_desc())
                    .setText(R.id.item_app_alliance_record_date, item.getData_info()
                            .getAdd_time())
                    .setText(R.id.item_app_alliance_record_money, item.getData_info()
                            .getAmount());
            // Glide loads the income icon into the round CircleImageView.
            Glide.with(mContext).load(item.getData_info().getIncome_icon()).into((CircleImageView)helper.getView(R.id.item_app_alliance_record_header));
        }
    }
}
