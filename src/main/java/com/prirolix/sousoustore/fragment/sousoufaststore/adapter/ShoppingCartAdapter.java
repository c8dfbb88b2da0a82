/*
 * Lists the shopping cart grouped by store: each row shows a store's name and check box, and nests
 * a GoodsAdapter in a MyListView for that store's goods. Events from the nested adapters come back
 * through GoodsAdapter.OnRefreshOrderListener. This adapter then updates the store check states or
 * drops emptied stores, and forwards the event to its own OnRefreshOrderListener, which the host
 * must set before any goods event arrives. Tapping a store's check box flips the store and all its
 * goods together. The list given to setList is changed in place and handed back by getList.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsStoreInfoModel;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.MyListView;

import java.util.ArrayList;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ShoppCartViewHolder> implements GoodsAdapter.OnRefreshOrderListener {

    private Activity mContext;
    private LayoutInflater layoutInflater;
    /**
     * Cart rows, one GoodsStoreInfoModel per store; filterList, notifyData and refreshShoppCarData
     * edit it in place.
     */
    private ArrayList<GoodsStoreInfoModel> list;
    /**
     * Holds only the GoodsAdapter created by the most recent bind, because each bind replaces it.
     */
    private GoodsAdapter goodsAdapter;
    private OnRefreshOrderListener onRefreshOrderListener;
    private TextView alertContent;
    private TextView sure_btn;
    private Dialog deleteDialog;
    private TextView tvDialogContent;

    public void setOnRefreshOrderListener(OnRefreshOrderListener onRefreshOrderListener) {
        this.onRefreshOrderListener = onRefreshOrderListener;
    }

    public ShoppingCartAdapter(Activity mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<GoodsStoreInfoModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<GoodsStoreInfoModel> getList() {
        return list;
    }

    @Override
    public ShoppCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = layoutInflater.inflate(R.layout.adapter_shoppingcart_itemview, parent, false);
        return new ShoppCartViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(ShoppCartViewHolder holder, int position) {
        GoodsStoreInfoModel infoModel = list.get(position);
        if (infoModel != null) {
            // The divider under a store is hidden only for the last store.
            if (position == list.size() - 1) {
                holder.bottomView.setVisibility(View.GONE);
            } else {
                holder.bottomView.setVisibility(View.VISIBLE);
            }
            if (infoModel.isChecked()) {
                holder.storeCheckBox.setImageResource(R.drawable.press_check_icon);
            } else {
                holder.storeCheckBox.setImageResource(R.drawable.normal_check_icon);
            }
            holder.storeName.setText(infoModel.getStorename());
            // A new nested adapter is made on each bind; registering this adapter as its listener
            // routes its goods events to refreshOrderStatus, refreshGoodsMoney and
            // refreshShoppCarData.
            goodsAdapter = new GoodsAdapter(mContext);
            goodsAdapter.setOnRefreshOrderListener(this);
            holder.goodsCartListView.setAdapter(goodsAdapter);
            goodsAdapter.setList(infoModel.getList());
            // The listener keeps the bound index, so a tap acts on the store at that index as of
            // the last bind.
            holder.storeCheckBox.setOnClickListener(new ClickListener(position));
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ShoppCartViewHolder extends RecyclerView.ViewHolder {
        private ImageView storeCheckBox;
        private TextView storeName;
        private MyListView goodsCartListView;
        private View bottomView;

        public ShoppCartViewHolder(View itemView) {
            super(itemView);
            bottomView = itemView.findViewById(R.id.bottom_view);
            storeName = (TextView) itemView.findViewById(R.id.store_name_tv);
            storeCheckBox = (ImageView) itemView.findViewById(R.id.store_checkBox);
            goodsCartListView = (MyListView) itemView.findViewById(R.id.goods_cart_listView);
        }
    }

    @Override
    public void refreshOrderStatus(GoodsInfoModel model) {
        // Store check states are synced before the host is told, so the host sees the updated
        // flags.
        filterList(model);
        onRefreshOrderListener.refreshOrderStatus();
    }

    @Override
    public void refreshGoodsMoney() {
        onRefreshOrderListener.refreshGoodsPrice();
    }

    /**
     * Called when goods may have been removed: stores left with no goods are dropped, the list is
     * redrawn, and the host is told to show its empty view once no store remains. With stores [A
     * empty, B empty, C], A is removed at i = 0, i drops to -1 and comes back to 0, B (now at
     * index 0) is removed the same way, and C stays.
     */
    @Override
    public void refreshShoppCarData() {
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ArrayList<GoodsInfoModel> goodsInfoList = list.get(i).getList();
                if (goodsInfoList.size() == 0) {
                    list.remove(i);
                    // 删除后下一项前移，需重新检查当前下标
                    i--;
                }
            }
        }
        notifyDataSetChanged();
        if (list.size() == 0) {
            onRefreshOrderListener.VisibilityEmptyView();
        }
    }

    public interface OnRefreshOrderListener {
        void refreshOrderStatus();

        void VisibilityEmptyView();

        void refreshGoodsPrice();
    }

    /**
     * Built per bind with that row's index; isChecked is recomputed from the store on each tap, so
     * its initial false never reaches notifyData.
     */
    private class ClickListener implements View.OnClickListener {
        boolean isChecked;
        private int position;

        public ClickListener(int position) {
            super();
            isChecked = false;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Flips the store, so a checked store becomes unchecked and an unchecked one checked,
            // and notifyData applies the new value to every goods item.
            if (list.get(position).isChecked()) {
                isChecked = false;
            } else {
                isChecked = true;
            }
            notifyData(position, isChecked);
            if (onRefreshOrderListener != null)
                onRefreshOrderListener.refreshOrderStatus();

        }
    }

    /**
     * 同步更新后的商品数据及店铺选中状态
     */
    private void filterList(GoodsInfoModel data) {
        // Puts data in place of the goods entry with the same goods_id and mod_id (specs of one
        // goods are rows of their own, each its mod_id). If a checked store
        // contains that goods, the store is unchecked and the method returns at once, so later
        // stores are not visited. Otherwise num counts checked goods, and the store becomes
        // checked once num equals the list size. For example, with 3 goods all checked, num
        // reaches 3 at j = 2.
        for (int i = 0; i < list.size(); i++) {
            ArrayList<GoodsInfoModel> goodsInfoList = list.get(i).getList();
            int num = 0;
            if (goodsInfoList.size() > 0) {
                for (int j = 0; j < goodsInfoList.size(); j++) {
                    if (data.getGoods_id().equals(goodsInfoList.get(j).getGoods_id()) && data.getMod_id().equals(goodsInfoList.get(j).getMod_id())) {
                        list.get(i).getList().set(j, data);
                    }
                    // This test uses goods_id alone, unlike the replacement above, so any spec of
                    // that goods unchecks the store.
                    if (list.get(i).isChecked()) {
                        if (data.getGoods_id().equals(goodsInfoList.get(j).getGoods_id())) {
                            list.get(i).setChecked(false);
                            notifyDataSetChanged();
                            return;
                        }
                    } else {
                        if (goodsInfoList.get(j).isChecked()) {
                            num++;
                        }
                        // Tested on each pass, but num can reach the list size only at the last
                        // goods item.
                        if (num == goodsInfoList.size()) {
                            list.get(i).setChecked(true);
                            notifyDataSetChanged();
                        }
                    }

                }
            }
        }

    }

    /**
     * 更新状态
     */
    private void notifyData(int position, boolean isChecked) {
        // Writes the same flag to every goods item and to the store, then redraws only that
        // store's row; the rebind gives the row a new GoodsAdapter that shows the updated goods.
        GoodsStoreInfoModel goodsStoreInfoModel = list.get(position);
        ArrayList<GoodsInfoModel> infoModels = goodsStoreInfoModel.getList();
        for (int j = 0; j < infoModels.size(); j++) {
            infoModels.get(j).setChecked(isChecked);
        }
        goodsStoreInfoModel.setChecked(isChecked);
        notifyItemChanged(position);
    }

    /**
     * Forwards only to the GoodsAdapter from the most recent bind.
     */
    public void OnDestroy() {
        if (goodsAdapter != null) {
            goodsAdapter.OnDestroy();
        }
    }

    /****库存不足提示弹窗****/
    public void AlertDialog() {
        // The Dialog is created once and reused, but its content view is inflated again on every
        // call, so the lookups below find the new layout.
        if (deleteDialog == null) {
            deleteDialog = new Dialog(mContext, R.style.dialog);
        }
        View view = layoutInflater.inflate(R.layout.dialog_alert1, null);
        deleteDialog.setContentView(view);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = deleteDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        // Width is 80% of the screen width, so 1080 px gives 864; dimAmount 0.5 darkens what lies
        // behind the dialog by half.
        p.width = (int) (screenWidth * 0.8);
        p.dimAmount = 0.5f;//设置背景
        deleteDialog.show();
        // Views come from the freshly inflated layout after show; the OK button only dismisses the
        // dialog.
        sure_btn = (TextView) view.findViewById(R.id.btnDialogOk);
        tvDialogContent = (TextView) view.findViewById(R.id.tvDialogContent1);
        alertContent = (TextView) view.findViewById(R.id.tvDialogContent);
        alertContent.setText("部分商品库存不足");
        tvDialogContent.setText("请适当减少购买数量");
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }


}
