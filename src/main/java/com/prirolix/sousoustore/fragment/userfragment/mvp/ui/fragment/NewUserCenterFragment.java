/*
 * Shows the signed-in user's account page (profile, balances, banners, fan promotions, a tool grid
 * and commission entries) and routes taps on each part to another screen. initData builds the
 * tool-grid adapter, its click router and the presenter. onResume asks the presenter for user info
 * whenever the user is logged in, and getUserInfoSuccess stores the returned model and writes its
 * values into the bound views. The click handlers then read the stored model, jump_type, jump_link
 * and qrcode_show_type, so some taps do nothing or pass null extras until a load has succeeded.
 * Each image view keeps the URL it last loaded in its tag, so an unchanged image is not fetched
 * again.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.commission.ui.activity.AppShopkeeperActivity;
import com.prirolix.sousoustore.fragment.commission.ui.activity.QuavaNorCommissionHomeActivity;
import com.prirolix.sousoustore.fragment.distsystem.ui.activity.DistributionSystemActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.ContactTheInstructorActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.RedPacketActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.ApsmShopCardManageActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.shopcard.NewHomeOrdinaryActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.uploadbanner.activity.StoreUploadBannerActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.adapter.SaveMoneyAndSouStoreUserAdapter;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.SettingActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.NewUserCenterPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppAllianceActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.AppLinkAssistantActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.ApsmGiftCardApplicationActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.FastStoreCouponActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity.MyNewWalletActivity;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.NewUserCenterView;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.EncryptUtil;
import com.prirolix.sousoustore.view.MyGridView;
import com.prirolix.sousoustore.webview.HandBookWebview;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.prirolix.sousoustore.webview.WebviewPublicSecond;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmCardDetailActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmContributionActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmInviteFansActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMemberCenterActivity;
import com.norraren.allpeoplesavemoney.mine.ui.activity.SmNewMyFansActivity;
import com.norraren.allpeoplesavemoney.mine.utils.BannerViewPager;
import com.norraren.allpeoplesavemoney.selected.ui.activity.SaveMoneyInputCodeActivity;
import com.norraren.baseutils.view.BaseWebviewActivity;
import com.norraren.baseutils.view.CircleImageView;
import com.norraren.baseutils.view.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * infoEntity, guideEntity, mModulInfoEntity, imageLoader and options are used here without being
 * declared in this class, so they come from BaseNewFragment or one of its ancestors. Any change to
 * those inherited fields affects the login check, the grid's URL building and the image loading
 * below.
 */
