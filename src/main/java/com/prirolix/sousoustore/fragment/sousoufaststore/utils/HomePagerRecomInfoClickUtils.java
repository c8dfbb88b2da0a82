/*
 * Routes taps on home-page banners and recommendation slots to the screen, web page, WeChat mini
 * program, SDK or permission flow that each item's type string selects. SetDisposeBannerData and
 * SetDisposeRecomData are the entry points. Each of them first posts a click-count request and
 * then branches on the item's type. Some branches continue asynchronously: a permission grant may
 * lead to the open-talk request, then the signature request, then the IM login, and the login
 * callbacks finally open the live home screen. Fields hold the last tapped item and a few flags,
 * so the mini-program dialog and the permission callbacks know which item and which path to
 * resume.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.quavanor.bcmallchannel.BCMallSDK;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.arrivehome.QuavaNorHomeActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.QuavaNorCommissionHomeActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpActivity;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellItSnappedUpDetialsActivity;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeActivity;
import com.prirolix.sousoustore.fragment.newsoulive.tencent.event.MessageEvent;
import com.prirolix.sousoustore.fragment.prepaidrefill.activity.PrepaiDrefillHomeActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.runerrands.activity.RunSendOrder;
import com.prirolix.sousoustore.fragment.secondfragment.SecondHomePagerActivity;
import com.prirolix.sousoustore.fragment.soulive.presenters.LoginHelper;
import com.prirolix.sousoustore.fragment.soulive.presenters.viewinface.LoginView;
import com.prirolix.sousoustore.fragment.sousoufaststore.json.HomeJsonResultUtils;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.HomPagerRecomInfopresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.NewHomePageFastStorePresenterImpl;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ApsmAmoyShopSelectionActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreHomeDetailsActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreIndustryClassifyActivity;
import com.prirolix.sousoustore.http.params.GetSingtureHttp;
import com.prirolix.sousoustore.http.params.IsOpenTalkHttp;
import com.prirolix.sousoustore.http.params.NewHomeAddClickNumHttp;
import com.prirolix.sousoustore.kjb.variables.CameraTools;
import com.prirolix.sousoustore.model.MySelfInfo;
import com.prirolix.sousoustore.newhome.searchactivity.NewOrderSheetActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.util.DialogUtil;
import com.prirolix.sousoustore.util.GetChannelNumber;
import com.prirolix.sousoustore.util.HomeDataUtil;
import com.prirolix.sousoustore.view.CToast;
import com.prirolix.sousoustore.view.CustomDialog;
import com.prirolix.sousoustore.webview.BannerActivityWebview;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.lifepay.ui.activity.LifePayCostHomeActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmIncreaseCreditLimitActivity;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.factory.SetBuyGoodsSdkFactory;
import com.norraren.allpeoplesavemoney.utilspay_share_accredit.presenter.SetBuyGoodsSdkAPI;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.EncryptUtil;
import com.norraren.httpmodule.utils.JingXiaoXiDES3;
import com.norraren.httpmodule.utils.UUidIphoneParameter;
import com.tencent.TIMManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one host Activity. It is both the click presenter and the network callback
 * (IResult) for every request it posts. It is also the LoginView that LoginHelper reports to, so
 * all results return here and are sorted by RequestCode.
 */
public class HomePagerRecomInfoClickUtils implements HomPagerRecomInfopresenter, IResult, LoginView {
	/**
	 * Shared with the caller. The type "4" branches write the reading URL here, and the open-talk
	 * result writes the open flag here; share type, app share id and location are read from it.
	 */
	private ShowGuideEntity guideEntity;
	private InfoEntity infoEntity;
	private Activity mActivity;
	private CToast cToast;
	private StoreInfoSP storeInfoSP;

	/**
	 * Only set through SetHomePageFastStorePresenterImpl, so that call must come before a banner
	 * of type "13" is tapped by a logged-in user.
	 */
	private NewHomePageFastStorePresenterImpl fastStorePresenter;

	/**
	 * Static factory that exposes the object only through the presenter interface, hiding its
	 * IResult and LoginView roles.
	 */
	public static HomPagerRecomInfopresenter createHomeInfo(Activity mActivity, InfoEntity infoEntity,
			ShowGuideEntity guideEntity, CToast cToast) {
		return new HomePagerRecomInfoClickUtils(mActivity, infoEntity, guideEntity, cToast);
	}

