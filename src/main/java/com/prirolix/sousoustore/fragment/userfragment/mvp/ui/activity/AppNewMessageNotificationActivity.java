/*
 * Shows whether the system lets this app post notifications, and holds a shopping-message on/off
 * switch. Each onResume checks the system state and swaps the "open" text and hint row for the
 * "already open" text, and the open-settings controls jump to the system settings page. The
 * switch's last saved value lives in a private SharedPreferences file and is read in initData,
 * with true as the default when nothing is stored. A tap stores the opposite value in
 * mPendingValue and sends it through the presenter. Only getSwitchSuccess commits that value to
 * the field, the preferences and the icon.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norraren.allpeoplesavemoney.base.BaseSaveMoneyActivity;
import com.norraren.baseutils.view.MediumBoldTextView;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppNewMessageNotificationPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl.AppNewMessageNotificationPresenterImpl;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppNewMessageNotificationView;

import butterknife.BindView;

/**
 * 新消息通知设置：上方显示系统通知是否开启（未开启时可去系统设置开启），
 * 下方是购物消息开关，切换后通过接口保存（switch_value "1" 开 / "0" 关）。
 */
public class AppNewMessageNotificationActivity extends BaseSaveMoneyActivity implements AppNewMessageNotificationView {

    /**
     * Name of the private preferences file that caches the switch, so the icon can be drawn at
     * startup without a request.
     */
    private static final String PREF = "app_new_message_notification";
    /**
     * Key of the cached boolean; initData reads it with true as the default, so a first launch
     * shows the switch as on.
     */
    private static final String KEY_SHOPPING = "shopping_switch";

    @BindView(R.id.appNewMessageTitleBackLl)
    LinearLayout appNewMessageTitleBackLl;
    @BindView(R.id.appNewMessageTitleTv)
    TextView appNewMessageTitleTv;
    @BindView(R.id.AppNewMessageNotificationTitle)
    RelativeLayout AppNewMessageNotificationTitle;
    @BindView(R.id.AppNewMessageNotificationTopLeftTv)
    MediumBoldTextView AppNewMessageNotificationTopLeftTv;
    @BindView(R.id.AppNewMessageNotificationTopRightTv)
    TextView AppNewMessageNotificationTopRightTv;
    @BindView(R.id.AppNewMessageNotificationTopRightIcon)
    ImageView AppNewMessageNotificationTopRightIcon;
    @BindView(R.id.AppNewMessageNotificationTopRightRl)
    RelativeLayout AppNewMessageNotificationTopRightRl;
    @BindView(R.id.AppNewMessageNotificationTopRightAlreadyTv)
    TextView AppNewMessageNotificationTopRightAlreadyTv;
    @BindView(R.id.AppNewMessageNotificationTopRl)
    RelativeLayout AppNewMessageNotificationTopRl;
    @BindView(R.id.AppNewMessageNotificationTopLeftHintTv)
    TextView AppNewMessageNotificationTopLeftHintTv;
    @BindView(R.id.AppNewMessageNotificationTopRightHintSettingTv)
    TextView AppNewMessageNotificationTopRightHintSettingTv;
    @BindView(R.id.AppNewMessageNotificationToptHintRl)
    RelativeLayout AppNewMessageNotificationToptHintRl;
    @BindView(R.id.AppNewMessageNotificationBottomLeftTv)
    MediumBoldTextView AppNewMessageNotificationBottomLeftTv;
    @BindView(R.id.AppNewMessageNotificationBottomRightIcon)
    ImageView AppNewMessageNotificationBottomRightIcon;
    @BindView(R.id.AppNewMessageNotificationBottomRl)
    RelativeLayout AppNewMessageNotificationBottomRl;

    /**
     * Created in initData, which passes the activity as both constructor arguments; it must exist
     * before the switch icon can be tapped.
     */
    private AppNewMessageNotificationPresenter presenter;
    private SharedPreferences mPref;
    /**
     * Value the icon shows: the cached value at start, then each value the server has confirmed.
     */
    private boolean mShoppingOn;
    /**
     * Value sent to the server and not yet confirmed; getSwitchSuccess copies it into mShoppingOn.
     * Two taps before a reply both invert the same mShoppingOn, so both send the same value.
     */
    private boolean mPendingValue;

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_app_new_message_notification;
    }

    @Override
    protected void initData() {
        presenter = new AppNewMessageNotificationPresenterImpl(this, this);
        // The preferences must be loaded before the next line reads the switch from them.
        mPref = getSharedPreferences(PREF, MODE_PRIVATE);
        mShoppingOn = mPref.getBoolean(KEY_SHOPPING, true);
        showShoppingSwitch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume rather than once, so coming back from the system settings
        // page shows the new state at once.
        showSystemState();
    }

    private void showSystemState() {
        // Enabled: the "already open" text shows and the "open" text and hint row hide. Disabled:
        // the reverse, so the user sees a way to fix it.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        AppNewMessageNotificationTopRightTv.setVisibility(enabled ? View.GONE : View.VISIBLE);
        AppNewMessageNotificationTopRightAlreadyTv.setVisibility(enabled ? View.VISIBLE : View.GONE);
        AppNewMessageNotificationToptHintRl.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    private void showShoppingSwitch() {
        AppNewMessageNotificationBottomRightIcon.setImageResource(mShoppingOn
                ? R.mipmap.apsm_address_switch_open : R.mipmap.apsm_address_switch_close);
    }

    private void openSystemSettings() {
        Intent intent = new Intent();
        // Android O and newer open the app's own notification page, which needs the package name
        // as an extra. Older versions open the app details page through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appNewMessageTitleBackLl:
                finish();
                break;
            case R.id.AppNewMessageNotificationTopRightTv:
            case R.id.AppNewMessageNotificationTopRightIcon:
            case R.id.AppNewMessageNotificationTopRightHintSettingTv:
                openSystemSettings();
                break;
            case R.id.AppNewMessageNotificationBottomRightIcon:
                // Example: with mShoppingOn true, mPendingValue becomes false and "0" is sent. The
                // field and the icon keep their old values until success comes back.
                mPendingValue = !mShoppingOn;
                presenter.getSwitch(mPendingValue ? "1" : "0");
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Every click delivered here goes through the id switch in onViewClicked; ids it does not
        // list do nothing.
        onViewClicked(v);
    }

    @Override
    public void getSwitchSuccess(String message) {
        // The value is committed only here, so a request that never succeeds leaves the icon and
        // the cache unchanged.
        mShoppingOn = mPendingValue;
        mPref.edit().putBoolean(KEY_SHOPPING, mShoppingOn).apply();
        showShoppingSwitch();
        // The toast shows only when the message is non-null and non-empty.
        if (message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDialog() {
        // mDialog comes from the base activity; the null check skips showing when it was never
        // created.
        if (mDialog != null) mDialog.show();
    }

    @Override
    public void cancleDialog() {
        if (mDialog != null) mDialog.cancel();
    }
}
