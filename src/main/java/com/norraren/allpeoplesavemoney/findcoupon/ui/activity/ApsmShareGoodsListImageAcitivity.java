/*
 * Builds a shareable card from a list of goods passed in the Intent. The card shows the user's
 * nickname header, a code image loaded from codeurl, and at most the first three goods in a
 * RecyclerView. Tapping the download icon captures the card's root ConstraintLayout as a bitmap,
 * at most once, with a timed loading dialog and toast. Tapping the card itself closes the screen.
 * initView attaches the adapter, which initData later fills.
 */
package com.norraren.allpeoplesavemoney.findcoupon.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.findcoupon.ui.adapter.ApsmShareListImageAdapter;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.baseutils.utils.ApsmScreenshotUtil;

import java.util.ArrayList;
import java.util.List;

public class ApsmShareGoodsListImageAcitivity extends BaseSaveMoneyActivity {
    @BindView(R.id.apsm_share_goodslistimg_download)
    ImageView apsmShareGoodslistimgDownload;
    @BindView(R.id.apsm_share_goodslistimg_codeimg)
    ImageView apsmShareGoodslistimgCodeimg;
    @BindView(R.id.apsm_share_goodslistimg_main)
    ConstraintLayout apsmShareGoodslistimgMain;
    @BindView(R.id.apsm_share_goodslistimg_recyclerview)
    RecyclerView apsm_share_goodslistimg_recyclerview;
    @BindView(R.id.apsm_share_goodslistimg_toptext)
    TextView apsm_share_goodslistimg_toptext;

    private ApsmShareListImageAdapter mApsmShareListImageAdapter;
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> mSelectShareList;
    /**
     * Filled only when more than three goods arrive, and then it holds the first three in order.
     */
    private List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean> mSelectShareListMaxThree = new ArrayList<>();
    private String codeurl;
    private Bitmap mStoreShareBitmap;//保存分享截图背景
    /**
     * Set on the first download tap and never reset, so every later tap only shows the
     * already-saved toast.
     */
    private boolean isSaveIamge = false;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_share_goodslistimg_layout;
    }

    @Override
    protected void initView() {
        mApsmShareListImageAdapter = new ApsmShareListImageAdapter();
        apsm_share_goodslistimg_recyclerview.setLayoutManager(new LinearLayoutManager(context));
        apsm_share_goodslistimg_recyclerview.setAdapter(mApsmShareListImageAdapter);
    }

    @Override
    protected void initData() {
        mDialog.show();
        // When the nickname is empty, the header keeps the layout's own text.
        if (!TextUtils.isEmpty(mModulInfoEntity.getNickName()))
            apsm_share_goodslistimg_toptext.setText("[" + mModulInfoEntity.getNickName() + "]分享的");
        Intent intent = getIntent();
        mSelectShareList = (List<SaveMoneyHomeGoodsListBean.DataBean.GoodsListBean>) intent.getSerializableExtra("mSelectShareList");
        codeurl = intent.getStringExtra("codeurl");
        imageLoader.displayImage(codeurl, apsmShareGoodslistimgCodeimg, options);
        // Example: with 5 goods, indices 0, 1 and 2 are copied and 3 and 4 are skipped. With
        // exactly 3 goods, the else branch passes the original list unchanged.
        if (mSelectShareList.size() > 3) {
            for (int i = 0; i < mSelectShareList.size(); i++) {
                if (i < 3) {
                    mSelectShareListMaxThree.add(mSelectShareList.get(i));
                }
            }
            mApsmShareListImageAdapter.setNewData(mSelectShareListMaxThree);
        } else {
            //不多于三个
            mApsmShareListImageAdapter.setNewData(mSelectShareList);
        }
        // The dialog closes after a fixed 1000 ms, whether or not the code image has finished
        // loading.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDialog.cancel();
            }
        }, 1000);
    }

    @OnClick({R.id.apsm_share_goodslistimg_download, R.id.apsm_share_goodslistimg_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.apsm_share_goodslistimg_download:
                if (isSaveIamge) {
                    Toast.makeText(context, "已经保存过了～", Toast.LENGTH_SHORT).show();
                } else {
                    isSaveIamge = true;
                    mDialog.show();
                    // The capture runs synchronously here, and the bitmap is cached in
                    // mStoreShareBitmap.
                    if (mStoreShareBitmap == null)
                        mStoreShareBitmap = ApsmScreenshotUtil.getBitmapByView(ApsmShareGoodsListImageAcitivity.this, apsmShareGoodslistimgMain, true);
                    // The success toast follows a fixed 3000 ms delay, not any signal from the
                    // capture, which has already returned by this point.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mDialog.cancel();
                            Toast.makeText(BaseParentNewSuperActivity.context, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    }, 3000);
                }
                break;
            // The card's root layout acts as a close target: tapping it ends the screen.
            case R.id.apsm_share_goodslistimg_main:
                finish();
                break;
            default:
                break;
        }
    }
}
