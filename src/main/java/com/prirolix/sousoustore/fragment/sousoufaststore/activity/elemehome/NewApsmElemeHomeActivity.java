/*
 * Loads page data from the server, shows a copyable code and toggles which step images appear,
 * then routes button taps. initData posts one request, and handleResult turns the JSON into
 * elemeHomeModel with Gson. Each click branch that reads the data checks that model for null
 * first, so taps before the response arrives do nothing. The two receive views require a logged-in
 * user and pick between two SDK calls based on tb_login_status.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity.elemehome;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewApsmElemeHomeModel;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.view.MyScrollView;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.baseutils.utils.CommonUtil;
import com.norraren.httpmodule.code.RequestCode;

public class NewApsmElemeHomeActivity extends BaseNewSuperActivity {

  @BindView(R.id.save_money_back_rl)
  RelativeLayout save_money_back_rl;
  @BindView(R.id.new_apsm_eleme_thunk_password_tv)
  TextView newApsmElemeThunkPasswordTv;
  @BindView(R.id.new_apsm_eleme_thunk_copy_btn)
  ImageView newApsmElemeThunkCopyBtn;
  @BindView(R.id.new_apsm_eleme_thunk_password_rl)
  RelativeLayout newApsmElemeThunkPasswordRl;
  @BindView(R.id.new_apsm_eleme_thunk_download_btn)
  ImageView newApsmElemeThunkDownloadBtn;
  @BindView(R.id.new_apsm_eleme_receive_btn)
  ImageView newApsmElemeReceiveBtn;

  /**
   * Stays null until the first response is parsed; the click handlers rely on that to ignore early
   * taps.
   */
  NewApsmElemeHomeModel elemeHomeModel = null;
  @BindView(R.id.apsm_eleme_home_scroll)
  MyScrollView apsmElemeHomeScroll;
  @BindView(R.id.new_apsm_eleme_title)
  RelativeLayout new_apsm_eleme_title;
  @BindView(R.id.new_apsm_eleme_gif_iv)
  ImageView newApsmElemeGifIv;
  @BindView(R.id.save_money_title_txt)
  TextView save_money_title_txt;
  @BindView(R.id.titleRightImageView)
  ImageView titleRightImageView;
  @BindView(R.id.titleRightTitleLl)
  LinearLayout titleRightTitleLl;
  @BindView(R.id.new_apsm_eleme_thunk_iv_two)
  ImageView new_apsm_eleme_thunk_iv_two;
  @BindView(R.id.new_apsm_eleme_person_iv_two)
  ImageView new_apsm_eleme_person_iv_two;
  @BindView(R.id.new_apsm_trunk_iv_three)
  ImageView new_apsm_trunk_iv_three;
  @BindView(R.id.new_apsm_person_iv_three)
  ImageView new_apsm_person_iv_three;
  @BindView(R.id.click_to_eleme_view)
  View click_to_eleme_view;
  /**
   * Created in initView and used only by the receive branch of onViewClicked.
   */
  private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;

  @Override
  protected int setLayoutResouceId() {
    //设置状态栏
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView()
          .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
      getWindow().setStatusBarColor(Color.TRANSPARENT);
      CommonUtil.setStatusBarMode(this, true);
    }
    return R.layout.activity_apsm_eleme_home;
  }

  @Override
  protected void initView() {
    titleRightImageView.setImageResource(R.mipmap.apsm_gasation_home_right_shareimage);
    mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(NewApsmElemeHomeActivity.this);
    // The title bar goes through setBarPadding because the window may be laid out under the status
    // bar.
    setBarPadding(new_apsm_eleme_title, NewApsmElemeHomeActivity.this);
    Glide.with(NewApsmElemeHomeActivity.this).load(R.drawable.new_apsm_eleme_gif).into(newApsmElemeGifIv);
    save_money_title_txt.setText("饿了么");
  }

  @Override
  protected void initData() {
    getEleme();
  }

  private void getEleme() {
    PublicFastStoreSuperParams mFastStoreGetLeMeSuperParams = new PublicFastStoreSuperParams("https://zsm.shop-platform.example/Sougroup/Active/get_elm_home",
        NewApsmElemeHomeActivity.this,
        RequestCode.GET_ELEME_HOME_DATA, NewApsmElemeHomeActivity.this);
    mFastStoreGetLeMeSuperParams.post();
  }

  @Override
  public void handleFailure(String errorMsg, RequestCode request) {
    super.handleFailure(errorMsg,request);
  }

  @Override
  public void handleResult(String result, RequestCode request) {
    if (request.equals(RequestCode.GET_ELEME_HOME_DATA)) {
      elemeHomeModel = new Gson().fromJson(result, NewApsmElemeHomeModel.class);
      // The code string goes straight into the label that the copy button later reads from the
      // same model.
      newApsmElemeThunkPasswordTv.setText(elemeHomeModel.getData().getTb_code());
      // A chunk_show of exactly "1" shows the code row and the two code-step images and hides the
      // person-step images. Any other value does the reverse.
      if (elemeHomeModel.getData().getChunk_show().equals("1")) {
        newApsmElemeThunkPasswordRl.setVisibility(View.VISIBLE);
        new_apsm_eleme_thunk_iv_two.setVisibility(View.VISIBLE);
        new_apsm_eleme_person_iv_two.setVisibility(View.GONE);
        new_apsm_trunk_iv_three.setVisibility(View.VISIBLE);
        new_apsm_person_iv_three.setVisibility(View.GONE);
      } else {
        newApsmElemeThunkPasswordRl.setVisibility(View.GONE);
        new_apsm_eleme_thunk_iv_two.setVisibility(View.GONE);
        new_apsm_eleme_person_iv_two.setVisibility(View.VISIBLE);
        new_apsm_trunk_iv_three.setVisibility(View.GONE);
        new_apsm_person_iv_three.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected void initListener() {

  }

  @OnClick({R.id.save_money_back_rl, R.id.new_apsm_eleme_thunk_copy_btn, R.id.new_apsm_eleme_thunk_download_btn, R.id.new_apsm_eleme_receive_btn,R.id.titleRightTitleLl
  ,R.id.click_to_eleme_view})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.save_money_back_rl:
        finish();
        break;
      case R.id.new_apsm_eleme_thunk_copy_btn:
        if (elemeHomeModel != null) {
          // The same tb_code is copied as plain text with the label "Label", and a long toast
          // confirms it.
          ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
          cmb.setPrimaryClip(ClipData.newPlainText("Label", elemeHomeModel.getData().getTb_code()));
          Toast.makeText(NewApsmElemeHomeActivity.this, "复制成功", Toast.LENGTH_LONG).show();
        }

        break;
      case R.id.new_apsm_eleme_thunk_download_btn:
      // The download button and the title-bar area share one branch: both open the poster screen,
      // passing the QR code URL under the extra key "qrcode".
      case R.id.titleRightTitleLl:
        if (elemeHomeModel != null) {
          Intent intent = new Intent(NewApsmElemeHomeActivity.this, NewApsmElemePosterActivity.class);
          intent.putExtra("qrcode", elemeHomeModel.getData().getQr_code_url());
          startActivity(intent);
        }
        break;
      case R.id.new_apsm_eleme_receive_btn:
        case R.id.click_to_eleme_view://唤醒饿了么
          // Login is checked before the model, so a logged-out user is sent to LoginActivity even
          // before the data has loaded.
          if(infoEntity.getIsLogin()){//判断是否登录
            if (elemeHomeModel == null) {
              break;
            }

            // When tb_login_status is "1", the SDK login call gets the jump URL, a fixed platform
            // string and the act id. Otherwise jumpelmsdk gets both the jump URL and the web jump
            // URL.
            if(TextUtils.equals(elemeHomeModel.getData().getTb_login_status(),"1")){
              mSetBuyGoodsSdkAPI.logintaobaoandtianmaosdk(elemeHomeModel.getData().getJump_url(),"taobao",elemeHomeModel.getData().getAct_id());

            }else {//走饿了么的方法
              mSetBuyGoodsSdkAPI.jumpelmsdk(elemeHomeModel.getData().getJump_url(),elemeHomeModel.getData().getWeb_jump_url());
            }
          }else{
            startActivity(new Intent(NewApsmElemeHomeActivity.this, LoginActivity.class));
          }

          break;
    }
  }
}
