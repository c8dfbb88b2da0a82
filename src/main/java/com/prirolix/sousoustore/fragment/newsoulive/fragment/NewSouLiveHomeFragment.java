/*
 * Builds a tabbed home screen of category pages. initData posts a request for the first-level
 * category list, and getFirstTypeResult turns each returned entry into three things at the same
 * index: a map in firstList, a NewSouLiveHomeRecommendFragment in fragmentList, and a tab.
 * FragAdapter feeds those fragments to the ViewPager, and the selected index is kept in
 * mViewPagerPosition for scroll-to-top and for the jump to the category activity. That activity's
 * result selects a page and passes a sex filter to its fragment. onClick also handles the
 * boy/girl/all rows of a popup, and initData asks for contacts permission to save a phone number
 * as a contact.
 */
package com.prirolix.sousoustore.fragment.newsoulive.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewFragment;
import com.prirolix.sousoustore.fragment.newsoulive.activity.NewSouLiveHomeCutClassfiyActivity;
import com.prirolix.sousoustore.http.params.GetSonClassifyListHttp;
import com.prirolix.sousoustore.util.DataUtils;
import com.prirolix.sousoustore.view.tablayout.XTabLayout;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSouLiveHomeFragment extends BaseNewFragment {
    private ImageView soucaht_select_sex_img;
    private XTabLayout souchat_home_tablelayout;
    private RelativeLayout new_center_bg;
    private LinearLayout souchat_home_back;
    private ViewPager newsoulive_home_viewpager;
    /**
     * Reassigned to each fragment in turn inside getFirstTypeResult, so after parsing it refers to
     * the fragment of the last category; the popup rows in onClick act on this one only.
     */
    private NewSouLiveHomeRecommendFragment NewSouLiveHomeRecommendFragment;
    /**
     * Kept parallel to firstList and to the tabs: index i in each is the same category, which
     * SkipClassfiy and onActivityResult rely on when they index both lists with a page position.
     */
    private ArrayList<NewSouLiveHomeRecommendFragment> fragmentList = new ArrayList<>();

    private List<Map<String,String>> firstList = new ArrayList<>();
    private GetSonClassifyListHttp mGetSonClassifyListHttp;
    /**
     * Index of the selected page, updated in onPageSelected; it starts at 0, which matches
     * setCurrentItem(0) after the pages are built.
     */
    private int mViewPagerPosition;
    /**
     * Reused for two things: it holds the last parsed category name while parsing, and later the
     * sex string returned from the category activity.
     */
    private String mClissfiyName = "";
    /**
     * Created by showUploadPicPopu and set back to null when its content is touched, so every use
     * checks it for null first.
     */
    PopupWindow popupUpload;
    private ImageView dui_boy, dui_girl,dui_all;
    private static final int SKIP_CLASSFIY=1;  //跳转到分类
    private static final int SKIP_CLASSFIY_CODE=2;  //跳转到分类code
    /**
     * Together with isRefreshGirl, records the last choice made in the popup: at most one is true,
     * and both false means all. showUploadPicPopu reads them to decide which check mark is
     * visible.
     */
    private boolean isRefreshBoy=false;
    private boolean isRefreshGirl=false;
    private FragAdapter fragAdapter;


    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_new_soulive_home;
    }

    @Override
    protected void initView() {
        soucaht_select_sex_img = (ImageView) $(R.id.soucaht_select_sex_img);
        souchat_home_tablelayout = (XTabLayout) $(R.id.souchat_home_tablelayout);
        new_center_bg = (RelativeLayout) $(R.id.new_center_bg);
        souchat_home_back = (LinearLayout)$(R.id.souchat_home_back);
        newsoulive_home_viewpager = (ViewPager) $(R.id.newsoulive_home_viewpager);
    }

    @Override
    protected void initData() {
        getFirstType();
        getContactsPermissions();
    }


    //当前页面返回到Top
    public void HomeFragmentScrollToTop(){
        // Guards the empty case: before the category response arrives, or when it carried no list,
        // there is no page to scroll.
        if (fragmentList != null && fragmentList.size() > 0) {
            fragmentList.get(mViewPagerPosition).FragmentScrollToTop();
        }
    }

    @Override
    protected void initListener() {
        soucaht_select_sex_img.setOnClickListener(this);
        souchat_home_back.setOnClickListener(this);
        newsoulive_home_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageSelected(int i) {
                // Kept so that later calls can index fragmentList and firstList with the page the
                // user is actually on.
                mViewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
    }

    /**
     * 跳转到分类页面
     */
    public void SkipClassfiy() {
        // Without pages there is no fragment to read the current sex from, so nothing is started.
        if (fragmentList == null || fragmentList.size() == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), NewSouLiveHomeCutClassfiyActivity.class);
        intent.putExtra("sex", fragmentList.get(mViewPagerPosition).getmSex());
        // The class name is only sent when categories were parsed; otherwise the extra is simply
        // absent.
        if (firstList != null && firstList.size() > 0) {
            intent.putExtra("mClissfiyName", firstList.get(mViewPagerPosition).get("class_name"));
        }
        intent.putExtra("mClassfiyPosition", mViewPagerPosition);   //当前viewpage的位置
        // The activity is expected to answer with result code SKIP_CLASSFIY_CODE; onActivityResult
        // ignores any other code or a null intent.
        startActivityForResult(intent, SKIP_CLASSFIY);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.souchat_home_back:
                getActivity().finish();
                break;
            case R.id.soucaht_select_sex_img:
                //分类界面
                SkipClassfiy();
                break;
            case R.id.rl_boy://男生
                isRefreshBoy = true;
                isRefreshGirl = false;
                // The flags above change in every case, so the popup's check mark follows the tap.
                // The filter itself reaches only the last-built fragment, and only while its
                // user-visible hint is set; "1" is sent for boys, "2" for girls and "" for all.
                if (NewSouLiveHomeRecommendFragment.getUserVisibleHint()) {
                    NewSouLiveHomeRecommendFragment.setSex("1");
                }
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            case R.id.rl_girl://女生
                isRefreshGirl = true;
                isRefreshBoy = false;
                if (NewSouLiveHomeRecommendFragment.getUserVisibleHint()) {
                    NewSouLiveHomeRecommendFragment.setSex("2");
                }
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            case R.id.rl_all:
                isRefreshGirl = false;
                isRefreshBoy = false;
                if (NewSouLiveHomeRecommendFragment.getUserVisibleHint()) {
                    NewSouLiveHomeRecommendFragment.setSex("");
                }
                if (popupUpload != null) {
                    popupUpload.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showUploadPicPopu() {
        // Inflated with a null parent, so the full-screen size comes from the width and height set
        // on the PopupWindow rather than from layout params.
        RelativeLayout relativeLayout=(RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.choose_sex_dialog,
                null);
        popupUpload = new PopupWindow(getActivity());
        popupUpload.setContentView(relativeLayout);
        // 设置宽高
        popupUpload.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupUpload.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 点击弹出窗口外面使其失去焦点，此时不需要加入下面的代码
        popupUpload.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        popupUpload.setAnimationStyle(R.style.PopuAnimation);
        //点击外边可以消失
        popupUpload.setOutsideTouchable(true);
        popupUpload.setFocusable(true);
        //显示弹窗,layout参数指的是显示在这个view之上
        popupUpload.showAtLocation(relativeLayout, Gravity.NO_GRAVITY,0,0);
        /*触摸布局时关闭弹窗*/
        relativeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Nulling the field after dismissing lets the dismiss listener below skip a second
                // dismiss. Returning false leaves the touch unconsumed.
                if(popupUpload != null && popupUpload.isShowing()){
                    popupUpload.dismiss();
                    popupUpload=null;
                }
                return false;
            }
        });
        // Fades in the dim background after the popup is shown; the dismiss listener hides it
        // again, however the popup closes.
        showPopupWindAnimation();
        //阴影方法
        popupUpload.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(popupUpload != null){
                    popupUpload.dismiss();
                }
                new_center_bg.setVisibility(View.GONE);
            }
        });
        RelativeLayout rl_boy=(RelativeLayout)relativeLayout.findViewById(R.id.rl_boy);
        RelativeLayout rl_girl=(RelativeLayout)relativeLayout.findViewById(R.id.rl_girl);
        RelativeLayout rl_all=(RelativeLayout)relativeLayout.findViewById(R.id.rl_all);
        RelativeLayout rl_sex_cancel=(RelativeLayout)relativeLayout.findViewById(R.id.rl_sex_cancel);
        dui_boy=(ImageView)relativeLayout.findViewById(R.id.dui_boy);
        dui_girl=(ImageView)relativeLayout.findViewById(R.id.dui_girl);
        dui_all=(ImageView)relativeLayout.findViewById(R.id.dui_all);
        TextView tv_boy=(TextView)relativeLayout.findViewById(R.id.tv_boy);
        TextView tv_girl=(TextView)relativeLayout.findViewById(R.id.tv_girl);
        TextView tv_all=(TextView)relativeLayout.findViewById(R.id.tv_all);
        TextView tv_sex_cancel=(TextView)relativeLayout.findViewById(R.id.tv_sex_cancle);
        tv_boy.setText(" 只看男生");
        tv_girl.setText(" 只看女生");
        tv_all.setText(" 查看全部");
        tv_sex_cancel.setText("取消");
        // The three choice rows and the cancel row all route to this fragment's onClick; the
        // cancel row matches no case there and falls to default.
        rl_boy.setOnClickListener(this);
        rl_girl.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        rl_sex_cancel.setOnClickListener(this);
        // Example: after tapping the girl row, isRefreshGirl is true, so reopening the popup shows
        // only dui_girl.
        if(isRefreshBoy){
            dui_boy.setVisibility(View.VISIBLE);
            dui_girl.setVisibility(View.GONE);
            dui_all.setVisibility(View.GONE);
        }else  if(isRefreshGirl){
            dui_boy.setVisibility(View.GONE);
            dui_girl.setVisibility(View.VISIBLE);
            dui_all.setVisibility(View.GONE);
        }else {
            dui_boy.setVisibility(View.GONE);
            dui_girl.setVisibility(View.GONE);
            dui_all.setVisibility(View.VISIBLE);
        }
    }


    private void showPopupWindAnimation() {
        Animation animation= AnimationUtils.loadAnimation(getActivity(), R.anim.popup_background_enter);
        new_center_bg.setAnimation(animation);
        new_center_bg.setVisibility(View.VISIBLE);
    }

    /**
     * 一级分类的获取
     */
    private void getFirstType() {
        // This progress dialog is closed by both handleResult and handleFailure, so it does not
        // stay up after an error.
        mDialog.show();
        mGetSonClassifyListHttp = new GetSonClassifyListHttp("https://api.example/Souchat/ChatUser/get_user_classify_list", this,
                RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST,getActivity());
        // Type "1" asks for first-level categories, which is what the name of getFirstType refers
        // to.
        mGetSonClassifyListHttp.setType("1");
        mGetSonClassifyListHttp.post();
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        mDialog.cancel();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mDialog.cancel();
        // Other request codes still close the dialog but are not parsed.
        if (RequestCode.VHATUSER_GET_USER_CLASSIFY_LIST.equals(requestCode)) {
            getFirstTypeResult(result);
        }
    }

    /**
     * Expects {"data":{"classify_list":[{"class_id":..,"class_name":..},..]}}; each entry adds one
     * page, so the number of tabs equals the list length.
     */
    private void getFirstTypeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            JSONObject response = jsonObject.optJSONObject("data");
            //每一个list
            JSONArray classify_list = response == null ? null : response.optJSONArray("classify_list");
            // A missing data object or classify_list leaves the screen without tabs or an adapter.
            // SkipClassfiy and HomeFragmentScrollToTop then return early because fragmentList is
            // empty.
            if (classify_list == null) {
                return;
            }
            for (int i=0; i<classify_list.length(); i++) {
                Map<String,String> map =  new HashMap<>();
                JSONObject conpon = classify_list.optJSONObject(i);
                String classify_id = conpon.optString("class_id");
                mClissfiyName = conpon.optString("class_name");
                map.put("class_id",classify_id);
                map.put("class_name",mClissfiyName);
                firstList.add(map);
                // Each page gets its own fragment, told which category to load before the pager
                // attaches it.
                NewSouLiveHomeRecommendFragment = new NewSouLiveHomeRecommendFragment();
                NewSouLiveHomeRecommendFragment.setClass_id(classify_id);
                fragmentList.add(NewSouLiveHomeRecommendFragment);

                //给tab添加文字title
                souchat_home_tablelayout.addTab(souchat_home_tablelayout.newTab().setText(mClissfiyName));
            }
            // Example: four categories make the tab strip scroll, while three or fewer keep it
            // fixed.
            if (firstList.size()>3) {
                //滚动模式
                souchat_home_tablelayout.setTabMode(0);
            } else {
                //固定模式
                souchat_home_tablelayout.setTabMode(1);
            }
            // The adapter is built only after all fragments exist, because it reads the list size
            // as the page count.
            fragAdapter = new FragAdapter(getChildFragmentManager(),fragmentList);
            fragAdapter.setFirstListTitle(firstList);
            newsoulive_home_viewpager.setAdapter(fragAdapter);
            // Keeps up to three pages on each side of the current one alive, so switching nearby
            // tabs does not recreate their fragments.
            newsoulive_home_viewpager.setOffscreenPageLimit(3);
            souchat_home_tablelayout.setupWithViewPager(newsoulive_home_viewpager);
            newsoulive_home_viewpager.setCurrentItem(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Supplies the pre-built category fragments to the pager and reads tab titles from the
     * category maps.
     */
    public class FragAdapter extends FragmentPagerAdapter {

        private List<NewSouLiveHomeRecommendFragment> fragmentList;
        private List<Map<String,String>> firstListTitle;
        public void setFirstListTitle(List<Map<String,String>> firstListTitle){
            this.firstListTitle=firstListTitle;
            notifyDataSetChanged();
        }
        public FragAdapter(FragmentManager fm, List<NewSouLiveHomeRecommendFragment> fragmentList) {
            super(fm);
            // Stores the caller's list itself, so the fragments and the count are the ones held by
            // the outer fragment.
            this.fragmentList = fragmentList;
        }
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }
        @Override
        public int getCount() {
            return fragmentList != null ? fragmentList.size() : 0;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the "class_name" of the category at the same index as the page; with no
            // titles set it falls back to the superclass default.
            if(firstListTitle!=null&&firstListTitle.size()>0){
                return firstList.get(position).get("class_name");
            }else{
                return super.getPageTitle(position);
            }
        }
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager treat every page as changed on each
            // notifyDataSetChanged, including the one made by setFirstListTitle, so all pages are
            // detached and attached again.
            return POSITION_NONE;
        }
    }

    /**
     * 结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SKIP_CLASSFIY && resultCode == SKIP_CLASSFIY_CODE && data != null) {
            // Falls back to page 0 when the activity sends no position.
            int mClassfiyPosition = data.getIntExtra("mClassfiyPosition", 0);
            newsoulive_home_viewpager.setCurrentItem(mClassfiyPosition);
            // The returned sex string goes to the fragment at the chosen index, which resets to
            // page one and reloads under that filter.
            mClissfiyName = data.getStringExtra("sex");
            fragmentList.get(mClassfiyPosition).setSex(mClissfiyName);
        }
    }

    /**
     *      获取通讯录的权限
     */
    public void getContactsPermissions(){
        // Only READ_CONTACTS is checked or requested; the same contact is written either when it
        // is already granted or in onGranted.
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        if (PermissionsManager.getInstance().hasAllPermissions(getActivity(), permissions)) {
            // An empty stored number skips the write, so no contact is added without a number.
            if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                DataUtils.addContact(getActivity(),"示例商城官方电话", guideEntity.GetUserNumber());
            }
        } else {
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,new String[]{Manifest.permission.READ_CONTACTS}, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    //权限允许了的话执行的方法
                    if (!TextUtils.isEmpty(guideEntity.GetUserNumber())) {
                        DataUtils.addContact(getActivity(),"示例商城官方电话", guideEntity.GetUserNumber());
                    }
                }
                @Override
                public void onDenied(String permission) {
                    //权限拒绝了之后执行的方法
                }
            });
        }
    }
}
