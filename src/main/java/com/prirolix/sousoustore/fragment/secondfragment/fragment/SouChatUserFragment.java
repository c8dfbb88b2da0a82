/*
 * Shows another chat user's profile. initViews binds every view and adapter and reads "talk_id"
 * from the arguments, and getInfo then sends a POST request for that id while the fragment is
 * visible. The reply comes back through handleResult, and ParserResult turns the JSON into the
 * header, info rows, shared interest tags, photo wall, personal tags and topic category list. The
 * parsed lists and colors stay in fields so that click listeners and tag adapters can read them
 * later. Taps on the avatar, grid or album open viewer activities with the parsed image URLs.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InterestsEntity;
import com.prirolix.sousoustore.entity.TopicClassEntity;
import com.prirolix.sousoustore.fragment.userfragment.activity.LookAllPictureActivity;
import com.prirolix.sousoustore.fragment.userfragment.activity.LookBigImageActivity;
import com.prirolix.sousoustore.fragment.userfragment.adapter.ClassTitleAdapter;
import com.prirolix.sousoustore.fragment.userfragment.adapter.SouChatPictureArrayAdapter;
import com.prirolix.sousoustore.fragment.userfragment.adapter.UserInfoAdapter;
import com.prirolix.sousoustore.http.params.SouChatUserInfoHttp;
import com.prirolix.sousoustore.util.DensityUtil;
import com.prirolix.sousoustore.view.ColorTextView;
import com.prirolix.sousoustore.view.RoundCornersImageView;
import com.prirolix.sousoustore.view.ScrollViewForListView;
import com.prirolix.sousoustore.view.tview.FlowLayout;
import com.prirolix.sousoustore.view.tview.TagAdapter;
import com.prirolix.sousoustore.view.tview.TagFlowLayout;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the network callback and the click listener for its own views: requestUserInfo
 * passes this as the result receiver, and initViews registers this on several views.
 */
public class SouChatUserFragment extends Fragment implements IResult , View.OnClickListener {
    private View view;
    /**
     * Empty until initViews reads the arguments. If arguments exist but lack "talk_id",
     * Bundle.getString sets it to null instead.
     */
    private String talk_id = "";

    private RelativeLayout id_age_rel;
    private LinearLayout back_ll;
    private TextView right_title,user_name_tv, age_tv;
    private ColorTextView constellation_tv ;

    private LinearLayout same_rel;
    private RelativeLayout count_interest_rel ;
    private LinearLayout userinfo_ll ;
    private TextView count_interest ;
    private TagFlowLayout id_flowlayout ; //共同兴趣
    private LinearLayout tag_rel ;
    private TagFlowLayout mine_flowlayout ; //个人标签
    private ScrollViewForListView userinfo_lv ;
    private ScrollViewForListView interest_lv ;
    private UserInfoAdapter infoAdapter ;
    private ClassTitleAdapter topicAdapter ;

    /**
     * Rows for the info list, each map holding a "title" key and a "content" key. Every parse
     * rebuilds it from empty.
     */
    private List<Map<String,String>> userList ;
    /**
     * Shared interests in server order. initTagLayout reads its entries by tag position for
     * colors, so it must be filled before that adapter is set.
     */
    private List<InterestsEntity> list ;
    private List<TopicClassEntity> topicList ;
    private RelativeLayout message_no_select_rl ;
    private ImageView video_no_select_iv ; //聊聊

    private LinearLayout look_all_picture ; //照片墙
    private TextView picture_num ;
    private GridView picture_array_grid ;
    private LinearLayout my_tag_ll ; //我的标签隐藏

    private RoundCornersImageView icon_header_image ; //头像
    private ImageView image_background ; //背景


    /**
     * Shared interest names joined with commas, which initTagLayout splits back into tags.
     */
    private String interest_Tag = "";
    private String mineTagbgcolor = "";//个人标签背景颜色
    /**
     * Hex digits without a leading '#'. The personal tag views read it when they are built, not
     * when the adapter is created.
     */
    private String mineTagtextcolor = "";//个人标签文字颜色


