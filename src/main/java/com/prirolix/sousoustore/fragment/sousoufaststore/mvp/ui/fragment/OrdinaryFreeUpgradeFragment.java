/*
 * Fetches promoter data for a logged-in user, parses it with Gson into NewHomePromotersModel, and
 * fills the invite section, group QR code and account text from its body_two part. A request is
 * posted from initData, again on each onResume once initData has run, and on a HOMEREFRESH_FOUR
 * change notification. handleResult keeps the parsed model in infosModel, which setInfos and the
 * click handlers read afterwards. The QR save button downloads the image on a worker thread,
 * writes it as a JPEG, registers it with the media store and reports the outcome through mHandler.
 * Scroll offsets from MyScrollView set the alpha of a header overlay, switch the status bar mode
 * and broadcast a TWENEYNINE change carrying a "statu" value.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.adapter.OrdinaryInviteListAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.NewHomePromotersModel;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.prirolix.sousoustore.util.CommonUtil;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.PhotoUtils;
import com.prirolix.sousoustore.util.SpacesItemDecoration;
import com.prirolix.sousoustore.view.MyScrollView;
import com.prirolix.sousoustore.webview.utils.WxshareUtils;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 普通版免费升级
 */
public class OrdinaryFreeUpgradeFragment extends BaseNewFragment implements IResult, BaseChangeListener,MyScrollView.OnScrollListener{


    /**
     * Fields annotated with BindView are assigned by OrdinaryFreeUpgradeFragment_ViewBinding and
     * set back to null by its unbind.
     */
    @BindView(R.id.ordinary_free_upgrade_tips_iv)
    ImageView ordinaryFreeUpgradeTipsIv;
    @BindView(R.id.ordinary_free_invite_rv)
    RecyclerView ordinaryFreeInviteRv;
    @BindView(R.id.ordinary_free_invite_btn)
    TextView ordinaryFreeInviteBtn;
    @BindView(R.id.upgrade_group_qrcode_iv)
    ImageView upgradeGroupQrcodeIv;
    @BindView(R.id.upgrade_group_qrcode_save_btn)
    ImageView upgradeGroupQrcodeSaveBtn;
    @BindView(R.id.free_upgrade_copy_code_tv)
    TextView freeUpgradeCopyCodeTv;
    @BindView(R.id.free_upgrade_copy_code_btn)
    TextView freeUpgradeCopyCodeBtn;
    @BindView(R.id.upgrade_group_qrcode_tips_tv)
    TextView upgradeGroupQrcodeTipsTv;

    @BindView(R.id.ordinary_free_upgrade_one_tv)
    TextView ordinary_free_upgrade_one_tv;

    @BindView(R.id.ordinary_free_upgrade_one_tv_bottom)
    TextView ordinary_free_upgrade_one_tv_bottom;

    @BindView(R.id.ordinary_free_upgrade_two_tv)
    TextView ordinary_free_upgrade_two_tv;

    @BindView(R.id.ordinary_free_my_scroll_v)
    MyScrollView ordinary_free_my_scroll_v;//监听滑动
    @BindView(R.id.ordinary_free_upgrade_view)
    View ordinary_free_upgrade_view;
    /**
     * Its measured height is the scroll threshold used by checkTitleStatu.
     */
    @BindView(R.id.CenterHeaderImageViewBgOne)//高度
            View CenterHeaderImageViewBgOne;

    /**
     * Holds the last parsed response; it stays null until the first GET_PROMOTERS_INFO result
     * arrives, and onViewClicked returns early while it is null.
     */
    private NewHomePromotersModel infosModel;
    private OrdinaryInviteListAdapter adapter;
    /**
     * Set to true only at the end of initData, so onResume and notifyDataSetChanged refetch only
     * after the adapter has been created and the first request posted.
     */
    boolean is_finish=false;
    /**
     * Latest vertical offset reported by onScroll, read by checkTitleStatu.
     */
    private int scroll=0;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_ordinary_free_upgrade;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        // The invitee list scrolls sideways, with 50dp gaps converted to pixels for the screen
        // density.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        ordinaryFreeInviteRv.setLayoutManager(layoutManager);
        ordinaryFreeInviteRv.setFocusable(false);
        ordinaryFreeInviteRv.addItemDecoration(new SpacesItemDecoration(DensityUtil.dip2px(getActivity(),50f)));
        // Registers this fragment so that onScroll receives each scroll offset.
        ordinary_free_my_scroll_v.setOnScrollListener(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        // The adapter must exist before getPromoters runs, because setInfos hands the invite list
        // to it when the response arrives.
        adapter = new OrdinaryInviteListAdapter();
        ordinaryFreeInviteRv.setAdapter(adapter);
        getPromoters();
        is_finish=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (is_finish) {
            getPromoters();
        }
    }

