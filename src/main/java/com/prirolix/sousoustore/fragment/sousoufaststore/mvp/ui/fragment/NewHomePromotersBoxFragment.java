/*
 * Holds two frame containers and shows one of them at a time. setPromotersBoxFragment fills the
 * shown container with a new child page chosen by the user type.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyFragment;

public class NewHomePromotersBoxFragment extends BaseSaveMoneyFragment {
    @BindView(R.id.promoters_box_fragment_one)
    FrameLayout promotersBoxFragmentOne;
    @BindView(R.id.promoters_box_fragment_two)
    FrameLayout promotersBoxFragmentTwo;
    /**
     * Starts at "9", so a first call with any other type builds a page, while a first call with
     * "9" does nothing.
     */
    String user_type = "9"; //1 表示普通会员  其他表示推广员
    @Override
    protected int setLayoutResouceId() {
        return R.layout.fragment_promoters_box;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * userType must not be null: null passes the equality check, and then user_type.equals throws.
     * Each change puts a new instance into the shown container, while the page in the hidden
     * container stays in place and is only set to GONE.
     */
    public void setPromotersBoxFragment(String userType){
        if(TextUtils.equals(user_type,userType)){//如果值相等，直接return
            return;
        }
        user_type = userType;

        // Only "1" selects the ordinary page in container one; every other value selects the
        // promoters page in container two.
        if(user_type.equals("1")){
            promotersBoxFragmentOne.setVisibility(View.VISIBLE);
            promotersBoxFragmentTwo.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().replace(R.id.promoters_box_fragment_one, new NewHomeOrdinaryFragment()).commit();
        }else{
            promotersBoxFragmentOne.setVisibility(View.GONE);
            promotersBoxFragmentTwo.setVisibility(View.VISIBLE);
            getChildFragmentManager().beginTransaction().replace(R.id.promoters_box_fragment_two, new NewHomePromotersFragment()).commit();
        }
    }
}
