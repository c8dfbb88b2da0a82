/*
 * Renders each market sub-category as a text tag in a flow layout and highlights the one at the
 * selected index. The tag list starts as the one handed to the superclass. setDatas swaps in a new
 * list, and setPosition moves the highlight. Both redraw all tags through notifyDataChanged.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;

import java.util.List;

public class FastStoreMarketFlowTagAdapter extends TagAdapter<FastStoreHomeDetailsGoodsMarketModle.DataBean> {
    /**
     * Index of the highlighted tag. As an int field it starts at 0, so the first tag is
     * highlighted until setPosition is called.
     */
    private int mPosition;
    private List<FastStoreHomeDetailsGoodsMarketModle.DataBean> datas;
    private Context mContext;

    /**
     * The list goes only to the superclass, so the local datas stays null until setDatas is
     * called.
     */
    public FastStoreMarketFlowTagAdapter(List<FastStoreHomeDetailsGoodsMarketModle.DataBean> datas,Context context) {
        super(datas);
        this.mContext = context;
    }

    public void setDatas(List<FastStoreHomeDetailsGoodsMarketModle.DataBean> datas) {
        this.datas = datas;
        notifyDataChanged();
    }

    /** After setDatas the tags come from the new list; until then from the one given at construction. */
    @Override
    public int getCount() {
        return datas == null ? super.getCount() : datas.size();
    }

    @Override
    public FastStoreHomeDetailsGoodsMarketModle.DataBean getItem(int position) {
        return datas == null ? super.getItem(position) : datas.get(position);
    }

    /**
     * The redraw repaints every tag, so the old tag loses its highlight and the new one gains it.
     */
    public void setPosition(int selectPosition) {
        this.mPosition = selectPosition;
        notifyDataChanged();
    }

    @Override
    public View getView(FlowLayout parent, int position, FastStoreHomeDetailsGoodsMarketModle.DataBean dataList) {
        // A fresh TextView is inflated on each call, and views are never reused between tags.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.faststore_homedetails_view_listcontainer_top,parent,false);
        tv.setText(dataList.getSub_sort_name());

        // highlight the selected tag
        if (mPosition == position){
            tv.setBackgroundColor(Color.parseColor("#FFFFF4D3"));
        }else {
            tv.setBackgroundResource(R.color.title_white);
        }

        return tv;
    }
}
