// Stand-in for the app's servers, live and chat part: the social live home (categories and the anchors
// of each, filtered by the request's category and sex), an anchor's profile, whether a video call may be
// started, a phone call's line (none while the anchor is off line), the quick phrases of a chat with a store, chat lookups by IM account, follows, opening chat (the user becomes an anchor) and the user's
// own profile with the pictures and videos they upload or delete there, the video chat map (the online
// anchors placed around the position sent, going on or off line, the badge counts, its mine tab's profile and the occupation check: company and position, then the work photo), taking or refusing a call waiting for the user (the room it opens in), ending or settling a call taken and its summary, the beauty panel's
// effects, the Alipay order fields the red envelope page signs with, and emotional companionship
// (companion profiles by live_id, the user's own one edited, follows, drill packs; recharge records: none,
// as the stand-in's payment never pays, and drill recharges answer an unpaid order). Answers are built
// from the signed-in user (Shop.User) and the request's parameters, in the JSON shape the calling code
// parses. Shop.answer asks this class for its routes.
package backend;

import static backend.Shop.fail;
import static backend.Shop.list;
import static backend.Shop.map;
import static backend.Shop.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Live implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    private static final String[][] CLASSES = {{"1", "推荐"}, {"2", "聊天"}, {"3", "才艺"}};
    /** The specialities of each category: class_id, tag_id, tag_name. */
    static final String[][] TAGS = {{"1", "11", "聊天陪伴"}, {"1", "12", "情感倾诉"}, {"2", "21", "唱歌"},
            {"2", "22", "游戏"}, {"3", "31", "吉他"}, {"3", "32", "舞蹈"}};

    /** An anchor of the social live lists. */
    static final class Anchor {
        String fansId, talkId, name, sex, city, classId, price, account, autograph, status = "1";
        String mobile = ""; // the signed-up user this anchor is ("" for the seeded ones)
        String tags = "", industry = "", oftenAddress = "", userUrl = "", start = "09:00", end = "22:00";
        final List<String> followers = new ArrayList<>(); // mobiles of the users following
        String avatar = ""; // the picture uploaded as avatar ("" for the drawn one)
        final List<Map<String, Object>> files = new ArrayList<>(); // pictures (file_type 0) and videos (1) uploaded
    }

    private static String avatar(Anchor a) {
        return a.avatar.isEmpty() ? IMG + "anchor_" + a.fansId + ".png" : a.avatar;
    }

    private int fileIds;

    /** A video call between a user and an anchor, as the message records list it. */
    static final class CallRecord {
        String mobile, fansId, orderId;
        boolean mine, connected, unread = true;
        int seconds;
        long time; // seconds
        String video = ""; // a small video the user sent the anchor (chatmessage/action_video), "" for a call
    }

    final List<CallRecord> records = new ArrayList<>();
    /** The names users gave anchors (mobile + " " + fans_id -> name), as the records screen's 备注 sets them. */
    final Map<String, String> remarks = new LinkedHashMap<>();

    final Map<String, Anchor> anchors = new LinkedHashMap<>(); // talk_id -> anchor
    /** Calls asked for (fans_id of the anchor), and chat orders sent (anchor's fans_id). */
    final List<String> callChecks = new ArrayList<>();
    final List<String> chatOrders = new ArrayList<>();
    /** Chat orders whose room could not be opened (order_id as sent). */
    final List<String> failedRooms = new ArrayList<>();
    /** Drill recharges asked for ("type:parameter" as sent); none is paid. */
    final List<String> drillRecharges = new ArrayList<>();
    /** The drill packs on sale: money, drills, parameter (the pack's key the app sends back). */
    private static final String[][] DRILL_PACKS = {{"6", "60", "pack6"}, {"30", "300", "pack30"}, {"98", "1000", "pack98"}};

    /** A companion host of the emotional companionship screens (live_id). */
    static final class Companion {
        String liveId, nickname, sex, price, city, owner = "";
        final List<Map<String, Object>> pictures = new ArrayList<>(); // file_id, file_url, sort_id
        final List<String> followers = new ArrayList<>();
    }

    final Map<String, Companion> companions = new LinkedHashMap<>(); // live_id -> companion

    Live() {
        anchor("小雨", "2", "杭州", "1", "0.5", "爱唱歌的小雨");
        anchor("阿杰", "1", "上海", "1", "0", "");
        anchor("晴晴", "2", "北京", "2", "1.0", "陪你聊聊天");
        anchor("大伟", "1", "广州", "3", "2.0", "吉他弹唱");
        // the edit screen asks for 594051 (the user's own), the user centre for 3091256
        companion("594051", "", "1", "10", "杭州");
        companion("3091256", "暖暖", "2", "20", "上海");
        companion("3091257", "阿森", "1", "15", "成都");
    }

    private void companion(String liveId, String nickname, String sex, String price, String city) {
        Companion c = new Companion();
        c.liveId = liveId;
        c.nickname = nickname;
        c.sex = sex;
        c.price = price;
        c.city = city;
        companions.put(liveId, c);
    }

    private void anchor(String name, String sex, String city, String classId, String price, String autograph) {
        Anchor a = new Anchor();
        a.talkId = String.valueOf(300 + anchors.size() + 1);
        a.fansId = String.valueOf(8000 + anchors.size() + 1);
        a.name = name;
        a.sex = sex;
        a.city = city;
        a.classId = classId;
        a.price = price;
        a.account = "anchor" + a.fansId;
        a.autograph = autograph;
        a.tags = autograph;
        a.oftenAddress = city;
        anchors.put(a.talkId, a);
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "chatuser/get_user_classify_list": return classes();
            case "chat/index": return anchorList(r);
            case "chatuser/get_user_info": return "0".equals(r.get("talk_id")) ? ownProfile(u) : profile(r, u);
            case "chatuser/open_chat": return openChat(r, u);
            case "chatuser/action_online": return online(r, u);
            case "chatuser/edit_user_data": return editUserData(r, u);
            case "chatuser/edit_user_price": return editPrice(r, u);
            case "chatuser/upload_user_image": return uploadFile(r, u, "0");
            case "chatuser/upload_user_video": return uploadFile(r, u, "1");
            case "chatuser/del_user_file": return deleteFile(r, u);
            case "talkother/get_talk_list": return talkList(r, u);
            case "talknew/get_userinfo": return chatUserInfo(u);
            case "talknew/iden_info": return idenInfo(r, u);
            case "talknew/iden_photo": return idenPhoto(r, u);
            case "talkother/has_talk_message": return ok(map("order_counts",
                    String.valueOf(Backend.shop().chatOrders.getOrDefault(u.mobile, new ArrayList<>()).size()), "news_counts", String.valueOf(unread(u, null))));
            case "talkorder/action_online": return online(r, u);
            case "talkother/action_leave_talk": return ok(map("message", ""));
            case "chatorder/action_chat_order": return acceptOrder(r, u);
            case "chatorder/action_cancel_order_new": return cancelOrders(r, u);
            case "chatorder/action_end_chat_new": return endCall(r);
            case "chatorder/action_chat_paid": return payCall(r);
            case "chatorder/end_info": return endInfo(r, u);
            case "beauty/get_list": return ok(beautyList());
            case "livewallet/get_recharge_cfg": return rechargeCfg(u);
            case "livefollow/get_follow_list": return companionFollows(r, u);
            case "livefollow/action_follow": return companionFollow(r, u);
            case "liveuser/get_user_info": return companionInfo(r, u);
            case "liveuser/set_user_info": return setCompanionInfo(r, u);
            // pictures of the user's own companion profile; no OSS service is reachable here to upload to
            case "liveuser/get_oss_upload_token": return fail("1301", "图片上传暂不可用");
            case "liveuser/upload_user_image": return addPicture(r, u);
            case "liveuser/del_user_file": return deletePicture(r, u);
            case "liveuser/set_user_image_sort": return sortPictures(r, u);
            case "chatuser/get_userinfo_by_account": return byAccount(r);
            case "chatuser/is_could_launch": return couldLaunch(r, u);
            case "chatuser/call_phone": return callPhone(r);
            case "imchat/get_common_language": return commonLanguage(u);
            case "chatorder/chat_order_send": return sendChatOrder(r, u);
            case "talkorder/action_fail_house": failedRooms.add(r.get("order_id")); return ok(map());
            case "chatfollow/action_follow": return follow(r, u);
            case "chatmessage/has_new_message": return newMessages(u);
            case "chatmessage/get_message_list_new": return conversations(r, u);
            case "chatmessage/get_message_detail_new": return callRecords(r, u);
            case "talkother/action_remark_name": return remark(r, u);
            case "chatmessage/action_video": return sendVideo(r, u);
            case "chatfollow/get_follow_list_new": return follows(r, u);
            case "livewallet/recharge_list": return ok(list()); // no recharge was ever paid
            case "livewallet/wallet_center": return ok(map("all_sou_drill", "0", "today_income", "0.00", "all_income", "0.00",
                    "one_button", map("name", "用嗖钻兑换现金", "link_url", "https://www.shopapp.example/drill/convert"),
                    "two_button", map("name", "去赠送", "is_open_lite", "0", "liteName", "", "lite_copywriting", "暂未开放",
                            "userName", "", "path", "", "program_type", "0")));
            case "livewallet/recharge_drill": return drill(r, u);
            case "chatuser/get_pack_list": return packs(r, u);
            // red envelope page: the sender's balance (the stand-in's payment never tops it up)
            case "chatuser/redpack_view": return ok(map("account_price", Shop.money(Backend.shop().centre.balance(u))));
            default: return null;
        }
    }

    /** The red envelopes the user received (type "1": 25 of them) or sent (none), ten to a page, newest first. */
    private Object packs(Backend.Request r, Shop.User u) {
        int total = "1".equals(r.get("type")) ? 25 : 0, page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        for (int i = total - (page - 1) * 10; i > Math.max(0, total - page * 10); i--) {
            rows.add(map("ctime", "2026-12-" + String.format("%02d", i), "money", i + ".00", "nickname", "好友" + i));
        }
        return ok(map("name", u.nickname, "sum_amount", total * (total + 1) / 2 + ".00", "total", String.valueOf(total), "list", rows));
    }

    private Object classes() {
        List<Object> l = new ArrayList<>();
        for (String[] c : CLASSES) l.add(map("class_id", c[0], "class_name", c[1]));
        return ok(map("classify_list", l));
    }

    private Object anchorList(Backend.Request r) {
        String classId = r.get("class_id"), sex = r.get("sex");
        int page = r.getInt("page", 1);
        List<Object> l = new ArrayList<>();
        if (page == 1) {
            for (Anchor a : anchors.values()) {
                if (!classId.isEmpty() && !"1".equals(classId) && !classId.equals(a.classId)) continue;
                if (!sex.isEmpty() && !sex.equals(a.sex)) continue;
                l.add(map("fans_id", a.fansId, "talk_id", a.talkId, "name", a.name, "avatar", avatar(a),
                        "sex", a.sex, "city", a.city, "views", String.valueOf(a.followers.size()), "tag_data", a.tags,
                        "last_val", "", "user_status", a.status, "user_status_name", "1".equals(a.status) ? "在线" : "离线"));
            }
        }
        Map<String, Object> m = ok(l);
        m.put("selected_sex", sex);
        return m;
    }

    private Anchor byFansId(String fansId) {
        for (Anchor a : anchors.values()) if (a.fansId.equals(fansId)) return a;
        return null;
    }

    private Object profile(Backend.Request r, Shop.User u) {
        Anchor a = anchors.get(r.get("talk_id"));
        if (a == null) return fail("1301", "用户不存在");
        Map<String, Object> d = map("avatar", avatar(a), "name", a.name, "fans_id", a.fansId,
                "tencent_account", a.account, "sex", a.sex, "user_url", a.userUrl, "talk_comment_url", "https://www.shopapp.example/talk/comment?talk_id=" + a.talkId,
                "is_launch", "1", "is_follow", a.followers.contains(u.mobile) ? "1" : "0", "share_qrcode", "",
                "file_data", new ArrayList<>(a.files), "tag_data", tagRows(a),
                "home", a.city, "industry_name", a.industry, "ofen_address", a.oftenAddress, "autograph", a.autograph,
                "default_paid_price", a.price, "single_start_time", a.start, "single_end_time", a.end,
                "is_self", a.mobile.equals(u.mobile) && !u.mobile.isEmpty() ? "1" : "0", "show_price", a.price, "price_style", "1", "user_status", a.status,
                "user_status_name", "1".equals(a.status) ? "在线" : "离线", "file_count", String.valueOf(a.files.size()),
                // the chat room's three figures: followers, price, pictures and videos
                "first_name", "粉丝", "first_value", String.valueOf(a.followers.size()), "first_value_unit", "人",
                "second_name", "身价", "second_value", a.price, "second_value_unit", "元/分钟",
                "third_name", "作品", "third_value", String.valueOf(a.files.size()), "third_value_unit", "个");
        return ok(d);
    }

    private Object byAccount(Backend.Request r) {
        for (Anchor a : anchors.values()) {
            if (a.account.equals(r.get("account"))) return ok(map("fans_id", a.fansId, "sex", a.sex, "talk_id", a.talkId));
        }
        return fail("1301", "用户不存在");
    }

    private Object couldLaunch(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("fans_id"));
        if (a == null) return ok(map("status", "1002", "msg", "对方不存在"));
        callChecks.add(a.fansId);
        if (!"1".equals(a.status)) return ok(map("status", "1003", "msg", "对方不在线"));
        double money = Backend.shop().centre.balance(u);
        if (money < Double.parseDouble(a.price)) { // not enough for one minute of a priced anchor
            return ok(map("status", "1004", "msg", "余额不足", "user_money", Shop.money(money), "cfg_minute", "1"));
        }
        return ok(map("status", "1", "msg", "", "default_paid_price", a.price));
    }

    /** Phone calls asked for (the anchor's fans_id); the call centre rings the user from its line. */
    final List<String> phoneCalls = new ArrayList<>();

    /** A phone call to an anchor (talk_fans_id): the line that will ring the user, or why there is none. */
    private Object callPhone(Backend.Request r) {
        Anchor a = byFansId(r.get("talk_fans_id"));
        if (a == null) return fail("1301", "用户不存在");
        if (!"1".equals(a.status)) return ok(map("mobile", "", "message", "对方不在线，请稍后再拨"));
        phoneCalls.add(a.fansId);
        return ok(map("mobile", "4008008" + a.fansId, "message", "请留意来电，接听后即可与对方通话"));
    }

    /** The quick phrases of a chat with a store: the usual questions, first one about the user's latest order. */
    private Object commonLanguage(Shop.User u) {
        List<Object> l = new ArrayList<>();
        Shop.Order latest = null;
        for (Shop.Order o : Backend.shop().orders) if (o.userKey.equals(u.mobile)) latest = o;
        if (latest != null) l.add("请问订单" + latest.sn + ("5".equals(latest.status) ? "取消后怎么退款？" : "什么时候能送到？"));
        l.add("你好，请问这个商品还有货吗？");
        l.add("可以便宜一点吗？");
        l.add("多久能发货？");
        return ok(l);
    }

    private Object sendChatOrder(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("obj_id"));
        if (a == null) return fail("1301", "用户不存在");
        chatOrders.add(a.fansId);
        return ok(map("order_id", "V" + (chatOrders.size() + 9000), "house_id", 7000 + chatOrders.size(),
                "house_uid", a.account, "fans_id", a.fansId, "avatar", avatar(a),
                "nickname", a.name, "self_avatar", "", "self_nickname", u.nickname, "is_follow",
                a.followers.contains(u.mobile) ? "1" : "0", "chat_default_cancle_time", 60, "rand_message", list()));
    }

    private Object follow(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("fans_id"));
        if (a == null) return fail("1301", "用户不存在");
        if ("1".equals(r.get("is_follow"))) {
            if (!a.followers.contains(u.mobile)) a.followers.add(u.mobile);
        } else {
            a.followers.remove(u.mobile);
        }
        return ok(map("is_follow", a.followers.contains(u.mobile) ? "1" : "0", "message", a.followers.contains(u.mobile) ? "关注成功" : "已取消关注"));
    }

    /** A drill pack bought by WeChat (type 1) or Alipay (type 2): the pay order, which the stand-in never pays. */
    private Object drill(Backend.Request r, Shop.User u) {
        String[] pack = null;
        for (String[] p : DRILL_PACKS) if (p[2].equals(r.get("parameter"))) pack = p;
        if (pack == null) return fail("1301", "充值金额不正确");
        drillRecharges.add(r.get("type") + ":" + r.get("parameter"));
        String tradeNo = "SD" + u.fansId + "_" + drillRecharges.size();
        if ("1".equals(r.get("type"))) {
            return ok(map("appid", "wx-standin", "partnerid", "standin", "prepayid", tradeNo, "noncestr",
                    Integer.toHexString(tradeNo.hashCode()), "timestamp", System.currentTimeMillis() / 1000,
                    "package", "Sign=WXPay", "sign", "unsigned"));
        }
        if ("2".equals(r.get("type"))) {
            return ok(map("before_encry", "out_trade_no=\"" + tradeNo + "\"&subject=\"嗖钻充值\"&total_fee=\"" + pack[0] + "\""));
        }
        return fail("1301", "支付方式不正确");
    }

    private Object rechargeCfg(Shop.User u) {
        List<Object> packs = new ArrayList<>();
        for (String[] p : DRILL_PACKS) packs.add(map("money", p[0], "sou_drill", p[1], "parameter", p[2]));
        // no recharge is ever paid: the user holds no drills
        return ok(map("all_sou_drill", "0", "message", "1元=10嗖钻，充值后可用于陪伴聊天", "recharge_list", packs));
    }

    // ------------------------------------------------------------------ opening chat, joining a room

    /** The anchor the signed-in user opened chat as, or null. */
    private Anchor own(Shop.User u) {
        for (Anchor a : anchors.values()) if (!u.mobile.isEmpty() && a.mobile.equals(u.mobile)) return a;
        return null;
    }

    /** Whether the signed-in user opened chat (is_open) and is online to take calls (is_online). */
    Object isOpenChat(Shop.User u) {
        Anchor a = own(u);
        return ok(map("is_open", a == null ? "0" : "1", "is_online", a != null && "1".equals(a.status) ? "1" : "0"));
    }

    /** Registering: the user becomes an anchor of the lists, with the name, sex, speciality and price sent. */
    private Object openChat(Backend.Request r, Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        if (r.get("name").trim().isEmpty()) return fail("1301", "请填写昵称");
        Anchor a = own(u);
        if (a == null) {
            anchor(r.get("name").trim(), r.get("sex"), "", r.get("class_id"), r.get("price"), "");
            a = (Anchor) anchors.values().toArray()[anchors.size() - 1];
            a.mobile = u.mobile;
            a.account = u.mobile + "ss";
        }
        a.name = r.get("name").trim();
        a.sex = r.get("sex");
        a.price = r.get("price").isEmpty() ? "0" : r.get("price");
        a.classId = r.get("class_id");
        StringBuilder tags = new StringBuilder();
        for (String id : r.get("tag_id").split(",")) {
            for (String[] t : TAGS) if (t[1].equals(id.trim())) tags.append(tags.length() > 0 ? "、" : "").append(t[2]);
        }
        a.tags = tags.toString();
        return ok(map("avatar", avatar(a), "nickname", a.name, "talk_id", a.talkId));
    }

    /** The specialities the user chose (chatuser/edit_user_tag, answered by Centre) for the anchor they opened chat as. */
    void ownSpecialities(Shop.User u, String classId, List<String> names) {
        Anchor a = own(u);
        if (a == null) return;
        if (!classId.isEmpty()) a.classId = classId;
        a.tags = String.join("、", names);
    }

    /** An anchor's specialities, one tag_data row each. */
    private static List<Object> tagRows(Anchor a) {
        List<Object> l = new ArrayList<>();
        if (!a.tags.isEmpty()) for (String t : a.tags.split("、")) l.add(map("tag_id", tagId(t), "tag_name", t, "bgcolor", "FF5A5F"));
        return l;
    }

    /** A speciality's tag_id ("" for words that are no speciality of TAGS, as the seeded anchors' own). */
    private static String tagId(String name) {
        for (String[] t : TAGS) if (t[2].equals(name)) return t[1];
        return "";
    }

    /** Going on or off line; a user who never opened chat is sent to register (1002). */
    private Object online(Backend.Request r, Shop.User u) {
        Anchor a = own(u);
        if (a == null) return fail("1002", "");
        a.status = "1".equals(r.get("is_online")) ? "1" : "0";
        return ok(map("is_online", a.status, "show_share_btn", "0",
                "message", "1".equals(a.status) ? "已上线，可以接听视频聊天" : "已下线"));
    }

    /** The category whose video chats ask for the user's real name first (is_accredit 1): 才艺. */
    private static final String ACCREDITED = "3";

    /**
     * The video chat map: its chat types (the social live's categories), the online anchors of the type sent
     * (0 or 推荐: all) placed around the position sent, nearest first, and the user's own avatar and online state.
     */
    private Object talkList(Backend.Request r, Shop.User u) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.get("latitude"));
            lng = Double.parseDouble(r.get("longitude"));
        } catch (NumberFormatException e) {
            return fail("1301", "定位失败");
        }
        String type = r.get("type_id");
        List<Object> types = new ArrayList<>();
        for (String[] c : CLASSES) types.add(map("type_id", c[0], "type_name", c[1], "is_accredit", ACCREDITED.equals(c[0]) ? "1" : "0"));
        Anchor me = own(u);
        List<Object> l = new ArrayList<>();
        for (Anchor a : anchors.values()) {
            if (a == me || !"1".equals(a.status) || !(type.isEmpty() || "0".equals(type) || "1".equals(type) || type.equals(a.classId))) continue;
            double d = 0.002 * (l.size() + 1); // about 220 m a step
            List<Object> interests = new ArrayList<>();
            for (String[] t : TAGS) if (a.tags.contains(t[2])) interests.add(map("topic_name", t[2], "text_color", "FF5A5F"));
            l.add(map("talk_id", a.talkId, "name", a.name, "avatar", avatar(a), "cover", avatar(a), "sex", a.sex, "age", "",
                    "birthday", "", "geohash", "", "latitude", String.valueOf(lat + d), "longitude", String.valueOf(lng + d),
                    "distance", String.format(java.util.Locale.ROOT, "%.1fkm", d * 111 * Math.sqrt(2)),
                    "is_follow", a.followers.contains(u.mobile) ? "1" : "0", "sort", String.valueOf(l.size() + 1),
                    "vargo", a.autograph, "vargo_color", "FF5A5F", "same_interests", interests));
        }
        return ok(map("avatar", me != null ? avatar(me) : "", "default_title", "全部", "is_realname", "0",
                "wait_talk_order_pre_time", "60", "wait_talk_order_text", list("正在为您寻找附近的人", "请稍候"),
                "refresh_pre_time", "30", "interval_time_out", "30", "is_online", me != null ? me.status : "0",
                "sums", l.size(), "max_talk_list_num", "50", "list", l, "type_list", types));
    }

    /** The video chat map's mine tab: the user's anchor (or account), files and tags, and the occupation check. */
    private Object chatUserInfo(Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        Anchor a = own(u);
        List<Object> tags = new ArrayList<>();
        if (a != null && !a.tags.isEmpty()) for (String t : a.tags.split("、")) tags.add(map("name", t));
        return ok(map("avatar", a != null ? avatar(a) : "", "name", a != null ? a.name : u.nickname == null ? "" : u.nickname,
                "sex", a != null ? a.sex : "", "user_url", a != null ? a.userUrl : "", "talk_comment_url", "",
                "iden", iden(u),
                "file_data", a != null ? new ArrayList<>(a.files) : list(), "tag_data", tags));
    }

    /** Occupation checks by mobile: iden_id, company, position, status (0 photo missing, 1 under review), photo. */
    final Map<String, String[]> idens = new LinkedHashMap<>();

    private Map<String, Object> iden(Shop.User u) {
        String[] i = idens.get(u.mobile);
        if (i == null) return map("company_name", "", "position", "", "status", "0", "iden_image", "", "iden_id", "0");
        return map("iden_id", i[0], "company_name", i[1], "position", i[2], "status", i[3], "iden_image", i[4]);
    }

    /** Step one of the occupation check: the company and position sent. */
    private Object idenInfo(Backend.Request r, Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        if (r.get("company_name").trim().isEmpty() || r.get("position").trim().isEmpty()) return fail("1301", "请填写公司和职位");
        String id = String.valueOf(600 + idens.size() + 1);
        idens.put(u.mobile, new String[]{id, r.get("company_name").trim(), r.get("position").trim(), "0", ""});
        return ok(map("iden_id", id, "message", "提交成功"));
    }

    /** Step two: the work photo (a file part) for the check iden_id; the check then waits for review. */
    private Object idenPhoto(Backend.Request r, Shop.User u) {
        String[] i = idens.get(u.mobile);
        if (i == null || !i[0].equals(r.get("iden_id"))) return fail("1301", "请先填写公司和职位");
        i[3] = "1";
        i[4] = IMG + "iden_" + i[0] + ".png";
        return ok(map("message", "提交成功，请等待审核"));
    }

    /** The signed-in user's own profile (talk_id 0): the anchor they opened chat as, or their account before. */
    private Object ownProfile(Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        Anchor a = own(u);
        String name = a != null ? a.name : u.nickname == null ? "" : u.nickname;
        return ok(map("avatar", a != null ? avatar(a) : "", "name", name, "fans_id", u.fansId,
                "talk_id", a != null ? a.talkId : "0", "tencent_account", u.mobile + "ss", "sex", a != null ? a.sex : "",
                "user_url", a != null ? a.userUrl : "", "talk_comment_url", "", "home", a != null ? a.city : "", "industry_name", a != null ? a.industry : "",
                "ofen_address", a != null ? a.oftenAddress : "", "classify_checked", a != null ? a.classId : "", "share_qrcode", "",
                "first_value", a != null ? a.price : "0", "first_value_unit", "元/分钟", "first_name", "身价",
                "second_value", String.valueOf(a != null ? a.followers.size() : 0), "second_value_unit", "人", "second_name", "关注",
                "third_value", "0", "third_value_unit", "次", "third_name", "通话", "share_style", "1", "share_word", "",
                "user_status", a != null ? a.status : "0", "user_status_name", a != null && "1".equals(a.status) ? "在线" : "离线",
                "file_count", String.valueOf(a != null ? a.files.size() : 0), "is_self", "1", "show_price", a != null ? a.price : "0", "price_style", "1",
                "autograph", a != null ? a.autograph : "", "default_paid_price", a != null ? a.price : "0",
                "single_start_time", a != null ? a.start : "09:00", "single_end_time", a != null ? a.end : "22:00", "file_data", a != null ? new ArrayList<>(a.files) : list(),
                "tag_data", a == null ? list() : tagRows(a)));
    }

    /** The mine tab's edits of the user's own anchor: type_id 1 industry, 2 home, 3 often-at address, 4 signature. */
    private Object editUserData(Backend.Request r, Shop.User u) {
        Anchor a = own(u);
        if (a == null) return fail("1002", "");
        switch (r.get("type_id")) {
            case "1": a.industry = r.get("industry_name").trim(); break;
            case "2": a.city = r.get("home").trim(); break;
            case "3": a.oftenAddress = r.get("ofen_address").trim(); break;
            case "4": a.autograph = r.get("autograph").trim(); break;
            case "5": // the chat name (SouchatEditTextActivity)
                if (r.get("name").trim().isEmpty()) return fail("1301", "请填写昵称");
                a.name = r.get("name").trim(); break;
            case "6": a.userUrl = r.get("user_url").trim(); break; // the link of the profile's 个人简介
            default: return fail("1301", "参数错误");
        }
        return ok(map("message", "编辑成功"));
    }

    /**
     * A picture (file_type 0; is_avatar 1: it becomes the avatar) or a video with its cover uploaded to the user's
     * own anchor: the files travel as file parts, so the stand-in keeps an address of its own for each.
     */
    private Object uploadFile(Backend.Request r, Shop.User u, String type) {
        Anchor a = own(u);
        if (a == null) return fail("1002", "");
        String id = String.valueOf(++fileIds), url = IMG + "file_" + a.fansId + "_" + id + ".png";
        if ("1".equals(r.get("is_avatar"))) {
            a.avatar = url;
            return ok(map("big_img_url", url));
        }
        Map<String, Object> f = map("file_id", id, "file_type", type, "ctime", String.valueOf(System.currentTimeMillis() / 1000),
                "file_url", "0".equals(type) ? url : "https://www.shopapp.example/video/file_" + a.fansId + "_" + id + ".mp4",
                "file_image", url, "big_img_url", url);
        a.files.add(f);
        return ok(map("big_img_url", url));
    }

    /** Deletes one of the user's own files (file_id of the file_type sent). */
    private Object deleteFile(Backend.Request r, Shop.User u) {
        Anchor a = own(u);
        if (a == null) return fail("1002", "");
        for (java.util.Iterator<Map<String, Object>> it = a.files.iterator(); it.hasNext(); ) {
            Map<String, Object> f = it.next();
            if (f.get("file_id").equals(r.get("file_id")) && f.get("file_type").equals(r.get("file_type"))) {
                it.remove();
                return ok(map("message", "0".equals(r.get("file_type")) ? "照片已删除" : "视频已删除"));
            }
        }
        return fail("1301", "文件不存在");
    }

    /** The user's own price per minute and the hours calls are taken. */
    private Object editPrice(Backend.Request r, Shop.User u) {
        Anchor a = own(u);
        if (a == null) return fail("1002", "");
        if (!r.get("price").matches("[0-9]+(\\.[0-9]+)?")) return fail("1301", "价格不正确"); // IWorthActivity takes one decimal place
        a.price = r.get("price");
        if (!r.get("single_start_time").isEmpty()) a.start = r.get("single_start_time");
        if (!r.get("single_end_time").isEmpty()) a.end = r.get("single_end_time");
        return ok(map("message", "设置成功"));
    }

    /** The user takes a video chat order waiting for them (order_id): the room it opens in. */
    private Object acceptOrder(Backend.Request r, Shop.User u) {
        List<Map<String, Object>> waiting = Backend.shop().chatOrders.get(u.mobile);
        Map<String, Object> order = null;
        if (waiting != null) for (Map<String, Object> o : waiting) if (String.valueOf(o.get("order_id")).equals(r.get("order_id"))) order = o;
        if (order == null) return fail("1301", "订单已失效");
        waiting.remove(order);
        joined.add(r.get("order_id"));
        takenAt.put(r.get("order_id"), System.currentTimeMillis() / 1000);
        String lat = r.get("latitude").matches("-?[0-9.]+") ? r.get("latitude") : "0";
        String lng = r.get("longitude").matches("-?[0-9.]+") ? r.get("longitude") : "0";
        Anchor a = own(u), caller = byFansId(String.valueOf(order.get("fans_id"))); // the caller when an anchor (their price, and whether the user follows them), else the user's own anchor's price
        String price = caller != null ? caller.price : a != null ? a.price : "0";
        double balance = Backend.shop().centre.balance(u);
        return ok(map("order_id", order.get("order_id"), "dlatitude", lat, "dlongitude", lng, "house_id", String.valueOf(7000 + joined.size()),
                "is_follow", caller != null && caller.followers.contains(u.mobile) ? "1" : "0", "nickname", a != null ? a.name : u.nickname, "avatar", a != null ? avatar(a) : "",
                "talk_address", a != null ? a.city : "", "call_start_time", "10", "call_end_time", "60", // the call's recording: from its 10th second to its 60th
                "others", map("fans_id", order.get("fans_id"), "nickname", order.get("nickname"), "avatar", order.get("avatar"),
                        "house_uid", order.get("tencent_account")),
                "talk_complaint", list("色情低俗", "辱骂骚扰", "其他"), "talk_system_tip", "请文明聊天，勿发布违规内容",
                // next_has_money: the seconds before the balance runs out that the top-up prompt shows (a minute), 0 when it pays no minute
                "account_price", Shop.money(balance), "next_has_money", Double.parseDouble(price) > 0 && balance >= Double.parseDouble(price) ? "60" : "0", "price", price));
    }

    /** Refusing orders waiting for the user (order_id, several joined by commas). */
    private Object cancelOrders(Backend.Request r, Shop.User u) {
        List<Map<String, Object>> waiting = Backend.shop().chatOrders.get(u.mobile);
        List<String> ids = java.util.Arrays.asList(r.get("order_id").split(","));
        boolean any = false;
        if (waiting != null) {
            for (java.util.Iterator<Map<String, Object>> it = waiting.iterator(); it.hasNext(); ) {
                if (ids.contains(String.valueOf(it.next().get("order_id")))) {
                    it.remove();
                    any = true;
                }
            }
        }
        for (String id : ids) any |= end(id); // a call taken: hung up
        if (!any) return fail("1301", "订单已失效");
        cancelled.addAll(ids);
        return ok(map());
    }

    /** Calls the user took and that ended: order_id -> {seconds, money}; a priced one as action_chat_paid settled it. */
    final Map<String, String[]> endedCalls = new LinkedHashMap<>();
    private final Map<String, Long> takenAt = new LinkedHashMap<>();

    /** Ends a call the user took (false: no such call, or it ended before): its length since it was taken, nothing to pay. */
    private boolean end(String orderId) {
        if (!joined.contains(orderId) || endedCalls.containsKey(orderId)) return false;
        endedCalls.put(orderId, new String[]{String.valueOf(System.currentTimeMillis() / 1000 - takenAt.get(orderId)), "0.00"});
        return true;
    }

    /** The call screen leaves a call the user took (order_id). */
    private Object endCall(Backend.Request r) {
        if (!joined.contains(r.get("order_id"))) return fail("1301", "订单不存在");
        end(r.get("order_id"));
        return ok(map("message", "通话已结束"));
    }

    /** A priced call taken (order_id) is settled for the seconds and money the call screen counted. */
    private Object payCall(Backend.Request r) {
        if (!joined.contains(r.get("order_id"))) return fail("1301", "订单不存在");
        if (!r.get("count_time").matches("[0-9]+") || !r.get("count_money").matches("[0-9]+(\\.[0-9]+)?")) return fail("1301", "结算数据不正确");
        endedCalls.put(r.get("order_id"), new String[]{r.get("count_time"), r.get("count_money")});
        return ok(map("message", "结算成功"));
    }

    /** The summary of a call the user took: is_end 0 while it goes on. */
    private Object endInfo(Backend.Request r, Shop.User u) {
        if (!joined.contains(r.get("order_id"))) return fail("1301", "订单不存在");
        String[] e = endedCalls.get(r.get("order_id"));
        if (e == null) return ok(map("is_end", "0"));
        return ok(map("is_end", "1", "count_time", e[0], "count_money", e[1], "account_price", Shop.money(Backend.shop().centre.balance(u)),
                "comment_url", "https://www.shopapp.example/talk/comment?order_id=" + r.get("order_id"),
                "help_url", "https://www.shopapp.example/talk/help", "tip_content", "通话已结束，感谢使用嗖聊"));
    }

    /** Orders the user took (joined a room) and refused. */
    final List<String> joined = new ArrayList<>();
    final List<String> cancelled = new ArrayList<>();

    /** The beauty panel's effects: hot, new, lovely and funny ones (the grids read data[0] to data[3]). */
    private static List<Object> beautyList() {
        String[][] groups = {{"热门", "bling", "fairy"}, {"新品", "cat", "crown"}, {"可爱", "rabbit", "bear"}, {"搞笑", "bigmouth", "mask"}};
        List<Object> all = new ArrayList<>();
        for (String[] g : groups) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i < g.length; i++) {
                items.add(map("name", g[i], "image", IMG + "effect_" + g[i] + ".png",
                        "down_load_url", "https://www.shopapp.example/effects/" + g[i] + ".mp3"));
            }
            all.add(items);
        }
        return all;
    }

    // ------------------------------------------------------------------ red envelope by Alipay

    private static java.security.KeyPair merchantKey;

    /**
     * The Alipay order fields the red envelope page signs its order with (ARedEnvelopeActivity.getZhiFuBaoData):
     * the stand-in's own merchant key, made once per run; the payment stand-in never pays.
     */
    static synchronized Map<String, Object> alipayOrder(String tradeNo) {
        try {
            if (merchantKey == null) {
                java.security.KeyPairGenerator g = java.security.KeyPairGenerator.getInstance("RSA");
                g.initialize(1024);
                merchantKey = g.generateKeyPair();
            }
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return map("notify_url", "https://www.shopapp.example/notify/alipay", "order_sn", tradeNo, "pid", "2088000000000000",
                "seller_id", "pay@shopapp.example",
                "private_key", java.util.Base64.getEncoder().encodeToString(merchantKey.getPrivate().getEncoded()));
    }

    // ------------------------------------------------------------------ emotional companionship

    /** The companion profile the signed-in user edits (the first not yet taken by another user). */
    private Companion ownCompanion(Shop.User u) {
        for (Companion c : companions.values()) if (c.owner.equals(u.mobile)) return c;
        for (Companion c : companions.values()) {
            if (c.owner.isEmpty() && c.nickname.isEmpty()) {
                c.owner = u.mobile;
                c.nickname = u.nickname == null ? "" : u.nickname;
                return c;
            }
        }
        return null;
    }

    private Object companionInfo(Backend.Request r, Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        Companion c = companions.get(r.get("live_id"));
        if (c == null) return fail("1301", "用户不存在");
        if (c.owner.isEmpty() && c.nickname.isEmpty()) ownCompanion(u); // the user's own, first opened
        List<Object> videos = new ArrayList<>();
        videos.add(map("file_url", "https://www.shopapp.example/video/live_" + c.liveId + ".mp4", "file_img", IMG + "live_" + c.liveId + ".png"));
        return ok(map("live_id", c.liveId, "nickname", c.nickname, "sex", c.sex, "price", c.price, "current_city", c.city,
                "is_follow", c.followers.contains(u.mobile) ? "1" : "0", "pictures", new ArrayList<>(c.pictures), "videos", videos));
    }

    /** The edit screen's rows: parm_type 1 nickname, 2 price, 3 sex. */
    private Object setCompanionInfo(Backend.Request r, Shop.User u) {
        if (u.mobile.isEmpty()) return fail("10000", "请先登录");
        Companion c = ownCompanion(u);
        if (c == null) return fail("1301", "用户不存在");
        switch (r.get("parm_type")) {
            case "1":
                if (r.get("nickname").trim().isEmpty()) return fail("1301", "昵称不能为空");
                c.nickname = r.get("nickname").trim();
                break;
            case "2":
                if (!r.get("price").matches("[1-9][0-9]*")) return fail("1301", "身价最低设置1嗖钻，不能设为小数"); // as the edit screen tells
                c.price = r.get("price");
                break;
            case "3":
                if (!r.get("sex").matches("[12]")) return fail("1301", "性别不正确");
                c.sex = r.get("sex");
                break;
            default:
                return fail("1301", "参数错误");
        }
        return ok(map("message", "修改成功"));
    }

    /** A picture uploaded to the file_url sent, at the tile sort_id. */
    private Object addPicture(Backend.Request r, Shop.User u) {
        Companion c = ownCompanion(u);
        if (c == null || r.get("file_url").isEmpty()) return fail("1301", "上传失败");
        Map<String, Object> p = map("file_id", String.valueOf(100 + c.pictures.size() + 1), "file_url", r.get("file_url"), "sort_id", r.get("sort_id"));
        c.pictures.add(p);
        return ok(p);
    }

    private Object deletePicture(Backend.Request r, Shop.User u) {
        Companion c = ownCompanion(u);
        if (c == null) return fail("1301", "用户不存在");
        for (java.util.Iterator<Map<String, Object>> it = c.pictures.iterator(); it.hasNext(); ) {
            if (r.get("file_id").equals(it.next().get("file_id"))) {
                it.remove();
                return ok(map("message", "删除成功"));
            }
        }
        return fail("1301", "图片不存在");
    }

    /** Saving: the pictures in the order of img_list ([{"file_id":"1"},...]). */
    private Object sortPictures(Backend.Request r, Shop.User u) {
        Companion c = ownCompanion(u);
        if (c == null) return fail("1301", "用户不存在");
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"file_id\"\\s*:\\s*\"?([0-9]+)").matcher(r.get("img_list"));
        List<Map<String, Object>> sorted = new ArrayList<>();
        while (m.find()) {
            for (Map<String, Object> p : c.pictures) if (m.group(1).equals(p.get("file_id")) && !sorted.contains(p)) sorted.add(p);
        }
        if (sorted.size() != c.pictures.size()) return fail("1301", "图片不存在");
        for (int i = 0; i < sorted.size(); i++) sorted.get(i).put("sort_id", String.valueOf(i + 1));
        c.pictures.clear();
        c.pictures.addAll(sorted);
        return ok(map("message", "保存成功"));
    }

    /** The companions the user follows, ten a page. */
    private Object companionFollows(Backend.Request r, Shop.User u) {
        List<Object> rows = new ArrayList<>();
        for (Companion c : companions.values()) {
            if (!c.followers.contains(u.mobile)) continue;
            rows.add(map("live_id", c.liveId, "avatar", IMG + "live_" + c.liveId + ".png", "nickname", c.nickname, "sex", c.sex,
                    "city_and_time", c.city, "diamond_price", c.price, "is_follow", "1"));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** Follows a companion (live_id), or unfollows one the user follows (is_follow 1). */
    private Object companionFollow(Backend.Request r, Shop.User u) {
        Companion c = companions.get(r.get("live_id"));
        if (c == null) return fail("1301", "用户不存在");
        if ("1".equals(r.get("is_follow"))) {
            c.followers.remove(u.mobile);
            return ok(map("message", "已取消关注"));
        }
        if (!c.followers.contains(u.mobile)) c.followers.add(u.mobile);
        return ok(map("message", "关注成功"));
    }

    // ------------------------------------------------------------------ message records

    /** A call the user made (mine) or was called with; a test adds them, as calls need the IM service. */
    void addCallRecord(String mobile, String fansId, boolean mine, int seconds) {
        CallRecord c = new CallRecord();
        c.mobile = mobile;
        c.fansId = fansId;
        c.mine = mine;
        c.connected = seconds > 0;
        c.seconds = seconds;
        c.time = System.currentTimeMillis() / 1000 - 60L * (100 - records.size()); // later records are newer
        c.orderId = "V" + (9500 + records.size());
        records.add(c);
    }

    private static String duration(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String clock(long seconds) {
        return new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date(seconds * 1000));
    }

    private int unread(Shop.User u, String fansId) {
        int n = 0;
        for (CallRecord c : records) {
            if (c.mobile.equals(u.mobile) && c.unread && !c.mine && (fansId == null || c.fansId.equals(fansId))) n++;
        }
        return n;
    }

    private Object newMessages(Shop.User u) {
        int n = unread(u, null);
        return ok(map("has_message", n > 0 ? "1" : "0", "count", String.valueOf(n), "news_counts", String.valueOf(n)));
    }

    /** One row per anchor the user has calls with, the latest call first; receive_id: that anchor's are read. */
    private Object conversations(Backend.Request r, Shop.User u) {
        for (CallRecord c : records) if (c.mobile.equals(u.mobile) && c.fansId.equals(r.get("receive_id"))) c.unread = false;
        Map<String, CallRecord> latest = new LinkedHashMap<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            CallRecord c = records.get(i);
            if (c.mobile.equals(u.mobile) && !latest.containsKey(c.fansId)) latest.put(c.fansId, c);
        }
        List<Object> rows = new ArrayList<>();
        for (CallRecord c : latest.values()) {
            Anchor a = byFansId(c.fansId);
            if (a == null) continue;
            String name = remarks.containsKey(u.mobile + " " + a.fansId) ? remarks.get(u.mobile + " " + a.fansId) : a.name;
            rows.add(map("fans_id", a.fansId, "chat_time", String.valueOf(c.time), "talk_id", a.talkId, "friend_name", name,
                    "friend_avatar", avatar(a), "speech_time", clock(c.time), "type_name", "视频通话",
                    "speech_type", "1", "constellation", "", "constellation_color", "B0B0B0", "counts", String.valueOf(unread(u, a.fansId)),
                    "sex", a.sex, "age", "", "speech_use_time", duration(c.seconds)));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** A small video the user recorded and sent the anchor (receive_id; the video and its first frame are the uploaded files). */
    private Object sendVideo(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("receive_id"));
        if (a == null) return fail("1301", "用户不存在");
        CallRecord c = new CallRecord();
        c.mobile = u.mobile;
        c.fansId = a.fansId;
        c.mine = true;
        c.connected = true;
        c.unread = false;
        c.time = System.currentTimeMillis() / 1000;
        c.orderId = "M" + (9500 + records.size());
        c.video = "https://www.shopapp.example/video/msg_" + c.orderId + ".mp4";
        records.add(c);
        return ok(map("message", "发送成功"));
    }

    /** The user's name for an anchor (receive_id): kept and answered; a blank one is refused. */
    private Object remark(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("receive_id"));
        if (a == null) return fail("1301", "用户不存在");
        String name = r.get("name").trim();
        if (name.isEmpty()) return fail("1302", "备注不能为空");
        remarks.put(u.mobile + " " + a.fansId, name);
        return ok(map("remark_name", name));
    }

    /** The calls with one anchor (receive_id), oldest first; page 1 holds the newest ten, later pages older ones. */
    private Object callRecords(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("receive_id"));
        if (a == null) return fail("1301", "用户不存在");
        List<CallRecord> mine = new ArrayList<>();
        for (CallRecord c : records) if (c.mobile.equals(u.mobile) && c.fansId.equals(a.fansId)) mine.add(c);
        int page = Math.max(1, r.getInt("page", 1));
        int to = Math.max(0, mine.size() - (page - 1) * 10);
        List<Object> rows = new ArrayList<>();
        for (CallRecord c : mine.subList(Math.max(0, to - 10), to)) {
            boolean video = !c.video.isEmpty();
            rows.add(map("type", "1", "video_url", c.video, "is_self", c.mine ? "1" : "0", "video_status", c.connected ? "1" : "0",
                    "ctime", clock(c.time), "c_time", String.valueOf(c.time), "avatar", c.mine ? "" : avatar(a),
                    "talk_id", a.talkId, "video_image", video ? IMG + "video_" + c.orderId + ".png" : "",
                    "count_time", c.connected && !video ? duration(c.seconds) : "",
                    "order_id", c.orderId, "type_name", video ? "视频时长" : c.connected ? "通话时长 " : "未接通", "is_new", c.unread && !c.mine ? "1" : "0"));
            c.unread = false;
        }
        return ok(rows);
    }

    /** The anchors the user follows, ten a page. */
    private Object follows(Backend.Request r, Shop.User u) {
        List<Object> rows = new ArrayList<>();
        for (Anchor a : anchors.values()) {
            if (!a.followers.contains(u.mobile)) continue;
            rows.add(map("follow_id", a.fansId, "talk_id", a.talkId, "nickname", a.name, "autograph", a.autograph,
                    "avatar", avatar(a), "user_status", a.status,
                    "user_status_name", "1".equals(a.status) ? "在线" : "离线", "tag_null_msg", "暂无标签",
                    "tag_data", tagRows(a),
                    "sex", a.sex, "is_follow", 1));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }
}
