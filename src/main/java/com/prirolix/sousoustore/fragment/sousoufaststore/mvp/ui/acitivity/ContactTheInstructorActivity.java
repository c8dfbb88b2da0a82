/*
 * Shows QR-code pages for the inviter and for the user, chosen by the "type" intent extra, and
 * fills them from one network request. initData builds the fragment list and sets the ViewPager
 * adapter, then posts the QR request; handleResult parses the reply with Gson and hands each part
 * to whichever fragments exist. Header tab clicks and page swipes both go through changeBottomUi,
 * so the tab colors and the current page stay in step. The activity also listens on the shared
 * change-listener manager: change code EIGHT opens a dialog for choosing a group or personal QR
 * type, and its confirm button broadcasts NINE.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ContactTheInstructorBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.MentorQrCodeFragment;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment.MyQrCodeFragment;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.webview.WebviewPublic;
import com.norraren.baseutils.base.BaseChangeCode;
import com.norraren.baseutils.base.BaseChangeListener;
import com.norraren.baseutils.base.BaseChangeListenerManager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联系导师
 */

public class ContactTheInstructorActivity extends BaseNewSuperActivity implements BaseChangeListener {

    @BindView(R.id.apsTitleBackLl)
    LinearLayout apsTitleBackLl;
    @BindView(R.id.apsTitleTv)
    TextView apsTitleTv;
    @BindView(R.id.apsRightTitleTv)
    TextView apsRightTitleTv;
    @BindView(R.id.contactTheInstructorTopTv)
    TextView contactTheInstructorTopTv;
    @BindView(R.id.contactTheInstructorTopRightTv)
    TextView contactTheInstructorTopRightTv;
    @BindView(R.id.contactTheInstructorTopView)
    View contactTheInstructorTopView;
    @BindView(R.id.contactTheInstructorTopLl)
    LinearLayout contactTheInstructorTopLl;
    @BindView(R.id.contactTheInstructorTopLeftLl)
    LinearLayout contactTheInstructorTopLeftLl;
    @BindView(R.id.contactTheInstructorTopRightView)
    View contactTheInstructorTopRightView;
    @BindView(R.id.contactTheInstructorTopRightLl)
    LinearLayout contactTheInstructorTopRightLl;
    @BindView(R.id.contactTheInstructorViewPager)
    ViewPager contactTheInstructorViewPager;

    /**
     * Read from the "type" intent extra: "3" shows both pages with the tab row, "1" only the
     * mentor page, "2" only the user's page. It is also passed to MyQrCodeFragment together with
     * its QR data.
     */
    private String type;

    /**
     * Stays null when the chosen type has no such page, which is why handleResult and the dialog
     * check for null before using it; instantiateItem may point it at a restored instance.
     */
    private MentorQrCodeFragment mentorQrCodeFragment;
    private MyQrCodeFragment myQrCodeFragment;
    /**
     * Backs the pager adapter, whose page count is this list's size, so the list must be filled
     * before setAdapter is called.
     */
    private List<Fragment> mFragments;

    // 标识选择的是群组二维码还是个人二维码(1个人2群组)
    private int select_type = 2;

    /**
     * Holds the dialog from the latest openDialog call; each call builds a new dialog and
     * overwrites this field.
     */
    private Dialog mDialogTips;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_contact_the_instructor;
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy; while registered, broadcast change codes arrive
        // through notifyDataSetChanged.
        BaseChangeListenerManager.getInstance().registerListener(this);
        type = getIntent().getStringExtra("type");
        apsTitleTv.setText("我的邀请人");
        apsRightTitleTv.setVisibility(View.VISIBLE);
        apsRightTitleTv.setText("帮助");

        // For any type other than "1", "2" or "3", including a missing extra, the list stays empty
        // and no adapter is set, so the pager shows no page.
        mFragments = new ArrayList<>();
        if(TextUtils.equals("3",type)){
            contactTheInstructorTopLl.setVisibility(View.VISIBLE);
            contactTheInstructorTopView.setVisibility(View.VISIBLE);

            mentorQrCodeFragment = new MentorQrCodeFragment();
            myQrCodeFragment = new MyQrCodeFragment();

            mFragments.add(mentorQrCodeFragment);
            mFragments.add(myQrCodeFragment);

            contactTheInstructorViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            // A limit of 2 keeps both pages alive, so neither fragment is torn down while the
            // other page is shown.
            contactTheInstructorViewPager.setOffscreenPageLimit(2);
        }else if(TextUtils.equals("1",type)){
            contactTheInstructorTopLl.setVisibility(View.GONE);
            contactTheInstructorTopView.setVisibility(View.GONE);

            mentorQrCodeFragment = new MentorQrCodeFragment();
            mFragments.add(mentorQrCodeFragment);

            contactTheInstructorViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            contactTheInstructorViewPager.setOffscreenPageLimit(1);

        }else if(TextUtils.equals("2",type)){
            apsTitleTv.setText("我的微信");
            contactTheInstructorTopLl.setVisibility(View.GONE);
            contactTheInstructorTopView.setVisibility(View.GONE);

            myQrCodeFragment = new MyQrCodeFragment();
            mFragments.add(myQrCodeFragment);

            contactTheInstructorViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
            contactTheInstructorViewPager.setOffscreenPageLimit(1);
        }