	public HomePagerRecomInfoClickUtils(Activity mActivity, InfoEntity infoEntity, ShowGuideEntity guideEntity,
			CToast cToast) {
		this.mActivity = mActivity;
		// The helper is given this object as its view, so the outcome of imLogin arrives in
		// loginSucc or loginFail below.
		mLoginHelper = new LoginHelper(mActivity, this);
		this.guideEntity = guideEntity;
		this.infoEntity = infoEntity;
		storeInfoSP = StoreInfoSP.getInstance(mActivity);
		this.cToast = cToast;
		// 注册到微信
		api = WXAPIFactory.createWXAPI(mActivity, Constant.APP_ID, true);
		api.registerApp(Constant.APP_ID);
		// One loading dialog is reused for the whole open-talk, signature and login chain. Making
		// it non-cancelable keeps the user from dismissing it while that chain runs; every end of
		// the chain cancels it.
		mDialog = DialogUtil.createDialog(mActivity, "");
		mDialog.setCancelable(false);
	}

	private LoginHelper mLoginHelper;
	private Dialog mDialog;
	/**
	 * Selects what happens after camera permissions are granted: true goes to the chat/live login
	 * path, false starts CameraTools.
	 */
	private boolean isSouChat;
	private IWXAPI api;
	/**
	 * Last tapped banner, kept so the mini-program dialog's confirm button can launch it later.
	 */
	private NewHomePageBannerDataModel.DataBean.BannerInfoBean mBannerInfoBean;
	/**
	 * Set true by the banner path and false by the recommendation path; the dialog's confirm
	 * handler uses it to choose which stored item to launch.
	 */
	private boolean isBannerApplet;

	/**
	 * Opens the banner URL in BannerActivityWebview with a title and a set of share extras. Where
	 * those share extras come from depends on whether the banner carries its own fans_id of "0".
	 * getFans_id is dereferenced directly, so it must not be null.
	 */
	private void jumpLink(NewHomePageBannerDataModel.DataBean dataBean,
			NewHomePageBannerDataModel.DataBean.BannerInfoBean bannerInfoBean) {
		Intent intent = new Intent();
		intent.putExtra("url", bannerInfoBean.getBanner_url());
		intent.putExtra("title", bannerInfoBean.getShare_title());
		if (bannerInfoBean.getFans_id().equals("0")) {
			// 判断广告是否分享
			if (TextUtils.equals(bannerInfoBean.getIs_share(), "0")) {
				intent.putExtra("share", "1");
			} else if (TextUtils.equals(bannerInfoBean.getIs_share(), "1")) {
				intent.putExtra("share", "0");
			}
			intent.putExtra("share_content", bannerInfoBean.getShare_content());
			intent.putExtra("share_image", bannerInfoBean.getShare_img());
			intent.putExtra("share_title", bannerInfoBean.getShare_title());
			intent.putExtra("share_url", bannerInfoBean.getBanner_url()); // 分享链接
		} else {
			intent.putExtra("share", "1");
			intent.putExtra("share_content", dataBean.getAdvert_share_content());
			intent.putExtra("share_image", dataBean.getAdvert_share_img());
			intent.putExtra("share_title", dataBean.getAdvert_share_title());
			intent.putExtra("share_url", bannerInfoBean.getBanner_url());
		}

		intent.setClass(mActivity, BannerActivityWebview.class);
		mActivity.startActivity(intent);
	}

