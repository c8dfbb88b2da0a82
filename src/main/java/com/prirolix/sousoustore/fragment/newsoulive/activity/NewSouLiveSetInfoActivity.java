/*
 * Shows four profile texts passed in by the caller (job, home, old_go, autogragh) and lets the
 * user edit each one in NewSouLiveWriteActivity. Each row starts that activity with request code
 * 120, a tag from 1 to 4 naming the field, and the current text. onActivityResult reads the tag
 * back to decide which field and label to update. Empty values show the placeholder "未填写" in grey
 * #AAAAAA, and filled ones show their text in #333333. Back and "完成" both just finish without
 * setting a result, so edits live only in this activity's fields.
 */
package com.prirolix.sousoustore.fragment.newsoulive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.norraren.httpmodule.code.RequestCode;

/**
 * 个人资料界面
 */
public class NewSouLiveSetInfoActivity extends BaseNewSuperActivity {


    private LinearLayout back_ll;
    private TextView title_tv;
    private RelativeLayout click_edit_job_rl;
    private TextView click_edit_job_tv;
    private RelativeLayout click_edit_home_rl;
    private TextView click_edit_home_tv;
    private RelativeLayout click_edit_old_go_rl;
    private TextView click_edit_old_go_tv;
    private RelativeLayout click_edit_autogragh_rl;
    private TextView click_edit_autogragh_tv;
    private TextView tv_right;
    /**
     * Current values of the four fields; they start as the intent extras and change only when an
     * edit returns non-empty text.
     */
    private String job;
    private String home;
    private String old_go;
    private String autogragh;
    /**
     * Request code for every edit launch; the tag extra, not this code, tells onActivityResult
     * which field came back.
     */
    private static final int EDIT = 120;

    @Override
    protected void initView() {
        back_ll = (LinearLayout) $(R.id.back_ll);
        title_tv = (TextView) $(R.id.title_tv);
        tv_right=(TextView) $(R.id.tv_right);
        click_edit_job_rl = (RelativeLayout) $(R.id.click_edit_job_rl);
        click_edit_home_rl = (RelativeLayout) $(R.id.click_edit_home_rl);
        click_edit_old_go_rl = (RelativeLayout) $(R.id.click_edit_old_go_rl);
        click_edit_autogragh_rl = (RelativeLayout) $(R.id.click_edit_autogragh_rl);
        click_edit_job_tv = (TextView) $(R.id.click_edit_job_tv);
        click_edit_home_tv = (TextView) $(R.id.click_edit_home_tv);
        click_edit_old_go_tv = (TextView) $(R.id.click_edit_old_go_tv);
        click_edit_autogragh_tv = (TextView) $(R.id.click_edit_autogragh_tv);
    }

    @Override
    protected int setLayoutResouceId() {
        return R.layout.activity_sou_live_set_info;
    }

    @Override
    protected void initData() {

        job= getIntent().getStringExtra("job");
        home= getIntent().getStringExtra("home");
        old_go= getIntent().getStringExtra("old_go");
        autogragh= getIntent().getStringExtra("autogragh");
        title_tv.setText("个人资料");
        // Turns the right-hand title text into the 完成 button, which onClick handles the same way
        // as back.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(Color.parseColor("#333333"));
        tv_right.setText("完成");

        // TextUtils.isEmpty treats both a missing extra (null) and "" as not filled in.
        if (!TextUtils.isEmpty(job)){
            click_edit_job_tv.setText(job);
            click_edit_job_tv.setTextColor(Color.parseColor("#333333"));
        }else{
            click_edit_job_tv.setText("未填写");
            click_edit_job_tv.setTextColor(Color.parseColor("#AAAAAA"));
        }

        if (!TextUtils.isEmpty(home)){
            click_edit_home_tv.setText(home);
            click_edit_home_tv.setTextColor(Color.parseColor("#333333"));
        }else{
            click_edit_home_tv.setText("未填写");
            click_edit_home_tv.setTextColor(Color.parseColor("#AAAAAA"));
        }

        if (!TextUtils.isEmpty(old_go)){
            click_edit_old_go_tv.setText(old_go);
            click_edit_old_go_tv.setTextColor(Color.parseColor("#333333"));
        }else{
            click_edit_old_go_tv.setText("未填写");
            click_edit_old_go_tv.setTextColor(Color.parseColor("#AAAAAA"));
        }

        if (!TextUtils.isEmpty(autogragh)){
            click_edit_autogragh_tv.setText(autogragh);
            click_edit_autogragh_tv.setTextColor(Color.parseColor("#333333"));
        }else{
            click_edit_autogragh_tv.setText("未填写");
            click_edit_autogragh_tv.setTextColor(Color.parseColor("#AAAAAA"));
        }

    }