        // Swipes also call changeBottomUi so the tab colors follow the page; its setCurrentItem
        // then targets the page already being shown.
        contactTheInstructorViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                changeBottomUi(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Posted after the fragments exist, so handleResult finds the fragment fields set.
        getQrcode();
    }

    /**
     * Serves pages straight from mFragments, so order and count follow initData, e.g. type "3"
     * gives the mentor page at 0 and the user's page at 1.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the attached fragment may be a restored one, so keep the
            // references pointing at the instance that is actually shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            // Matches by class rather than position because in types "1" and "2" the single page
            // at position 0 can be either fragment.
            if (fragment instanceof MentorQrCodeFragment) {
                mentorQrCodeFragment = (MentorQrCodeFragment) fragment;
            } else if (fragment instanceof MyQrCodeFragment) {
                myQrCodeFragment = (MyQrCodeFragment) fragment;
            }
            return fragment;
        }
        @Override
        public int getCount() {
            return mFragments.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public float getPageWidth(int position) {
            return 1f; // 宽度比例为1，即占满整个ViewPager
        }
    }

    /**
     * Tagged with APSM_USER_GET_QRCODE, the code handleResult checks before parsing the reply.
     */
    private void getQrcode(){
        new PublicFastStoreSuperParams("https://api.store.example/Sougroup/User/get_qrcode", this, RequestCode.APSM_USER_GET_QRCODE,this)
                .post();
    }



    @OnClick({R.id.apsTitleBackLl, R.id.apsRightTitleTv, R.id.contactTheInstructorTopLeftLl, R.id.contactTheInstructorTopRightLl})
    public void onViewClicked(View view) {
        // Tab clicks pass fixed positions 0 and 1; in types "1" and "2" the tab row is hidden and
        // only position 0 exists.
        switch (view.getId()) {
            case R.id.apsTitleBackLl:
                finish();
                break;
            case R.id.apsRightTitleTv:
                // Opens the shared web view screen, passing the help page URL and its title as
                // extras.
                Intent intent = new Intent(this, WebviewPublic.class);
                intent.putExtra("url", "https://web.store.example/qr-explain");
                intent.putExtra("title", "帮助");
                startActivity(intent);
                break;
            case R.id.contactTheInstructorTopLeftLl:
                changeBottomUi(0);
                break;
            case R.id.contactTheInstructorTopRightLl:
                changeBottomUi(1);
                break;

        }
    }

    /**
     * 切换页面
     * @param position 页面下标
     */
    public void changeBottomUi(int position) {
        // The selected tab gets title_orange and the other subscribe_text; any position other than
        // 0 or 1 leaves the colors as they were but still moves the pager.
        switch (position) {
            case 0:
                contactTheInstructorTopTv.setTextColor(ContextCompat.getColor(context, R.color.title_orange));
                contactTheInstructorTopRightTv.setTextColor(ContextCompat.getColor(context, R.color.subscribe_text));
                break;
            case 1:
                contactTheInstructorTopTv.setTextColor(ContextCompat.getColor(context, R.color.subscribe_text));
                contactTheInstructorTopRightTv.setTextColor(ContextCompat.getColor(context, R.color.title_orange));
                break;
        }
        contactTheInstructorViewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops manager broadcasts from reaching this activity once it is destroyed.
        BaseChangeListenerManager.getInstance().unRegisterListener(this);
    }

    @Override
    public void notifyDataSetChanged(int changeCode) {
        // Only EIGHT is handled; any other code, including the NINE this activity sends from its
        // own dialog, does nothing here.
        if (BaseChangeCode.EIGHT == changeCode) {
            openDialog();
        }
    }

    /**
     * Lists sent along with a change code are not used by this screen.
     */
    @Override
    public void notifyDataSetChanged(int changeCode, List<Map<String, String>> list) {

    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        super.handleFailure(message, code);
    }

