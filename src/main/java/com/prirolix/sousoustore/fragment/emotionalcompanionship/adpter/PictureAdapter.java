/*
 * Shows a list of picture slots, each a map whose "file_url" entry holds an image address or is
 * empty. Empty slots show an add icon, or a cover icon at position 0, and tapping one asks the
 * listener to open a popup for that position. Filled slots load their image and have a delete
 * button that reports the slot's map to the listener. Tapping a filled slot opens
 * LookBigPhotoActivity with only the non-empty URLs. Pictures are added with addItemImageInfo,
 * which fills the first empty map, and removed with notifyItemData, which keeps the slot count by
 * appending a fresh empty map.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.adpter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.emotionalcompanionship.activity.LookBigPhotoActivity;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.glide.GlideImgManager;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHodler> {

    private Activity mContext;
    private ArrayList<HashMap<String, String>> list;
    private LayoutInflater mLayoutInflater;

    public PictureAdapter(Activity context) {
        this.mContext = context;
        list = new ArrayList<>();
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the backing list without copying it and redraws every slot; getList returns that
     * same object.
     */
    public void setList(ArrayList<HashMap<String, String>> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private OnAdapterListener onAdapterListener;

    public void setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.onAdapterListener = onAdapterListener;
    }

    public ArrayList<HashMap<String, String>> getList() {
        return list;
    }


    @Override
    public PictureViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mLayoutInflater.inflate(R.layout.picture_adapter_item_layout, null);
        return new PictureViewHodler(v);
    }

    @Override
    public void onBindViewHolder(PictureViewHodler hodler, int position) {
        String fileUrl = list.get(position).get("file_url");
        if (TextUtils.isEmpty(fileUrl)) {
            if (position == 0) {
                hodler.pictureImg.setImageResource(R.drawable.cover_first_icon);
            } else {
                hodler.pictureImg.setImageResource(R.drawable.add_pictrue_icon);
            }
            hodler.delImg.setVisibility(View.GONE);
        } else {
            // strings holds only filled URLs. At position 0 the delete icon is hidden while it is
            // the only picture: [a, {}, {}] gives size 1, so a has no delete, while [a, b, {}]
            // shows it.
            ArrayList<String> strings = filterList(list);
            if (position == 0) {
                if (strings.size() == 1) {
                    hodler.delImg.setVisibility(View.GONE);
                } else {
                    hodler.delImg.setVisibility(View.VISIBLE);
                }
            } else {
                hodler.delImg.setVisibility(View.VISIBLE);
            }
            GlideImgManager.loadImage(mContext, fileUrl, hodler.pictureImg, R.drawable.add_pictrue_icon);
        }
        // Each listener keeps the position it had at bind time; type 1 handles the whole slot and
        // type 0 the delete icon.
        hodler.itemView.setOnClickListener(new ClickListener(1, position));
        hodler.delImg.setOnClickListener(new ClickListener(0, position));
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows, but the other methods expect a non-null list.
        return list != null ? list.size() : 0;
    }

    public void notifyItemData(HashMap<String, String> map) {
        // remove matches by map contents and drops the first equal map. The empty map appended at
        // the end keeps the slot count: removing a from [a, b, {}] gives [b, {}, {}]. If nothing
        // matches, the list grows by one.
        list.remove(map);
        list.add(new HashMap<String, String>(50));
        notifyDataSetChanged();
    }

    public void addItemImageInfo(HashMap<String, String> map) {
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> stringStringHashMap = list.get(i);
            // Only a map with no entries counts as free here, unlike the "file_url" check used
            // when binding. If no slot is free, the picture is dropped and nothing is redrawn.
            if (stringStringHashMap.isEmpty()) {
                list.set(i, map);
                notifyDataSetChanged();
                return;
            }
        }
    }

    class ClickListener implements View.OnClickListener {
        int type;
        int mPosition;

        public ClickListener(int type, int position) {
            this.type = type;
            this.mPosition = position;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 0:
                    if (onAdapterListener != null) {
                        onAdapterListener.deleteImg(list.get(mPosition));
                    }
                    break;
                case 1:
                    if (!TextUtils.isEmpty(list.get(mPosition).get("file_url"))) {
                        Intent intent = new Intent(mContext, LookBigPhotoActivity.class);
                        // Converts the slot's URL to its index among the filled URLs: tapping b in
                        // [a, b, {}] sends 1 together with the list [a, b].
                        intent.putExtra("mPosition", filterPosition(list.get(mPosition).get("file_url")));
                        intent.putExtra("list", filterList(list));
                        mContext.startActivity(intent);
                    } else {
                        if (onAdapterListener != null) {
                            onAdapterListener.showPopupWindow(mPosition);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * If the URL appears more than once, the last matching index wins; if it is absent, 0 is
     * returned.
     */
    private int filterPosition(String mUrl) {
        ArrayList<String> strings = filterList(list);
        int position = 0;
        for (int i = 0; i < strings.size(); i++) {
            if (TextUtils.equals(mUrl, strings.get(i))) {
                position = i;
            }
        }
        return position;
    }

    /**
     * Keeps list order and skips maps whose "file_url" is missing or empty.
     */
    private ArrayList<String> filterList(ArrayList<HashMap<String, String>> list) {
        ArrayList<String> beans = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, String> stringStringHashMap = list.get(i);
            if (!TextUtils.isEmpty(stringStringHashMap.get("file_url"))) {
                beans.add(stringStringHashMap.get("file_url"));
            }
        }
        return beans;
    }

    public class PictureViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.pictureImg)
        public RoundCornersImageView pictureImg;
        @BindView(R.id.delImg)
        public ImageView delImg;

        /**
         * Views are bound before use, so pictureImg is set here with rounded corners of 4 dp
         * converted to pixels.
         */
        public PictureViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            pictureImg.setType(1);
            pictureImg.setRoundRadius(DensityUtil.dip2px(mContext, 4));
        }
    }

    /**
     * Implemented by the host to open the add-picture popup for an empty slot and to delete a
     * slot's picture.
     */
    public interface OnAdapterListener {
        void showPopupWindow(int position);

        void deleteImg(HashMap<String, String> beans);
    }

}
