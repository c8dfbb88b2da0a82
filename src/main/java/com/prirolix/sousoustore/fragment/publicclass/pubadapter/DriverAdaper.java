/*
 * Binds a list of driver records, each a LinkedHashMap of string fields, to the rows of a list
 * view. The constructor stores the list and builds two image-loading option sets once. getView
 * then inflates or reuses a row, keeps its child views in an AllViewHolder, and fills in the name,
 * order count, rating, distance, company and two remote images from fixed map keys. Names that
 * look like mobile numbers are masked before display. The list is held by reference, and no method
 * here refreshes the view after the caller changes it.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.view.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 司机适配器
 */
public class DriverAdaper extends BaseAdapter {
    private Context context;
    private List<LinkedHashMap<String, String>> driverData;
    /**
     * Shared by all rows. getView reassigns it on every call, so it only refers to the holder of
     * the row being bound at that moment.
     */
    AllViewHolder holder;
    LayoutInflater myInflater;
    private DisplayImageOptions options;
    private DisplayImageOptions options2;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    InfoEntity infoEntity;

    /**
     * The list must be non-null, because getCount and getItem use it without a check.
     */
    public DriverAdaper(List<LinkedHashMap<String, String>> driverData,
                        Context context) {
        this.context = context;
        this.driverData = driverData;
        myInflater = LayoutInflater.from(context);
        initConfig();
    }

    /**
     * options is for the skill icon and options2 for the avatar. Both show a placeholder while
     * loading, for an empty URI and on failure, cache in memory and on disk, decode in RGB_565 and
     * fade in over 300 ms. Only the placeholder drawable differs between them.
     */
    private void initConfig(){
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.major_orange)
                .showImageOnFail(R.drawable.major_orange)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.major_orange)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        options2 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.driver_default)
                .showImageOnFail(R.drawable.driver_default)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .showImageOnLoading(R.drawable.driver_default)
                .displayer(new FadeInBitmapDisplayer(300)).build();

    }
    @Override
    public int getCount() {
        driverData.size();
        return driverData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's map itself, so changes made through it show on the next bind.
        return driverData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views are looked up once. Recycled rows carry their holder in the tag instead.
        if (convertView == null) {
            holder = new AllViewHolder();
            convertView = myInflater.inflate(R.layout.driver_item, null);
            holder.driver_logo_img = (CircleImageView) convertView
                    .findViewById(R.id.driver_logo_img);
            holder.driver_name = (TextView) convertView
                    .findViewById(R.id.driver_name);
            holder.tv_DriverOrder_num = (TextView) convertView
                    .findViewById(R.id.tv_DriverOrder_num);
            holder.DriverRating_tv = (RatingBar) convertView
                    .findViewById(R.id.DriverRating_tv);
            holder.middle_tv = (TextView) convertView
                    .findViewById(R.id.middle_tv);
            holder.iv_major = (ImageView) convertView
                    .findViewById(R.id.iv_major);
            holder.tv_company_name = (TextView) convertView
                    .findViewById(R.id.tv_company_name);
            convertView.setTag(holder);
        } else {
            holder = (AllViewHolder) convertView.getTag();
        }

        // The name key must be present: a missing key yields null, and the replace call below then
        // throws.
        String name = driverData.get(position).get("name");

        // Spaces are stripped only for the check, and the mask is cut from the original string.
        // Example: "13812345678" matches, so characters 3 to 6 are replaced and it shows as
        // "138****5678".
        if (!isMobileNum(name.replace(" ", ""))) {
            holder.driver_name.setText(name);
        } else {
            String  s= name.substring(0, 3) + "****"
                    + name.substring(7, name.length());
            holder.driver_name.setText(s);
        }

        // Order count is shown as the raw string from the map.
        holder.tv_DriverOrder_num.setText(driverData.get(position).get(
                "order_num"));

        // "score" must be a numeric string such as "4" or "4.5". A missing key throws an
        // exception.
        holder.DriverRating_tv.setRating(Float.valueOf(driverData.get(position).get(
                "score")));
        // apartkm is shown verbatim; no unit or formatting is added here.
        holder.middle_tv.setText(driverData.get(position).get("apartkm"));

        //专业技能图标
        imageLoader.displayImage(driverData.get(position).get(
                "service_icon"),holder.iv_major,options);
        // Company name is set even when absent, in which case the text becomes empty.
        holder.tv_company_name.setText(driverData.get(position).get("company_name"));
        //司机头像logo
        imageLoader.displayImage(driverData.get(position).get(
                "headimg"),holder.driver_logo_img,options2);


        // The same view is returned whether it was inflated or recycled, so the list can keep
        // reusing it.
        return convertView;
    }

    /**
     * 根据手机号规则来识别是否是手机号 判断手机号码
     *
     * @param mobiles
     * @return
     */
    public boolean isMobileNum(String mobiles) {

        // Matches exactly 11 digits: a leading 1, a second digit of 3, 4, 5, 7 or 8, then nine
        // more digits. The pattern is compiled anew on each call.
        Pattern p = Pattern.compile("^1[34578][0-9]{9}$");

        Matcher m = p.matcher(mobiles);

        return m.matches();

    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class AllViewHolder {
        CircleImageView driver_logo_img;// 司机头像
        TextView driver_name;// 司机名字
        TextView tv_DriverOrder_num;// 司机完成订单数量
        RatingBar DriverRating_tv;// 司机评分
        TextView middle_tv;// 与当前的距离
        ImageView iv_major;//专业技能图标
        TextView tv_company_name;//公司名字
    }
}
