/*
 * Feeds a list view of banners built from CommonDataBean items. Each row shows the item's image,
 * loaded by ImageLoader with the shared ImageOptions settings, and its title on a Button. Rows are
 * recycled through a Helper kept in the view's tag. Tapping the image opens WebviewPublic with
 * that item's title and url.
 */
package com.prirolix.sousoustore.fragment.secondfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.CommonDataBean;
import com.prirolix.sousoustore.util.singleton.ImageOptions;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.webview.WebviewPublic;

import java.util.List;

/**
 * banner适配器
 */
public class AdvenceHeaderAdapter extends BaseAdapter {

    Context context;
    /**
     * Shared display settings from the ImageOptions singleton, applied to every banner image.
     */
    public DisplayImageOptions options = ImageOptions.getInstance();
    List<CommonDataBean> list;

    public AdvenceHeaderAdapter(Context context, List<CommonDataBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        // The list must be non-null; an empty list shows no rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Helper helper;
        // Only a fresh row is inflated and has its child views looked up, once; a recycled row
        // reuses the Helper stored in its tag.
        if (view == null) {
            viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.advence_header_item, null);
            helper = new Helper();
            helper.advence_item_image = (RoundCornersImageView) viewGroup.findViewById(R.id.advence_item_image);
            helper.advence_item_image.setType(1);
            helper.advence_item_image.setRoundRadius(17);
            helper.advence_item_text = (Button) viewGroup.findViewById(R.id.advence_item_text);
            viewGroup.setTag(helper);
            view = viewGroup;
        } else {
            helper = (Helper) view.getTag();
        }
        // The image, title and listener are set on every call, because a recycled row may have
        // shown another position before.
        ImageLoader.getInstance().displayImage(list.get(position).getImage(), helper.advence_item_image, options);
        helper.advence_item_text.setText(list.get(position).getTitle());
        // The final position is captured, so a tap opens the item this row currently shows.
        helper.advence_item_image.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebviewPublic.class);
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("url", list.get(position).getUrl());
                context.startActivity(intent);
            }
        });
        return view;
    }

    class Helper {

        RoundCornersImageView advence_item_image; //banner的图片

        Button advence_item_text;//banner的标题


    }
}