public class NewUserCenterFragment extends BaseNewFragment implements NewUserCenterView {
    @BindView(R.id.appSaveAndStoreHeaderCircleImageView)
    CircleImageView appSaveAndStoreHeaderCircleImageView;
    @BindView(R.id.appSaveAndStoreTypeImageView)
    ImageView appSaveAndStoreTypeImageView;
    @BindView(R.id.appSaveAndStorePrivilegeImageView)
    ImageView appSaveAndStorePrivilegeImageView;
    @BindView(R.id.appSaveAndStoreCenterNameTv)
    TextView appSaveAndStoreCenterNameTv;
    @BindView(R.id.appSaveAndStoreSettingImageView)
    ImageView appSaveAndStoreSettingImageView;
    @BindView(R.id.appSaveAndStoreTopImageViewBg)
    ImageView appSaveAndStoreTopImageViewBg;
    /**
     * Only one of this view and appSaveAndStoreCenterNameTv is shown at a time. getUserInfoSuccess
     * picks this one when the identity image URL is non-empty, and the centred one when it is
     * empty.
     */
    @BindView(R.id.appSaveAndStoreNewNameTv)
    TextView appSaveAndStoreNewNameTv;
    @BindView(R.id.appContributionLl)
    LinearLayout appContributionLl;
    @BindView(R.id.appContributionTv)
    MediumBoldTextView appContributionTv;
    @BindView(R.id.appSaveAndStoreBuyCardMoneyLl)
    LinearLayout appSaveAndStoreBuyCardMoneyLl;
    @BindView(R.id.appSaveAndStoreBuyCardMoneyTv)
    MediumBoldTextView appSaveAndStoreBuyCardMoneyTv;
    @BindView(R.id.appSaveAndStoreMyWalletMoneyLl)
    LinearLayout appSaveAndStoreMyWalletMoneyLl;
    @BindView(R.id.appSaveAndStoreMyWalletMoneyTv)
    MediumBoldTextView appSaveAndStoreMyWalletMoneyTv;
    @BindView(R.id.appSaveAndStoreEssentialLineView)
    View appSaveAndStoreEssentialLineView;
    @BindView(R.id.appContributionView)
    View appContributionView;
    @BindView(R.id.appSaveAndStoreEssentialImageView)
    ImageView appSaveAndStoreEssentialImageView;
    @BindView(R.id.appFragmentNewUserCenterRl)
    RelativeLayout appFragmentNewUserCenterRl;
    @BindView(R.id.appSaveAndStoreRedBagLineView)
    View appSaveAndStoreRedBagLineView;
    @BindView(R.id.appSaveAndStoreRedBagImageView)
    ImageView appSaveAndStoreRedBagImageView;
    @BindView(R.id.appSaveAndStoreRedBagRightImageView)
    ImageView appSaveAndStoreRedBagRightImageView;
    @BindView(R.id.appSaveAndStoreSouDrilImageView)
    ImageView appSaveAndStoreSouDrilImageView;
    @BindView(R.id.appSaveAndStoreSouDrilRightImageView)
    ImageView appSaveAndStoreSouDrilRightImageView;
    @BindView(R.id.appSaveAndStoreAllRedBaRl)
    RelativeLayout appSaveAndStoreAllRedBaRl;
    @BindView(R.id.appSaveAndStoreAllSouDrillRl)
    RelativeLayout appSaveAndStoreAllSouDrillRl;
    /**
     * Hidden when banner_info yields no images. It is still given a new adapter and click listener
     * on every successful load.
     */
    @BindView(R.id.appSaveAndStoreInviteRightBannerViewPager)
    BannerViewPager appSaveAndStoreInviteRightBannerViewPager;
    @BindView(R.id.appSaveAndStoreMyFansLl)
    LinearLayout appSaveAndStoreMyFansLl;
    @BindView(R.id.appFragmentNewUserCenterImageView)
    ImageView appFragmentNewUserCenterImageView;
    @BindView(R.id.appSaveAndStoreMyFansNumberTv)
    TextView appSaveAndStoreMyFansNumberTv;
    @BindView(R.id.appSaveAndStoreMyFansRightImageView)
    ImageView appSaveAndStoreMyFansRightImageView;
    @BindView(R.id.appSaveAndStoreMyFansInviteImageView)
    ImageView appSaveAndStoreMyFansInviteImageView;
    @BindView(R.id.appSaveAndStoreMyFansBuyImageView)
    ImageView appSaveAndStoreMyFansBuyImageView;
    @BindView(R.id.appFragmentNewUserCenterRightImageView)
    ImageView appFragmentNewUserCenterRightImageView;
    /**
     * Its item order and content come only from tools_info, via adapter.setList in
     * getUserInfoSuccess. The click router in initData reads the type of the tapped position from
     * that same list.
     */
    @BindView(R.id.appSaveAndStoreBottomGridView)
    MyGridView appSaveAndStoreBottomGridView;
    @BindView(R.id.appShopkeeperImageView)
    ImageView appShopkeeperImageView;
    @BindView(R.id.appShopkeeperTopTv)
    MediumBoldTextView appShopkeeperTopTv;
    @BindView(R.id.appShopkeeperBottomTv)
    TextView appShopkeeperBottomTv;
    @BindView(R.id.appUserCenterFansImageView)
    ImageView appUserCenterFansImageView;
    @BindView(R.id.appUserCenterFansTopTv)
    MediumBoldTextView appUserCenterFansTopTv;
    @BindView(R.id.appUserCenterFansBottomTv)
    TextView appUserCenterFansBottomTv;
    @BindView(R.id.appShopkeeperLl)
    LinearLayout appShopkeeperLl;
    @BindView(R.id.appShopkeeperItemLl)
    LinearLayout appShopkeeperItemLl;
    @BindView(R.id.appUserCenterFansItemLl)
    LinearLayout appUserCenterFansItemLl;
    @BindView(R.id.appSaveAndStoreScrollView)
    ScrollView appSaveAndStoreScrollView;
    @BindView(R.id.appSaveAndStoreMessageSuspendImageView)
    ImageView appSaveAndStoreMessageSuspendImageView;
    @BindView(R.id.appSaveAndStoreMessageNumberSuspendTv)
    TextView appSaveAndStoreMessageNumberSuspendTv;
    @BindView(R.id.appSaveAndStoreSettingSuspendImageView)
    ImageView appSaveAndStoreSettingSuspendImageView;
    @BindView(R.id.appSaveAndStoreMessageSuspendConstraintLayout)
    ConstraintLayout appSaveAndStoreMessageSuspendConstraintLayout;
    @BindView(R.id.appSaveAndStoreServiceImageView)
    ImageView appSaveAndStoreServiceImageView;
    @BindView(R.id.appFragmentNewUserCenterFansLl)
    RelativeLayout appFragmentNewUserCenterFansLl;
    @BindView(R.id.appFragmentNewUserCenterToolLl)
    LinearLayout appFragmentNewUserCenterToolLl;
    /**
     * Backs the tool grid. It is created once in initData, so the click listener and
     * getUserInfoSuccess always share this instance.
     */
    private SaveMoneyAndSouStoreUserAdapter adapter;
    /**
     * Holds the last model passed to getUserInfoSuccess and stays null until the first success.
     * This is why the wallet, type-icon and shopkeeper click cases check it before reading from
     * it.
     */
    private NewUserCenterModel model;
    private NewUserCenterPresenterImpl presenter;
    /**
     * This field, jump_type and qrcode_show_type are copied from the model on each load. Before
     * the first load they are null: the privilege icon then matches neither jump type, and the
     * instructor screen receives a null "type" extra.
     */
    private String jump_link;
    private String jump_type;
    private String qrcode_show_type;

