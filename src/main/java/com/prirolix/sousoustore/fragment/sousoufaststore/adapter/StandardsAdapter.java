/*
 * Shows groups of goods specifications: each list row is a HashMap with a "weightName" title and a
 * "list" of option maps, which are shown as tags in a TagFlowLayout. Options of group 0 supply
 * modId and shopPrice and are disabled when goodsNum is "0"; options of later groups supply
 * attrId. Selection lives in each option's "isSelect" string, where "1" means selected. A tap
 * selects one option in its group, and filterOptionTag then rebuilds modId, attrId, price and the
 * joined tag text from all groups and reports them through OnNotifyPriceListener.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商品规格Adapter
 */
public class StandardsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ArrayList<HashMap<String, Object>> list;
    /**
     * Price sent to the listener: the shopPrice of the selected group-0 option, or "0" when a
     * later group is tapped while no group-0 option is selected.
     */
    private String goodPrice = "";//商品价格
    /**
     * modId of the selected group-0 option.
     */
    private String modId = "";
    /**
     * Comma-terminated attrId values of the options selected in later groups, e.g. "3,7,".
     */
    private String attrId = "";
    /**
     * Slash-terminated goodsWeight values of the selected options in group order, e.g.
     * "500g/red/".
     */
    private String clickTag = "";//被点击的商品规格
    private StandardsAdapter.OnNotifyPriceListener onNotifyPriceListener;

    public void setOnNotifyPriceListener(OnNotifyPriceListener onNotifyPriceListener) {
        this.onNotifyPriceListener = onNotifyPriceListener;
    }

    public StandardsAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setList(ArrayList<HashMap<String, Object>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ArrayList<HashMap<String, Object>> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView with its ViewHodler kept in the view tag; each call rebuilds the
        // group's tag adapter from the current isSelect values.
        ViewHodler hodler = null;
        if (convertView == null) {
            hodler = new ViewHodler();
            convertView = mLayoutInflater.inflate(R.layout.adapter_standards_itemview, null);
            hodler.modelsNameTv = (TextView) convertView.findViewById(R.id.modelsNameTv);
            hodler.modelsFlowlayout = (TagFlowLayout) convertView.findViewById(R.id.modelsFlowlayout);
            convertView.setTag(hodler);
        } else {
            hodler = (ViewHodler) convertView.getTag();
        }
        final HashMap<String, Object> hashMap = list.get(position);
        hodler.modelsNameTv.setText((String) hashMap.get("weightName"));
        // Unchecked cast: the "list" entry must hold option maps with string values.
        ArrayList<HashMap<String, String>> goodSpecificationList = (ArrayList<HashMap<String, String>>) hashMap.get("list");
        // Besides building the comma-joined tag names, this appends to clickTag and attrId and may
        // set modId.
        String tag = filterEntity(goodSpecificationList, position);
        initTagLayout(tag, hodler.modelsFlowlayout, goodSpecificationList, position);
        return convertView;
    }

    /**
     * Joins every option's goodsWeight with commas by adding a comma after each and deleting the
     * last one, so "500g" and "1kg" give "500g,1kg"; an empty list gives "". For group 0 it also
     * records the selected option's modId and weight, and for later groups it appends the first
     * option's weight and attrId. These appends add to what clickTag and attrId already hold until
     * filterOptionTag rebuilds them from scratch.
     */
    private String filterEntity(ArrayList<HashMap<String, String>> list, int position) {
        StringBuffer buffer = new StringBuffer();
        String result = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, String> map = list.get(i);
                String goodsWeight = map.get("goodsWeight");
                buffer.append(goodsWeight + ",");

                if (position == 0) {
                    if (TextUtils.equals(map.get("isSelect"), "1")) {
                        modId = map.get("modId");
                        clickTag = clickTag + map.get("goodsWeight") + "/";
                    }
                } else {
                    if (i == 0) {
                        clickTag = clickTag + map.get("goodsWeight") + "/";
                        attrId = attrId + map.get("attrId") + ",";
                    }
                }
            }
            // Reached only with at least one option, so a trailing comma is there to delete.
            buffer.deleteCharAt(buffer.length() - 1);
            result = buffer.toString();
        }
        return result;
    }

    private void initTagLayout(String modelsNames, final TagFlowLayout modelsFlowlayout, final ArrayList<HashMap<String, String>> list, final int mPosition) {
        // An empty list gets no tags, because splitting "" would give one empty tag.
        final String[] modelsNameARY = list.isEmpty() ? new String[0] : modelsNames.split(",");
        final TagAdapter tagAdapter = new TagAdapter<String>(modelsNameARY) {
            @Override
            public View getView(FlowLayout parent, final int position, String t) {
                TextView tv = (TextView) mLayoutInflater.inflate(R.layout.standards_tag_view, modelsFlowlayout, false);
                tv.setText(t);
                // mutate gives this tag its own drawable state, so colouring one tag does not
                // recolour others that share the same background drawable.
                GradientDrawable myGrad = (GradientDrawable) tv.getBackground().mutate();
                final HashMap<String, String> hashMap = list.get(position);
                // Only group 0 checks stock; tags of later groups are always enabled.
                if (mPosition == 0) {
                    //"0"代表库存为零的
                    if (TextUtils.equals(list.get(position).get("goodsNum"), "0")) {
                        tv.setTextColor(Color.parseColor("#CCCCCC"));
                        myGrad.setColor(Color.parseColor("#FFFFFF"));
                        myGrad.setStroke(1, Color.parseColor("#E0E0E0"));
                        tv.setEnabled(false);
                    } else {
                        tv.setEnabled(true);
                        if (hashMap.get("isSelect").equals("1")) {
                            myGrad.setColor(Color.parseColor("#FFF7ED"));
                            myGrad.setStroke(1, Color.parseColor("#FFBC70"));
                            tv.setTextColor(mContext.getResources().getColor(R.color.orange));
                        } else {
                            myGrad.setStroke(1, Color.parseColor("#E0E0E0"));
                            myGrad.setColor(Color.parseColor("#FFFFFF"));
                            tv.setTextColor(mContext.getResources().getColor(R.color.home_await_text));
                        }
                    }
                } else {
                    tv.setEnabled(true);
                    if (hashMap.get("isSelect").equals("1")) {
                        myGrad.setColor(Color.parseColor("#FFF7ED"));
                        myGrad.setStroke(1, Color.parseColor("#FFBC70"));
                        tv.setTextColor(mContext.getResources().getColor(R.color.orange));
                    } else {
                        myGrad.setStroke(1, Color.parseColor("#E0E0E0"));
                        myGrad.setColor(Color.parseColor("#FFFFFF"));
                        tv.setTextColor(mContext.getResources().getColor(R.color.home_await_text));
                    }
                }
                // 为标签设置是否选中的tag
                if (hashMap.get("isSelect").equals("1")) {
                    tv.setTag(true);
                } else {
                    tv.setTag(false);
                }
                // 设置圆角
                myGrad.setCornerRadius(DensityUtil.dip2px(mContext, 5));
                return tv;
            }
        };
        // 将适配器设置为modelsFlowlayout的适配器
        modelsFlowlayout.setAdapter(tagAdapter);
        modelsFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, final int position, FlowLayout parent) {
                TextView tv = (TextView) view;
                // Tapping the selected option changes nothing, so taps never leave a group without
                // a selection.
                boolean isSelect = (boolean) tv.getTag();
                if (!isSelect) {
                    if (mPosition == 0) {
                        // 库存为零的规格不可选
                        if (!TextUtils.equals(list.get(position).get("goodsNum"), "0")) {
                            //被点击的标签"isSelect"设为"1"，其余设为"0"
                            for (int i = 0; i < list.size(); i++) {
                                HashMap<String, String> hashMap = list.get(i);
                                if (position == i) {
                                    hashMap.put("isSelect", "1");
                                    // Taken from the tapped option; filterOptionTag below sets it
                                    // again from the same selected option.
                                    goodPrice = hashMap.get("shopPrice");
                                } else {
                                    hashMap.put("isSelect", "0");
                                }
                            }

                            // Redraws the tags so the new isSelect values show.
                            tagAdapter.notifyDataChanged();
                            if (onNotifyPriceListener != null) {
                                // Totals are rebuilt only when a listener is set; without one, the
                                // fields keep their old values.
                                filterOptionTag(StandardsAdapter.this.list);
                                onNotifyPriceListener.notifyPrice(goodPrice, clickTag, modId, attrId);
                            }
                        }
                    } else {
                        //被点击的标签"isSelect"设为"1"，其余设为"0"
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, String> hashMap = list.get(i);
                            if (position == i) {
                                hashMap.put("isSelect", "1");
                                // Later groups have no price of their own; this "0" survives only
                                // when no group-0 option is selected, since filterOptionTag
                                // otherwise overwrites goodPrice.
                                goodPrice = "0";
                            } else {
                                hashMap.put("isSelect", "0");
                            }
                        }
                        tagAdapter.notifyDataChanged();
                        if (onNotifyPriceListener != null) {
                            filterOptionTag(StandardsAdapter.this.list);
                            onNotifyPriceListener.notifyPrice(goodPrice, clickTag, modId, attrId);
                        }
                    }
                }
                // Returns true for every tap, including ignored ones.
                return true;
            }
        });
    }

    /**
     * Clears modId, attrId and clickTag and rebuilds them from the isSelect flags of every group.
     * Group 0's selected option gives modId, goodPrice and the first weight, and each later
     * group's selected option adds its attrId and weight. For example, "500g" with modId "m1"
     * selected in group 0 and "red" with attrId "7" selected in group 1 give modId "m1", attrId
     * "7," and clickTag "500g/red/".
     */
    private void filterOptionTag(ArrayList<HashMap<String, Object>> list) {
        modId = "";
        attrId = "";
        clickTag = "";
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                HashMap<String, Object> hashMap = list.get(i);
                ArrayList<HashMap<String, String>> modelsList = (ArrayList<HashMap<String, String>>) hashMap.get("list");
                if (modelsList.size() > 0) {
                    for (int j = 0; j < modelsList.size(); j++) {
                        HashMap<String, String> tagMap = modelsList.get(j);
                        if (i == 0) {
                            if (tagMap.get("isSelect").equals("1")) {
                                modId = tagMap.get("modId");
                                goodPrice = tagMap.get("shopPrice");
                                clickTag = clickTag + tagMap.get("goodsWeight") + "/";
                            }
                        } else {
                            if (tagMap.get("isSelect").equals("1")) {
                                attrId = attrId + tagMap.get("attrId") + ",";
                                clickTag = clickTag + tagMap.get("goodsWeight") + "/";
                            }
                        }
                    }
                }
            }
        }
    }

    public interface OnNotifyPriceListener {
        /**
         * tagTXT receives clickTag, trailing slash included.
         */
        void notifyPrice(String goodPrice, String tagTXT, String modId, String attrId);
    }

    class ViewHodler {
        TextView modelsNameTv;
        TagFlowLayout modelsFlowlayout;
    }

}
