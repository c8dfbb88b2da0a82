/*
 * Shows a list of delivery addresses in a swipe-menu list with two row layouts, picked per entry
 * by its isView_type flag: a full address row or a single-text row. Full rows show name, phone,
 * address, a default badge and a check mark, and their colours depend on the adapter-wide
 * isSellGood flag together with each entry's address_status. Tapping a row's edit area opens
 * AddShoppAddressActivity for a result, with that entry's fields passed as extras. setList
 * supplies the data and triggers a redraw, while setSellGood only takes effect on the next redraw.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.AddressInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.activity.AddShoppAddressActivity;
import com.prirolix.sousoustore.view.swipemenulistview.BaseSwipListAdapter;

import java.util.List;

public class GoodsAddressListAdapter extends BaseSwipListAdapter {

    private Activity context;
    private List<AddressInfoEntity> list;
    private LayoutInflater layoutInflater;
    /**
     * When true, address_status is ignored, so no address is greyed out and every row gets normal
     * colours and a check mark when selected.
     */
    private boolean isSellGood = false;

    /**
     * The type values must stay 0 and 1, inside the range 0 to getViewTypeCount() - 1 that
     * ListView requires for recycling by type.
     */
    private static final int ADDRESS_TYPE_0 = 0;
    private static final int ADDRESS_TYPE_1 = 1;// 超出配送范围地址TITLE

    public boolean isSellGood() {
        return isSellGood;
    }

    /**
     * Does not call notifyDataSetChanged, so visible rows keep their old styling until the list is
     * redrawn.
     */
    public void setSellGood(boolean isSellGood) {
        this.isSellGood = isSellGood;
    }

    public GoodsAddressListAdapter(Activity context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the caller's list object itself, so later changes to it appear after the next
     * notifyDataSetChanged.
     */
    public void setList(List<AddressInfoEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<AddressInfoEntity> getList() {
        return this.list;
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 rows, so getView and getItemViewType are not reached with
        // no list set.
        if (list != null && list.size() > 0) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // An entry whose isView_type is false gets the full address row, and true gets the
        // single-text row.
        if (list.get(position).isView_type() == false) {
            return ADDRESS_TYPE_0;
        } else {
            return ADDRESS_TYPE_1;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is read first because it decides both which layout to inflate and which holder
        // class the recycled view's tag holds.
        int type = getItemViewType(position);
        GoodsViewHodler hodler = null;
        BeyondAddressViewHolder holder = null;
        if (convertView == null) {
            switch (type) {
                case ADDRESS_TYPE_0:
                    hodler = new GoodsViewHodler();
                    // Inflating with a null parent means the root layout_ attributes of the row
                    // XML are not applied.
                    convertView = layoutInflater.inflate(R.layout.adapter_goods_address_itemview, null);
                    hodler.nameTv = (TextView) convertView.findViewById(R.id.shopp_name_tv);
                    hodler.mobileTv = (TextView) convertView.findViewById(R.id.shopp_mobile_tv);
                    hodler.addressTv = (TextView) convertView.findViewById(R.id.shopp_address_tv);
                    hodler.defaultTv = (TextView) convertView.findViewById(R.id.default_tv);
                    hodler.addressImg = (ImageView) convertView.findViewById(R.id.address_img);
                    hodler.editAddresRel = (RelativeLayout) convertView.findViewById(R.id.edit_address_rel);
                    convertView.setTag(hodler);
                    break;

                case ADDRESS_TYPE_1:
                    holder = new BeyondAddressViewHolder();
                    convertView = layoutInflater.inflate(R.layout.beyond_layout_view, null);
                    holder.beyondTv = (TextView) convertView.findViewById(R.id.beyondTv);
                    convertView.setTag(holder);
                    break;
            }

        } else {
            // 让每个type拿到viewholder,避免数据混乱
            switch (type) {
                case ADDRESS_TYPE_0:
                    // The cast holds because ListView only hands back a recycled view made for the
                    // same view type.
                    hodler = (GoodsViewHodler) convertView.getTag();
                    break;

                case ADDRESS_TYPE_1:
                    holder = (BeyondAddressViewHolder) convertView.getTag();
                    break;

            }

        }

        final AddressInfoEntity entity = list.get(position);
        switch (type) {

            case ADDRESS_TYPE_0:
                // For a null entry nothing is rebound, so a recycled view keeps the previous row's
                // text.
                if (entity != null) {
                    hodler.nameTv.setText(entity.getName());
                    hodler.mobileTv.setText(entity.getMobile());
                    // Stored addresses use "&&" between parts, so "A&&B" is shown as "A B".
                    hodler.addressTv.setText(entity.getAddress().replace("&&", " "));

                    if (!isSellGood) {
                        // A status "2" address is greyed out and shows no check mark; the default
                        // badge hidden here is set again below from is_default, so it still
                        // appears when is_default is "1".
                        if (TextUtils.equals(entity.getAddress_status(), "2")) {
                            hodler.defaultTv.setVisibility(View.GONE);
                            hodler.addressImg.setVisibility(View.GONE);
                            hodler.nameTv.setTextColor(context.getResources().getColor(R.color.gray2));
                            hodler.mobileTv.setTextColor(context.getResources().getColor(R.color.gray2));
                            hodler.addressTv.setTextColor(context.getResources().getColor(R.color.gray2));
                        } else {
                            hodler.nameTv.setTextColor(context.getResources().getColor(R.color.order_details));
                            hodler.mobileTv.setTextColor(context.getResources().getColor(R.color.order_details));
                            hodler.addressTv.setTextColor(context.getResources().getColor(R.color.order_details));

                            if (entity.isSelect()) {
                                hodler.addressImg.setVisibility(View.VISIBLE);
                                hodler.addressImg.setImageResource(R.drawable.select_pay);
                            } else {
                                hodler.addressImg.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // In sell-goods mode the status check is skipped, so this is the same
                        // styling as a non-status-2 address.
                        hodler.nameTv.setTextColor(context.getResources().getColor(R.color.order_details));
                        hodler.mobileTv.setTextColor(context.getResources().getColor(R.color.order_details));
                        hodler.addressTv.setTextColor(context.getResources().getColor(R.color.order_details));

                        if (entity.isSelect()) {
                            hodler.addressImg.setVisibility(View.VISIBLE);
                            hodler.addressImg.setImageResource(R.drawable.select_pay);
                        } else {
                            hodler.addressImg.setVisibility(View.GONE);
                        }

                    }

                    // Only the exact string "1" shows the default badge; every other value hides
                    // it, which also clears a badge left on a recycled view.
                    if (entity.getIs_default().equals("1")) {
                        hodler.defaultTv.setVisibility(View.VISIBLE);
                    } else {
                        hodler.defaultTv.setVisibility(View.GONE);
                    }

                    // A new listener is attached on each bind so a recycled row does not keep the
                    // position of the entry it showed before.
                    hodler.editAddresRel.setOnClickListener(new ClickListener(position, 0));

                }

                break;
            case ADDRESS_TYPE_1:
                // The text of this row comes from its layout; only its visibility is set here.
                holder.beyondTv.setVisibility(View.VISIBLE);
                break;

        }

        return convertView;
    }

    /**
     * Holds the position captured at bind time, and onClick reads the list at that index when
     * tapped, so it sees whatever entry is there at that moment.
     */
    private class ClickListener implements View.OnClickListener {

        private int type;
        private int position;

        public ClickListener(int position, int type) {
            this.type = type;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            switch (type) {
                // Only type 0, the edit action, is handled; any other type does nothing.
                case 0:
                    AddressInfoEntity entity = list.get(position);
                    Intent intent = new Intent(context, AddShoppAddressActivity.class);
                    intent.putExtra("isEdit", true);
                    intent.putExtra("aid", entity.getAid());
                    intent.putExtra("mCity", entity.getCity());
                    intent.putExtra("Longitude", entity.getLongitude());
                    intent.putExtra("Latitude", entity.getLatitude());
                    intent.putExtra("isDefault", entity.getIs_default());
                    intent.putExtra("shoppName", entity.getName());
                    intent.putExtra("shoppPhone", entity.getMobile());
                    intent.putExtra("shoppAddress", entity.getAddress());
                    intent.putExtra("isSellGood", isSellGood);
                    // This extra carries the city value, the same as mCity.
                    intent.putExtra("shoppDetailsAddr", entity.getCity());
                    // Request code 3 makes the result come back to this activity's
                    // onActivityResult.
                    context.startActivityForResult(intent, 3);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Holds the full address row's views so they are looked up once per inflated row, not on each
     * bind.
     */
    class GoodsViewHodler {
        private TextView nameTv;
        private TextView mobileTv;
        private TextView addressTv;
        private TextView defaultTv;
        private ImageView addressImg;

        private RelativeLayout editAddresRel;


    }

    /**
     * Holds the single TextView of the type 1 row.
     */
    class BeyondAddressViewHolder {

        private TextView beyondTv;
    }
}
