/*
 * Shows one tab per goods category and highlights the tab whose layout position equals position. A
 * tab is chosen either directly through setPosition or by setSub_sort_id, which finds the tab with
 * a matching sub_sort_id, highlights it and asks the OnAdapterListener to scroll there. The public
 * fromClick flag makes setSub_sort_id skip that lookup.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.views.CenterLayoutManager;

public class FastStoreHomeDetailsMarketTypeAdapter extends BaseQuickAdapter<FastStoreHomeDetailsGoodsMarketModle.DataBean, BaseViewHolder> {

    private  OnAdapterListener mOnAdapterListener;

    private CenterLayoutManager linlm;
    /**
     * While true, setSub_sort_id ignores its calls. The flag clears only on a call that passes the
     * id already stored.
     */
    public boolean fromClick;
    private String sub_sort_id;
    /**
     * Defaults to 0, so the first tab is highlighted until another position is set.
     */
    private int position;

    public void setmOnAdapterListener(OnAdapterListener mOnAdapterListener) {
        this.mOnAdapterListener = mOnAdapterListener;
    }

    public void setLinlm(CenterLayoutManager linlm) {
        this.linlm = linlm;
    }

    public void setSub_sort_id(String sub_sort_id) {
        // Trace: with "a" stored and fromClick true, a call with "b" keeps the flag and returns. A
        // later call with "a" clears the flag but still neither moves nor stores anything.
        if (fromClick){
            fromClick=!TextUtils.equals(this.sub_sort_id,sub_sort_id);
            return;
        }
        if (TextUtils.equals(this.sub_sort_id, sub_sort_id)) {
            return;
        }
        this.sub_sort_id = sub_sort_id;
        // Picks the first tab with a non-empty matching id, skipping the one already highlighted.
        // If none matches, the stored id still changes but the highlight stays.
        for (int i = 0; i <getData().size() ; i++) {
            if (!TextUtils.isEmpty(getData().get(i).getSub_sort_id())){
                if (getData().get(i).getSub_sort_id().equals(sub_sort_id)&&i!=position){
                    setPosition(i);
                    moveToPosition(i);
                    break;
                }
            }
        }
    }

    public void setPosition(int position) {
        this.position = position;
        // A full refresh rebinds every tab, so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }

    public FastStoreHomeDetailsMarketTypeAdapter() {
        super(R.layout.faststore_homedetails_view_listcontainer_top);
    }

    @Override
    protected void convert(BaseViewHolder helper,FastStoreHomeDetailsGoodsMarketModle.DataBean item) {
        helper.setText(R.id.faststore_homedetails_recyclerview_markettype_text,item.getSub_sort_name())
                .addOnClickListener(R.id.faststore_homedetails_recyclerview_markettype_text);
        // Layout position is compared with position, so the highlight depends on rows being
        // rebound after position changes.
        if (position==helper.getLayoutPosition()){
            helper.setBackgroundColor(R.id.faststore_homedetails_recyclerview_markettype_text, Color.parseColor("#FFFFF4D3"));
        }else {
            helper.setBackgroundRes(R.id.faststore_homedetails_recyclerview_markettype_text, R.color.title_white);
        }
    }


    /**
     * 移动到指定位置
     */

    private void moveToPosition(int n) {
        // Scrolling is only requested after setLinlm supplied a non-null manager, and
        // mOnAdapterListener must be set by then.
        if (linlm!=null){
          mOnAdapterListener.ScrollToPositionMarkerType(n);
        }
    }

    public interface OnAdapterListener {

       void  ScrollToPositionMarkerType(int n);
    }


}
