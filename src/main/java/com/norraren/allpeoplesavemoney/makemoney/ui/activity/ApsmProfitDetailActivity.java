/*
 * Shows a profit detail screen with two pages in a pager: pending profit at index 0 (PAYING) and
 * finished profit at index 1 (PAYED). A tab header sits above the pager, and tapping a tab
 * restyles the header with setTopUI and then moves the pager, so the header and the page stay in
 * step. The first page comes from the intent extra "select_i", which defaults to 0. A question
 * button opens a tips dialog that only its own button can close.
 */
package com.norraren.allpeoplesavemoney.makemoney.ui.activity;

import android.app.Dialog;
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
import com.norraren.allpeoplesavemoney.makemoney.ui.fragment.ApsmProfitPayedFragment;
import com.norraren.allpeoplesavemoney.makemoney.ui.fragment.ApsmProfitPayingFragment;
import com.norraren.allpeoplesavemoney.selected.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class ApsmProfitDetailActivity extends BaseSaveMoneyActivity {

    @BindView(R.id.save_money_back_rl)
    RelativeLayout saveMoneyBackRl;
    @BindView(R.id.save_money_title_txt)
    TextView saveMoneyTitleTxt;
    @BindView(R.id.apsm_profit_info_payed_tv)
    TextView apsmProfitInfoPayedTv;
    @BindView(R.id.apsm_profit_info_payed_line)
    View apsmProfitInfoPayedLine;
    @BindView(R.id.apsm_profit_info_payed_ll)
    RelativeLayout apsmProfitInfoPayedLl;
    @BindView(R.id.apsm_profit_info_paying_tv)
    TextView apsmProfitInfoPayingTv;
    @BindView(R.id.apsm_profit_info_paying_line)
    View apsmProfitInfoPayingLine;
    @BindView(R.id.apsm_profit_info_paying_ll)
    RelativeLayout apsmProfitInfoPayingLl;
    @BindView(R.id.save_money_question_rl)
    RelativeLayout save_money_question_rl;
    @BindView(R.id.apsm_profit_info_vp)
    CustomViewPager apsmProfitInfoVp;
    /**
     * The order of this list is the page order, so it must match the PAYING and PAYED constants,
     * because the adapter indexes it directly by position.
     */
    public List<BaseSaveMoneyFragment> fragments = new ArrayList<>();
    private ApsmProfitPayedFragment payedFragment = new ApsmProfitPayedFragment();
    private ApsmProfitPayingFragment payingFragment = new ApsmProfitPayingFragment();
    /**
     * Replaced by a new Dialog on each openDialog call, so it always holds the most recently built
     * dialog.
     */
    private Dialog mDialogTips;
    //待收益
    public static final int PAYING = 0;
    //已完成
    public static final int PAYED = 1;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_apsm_profit_detail;
    }

    @Override
    protected void initView() {
        saveMoneyTitleTxt.setText("收益明细");
        // Added in PAYING-then-PAYED order so position 0 is the pending page and position 1 the
        // finished page.
        fragments.add(payingFragment);
        fragments.add(payedFragment);
        apsmProfitInfoVp.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        apsmProfitInfoVp.setScanScroll(false);

        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // when the user switches tabs.
        apsmProfitInfoVp.setOffscreenPageLimit(2);
        // The page and the header below read the same extra with the same default, so they start
        // out matching, for example 1 selects the finished page and its tab.
        apsmProfitInfoVp.setCurrentItem(getIntent().getIntExtra("select_i", 0));
        setTopUI(getIntent().getIntExtra("select_i", 0));

        // Shows the question button so the user can reach the tips dialog that openDialog builds.
        save_money_question_rl.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * ButterKnife routes clicks on these four views here; for each tab, the header is restyled
     * before the pager is moved, so the two never disagree.
     */
    @OnClick({R.id.save_money_back_rl, R.id.apsm_profit_info_payed_ll, R.id.apsm_profit_info_paying_ll,R.id.save_money_question_rl})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save_money_back_rl) {
            finish();
        } else if (view.getId() == R.id.apsm_profit_info_paying_ll) {
            setTopUI(PAYING);
            apsmProfitInfoVp.setCurrentItem(PAYING);
        } else if (view.getId() == R.id.apsm_profit_info_payed_ll) {
            setTopUI(PAYED);
            apsmProfitInfoVp.setCurrentItem(PAYED);
        }else if (view.getId() == R.id.save_money_question_rl) {
            openDialog();
        }
    }

    /**
     * Highlights the chosen tab with the accent color and shows its underline, and greys out the
     * other tab. Any value other than PAYING, including out-of-range ones, is styled as PAYED.
     */
    private void setTopUI(int i) {

        if (i == PAYING) {
            apsmProfitInfoPayedTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmProfitInfoPayedLine.setVisibility(View.GONE);
            apsmProfitInfoPayingTv.setTextColor(getResources().getColor(R.color.apsm_EC7D1E));
            apsmProfitInfoPayingLine.setVisibility(View.VISIBLE);
        } else {
            apsmProfitInfoPayedTv.setTextColor(getResources().getColor(R.color.apsm_EC7D1E));
            apsmProfitInfoPayedLine.setVisibility(View.VISIBLE);
            apsmProfitInfoPayingTv.setTextColor(getResources().getColor(R.color.apsm_666666));
            apsmProfitInfoPayingLine.setVisibility(View.GONE);
        }

    }

    /**
     * Serves pages straight from the outer fragments list, so the page count is that list's size,
     * which is 2 after initView.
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
         * Each page takes the full pager width, so only one page is visible at a time.
         */
        @Override
        public float getPageWidth(int position) {
            float pageWidth = 1f;
            return pageWidth;
        }
    }
    /**
     * Inflates a new tips layout and builds a new dialog on each call. Because the dialog is not
     * cancelable, neither the back key nor an outside touch closes it; only the button inside it
     * does.
     */
    private void openDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_apsm_profit_tips, null);
        Button dialog_wx_btn = view.findViewById(R.id.dialog_profit_btn);
        dialog_wx_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reads the field when the button is clicked, so it dismisses whichever
                // dialog was built last.
                if (mDialogTips != null && mDialogTips.isShowing()) {
                    mDialogTips.dismiss();
                }
            }
        });
        mDialogTips = new Dialog(ApsmProfitDetailActivity.this, R.style.Loooading_dialog);
        mDialogTips.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialogTips.setCancelable(false);
        if (mDialogTips != null && !mDialogTips.isShowing()) {
            mDialogTips.show();
        }
    }

}
