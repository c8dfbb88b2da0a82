/*
 * Shows a swipeable list of chat images and videos with hand-built pager views, and lets the user
 * delete the entry on screen. Images are loaded straight into an ImageView. A video page holds an
 * unattached VideoView that is added and played only when the user taps the one shared play
 * button. setPrimaryItem wires that button to the current video page, and onPageSelected shows or
 * hides it. A delete reply removes the entry locally and rebuilds every page; when the list
 * becomes empty, the screen closes with result code 3.
 */
package com.prirolix.sousoustore.fragment.soulive.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.base.BaseNewSuperActivity;
import com.prirolix.sousoustore.entity.SouChatUserBean;
import com.prirolix.sousoustore.http.params.SouchatDeletePicHttp;
import com.prirolix.sousoustore.view.CustomViewPager;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SouLBigImageActivity extends BaseNewSuperActivity {


    /**
     * Index into images of the page on screen. It is updated in onPageSelected and used by the
     * title, the delete dialog and the delete request.
     */
    private int image_position;
    private ArrayList<SouChatUserBean> images;
    private CustomViewPager viewPager;
    private RelativeLayout look_back;
    private Animation anim_open, anim_close;
    private RelativeLayout delete_dialog;
    private Button delete_cancle, delete_ok;
    private TextView delete_text, file_delete_text;
    private TextView look_title;
    private boolean is_head = false;
    /**
     * Defaults to true when the extra is absent; false hides the delete button in initData.
     */
    private boolean need_del;
    /**
     * A single play overlay shared by every video page. Only the page currently primary has its
     * listener installed on it.
     */
    private ImageView video_start;

    @Override
    protected int setLayoutResouceId() {
        anim_open = AnimationUtils.loadAnimation(SouLBigImageActivity.this, R.anim.delete_anim_open);
        anim_close = AnimationUtils.loadAnimation(SouLBigImageActivity.this, R.anim.delete_anim_close);


        Intent intent = getIntent();
        image_position = intent.getIntExtra("position", 0);
        is_head = intent.getBooleanExtra("is_head", false);
        need_del=intent.getBooleanExtra("need_del", true);
        // The list is cleaned here, before the adapter first asks for getCount. An empty file_type
        // at index 0 marks an entry that is dropped, and the list must hold at least one entry.
        images = (ArrayList<SouChatUserBean>) intent.getSerializableExtra("list");
        if (TextUtils.isEmpty(images.get(0).file_type)) {
            images.remove(0);
        }
        return R.layout.activity_look_big_image;
    }

    @Override
    protected void initView() {
        video_start = (ImageView) $(R.id.video_start);
        look_back = (RelativeLayout) $(R.id.look_back);

        delete_dialog = (RelativeLayout) $(R.id.delete_dialog);
        delete_text = (TextView) $(R.id.delete_text);
        delete_cancle = (Button) $(R.id.delete_cancle);
        delete_ok = (Button) $(R.id.delete_ok);

        file_delete_text = (TextView) $(R.id.file_delete_text);
        viewPager = (CustomViewPager) $(R.id.big_image_viewpager);
        look_title = (TextView) $(R.id.look_title);


    }

    @Override
    protected void initListener() {
        look_back.setOnClickListener(this);
        delete_cancle.setOnClickListener(this);
        delete_ok.setOnClickListener(this);
        file_delete_text.setOnClickListener(this);
        delete_dialog.setOnClickListener(this);
        video_start.setOnClickListener(this);
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void initData() {
        // The adapter field builds pages lazily from images, so it sees the cleaned list.
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(true);
        look_title.setText(image_position + 1 + "/" + images.size());

        if(!need_del){
            file_delete_text.setVisibility(View.GONE);
        }

        // Sets the play button for the start page directly, because onPageSelected does not fire
        // when the pager starts on index 0.
        if (images.get(image_position).file_type.equals("1")) {
            video_start.setVisibility(View.VISIBLE);
        }
        // The listener is installed before setCurrentItem, so a nonzero start index triggers
        // onPageSelected once and updates the title and the play button.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                look_title.setText(position + 1 + "/" + images.size());
                image_position = position;
                // A file_type of "1" is a video page, so the shared play button is shown; other
                // types hide it.
                if (images.get(position).file_type.equals("1")) {
                    video_start.setVisibility(View.VISIBLE);
                } else {
                    video_start.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewPager.setCurrentItem(image_position);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.look_back:
                // Closes with result code 3 and no data.
                setResult(3);
                finish();
                break;
            case R.id.file_delete_text:
                // A file_type of "0" uses the photo wording; any other value uses the video
                // wording.
                if (images.get(image_position).file_type.equals("0")) {
                    delete_text.setText("要删除这张照片吗？");
                } else {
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
                // Sends the current entry's id and type; the entry is removed only when the reply
                // reaches handleResult.
                deletePic(images.get(image_position).file_id, images.get(image_position).file_type);
                break;


        }
    }

    private void deletePic(String file_id, String file_type) {
        // Posts file_id and file_type under SOUCHAT_DELETE_FILE, the code handleResult matches.
        SouchatDeletePicHttp deletePicHttp = new SouchatDeletePicHttp("https://www.app.example/Souchat/ChatUser/del_user_file", this, RequestCode.SOUCHAT_DELETE_FILE, this);
        deletePicHttp.setFile_id(file_id);
        deletePicHttp.setFile_type(file_type);
        deletePicHttp.post();
    }

    @Override
    public void handleResult(String value, RequestCode requestCode) {
        if (requestCode.equals(RequestCode.SOUCHAT_DELETE_FILE)) {
            // The entry is removed as soon as a reply with this code arrives, before its body is
            // parsed. image_position then points at the entry that followed it.
            images.remove(image_position);

            // With 3 entries and index 1 deleted, the list holds 2 entries and the title reads
            // "2/2".
            look_title.setText(image_position + 1 + "/" + images.size());

            // Old pages are cleared here before the adapter rebuilds them.
            viewPager.removeAllViews();
            // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
            // re-instantiate every page against the shortened list.
            adapter.notifyDataSetChanged();
            try {
                JSONObject object = new JSONObject(value);
                JSONObject jsonObject = object.optJSONObject("data");
                if (jsonObject != null) {
                    cToast.toastShow(context, jsonObject.optString("message"));
                }

                // When the last entry has been deleted, the screen closes with result code 3. This
                // check is reached only if the reply parses as JSON.
                if(images.size()==0)
                {
                    setResult(3);
                    finish();
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String value, RequestCode code) {

    }


    /**
     * Builds each page from images on demand. The returned view is the page key, and it is
     * compared by identity in isViewFromObject.
     */
    PagerAdapter adapter = new PagerAdapter() {


        // Pages are detached from the container when the pager destroys them.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        //图片直接加入container；视频在点击播放时才加入container
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            // A file_type of "0" is an image; every other type takes the video branch.
            if (images.get(position).file_type.equals("0")) {
                ImageView image = new ImageView(SouLBigImageActivity.this);
                imageLoader.displayImage(images.get(position).file_url, image, options);
                //给ImageView设置资源，然后记得添加到container中，最后返回该iamgeview即可

                container.addView(image);
                return image;

            } else  {
                final VideoView vv=new VideoView(SouLBigImageActivity.this);
                // Paints the pager container black once any video page is built.
                container.setBackgroundColor(Color.parseColor("#000000"));


                // There is one shared play button. Each video page keeps its listener as a tag,
                // and the primary page installs it on the button.
                vv.setTag(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {



                        // The URI of this page's entry is set only when play is tapped, so no
                        // video loads while a page is merely created.
                        Uri uri = Uri.parse(images.get(position).file_url);
                        vv.setVideoURI(uri);
                        // The VideoView joins the container only here, so a video page shows just
                        // the black background and the play button until it is tapped.
                        container.addView(vv);

                        vv.start();
                        video_start.setVisibility(View.GONE);
                    }
                });

                // When playback ends, the play button comes back and the view is detached, so the
                // next tap can add it again.
                vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        video_start.setVisibility(View.VISIBLE);
                        container.removeView(vv);
                    }
                });


                // The VideoView is returned unattached. destroyItem's removeView is then expected
                // to leave the container unchanged for a video that was never played.
                return vv;

            }

        }

        //判断返回来的object即是instantiateItem（）方法。
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // Only video pages replace the play button's listener. This overrides the activity
            // listener set in initListener, whose onClick has no case for the play button.
            if (object instanceof VideoView) {
                video_start.setOnClickListener((View.OnClickListener) ((View) object).getTag());
            }
        }

        @Override
        public int getItemPosition(Object object) {

            // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which keeps
            // pages in line with images after a deletion.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return images.size();
        }

    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes with result code 3, then the event is still passed to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            setResult(3);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }


}
