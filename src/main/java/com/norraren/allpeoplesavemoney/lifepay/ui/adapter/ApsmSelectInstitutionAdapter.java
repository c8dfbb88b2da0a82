/*
 * Backs an AdapterView list of institutions: each row shows a service name from the list given to
 * setList, and an image marker is made visible only on the row whose index equals selectPosition.
 * Both setters store their value and call notifyDataSetChanged, so the view redraws its visible
 * rows, and getView reuses recycled rows through a ViewHolder kept in the view's tag.
 */
package com.norraren.allpeoplesavemoney.lifepay.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

import java.util.List;

/**
 * ApsmSelectInstitutionAdapter
 *   选择机构
 */

public class ApsmSelectInstitutionAdapter  extends BaseAdapter {
    private Context context;
    private List<ApsmSelectInstitutionModel.DataBean.ServiceListBean> list;
    /**
     * Index of the marked row; -1 matches no index, so no row shows the marker until
     * setSelectPosition is called with a real position.
     */
    private int selectPosition = -1;

    public ApsmSelectInstitutionAdapter(Context context) {
       this.context = context;
    }

    public void setList( List<ApsmSelectInstitutionModel.DataBean.ServiceListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the view asks getView for
        // nothing.
        if (list!=null && list.size()>0){
            return list.size();
        }else{
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // A null view means nothing to recycle: inflate the row and cache its child views once in
        // the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_apsmselectinstitution,null);
            viewHolder = new ViewHolder();

            viewHolder.ApsmSelectInstitutionItemTv = view.findViewById(R.id.ApsmSelectInstitutionItemTv);
            viewHolder.ApsmSelectInstitutionItemImageView = view.findViewById(R.id.ApsmSelectInstitutionItemImageView);
            viewHolder.ApsmSelectInstitutionItemView = view.findViewById(R.id.ApsmSelectInstitutionItemView);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        viewHolder.ApsmSelectInstitutionItemTv.setText(list.get(i).getService_name());

        // Both branches set visibility, since a recycled row may still carry the marker from
        // another position.
        if (selectPosition == i) {
            viewHolder.ApsmSelectInstitutionItemImageView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ApsmSelectInstitutionItemImageView.setVisibility(View.GONE);
        }

        return view;
    }


    private class ViewHolder{
        TextView ApsmSelectInstitutionItemTv;

        ImageView ApsmSelectInstitutionItemImageView;
        View ApsmSelectInstitutionItemView;
    }
}
