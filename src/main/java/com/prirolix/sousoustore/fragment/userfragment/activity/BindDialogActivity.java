/*
 * Shows the dialog_bind layout with two hint lines, each partly coloured red. The close icon
 * finishes the page, and the bind button passes the package name "com.tencent.mm" to
 * OpenApkUtils.openApp and then finishes. onCreate inflates the views, attaches the listeners,
 * then fills the text.
 */
package com.prirolix.sousoustore.fragment.userfragment.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.util.OpenApkUtils;

/**
 * Extends the plain Activity, so it sets its own layout and wiring in onCreate.
 */
public class BindDialogActivity extends Activity implements View.OnClickListener{
    private TextView two_color_text_one,two_color_text_two;//两句红色字
    private ImageView close_dialog;//关闭dialog按钮
    private Button btn_bangdingwx;//绑定微信
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bind);
        initView();
        // initListener must follow initView, since it attaches listeners to the views found there.
        initListener();
        initData();

    }

    private void initView() {
        two_color_text_one=(TextView)findViewById(R.id.two_color_text_one);
        two_color_text_two=(TextView)findViewById(R.id.two_color_text_two);
        close_dialog=(ImageView)findViewById(R.id.close_dialog);
        btn_bangdingwx=(Button)findViewById(R.id.btn_bangdingwx);


    }

    private void initData() {
        //设置字体颜色
        SpannableString spanString = new SpannableString("请打开微信搜索公众号：示例便利商城");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // Indices 11 to 17 cover the account name after the full-width colon, up to the end of the
        // 17-character string; SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the start take the
        // colour.
        spanString.setSpan(span, 11,17, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        two_color_text_one.setText(spanString);

        SpannableString spanString_two = new SpannableString("点击：绑定微信，即可绑定成功");
        ForegroundColorSpan span_two = new ForegroundColorSpan(Color.RED);
        // Indices 3 to 7 colour the four characters after the colon, which match the button label,
        // and stop before the comma.
        spanString_two.setSpan(span_two, 3,7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        two_color_text_two.setText(spanString_two);

    }

    private void initListener() {
        close_dialog.setOnClickListener(this);
        btn_bangdingwx.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_dialog://关闭按钮
                finish();
                break;
            case R.id.btn_bangdingwx://绑定微信
                new OpenApkUtils().openApp("com.tencent.mm",BindDialogActivity.this);
                // Finishes right after the openApp call, whatever that call achieves.
                finish();
                break;
        }

    }
}
