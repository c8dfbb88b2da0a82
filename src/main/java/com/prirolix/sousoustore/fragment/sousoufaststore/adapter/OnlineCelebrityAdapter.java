/*
 * Outer RecyclerView adapter in which each row is one shop: its name, a "more" area that opens
 * OtherGoodsShowActivity for that store, and a nested three-column grid of its goods driven by a
 * fresh OtherGoodsAdapter. The adapter relays popup requests from every inner adapter to its own
 * OnShowPopupListener. sort_id is handed to inner adapters when a row is bound, and read again
 * when the "more" intent is built.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.OtherGoodsShowActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OnlineCelebrityBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GridSpacingItemDecoration;

import java.util.List;

public class OnlineCelebrityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OtherGoodsAdapter.OnShowPopupListener{

    private LayoutInflater mInflater;
    private Context context;
    private List<OnlineCelebrityBean.DataBean> list;
    private OnShowPopupListener onShowPopupListener;

    public void setOnShowPopupListener(OnShowPopupListener onShowPopupListener) {
        this.onShowPopupListener = onShowPopupListener;
    }

    /**
     * Popup requests from inner adapters are forwarded here without a null check, so
     * setOnShowPopupListener must be called before a user can tap add on a goods item with several
     * weight options.
     */
    @Override
    public void showPopupWindow(OnlineCelebrityBean.DataBean.ListBean listBean, ImageView imageView) {
        onShowPopupListener.showPopupWindow(listBean,imageView);
    }

    //向外暴露一个接口
    public interface OnShowPopupListener{

        public void showPopupWindow(OnlineCelebrityBean.DataBean.ListBean listBean, ImageView imageView);
    }

    /**
     * Inner adapters copy this value at bind time, so a later change reaches rows already on
     * screen only after they are bound again. The "more" click reads it at tap time.
     */
    private String sort_id;

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public OnlineCelebrityAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public List<OnlineCelebrityBean.DataBean> getList() {
        return list;
    }

    /**
     * The first non-empty list passed in is kept as the same object. Later calls clear that object
     * and copy the new items into it, so the caller's first list is the one that changes.
     */
    public void setList(List<OnlineCelebrityBean.DataBean> list) {
        if (this.list!=null&&this.list.size()>0){
            this.list.clear();
            this.list.addAll(list);
        }else {
            this.list=list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not applied.
        return new TViewHolder(mInflater.inflate(R.layout.home_other_goods_item,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TViewHolder viewHolder= (TViewHolder) holder;
        viewHolder.home_other_item_address_tv.setText(list.get(position).getShop_name());
        viewHolder.home_other_item_moer_rl.setOnClickListener(new CLickListener(position));
        //设置默认布局方式
        viewHolder.home_other_item_rc.setLayoutManager(new GridLayoutManager(context,3));
        //创建适配器并传递数据
        // 默认是3列
        OtherGoodsAdapter goodsAdapter=new OtherGoodsAdapter(context,list.get(position).getList());
        // Registering this adapter as the inner listener is what lets showPopupWindow above pass
        // taps on to the outer listener.
        goodsAdapter.setOnShowPopupListener(this);
        viewHolder.home_other_item_rc.setAdapter(goodsAdapter);
        viewHolder.home_other_item_rc.setNestedScrollingEnabled(false);
        // The sort id is pushed to each new inner adapter so its detail-page intents carry it.
        goodsAdapter.setSort_id(sort_id);
        goodsAdapter.setList(list.get(position).getList());

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return list != null && list.size() > 0? list.size():0;
    }

    public static class  TViewHolder extends RecyclerView.ViewHolder{
        RecyclerView home_other_item_rc;
        RelativeLayout home_other_item_moer_rl;
        TextView home_other_item_address_tv;

        public TViewHolder(View itemView) {
            super(itemView);
            home_other_item_address_tv = itemView.findViewById(R.id.home_other_item_address_tv);
            home_other_item_moer_rl = itemView.findViewById(R.id.home_other_item_moer_rl);
            home_other_item_rc = itemView.findViewById(R.id.home_other_item_rc);
            // The spacing decoration is added once, when the holder is created. Adding it on every
            // bind would stack another decoration each time the row is recycled.
            home_other_item_rc.addItemDecoration(new GridSpacingItemDecoration(3,1,false));

        }
    }

    /**
     * Each listener holds the position from its bind, and the store id is looked up from the list
     * at tap time.
     */
    private class CLickListener implements View.OnClickListener{
        private int position;

        public CLickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.home_other_item_moer_rl:
                    // The show page receives a fixed title, type "1", the current sort id and the
                    // tapped shop's store id.
                    Intent intent=new Intent(context, OtherGoodsShowActivity.class);
                    intent.putExtra("title", "网红店铺");
                    intent.putExtra("type", "1");
                    intent.putExtra("sort_id",sort_id);
                    intent.putExtra("store_id",list.get(position).getStore_id());
                    context.startActivity(intent);
                    break;
            }
        }
    }

}
