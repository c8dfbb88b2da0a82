/*
 * Shows a swipeable list of chat images and videos, one LookBigImageFragment page per entry, and
 * lets the user delete the entry on screen. The intent supplies the list, the start index and
 * whether the delete button is hidden; image_position tracks the current page and is the index
 * used for the title, the delete dialog and the delete request. Confirming the dialog posts a
 * delete request, and handleResult shows the server message and closes the screen with result code
 * 3 and the list. The back button also closes with result code 3 and the list.
 */
package com.prirolix.sousoustore.fragment.soulive.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.fragment.soulive.fragment.LookBigImageFragment;
import com.prirolix.sousoustore.http.params.SouchatDeletePicHttp;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SLBigImageActivity extends BaseNewSuperActivity {


    /**
     * Index into images and map of the page on screen. It starts from the "position" extra
     * (default 0) and is updated in onPageSelected.
     */
    private int image_position;
    private ArrayList<SouChatUserBean> images;
    private CustomViewPager viewPager;
    private RelativeLayout look_back;
    /**
     * Holds one fragment per entry of images, in the same order, so index i in both lists is the
     * same page.
     */
    private List<LookBigImageFragment> map = new ArrayList<>();
    private TabPageIndicatorAdapter adapter;
    private Animation anim_open,anim_close;
    private RelativeLayout delete_dialog;
    private Button delete_cancle,delete_ok;
    private TextView delete_text,file_delete_text;
    /**
     * Taken from the "gone_del" extra; when true the delete button is hidden in initView.
     */
    private boolean gone_del=false;
    private TextView look_title;

    @Override
    protected int setLayoutResouceId() {
        anim_open= AnimationUtils.loadAnimation(SLBigImageActivity.this,R.anim.delete_anim_open);
        anim_close= AnimationUtils.loadAnimation(SLBigImageActivity.this,R.anim.delete_anim_close);


        // Reads the launch extras: the start page (0 if absent), the hide-delete flag and the
        // serialized list of entries.
        Intent intent=getIntent();
        image_position = intent.getIntExtra("position", 0);
        gone_del = intent.getBooleanExtra("gone_del", false);
        images = (ArrayList<SouChatUserBean>) intent.getSerializableExtra("list");
        return R.layout.activity_look_big_image;
    }

    @Override
    protected void initView() {
        // An entry with an empty file_type at index 0 is dropped before any fragment is built, so
        // fragments and entries stay paired by index. The list must hold at least one entry here.
        if (TextUtils.isEmpty(images.get(0).file_type)) {
            images.remove(0);
        }
        for (int i = 0; i < images.size(); i++) {

            LookBigImageFragment fragment = new LookBigImageFragment();
            map.add(fragment);
        }
        // The adapter reads the activity's images field directly, so it sees the list after the
        // first entry has been dropped.
        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager(), map, images);

        delete_dialog= (RelativeLayout) $(R.id.delete_dialog);
        delete_text= (TextView) $(R.id.delete_text);
        delete_cancle= (Button) $(R.id.delete_cancle);
        delete_ok= (Button) $(R.id.delete_ok);
        look_back= (RelativeLayout) $(R.id.look_back);
        file_delete_text= (TextView) $(R.id.file_delete_text);
        viewPager= (CustomViewPager) $(R.id.big_image_viewpager );
        look_title= (TextView) $(R.id.look_title);


        if(gone_del){
            file_delete_text.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initListener() {
        look_back.setOnClickListener(this);
        delete_cancle.setOnClickListener(this);
        delete_ok.setOnClickListener(this);
        delete_dialog.setOnClickListener(this);
        file_delete_text.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops the fragment of the page being left. This must run before image_position
                // is overwritten, or the new page's fragment would be stopped instead.
                map.get(image_position).setStop();
                // The title is 1-based: selecting position 2 of 5 entries shows "3/5".
                look_title.setText(position + 1 + "/" + images.size());
                image_position=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        // The adapter is attached before setCurrentItem, because the pager needs its page count to
        // move to the start index.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(image_position);
        viewPager.setScanScroll(true);
        look_title.setText(image_position + 1 + "/" + images.size());
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.look_back:
                Intent intent1=new Intent();
                // Hands the list back to the caller with result code 3.
                intent1.putExtra("list",images);
                setResult(3,intent1);
                finish();
                break;
            case R.id.file_delete_text:
                // A file_type of "0" uses the photo wording; any other value uses the video
                // wording.
                if(images.get(image_position).file_type.equals("0")){
                    delete_text.setText("要删除这张照片吗？");
                }else{
                    delete_text.setText("要删除这个视频吗？");

                }
                delete_dialog.setVisibility(View.VISIBLE);
                delete_dialog.startAnimation(anim_open);
                break;
            case R.id.delete_cancle:
                delete_dialog.startAnimation(anim_close);
                delete_dialog.setVisibility(View.GONE);
                break;
            case R.id.delete_ok:
                delete_dialog.startAnimation(anim_close);
                delete_dialog.setVisibility(View.GONE);
                // Deletes the entry on screen. The dialog is hidden first, and the reply arrives
                // in handleResult.
                deletePic(images.get(image_position).file_id,images.get(image_position).file_type);
                break;
        }
    }

    /**
     * Posts the entry's file_id and file_type to the delete endpoint under SOUCHAT_DELETE_FILE,
     * which is the code handleResult checks.
     */
    private void deletePic(String file_id,String file_type) {
        SouchatDeletePicHttp deletePicHttp=new SouchatDeletePicHttp("https://www.app.example/Souchat/ChatUser/del_user_file",this, RequestCode.SOUCHAT_DELETE_FILE,this);
        deletePicHttp.setFile_id(file_id);
        deletePicHttp.setFile_type(file_type);
        deletePicHttp.post();
    }

    @Override
    public void handleResult(String value, RequestCode requestCode) {
        // Only the delete reply is handled here. With no "data" object the screen stays open;
        // otherwise the message is toasted and the list is returned with result code 3.
        if(requestCode.equals(RequestCode.SOUCHAT_DELETE_FILE)){
            try {
                JSONObject object=new JSONObject(value);
                JSONObject jsonObject=object.optJSONObject("data");
                if (jsonObject == null) {
                    return;
                }
                String message=jsonObject.optString("message");
                cToast.toastShow(context,message);

                Intent intent1=new Intent();
                intent1.putExtra("list",images);
                setResult(3,intent1);
                finish();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String value, RequestCode code) {

    }


    /**
     * Serves the prebuilt fragments and gives fragment i the entry at index i as its "bean"
     * argument.
     */
    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        private List<LookBigImageFragment> list;
        private FragmentManager fm;
        private List<SouChatUserBean> image;

        public TabPageIndicatorAdapter(FragmentManager fm, List<LookBigImageFragment> list, List<SouChatUserBean> images) {
            super(fm);
            this.fm = fm;
            this.list = list;
            this.image = SLBigImageActivity.this.images;
        }



        @Override
        public Fragment getItem(int position) {
            // Reuses the fragment already created for this index instead of creating a new one,
            // and replaces its arguments on every call.
            LookBigImageFragment fragment = list.get(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", image.get(position));
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes a data-set change treat every page as changed.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public long getItemId(int position) {
            // The id is the index, so the fragment for each index is kept under a stable id.
            return position;
        }
    }

}
