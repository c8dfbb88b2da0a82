/*
 * Shows a banner overlay with a dismiss image and a "go to balance" image. Dismiss just closes the
 * page. Go-to-balance checks the login flag on the inherited infoEntity: a logged-in user is sent
 * to MineWalletActivity, otherwise the phone-state permission is checked or asked for before
 * LoginActivity opens. Every path that leaves the overlay carries the "deposit" extra so the next
 * page knows where it came from, and then finishes this one.
 */
package com.prirolix.sousoustore.fragment.publicclass.pubactivity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.fragment.publicclass.mvp.ui.activity.LoginActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.walletwithdraw.MineWalletActivity;
import com.norraren.baseutils.base.BaseParentNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

/**
 * Banner阴影层
 */
public class BannerShadowActivity extends BaseNewSuperActivity {
    private ImageView  go_deposit_image;
    private ImageView iv_know;
    @Override
    protected void initView() {
        go_deposit_image = (ImageView) $(R.id.go_deposit_image);
        iv_know= (ImageView) findViewById(R.id.iv_know);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_banner_shadow;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
            iv_know.setOnClickListener(this);
            go_deposit_image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_know:
                    finish();
                break;
            case R.id.go_deposit_image://前往余额
                // infoEntity is not declared here; it comes from the base activity.
                if(!infoEntity.getIsLogin()){ //没登录
                    diaposePermissions();
                }else {
                    Intent intent1 = new Intent(context, MineWalletActivity.class);
                    // The "deposit" extra with the same value is what marks the wallet page as
                    // opened from this banner.
                    intent1.putExtra("deposit","deposit");//带有这个类型
                    startActivity(intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * LoginActivity is only started once READ_PHONE_STATE is held, either already or after the
     * user grants it.
     */
    private void diaposePermissions() {//用户未登录的情况
        String[] permissions = {
               Manifest.permission.READ_PHONE_STATE
        };
        // When the permission is already held, login opens at once with no prompt.
        if (PermissionsManager.getInstance().hasAllPermissions(this,
                permissions)) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("deposit","deposit");//带有这个类型
            startActivity(intent);
            finish();
        } else {
            // The callback runs later on the result of the system prompt; grant opens login the
            // same way as the branch above, and denial shows a toast and still closes the overlay.
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, permissions, new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    Intent intent = new Intent(BaseParentNewSuperActivity.context, LoginActivity.class);
                    intent.putExtra("deposit","deposit");//带有这个类型
                    startActivity(intent);
                    finish();
                }
                @Override
                public void onDenied(String permission) {
                    Toast.makeText(BaseParentNewSuperActivity.context, R.string.access_reject_hit, Toast.LENGTH_LONG).show();
                    finish();
                }
            });
        }
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void handleFailure(String url, RequestCode code) {

    }

    @Override
    public void handleResult(String url, RequestCode code) {

    }
}
