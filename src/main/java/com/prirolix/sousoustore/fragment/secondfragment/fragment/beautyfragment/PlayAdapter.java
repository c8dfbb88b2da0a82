/*
 * Shows a grid of downloadable sound effects and handles taps on them. Each row's file is looked
 * for under the app root dir at "/QuavaNor/faceBeauty/<name>.mp3", and whether it exists decides
 * the download icon. A tap on a downloaded row, or on row 0, moves the single selection: it writes
 * the tapped bean to a local xUtils database and reports the position to the registered listener
 * with false. A tap on a missing file reports the position with true so the listener can download
 * it. The list is shared with its owner, which edits is_select and downing and then calls
 * notifyDataSetChanged.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.util.singleton.ImageOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Row 0 is treated as a fixed entry that never shows a download icon and is always selectable.
 */
public class PlayAdapter extends BaseAdapter {

    public Context mContext;
    public List<PlayBean> play_list;
    /**
     * Index of the row this adapter last marked selected; it starts at 0, matching the placeholder
     * row that parsePlay creates already selected.
     */
    private int posi = 0;
    public ImageLoader imageLoader = ImageLoader.getInstance();
    public DisplayImageOptions options = ImageOptions.getInstance();
    /**
     * Receives every row tap; it must be set through setOnClickAcceptListener before any row is
     * tapped, because onClick calls it without a null check.
     */
    private onClickAcceptListener deleteOrderListener;
    public PlayAdapter(Context mContext, List<PlayBean> play_list){
        this.mContext = mContext;
        this.play_list = play_list;
        // Builds the database config up front so that addData, called from row taps, always has a
        // daoConfig to open.
        initDaoConfig();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the grid draws nothing instead of throwing.
        return play_list != null ?play_list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return play_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final Helper helper;
        // Recycled rows keep their looked-up views in the Helper tag, so findViewById runs only
        // when a row is first inflated.
        if(view == null){
            helper = new Helper();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_play_list,null);
            helper.play_item_image = (ImageView)view.findViewById(R.id.play_item_image);
            helper.play_download = (ImageView)view.findViewById(R.id.play_download);
            helper.play_null_image = (ImageView)view.findViewById(R.id.play_null_image);
            helper.item_layout = (RelativeLayout)view.findViewById(R.id.item_layout);
            helper.item_download_bar = (ProgressBar)view.findViewById(R.id.item_download_bar);
            view.setTag(helper);
        }else {
            helper = (Helper) view.getTag();
        }
        // The path is built from the bean's name, so a row only counts as downloaded if a file of
        // exactly that name exists.
        File file = new File(DataUtils.getRootDir(mContext)+"/QuavaNor/faceBeauty/"+play_list.get(position).name+".mp3");
        // Row 0 only has its download icon hidden; no image is loaded for it.
        if(position==0){
            helper.play_download.setVisibility(View.GONE);
        }else {
            if(file.exists()){
                imageLoader.displayImage(play_list.get(position).image, helper.play_item_image, options);
                helper.play_null_image.setVisibility(View.GONE);
                helper.play_download.setVisibility(View.GONE);
            }else {
                imageLoader.displayImage(play_list.get(position).image, helper.play_item_image, options);
                helper.play_null_image.setVisibility(View.GONE);
                helper.play_download.setVisibility(View.VISIBLE);
            }
        }
        // is_select is 1 for the one selected row and 0 for the rest; every other value draws as
        // unselected.
        if(play_list.get(position).is_select==1){
            helper.item_layout.setBackgroundResource(R.drawable.item_layout_back);
        }else {
            helper.item_layout.setBackgroundColor(Color.parseColor("#05ffffff"));
        }

        // downing is set to 1 and back to 0 by the fragment's download callbacks, so the progress
        // bar shows only while a download is running.
        if(play_list.get(position).downing==1){
            helper.item_download_bar.setVisibility(View.VISIBLE);
        }else {
            helper.item_download_bar.setVisibility(View.GONE);
        }

        // Position is final and captured per bind, so the listener always acts on the row it was
        // last bound to.
        helper.item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File file = new File(DataUtils.getRootDir(mContext)+"/QuavaNor/faceBeauty/"+play_list.get(position).name+".mp3");
                // Row 0 is selectable without a file; any other row with no file is handed to the
                // listener with true to start a download instead.
                if(file.exists()||position==0){
                    if(position!=0) {
                        PlayBean coupon = play_list.get(position);
                        coupon.is_select = 0;
                        addData(coupon);
                    }
                    deleteOrderListener.clickAccept(position,false);
                    // Moves the selection. For example, with posi 2 and a tap on row 5, row 2 goes
                    // to 0, posi becomes 5, row 5 goes to 1, and a redraw shows the change.
                    play_list.get(posi).is_select=0;
                    posi = position;
                    play_list.get(position).is_select=1;
                    notifyDataSetChanged();

                }else {
                    deleteOrderListener.clickAccept(position,true);
                }
            }
        });

        return view;
    }
    class Helper{
        ImageView play_item_image,play_download,play_null_image;
         RelativeLayout item_layout;
         ProgressBar item_download_bar;
    }

    public interface onClickAcceptListener{
        void clickAccept(int position,boolean boo);
    }
    public void setOnClickAcceptListener(onClickAcceptListener deleteOrderListener){
        this.deleteOrderListener = deleteOrderListener;
    }

    private  DbManager.DaoConfig  daoConfig;
    /**
     * Sets up the database "facebeauty.db", version 1, in the app's cache directory, with
     * transactions on, write-ahead logging turned on at each open, and a log line per created
     * table; the upgrade hook does nothing.
     */
    public void initDaoConfig(){
        //创建数据库configs
        daoConfig = new DbManager.DaoConfig()
                .setDbName("facebeauty.db") //数据库名
                .setDbVersion(1) //新版本中的数据库名称或表名发生变化，需要先以前数据库的版本号setDbVersion(oldVersion + 1)
                .setDbDir(mContext.getCacheDir().getAbsoluteFile()) //:数据库存储路径 （no storage permission required） 数据库路径
                .setAllowTransaction(true)//开启数据库支持事务
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {//数据库更新监听
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                    }
                })
                .setDbOpenListener(new DbManager.DbOpenListener() {//数据库打开监听，可用于配置数据库
                    @Override
                    public void onDbOpened(DbManager db) {
                        db.getDatabase().enableWriteAheadLogging();
                    }
                })
                .setTableCreateListener(new DbManager.TableCreateListener() {//表创建监听
                    @Override
                    public void onTableCreated(DbManager db, TableEntity<?> table) {
                        Log.i("tag", "onTableCreated: 创建了表:" + table.getName());
                    }
                });
    }

    /**
     * 添加数据
     * @param ml 数据
     */
    public void addData(PlayBean ml){
        try {
            DbManager db = x.getDb(daoConfig);
            // findAll can give null when nothing is stored yet, so an empty list is made before
            // the new bean is appended and the whole list is passed back to replace.
            List<PlayBean> ls = db.findAll(PlayBean.class);
            if (ls == null) {
                //创建一个集合
                ls = new ArrayList<PlayBean>();
            }
            //添加数据
            ls.add(ml);
            //存到本地数据库
            db.replace(ls);
        } catch (DbException e) {
            // Database errors are only printed, so the bean goes unsaved and the tap still goes on
            // to change the selection.
            e.printStackTrace();
        }
    }
}
