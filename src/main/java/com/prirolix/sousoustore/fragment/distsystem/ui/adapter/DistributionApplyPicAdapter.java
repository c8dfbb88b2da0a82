/*
 * Shows a list of picture-upload slots in which each DataBean holds one picture, or is an empty
 * placeholder slot when its fields are blank. getView binds a recycled row to the slot at its
 * position. Tapping an empty slot reports this adapter's type to the uploadPictureClick listener.
 * Tapping a filled slot opens PicViewerActivity with every non-empty URL. The delete icon edits
 * the caller's list in place so that it ends with a fresh empty slot.
 */
package com.prirolix.sousoustore.fragment.distsystem.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.distsystem.model.DistributionUploadModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.PicViewerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.utils.GlideRoundTransform;
import com.prirolix.sousoustore.view.RoundedImagViews;

import java.util.ArrayList;
import java.util.List;

public class DistributionApplyPicAdapter extends BaseAdapter{
    private Context mContext;
    private int type;
    /**
     * Same list object the constructor received, not a copy, so the delete handler's removals and
     * additions are visible to the caller.
     */
    private List<DistributionUploadModel.DataBean> list;
    private uploadPictureClick listener;

    public void setListener(uploadPictureClick listener) {
        this.listener = listener;
    }


    /**
     * Callback for a tap on a slot with no image_id; the listener must be set before such a tap,
     * since it is called without a null check.
     */
    public interface uploadPictureClick{
        void clickPicture(int type);
    }
    public DistributionApplyPicAdapter(Context mContext, List<DistributionUploadModel.DataBean> list,int type){
        this.mContext = mContext ;
        this.list = list;
        this.type = type;
    }
    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        Helper helper = null;
        // The Helper saved as the view's tag lets a recycled row skip inflating and findViewById.
        if (convertView == null){
            helper = new Helper();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_apply_upload_pic,null);
            helper.item_apply_picture_iv = (RoundedImagViews) convertView.findViewById(R.id.item_apply_picture_iv);
            helper.item_apply_picture_del_iv = (ImageView) convertView.findViewById(R.id.item_apply_picture_del_iv);
            convertView.setTag(helper);
        }else {
            helper = (Helper) convertView.getTag();
        }
        if (!TextUtils.isEmpty(list.get(position).getImage_url())){
            // thumbnail(0.2f) shows a copy at a fifth of the target size while the full image
            // loads.
            Glide.with(mContext).load(list.get(position).getImage_url()).thumbnail(0.2f).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(helper.item_apply_picture_iv);
            helper.item_apply_picture_del_iv.setVisibility(View.VISIBLE);
        }else {
            // Loading an empty string still runs the request on the recycled view, replacing any
            // picture left there by an earlier row.
            Glide.with(mContext).load("").thumbnail(0.2f).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext))).into(helper.item_apply_picture_iv);
            helper.item_apply_picture_del_iv.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind because a recycled view would otherwise keep the
        // position captured for its previous row.
        helper.item_apply_picture_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty image_id counts as an unfilled slot, so the host is asked to supply a
                // picture.
                if (TextUtils.isEmpty(list.get(position).getImage_id())) {
                    listener.clickPicture(type);
                } else {
                    List<String> cbanners = new ArrayList<>();
                    cbanners.clear();
                    for (int i = 0; i < list.size(); i++) {
                        if (!TextUtils.isEmpty(list.get(i).getImage_url()))
                            cbanners.add(list.get(i).getImage_url());
                    }
                    Intent intent = new Intent(mContext, PicViewerActivity.class);
                    // The viewer gets only slots with a non-empty URL, while the position extra is
                    // this slot's index in the full list, sent as a String.
                    intent.putExtra("list", (ArrayList<String>) cbanners);
                    intent.putExtra("position", position + "");
                    mContext.startActivity(intent);
                }
            }
        });
        helper.item_apply_picture_del_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop a trailing empty slot first, then remove the picture and append a fresh empty slot
                if (TextUtils.isEmpty(list.get(list.size() - 1).getImage_id())){
                    list.remove(list.size() - 1);
                }
                // Example: [A, B, empty] with A deleted drops the empty slot to [A, B], removes A
                // to [B], then appends to [B, empty]. With [A, B, C], deleting B gives [A, C,
                // empty].
                list.remove(position);
                list.add(new DistributionUploadModel.DataBean());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * View holder caching the two child views of one row.
     */
    class Helper{
        RoundedImagViews item_apply_picture_iv;
        ImageView item_apply_picture_del_iv;
    }
}
