/*
 * Shows a shopping card's records on two pages, card-in records and card-out records, held in a
 * ViewPager whose swiping is turned off. CARD_IN and CARD_OUT are both the page indexes into
 * fragments and the values setTopUI reads to recolor the two tab headers and show the chosen tab's
 * underline. The starting page comes from the "select_i" intent extra. Tapping a tab header sets
 * the page and the header look together. The question header opens a tips dialog that cannot be
 * cancelled, and the bottom button opens SmIncreaseCreditLimitActivity.
 */
package com.norraren.allpeoplesavemoney.mine.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norraren.allpeoplesavemoney.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;
import com.norraren.allpeoplesavemoney.mine.ui.fragment.SmCardInRecordFragment;
import com.norraren.allpeoplesavemoney.mine.ui.fragment.SmCardOutRecordFragment;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;
import com.norraren.baseutils.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物卡明细
 */

public class SmCardDetailActivity extends BaseSaveMoneyActivity {

    /**
     * These are page positions. They must match the order in which initView adds the fragments:
     * card-in first, card-out second.
     */
    public static final int CARD_IN = 0;
    public static final int CARD_OUT = 1;

    /**
     * Filled in initView. The adapter reads it by position, so the order of the list decides which
     * page is which.
     */
    public List<BaseSaveMoneyFragment> fragments = new ArrayList<>();
    private SmCardInRecordFragment cardInFragment;
    private SmCardOutRecordFragment cardOutFragment;

    /**
     * Both fragments are created with the activity, before any view exists, so initView only has
     * to add them to the list.
     */
    public SmCardDetailActivity() {
        cardInFragment = new SmCardInRecordFragment();
        cardOutFragment = new SmCardOutRecordFragment();
    }

    @BindView(R.id.sm_card_back_rl)
    RelativeLayout smCardBackRl;
    @BindView(R.id.sm_card_title_txt)
    TextView smCardTitleTxt;
    @BindView(R.id.sm_card_title_rl)
    RelativeLayout smCardTitleRl;
    @BindView(R.id.sm_card_question_rl)
    RelativeLayout  sm_card_question_rl;
    @BindView(R.id.sm_card_have_record_tv)
    TextView smCardHaveRecordTv;
    @BindView(R.id.sm_card_have_record_line)
    View smCardHaveRecordLine;
    @BindView(R.id.sm_card_have_record_ll)
    RelativeLayout smCardHaveRecordLl;
    @BindView(R.id.sm_card_out_record_tv)
    TextView smCardOutRecordTv;
    @BindView(R.id.sm_card_out_record_line)
    View smCardOutRecordLine;
    @BindView(R.id.sm_card_out_record_ll)
    RelativeLayout smCardOutRecordLl;
    @BindView(R.id.sm_card_detail_vp)
    CustomViewPager smCardDetailVp;
    @BindView(R.id.sm_card_detail_bottom_btn)
    TextView sm_card_detail_bottom_btn;
    private Dialog mDialogTips;

    @Override
    protected int setLayoutResouceId() {
        // On Android M and later, the layout is drawn behind a transparent status bar.
        // setBarPadding in initView then offsets the title bar for that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            CommonUtil.setStatusBarMode(this, true);
        }
        return R.layout.activity_sm_card_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, because it uses the bound title views.
        setBarPadding(smCardTitleRl, this);
        smCardTitleTxt.setText("购物卡明细");

        // initView must run only once per activity; a second call would append both fragments
        // again and give four pages.
        fragments.add(cardInFragment);
        fragments.add(cardOutFragment);
        smCardDetailVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        //设置禁止viewpage滑动
        smCardDetailVp.setScanScroll(false);
        // A limit of 2 keeps both pages attached, so switching tabs does not tear down either
        // record list.
        smCardDetailVp.setOffscreenPageLimit(2);
        // The extra defaults to 0, which is CARD_IN, so a caller passing 1 opens on card-out
        // records. ViewPager clamps values outside 0..1.
        smCardDetailVp.setCurrentItem(getIntent().getIntExtra("select_i",0));
        // Reads back the pager's actual page rather than the extra, so the header matches the page
        // even after clamping.
        setTopUI(smCardDetailVp.getCurrentItem());
    }

    /**
     * Hands out the fragment instances the activity created rather than building new ones, and
     * sizes the pager from the list.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Each page takes the full pager width.
         */
        public float getPageWidth(int position) {
            return 1.0F;
        }
    }

    /**
     * Swiping is disabled, so the tab headers are the only way to change page. Each tab click
     * updates the pager and the header together.
     */
    @OnClick({R.id.sm_card_back_rl, R.id.sm_card_have_record_ll, R.id.sm_card_out_record_ll, R.id.sm_card_question_rl,R.id.sm_card_detail_bottom_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.sm_card_back_rl) {
            finish();
        } else if (view.getId() == R.id.sm_card_have_record_ll) {
            smCardDetailVp.setCurrentItem(CARD_IN);
            setTopUI(CARD_IN);
        } else if (view.getId() == R.id.sm_card_out_record_ll) {
            smCardDetailVp.setCurrentItem(CARD_OUT);
            setTopUI(CARD_OUT);
        }else if (view.getId() == R.id.sm_card_question_rl) {
           openDialog();
        }else if (view.getId() == R.id.sm_card_detail_bottom_btn) {
            startActivity(new Intent(this, SmIncreaseCreditLimitActivity.class));
        }
    }

    /**
     * Any value other than CARD_IN gets the card-out look. The chosen tab gets color apsm_FF7D03
     * and a visible line; the other gets apsm_666666 and its line is set to GONE.
     */
    private void setTopUI(int i) {
        if (i == CARD_IN) {
            smCardHaveRecordTv.setTextColor(getResources().getColor(R.color.apsm_FF7D03));
            smCardHaveRecordLine.setVisibility(View.VISIBLE);
            smCardOutRecordTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            smCardOutRecordLine.setVisibility(View.GONE);
        } else {
            smCardHaveRecordTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            smCardHaveRecordLine.setVisibility(View.GONE);
            smCardOutRecordTv.setTextColor(getResources().getColor(R.color.apsm_FF7D03));
            smCardOutRecordLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new dialog on every call and stores it in mDialogTips. The button's handler reads
     * mDialogTips when it is clicked, so it dismisses whichever dialog the field holds at that
     * moment.
     */
    private void openDialog(){
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_card_detail,null);
        Button dialog_make_meney_btn=view.findViewById(R.id.dialog_make_meney_btn);
         dialog_make_meney_btn.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (mDialogTips != null && mDialogTips.isShowing()) {
                     mDialogTips.dismiss();
                 }
             }
         });
        // Uses the Loooading_dialog style from the baseutils module, with the content wrapped to
        // its own size.
        mDialogTips = new Dialog(SmCardDetailActivity.this, com.norraren.baseutils.R.style.Loooading_dialog);
        mDialogTips.setContentView(view
                , new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

        // Back presses and outside touches do not close the dialog, so the layout's button is the
        // only way shown here to dismiss it.
        mDialogTips.setCancelable(false);
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }
}