    @Override
    public void handleResult(String returnMsg, RequestCode code) {
        // Replies to any other request are ignored.
        if(code.equals(RequestCode.APSM_USER_GET_QRCODE)){
            ContactTheInstructorBean contactTheInstructorBean = new Gson().fromJson(returnMsg,ContactTheInstructorBean.class);

            // Each fragment receives only its own part of the data, and only if the chosen type
            // created that fragment.
            if(mentorQrCodeFragment!=null){
                mentorQrCodeFragment.setMentorData(contactTheInstructorBean.getData().getParent_qrcode_data());
            }
            if(myQrCodeFragment!=null){
                myQrCodeFragment.setMyQrCodeInfo(contactTheInstructorBean.getData().getMy_qrcode_data(),type);
            }

            // Example: an is_expire of "1" hides the top-right marker view, while "0", an empty
            // string or null shows it.
            if(!TextUtils.isEmpty(contactTheInstructorBean.getData().getMy_qrcode_data().getIs_expire())
                    && !TextUtils.equals("0", contactTheInstructorBean.getData().getMy_qrcode_data().getIs_expire())){
                contactTheInstructorTopRightView.setVisibility(View.GONE);
            }else{
                contactTheInstructorTopRightView.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 打开选择群组二维码和个人二维码的选择框
     */
    private void openDialog(){
        // Each call inflates a fresh layout, so no selection from an earlier dialog carries over.
        LayoutInflater inflater=LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_my_qrcode_select, null);
        RelativeLayout dialog_my_qrcode_close_rl=(RelativeLayout) v.findViewById(R.id.dialog_my_qrcode_close_rl);
        RelativeLayout dialog_my_qrcode_group_rl=(RelativeLayout) v.findViewById(R.id.dialog_my_qrcode_group_rl);
        RelativeLayout dialog_my_qrcode_person_rl=(RelativeLayout) v.findViewById(R.id.dialog_my_qrcode_person_rl);
        ImageView dialog_group_iv=(ImageView) v.findViewById(R.id.dialog_group_iv);
        ImageView dialog_person_iv=(ImageView) v.findViewById(R.id.dialog_person_iv);
        ImageView dialog_group_selected_iv=(ImageView) v.findViewById(R.id.dialog_group_selected_iv);
        ImageView dialog_person_selected_iv=(ImageView) v.findViewById(R.id.dialog_person_selected_iv);
        TextView dialog_group_tv=(TextView) v.findViewById(R.id.dialog_group_tv);
        TextView dialog_person_tv=(TextView) v.findViewById(R.id.dialog_person_tv);
        TextView dialog_person_sure_tv=(TextView) v.findViewById(R.id.dialog_person_sure_tv);

        // 默认选中群组
        select_type = 2;
        if(myQrCodeFragment!=null){
            myQrCodeFragment.setQrcode_type(""+select_type);
        }

        // 群组选中
        dialog_my_qrcode_group_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_group_iv.setBackgroundResource(R.drawable.dialog_my_qrcode_group_yes_icon);
                dialog_person_iv.setBackgroundResource(R.drawable.dialog_my_qrcode_person_no_icon);

                dialog_group_selected_iv.setVisibility(View.VISIBLE);
                dialog_person_selected_iv.setVisibility(View.GONE);

                dialog_group_tv.setTextColor(Color.parseColor("#F66C00"));
                dialog_person_tv.setTextColor(Color.parseColor("#333333"));

                dialog_my_qrcode_group_rl.setBackgroundResource(R.drawable.dialog_my_qrcode_yes_shape);
                dialog_my_qrcode_person_rl.setBackgroundResource(R.drawable.dialog_my_qrcode_no_shape);

                // Group is 2 and personal is 1; the value reaches MyQrCodeFragment as a string
                // such as "2".
                select_type = 2;
                if(myQrCodeFragment!=null){
                    myQrCodeFragment.setQrcode_type(select_type+"");
                }
            }
        });

        // 个人选中
        dialog_my_qrcode_person_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_group_iv.setBackgroundResource(R.drawable.dialog_my_qrcode_group_no_icon);
                dialog_person_iv.setBackgroundResource(R.drawable.dialog_my_qrcode_person_yes_icon);

                dialog_group_selected_iv.setVisibility(View.GONE);
                dialog_person_selected_iv.setVisibility(View.VISIBLE);

                dialog_group_tv.setTextColor(Color.parseColor("#333333"));
                dialog_person_tv.setTextColor(Color.parseColor("#F66C00"));

                dialog_my_qrcode_group_rl.setBackgroundResource(R.drawable.dialog_my_qrcode_no_shape);
                dialog_my_qrcode_person_rl.setBackgroundResource(R.drawable.dialog_my_qrcode_yes_shape);

                select_type = 1;
                if(myQrCodeFragment!=null){
                    myQrCodeFragment.setQrcode_type(select_type+"");
                }
            }
        });

        // 确定按钮
        dialog_person_sure_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm closes the dialog first; the chosen type was already pushed on each tap,
                // so the broadcast below carries only the code.
                if (null != mDialogTips) {
                    if (mDialogTips.isShowing()) {
                        mDialogTips.dismiss();
                    }
                }

                // NINE goes to every registered listener, this activity included.
                BaseChangeListenerManager.getInstance().sendBroadCastNotifyDataSetChanged(BaseChangeCode.NINE);
            }
        });

        // 关闭弹框
        dialog_my_qrcode_close_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mDialogTips) {
                    if (mDialogTips.isShowing()) {
                        mDialogTips.dismiss();
                    }
                }
            }
        });

        mDialogTips = new Dialog(this, R.style.Loooading_dialog);
        mDialogTips.setContentView(v, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Not cancelable, so the back key and outside taps leave it open; only the close and
        // confirm buttons dismiss it.
        mDialogTips.setCancelable(false);
        if (null != mDialogTips) {
            if (!mDialogTips.isShowing()) {
                mDialogTips.show();
            }
        }
    }

}
