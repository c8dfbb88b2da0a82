/*
 * Shows system messages as rows with a time, title, content and rounded icon, and opens a
 * wallet-related screen when a row is tapped. Rows arrive either as DataBean objects through
 * setList or as string maps through setMessages, which converts them and passes them on to setList
 * so the list redraws. getView reuses row views through a ViewHolder kept in the view tag. The
 * screen a tap opens is chosen from the row's type_id.
 */
package com.prirolix.sousoustore.fragment.userfragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmKitingRecordActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmMyCommissionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.SmWithdrawDepositActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.OrderMessageModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.MyNewWalletActivity;
import com.prirolix.sousoustore.view.RoundCornersImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SystemMsgAdapter extends BaseAdapter {

    /**
     * Rows on display. This is null until the first setList, and getCount then reports zero.
     */
    private List<OrderMessageModel.DataBean> list;
    private Context context;
    /**
     * Shared loader singleton. The library needs it initialised with a configuration before
     * displayImage runs.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions options;

    public SystemMsgAdapter(Context context) {
        this.context = context;
        // Display options are built once per adapter and reused for every row's icon.
        initConfig();
    }

    public List<OrderMessageModel.DataBean> getList() {
        return list;
    }

    public void setList(List<OrderMessageModel.DataBean> list) {
        this.list = list;
        // Without this call the list view would keep drawing the old rows until something else
        // refreshed it.
        this.notifyDataSetChanged();
    }

    /** The messages as the message screens gather them (desc, content, c_image, c_time): a row each. */
    public void setMessages(List<LinkedHashMap<String, String>> messages) {
        // Keys map onto row fields: desc becomes the title, content the body, c_image the icon URL
        // and c_time the time text. A key missing from a map leaves that field null, and type_id
        // is not set here.
        List<OrderMessageModel.DataBean> rows = new ArrayList<>();
        for (LinkedHashMap<String, String> m : messages) {
            OrderMessageModel.DataBean row = new OrderMessageModel.DataBean();
            row.setPush_title(m.get("desc"));
            row.setPush_content(m.get("content"));
            row.setPush_icon(m.get("c_image"));
            row.setCreat_time(m.get("c_time"));
            rows.add(row);
        }
        // Going through setList swaps the reference and triggers the redraw in one step.
        setList(rows);
    }

    private void initConfig() {
        // The default drawable stands in while the icon loads, for an empty URI and on failure.
        // Icons are cached in memory and on disk, decoded as RGB_565 and faded in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.system_msgdefault)
                .showImageOnFail(R.drawable.system_msgdefault)
                .cacheOnDisk(true).cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .showImageOnLoading(R.drawable.system_msgdefault)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();
    }


    @Override
    public int getCount() {
        // Both a null list and an empty one give 0.
        return list != null && list.size() > 0 ? list.size() : 0;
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

        ViewHolder holder = null;

        // Views are inflated and looked up only when no recycled view is offered. Otherwise the
        // holder is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.system_msg_item, null);

            holder = new ViewHolder();

            holder.c_time = (TextView) convertView
                    .findViewById(R.id.order_create_time);
            holder.title_tv = (TextView) convertView
                    .findViewById(R.id.msg_title);
            holder.content_tv = (TextView) convertView.findViewById(R.id.tv_content);
            holder.system_icon = (RoundCornersImageView) convertView.findViewById(R.id.system_icon);
            // Shape settings are applied only on first inflation, because a recycled view keeps
            // them.
            holder.system_icon.setType(1);
            holder.system_icon.setRoundRadius(17);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderMessageModel.DataBean dataBean = list.get(position);
        // A null entry leaves the recycled view showing whatever row it held before.
        if (dataBean != null) {
            holder.c_time.setText(dataBean.getCreat_time());
            imageLoader.displayImage(dataBean.getPush_icon(), holder.system_icon, options);
            holder.title_tv.setText(dataBean.getPush_title());
            holder.content_tv.setText(dataBean.getPush_content());
        }

        // A listener is attached on every bind, so a recycled view opens the screen for its
        // current row rather than its previous one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // TextUtils.equals accepts null. A row with no type_id, or a value outside 1 to 5
                // such as "6", does nothing when tapped.
                if (TextUtils.equals("1", dataBean.getType_id())) {
                    Intent intent = new Intent(context, SmMyCommissionActivity.class);
                    // jump_type goes out as the "type" extra here and for the wallet and record
                    // screens. The withdraw screen gets no extras.
                    intent.putExtra("type", dataBean.getJump_type());
                    context.startActivity(intent);
                } else if (TextUtils.equals("2", dataBean.getType_id())) {
                    //提现申请
                    context.startActivity(new Intent(context, SmWithdrawDepositActivity.class));
                } else if (TextUtils.equals("3", dataBean.getType_id())) {
                    //我的钱包
                    Intent intent = new Intent(context, MyNewWalletActivity.class);
                    intent.putExtra("type", dataBean.getJump_type());
                    context.startActivity(intent);
                } else if (TextUtils.equals("4", dataBean.getType_id())
                        || TextUtils.equals("5", dataBean.getType_id())) {
                    // Types 4 and 5 both open the same record screen and differ only in the
                    // jump_type they carry.
                    Intent intent = new Intent();
                    intent.setClass(context, SmKitingRecordActivity.class);
                    intent.putExtra("type", dataBean.getJump_type());
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    class ViewHolder {
        TextView c_time, title_tv, content_tv;
        RoundCornersImageView system_icon;
    }

}
