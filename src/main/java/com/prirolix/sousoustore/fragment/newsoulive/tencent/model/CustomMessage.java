/*
 * Builds and reads chat messages whose payload is a JSON object in a custom element, holding an
 * integer "userAction" code and an "actionParam" value. The first constructor encodes a typed
 * payload into a new TIMMessage. The second takes a received message, decodes its first element
 * and sets the type through parse. showMessage parses the JSON of every custom element again to
 * build the bubble's view, and records the order id and type that its click handler reads later.
 * getSummary maps the parsed type to a preview string resource.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.fragment.lump.mvp.ui.activity.SmSpellOrderDetailActivity;
import com.prirolix.sousoustore.fragment.newsoulive.adapter.ChatAdapter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.FastStoreOrderDetailsActivity;
import com.prirolix.sousoustore.util.CaughtApplication;
import com.prirolix.sousoustore.util.DensityUtil;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMMessage;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
public class CustomMessage extends Message {

    //消息类型
    public enum Type {
        TYPING, //正在输入
        /**
         * parse sets this for unknown action codes and for an ended typing status, and uses it as
         * the default when the payload cannot be decoded.
         */
        INVALID, //该自定义消息无效
        VIDEO,//视频电话

        GOODINFO,//商品信息

        ORDERINFO//订单信息
    }

    private String TAG = getClass().getSimpleName();
    /**
     * Wire codes written to and read from "userAction". The constructor, parse and showMessage all
     * switch on them, so changing one value changes encoding and decoding together.
     */
    private final int TYPE_TYPING = 14;
    private final int VIDEO_TYPING = 15;//视频电话

    private final int GOODINFO_TYPING = 18;//商品

    private final int ORDERINFO_TYPING = 19;//订单

    private Type type;
    private String data;
    /**
     * Stays empty until showMessage renders one of this user's own order cards. The click listener
     * is attached only once it is non-empty, and the value stays on the object for later calls.
     */
    private String orderId = "";//跳转订单详情用的ID
    /**
     * The click handler compares this with "1" to pick which order detail screen opens.
     */
    private String orderType;//跳转拼单 还是速商用的类型


    /**
     * For VIDEO, str is stored as is. For GOODINFO and ORDERINFO it is split into fields, and it
     * is ignored for TYPING. INVALID matches no case, so the payload becomes "{}".
     */
    public CustomMessage(Type type,String str) {
        this.type = type;
        msgType = "customMessage";
        message = new TIMMessage();
        JSONObject jsonGood = null;
        JSONObject jsonOrder = null;
        String desc="";
        try {
            JSONObject json = new JSONObject();
            switch (type){
                case TYPING:
                    json.put("userAction", TYPE_TYPING);
                    json.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    break;
                case VIDEO:
                    json.put("userAction",VIDEO_TYPING);
                    json.put("actionParam", str);
                    break;
                case GOODINFO:
                    // split takes a regex, and "type" matches literally. For example,
                    // "a.jpgtypeCuptype9.9type42" gives imgPath "a.jpg", goodName "Cup", goodPrice
                    // "9.9" and goodId "42". Fewer than four pieces make the index access throw
                    // ArrayIndexOutOfBoundsException, which the JSONException handler does not
                    // catch. A field that itself contains "type" shifts every later field.
                    String[] strGood = str.split("type");
                    json.put("userAction",GOODINFO_TYPING);
                    jsonGood = new JSONObject();
                    jsonGood.put("imgPath",strGood[0]);
                    jsonGood.put("goodName",strGood[1]);
                    jsonGood.put("goodPrice",strGood[2]);
                    jsonGood.put("goodId",strGood[3]);//商品id
                    json.put("actionParam", jsonGood);
                    break;
                case ORDERINFO:
                    // Needs at least five pieces in order: number, status, time, id and type. The
                    // last piece becomes the orderType that showMessage later compares with "1".
                    String[] strOrder = str.split("type");
                    json.put("userAction",ORDERINFO_TYPING);
                    jsonOrder = new JSONObject();
                    jsonOrder.put("orderNumber",strOrder[0]);//订单编号
                    jsonOrder.put("orderStatus",strOrder[1]);//订单状态
                    jsonOrder.put("orderTime",strOrder[2]);//下单时间
                    jsonOrder.put("orderId",strOrder[3]);//订单id
                    jsonOrder.put("orderType",strOrder[4]);//订单类型是速商还是拼单
                    json.put("actionParam", jsonOrder);
                    break;
            }
            // If any put throws, desc keeps "" and the element carries zero bytes.
            desc = json.toString();
        } catch (JSONException e) {
            Log.e(TAG, "generate json error");
        }

        // The payload is always one custom element, which the receiving constructor reads at index
        // 0.
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(desc.getBytes());
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        msgType = "customMessage";
        this.message = message;
        // Expects element 0 to be a TIMCustomElem; any other element type fails this cast.
        TIMCustomElem e = (TIMCustomElem) message.getElement(0);
        byte[] data = e.getData();
        parse(data);
    }

    public Type getType() {
        return type;
    }
    public void setType(Type type) {
        this.type = type;
    }

    private void parse(byte[] data) {
        // Defaulting to INVALID means undecodable bytes, a missing "userAction" (getInt throws) or
        // an unrecognised code all leave the message invalid.
        type = Type.INVALID;
        String jsonStr;
        try {
            // The IOException handler covers the UnsupportedEncodingException this String
            // constructor declares.
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            int action = jsonObj.getInt("userAction");
            switch (action) {
                case TYPE_TYPING:
                    type = Type.TYPING;
                    this.data = jsonObj.getString("actionParam");
                    // An end-of-typing notice is demoted to INVALID, though data still holds the
                    // string.
                    if(this.data.equals("EIMAMSG_InputStatus_End")){
                        //正在输入取消后消息不做显示
                        type = Type.INVALID;
                    }
                    break;
                case VIDEO_TYPING:
                    type = Type.VIDEO;
                    this.data = jsonObj.getString("actionParam");
                    break;
                case GOODINFO_TYPING:
                    type = Type.GOODINFO;
                    this.data = jsonObj.getString("actionParam");
                    break;
                case ORDERINFO_TYPING:
                    type = Type.ORDERINFO;
                    this.data = jsonObj.getString("actionParam");
                    break;
            }

        } catch (IOException e) {
            Log.e(TAG, "parse json error");
        } catch (JSONException e) {
            Log.e(TAG, "parse json error");
        }
    }

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, final Context context, boolean isSelf) {
        LinearLayout linearLayout = null;
        // Each custom element is parsed again here rather than relying on type. When several
        // elements produce views, the last one replaces the earlier ones. optInt returns 0 for a
        // missing code, and 0, like TYPING, builds no view.
        for (int index = 0; index < message.getElementCount(); index++) {
            TIMElem elem = message.getElement(index);
            //自定义消息
            if (elem.getType() == TIMElemType.Custom) {
                //获取自定义消息对象
                TIMCustomElem personalityElem = (TIMCustomElem) elem;
                try {
                    //Json消息解析
                    JSONObject jsonObject = new JSONObject(new String(personalityElem.getData()));
                    //获取消息类型
                    int action = jsonObject.optInt("userAction");
                    //根据不同的消息类型声明和填充不同的消息view
                    switch (action) {
                        // Video call record: own messages place the text before the phone icon,
                        // the other side's place the icon before the text.
                        case VIDEO_TYPING:
                            linearLayout = new LinearLayout(context);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.setGravity(Gravity.CENTER);

                            TextView textView1 = new TextView(CaughtApplication.getContext());
                            textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);


                            ImageView imageView = new ImageView(context);
                            int bg = isSelf() ? R.drawable.self_video_icon : R.drawable.other_video_icon;
                            imageView.setBackgroundResource(bg);

                            // The icon is 22 dp wide and 14 dp high, converted to pixels for the
                            // current display.
                            int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
                            int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, context.getResources().getDisplayMetrics());

                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                            LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(imgWidth, imgHeight);

                            if(isSelf()){
                                textView1.setTextColor(Color.parseColor("#901010"));
                                textView1.setText(jsonObject.optString("actionParam"));
                                textView1.setPadding(DensityUtil.dip2px(context,10),0,DensityUtil.dip2px(context,10),0);

                                linearLayout.addView(textView1);

                                // This margin of 10 is in raw pixels, unlike the padding, which is
                                // converted from dip.
                                paramsImg.setMargins(10, 0, 0, 0);
                                imageView.setLayoutParams(paramsImg);
                                linearLayout.addView(imageView);
                            }else {
                                textView1.setTextColor(Color.parseColor("#333333"));
                                //已被取消
                                if(TextUtils.equals(jsonObject.optString("actionParam"),"已取消")){
                                    textView1.setText("对方"+jsonObject.optString("actionParam"));
                                }else if(TextUtils.equals(jsonObject.optString("actionParam"),"已拒绝")){
                                    textView1.setText("对方"+jsonObject.optString("actionParam"));
                                }else {
                                    textView1.setText(jsonObject.optString("actionParam"));
                                }
                                textView1.setTextColor(Color.parseColor("#333333"));
                                textView1.setPadding(DensityUtil.dip2px(context,10),0,DensityUtil.dip2px(context,10),0);
                                imageView.setLayoutParams(paramsImg);
                                linearLayout.addView(imageView);

                                params.setMargins(10, 0, 0, 0);
                                textView1.setLayoutParams(params);
                                linearLayout.addView(textView1);
                            }
                            break;
                        case GOODINFO_TYPING:
                            // initConfig is inherited and runs before the inherited imageLoader
                            // and options are used below.
                            initConfig();
                            // Only this user's own goods cards get a view. For the other side
                            // linearLayout stays null and nothing is added to the bubble.
                            if(isSelf()){
                                linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.im_item_goodinfo_message,null);
                                TextView goodNameTv,goodPriceTv;
                                ImageView goodImg;

                                JSONObject actionParam = jsonObject.optJSONObject("actionParam");
                                goodImg = linearLayout.findViewById(R.id.goodImg);
                                imageLoader.displayImage(actionParam.optString("imgPath"),goodImg,options);

                                goodNameTv = linearLayout.findViewById(R.id.goodNameTv);
                                goodPriceTv = linearLayout.findViewById(R.id.goodPriceTv);

                                goodNameTv.setText(actionParam.optString("goodName"));
                                // The price is shown with a "￥" prefix, so "9.9" appears as
                                // "￥9.9".
                                goodPriceTv.setText("￥"+actionParam.optString("goodPrice"));

                            }
                            break;
                        case ORDERINFO_TYPING:
                            // As with goods, only own order cards are built. This branch is also
                            // the only place in this method where orderId and orderType are
                            // assigned.
                            if(isSelf()){
                                JSONObject actionParam = jsonObject.optJSONObject("actionParam");
                                // Stored on the object so the click listener attached after the
                                // loop can read them.
                                orderId = actionParam.optString("orderId");
                                orderType = actionParam.optString("orderType");
                                linearLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.im_item_orderinfo_message,null);
                                TextView orderNumberTv,orderStatuTv,orderTimeTv;
                                orderNumberTv = linearLayout.findViewById(R.id.orderNumberTv);
                                orderStatuTv = linearLayout.findViewById(R.id.orderStatuTv);
                                orderTimeTv = linearLayout.findViewById(R.id.orderTimeTv);

                                orderNumberTv.setText(actionParam.optString("orderNumber"));
                                orderStatuTv.setText(actionParam.optString("orderStatus"));
                                orderTimeTv.setText(actionParam.optString("orderTime"));
                            }

                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // The bubble is cleared before the new view is added, and showStatus runs once the content
        // is in place.
        clearView(viewHolder, isSelf);
        //为消息View添加内容
        if (linearLayout != null) {
            getBubbleView(viewHolder, isSelf).addView(linearLayout);
        }

        showStatus(viewHolder);
        // The listener is attached only when an order id is known. That comes from the own-order
        // branch above, or from an earlier call on the same object, since the field is not reset.
        if (!TextUtils.isEmpty(orderId)){
            getBubbleView(viewHolder, isSelf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    // "1" opens SmSpellOrderDetailActivity. Any other value, including null, opens
                    // FastStoreOrderDetailsActivity. Both receive the id under "order_id".
                    if(TextUtils.equals(orderType,"1")){
                        intent.setClass(context, SmSpellOrderDetailActivity.class);
                    }else {
                        intent.setClass(context, FastStoreOrderDetailsActivity.class);
                    }

                    intent.putExtra("order_id", orderId);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 消息摘要
     */
    @Override
    public String getSummary() {
        // TYPING and INVALID both fall through to the typing summary string.
        if (type == Type.VIDEO) return CaughtApplication.getContext().getString(R.string.summary_video_phone);
        if(type == Type.GOODINFO) return CaughtApplication.getContext().getString(R.string.summary_good_info);
        if(type == Type.ORDERINFO) return  CaughtApplication.getContext().getString(R.string.summary_order_info);

        return CaughtApplication.getContext().getString(R.string.chat_typing);
    }

    /**
     * 保存消息
     */
    @Override
    public void save() {
        // Nothing is persisted for custom messages.
        return;
    }
}
