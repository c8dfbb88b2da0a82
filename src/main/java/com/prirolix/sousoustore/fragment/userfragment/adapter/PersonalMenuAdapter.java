/*
 * Adapter for the personal-center menu list, one row per map that holds an "info" label and an
 * "img" drawable id. The row position decides which divider and spacer views are visible, so the
 * layout depends on the menu order the caller passes in. The "在线客服" (online service) row shows the
 * service phone and opens the dialer when the number is tapped. The "当前版本" (current version) row
 * compares the installed versionCode with the version in InfoEntity. Every other row shows the
 * right arrow.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.List;
import java.util.Map;

public class PersonalMenuAdapter extends BaseAdapter {

    /**
     * Each map must hold a String under "info" and an Integer drawable id under "img", because
     * getView casts both values.
     */
    private List<Map<String, Object>> data;
    private String Type;
    private Context ctx;
    private ImageLoader loader = ImageLoader.getInstance();
    private DisplayImageOptions options;
    private InfoEntity infoEntity;

    /**
     * Empty until setTelphone is called. It is read when the service row is bound and again when
     * its number is tapped.
     */
    private String Telphone = "";
    /**
     * Filled in by getVersionCode on each call. It stays 0 if the package lookup fails.
     */
    int versionCode;
    String versionName;

    public PersonalMenuAdapter(Context ctx, String type) {
        this.ctx = ctx;
        this.Type = type;
        // Fetched once here. getView reads its versions value for the version row.
        infoEntity = InfoEntity.getInfoEntity(ctx);
        initConfig();
    }

    private void initConfig() {

        // second_home_title_portrait is shown while loading, for an empty URI and on failure.
        // Images are cached, decoded as RGB_565 and faded in over 300 ms.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.second_home_title_portrait)
                .showImageOnFail(R.drawable.second_home_title_portrait).cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.second_home_title_portrait)
                .displayer(new FadeInBitmapDisplayer(300)).build();
    }

    /**
     * Does not redraw, so the new number appears on the next bind of the service row.
     */
    public void setTelphone(String telphone) {
        Telphone = telphone;
    }

    @Override
    public int getCount() {
        // A null data list reports zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHoledr;

        // Inflates the row and caches all its child views only when there is no view to recycle.
        if (view == null) {
            view = LayoutInflater.from(ctx).inflate(R.layout.personal_menu_item, null);
            viewHoledr = new ViewHolder();
            viewHoledr.iv_menu_icon = (ImageView) view.findViewById(R.id.iv_menu_icon);
            viewHoledr.iv_right_menu = (ImageView) view.findViewById(R.id.iv_right_menu);
            viewHoledr.tv_menu_item = (TextView) view.findViewById(R.id.tv_menu_item);
            viewHoledr.versioncode_item = (TextView) view.findViewById(R.id.versioncode_item);
            viewHoledr.tv_service_phone = (TextView) view.findViewById(R.id.tv_service_phone);
            viewHoledr.big_xian_top = view.findViewById(R.id.big_xian_top);
            viewHoledr.invite_img = (CircleImageView) view.findViewById(R.id.invite_img);
            viewHoledr.small_xian = view.findViewById(R.id.small_xian);
            viewHoledr.big_xian = view.findViewById(R.id.big_xian);
            viewHoledr.person_menu_jianju = view.findViewById(R.id.person_menu_jianju);
            view.setTag(viewHoledr);
        } else {
            viewHoledr = (ViewHolder) view.getTag();
        }
        // Positions 0 and 1 show only small_xian. Positions 2 and 4 show big_xian and
        // person_menu_jianju. Positions 3 and 5 show big_xian_top and small_xian. Position 6 shows
        // only big_xian. Positions past 6 keep the visibility of the recycled view.
        if (i == 0) {
            viewHoledr.big_xian_top.setVisibility(View.GONE);
            viewHoledr.small_xian.setVisibility(View.VISIBLE);
            viewHoledr.big_xian.setVisibility(View.GONE);
            viewHoledr.person_menu_jianju.setVisibility(View.GONE);
        }else if(i == 1){
            viewHoledr.big_xian_top.setVisibility(View.GONE);
            viewHoledr.small_xian.setVisibility(View.VISIBLE);
            viewHoledr.big_xian.setVisibility(View.GONE);
            viewHoledr.person_menu_jianju.setVisibility(View.GONE);
        }else if(i == 2){
            viewHoledr.big_xian_top.setVisibility(View.GONE);
            viewHoledr.small_xian.setVisibility(View.GONE);
            viewHoledr.big_xian.setVisibility(View.VISIBLE);
            viewHoledr.person_menu_jianju.setVisibility(View.VISIBLE);
        }else if(i == 3){
            viewHoledr.big_xian_top.setVisibility(View.VISIBLE);
            viewHoledr.small_xian.setVisibility(View.VISIBLE);
            viewHoledr.big_xian.setVisibility(View.GONE);
            viewHoledr.person_menu_jianju.setVisibility(View.GONE);
        }else if(i == 4){
            viewHoledr.big_xian_top.setVisibility(View.GONE);
            viewHoledr.small_xian.setVisibility(View.GONE);
            viewHoledr.big_xian.setVisibility(View.VISIBLE);
            viewHoledr.person_menu_jianju.setVisibility(View.VISIBLE);
        }else if(i == 5){
            viewHoledr.big_xian_top.setVisibility(View.VISIBLE);
            viewHoledr.small_xian.setVisibility(View.VISIBLE);
            viewHoledr.big_xian.setVisibility(View.GONE);
            viewHoledr.person_menu_jianju.setVisibility(View.GONE);
        }else if(i == 6){
            viewHoledr.big_xian_top.setVisibility(View.GONE);
            viewHoledr.small_xian.setVisibility(View.GONE);
            viewHoledr.big_xian.setVisibility(View.VISIBLE);
            viewHoledr.person_menu_jianju.setVisibility(View.GONE);
        }

        // The casts fail with ClassCastException if a map holds another type under "info" or
        // "img".
        viewHoledr.tv_menu_item.setText((String) data.get(i).get("info"));
        viewHoledr.iv_menu_icon.setImageResource((Integer) data.get(i).get("img"));
        // Putting the constant first in equals means a missing "info" value is a non-match rather
        // than a NullPointerException.
        if ("在线客服".equals(data.get(i).get("info"))) {
            viewHoledr.iv_right_menu.setVisibility(View.VISIBLE);
            viewHoledr.versioncode_item.setVisibility(View.GONE);
            viewHoledr.tv_service_phone.setVisibility(View.VISIBLE);
            // Shows the number set through setTelphone. It is an empty string until then.
            viewHoledr.tv_service_phone.setText(Telphone);
            viewHoledr.tv_service_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. The number is read from the field when tapped, so it is the latest
                    // value.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Telphone));
                    ctx.startActivity(intent);
                }
            });
        } else if("当前版本".equals(data.get(i).get("info"))) {
            // An empty versions value skips the check and leaves the row's visibility as the
            // recycled view had it. The value is parsed with Integer.parseInt, so non-numeric text
            // throws.
            if(!TextUtils.isEmpty(infoEntity.getVersions())){
                // An installed code of 12 against a versions value of "13" shows "检测到新版本" (new
                // version detected). Equal or higher codes show "V " plus the versionName, such as
                // "V 1.2.0".
                if(getVersionCode() < Integer.parseInt(infoEntity.getVersions())){
                    viewHoledr.tv_service_phone.setVisibility(View.GONE);
                    viewHoledr.iv_right_menu.setVisibility(View.GONE);
                    viewHoledr.versioncode_item.setVisibility(View.VISIBLE);
                    viewHoledr.versioncode_item.setText("检测到新版本");
                }else{
                    viewHoledr.versioncode_item.setVisibility(View.VISIBLE);
                    viewHoledr.tv_service_phone.setVisibility(View.GONE);
                    viewHoledr.iv_right_menu.setVisibility(View.GONE);
                    viewHoledr.versioncode_item.setText("V "+getVersionName());
                }
            }
        } else {
            viewHoledr.iv_right_menu.setVisibility(View.VISIBLE);
            viewHoledr.tv_service_phone.setVisibility(View.GONE);
            viewHoledr.versioncode_item.setVisibility(View.GONE);
        }
        // Resets the click background on every bind.
        view.setBackgroundResource(R.drawable.all_click_background_celector);
        return view;
    }

    /**
     * Replaces the menu entries and redraws, so row positions and dividers follow the new order.
     */
    public void setData(List<Map<String, Object>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Queries PackageManager on every call. On NameNotFoundException it returns the last stored
     * value, 0 if none.
     */
    private int getVersionCode(){
        try {
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Same lookup for versionName. It returns null if the first lookup fails.
     */
    private String getVersionName(){
        try {
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Holds the row's views, including the divider and spacer views toggled by position in
     * getView.
     */
    class ViewHolder {
        ImageView iv_menu_icon;
        ImageView iv_right_menu;
        TextView tv_menu_item;
        TextView tv_service_phone;
        TextView versioncode_item;
        View big_xian_top;
        CircleImageView invite_img;
        View small_xian;
        View big_xian;
        View person_menu_jianju;
    }
}
