/*
 * Turns JSON response strings from the home and store screens into static fields and lists that
 * other classes read after each call. Some results also go into the StoreInfoSP, InfoEntity and
 * ShowGuideEntity objects that callers pass in. Most parse methods replace or clear their own
 * static list before filling it, so readers see only the latest response. isCutStore, which other
 * code sets, decides whether store-id results overwrite the saved store. parseResult pages through
 * store lists using isTitle, oldList and newList. homeVersionDataDispose also writes server values
 * into Constant and, when the server reports a newer version code, shows a non-cancelable dialog
 * that drives a DownloadManager download.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.json;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.dialog.NumberProgressBar;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.prirolix.sousoustore.R;
import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.entity.NewHomeEntity;
import com.prirolix.sousoustore.entity.ShowGuideEntity;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreClassBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.entity.StoreInfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.resources.Constant;
import com.prirolix.sousoustore.util.DES3;
import com.prirolix.sousoustore.util.HomeDataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeJsonResultUtils {
    public static int tady;
    public static boolean isMoreSort;
    //  判断是否为切换门店
    public static boolean isCutStore;
    /**
     * True means the next parseResult call puts three placeholder rows in front of its stores;
     * parseResult sets it back to true on page 1 and to false once the rows are added.
     */
    public static boolean isTitle = true;
    /**
     * Held statically so the dialog's click listeners, which run after homeVersionDataDispose
     * returns, can start or cancel the download.
     */
    private static DownloadManager manager;
    public static List<FavorableZoneBean.DataBean.DiscountListBean> discountList;
    public static List<FastStoreClassBean.DataBean> sortList;
    /**
     * parseResult clears this on every call, so it holds only the stores of the most recent page.
     */
    public static ArrayList<StoreInfoEntity> newList = new ArrayList<>();
    /**
     * parseResult clears this only when it is asked for the first page.
     */
    public static ArrayList<StoreInfoEntity> oldList = new ArrayList<>();
    public static String sample_store_id = "";
    public static String accredit_status;
    public static String store_desc;
    public static String store_text;
    /**
     * Set by getStoreIdResult; the codes 2, 5, 6 and 7 make it save sample_store_id instead of the
     * store's own id.
     */
    public static String res_code = "";
    public static String consult_url = "";
    /**
     * Kept across calls and reused while its owner activity is the one passed in, so two update
     * prompts are not stacked on the same screen.
     */
    public static Dialog versionDialog;
    public static String is_more_sort;
    public static String is_more;
    public static ArrayList<HashMap<String, Object>> weightInfoList;
    public static List<NewHomeEntity> dataList;
    public static int dataType;
    public static String is_check_version;
    public static boolean isExampleStore;
    public static String is_online;
    public static String is_open;
    public static String is_force;
    public static String app_url;
    public static boolean isShoppingCart;
    public static boolean isGONE;

    /**
     * Rebuilds dataList from data.list with one NewHomeEntity per element. Because optString
     * returns an empty string for a missing key, each string field is non-null after parsing.
     */
    public static void getIndexIconResult(String string) {
        dataList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray list = data.optJSONArray("list");
            for (int j = 0; j < list.length(); j++) {
                JSONObject obj = list.optJSONObject(j);
                NewHomeEntity newHomeEntity = new NewHomeEntity();
                newHomeEntity.rid = obj.optString("rid");
                newHomeEntity.recom_name = obj.optString("recom_name");
                newHomeEntity.recom_icon = obj.optString("recom_icon");
                newHomeEntity.recom_url = obj.optString("recom_url");
                newHomeEntity.type = obj.optString("type");
                newHomeEntity.is_login = obj.optString("is_login");
                newHomeEntity.is_recommond = obj.optString("is_recommond");
                newHomeEntity.remark = obj.optString("remark");
                newHomeEntity.name_color = obj.optString("name_color");
                newHomeEntity.count_num = obj.optString("count_num");
                newHomeEntity.is_share = obj.optString("is_share");
                newHomeEntity.share_title = obj.optString("share_title");
                newHomeEntity.share_content = obj.optString("share_content");
                newHomeEntity.share_image = obj.optString("share_image");
                newHomeEntity.share_url = obj.optString("share_url");
                newHomeEntity.is_new = obj.optString("is_new");
                // Only entries of type "2" also get a description and a list of avatar strings;
                // other types leave those fields as the entity constructs them.
                if (newHomeEntity.type.equals("2")) {
                    newHomeEntity.sou_desc = obj.optString("sou_desc");
                    JSONArray avatar = obj.optJSONArray("newest_avatar");
                    if (avatar != null && avatar.length() > 0) {
                        for (int k = 0; k < avatar.length(); k++) {
                            // Appends to the entity's own newest_avatar list, keeping the server's
                            // order.
                            newHomeEntity.newest_avatar.add(avatar.optString(k));
                        }
                    }
                }
                dataList.add(newHomeEntity);
            }
        } catch (JSONException e) {
            // A JSONException stops parsing, and dataList keeps whatever entries were added before
            // the failure.
            e.printStackTrace();
        }
    }

    /**
     * 获取门店id
     */
    public static void getStoreIdResult(String stirng, StoreInfoSP spInstance) {
        // Acts only when rt is 1. On success res_code, sample_store_id and consult_url are always
        // refreshed, even while a store switch is in progress.
        try {
            JSONObject jsonObject = new JSONObject(stirng);
            int resData = jsonObject.optInt("rt");
            if (resData == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                res_code = data.optString("res_code");
                sample_store_id = data.optString("sample_store_id");
                consult_url = data.optString("consult_url");
                JSONObject storeInfo = data.optJSONObject("store_info");
                // During a store switch the store saved in spInstance is left as it is; only the
                // three static fields above change.
                if (!isCutStore) {
                    String storeId = storeInfo.optString("store_id");
                    // Example: res_code "5" saves sample_store_id as the store id, while name,
                    // mobile, limit and price still come from store_info; res_code "1" saves
                    // store_info.store_id.
                    if (TextUtils.equals(res_code, "2") || TextUtils.equals(res_code, "5") || TextUtils.equals(res_code, "6") || TextUtils.equals(res_code, "7")) {
                        spInstance.setStoreId(sample_store_id);
                    } else {
                        spInstance.setStoreId(storeId);
                    }
                    String name = storeInfo.optString("name");
                    String mobile = storeInfo.optString("mobile");
                    String limitNum = storeInfo.optString("limit_num");
                    String least_price = storeInfo.optString("least_price");
                    String store_status = storeInfo.optString("store_status");
                    spInstance.setStoreName(name);
                    spInstance.setStoreMobile(mobile);
                    spInstance.setStoreLimit_num(limitNum);
                    spInstance.setLeastPrice(least_price);
                    spInstance.setStoreStatus(store_status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取示例门店ID
    public static void getExampleStoreIdResult(String stirng, StoreInfoSP spInstance) {
        // Same flow as getStoreIdResult, but it always saves store_info's own store_id and leaves
        // res_code, sample_store_id and consult_url untouched.
        try {
            JSONObject jsonObject = new JSONObject(stirng);
            int resData = jsonObject.optInt("rt");
            if (resData == 1) {
                JSONObject data = jsonObject.optJSONObject("data");
                JSONObject storeInfo = data.optJSONObject("store_info");
                if (!isCutStore) {
                    String storeId = storeInfo.optString("store_id");
                    spInstance.setStoreId(storeId);
                    String name = storeInfo.optString("name");
                    String mobile = storeInfo.optString("mobile");
                    String limitNum = storeInfo.optString("limit_num");
                    String least_price = storeInfo.optString("least_price");
                    String store_status = storeInfo.optString("store_status");
                    spInstance.setStoreName(name);
                    spInstance.setStoreMobile(mobile);
                    spInstance.setStoreLimit_num(limitNum);
                    spInstance.setLeastPrice(least_price);
                    spInstance.setStoreStatus(store_status);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //获取首页favourablezoneactivity里全部数据
    public static void getIndexIndexResult(String stirng) {
        // Both lists are replaced before parsing, so after a failed parse they are empty or partly
        // filled rather than left over from the previous response.
        sortList = new ArrayList<>();
        discountList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(stirng);
            JSONObject data = jsonObject.optJSONObject("data");
            store_desc = data.optString("store_desc");
            accredit_status = data.optString("accredit_status");
            is_check_version = data.optString("is_check_version");
            is_more_sort = data.optString("is_more_sort");
            JSONArray discount = data.optJSONArray("discount_list");
            // Builds one DiscountListBean per discount_list element, in server order.
            for (int j = 0; j < discount.length(); j++) {
                FavorableZoneBean.DataBean.DiscountListBean discountListBean = new FavorableZoneBean.DataBean.DiscountListBean();
                JSONObject discountobj = discount.optJSONObject(j);
                String goods_id = discountobj.optString("goods_id");
                String goods_type = discountobj.optString("goods_type");
                String goods_name = discountobj.optString("goods_name");
                String goods_desc = discountobj.optString("goods_desc");
                String goods_icon = discountobj.optString("goods_icon");
                String goods_img = discountobj.optString("goods_img");
                String goods_num = discountobj.optString("goods_num");
                String goods_weight = discountobj.optString("goods_weight");
                String shop_price = discountobj.optString("shop_price");
                String discount_price = discountobj.optString("discount_price");
                String limit_num = discountobj.optString("limit_num");
                String cart_num = discountobj.optString("cart_num");
                String is_discount = discountobj.optString("is_discount");


                discountListBean.setGoods_id(goods_id);
                discountListBean.setGoods_type(goods_type);
                discountListBean.setIs_discount(is_discount);
                discountListBean.setGoods_name(goods_name);
                discountListBean.setGoods_num(goods_num);
                discountListBean.setGoods_desc(goods_desc);
                discountListBean.setGoods_icon(goods_icon);
                discountListBean.setGoods_img(goods_img);
                discountListBean.setGoods_weight(goods_weight);
                discountListBean.setShop_price(shop_price);
                discountListBean.setDiscount_price(discount_price);
                discountListBean.setLimit_num(limit_num);
                discountListBean.setCart_num(cart_num);
                // A new list is made for each discount item, so each bean owns its own weight
                // list; the static field ends up pointing at the last item's list.
                weightInfoList = new ArrayList<>();
                JSONArray weightInfo = discountobj.optJSONArray("weight_info");
                if (weightInfo != null && weightInfo.length() > 0) {
                    for (int i = 0; i < weightInfo.length(); i++) {
                        HashMap<String, Object> weightMap = new HashMap<>();
                        boolean isSelect = false;
                        // The first weight option is preselected: with three options the isSelect
                        // flags are true, false, false.
                        if (i == 0) {
                            isSelect = true;
                        }
                        JSONObject weightobj = weightInfo.optJSONObject(i);
                        String mod_id = weightobj.optString("mod_id");
                        String goods_weighttt = weightobj.optString("goods_weight");
                        String goods_number = weightobj.optString("goods_num");
                        String market_price = weightobj.optString("market_price");
                        String shop_price1 = weightobj.optString("shop_price");
                        String sell_num = weightobj.optString("sell_num");
                        // Readers must use these exact map keys, which are camelCase except
                        // "sell_num"; isSelect is stored as a Boolean, the rest as Strings.
                        weightMap.put("modId", mod_id);
                        weightMap.put("goodsWeight", goods_weighttt);
                        weightMap.put("goodsNumber", goods_number);
                        weightMap.put("marketPrice", market_price);
                        weightMap.put("shopPrice", shop_price1);
                        weightMap.put("sell_num", sell_num);
                        weightMap.put("isSelect", isSelect);
                        weightInfoList.add(weightMap);
                    }
                }
                discountListBean.setList(weightInfoList);
                discountList.add(discountListBean);
            }


            JSONArray sort = data.optJSONArray("sort_list");
            for (int i = 0; i < sort.length(); i++) {
                FastStoreClassBean.DataBean dataBean = new FastStoreClassBean.DataBean();
                JSONObject sortobj = sort.optJSONObject(i);
                String sort_id = sortobj.optString("sort_id");
                String sort_name = sortobj.optString("sort_name");
                String sort_icon = sortobj.optString("sort_icon");
                String sort_type = sortobj.optString("sort_type");
                String advert_id = sortobj.optString("advert_id");

                dataBean.setSort_id(sort_id);
                dataBean.setSort_name(sort_name);
                dataBean.setSort_icon(sort_icon);
                dataBean.setSort_type(sort_type);
                // advertBean stays null when a sort entry has no advert object, so readers of
                // getAdvert must handle null.
                FastStoreClassBean.DataBean.AdvertBean advertBean = null;
                JSONObject obj = sortobj.optJSONObject("advert");
                if (obj != null) {
                    advertBean = new FastStoreClassBean.DataBean.AdvertBean();
                    String advert_idd = obj.optString("advert_id");
                    String title = obj.optString("title");
                    String image = obj.optString("image");
                    String click_num = obj.optString("click_num");
                    String type = obj.optString("type");
                    String url = obj.optString("url");
                    String share_type = obj.optString("share_type");
                    String share_title = obj.optString("share_title");
                    String share_content = obj.optString("share_content");
                    String share_url = obj.optString("share_url");
                    String share_image = obj.optString("share_image");
                    String ctime = obj.optString("ctime");
                    String utime = obj.optString("utime");
                    String admin_id = obj.optString("admin_id");
                    String position = obj.optString("position");
                    String status = obj.optString("status");
                    String sort_ = obj.optString("sort");

                    advertBean.setShare_title(title);
                    advertBean.setImage(image);
                    advertBean.setClick_num(click_num);
                    advertBean.setType(type);
                    advertBean.setUrl(url);
                    advertBean.setShare_type(share_type);
                    advertBean.setShare_title(share_title);
                    advertBean.setShare_content(share_content);
                    advertBean.setShare_url(share_url);
                    advertBean.setShare_image(share_image);
                    advertBean.setCtime(ctime);
                    advertBean.setUtime(utime);
                    advertBean.setAdmin_id(admin_id);
                    advertBean.setPosition(position);
                    advertBean.setStatus(status);
                    advertBean.setSort(sort_);
                }
                // Each sort entry is added whether or not it has an advert.
                dataBean.setAdvert(advertBean);
                sortList.add(dataBean);
            }
            String driver_url = data.optString("discovery_url");
            String dissem_url = data.optString("dissem_url");
            store_text = data.optString("store_text");
            is_more = data.optString("is_more");
            // When is_more is "1", an empty DiscountListBean is added as the last entry. Example:
            // 4 discounts give a list of size 5 whose last element has no field set.
            if (TextUtils.equals("1", is_more)) {
                FavorableZoneBean.DataBean.DiscountListBean listBean = new FavorableZoneBean.DataBean.DiscountListBean();
                discountList.add(listBean);
            }
            // The global find-store and open-store URLs are overwritten with the server's values,
            // or with an empty string if the keys are missing.
            Constant.FIND_STORE_URL = driver_url;
            Constant.OPEN_STORE_URL = dissem_url;

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A rows value of 1 is treated as the first page: it re-arms the placeholder header and clears
     * oldList. Every call empties newList, which then receives only this response's stores.
     */
    public static void parseResult(int rows, String string) {
        if (rows == 1) {
            isTitle = true;
            oldList.clear();
        }
        newList.clear();
        try {
            JSONObject jsonObject = new JSONObject(string);
            JSONObject data = jsonObject.optJSONObject("data");
            JSONArray storeInfo = data.optJSONArray("store_info");
            if (isTitle) {
                isTitle = false;
                // Three blank placeholder entities, each with color "#", go first. The first page
                // therefore has 3 + n entries in newList, and later pages have n.
                for (int k = 0; k < 3; k++) {
                    StoreInfoEntity entity = new StoreInfoEntity("", "", "", "", "", "", "", "", "", "", "",
                            "", "#", "", "", "");
                    newList.add(entity);
                }
            }
            // An empty store_info array leaves newList with only the placeholders on page 1, or
            // empty on later pages.
            if (storeInfo.length() > 0) {
                for (int i = 0; i < storeInfo.length(); i++) {
                    JSONObject storeInfoJson = storeInfo.optJSONObject(i);
                    String store_id = storeInfoJson.optString("store_id");
                    String name = storeInfoJson.optString("name");
                    String mobile = storeInfoJson.optString("mobile");
                    String driver_id = storeInfoJson.optString("driver_id");
                    String longitude = storeInfoJson.optString("longitude");
                    String latitude = storeInfoJson.optString("latitude");
                    String geohash = storeInfoJson.optString("geohash");
                    String distance = storeInfoJson.optString("distance");
                    String num = storeInfoJson.optString("num");
                    String business_time = storeInfoJson.optString("business_time");
                    String business_date = storeInfoJson.optString("business_date");
                    String storeStatus = storeInfoJson.optString("store_status");
                    String leastPrice = storeInfoJson.optString("least_price");
                    String storeAddress = storeInfoJson.optString("store_address");
                    String driver_avatar = storeInfoJson.optString("driver_avatar");
                    String orderNum = storeInfoJson.optString("order_num");


                    //背景色随机
                    Random r = new Random();
                    // Each channel is a random value from 0 to 255 written as uppercase hex; the
                    // next lines pad one-digit values. Example: 10, 255, 60 become "0A", "FF",
                    // "3C", which gives "#0AFF3C".
                    String rStr = Integer.toHexString(r.nextInt(256)).toUpperCase();
                    String g = Integer.toHexString(r.nextInt(256)).toUpperCase();
                    String b = Integer.toHexString(r.nextInt(256)).toUpperCase();
                    rStr = rStr.length() == 1 ? "0" + rStr : rStr;
                    g = g.length() == 1 ? "0" + g : g;
                    b = b.length() == 1 ? "0" + b : b;
                    StringBuffer buffer = new StringBuffer();
                    buffer.append("#").append(rStr).append(g).append(b);
                    String color = buffer.toString();


                    // Each real store gets its own random background color, so the same store can
                    // show a different color each time it is loaded.
                    StoreInfoEntity entity = new StoreInfoEntity(store_id, name,
                            mobile, driver_id, longitude, latitude, geohash, distance, business_time, business_date,
                            storeStatus, leastPrice, color, storeAddress, orderNum, driver_avatar);
                    newList.add(entity);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Only when rt is 1, the server's cart_count string is saved as HomeFastStoreActivity's static
     * count and broadcast through ListenerManager, passed on unchanged.
     */
    public static void notifyShoppCarNum(String result) {
        try {
            JSONObject originData = new JSONObject(result);
            int resData = originData.optInt("rt");
            if (resData == 1) {
                JSONObject data = originData.optJSONObject("data");
                String cart_count = data.optString("cart_count");
                HomeFastStoreActivity.cart_count = cart_count;
                ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取是否开启云信息On-line data parsing
     */
    public static void parserIsOpenTalk(InfoEntity infoEntity, String originResult) {
        // Uses getJSONObject, so a missing data object throws JSONException before any field is
        // set. Otherwise is_open and is_online go to static fields, and the talk id, avatar and
        // nickname go to infoEntity.
        try {
            JSONObject jsonObject = new JSONObject(originResult);
            JSONObject data = jsonObject.getJSONObject("data");
            is_open = data.optString("is_open");
            is_online = data.optString("is_online");

            String talk_id = data.optString("talk_id");
            infoEntity.setTalkId(talk_id);
            String avatar = data.optString("avatar");
            String nickname = data.optString("nickname");
            infoEntity.setChatAvatar(avatar);
            infoEntity.setChatNickName(nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 首页版本信息
     */
    public static void homeVersionDataDispose(String originResult, Activity activity, ShowGuideEntity infoEntity, InfoEntity infoEntity1) {
        // Copies the server's config into infoEntity, infoEntity1 and Constant, then compares
        // version codes and, if the server's is newer, shows the update dialog on the activity.
        // Any exception ends the method without a message, leaving the fields set so far in place.
        try {
            JSONObject jsonObject = new JSONObject(originResult);
            JSONObject data = jsonObject.optJSONObject("data");
            if (data != null) {
                String version_code = data.optString("version_code");
                // An empty version_code keeps the version stored in infoEntity1.
                if (!TextUtils.isEmpty(version_code)) {
                    infoEntity1.setVersions(version_code);
                }
                String version_desc = data.optString("version_desc");
                String is_rob_optional = data.optString("is_rob_optional");
                String wchat_appid = data.optString("wchat_appid");
                String member_rank = data.optString("member_rank");
                String wchat_appsecret = data.optString("wchat_appsecret");
                String share_type = data.optString("share_type");

                String distance = data.optString("distance");
                String is_video_order = data.optString("is_video_order");
                String call_type = data.optString("call_type");
                String recommend_driver_call_type = data.optString("recommend_driver_call_type");
                String share_status = data.optString("share_status");
                String share_host = data.optString("share_host");
                String index_search_keyword = data.optString("index_search_keyword");
                String store_active_url = data.optString("store_active_url");
                String store_active_name = data.optString("store_active_name");
                // The current Constant values act as fallbacks, so a missing or non-numeric key
                // leaves the SDK app id and account type as they were.
                Constant.SDK_APPID = data.optInt("talk_sdk_appid", Constant.SDK_APPID);
                Constant.ACCOUNT_TYPE = data.optInt("talk_account_type", Constant.ACCOUNT_TYPE);

                JSONArray mobile_group = data.optJSONArray("mobile_group");
                if (mobile_group != null) {
                    // The mobile_group array is stored as its JSON text, not as separate entries.
                    infoEntity.SetUserNumber(mobile_group.toString());
                }
                Constant.SHARE_URL_HTTP = share_host;
                infoEntity.setStoreActiveUrl(store_active_url);
                infoEntity.setMemberRank(member_rank);
                infoEntity.setStoreActiveName(store_active_name);
                infoEntity.setIsNetworkPhone(call_type);
                infoEntity.setCallPhoneType(recommend_driver_call_type);
                infoEntity.IsOpenVideoOrder(is_video_order);
                infoEntity.setshare_type(share_type);
                //wchat_appid3DES算法解码
                String WCHAT_APPID = DES3.decode(wchat_appid);
                infoEntity.setAPPSHAREID(WCHAT_APPID);
                Constant.APP_ID = WCHAT_APPID;
                String WCHAT_APPSECRET = DES3.decode(wchat_appsecret);
                Constant.APPSECRET = WCHAT_APPSECRET;
                infoEntity.setIsSelect(is_rob_optional);
                // Turns each two-character backslash-n sequence sent by the server into a real
                // line break. Example: "Fixes\\nSpeed" is shown on two lines.
                String hitText = version_desc.replace("\\n", "\n");


                app_url = data.optString("app_url");
                if (!TextUtils.isEmpty(app_url)) {
                    infoEntity1.setDownLoad_url(app_url);
                }
                // getString throws if is_force is missing; the outer catch then swallows the
                // exception, and the version check and dialog are skipped.
                is_force = data.getString("is_force");
                int CodeR = HomeDataUtil.getVersionCode(activity);
                // The server's version_code is read again as an int. Example: installed 12 and
                // server 13 shows the dialog. A missing or non-numeric value reads as 0 and shows
                // nothing.
                if (CodeR < data.optInt("version_code")) {
                    // A new dialog is made only when none exists or the old one belongs to another
                    // activity; otherwise the same dialog is reused and its content view is set
                    // again.
                    if (null == versionDialog || versionDialog.getOwnerActivity() != activity) {
                        versionDialog = new Dialog(activity, R.style.MyDialog);
                        versionDialog.setOwnerActivity(activity);
                    }
                    manager = DownloadManager.getInstance(activity);
                    versionDialog.setContentView(R.layout.dialog_home_versions);
                    // Not cancelable, so Back and outside taps do nothing; the user must press one
                    // of the dialog's buttons.
                    versionDialog.setCancelable(false);
                    versionDialog.show();
                    final TextView dialogVersionsHit = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_hit);
                    dialogVersionsHit.setText(hitText);
                    final LinearLayout dialog_home_versions_linear = (LinearLayout) versionDialog.findViewById(R.id.dialog_home_versions_linear);
                    final NumberProgressBar dialog_home_versions_number_progress_bar = (NumberProgressBar) versionDialog.findViewById(R.id.dialog_home_versions_number_progress_bar);
                    dialog_home_versions_number_progress_bar.setMax(100);
                    TextView dialogVersionsYes = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_yes);
                    TextView dialogVersionsNo = (TextView) versionDialog.findViewById(R.id.dialog_home_versions_no);
                    // Pressing the confirm button swaps the button row for the progress bar and
                    // starts downloading app_url through the shared manager.
                    dialogVersionsYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog_home_versions_linear.setVisibility(View.GONE);
                            dialog_home_versions_number_progress_bar.setVisibility(View.VISIBLE);

                            if (manager != null) {
                                UpdateConfiguration updateConfiguration = new UpdateConfiguration().setShowBgdToast(false).setOnDownloadListener(new OnDownloadListener() {
                                    @Override
                                    public void start() {
                                    }

                                    @Override
                                    public void downloading(int max, int progress) {
                                        // The cast to double keeps the division from truncating to
                                        // zero. Example: progress 512 of max 2048 gives 25, and
                                        // the dialog closes when this reaches 100.
                                        int curr = (int) ((((double) progress) / max) * 100);
                                        dialog_home_versions_number_progress_bar.setProgress(curr);
                                        if (curr == 100) {
                                            versionDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void done(File apk) {

                                    }

                                    @Override
                                    public void cancel() {
                                        // A cancelled download only closes the dialog; nothing is
                                        // retried.
                                        versionDialog.dismiss();
                                    }

                                    @Override
                                    public void error(Exception e) {
                                    }
                                }).setForcedUpgrade(false);
                                // app_url is the static field, read when the button is clicked, so
                                // a later call of this method that changes it also changes what a
                                // later click downloads.
                                manager.setConfiguration(updateConfiguration)
                                        .setApkName("sousoushenbian.apk")
                                        .setApkUrl(app_url)
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .download();
                            }
                        }
                    });

                    // When is_force is "1" the dismiss button is hidden, so the only way out of
                    // the non-cancelable dialog is to update. The listener attached to it cannot
                    // fire while the button is hidden.
                    if ("1".equals(is_force)) {
                        dialogVersionsNo.setVisibility(View.GONE);
                        dialogVersionsNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (manager != null) {
                                    manager.cancel();
                                }
                                versionDialog.dismiss();
                            }
                        });
                    } else {
                        // For an optional update, dismissing cancels any download the manager is
                        // running and closes the dialog.
                        dialogVersionsNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (manager != null) {
                                    manager.cancel();
                                }
                                versionDialog.dismiss();
                            }
                        });
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private static void setUpdateApp(Activity context, String versionDesc) {
    }
}
