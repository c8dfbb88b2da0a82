// Stand-in for the app's servers, live and chat part: the social live home (categories and the anchors
// of each, filtered by the request's category and sex), an anchor's profile, whether a video call may be
// started (by the caller's balance against the anchor's price), chat lookups by IM account, follows, and
// the companionship wallet (recharge records: none, as the stand-in's payment never pays; drill recharges
// answer an unpaid order). Answers are built from the signed-in user (Shop.User) and the request's
// parameters, in the JSON shape the calling code parses. Shop.answer asks this class for its routes.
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

    /** An anchor of the social live lists. */
    static final class Anchor {
        String fansId, talkId, name, sex, city, classId, price, account, autograph, status = "1";
        final List<String> followers = new ArrayList<>(); // mobiles of the users following
    }

    /** A video call between a user and an anchor, as the message records list it. */
    static final class CallRecord {
        String mobile, fansId, orderId;
        boolean mine, connected, unread = true;
        int seconds;
        long time; // seconds
    }

    final List<CallRecord> records = new ArrayList<>();

    final Map<String, Anchor> anchors = new LinkedHashMap<>(); // talk_id -> anchor
    /** Calls asked for (fans_id of the anchor), and chat orders sent (anchor's fans_id). */
    final List<String> callChecks = new ArrayList<>();
    final List<String> chatOrders = new ArrayList<>();
    /** Chat orders whose room could not be opened (order_id as sent). */
    final List<String> failedRooms = new ArrayList<>();
    /** Drill recharges asked for (amount as sent); none is paid. */
    final List<String> drillRecharges = new ArrayList<>();

    Live() {
        anchor("小雨", "2", "杭州", "1", "0.5", "爱唱歌的小雨");
        anchor("阿杰", "1", "上海", "1", "0", "");
        anchor("晴晴", "2", "北京", "2", "1.0", "陪你聊聊天");
        anchor("大伟", "1", "广州", "3", "2.0", "吉他弹唱");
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
        anchors.put(a.talkId, a);
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "chatuser/get_user_classify_list": return classes();
            case "chat/index": return anchorList(r);
            case "chatuser/get_user_info": return profile(r, u);
            case "chatuser/get_userinfo_by_account": return byAccount(r);
            case "chatuser/is_could_launch": return couldLaunch(r, u);
            case "chatorder/chat_order_send": return sendChatOrder(r, u);
            case "talkorder/action_fail_house": failedRooms.add(r.get("order_id")); return ok(map());
            case "chatfollow/action_follow": return follow(r, u);
            case "chatmessage/has_new_message": return newMessages(u);
            case "chatmessage/get_message_list_new": return conversations(r, u);
            case "chatmessage/get_message_detail_new": return callRecords(r, u);
            case "chatfollow/get_follow_list_new": return follows(r, u);
            case "livewallet/recharge_list": return ok(list()); // no recharge was ever paid
            case "livewallet/wallet_center": return ok(map("all_sou_drill", "0", "today_income", "0.00", "all_income", "0.00",
                    "one_button", map("name", "用嗖钻兑换现金", "link_url", "https://www.shopapp.example/drill/convert"),
                    "two_button", map("name", "去赠送", "is_open_lite", "0", "liteName", "", "lite_copywriting", "暂未开放",
                            "userName", "", "path", "", "program_type", "0")));
            case "livewallet/recharge_drill": return drill(r, u);
            // red envelope page: the sender's balance (the stand-in's payment never tops it up)
            case "chatuser/redpack_view": return ok(map("account_price", Shop.money(Backend.shop().centre.balance(u))));
            default: return null;
        }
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
                l.add(map("fans_id", a.fansId, "talk_id", a.talkId, "name", a.name, "avatar", IMG + "anchor_" + a.fansId + ".png",
                        "sex", a.sex, "city", a.city, "views", String.valueOf(a.followers.size()), "tag_data", a.autograph,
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
        Map<String, Object> d = map("avatar", IMG + "anchor_" + a.fansId + ".png", "name", a.name, "fans_id", a.fansId,
                "tencent_account", a.account, "sex", a.sex, "user_url", "", "talk_comment_url", "",
                "is_launch", "1", "is_follow", a.followers.contains(u.mobile) ? "1" : "0", "share_qrcode", "",
                "file_data", list(), "tag_data", a.autograph.isEmpty() ? list() : list(map("tag_name", a.autograph)),
                "home", a.city, "industry_name", "", "ofen_address", a.city, "autograph", a.autograph,
                "default_paid_price", a.price, "single_start_time", "09:00", "single_end_time", "22:00",
                "is_self", "0", "show_price", a.price, "price_style", "1", "user_status", a.status,
                "user_status_name", "1".equals(a.status) ? "在线" : "离线", "file_count", "0");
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
        return ok(map("status", "1", "msg", "", "default_paid_price", a.price));
    }

    private Object sendChatOrder(Backend.Request r, Shop.User u) {
        Anchor a = byFansId(r.get("obj_id"));
        if (a == null) return fail("1301", "用户不存在");
        chatOrders.add(a.fansId);
        return ok(map("order_id", "V" + (chatOrders.size() + 9000), "house_id", 7000 + chatOrders.size(),
                "house_uid", a.account, "fans_id", a.fansId, "avatar", IMG + "anchor_" + a.fansId + ".png",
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
        return ok(map());
    }

    private Object drill(Backend.Request r, Shop.User u) {
        drillRecharges.add(r.get("money"));
        return fail("1401", "支付未完成");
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
            rows.add(map("fans_id", a.fansId, "chat_time", String.valueOf(c.time), "talk_id", a.talkId, "friend_name", a.name,
                    "friend_avatar", IMG + "anchor_" + a.fansId + ".png", "speech_time", clock(c.time), "type_name", "视频通话",
                    "speech_type", "1", "constellation", "", "constellation_color", "", "counts", String.valueOf(unread(u, a.fansId)),
                    "sex", a.sex, "age", "", "speech_use_time", duration(c.seconds)));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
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
            rows.add(map("type", "1", "video_url", "", "is_self", c.mine ? "1" : "0", "video_status", c.connected ? "1" : "0",
                    "ctime", clock(c.time), "c_time", String.valueOf(c.time), "avatar", c.mine ? "" : IMG + "anchor_" + a.fansId + ".png",
                    "talk_id", a.talkId, "video_image", "", "count_time", c.connected ? duration(c.seconds) : "",
                    "order_id", c.orderId, "type_name", c.connected ? "通话时长 " : "未接通", "is_new", c.unread && !c.mine ? "1" : "0"));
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
                    "avatar", IMG + "anchor_" + a.fansId + ".png", "user_status", a.status,
                    "user_status_name", "1".equals(a.status) ? "在线" : "离线", "tag_null_msg", "暂无标签",
                    "tag_data", a.autograph.isEmpty() ? list() : list(map("tag_id", "1", "tag_name", a.autograph, "bgcolor", "#FF5A5F")),
                    "sex", a.sex, "is_follow", 1));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }
}
