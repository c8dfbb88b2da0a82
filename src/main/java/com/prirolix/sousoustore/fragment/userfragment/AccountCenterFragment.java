package com.prirolix.sousoustore.fragment.userfragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.userfragment.activity.PersonalCenterActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.SettingActivity;

/**
 * 账户中心页：头像、昵称和手机号，入口为个人资料和设置。refreshAccountInfo 重新读取本地账户信息。
 */
public class AccountCenterFragment extends Fragment {

    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mPhoneTv;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.parseColor("#f5f5f5"));

        LinearLayout header = new LinearLayout(getActivity());
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(padding, padding * 2, padding, padding);
        header.setBackgroundColor(Color.WHITE);
        mAvatarIv = new ImageView(getActivity());
        mAvatarIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(mAvatarIv, new LinearLayout.LayoutParams(padding * 4, padding * 4));
        LinearLayout texts = new LinearLayout(getActivity());
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        mNameTv = new TextView(getActivity());
        mNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mNameTv.setTextColor(Color.parseColor("#333333"));
        mPhoneTv = new TextView(getActivity());
        mPhoneTv.setTextColor(Color.parseColor("#999999"));
        texts.addView(mNameTv);
        texts.addView(mPhoneTv);
        header.addView(texts);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
            }
        });
        root.addView(header);

        TextView setting = new TextView(getActivity());
        setting.setText("设置");
        setting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setting.setTextColor(Color.parseColor("#333333"));
        setting.setBackgroundColor(Color.WHITE);
        setting.setPadding(padding, padding, padding, padding);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = padding / 2;
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        root.addView(setting, lp);
        refreshAccountInfo();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshAccountInfo();
    }

    /**
     * 重新显示本地保存的账户信息（未登录时提示登录）
     */
    public void refreshAccountInfo() {
        if (mNameTv == null || getActivity() == null) return;
        InfoEntity info = InfoEntity.getInfoEntity(getActivity());
        if (!info.getIsLogin()) {
            mNameTv.setText("未登录");
            mPhoneTv.setText("");
            mAvatarIv.setImageDrawable(null);
            return;
        }
        mNameTv.setText(TextUtils.isEmpty(info.getUserName()) ? info.getUserPhone() : info.getUserName());
        mPhoneTv.setText(info.getUserPhone());
        ImageLoader.getInstance().displayImage(info.getAvatar(), mAvatarIv);
    }
}