    @Override
    protected int setLayoutResouceId() {
        // Supplies the layout that the base class inflates and that the @BindView ids refer to.
        return R.layout.fragment_new_user_center;
    }

    @Override
    protected void initData() {
        // The adapter and presenter must exist before onResume runs, because onResume calls
        // presenter.getUserInfo without a null check.
        adapter = new SaveMoneyAndSouStoreUserAdapter(getActivity());
        appSaveAndStoreBottomGridView.setAdapter(adapter);
        // A transparent selector removes the grid's default pressed highlight behind each item.
        appSaveAndStoreBottomGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // The presenter receives this fragment as its NewUserCenterView.
        presenter = new NewUserCenterPresenterImpl(getActivity(), this);
        appSaveAndStoreBottomGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // Item types are compared as strings "1" to "11". Any other type, including null,
                // falls through every branch and the tap does nothing.
                if (TextUtils.equals("1", adapter.getList().get(i).getType())) {
                    intent.setClass(getActivity(), WebviewPublicSecond.class);
                    try {
                        // The user id is DES3-encoded, then Base64-encoded, and appended to the
                        // store activity URL from guideEntity. The title extra also comes from
                        // guideEntity.
                        intent.putExtra("url", guideEntity.getStoreActiveUrl() + EncryptUtil.encryptBASE64(DES3.encode(infoEntity.getFinsID())));
                    } catch (Exception e) {
                        // If either encoding step throws, no "url" extra is added, but the screen
                        // still opens with only the title.
                        e.printStackTrace();
                    }
                    intent.putExtra("title", guideEntity.getStoreActiveName());
                    startActivity(intent);
                } else if (TextUtils.equals("2", adapter.getList().get(i).getType())) {
                    // A fixed merchant-entry URL from Constant, with its own title string.
                    intent.setClass(getActivity(), WebviewPublic.class);
                    intent.putExtra("url", Constant.APP_ROBORDER);
                    intent.putExtra("title", "商家入驻");
                    startActivity(intent);
                } else if (TextUtils.equals("3", adapter.getList().get(i).getType())) {
                    intent.setClass(getActivity(), ContactTheInstructorActivity.class);
                    // Passes qrcode_show_type from the last load, the same extra that banner type
                    // 32 and the privilege icon send.
                    intent.putExtra("type", qrcode_show_type);
                    startActivity(intent);
                } else if (TextUtils.equals("4", adapter.getList().get(i).getType())) {
                    intent.putExtra("title", "新手手册");
                    intent.putExtra("url", Constant.NEW_MANUAL_WEB);
                    intent.setClass(getActivity(), HandBookWebview.class);
                    startActivity(intent);
                } else if (TextUtils.equals("5", adapter.getList().get(i).getType())) {
                    // Types 5 to 9 build a fresh Intent with no extras. The shared intent created
                    // above goes unused in these branches.
                    Intent intent1 = new Intent(getActivity(), StoreUploadBannerActivity.class);
                    startActivity(intent1);
                } else if (TextUtils.equals("6", adapter.getList().get(i).getType())) {
                    Intent intent1 = new Intent(getActivity(), ApsmShopCardManageActivity.class);
                    startActivity(intent1);
                } else if (TextUtils.equals("7", adapter.getList().get(i).getType())) {
                    Intent intent1 = new Intent(getActivity(), ApsmGiftCardApplicationActivity.class);
                    startActivity(intent1);
                } else if (TextUtils.equals("8", adapter.getList().get(i).getType())) {
                    Intent intent1 = new Intent(getActivity(), DistributionSystemActivity.class);
                    startActivity(intent1);
                } else if (TextUtils.equals("9", adapter.getList().get(i).getType())) {
                    Intent intent1 = new Intent(getActivity(), AppAllianceActivity.class);
                    startActivity(intent1);
                } else if (TextUtils.equals("10", adapter.getList().get(i).getType())) {
                    intent.setClass(getActivity(), WebviewPublic.class);
                    // Unlike the other web branches, type "10" takes its URL from the tapped
                    // item's own jump_url, so each tool entry can point to a different page.
                    intent.putExtra("url", adapter.getList().get(i).getJump_url());
                    intent.putExtra("title", "我的用户");
                    startActivity(intent);
                } else if (TextUtils.equals("11", adapter.getList().get(i).getType())) {
                    // Opens the link assistant with no extras.
                    intent.setClass(getActivity(), AppLinkAssistantActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the wallet, settings or other screens
        // refreshes balances and profile data. Logged-out users get no request, and the views keep
        // whatever they last showed.
        if (infoEntity.getIsLogin()) {
            presenter.getUserInfo();
        }
    }

    /**
     * Left empty, so no loading indicator appears while the presenter works.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void cancleDialog() {

    }

    @Override
    public void getUserInfoSuccess(NewUserCenterModel model) {
        // Keeping the model lets later click handlers read member_rank, money_info and
        // comsion_info without another request.
        this.model = model;
        // Copies the company phone into the shared infoEntity, outside this fragment's own views.
        infoEntity.setcompany_tel(model.getData().getOther_info().getCompany_tel());
        qrcode_show_type = model.getData().getOther_info().getQrcode_show_type();
        jump_type = model.getData().getUser_info().getJump_type();
        jump_link = model.getData().getUser_info().getJump_link();
        // Card money and wallet balance are shown as given by the server, with no formatting here.
        appSaveAndStoreBuyCardMoneyTv.setText(model.getData().getMoney_info().getCard_money());
        appSaveAndStoreMyWalletMoneyTv.setText(model.getData().getMoney_info().getWallet_balance());
        // Contribution is shown only when contribution_show_type is exactly "1". Its divider view
        // and its row are toggled together, so no stray separator remains.
        if (TextUtils.equals("1", model.getData().getOther_info().getContribution_show_type())) {
            appContributionView.setVisibility(View.VISIBLE);
            appContributionLl.setVisibility(View.VISIBLE);
            appContributionTv.setText(model.getData().getMoney_info().getContribution_value());
        } else {
            appContributionView.setVisibility(View.GONE);
            appContributionLl.setVisibility(View.GONE);
        }
        // Having an identity image selects the second name view. For example, a non-empty
        // iden_image hides appSaveAndStoreCenterNameTv and puts the nickname in
        // appSaveAndStoreNewNameTv.
        if (!TextUtils.isEmpty(model.getData().getUser_info().getIden_image())) {
            appSaveAndStoreCenterNameTv.setVisibility(View.GONE);
            appSaveAndStoreNewNameTv.setVisibility(View.VISIBLE);
            appSaveAndStoreNewNameTv.setText(model.getData().getUser_info().getNickname());
        } else {
            appSaveAndStoreCenterNameTv.setVisibility(View.VISIBLE);
            appSaveAndStoreNewNameTv.setVisibility(View.GONE);
            appSaveAndStoreCenterNameTv.setText(model.getData().getUser_info().getNickname());
        }
        // Compares the new avatar URL with the tag from the last load. On the first load the tag
        // is null, so "a.png" is loaded and tagged. A later resume with "a.png" again skips the
        // reload, and a change to "b.png" loads it and updates the tag.
        if (!TextUtils.equals(model.getData().getUser_info().getAvatar(), (String) appSaveAndStoreHeaderCircleImageView.getTag())) {
            imageLoader.displayImage(model.getData().getUser_info().getAvatar(), appSaveAndStoreHeaderCircleImageView, options);
            appSaveAndStoreHeaderCircleImageView.setTag(model.getData().getUser_info().getAvatar());
        }
        // Avatar, rank and nickname are also written into the inherited mModulInfoEntity, so code
        // outside this view can read the latest values.
        mModulInfoEntity.setAvatar(model.getData().getUser_info().getAvatar());
        mModulInfoEntity.setMember_rank(model.getData().getOther_info().getMember_rank());
        mModulInfoEntity.setNickName(model.getData().getUser_info().getNickname());
        //userIcon
        if (!TextUtils.equals(model.getData().getUser_info().getIden_image(), (String) appSaveAndStoreTypeImageView.getTag())) {
            // Same tag check as the avatar, applied to the identity icon.
            imageLoader.displayImage(model.getData().getUser_info().getIden_image(), appSaveAndStoreTypeImageView, options);
            appSaveAndStoreTypeImageView.setTag(model.getData().getUser_info().getIden_image());
        }
        //品牌logo
        if (TextUtils.isEmpty(model.getData().getUser_info().getFranchises())) {
            // INVISIBLE rather than GONE keeps the logo's space in the header, so the layout does
            // not shift when no franchise logo is set.
            appSaveAndStorePrivilegeImageView.setVisibility(View.INVISIBLE);
        } else {
            appSaveAndStorePrivilegeImageView.setVisibility(View.VISIBLE);
            // When the logo URL is present, it is reloaded only if it differs from the tag.
            if (!TextUtils.equals(model.getData().getUser_info().getFranchises(), (String) appSaveAndStorePrivilegeImageView.getTag())) {
                imageLoader.displayImage(model.getData().getUser_info().getFranchises(), appSaveAndStorePrivilegeImageView, options);
                appSaveAndStorePrivilegeImageView.setTag(model.getData().getUser_info().getFranchises());
            }
        }
        //banner
        List<String> list = new ArrayList<>();
        // Collects only the image URLs for the pager. The click listener goes back to banner_info
        // for type and link, so the two lists must stay index-aligned.
        for (int i = 0; i < model.getData().getBanner_info().size(); i++) {
            list.add(model.getData().getBanner_info().get(i).getBanner_img());
        }
        if (list.size() > 0) {
            appSaveAndStoreInviteRightBannerViewPager.setVisibility(View.VISIBLE);
        } else {
            appSaveAndStoreInviteRightBannerViewPager.setVisibility(View.GONE);
        }
        // Turns on automatic paging with 2000 as the interval argument, before init and setAdapter
        // are called on the pager.
        appSaveAndStoreInviteRightBannerViewPager.setAutoNext(true, 2000);
        appSaveAndStoreInviteRightBannerViewPager.init(R.drawable.apsm_bg_transparent, R.drawable.apsm_bg_transparent, true);
        appSaveAndStoreInviteRightBannerViewPager.setAdapter(list);
        // The listener captures this call's model parameter, which shadows the field, so each load
        // installs a listener bound to its own banner list.
        appSaveAndStoreInviteRightBannerViewPager.getAdapter().setVpClickItem(new BannerViewPager.VpClickItem() {
            @Override
            public void clilkBannerItem(int count, int size) {
                // count % size maps the pager's reported position onto banner_info. For example,
                // count 7 with size 3 selects index 1. banner_type must be a decimal integer
                // string, because parseInt is applied to it.
                clickBanner(Integer.parseInt(model.getData().getBanner_info().get(count % size).getBanner_type()), model.getData().getBanner_info().get(count % size));
            }
        });
        //fans_info
        if (model.getData().getFans_info().getFans_advert().size() > 0) {
            // The fans block is shown only when there is at least one advert image. The first
            // advert goes to the invite image and the second to the buy image.
            appSaveAndStoreMyFansLl.setVisibility(View.VISIBLE);
            appSaveAndStoreMyFansNumberTv.setText(model.getData().getFans_info().getFans_num_desc());
            // Both advert images use the same tag check as the avatar.
            if (!TextUtils.equals(model.getData().getFans_info().getFans_advert().get(0), (String) appSaveAndStoreMyFansInviteImageView.getTag())) {
                imageLoader.displayImage(model.getData().getFans_info().getFans_advert().get(0), appSaveAndStoreMyFansInviteImageView, options);
                appSaveAndStoreMyFansInviteImageView.setTag(model.getData().getFans_info().getFans_advert().get(0));
            }
            // The second image is touched only when a second advert exists. With a single advert,
            // the buy image keeps whatever it showed before.
            if (model.getData().getFans_info().getFans_advert().size() > 1 && !TextUtils.equals(model.getData().getFans_info().getFans_advert().get(1), (String) appSaveAndStoreMyFansBuyImageView.getTag())) {
                imageLoader.displayImage(model.getData().getFans_info().getFans_advert().get(1), appSaveAndStoreMyFansBuyImageView, options);
                appSaveAndStoreMyFansBuyImageView.setTag(model.getData().getFans_info().getFans_advert().get(1));
            }
        } else {
            appSaveAndStoreMyFansLl.setVisibility(View.GONE);
        }
        //tools_info
        if (model.getData().getTools_info().size() > 0) {
            // An empty tools_info hides the tool section but leaves the adapter's previous list in
            // place.
            appFragmentNewUserCenterToolLl.setVisibility(View.VISIBLE);
            adapter.setList(model.getData().getTools_info());
        } else {
            appFragmentNewUserCenterToolLl.setVisibility(View.GONE);
        }
        //comsion_info
        if (model.getData().getComsion_info().size() > 0) {
            // The first commission entry fills the shopkeeper card. The shopkeeper click case
            // later reads this same index 0 from the stored model.
            appShopkeeperLl.setVisibility(View.VISIBLE);
            // Unlike the header images, these images are loaded again on every successful load,
            // with no tag check.
            imageLoader.displayImage(model.getData().getComsion_info().get(0).getComsion_img(), appShopkeeperImageView, options);
            appShopkeeperTopTv.setText(model.getData().getComsion_info().get(0).getComsion_title());
            appShopkeeperBottomTv.setText(model.getData().getComsion_info().get(0).getComsion_msg());
            // A second commission entry, if present, fills the fans card. With only one entry, the
            // fans card keeps its earlier content.
            if (model.getData().getComsion_info().size() > 1) {
                imageLoader.displayImage(model.getData().getComsion_info().get(1).getComsion_img(), appUserCenterFansImageView, options);
                appUserCenterFansTopTv.setText(model.getData().getComsion_info().get(1).getComsion_title());
                appUserCenterFansBottomTv.setText(model.getData().getComsion_info().get(1).getComsion_msg());
            }
        } else {
            appShopkeeperLl.setVisibility(View.GONE);
        }

    }

    /**
     * Maps a numeric banner type to a screen. Types other than 1, 14, 32, 33, 34 and 40 start
     * nothing, and only type 1 uses the banner's own URL.
     */
    private void clickBanner(int type, NewUserCenterModel.DataBean.BannerInfoBean bannerInfoBean) {
        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(getActivity(), BaseWebviewActivity.class);
            intent.putExtra("url", bannerInfoBean.getBanner_url());
            startActivity(intent);
        } else if (type == 14) {
            intent.setClass(getActivity(), SmInviteFansActivity.class);
            startActivity(intent);
        } else if (type == 32) {
            intent.setClass(getActivity(), ContactTheInstructorActivity.class);
            intent.putExtra("type", qrcode_show_type);
            startActivity(intent);
        } else if (type == 33) {
            startActivity(new Intent(getActivity(), SmNewMemberCenterActivity.class));
        } else if (type == 34) {
            startActivity(new Intent(getActivity(), SaveMoneyInputCodeActivity.class));
        } else if (type == 40) {
            // select_i 0 is the same extra sent by the identity icon's upgrade tap, so both paths
            // open the same screen in the same state.
            startActivity(new Intent(getActivity(), NewHomeOrdinaryActivity.class).putExtra("select_i", 0));
        }
    }

    /**
     * Every id in this list needs a case below. An id with no case reaches the switch and does
     * nothing.
     */
    @OnClick({R.id.appContributionLl, R.id.appFragmentNewUserCenterFansLl, R.id.appFragmentNewUserCenterRl, R.id.appSaveAndStoreAllRedBaRl, R.id.appSaveAndStoreAllSouDrillRl, R.id.appSaveAndStoreBuyCardMoneyLl, R.id.appSaveAndStoreHeaderCircleImageView, R.id.appSaveAndStoreMyFansBuyImageView, R.id.appSaveAndStoreMyFansInviteImageView, R.id.appSaveAndStoreMyWalletMoneyLl, R.id.appSaveAndStorePrivilegeImageView, R.id.appSaveAndStoreServiceImageView, R.id.appSaveAndStoreSettingImageView, R.id.appSaveAndStoreTypeImageView, R.id.appShopkeeperItemLl, R.id.appUserCenterFansItemLl})
    public void onViewClicked(View view) {
        // This intent is shared by the cases that call setClass on it. The cases that build their
        // own Intent leave it unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.appContributionLl:
                startActivity(new Intent(getActivity(), SmContributionActivity.class));
                break;
            case R.id.appFragmentNewUserCenterFansLl:
                startActivity(new Intent(getActivity(), SmNewMyFansActivity.class));
                break;
            //新手手册
            case R.id.appFragmentNewUserCenterRl:
                intent.putExtra("title", "新手手册");
                intent.putExtra("url", Constant.NEW_MANUAL_WEB);
                intent.setClass(getActivity(), HandBookWebview.class);
                startActivity(intent);
                break;
            //红包
            case R.id.appSaveAndStoreAllRedBaRl:
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
                break;
            //新零售钻
            case R.id.appSaveAndStoreAllSouDrillRl:
                intent.setClass(getActivity(), FastStoreCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.appSaveAndStoreBuyCardMoneyLl:
                startActivity(new Intent(getActivity(), SmCardDetailActivity.class));
                break;
            case R.id.appSaveAndStoreHeaderCircleImageView:
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                break;
            case R.id.appSaveAndStoreMyFansBuyImageView:
                startActivity(new Intent(getActivity(), SmNewMemberCenterActivity.class));
                break;
            case R.id.appSaveAndStoreMyFansInviteImageView:
                intent.setClass(getActivity(), SmInviteFansActivity.class);
                startActivity(intent);
                break;
            case R.id.appSaveAndStoreMyWalletMoneyLl:
                // The wallet screen needs money_info and member_rank from a loaded model, so the
                // tap is ignored until the first load succeeds.
                if (model == null) break;
                intent.setClass(getActivity(), MyNewWalletActivity.class);
                intent.putExtra("model", model.getData().getMoney_info());
                intent.putExtra("userType", model.getData().getOther_info().getMember_rank());
                startActivity(intent);
                break;
            case R.id.appSaveAndStorePrivilegeImageView:
                // jump_type "1" opens the instructor contact screen and "2" opens jump_link in a
                // web view without a title. Any other value, including null before loading, does
                // nothing.
                if (TextUtils.equals("1", jump_type)) {
                    intent.setClass(getActivity(), ContactTheInstructorActivity.class);
                    intent.putExtra("type", qrcode_show_type);
                    startActivity(intent);
                } else if (TextUtils.equals("2", jump_type)) {
                    Intent intent1 = new Intent(getActivity(), HandBookWebview.class);
                    intent1.putExtra("url", jump_link);
                    startActivity(intent1);
                }
                break;
            case R.id.appSaveAndStoreServiceImageView:
                // Opens a fixed online-service chat URL in the handbook web view, titled "在线客服".
                Intent intent1 = new Intent(getActivity(), HandBookWebview.class);
                intent1.putExtra("title", "在线客服");
                intent1.putExtra("url", "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
                startActivity(intent1);
                break;
            case R.id.appSaveAndStoreSettingImageView:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.appSaveAndStoreTypeImageView:
                //userIcon 升级
                if (model != null && TextUtils.equals("1", model.getData().getOther_info().getMember_rank())) {
                    // Only member_rank "1" reacts to the identity icon. Other ranks, or no loaded
                    // model, leave the tap without effect.
                    startActivity(new Intent(getActivity(), NewHomeOrdinaryActivity.class).putExtra("select_i", 0));
                }
                break;
            //掌柜
            case R.id.appShopkeeperItemLl:
                // Needs a loaded model with at least one comsion_info entry, because get(0) is
                // read next. Comsion_type "3" selects the commission home screen, and every other
                // value selects the shopkeeper screen.
                if (model == null) break;
                if (TextUtils.equals("3", model.getData().getComsion_info().get(0).getComsion_type())) {
                    startActivity(new Intent(getActivity(), QuavaNorCommissionHomeActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), AppShopkeeperActivity.class));
                }
                break;
            case R.id.appUserCenterFansItemLl:
                // The fans card always opens the invite screen, whatever the second commission
                // entry contains.
                startActivity(new Intent(getActivity(), SmInviteFansActivity.class));
                break;
        }
    }
}