    /**
     * Stays null until a parse reaches the photo section, which is why the album click checks for
     * null.
     */
    ArrayList<String> imageList ;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_souchat_user,null);

        // Must run before the view is returned, because it also creates userList and list, which
        // onResume and the parser use without null checks.
        initViews();

        return view ;
    }


    @Override
    public void onResume() {
        super.onResume();
        // These lists are non-null here because onCreateView, which calls initViews, runs before
        // onResume.
        userList.clear();
        list.clear();
    }

    public void getInfo(){
        // Fragments not hosted in a pager report true by default, so the request is skipped only
        // while the fragment is marked invisible.
        if(getUserVisibleHint()){
            requestUserInfo();
        }
    }

    private void requestUserInfo() {
        // The request code passed here is the one handleResult checks to route the reply to the
        // parser.
        SouChatUserInfoHttp  souChatUserInfoHttp = new SouChatUserInfoHttp("https://app.example/Frontserver/Talkother/get_talk_userinfo",this, RequestCode.GET_TALK_USERUBFO,getActivity());
        souChatUserInfoHttp.setTalk_id(talk_id);
        souChatUserInfoHttp.post();
    }

    private void initViews() {

        message_no_select_rl = (RelativeLayout) view.findViewById(R.id.message_no_select_rl) ;
        video_no_select_iv = (ImageView) view.findViewById(R.id.video_no_select_iv) ;

        picture_num = (TextView) view.findViewById(R.id.picture_num) ;
        look_all_picture = (LinearLayout) view.findViewById(R.id.look_all_picture) ;


        my_tag_ll = (LinearLayout) view.findViewById(R.id.my_tag_ll) ;

        picture_array_grid = (GridView) view.findViewById(R.id.picture_array_grid) ;

        image_background = (ImageView) view.findViewById(R.id.image_background) ;
        icon_header_image = (RoundCornersImageView) view.findViewById(R.id.icon_header_image) ;
        icon_header_image.setType(1);
        // A corner radius of 5 dp, converted to pixels for the current screen density.
        icon_header_image.setRoundRadius(DensityUtil.dip2px(getActivity(),5));
        Bundle bundle = getArguments() ;
        // talk_id is read once here. requestUserInfo sends whatever value it holds at call time.
        if (bundle != null) {
            talk_id = bundle.getString("talk_id");
        }

        userList = new ArrayList<Map<String,String>>() ;
        list = new ArrayList<InterestsEntity>() ;
        right_title = (TextView) view.findViewById(R.id.tv_right);
        // Visible by default. The parser hides it whenever at least one shared interest is
        // returned.
        right_title.setVisibility(View.VISIBLE);
        user_name_tv = (TextView) view.findViewById(R.id.name_header) ;
        age_tv = (TextView) view.findViewById(R.id.id_age) ;
        id_age_rel = (RelativeLayout) view.findViewById(R.id.id_age_rel);
        back_ll = (LinearLayout) view.findViewById(R.id.back_ll) ;

        constellation_tv = (ColorTextView) view.findViewById(R.id.constellation_tv) ;
        constellation_tv.setmCornerSize(DensityUtil.dip2px(getActivity(),8)) ;


        same_rel = (LinearLayout) view.findViewById(R.id.same_rel) ; //同兴趣
        count_interest_rel = (RelativeLayout) view.findViewById(R.id.count_interest_rel) ;

        userinfo_ll = (LinearLayout) view.findViewById(R.id.userinfo_ll) ;
        count_interest = (TextView) view.findViewById(R.id.count_interest) ;
        id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout) ;

        tag_rel = (LinearLayout) view.findViewById(R.id.tag_rel) ;
        //个人标签
        mine_flowlayout = (TagFlowLayout) view.findViewById(R.id.mine_flowlayout) ;

        userinfo_lv = (ScrollViewForListView) view.findViewById(R.id.userinfo_lv) ;
        // Not focusable and disabled, so the nested list neither takes focus nor handles item
        // touches inside the surrounding scroll.
        userinfo_lv.setFocusable(false);;
        userinfo_lv.setEnabled(false);

        infoAdapter  = new UserInfoAdapter(getActivity());
        userinfo_lv.setAdapter(infoAdapter);

        interest_lv = (ScrollViewForListView) view.findViewById(R.id.interest_lv) ;
        //自定义listView 不能滑动
        interest_lv.setFocusable(false);;
        interest_lv.setEnabled(false);

        topicAdapter = new ClassTitleAdapter(getActivity());
        interest_lv.setAdapter(topicAdapter);


        // Several views register this listener, but onClick only acts on back_ll and
        // look_all_picture. The rest fall through to default.
        back_ll.setOnClickListener(this);

        right_title.setOnClickListener(this);

        look_all_picture.setOnClickListener(this);

        message_no_select_rl.setOnClickListener(this);
        video_no_select_iv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll : //返回
                getActivity().finish();
                break;

            case R.id.look_all_picture : //查看相册
                // Before any parse, or with zero images, the tap does nothing. The return has the
                // same effect as break here.
                if (imageList == null || imageList.size()<1) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LookAllPictureActivity.class);
                // Sends the full image list, not the four-item subset used by the grid and avatar.
                intent.putStringArrayListExtra("picarray", imageList);
                startActivity(intent);
            break;

            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 triggers a refetch, and it goes through getInfo, so it still depends
        // on the visibility hint.
        switch(requestCode) {
            case 0:
                getInfo();
                break;
        }
    }

    @Override
    public void handleResult(String json, RequestCode requestCode) {
        // Replies for any other request code are ignored.
        if(RequestCode.GET_TALK_USERUBFO == requestCode){
            //解析返回的json
            ParserResult(json) ;

        }
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    /**
     * Fills the sections in a fixed order: header, info rows, shared interests, photos, personal
     * tags, topic categories. A missing key or wrong type throws JSONException and jumps to the
     * catch, so every section after that point keeps its previous content.
     */
    private void ParserResult(String json) {
        JSONObject jsonObject = null;
        // Cleared first so that a repeated reply replaces the rows and interests instead of
        // appending duplicates.
        if (!userList.isEmpty()){
            userList.clear();
        }
        if (!list.isEmpty()){
            list.clear();
        }
        try {
            jsonObject = new JSONObject(json);
            JSONObject js = jsonObject.getJSONObject("data");

            //用户名
            String name =js.getString("name");

            user_name_tv.setText(name);
            String sex = js.getString("sex") ; //性别

            // Any value other than "1", including an empty string, selects the woman drawables.
            if (sex.equals("1")) {
                id_age_rel.setBackgroundResource(R.drawable.man_icon);
                image_background.setImageResource(R.drawable.souchat_person_boy);
            }else {
                id_age_rel.setBackgroundResource(R.drawable.woman_icon);
                image_background.setImageResource(R.drawable.souchat_person_girl);
            }

            String age = js.getString("age"); //年龄
            age_tv.setText(age);
            String constellation = js.getString("constellation") ; //星座
            constellation_tv.setText(constellation);

            String constellation_color = js.getString("constellation_color") ; //星座背景颜色
            // The server value carries no '#', so "ff8800" becomes "#ff8800". Color.parseColor
            // throws IllegalArgumentException on malformed input, and the JSONException catch
            // below does not cover it.
            constellation_tv.setCtvBackgroundColor(Color.parseColor("#"+constellation_color));

            String industry_name = js.getString("industry_name") ; //行业
            // Each row is added only when its value is non-empty. The order of additions sets the
            // display order: industry, position, company, home, frequent place, signature.
            Map<String,String> info = new HashMap<>() ;
            if(!TextUtils.isEmpty(industry_name)) {
                info.put("title","行业");
                info.put("content",industry_name);
                userList.add(info);
            }
            //工作领域
            String position_name = js.getString("position_name") ;
            if (!TextUtils.isEmpty(position_name)) {
                Map<String,String> info1 = new HashMap<>() ;
                // When the industry equals the student label, this row and the company row get the
                // specialty and school titles instead of work field and company.
                if (industry_name.equals("学生")) {
                    info1.put("title","细分专业");
                }else {
                    info1.put("title","工作领域");
                }
                info1.put("content",position_name);
                userList.add(info1);
            }
            //公司
            String company_name = js.getString("company_name") ;
            if (!TextUtils.isEmpty(company_name)) {
                Map<String,String> info2 = new HashMap<>() ;
                if (industry_name.equals("学生")) {
                    info2.put("title","学校");
                }else {
                    info2.put("title","公司");
                }
                info2.put("content",company_name);
                userList.add(info2);
            }
            //来自
            String home = js.getString("home") ;
            if (!TextUtils.isEmpty(home)) {
                Map<String,String> info3 = new HashMap<>() ;
                info3.put("title","来自");
                info3.put("content",home);
                userList.add(info3);
            }

            //出没地
            String ofen_address = js.getString("ofen_address") ;
            if (!TextUtils.isEmpty(ofen_address)) {
                Map<String,String> info4 = new HashMap<>() ;
                info4.put("title","经常出没");
                info4.put("content",ofen_address);
                userList.add(info4);
            }

            //签名
            String autograph = js.getString("autograph") ;
            if (!TextUtils.isEmpty(autograph)) {
                Map<String,String> info5 = new HashMap<>() ;
                info5.put("title","个人签名");
                info5.put("content",autograph);
                userList.add(info5);
            }

            // With zero rows, userinfo_ll is left as it was, so it keeps its layout or earlier
            // visibility.
            if (userList.size() > 0 ) {
                userinfo_ll.setVisibility(View.VISIBLE);
                infoAdapter.setList(userList);
            }


            //共同兴趣
            JSONArray jsonArray_interest = js.getJSONArray("same_interests") ;

            // An empty array shows the right title and hides both interest sections. Any interests
            // flip all three views.
            if (jsonArray_interest.length() <= 0 ) {

                right_title.setVisibility(View.VISIBLE);
                count_interest_rel.setVisibility(View.GONE);
                same_rel.setVisibility(View.GONE);
            }else {
                right_title.setVisibility(View.GONE);
                count_interest_rel.setVisibility(View.VISIBLE);
                same_rel.setVisibility(View.VISIBLE);
                // For example, three interests give the count "3" followed by the shared interests
                // label.
                count_interest.setText(jsonArray_interest.length()+"个"+"共同兴趣爱好") ;

                StringBuffer sb_id_flow = new StringBuffer();
                for (int i = 0; i < jsonArray_interest.length(); i++) {
                    JSONObject object = jsonArray_interest.getJSONObject(i);


                    String topic_id = object.getString("topic_id") ;
                    String class_id = object.getString("class_id") ;
                    String title = object.getString("name") ;
                    String bgcolor = object.getString("bgcolor") ;
                    String textcolor = object.getString("textcolor") ;


                    sb_id_flow.append(title+",");
                    list.add(new InterestsEntity(bgcolor,class_id,title,textcolor,topic_id));
                }
                // Removes the trailing comma, so "A,B," becomes "A,B". The buffer cannot be empty
                // here because this branch needs at least one interest.
                interest_Tag = sb_id_flow.deleteCharAt(sb_id_flow.length()-1).toString() ;
                //tag 内容初始化
                initTagLayout(id_flowlayout,interest_Tag) ;
            }

            //照片墙
            JSONArray array = js.getJSONArray("image");

            // A new list is built on each parse. The listeners below read the field when clicked,
            // so they always use the latest reply.
            imageList = new ArrayList<String>();
            for (int i = 0 ; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String image_url = object.getString("image_url") ;
                imageList.add(image_url);
            }
            //个人头像
            if (!imageList.isEmpty()) {
                // The first photo URL doubles as the avatar. With no photos, the avatar is left
                // unchanged.
                ImageLoader.getInstance().displayImage(imageList.get(0),icon_header_image);
            }

            //图片点击放大
            icon_header_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity() , LookBigImageActivity.class) ;
                    intent.putStringArrayListExtra("list", getFour(imageList));
                    intent.putExtra("is_head",true);
                    // The avatar always opens at index 0 and sets the "is_head" flag, unlike taps
                    // on the grid.
                    intent.putExtra("position",0) ;
                    startActivity(intent);

                }
            });
            // Shows the total photo count, even when the grid shows only four.
            picture_num.setText("("+imageList.size()+"张照片)");

            // The grid gets at most four images from getFour.
            picture_array_grid.setAdapter(new SouChatPictureArrayAdapter(getActivity(),getFour(imageList)));

            picture_array_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(getActivity() , LookBigImageActivity.class) ;
                    intent.putStringArrayListExtra("list", getFour(imageList));
                    // The grid position indexes directly into the same four-item list passed to
                    // the viewer.
                    intent.putExtra("position",position) ;
                    startActivity(intent);
                }
            });

            //我的标签
            JSONObject jsonObject1 = js.getJSONObject("tag_data") ;

            String defaultText = jsonObject1.getString("defaultText") ;
            mineTagbgcolor = jsonObject1.getString("bgcolor"); ; //背景颜色
            mineTagtextcolor = jsonObject1.getString("textcolor") ;//文字颜色

            JSONArray selectArray = jsonObject1.getJSONArray("select_topics") ;
            // An empty "select_topics" array hides the whole personal tag section.
            if (selectArray.length() > 0) {

                StringBuffer sb = new StringBuffer();
                for (int k = 0 ; k < selectArray.length() ; k++) {
                    JSONObject object5 = selectArray.getJSONObject(k);
                    sb.append(object5.getString("name")+",");

                }
                // Drops the trailing comma. This is safe because the loop ran at least once.
                String   str = sb.deleteCharAt(sb.length()-1).toString();
                mine_flowlayout.setAdapter(new TagAdapter<String>(str.split(",")) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tag_tv_item,
                                mine_flowlayout, false);

                        tv.setText(s);
                        // Text color comes from the stored hex digits with '#' added. The
                        // background is always set to white.
                        tv.setTextColor(Color.parseColor("#"+mineTagtextcolor));

                        GradientDrawable gd = (GradientDrawable)tv.getBackground();
                        gd.setColor(Color.parseColor("#ffffff"));
                        gd.setCornerRadius(DensityUtil.dip2px(getActivity(),5));
                        return tv;
                    }
                });

                tag_rel.setVisibility(View.VISIBLE);
            }else {

                tag_rel.setVisibility(View.GONE);
            }

            // Rebuilt on every parse, before the categories are read.
            topicList = new ArrayList<TopicClassEntity>() ;

            JSONArray class_array = js.getJSONArray("topic_class") ;

            if (class_array.length() > 0) {

                for (int j = 0 ; j < class_array.length() ; j++) {
                    JSONObject object1 = class_array.getJSONObject(j);
                    String class_id = object1.getString("class_id") ;
                    String bgcolor = object1.getString("bgcolor") ; //背景颜色
                    String textcolor = object1.getString("textcolor") ;//文字颜色
                    String iconName = object1.getString("iconName") ; //图标
                    String defaultText1 = object1.getString("defaultText") ;
                    String set_name = object1.getString("set_name") ;

                    JSONArray array1 = object1.getJSONArray("select_topics") ;

                    // Categories with no selected topics are skipped. my_tag_ll is shown once any
                    // category has topics and is never hidden in this method.
                    if (array1.length() > 0) {
                        my_tag_ll.setVisibility(View.VISIBLE);
                        StringBuffer sb_topic = new StringBuffer();
                        for (int k = 0 ; k < array1.length() ; k++) {
                            JSONObject object2 = array1.getJSONObject(k);
                            String topic_id = object2.getString("topic_id") ;
                            String name1 = object2.getString("name") ;

                            sb_topic.append(name1+",");

                        }

                        // Topic names "X" and "Y" become "X,Y", which is stored in the category
                        // entity as one string.
                        String   strs = sb_topic.deleteCharAt(sb_topic.length()-1).toString();

                        topicList.add(new TopicClassEntity(bgcolor,class_id,defaultText1,iconName,strs,textcolor,set_name)) ;

                    }

                }

                // Only set when the category array is non-empty, so an empty array leaves the
                // adapter's earlier list in place.
                topicAdapter.setList(topicList);

            }

        } catch (JSONException e) {
            // A JSON error is only logged, and sections not yet reached stay unchanged.
            e.printStackTrace();
        }

    }

    /**
     * Returns at most four images. Six images give a new list of the first four, while four or
     * fewer return the very same list object, not a copy.
     */
    private ArrayList<String> getFour(ArrayList<String> imageList) {
        ArrayList<String> imageList1 = new ArrayList<>() ;
        if (imageList.size() > 4) {
            for (int i = 0 ; i < 4 ; i++) {
                imageList1.add(imageList.get(i)) ;
            }
        }else {
            imageList1 = imageList ;
        }
        return  imageList1 ;
    }

    //可滚动标签初始化
    private void initTagLayout(final TagFlowLayout tagLayout , String tag) {
        // One tag is created per comma-separated piece of the string, in order.
        tagLayout.setAdapter(new TagAdapter<String>(tag.split(",")) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the flow layout adds the view itself.
                TextView tv = (TextView) getActivity().getLayoutInflater().inflate(R.layout.tag_tv_item,
                        tagLayout , false);


                GradientDrawable gd = (GradientDrawable)tv.getBackground();
                gd.setColor(Color.parseColor("#ffffff"));
                gd.setCornerRadius(DensityUtil.dip2px(getActivity(),5));
                // A border 2 px wide in the interest's text color. Unlike the constellation and
                // personal tag colors, this value is parsed as stored, so it must already include
                // the '#'.
                gd.setStroke(2, Color.parseColor(list.get(position).getTextcolor()));// non-transparent color

                tv.setTextColor(Color.parseColor(list.get(position).getTextcolor()));

                tv.setText(s);

                return tv;
            }
        });
    }





}