	@Override
	public void SetDisposeBannerData(NewHomePageBannerDataModel.DataBean dataBean,
			NewHomePageBannerDataModel.DataBean.BannerInfoBean bannerInfoBean) {
		// Marks that a real tap has happened, so the mini-program dialog's confirm button is
		// allowed to launch something.
		is_home = 2;
		this.mBannerInfoBean = bannerInfoBean;
		Intent intent = new Intent();
		String is_login = bannerInfoBean.getIs_login();// 是否登陆
		// Banner广告添加点击数量
		getAddClickNum("1", "", bannerInfoBean.getBanner_id());
		// The dispatch compares type strings one by one with TextUtils.equals, so a null or
		// unknown type matches no branch and the tap only records the click.
		if (TextUtils.equals(bannerInfoBean.getType(), "0")) {
			// is_login "0" means the item opens without a login; any other value sends a
			// logged-out user to LoginActivity instead.
			if (TextUtils.equals(is_login, "0")) {
				jumpLink(dataBean, bannerInfoBean);
			} else {
				if (!infoEntity.getIsLogin()) {
					intent.setClass(mActivity, LoginActivity.class);
					mActivity.startActivity(intent);
				} else {
					jumpLink(dataBean, bannerInfoBean);
				}
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "1")) {
			// This branch does not check login first; skipSouChatAndVideoOrder does that after the
			// permissions are granted.
			isSouChat = true;
			requestCamearPermission();

		} else if (TextUtils.equals(bannerInfoBean.getType(), "2")) {
			if (TextUtils.equals(is_login, "0")) {
				intent.setClass(mActivity, RunSendOrder.class);
				mActivity.startActivity(intent);
			} else {
				if (!infoEntity.getIsLogin()) {
					intent.setClass(mActivity, LoginActivity.class);
					intent.putExtra("login_from", "login_sspt");
					mActivity.startActivity(intent);
				} else {
					intent.setClass(mActivity, RunSendOrder.class);
					mActivity.startActivity(intent);
				}
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "3") || TextUtils.equals(bannerInfoBean.getType(), "12")) {
			// is_open_lite "0" only shows the copywriting text as a centered toast, and does
			// nothing when that text is empty. "1" asks for confirmation before a mini program is
			// launched.
			if (TextUtils.equals(bannerInfoBean.getIs_open_lite(), "0")) {

				if (!TextUtils.isEmpty(bannerInfoBean.getLite_copywriting())) {
					cToast.toastCenterShow(mActivity, bannerInfoBean.getLite_copywriting());
				}
			} else if (TextUtils.equals(bannerInfoBean.getIs_open_lite(), "1")) {
				isBannerApplet = true;
				showIntentProgramDialog(bannerInfoBean.getLiteName());
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "4")) {
			// The URL is parked in guideEntity because sikpSouRead may run later, from the
			// permission callback, and reads it from there.
			guideEntity.SetSouReadUrl(bannerInfoBean.getBanner_url());
			sdCardPermission();
		} else if (TextUtils.equals(bannerInfoBean.getType(), "5")) {
			intent.setClass(mActivity, SecondHomePagerActivity.class);
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(bannerInfoBean.getType(), "6")) {
			if (TextUtils.equals(is_login, "0")) {
				intent.setClass(mActivity, QuavaNorHomeActivity.class);
				mActivity.startActivity(intent);
			} else {
				if (!infoEntity.getIsLogin()) {
					intent.setClass(mActivity, LoginActivity.class);
					intent.putExtra("login_from", "login_smfw");
					mActivity.startActivity(intent);
				} else {
					intent.setClass(mActivity, QuavaNorHomeActivity.class);
					mActivity.startActivity(intent);
				}
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "7")) {
			if (!infoEntity.getIsLogin()) {
				intent.setClass(mActivity, LoginActivity.class);
				intent.putExtra("login_from", "login_kjb");
				mActivity.startActivity(intent);
			} else {
				isSouChat = false;
				requestCamearPermission();
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "8")) {
			// Banner type "8" opens store details. The same code in a recommendation opens the
			// industry classification screen, so the two dispatchers are not interchangeable.
			intent.setClass(mActivity, FastStoreHomeDetailsActivity.class);
			intent.putExtra("store_id", bannerInfoBean.getStore_id());
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(bannerInfoBean.getType(), "9")) {
			intent.setClass(mActivity, FastStoreIndustryClassifyActivity.class);
			intent.putExtra("title", bannerInfoBean.getRecom_name());
			intent.putExtra("recom_id", bannerInfoBean.getStore_type_id());
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(bannerInfoBean.getType(), "10")) {
			intent.setClass(mActivity, SmSpellItSnappedUpActivity.class);
			// The storeId is taken from the first non-empty value in this order: the selection
			// store id, then the near store id, then the template store id. The template id is
			// used as is, even if it is empty.
			if (!TextUtils.isEmpty(bannerInfoBean.getForyour_selection_store_id())) {
				intent.putExtra("storeId", bannerInfoBean.getForyour_selection_store_id());
			} else if (!TextUtils.isEmpty(bannerInfoBean.getNear_store_id())) {
				intent.putExtra("storeId", bannerInfoBean.getNear_store_id());
			} else {
				intent.putExtra("storeId", bannerInfoBean.getTemplate_store_id());
			}
			intent.putExtra("titleName", bannerInfoBean.getBanner_name());
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(bannerInfoBean.getType(), "11")) {
			intent.setClass(mActivity, SmSpellItSnappedUpDetialsActivity.class);
			// Only when both the detail store id and goods id are non-empty is the store id saved
			// to StoreInfoSP and put on the intent. Otherwise the details screen starts with no
			// ids.
			if (!TextUtils.isEmpty(bannerInfoBean.getDetail_store_id()) && !TextUtils.isEmpty(bannerInfoBean.getDetail_goods_id())) {
				storeInfoSP.setStoreId(bannerInfoBean.getDetail_store_id());
				intent.putExtra("store_id", bannerInfoBean.getDetail_store_id());
				intent.putExtra("goods_id", bannerInfoBean.getDetail_goods_id());

			}
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(bannerInfoBean.getType(), "13")) {
			//工作人员跳入服务位置
			if (infoEntity.getIsLogin()) {
				// The detail request goes through the injected presenter, and this class does not
				// handle its result.
				fastStorePresenter.getBannerWorkJumpDetail(bannerInfoBean.getStore_id());
			}else {
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "16")) {
			//智能提额 16
			if (infoEntity.getIsLogin()){
				intent.setClass(mActivity,SmIncreaseCreditLimitActivity.class);
				mActivity.startActivity(intent);
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "17")) {
			//充值缴费 17
			if (infoEntity.getIsLogin()){
				intent.setClass(mActivity,PrepaiDrefillHomeActivity.class);
				mActivity.startActivity(intent);
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		} else if (TextUtils.equals(bannerInfoBean.getType(), "18")) {
			//生活缴费 18
			if (infoEntity.getIsLogin()){
				intent.setClass(mActivity,LifePayCostHomeActivity.class);
				mActivity.startActivity(intent);
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		}else if (TextUtils.equals(bannerInfoBean.getType(), "19")) {
			//商城 19
			if (infoEntity.getIsLogin()){
				// If no longitude is stored, a logged-in tap does nothing at all; no toast and no
				// login screen is shown.
				if (!TextUtils.isEmpty(guideEntity.GetLongitude())) {
					try {
						// The key is pipe-joined as phone|versionCode|1|longitude|latitude, for
						// example "P|25|1|116.4|39.9". It is then DES3-encoded, Base64-encoded and
						// handed to BCMallSDK as user_key before the mall opens. Any exception is
						// only printed.
						UUidIphoneParameter.setJingxiaoxi_base_string(infoEntity.getUserPhone() + "|" + HomeDataUtil.getVersionCode(mActivity) + "|1|" +
								guideEntity.GetLongitude() + "|" + guideEntity.GetLatitude());
						BCMallSDK.getInstance().putExtra("user_key", EncryptUtil.encryptBASE64(JingXiaoXiDES3.encode(UUidIphoneParameter.getJingxiaoxi_base_string())));
						BCMallSDK.openMain(mActivity);
					} catch (Exception e) {
						ThrowableExtension.printStackTrace(e);
					}
				}
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		}else if (TextUtils.equals(bannerInfoBean.getType(), "20")) {
			//淘宝商品 20
			if (infoEntity.getIsLogin()){
				// A new SDK wrapper is created on every tap and kept in the field; it is given the
				// banner URL together with the literal "taobao".
				mSetBuyGoodsSdkAPI = SetBuyGoodsSdkFactory.createBuySdkPAI(mActivity);
				mSetBuyGoodsSdkAPI.jumptaobaoandtianmaosdk(bannerInfoBean.getBanner_url(),"taobao");
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		}else if (TextUtils.equals(bannerInfoBean.getType(), "21")) {
			//分佣联盟 21
			if (infoEntity.getIsLogin()){
				mActivity.startActivity(new Intent(mActivity,QuavaNorCommissionHomeActivity.class));
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		}else if (TextUtils.equals(bannerInfoBean.getType(), "22")) {
			//门店选择 22
			if (infoEntity.getIsLogin()){
				mActivity.startActivity(new Intent(mActivity,ApsmAmoyShopSelectionActivity.class));
			}else{
				mActivity.startActivity(new Intent(mActivity,LoginActivity.class));
			}
		}
	}
	/**
	 * Reassigned on each type "20" banner tap; nothing else reads it.
	 */
	private SetBuyGoodsSdkAPI mSetBuyGoodsSdkAPI;
	@Override
	public void SetHomePageFastStorePresenterImpl(NewHomePageFastStorePresenterImpl newHomePageFastStorePresenter) {
		this.fastStorePresenter = newHomePageFastStorePresenter;
	}

	/**
	 * Last tapped recommendation, kept for the mini-program dialog's confirm button.
	 */
	private NewHomePageBannerDataModel.DataBean.RecomInfoBean mRecomInfoBeans;

	/**
	 * Launches a WeChat mini program described by a banner. Nothing is sent when userName is
	 * empty. The path is set only when it is non-empty, which otherwise leaves the request's
	 * default.
	 */
	private void appletSkip(NewHomePageBannerDataModel.DataBean.BannerInfoBean s) {
		if (!TextUtils.isEmpty(s.getUserName())) {
			WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
			req.userName = s.getUserName(); // 填小程序原始id
			if (!TextUtils.isEmpty(s.getPath())) {
				if (TextUtils.equals(GetChannelNumber.getChannelName(mActivity), "douyin")) {
					req.path = "" + s.getPath();
				} else {
					req.path = s.getPath();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
				}

			}
			// Only program types "0", "1" and "2" are copied; any other value leaves
			// miniprogramType at the request's default.
			if (TextUtils.equals(s.getProgram_type(), "0")) {
				req.miniprogramType = 0;
			} else if (TextUtils.equals(s.getProgram_type(), "1")) {
				req.miniprogramType = 1;//// 可选打开 开发版，体验版和正式版
			} else if (TextUtils.equals(s.getProgram_type(), "2")) {
				req.miniprogramType = 2;
			}
			api.sendReq(req);
		}
	}

	@Override
	public void SetDisposeRecomData(NewHomePageBannerDataModel.DataBean.RecomInfoBean recomData) {
		// Same gate as in the banner path: it enables the dialog's confirm button.
		is_home = 2;
		this.mRecomInfoBeans = recomData;
		Intent intent = new Intent();
		String is_login = recomData.getIs_login();
		// 推荐位添加点击数量
		getAddClickNum("1", recomData.getRecom_id(), "");
		if (TextUtils.equals(recomData.getType(), "0")) {
			// Unlike jumpLink, this type "0" path passes only the URL, with no title or share
			// extras.
			if (TextUtils.equals(is_login, "0")) {
				intent.putExtra("url", recomData.getJump_link());
				intent.setClass(mActivity, BannerActivityWebview.class);
				mActivity.startActivity(intent);
			} else {
				if (!infoEntity.getIsLogin()) {
					intent.setClass(mActivity, LoginActivity.class);
					mActivity.startActivity(intent);
				} else {
					intent.putExtra("url", recomData.getJump_link());
					intent.setClass(mActivity, BannerActivityWebview.class);
					mActivity.startActivity(intent);
				}
			}
		} else if (TextUtils.equals(recomData.getType(), "1")) {
			isSouChat = true;
			requestCamearPermission();

		} else if (TextUtils.equals(recomData.getType(), "2")) {
			if (TextUtils.equals(is_login, "0")) {
				intent.setClass(mActivity, RunSendOrder.class);
				mActivity.startActivity(intent);
			} else {
				if (!infoEntity.getIsLogin()) {
					intent.setClass(mActivity, LoginActivity.class);
					intent.putExtra("login_from", "login_sspt");
					mActivity.startActivity(intent);
				} else {
					intent.setClass(mActivity, RunSendOrder.class);
					mActivity.startActivity(intent);
				}
			}
		} else if (TextUtils.equals(recomData.getType(), "3") || TextUtils.equals(recomData.getType(), "12")) {
			if (TextUtils.equals(recomData.getIs_open_lite(), "0")) {
				if (!TextUtils.isEmpty(recomData.getLite_copywriting())) {
					cToast.toastCenterShow(mActivity, recomData.getLite_copywriting());
				}
			} else if (TextUtils.equals(recomData.getIs_open_lite(), "1")) {
				// False routes the dialog's confirm to the recommendation overload of appletSkip,
				// using mRecomInfoBeans.
				isBannerApplet = false;
				showIntentProgramDialog(recomData.getLiteName());
			}
		} else if (TextUtils.equals(recomData.getType(), "4")) {
			guideEntity.SetSouReadUrl(recomData.getJump_link());
			sdCardPermission();
		} else if (TextUtils.equals(recomData.getType(), "5")) {
			intent.setClass(mActivity, SecondHomePagerActivity.class);
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(recomData.getType(), "6")) {
			// Here, unlike the banner type "6", is_login is ignored and a login is always
			// required.
			if (!infoEntity.getIsLogin()) {
				intent.setClass(mActivity, LoginActivity.class);
				intent.putExtra("login_from", "login_smfw");
				mActivity.startActivity(intent);
			} else {
				intent.setClass(mActivity, QuavaNorHomeActivity.class);
				mActivity.startActivity(intent);
			}
		} else if (TextUtils.equals(recomData.getType(), "7")) {
			if (!infoEntity.getIsLogin()) {
				intent.setClass(mActivity, LoginActivity.class);
				intent.putExtra("login_from", "login_kjb");
				mActivity.startActivity(intent);
			} else {
				isSouChat = false;
				requestCamearPermission();
			}
		} else if (TextUtils.equals(recomData.getType(), "8")) {
			intent.setClass(mActivity, FastStoreIndustryClassifyActivity.class);
			intent.putExtra("title", recomData.getRecom_name());
			intent.putExtra("recom_id", recomData.getStore_type_id());
			mActivity.startActivity(intent);
		} else if (TextUtils.equals(recomData.getType(), "9")) {
			if (infoEntity.getIsLogin()) {
				// Passes the third-level industry, item, active image and tag URL to the
				// order-sheet screen. Only logged-in users reach it.
				intent.setClass(mActivity, NewOrderSheetActivity.class);
				intent.putExtra("type", recomData.getThird_industry());
				intent.putExtra("item", recomData.getThird_item());
				intent.putExtra("avatar_url", recomData.getActive_img());
				intent.putExtra("tag_url", recomData.getTag_url());
				mActivity.startActivity(intent);
			} else {
				intent.setClass(mActivity, LoginActivity.class);
				mActivity.startActivity(intent);
			}
		} else if (TextUtils.equals(recomData.getType(), "10")) {
			// The recommendation type "10" needs a login, unlike the banner version. It uses the
			// same store-id fallback order, but its title comes from recom_name.
			if (infoEntity.getIsLogin()) {
				intent.setClass(mActivity, SmSpellItSnappedUpActivity.class);
				if (!TextUtils.isEmpty(recomData.getForyour_selection_store_id())) {
					intent.putExtra("storeId", recomData.getForyour_selection_store_id());
				} else if (!TextUtils.isEmpty(recomData.getNear_store_id())) {
					intent.putExtra("storeId", recomData.getNear_store_id());
				} else {
					intent.putExtra("storeId", recomData.getTemplate_store_id());
				}
				intent.putExtra("titleName", recomData.getRecom_name());
				mActivity.startActivity(intent);
			} else {
				intent.setClass(mActivity, LoginActivity.class);
				mActivity.startActivity(intent);
			}
		}
	}

	/**
	 * Same as the banner overload, except that it has no channel check on the path.
	 */
	private void appletSkip(NewHomePageBannerDataModel.DataBean.RecomInfoBean s) {
		if (!TextUtils.isEmpty(s.getUserName())) {
			WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
			req.userName = s.getUserName(); // 填小程序原始id
			if (!TextUtils.isEmpty(s.getPath())) {
				req.path = s.getPath();////拉起小程序页面的可带参路径，不填默认拉起小程序首页
			}
			if (TextUtils.equals(s.getProgram_type(), "0")) {
				req.miniprogramType = 0;
			} else if (TextUtils.equals(s.getProgram_type(), "1")) {
				req.miniprogramType = 1;//// 可选打开 开发版，体验版和正式版
			} else if (TextUtils.equals(s.getProgram_type(), "2")) {
				req.miniprogramType = 2;
			}
			api.sendReq(req);
		}
	}


	/**
	 * 嗖阅请求存储权限
	 */
	public void sdCardPermission() {
		// Opens the reading page at once if storage write permission is already held; otherwise it
		// asks for it, and only a grant continues to the page.
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
		if (PermissionsManager.getInstance().hasAllPermissions(mActivity, perms)) {
			sikpSouRead();
		} else {
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, perms,
					new PermissionsResultAction() {
						@Override
						public void onGranted() {
							sikpSouRead();
						}

						@Override
						public void onDenied(String permission) {
							Toast.makeText(mActivity, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	/**
	 * 嗖阅
	 */
	private void sikpSouRead() {
		// Opens the reading URL stored earlier in guideEntity. When a fans token exists it is
		// appended as a path segment: for example "U" with token "abc" becomes "U/fans_token/abc".
		// Exceptions are printed and the page is not opened.
		try {
			Intent intent3 = new Intent(mActivity, WebviewPublicSecond.class);
			String token = infoEntity.getFansToken();
			if (!TextUtils.isEmpty(token)) {
				intent3.putExtra("url", (guideEntity.GetSouReadUrl() + "/fans_token" + "/" + token));
			} else {
				intent3.putExtra("url", guideEntity.GetSouReadUrl());
			}
			intent3.putExtra("title", "嗖嗖快店文摘");
			mActivity.startActivity(intent3);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	//搜搜密令  请求相机、录音权限
	private void requestCamearPermission() {
		// All three permissions must be held before either path runs; a denial of any one shows
		// the rejection toast.
		String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
		if (PermissionsManager.getInstance().hasAllPermissions(mActivity, perms)) {
			if (isSouChat) {
				skipSouChatAndVideoOrder();
			} else {
				// The CameraTools path is reached only from the type "7" branches, which already
				// required a login.
				new CameraTools(mActivity, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
			}
		} else {
			PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(mActivity, perms,
					new PermissionsResultAction() {
						@Override
						public void onGranted() {
							// isSouChat is read when the grant arrives, not when the request was
							// made, so a later tap that changes the field before the grant decides
							// the path.
							if (isSouChat) {
								skipSouChatAndVideoOrder();
							} else {
								new CameraTools(mActivity, infoEntity.getFinsID(), guideEntity.getshare_type(), guideEntity.getAPPSHAREID()).StartCamera();
							}

						}

						@Override
						public void onDenied(String permission) {
							Toast.makeText(mActivity, R.string.access_reject_hit, Toast.LENGTH_SHORT).show();
						}
					});
		}
	}

	//搜+密令 请求权限完成，是否登陆
	private void skipSouChatAndVideoOrder() {
		// Runs after the permissions are granted. A logged-out user is sent to the login screen;
		// otherwise the async chain begins.
		if (!infoEntity.getIsLogin()) {
			Intent in = new Intent(mActivity, LoginActivity.class);
			in.putExtra("login_from", "login_sl");
			mActivity.startActivity(in);
		} else {
			//是否开通 搜密聊 直播  接口
			requestIsOpenTalk();
		}
	}

	//请求是否开通 搜密聊 及直播服务
	private void requestIsOpenTalk() {
		// Shows the loading dialog that the signature step and the login callbacks, or a failure,
		// later cancel; the response returns to handleResult as IS_OPEN_TALK.
		if (mDialog != null) {
			mDialog.show();
		}
		IsOpenTalkHttp isOpenTalkHttp = new IsOpenTalkHttp("https://www.shop-api.example/Souchat/ChatUser/is_open_chat", this, RequestCode.IS_OPEN_TALK, mActivity);
		isOpenTalkHttp.post();
	}

	/**
	 * 请求签名数据(用于用户直播等互动操作)
	 */
	private void getSignatureData() {
		// The second step of the chain. It is called only after the open-talk result is handled,
		// and its response arrives as GET_SIGNATURE.
		GetSingtureHttp singturehttp = new GetSingtureHttp("https://www.shop-api.example/Souchat/ChatUser/get_signature", this, RequestCode.GET_SIGNATURE, mActivity);
		singturehttp.post();
	}

	//首页banner及推荐位添加点击数量
	private void getAddClickNum(String type, String recom_id, String banner_id) {
		// Fire-and-forget: a successful response matches no branch in handleResult, but a failure
		// still reaches handleFailure.
		NewHomeAddClickNumHttp newHomeAddClickNumHttp = new NewHomeAddClickNumHttp("https://www.shop-api.example/Soustore/UserNewIndex/add_click_num", this, RequestCode.NEWHOMEPAGE_FASTSTORE_ADDCLICKNUM, mActivity);
		newHomeAddClickNumHttp.setType(type);
		newHomeAddClickNumHttp.setRecom_id(recom_id);
		newHomeAddClickNumHttp.setBanner_id(banner_id);
		newHomeAddClickNumHttp.post();
	}

	@Override
	public void handleFailure(String msg, RequestCode requestCode) {
		// Any failed request, including the click counts, cancels the loading dialog; this is a
		// no-op when the dialog is not showing.
		if (mDialog != null) {
			mDialog.cancel();
		}
	}

	@Override
	public void handleResult(String result, RequestCode requestCode) {
		//是否开通 搜密聊 及直播服务
		if (RequestCode.IS_OPEN_TALK.equals(requestCode)) {
			HomeJsonResultUtils.parserIsOpenTalk(infoEntity, result);
			// Parsing fills infoEntity, and then the signature is requested; the static is_open
			// value read afterwards is the one also passed to the live home screen.
			getSignatureData();
			guideEntity.setIsOpenSouChat(HomeJsonResultUtils.is_open);
		}
		//请求签名完成
		else if (requestCode.equals(RequestCode.GET_SIGNATURE)) {
			parseSignResult(result);
		}
	}

	//解析签名内容
	private void parseSignResult(String s) {
		try {
			// A missing or non-object "data" throws JSONException, which is caught below; a
			// missing SigNature becomes an empty string through optString.
			JSONObject object = new JSONObject(s);
			JSONObject obj = object.getJSONObject("data");
			String SigNature = obj.optString("SigNature");
			//请求签名完成 保存用户信息
			MySelfInfo.getInstance().getCache(mActivity);
			MySelfInfo.getInstance().setId(infoEntity.getUserPhone() + "ss");
			MySelfInfo.getInstance().setUserSig(SigNature);
			//判断用户是否已登陆登陆
			if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
				mLoginHelper.imLogin(infoEntity.getUserPhone() + "ss", SigNature);
			} else {
				//应该走不到这里，保险起见
				loginSucc();
			}

		} catch (JSONException e) {
			ThrowableExtension.printStackTrace(e);
			// On a parse error the chain stops here, so the dialog has to be cancelled or it would
			// stay up, since it cannot be cancelled by the user.
			if (mDialog != null) {
				mDialog.cancel();
			}
		}
	}


	//登录成功后 回调
	@Override
	public void loginSucc() {
		//初始化event页面 事件
		MessageEvent.getInstance();
		//开启关系链数据本地存储
		TIMManager.getInstance().enableFriendshipStorage(true);
		// Whether the IM login succeeds or fails, the same live home screen opens with the stored
		// is_open flag and is_home "yes"; only success also starts the event singleton and
		// friendship storage.
		Intent intent = new Intent(mActivity, NewSouLiveHomeActivity.class);
		intent.putExtra("is_open", HomeJsonResultUtils.is_open);
		intent.putExtra("is_home", "yes");
		mActivity.startActivity(intent);
		if (mDialog != null) {
			mDialog.cancel();
		}
	}

	//登录失败，直接进入搜聊主页面
	@Override
	public void loginFail() {
		// A failed IM login still continues to the live home screen and ends the loading dialog.
		Intent intent = new Intent(mActivity, NewSouLiveHomeActivity.class);
		intent.putExtra("is_open", HomeJsonResultUtils.is_open);
		intent.putExtra("is_home", "yes");
		mActivity.startActivity(intent);
		if (mDialog != null) {
			mDialog.cancel();
		}
	}


	private View contentView;
	private int dialogWidth;
	private CustomDialog customDialog;

	private void showIntentProgramDialog(String pay_name) {
		// The dialog is 80% of the screen width, truncated to an int: a 1080-pixel screen gives
		// 864.
		dialogWidth = (int) (DensityUtil.getScreenWidth(mActivity) * 0.8);
		contentView = mActivity.getLayoutInflater().inflate(R.layout.small_program_layout_view, null);
		TextView title = (TextView) contentView.findViewById(R.id.programTitle);
		TextView hintView = (TextView) contentView.findViewById(R.id.hint_tv);
		title.setText("即将带你进入" + mActivity.getResources().getString(R.string.double_left) + pay_name + mActivity.getResources().getString(R.string.double_right));
		// The confirm button's text depends only on whether the mini-program name contains the
		// specific phrase; every other name gets the other text.
		if (pay_name.contains("全民省钱")) {
			//全民省钱的按钮是：去领券购物
			hintView.setText("去领券购物");
		} else {
			//其他小程序的按钮是：去白拿商品
			hintView.setText("去白拿商品");
		}
		TextView cancelBtn = (TextView) contentView.findViewById(R.id.cancelBtn);
		TextView sureBtn = (TextView) contentView.findViewById(R.id.sureBtn);
		cancelBtn.setOnClickListener(mListener);
		sureBtn.setOnClickListener(mListener);
		// A new dialog and content view are built on each call, and the field keeps the latest one
		// for mListener to dismiss.
		customDialog = new CustomDialog(mActivity, true, contentView, 0.6f, Gravity.CENTER, dialogWidth);
		customDialog.show();
	}

	/**
	 * Starts at 1, and either dispatch method sets it to 2. Until then the confirm button only
	 * closes the dialog.
	 */
	int is_home = 1;

	View.OnClickListener mListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cancelBtn:
					customDialog.dismiss();
					break;
				case R.id.sureBtn:
					// Launches the item stored by the most recent tap, banner or recommendation as
					// chosen by isBannerApplet, and then closes the dialog in either case.
					if (is_home == 2) {
						if (isBannerApplet) {
							appletSkip(mBannerInfoBean);
						} else {
							appletSkip(mRecomInfoBeans);
						}
					}
					customDialog.dismiss();
					break;
			}
		}
	};
}