    @Override
    protected void initListener() {
        back_ll.setOnClickListener(this);
        click_edit_job_rl.setOnClickListener(this);
        click_edit_home_rl.setOnClickListener(this);
        click_edit_old_go_rl.setOnClickListener(this);
        click_edit_autogragh_rl.setOnClickListener(this);
        tv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Built on every click; only the four row cases send it, each with the tag that the switch
        // in onActivityResult expects and the field's current value, possibly null, as content.
        Intent intent=new Intent(this,NewSouLiveWriteActivity.class);
        switch (v.getId()){
            case R.id.back_ll://返回
                finish();
                break;
            case R.id.click_edit_job_rl://职业身份
                intent.putExtra("tag",1);
                intent.putExtra("content",job);
                startActivityForResult(intent,EDIT);
                break;
            case R.id.click_edit_home_rl://经常出没
                intent.putExtra("tag",2);
                intent.putExtra("content",home);
                startActivityForResult(intent,EDIT);
                break;
            case R.id.click_edit_old_go_rl://故乡
                intent.putExtra("tag",3);
                intent.putExtra("content",old_go);
                startActivityForResult(intent,EDIT);
                break;
            case R.id.click_edit_autogragh_rl://个人描述
                intent.putExtra("tag",4);
                intent.putExtra("content",autogragh);
                startActivityForResult(intent,EDIT);
                break;
            case R.id.tv_right://完成
                finish();
                break;
        }
    }

    /**
     * Any result with request code 120 and non-null data is applied whatever the result code is,
     * and a missing tag defaults to 1, so such a result updates job.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==EDIT&&data!=null){
            int tag=data.getIntExtra("tag",1);
            String content=data.getStringExtra("content");
            switch (tag){
                case 1://职业身份
                    // Example: tag 1 with "teacher" stores it in job and shows it in dark text.
                    // Tag 1 with "" shows 未填写 but keeps the old job value, so the next edit opens
                    // with the old text.
                    if (!TextUtils.isEmpty(content)){
                        job=content;
                        click_edit_job_tv.setText(content);
                        click_edit_job_tv.setTextColor(Color.parseColor("#333333"));
                    }else{
                        click_edit_job_tv.setText("未填写");
                        click_edit_job_tv.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                    break;
                case 2://经常出没
                    if (!TextUtils.isEmpty(content)){
                        home=content;
                        click_edit_home_tv.setText(content);
                        click_edit_home_tv.setTextColor(Color.parseColor("#333333"));
                    }else{
                        click_edit_home_tv.setText("未填写");
                        click_edit_home_tv.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                    break;
                case 3://故乡
                    if (!TextUtils.isEmpty(content)){
                        old_go=content;
                        click_edit_old_go_tv.setText(content);
                        click_edit_old_go_tv.setTextColor(Color.parseColor("#333333"));
                    }else{
                        click_edit_old_go_tv.setText("未填写");
                        click_edit_old_go_tv.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                    break;
                case 4://自我描述
                    if (!TextUtils.isEmpty(content)){
                        autogragh=content;
                        click_edit_autogragh_tv.setText(content);
                        click_edit_autogragh_tv.setTextColor(Color.parseColor("#333333"));
                    }else{
                        click_edit_autogragh_tv.setText("未填写");
                        click_edit_autogragh_tv.setTextColor(Color.parseColor("#AAAAAA"));
                    }
                    break;
            }
        }
    }

    @Override
    protected void processLogic() {

    }

    /**
     * This screen sends no request, so both network callbacks are left empty.
     */
    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {

    }
}
