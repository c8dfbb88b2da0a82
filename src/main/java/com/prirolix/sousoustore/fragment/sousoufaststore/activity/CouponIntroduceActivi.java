/*
 * Shows a static explanation screen: it sets a fixed title and closes itself when the back row is
 * tapped. Its network callbacks and the remaining lifecycle hooks are empty, so it loads and
 * handles no data.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

public class CouponIntroduceActivi extends BaseNewSuperActivity {

    @BindView(R.id.title_tv)
    TextView centerTitle;    //标题
    @BindView(R.id.back_ll)
    LinearLayout backLinear;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.coupon_introduce_activi;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        centerTitle.setText("店铺红包说明");
    }

    @Override
    protected void initListener() {
        // The activity itself is the click handler, so taps on the back row arrive in onClick
        // below.
        backLinear.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {

    }

    /**
     * 描述: 网络操作逻辑的回调方法
     *
     * @param json  服务器返回的结果
     * @param code 回调类型
     */
    @Override
    public void handleResult(String json, RequestCode code) {

    }

    /**
     * 描述: 网络操作逻辑的回调方法
     *
     * @param errorDesc  错误提示信息
     * @param errcode 回调类型，用于标识是哪个接口发出的请求
     */
    @Override
    public void handleFailure(String errorDesc, RequestCode errcode) {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; only the back row is handled, and it ends the
        // activity with finish, while any other id is ignored.
        switch (v.getId()) {
            case R.id.back_ll:    //返回
                finish();
                break;
            default:
                break;
        }
    }
}