    /**
     * Posts the request only when infoEntity reports a login; otherwise nothing is sent and the
     * views keep their current content. The response comes back through handleResult tagged
     * GET_PROMOTERS_INFO.
     */
    private void getPromoters() {
        if (infoEntity.getIsLogin()) {
            PublicEmotionSuperParams myInfoParams = new PublicEmotionSuperParams("https://zsm.store.example/Sougroup/Promoter/index", this, RequestCode.GET_PROMOTERS_INFO, getActivity());
            myInfoParams.post();
        }
    }

    @Override
    protected void initListener() {
        // A tap on an invitee's head image opens the share panel only when that entry's is_invite
        // is "1". The position indexes the same invite list that setInfos gave to the adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_invite_list_head: {
                        if (TextUtils.equals(infosModel.getData().getBody_two().getInvite_data().getInvite_list().get(position).getIs_invite(),"1")) {
                            WxshareUtils wxshareUtils = new WxshareUtils(
                                    getActivity(),
                                    infosModel.getData().getBody_two().getInvite_data().getShare_url(),
                                    infosModel.getData().getBody_two().getInvite_data().getShare_img_url(),
                                    infosModel.getData().getBody_two().getInvite_data().getShare_title(),
                                    infosModel.getData().getBody_two().getInvite_data().getShare_desc());
                            wxshareUtils.show("1", false);
                        }
                        break;
                    }
                }
            }
        });

    }

    @Override
    public void handleResult(String result, RequestCode tag) {
        Gson gson = new Gson();
        // Only GET_PROMOTERS_INFO results are handled; the new model replaces infosModel before
        // setInfos redraws the views from it.
        if (tag.equals(RequestCode.GET_PROMOTERS_INFO)) {
            infosModel = gson.fromJson(result, NewHomePromotersModel.class);
            setInfos();
        }
    }

    @OnClick({R.id.ordinary_free_invite_btn, R.id.upgrade_group_qrcode_save_btn, R.id.free_upgrade_copy_code_btn})
    public void onViewClicked(View view) {
        // Clicks before the first response do nothing, because every branch reads infosModel.
        if (infosModel == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ordinary_free_invite_btn:
                // Sharing happens only when is_finish is "1"; setInfos paints this button gray
                // when the value is "2".
                if (infosModel.getData().getBody_two().getInvite_data().getIs_finish().equals("1")){
                    WxshareUtils wxshareUtils = new WxshareUtils(
                            getActivity(),
                            infosModel.getData().getBody_two().getInvite_data().getShare_url(),
                            infosModel.getData().getBody_two().getInvite_data().getShare_img_url(),
                            infosModel.getData().getBody_two().getInvite_data().getShare_title(),
                            infosModel.getData().getBody_two().getInvite_data().getShare_desc());
                    wxshareUtils.show("1", false);
                }
                break;
            case R.id.upgrade_group_qrcode_save_btn:
                // The download runs on a new thread because returnBitMap opens a network
                // connection. saveImageToPhotos dismisses the dialog on each path that ends with a
                // toast message.
                mDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveImageToPhotos(getActivity(), returnBitMap(infosModel.getData().getBody_two().getWx_data().getQrcode_url()));
                    }
                }).start();
                break;
            case R.id.free_upgrade_copy_code_btn:
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the same account text that setInfos shows in freeUpgradeCopyCodeTv to the
                // clipboard as plain text.
                ClipData clip = ClipData.newPlainText("Label", infosModel.getData().getBody_two().getWx_data().getWx_account());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getActivity(), "复制成功", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * invite_data feeds the first section, the invite button and the list; wx_data feeds the QR
     * image, the second title, the tips and the account text.
     */
    private void setInfos() {
        NewHomePromotersModel.DataBean data = infosModel.getData();
        Glide.with(getActivity()).load(data.getBody_two().getImg_url_two()).into(ordinaryFreeUpgradeTipsIv);
        Glide.with(getActivity()).load(data.getBody_two().getWx_data().getQrcode_url()).into(upgradeGroupQrcodeIv);
        ordinary_free_upgrade_one_tv.setText(data.getBody_two().getInvite_data().getTitle());
        ordinary_free_upgrade_one_tv_bottom.setText(data.getBody_two().getInvite_data().getDesc());
        ordinary_free_upgrade_two_tv.setText(data.getBody_two().getWx_data().getTitle());
        upgradeGroupQrcodeTipsTv.setText(data.getBody_two().getWx_data().getDesc());
        freeUpgradeCopyCodeTv.setText(data.getBody_two().getWx_data().getWx_account());
        ordinaryFreeInviteBtn.setText(data.getBody_two().getInvite_data().getButton_desc());
        // setNewData replaces the adapter's list, so a refetch shows the current invitees instead
        // of appending to the old ones.
        adapter.setNewData(data.getBody_two().getInvite_data().getInvite_list());
        // Only "2" gets the gray background; any other value, including "1", gets the normal one.
        if (data.getBody_two().getInvite_data().getIs_finish().equals("2")){
            ordinaryFreeInviteBtn.setBackgroundResource(R.drawable.ordinary_free_invite_btn_gray);
        }else {
            ordinaryFreeInviteBtn.setBackgroundResource(R.drawable.ordinary_free_invite_btn);
        }
    }

    /**
     * 保存图片到手机相册
     */
    public void saveImageToPhotos(Context context, Bitmap bitmap) {
        // A null bitmap means the download or decode failed, so a failure message is posted and no
        // file is written.
        if (bitmap == null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        File file = new File(PhotoUtils.setStorePath());
        // mkdir creates only the last directory of the path, so the parent directories must
        // already exist.
        if (!file.exists()) {//文件夹不存在就新建文件夹
            file.mkdir();
        }
        // The name is the current time in milliseconds, so saves made in different milliseconds do
        // not overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // Quality 100 writes the JPEG at the highest quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // insertImage adds the saved file to the media store with fileName as its title. If it
            // throws FileNotFoundException, failure is reported and the method returns before the
            // scan broadcast.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), imageFile.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mHandler.obtainMessage(SAVE_FAILURE).sendToTarget();
            return;
        }
        // The scan broadcast asks the media scanner to index the new file so that the gallery
        // lists it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        context.sendBroadcast(intent);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mHandler.obtainMessage(SAVE_SUCCESS).sendToTarget();
    }

    /**
     * Values for Message.what, sent to mHandler from saveImageToPhotos.
     */
    private static final int SAVE_SUCCESS = 0;//保存图片成功
    private static final int SAVE_FAILURE = 1;//保存图片失败
    private static final int SAVE_BEGIN = 2;

    /**
     * 在主线程提示图片保存结果
     */
    private Handler mHandler = new Handler() {
        // Toasts are shown here because saveImageToPhotos posts from its worker thread. A message
        // that arrives after the fragment has lost its activity is dropped.
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case SAVE_SUCCESS:
                    Toast.makeText(getActivity(), "图片保存成功，请到相册查看", Toast.LENGTH_SHORT).show();
                    break;
                case SAVE_FAILURE:
                    Toast.makeText(getActivity(), "图片保存失败，请稍后再试...", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 从网络地址下载图片，失败时返回 null
     */
    public final static Bitmap returnBitMap(String myurl) {
        // Opens an HttpURLConnection and decodes its input stream in one pass.
        // BitmapFactory.decodeStream also returns null when the bytes are not an image, so callers
        // must treat null as failure either way.
        URL url = null;
        HttpURLConnection conn = null;
        try {
            url = new URL(myurl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
            return bitmap;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void handleFailure(String tag, RequestCode mCode) {

    }

    @Override
    public void notifyDataSetChanged(int mCode) {
        // Any other change code is ignored, and a refetch waits until initData has run.
        if (BaseChangeCode.HOMEREFRESH_FOUR == mCode) {
            if (is_finish){
                getPromoters();
            }
        }
    }

    @Override
    public void notifyDataSetChanged(int mCode, List<Map<String, String>> data) {

    }

    @Override
    public void onScroll(int scrollY) {
        // Each new offset immediately re-evaluates the overlay and the status bar.
        scroll=scrollY;
        checkTitleStatu();
    }


    /**
     * 检测滑动
     */
    public void checkTitleStatu() {
        // Example with head_height 600: scroll 700 gives alpha 1, status bar mode true and statu
        // "2". Scroll 300 gives alpha 0.5 and statu "2". Scroll 50 hides the overlay and sends
        // statu "1".
        int head_height = CenterHeaderImageViewBgOne.getHeight();
        // Once the offset passes the header height, the overlay becomes fully opaque.
        if (scroll > head_height) {
            ordinary_free_upgrade_view.setAlpha(1);
            CommonUtil.setStatusBarMode(getActivity(),true);
            //通知活动显示图片
            List<Map<String, String>> data = new ArrayList<>();
            Map<String, String> map = new HashMap<>();
            map.put("statu", "2");
            data.add(map);
            BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE, data);
        } else if (scroll <= head_height) {
            CommonUtil.setStatusBarMode(getActivity(),false);
            // Above 80 pixels the alpha grows in step with the offset, reaching 1 at head_height.
            // At 80 or below, the overlay is GONE.
            if (scroll > 80) {
                float alpha = (scroll * 1.0F) / head_height;//比例
                ordinary_free_upgrade_view.setVisibility(View.VISIBLE);
                ordinary_free_upgrade_view.setAlpha(alpha);
                //通知活动显示图片
                List<Map<String, String>> data = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("statu", "2");
                data.add(map);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE, data);
            } else {
                ordinary_free_upgrade_view.setVisibility(View.GONE);
                //通知活动不显示图片
                List<Map<String, String>> data = new ArrayList<>();
                Map<String, String> map = new HashMap<>();
                map.put("statu", "1");
                data.add(map);
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.TWENEYNINE, data);
            }
        }
    }
}
