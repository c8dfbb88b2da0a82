/*
 * Drives the left-hand category column, where each row is either a plain entry or, when its
 * sort_type is "3", an expandable entry with a nested list of sub-categories. setList supplies the
 * categories, setLeftItemList the sub-category data and setSelectPosition the highlighted row, and
 * each calls notifyDataSetChanged so every row rebinds. Row taps go to the registered
 * OnLeftCLickListener's setOnLeftCLickListener. Taps on a nested entry arrive through
 * onItemChildClick from the nested adapter and go to setOnLeftItemCLickListener. The listener must
 * be set before any row is clicked, since it is called without a check.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyLeftModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.SyLinearLayoutManager;

import java.util.List;

public class FastStoreClassifyLeftAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Nested adapter of the last expandable row that was bound; null until such a row binds with
     * non-null sub-category data.
     */
    private FastStoreClassifyLeftItemAdapter mFastStoreClassifyLeftItemAdapter;

    private OnLeftCLickListener onLeftCLickListener;

    private FastStoreDisTribitonLeftBean leftItemList;

    /**
     * Index into list of the highlighted row; defaults to the first row.
     */
    private int selectPosition = 0;

    private final static int FIRST = 1;//普通类型
    private final static int SECOND = 2;//配送类型

    /**
     * Categories shown; null until setList is called, and in that state getItemCount returns zero.
     */
    private List<FastStoreClassifyLeftModel.DataBean> list;

    public FastStoreClassifyLeftAdapter(Context mContext){
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    public void setOnLeftCLickListener(OnLeftCLickListener onLeftCLickListener) {
        this.onLeftCLickListener = onLeftCLickListener;
    }

    public FastStoreClassifyLeftItemAdapter getmFastStoreClassifyLeftItemAdapter() {
        return mFastStoreClassifyLeftItemAdapter;
    }

    /**
     * Registered on each nested adapter, so position here is the index of the tapped entry within
     * the sub-category list, not within list.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        onLeftCLickListener.setOnLeftItemCLickListener(position);
    }

    public void setList(List<FastStoreClassifyLeftModel.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setLeftItemList(FastStoreDisTribitonLeftBean leftItemList){
        this.leftItemList = leftItemList;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition){
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Matching is on the exact string "3"; a null sort_type or any other value, such as "1",
        // falls to the plain row type. Requires list to be set, because it is read per position.
        if(TextUtils.equals("3",list.get(position).getSort_type())){
            return SECOND;
        }else{
            return FIRST;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, so the row keeps the layout params from its
        // XML; viewType is always one of the two values getItemViewType returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case FIRST:
                holder = new LeftFirstViewHolder(inflater.inflate(R.layout.faststoreclassifyleftfirst_item, parent, false));
                break;
            case SECOND:
                holder = new LeftSecondViewHolder(inflater.inflate(R.layout.faststoreclassifyleftsecond_item, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case FIRST:
                ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstTv.setText(list.get(position).getSort_name());
                setSelectItemView(holder,position);
                ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftCLickListener.setOnLeftCLickListener(position);
                    }
                });
                break;
            case SECOND:
                ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondTv.setText(list.get(position).getSort_name());
                // The nested list is built only once sub-category data has arrived. A new layout
                // manager and a fresh nested adapter are created on every bind, replacing the one
                // getmFastStoreClassifyLeftItemAdapter returns, and the fresh adapter starts with
                // its first entry highlighted.
                if(leftItemList != null && leftItemList.getData() != null){
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondRv.setLayoutManager(new SyLinearLayoutManager(mContext,SyLinearLayoutManager.VERTICAL, false));
                    mFastStoreClassifyLeftItemAdapter = new FastStoreClassifyLeftItemAdapter(mContext);
                    mFastStoreClassifyLeftItemAdapter.setOnItemChildClickListener(this);
                    mFastStoreClassifyLeftItemAdapter.setNewData(leftItemList.getData());
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondRv.setAdapter(mFastStoreClassifyLeftItemAdapter);
                }
                // Runs after the nested list is set up so that the list's visibility follows this
                // row's selection state.
                setSelectItemView(holder,position);
                ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLeftCLickListener.setOnLeftCLickListener(position);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    private class LeftFirstViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout fastStoreClassifyLeftFirstLayout;
        private View fastStoreClassifyLeftFirstView;
        private TextView fastStoreClassifyLeftFirstTv;

        public LeftFirstViewHolder(View itemView) {
            super(itemView);
            fastStoreClassifyLeftFirstLayout = (RelativeLayout) itemView.findViewById(R.id.fastStoreClassifyLeftFirstLayout);
            fastStoreClassifyLeftFirstView = itemView.findViewById(R.id.fastStoreClassifyLeftFirstView);
            fastStoreClassifyLeftFirstTv = (TextView) itemView.findViewById(R.id.fastStoreClassifyLeftFirstTv);
        }
    }

    private class LeftSecondViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout fastStoreClassifyLeftSecondLayout;
        private View fastStoreClassifyLeftSecondView;
        private TextView fastStoreClassifyLeftSecondTv;
        private RecyclerView fastStoreClassifyLeftSecondRv;

        public LeftSecondViewHolder(View itemView) {
            super(itemView);
            fastStoreClassifyLeftSecondLayout = (LinearLayout) itemView.findViewById(R.id.fastStoreClassifyLeftSecondLayout);
            fastStoreClassifyLeftSecondView = itemView.findViewById(R.id.fastStoreClassifyLeftSecondView);
            fastStoreClassifyLeftSecondTv = (TextView) itemView.findViewById(R.id.fastStoreClassifyLeftSecondTv);
            fastStoreClassifyLeftSecondRv = (RecyclerView) itemView.findViewById(R.id.fastStoreClassifyLeftSecondRv);
        }
    }

    /**
     * Restyles a row on each bind, so both branches set every property to avoid stale looks on
     * recycled views. The selected plain row shows its marker, a white background and fake-bold
     * text; the others hide the marker and use all_layout_background. An expandable row also shows
     * or collapses its nested list with the selection, so only the selected one is expanded.
     */
    private void setSelectItemView(RecyclerView.ViewHolder holder,int position) {
        switch (getItemViewType(position)) {
            case FIRST:
                if (selectPosition == position) {
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstView.setVisibility(View.VISIBLE);
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstLayout.setBackgroundColor(Color.WHITE);
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstTv.getPaint().setFakeBoldText(true);
                } else {
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstView.setVisibility(View.GONE);
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstLayout.setBackgroundColor(mContext.getResources().getColor(R.color.all_layout_background));
                    ((LeftFirstViewHolder) holder).fastStoreClassifyLeftFirstTv.getPaint().setFakeBoldText(false);
                }
                break;
            case SECOND:
                if (selectPosition == position) {
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondView.setVisibility(View.VISIBLE);
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondRv.setVisibility(View.VISIBLE);
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondLayout.setBackgroundColor(Color.WHITE);
                } else {
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondView.setVisibility(View.GONE);
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondRv.setVisibility(View.GONE);
                    ((LeftSecondViewHolder) holder).fastStoreClassifyLeftSecondLayout.setBackgroundColor(mContext.getResources().getColor(R.color.all_layout_background));
                }
                break;
        }
    }

    /**
     * Callback for category selection: the first method receives a top-level row index, the second
     * an index within the nested sub-category list.
     */
    public interface OnLeftCLickListener {
        void setOnLeftCLickListener(int position);

        void setOnLeftItemCLickListener(int position);

    }

}
