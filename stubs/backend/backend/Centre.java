// Stand-in for the app's servers, user-centre part: personal centre, wallet and balance (recharge answers
// with an unpaid order for the payment stand-in), real-name status and check, messages, the
// distribution system's application pictures, details and cancelling, and the save-money module's home and
// coupon search. Answers are built from the signed-in user (Shop.User)
// and the request's parameters, in the JSON shape the calling code parses. Shop.answer asks this class
// for every route it does not know itself.
package backend;

import static backend.Shop.fail;
import static backend.Shop.list;
import static backend.Shop.map;
import static backend.Shop.money;
import static backend.Shop.ok;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Centre implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";

    /** Per signed-in user (by mobile): real-name status ("0" none, "1" in review, "2" passed). */
    private final Map<String, String> realName = new LinkedHashMap<>();
    /** Per user (by mobile): the name and ID number sent for the real-name review; face images sent (count). */
    private final Map<String, String[]> realNameSent = new LinkedHashMap<>();
    private final Map<String, Integer> facesSent = new LinkedHashMap<>();
    /** Per user (by mobile): sex ("1" man, "2" woman) and how many avatars they uploaded. */
    private final Map<String, String> sexes = new LinkedHashMap<>();
    private final Map<String, Integer> avatars = new LinkedHashMap<>();
    /** Tags the users made: {tag_id, name, class_id ("" for the personal tags), owner mobile}; chosen talent tags per mobile and class. */
    private final List<String[]> tags = new ArrayList<>();
    private final Map<String, String> chosenTags = new LinkedHashMap<>();
    /** Media the users shared (by mobile), newest last; and uploaded video files (by mobile). */
    private final Map<String, List<Map<String, Object>>> media = new LinkedHashMap<>();
    private final Map<String, Integer> uploads = new LinkedHashMap<>();
    private int nextId = 600;
    /** Pictures uploaded for distribution applications: image id -> address. */
    private final Map<String, String> applyImages = new LinkedHashMap<>();
    /** Recharge orders made (money as sent); none is ever paid by the stand-in. */
    final List<String> recharges = new ArrayList<>();
    private final Shop shop;

    Centre(Shop shop) {
        this.shop = shop;
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "usercenter/personal_center": return personalCentre(u);
            case "usercenter/get_wallet_info": return walletInfo(u);
            case "wallet/money_balance": return moneyBalance(u);
            // personal centre: info, tags, media
            case "user/get_userinfo": return userInfo(u);
            case "user/edit_user": return editUser(r, u);
            case "talksou/get_tag_list": return tagList(u, "", "topic_id", "name");
            case "chatuser/get_son_classify_list": return tagList(u, r.get("class_id"), "tag_id", "tag_name");
            case "talksou/add_tag": return addTag(r, u, "");
            case "chatuser/add_tag": return addTag(r, u, r.get("class_id"));
            case "chatuser/edit_user_tag": return chooseTags(r, u);
            case "media/get_media": return mediaList(u);
            case "media/upload_file": return uploadMedia(u);
            case "media/add_media": case "media/edit_media": return saveMedia(r, u);
            case "media/upd_media": case "media/del_media": return changeMedia(r, u);
            // drills (喖钻): the account, its mini-program shop (not open) and giving drills to another user
            case "usercenter/get_integral_account":
                if (!signedUp(u)) return fail("10000", "请先登录");
                return ok(map("account_price", money(shop.records.drillBalance(u))));
            case "usercenter/user_swish_drill": return ok(map("is_open_lite", "0", "lite_copywriting", "喖钻商城暂未开放，敬请期待",
                    "userName", "", "path", "", "program_type", "0", "liteName", "喖钻商城",
                    "rule", "邀请好友注册得10喖钻；喖钻可赠送给其他用户", "rule_url", "https://www.shopapp.example/h5/drill_rule"));
            case "usercenter/transfer_integral": return giveDrills(r, u);
            // a share WeChat reported done (WXEntryActivity): one drill for the sharer
            case "integral/share_integral":
                if (!signedUp(u)) return fail("10000", "请先登录");
                shop.records.bookDrills(u, "分享奖励", 1);
                return ok(map("message", "分享成功，获得1喖钻"));
            // the withdrawal password set from the settings (the one user/set_pwd sets)
            case "wallet/set_pwd":
                if (!signedUp(u)) return fail("10000", "请先登录");
                if (!r.get("enkey").matches("\\d{6}")) return fail("2101", "请输入6位数字密码");
                u.password = r.get("enkey");
                return ok(map("message", "密码已设置"));
            case "usercenter/give_integral_rule": return ok(map("100", 10, "500", 60, "1000", 150));
            case "recharge/alipay": return alipay(r, u);
            case "recharge/wxpay": return wxpay(r, u);
            case "user/user_auth_status": return authStatus(u);
            case "user/realname_accredit": case "realname/idcard_message": return sendRealName(r, u);
            case "realname/face_image":
                if (!signedUp(u)) return fail("10000", "请先登录");
                facesSent.merge(u.mobile, 1, Integer::sum);
                return ok(map("message", "人脸照片已上传"));
            // save-money module: entry and coupon search
            case "login/check_mobile_login": return checkMobileLogin(r, u);
            case "index/get_user_message": return userMessage(u);
            case "goods/get_search_header": return ok(map("work_list", list(
                    map("work_type", "1", "work_name", PLATFORMS[1], "work_img", IMG + "work_1.png"),
                    map("work_type", "2", "work_name", PLATFORMS[2], "work_img", IMG + "work_2.png"),
                    map("work_type", "3", "work_name", PLATFORMS[3], "work_img", IMG + "work_3.png"))));
            case "goods/get_goods_list": return couponGoods(r, u);
            case "goods/link_transform": return linkTransform(r, u);
            // save-money home, selected tab: banners, platform entries, categories
            case "banner/get_banner_list": return homeBanners();
            case "index/get_sort_list": return ok(map("sort_list", list(
                    map("sort_id", "1", "sort_name", "个护", "sort_type", "", "is_select", false),
                    map("sort_id", "2", "sort_name", "家居", "sort_type", "", "is_select", false))));
            // member centre (save-money module)
            case "userprivilege/index": return memberCentre(u);
            // station messages: the user's orders, newest first (type 1: message centre's shape, 2: the older list's)
            case "stationnews/systemmessageslist": return stationNews(r, u);
            case "public/get_news_center": return newsCentre(u);
            case "stationnews/getmessagelist": return notices(u, null);
            case "stationnews/readmsgnotify": return notices(u, r.get("type_id"));
            // distribution system (DistributionSystemActivity): pictures for an application, its details and cancelling it
            case "business/upload_apply_image":
                if (!signedUp(u)) return fail("10000", "请先登录");
                String imageId = String.valueOf(++nextId);
                applyImages.put(imageId, IMG + "apply_" + r.get("type") + "_" + imageId + ".png");
                return ok(map("image_id", imageId, "image_url", applyImages.get(imageId)));
            case "business/applyed_info": case "business/applyed_cancel": return application(r, u);
            default: return null;
        }
    }

    /** One of the user's distribution applications with its pictures; cancelling takes back one still in review. */
    private Object application(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        Map<String, Object> a = null;
        for (Map<String, Object> x : shop.events.applications.getOrDefault(u.mobile, new ArrayList<>())) {
            if (x.get("id").equals(r.get("id"))) a = x;
        }
        if (a == null) return fail("1001", "申请不存在");
        if (r.route.endsWith("cancel")) {
            if (!"0".equals(a.get("status"))) return fail("1002", "该申请不能撤销");
            a.put("status", "3");
            a.put("status_name", "已撤销");
            a.put("cannel_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(new java.util.Date()));
            return ok(map("message", "撤销成功"));
        }
        Map<String, Object> d = new LinkedHashMap<>(a);
        d.put("failure_reason", "");
        d.put("show_cancel_button", "0".equals(a.get("status")) ? "1" : "0");
        for (String kind : new String[]{"contract", "pay"}) {
            List<String> urls = new ArrayList<>();
            for (String id : String.valueOf(a.get(kind + "_img_id")).split(",")) {
                if (applyImages.containsKey(id)) urls.add(applyImages.get(id));
            }
            d.put(kind + "_img", urls);
        }
        return ok(d);
    }

    /** Gives drills to the user of the number sent: a signed-up user other than the giver, at most the giver's drills. */
    private Object giveDrills(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        Shop.User to = shop.users.get(r.get("receivables_mobile").trim());
        if (to == null || !signedUp(to)) return fail("2001", "该手机号未注册");
        if (to == u) return fail("2002", "不能赠送给自己");
        double amount = parseMoney(r.get("amount"));
        if (amount <= 0) return fail("2003", "请输入正确的赠送数量");
        if (amount > shop.records.drillBalance(u)) return fail("2004", "喖钻余额不足");
        shop.records.giveDrills(u, to, amount);
        return ok(map("message", "已赠送" + money(amount) + "喖钻给" + to.mobile.substring(0, 3) + "****" + to.mobile.substring(7)));
    }

    private boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    double balance(Shop.User u) {
        return shop.records.balance(u);
    }

    /** The member card on sale and what the other signed-up members earned (their wallet balances). */
    private Object memberCentre(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> income = new ArrayList<>();
        for (Shop.User o : shop.users.values()) {
            if (o == u || !signedUp(o)) continue;
            income.add(map("avatar", IMG + "avatar_" + o.fansId + ".png", "nickname", o.nickname, "money", money(balance(o))));
        }
        return ok(map("user_invite", "0",
                "card_data", map("img_url", IMG + "member_card.png", "title", "省钱会员卡", "desc", "购物抵现，分享赚佣金",
                        "card_price", "99.00", "customer_mobile", "4000000000"),
                "img_data", map("img1", IMG + "member_1.png", "img2", "", "img3", "", "img4", "", "img5", ""),
                "members_income_list", income));
    }

    private Object stationNews(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Shop.Order> mine = new ArrayList<>();
        for (Shop.Order o : shop.orders) if (u.mobile.equals(o.userKey)) mine.add(0, o);
        boolean older = "2".equals(r.get("type"));
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        List<Object[]> all = new ArrayList<>(); // {seconds, message}
        for (Shop.Order o : mine) {
            String text = "订单" + o.sn + "已提交，共" + money(o.total) + "元";
            String time = at.format(new java.util.Date(o.addTime * 1000));
            Shop.Store st = shop.stores.get(o.storeId);
            // type 1 is read both as the message centre's list and as the order messages' (the order's store and state)
            all.add(new Object[]{o.addTime, older
                    ? map("content", text, "link_type", 0, "c_image", IMG + "msg_order.png", "c_time", time, "desc", "订单消息", "link_url", "")
                    : map("type_id", "", "jump_type", "", "push_title", "订单消息", "push_content", text,
                    "push_icon", IMG + "msg_order.png", "creat_time", time,
                    "order_id", o.id, "avatar", IMG + "store_" + o.storeId + ".png", "company_name", st == null ? "" : st.name,
                    "type_name", "外卖订单", "order_status", "5".equals(o.status) ? "5" : "4".equals(o.status) ? "4" : "1".equals(o.payStatus) ? "1" : "3",
                    "c_time", time, "must_price_real", money(o.total), "address", o.address == null ? "" : o.address,
                    "remark", o.note == null ? "" : o.note, "type", "1")});
        }
        // the home-service orders a service person took or that were cancelled (their status: NewHome's get_order_status)
        for (Map<String, String> o : shop.newHome.orders) {
            boolean cancelled = "-1".equals(o.get("status"));
            if (!u.mobile.equals(o.get("user")) || !cancelled && !o.containsKey("driver_id")) continue;
            String service = NewHome.serviceName(o.get("key")), time = at.format(new java.util.Date(Long.parseLong(o.get("stime")) * 1000));
            String text = service + (cancelled ? "订单已取消" : "订单已由" + o.get("driver_name") + "接单");
            all.add(new Object[]{Long.parseLong(o.get("stime")), older
                    ? map("content", text, "link_type", 0, "c_image", IMG + "msg_order.png", "c_time", time, "desc", "订单消息", "link_url", "")
                    : map("type_id", "", "jump_type", "", "push_title", "订单消息",
                    "push_content", text,
                    "push_icon", IMG + "msg_order.png", "creat_time", time, "order_id", o.get("orderrobid"),
                    "avatar", IMG + "service_" + o.get("key") + ".png", "company_name", o.getOrDefault("driver_name", service),
                    "type_name", service, "order_status", cancelled ? "5" : "1", "c_time", time, "must_price_real", "",
                    "address", o.get("address"), "remark", o.getOrDefault("remark", ""), "type", "0")});
        }
        all.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(all.size(), (page - 1) * 10);
        List<Object> out = new ArrayList<>();
        for (Object[] m : all.subList(from, Math.min(all.size(), from + 10))) out.add(m[1]);
        return ok(out);
    }

    private String avatar(Shop.User u) {
        int n = avatars.getOrDefault(u.mobile, 0);
        return IMG + "avatar_" + u.fansId + (n == 0 ? "" : "_" + n) + ".png";
    }

    private Object userInfo(Shop.User u) {
        if (!signedUp(u)) return fail("1104", "用户ID对应的用户不存在！");
        return ok(map("mobile", u.mobile, "nickname", u.nickname, "avatar", avatar(u), "sex", Integer.parseInt(sexes.getOrDefault(u.mobile, "1")),
                "user_merchant", "0", "account_price", money(balance(u)), "vip_level", "1", "company_tel", "4000000000",
                "cj_num", "0", "user_type_icon", "", "equity_desc", "", "save_card_money", "0.00", "save_card_desc", "",
                "red_packet_money", "0.00", "red_packet_desc", "", "invite_banner", list()));
    }

    /** Edits the nickname (sent as nickname), the sex ("1"/"2") or, with neither, takes the uploaded avatar. */
    private Object editUser(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String nickname = r.get("nickname").trim(), sex = r.get("sex");
        if (r.params.containsKey("nickname")) {
            if (nickname.isEmpty()) return fail("1105", "昵称不能为空");
            u.nickname = nickname;
        } else if (r.params.containsKey("sex")) {
            if (!"1".equals(sex) && !"2".equals(sex)) return fail("1106", "性别不正确");
            sexes.put(u.mobile, sex);
        } else {
            avatars.merge(u.mobile, 1, Integer::sum);
        }
        return ok(map("message", "修改成功", "avatar", avatar(u), "nickname", u.nickname, "sex", sexes.getOrDefault(u.mobile, "1")));
    }

    /** The user's tags of a class ("" the personal ones), under the names the asking screen reads. */
    private Object tagList(Shop.User u, String classId, String idName, String nameName) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> out = new ArrayList<>();
        for (String[] t : Live.TAGS) if (t[0].equals(classId)) out.add(map(idName, t[1], nameName, t[2])); // a chat category's specialities
        for (String[] t : tags) if (t[3].equals(u.mobile) && t[2].equals(classId)) out.add(map(idName, t[0], nameName, t[1]));
        return ok(out);
    }

    private Object addTag(Backend.Request r, Shop.User u, String classId) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String name = r.get("name").trim();
        if (name.isEmpty()) return fail("1601", "请编辑标签内容");
        for (String[] t : tags) if (t[3].equals(u.mobile) && t[2].equals(classId) && t[1].equals(name)) return ok(map("tag_id", t[0]));
        String id = String.valueOf(++nextId);
        tags.add(new String[]{id, name, classId, u.mobile});
        return ok(map("tag_id", id));
    }

    private Object chooseTags(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if (r.get("tag_id").isEmpty()) return fail("1602", "特长才艺不可为空");
        chosenTags.put(u.mobile + "|" + r.get("class_id"), r.get("tag_id"));
        List<String> names = new ArrayList<>();
        for (String id : r.get("tag_id").split(",")) {
            for (String[] t : Live.TAGS) if (t[1].equals(id.trim())) names.add(t[2]);
            for (String[] t : tags) if (t[0].equals(id.trim()) && t[3].equals(u.mobile)) names.add(t[1]);
        }
        shop.live.ownSpecialities(u, r.get("class_id"), names); // the anchor the user opened chat as shows them
        return ok(map("message", "保存成功"));
    }

    private Object mediaList(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> out = new ArrayList<>(media.getOrDefault(u.mobile, new ArrayList<>()));
        java.util.Collections.reverse(out);
        return ok(out);
    }

    /** A video file the user uploads: the address it is kept under. */
    private Object uploadMedia(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int n = uploads.merge(u.mobile, 1, Integer::sum);
        return ok(map("url", "https://www.shopapp.example/media/" + u.fansId + "_" + n + ".mp4"));
    }

    /** Adds a shared item (id empty) or edits the user's item of that id: a title and a link or an uploaded video. */
    private Object saveMedia(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String title = r.get("title").trim(), url = r.get("url").trim(), video = r.get("media_url").trim();
        if (title.isEmpty()) return fail("1701", "请输入标题");
        if (url.isEmpty() && video.isEmpty()) return fail("1702", "请添加视频或链接");
        List<Map<String, Object>> mine = media.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        Map<String, Object> m = null;
        for (Map<String, Object> x : mine) if (x.get("id").equals(r.get("id"))) m = x;
        if (m == null) {
            String id = String.valueOf(++nextId);
            m = map("id", id, "media_id", id, "status", "1", "browse", "0", "share_num", "0",
                    "a_time", String.valueOf(System.currentTimeMillis() / 1000), // seconds, as the list's adapter reads it
                    "share_image", IMG + "media_" + id + ".png", "media_image", IMG + "media_" + id + "_frame.png");
            mine.add(m);
        }
        m.put("title", title);
        m.put("url", url);
        m.put("media_url", video);
        m.put("media_type", video.isEmpty() ? "1" : "2"); // 1: a link, as AddMediaActivity and the list read it
        return ok(map("message", r.get("id").isEmpty() ? "添加成功" : "修改成功", "id", m.get("id")));
    }

    /** Switches the user's item on or off (status as sent), or deletes it (no status). */
    private Object changeMedia(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Map<String, Object>> mine = media.getOrDefault(u.mobile, new ArrayList<>());
        for (java.util.Iterator<Map<String, Object>> it = mine.iterator(); it.hasNext(); ) {
            Map<String, Object> m = it.next();
            if (!m.get("id").equals(r.get("id"))) continue;
            if (r.route.endsWith("del_media")) it.remove();
            else m.put("status", r.get("status"));
            return ok(map("message", r.route.endsWith("del_media") ? "操作成功" : "修改成功")); // the list toasts 删除成功 on 操作成功
        }
        return fail("1703", "内容不存在");
    }

    /** The content of the user's newest order message (the type 1 list: store and service orders) and of the first of their system messages (the type 2 list). */
    private Object newsCentre(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        Backend.Request orders = new Backend.Request("", "StationNews/SystemMessagesList");
        orders.params.put("type", "1");
        List<?> newest = (List<?>) ((Map<?, ?>) stationNews(orders, u)).get("data");
        Backend.Request system = new Backend.Request("", "StationNews/SystemMessagesList");
        system.params.put("type", "2");
        List<?> messages = (List<?>) ((Map<?, ?>) stationNews(system, u)).get("data");
        return ok(map("order", newest.isEmpty() ? "" : ((Map<?, ?>) newest.get(0)).get("push_content"), "system", messages.isEmpty() ? "" : ((Map<?, ?>) messages.get(0)).get("content")));
    }

    /** Notices read per user (by mobile): "type:id". */
    private final Map<String, java.util.Set<String>> noticesRead = new LinkedHashMap<>();

    /**
     * The user's unread money notices: commission of their paid orders (type 1), income of their store's
     * paid orders (type 2), wallet bookings (type 3); with a type given, marks that type's notices read.
     */
    private Object notices(Shop.User u, String readType) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        java.util.Set<String> read = noticesRead.computeIfAbsent(u.mobile, k -> new java.util.HashSet<>());
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (int store = 0; store < 2; store++) {
            for (Shop.Order o : shop.owner.earning(u, store == 1)) {
                if (!"1".equals(o.payStatus)) continue;
                String type = store == 1 ? "2" : "1", key = type + ":" + o.id;
                if (type.equals(readType)) read.add(key);
                if (read.contains(key) || readType != null) continue;
                out.add(map("type_id", type, "jump_type", "0", "push_title", store == 1 ? "收益到账" : "佣金到账",
                        "push_content", "订单" + o.sn + (store == 1 ? "收益" : "佣金") + "¥" + money(o.total * Owner.COMMISSION_RATE),
                        "push_time", at.format(new java.util.Date(o.addTime * 1000)), "push_icon", IMG + "notice_" + type + ".png"));
            }
        }
        for (String[] b : shop.records.bookings(u)) {
            String key = "3:" + b[0];
            if ("3".equals(readType)) read.add(key);
            if (read.contains(key) || readType != null) continue;
            out.add(map("type_id", "3", "jump_type", "0", "push_title", "余额变动", "push_content", b[1] + " ¥" + money(Double.parseDouble(b[2])),
                    "push_time", at.format(new java.util.Date(Long.parseLong(b[0]))), "push_icon", IMG + "notice_3.png"));
        }
        return readType == null ? ok(out) : ok(map("message", ""));
    }

    private Object personalCentre(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String wallet = money(balance(u));
        return ok(map(
                "user_info", map("avatar", avatar(u), "nickname", u.nickname,
                        "iden_image", "", "franchises", "", "jump_type", "0", "jump_link", ""),
                "money_info", map("card_money", "0.00", "wallet_balance", wallet, "contribution_value", "0"),
                "fans_info", map("fans_num_desc", "0位粉丝", "fans_advert", list()),
                // a user with a paid order is a promoter, rank 2, as the wallet answers (the wallet's fans row shows for them)
                "other_info", map("member_rank", shop.owner.earned(u, false)[0] > 0 ? "2" : "1", "company_tel", "4000000000",
                        // the QR codes page: the inviter's only (1), or with the user's own for those who invited others (3)
                        "qrcode_show_type", shop.records.invitedCount(u) > 0 ? "3" : "1",
                        "contribution_show_type", "0"),
                "tools_info", Home.userTools(u),
                // the two cards under the tools: the commission shop (type 3), or for a user who invited others their
                // friends' shopkeeper page (type 1); and inviting fans
                "comsion_info", list(shop.records.invitedCount(u) > 0
                                ? map("comsion_type", "1", "comsion_title", "我的亲友掌柜", "comsion_msg", "好友下单，你得返利", "comsion_img", IMG + "comsion_1.png")
                                : map("comsion_type", "3", "comsion_title", "佣金商城", "comsion_msg", "分享好物赚佣金", "comsion_img", IMG + "comsion_3.png"),
                        map("comsion_type", "2", "comsion_title", "邀请粉丝", "comsion_msg", "好友下单，你得返利", "comsion_img", IMG + "comsion_2.png")),
                "banner_info", list()));
    }

    /** The wallet's pots: store operating income and commission (settled, and still to settle), alliance income, balance. */
    private Object walletInfo(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String wallet = money(balance(u));
        double[] operate = shop.owner.earned(u, true), commission = shop.owner.earned(u, false);
        double promoter = shop.records.incomeTotal(u);
        return ok(map("operate_price", money(operate[0]), "commission_price", money(commission[0]),
                "settled_operate_price", money(operate[1]), "settled_commission_price", money(commission[1]),
                // a user with a paid order is a promoter (the promoters tab's rule), rank 2; its settled commission as that tab counts it
                "ss_wallet_price", wallet, "member_rank", commission[0] > 0 ? "2" : "1",
                "promoter_price", money(promoter), "settled_promoter_price", money(commission[0]), "wallet_balance", wallet,
                "promoter_show", promoter > 0 ? "1" : "0"));
    }

    private Object moneyBalance(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double lockedNow = shop.records.locked(u);
        return ok(map("walle_balance", money(balance(u) - lockedNow), "walle_balance_old", money(lockedNow),
                "balace_tixian", money(balance(u) - lockedNow), "money_desc", "", "charge_status", "1", "max_money", "5000",
                "comsion_order_time", "30分钟", "copywriting", "充值金额仅限平台内消费",
                "is_recharge", recharges.isEmpty() ? 0 : 1,
                // minutes an unpaid order is kept (the cashier's leave dialog): store orders, group orders
                "change_order_time", "15", "collage_cencal_time", "15"));
    }

    private Object alipay(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double amount = parseMoney(first(r, "amount", "total_fee", "money"));
        if (amount <= 0) return fail("1301", "充值金额不正确");
        recharges.add(first(r, "amount", "total_fee", "money"));
        String tradeNo = "RC" + u.fansId + "_" + recharges.size();
        Map<String, Object> d = map("before_encry", "out_trade_no=\"" + tradeNo + "\"&subject=\"余额充值\"&total_fee=\"" + money(amount) + "\"");
        d.putAll(Live.alipayOrder(tradeNo)); // the fields the red envelope page signs its own order with
        return ok(d);
    }

    private Object wxpay(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double amount = parseMoney(first(r, "amount", "total_fee", "money"));
        if (amount <= 0) return fail("1301", "充值金额不正确");
        recharges.add(first(r, "amount", "total_fee", "money"));
        return ok(map("appid", "wx-standin", "partnerid", "standin", "prepayid", "RC" + u.fansId + "_" + recharges.size(),
                "noncestr", Integer.toHexString(first(r, "amount", "total_fee", "money").hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "package", "Sign=WXPay", "sign", "unsigned"));
    }

    /** Real name: "0" none sent, "1" sent and in review; the stand-in never passes a review (as a sign-in check). */
    private Object authStatus(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String status = realName.containsKey(u.mobile) ? realName.get(u.mobile) : "0";
        String[] sent = realNameSent.getOrDefault(u.mobile, new String[]{"", ""});
        return ok(map("status", status, "state", "0", "type", "0", "truename", sent[0], "idcard_num", sent[1],
                "prompt_information", "0".equals(status) ? "提现前请先完成实名认证" : "实名信息审核中，请耐心等待"));
    }

    /** A name and ID number sent for review (the real-name form, or the ID card after the face check). */
    private Object sendRealName(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String name = r.get("name").trim(), id = first(r, "idnum", "idcard").trim();
        if (name.isEmpty()) return fail("1801", "请输入真实姓名");
        if (!id.matches("\\d{17}[\\dXx]")) return fail("1802", "身份证号码不正确");
        realNameSent.put(u.mobile, new String[]{name, id});
        realName.put(u.mobile, "1");
        return ok(map("message", "提交成功，请等待审核"));
    }

    private Object checkMobileLogin(Backend.Request r, Shop.User u) {
        Shop.User known = shop.users.get(r.get("mobile"));
        if (known == null || !signedUp(known)) return ok(map("check_status", "0", "user_detail", map()));
        return ok(map("check_status", "1", "user_detail", map("user_token", known.token,
                "avatar", IMG + "avatar_" + known.fansId + ".png", "nickname", known.nickname)));
    }

    private Object userMessage(Shop.User u) {
        if (!signedUp(u)) return ok(map("member_rank", "0", "message", "", "user_detail", map()));
        return ok(map("member_rank", "1", "message", "", "user_detail", map("avatar", IMG + "avatar_" + u.fansId + ".png",
                "nickname", u.nickname, "user_token", u.token)));
    }

    /** Coupon goods: {platform (work_type 1..3), name, price, coupon, category (sort_id)}. */
    static final String[][] COUPON_GOODS = {
            {"1", "薄荷美白牙膏 120g", "19.90", "5", "1"}, {"1", "电动牙刷 声波款", "129.00", "30", "1"},
            {"1", "无硅油洗发水 500ml", "39.90", "10", "1"}, {"2", "儿童牙膏 草莓味", "15.80", "3", "1"},
            {"2", "保温杯 316不锈钢", "69.00", "20", "2"}, {"3", "竹炭牙膏 三支装", "24.90", "8", "1"},
            {"3", "抽纸 24包整箱", "35.90", "6", "2"},
    };

    /** Platform names by work_type/goods_type, numbered as the app's buy code and SaveMoney.PLATFORMS (1 拼多多, 2 京东, 3 淘宝). */
    private static final String[] PLATFORMS = {"", "拼多多", "京东", "淘宝"};

    /** Banners, the platforms' entry grid and two activity images (banner_type 1 = web page, 2 = goods). */
    private Object homeBanners() {
        List<Object> banners = new ArrayList<>(), works = new ArrayList<>(), elect = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String[] g = COUPON_GOODS[i];
            banners.add(map("banner_type", "2", "banner_title", g[1], "banner_img", IMG + "banner_" + i + ".png", "banner_url", "",
                    "work_type", g[0], "goods_id", String.valueOf(5001 + i), "goods_type", g[0], "act_id", "", "appid", "", "path", ""));
        }
        for (int t = 1; t < PLATFORMS.length; t++) {
            works.add(map("banner_type", "1", "banner_title", PLATFORMS[t], "banner_img", IMG + "work_" + t + ".png",
                    "banner_url", "https://www.shopapp.example/work/" + t, "work_type", String.valueOf(t), "goods_id", "", "goods_type", "",
                    "act_id", "", "appid", "", "path", ""));
        }
        for (int i = 0; i < 2; i++) {
            elect.add(map("banner_type", "1", "banner_title", "活动" + (i + 1), "banner_img", IMG + "elect_" + i + ".png",
                    "banner_url", "https://www.shopapp.example/act/" + i, "work_type", "", "goods_id", "", "goods_type", "",
                    "act_id", String.valueOf(i + 1), "appid", "", "path", ""));
        }
        return ok(map("banner_list", banners, "elect_list", elect, "work_list", works));
    }

    private Object couponGoods(Backend.Request r, Shop.User u) {
        String word = r.get("key_word").trim(), type = r.get("type"), sort = r.get("sort_id");
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> found = new ArrayList<>(), relevant = new ArrayList<>();
        for (int i = 0; i < COUPON_GOODS.length; i++) {
            String[] g = COUPON_GOODS[i];
            if (!type.isEmpty() && !type.equals(g[0])) continue;
            if (!sort.isEmpty() && !sort.equals(g[4])) continue;
            Map<String, Object> item = couponItem(i, g);
            // quota_status 1: the user's shopping-card credit covers the coupon (else the app opens 额度不足)
            if (signedUp(u) && parseMoney(g[3]) <= shop.saveMoney.credit(u)) item.put("quota_status", "1");
            if (word.isEmpty() || g[1].contains(word)) found.add(item);
            else relevant.add(item);
        }
        // order_type 1/2: by the price after the coupon, low or high first; 3/4: by the number sold, few or many first
        String order = r.get("order_type");
        String key = "1".equals(order) || "2".equals(order) ? "coupon_after_price" : "3".equals(order) || "4".equals(order) ? "sold_quantity" : null;
        if (key != null) {
            found.sort((a, b) -> Double.compare(parseMoney((String) ((Map<?, ?>) a).get(key)), parseMoney((String) ((Map<?, ?>) b).get(key))));
            if ("2".equals(order) || "4".equals(order)) java.util.Collections.reverse(found);
        }
        int from = Math.min(found.size(), (page - 1) * 10);
        return ok(map("goods_list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))),
                "relevant_goods_list", found.isEmpty() ? relevant : list()));
    }

    /**
     * The link assistant: the coupon goods the pasted text names (its link ".../goods/<type>/<id>" or its name) come
     * back with the text turned into the user's own link (status 1); another link is not supported (2, the popup's
     * red parts between "¥&¥"); text naming no goods fails (3).
     */
    private Object linkTransform(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String text = r.get("key_word").trim();
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("/goods/(\\d+)/(\\d+)").matcher(text);
        List<Object> found = new ArrayList<>();
        String content = "";
        for (int i = 0; i < COUPON_GOODS.length; i++) {
            String[] g = COUPON_GOODS[i];
            String id = String.valueOf(5001 + i);
            boolean named = link.find(0) ? link.group(2).equals(id) : !text.isEmpty() && (text.contains(g[1]) || g[1].contains(text));
            if (!named) continue;
            found.add(couponItem(i, g));
            content += g[1] + "\n券后价：¥" + money(parseMoney(g[2]) - parseMoney(g[3])) + "\n下单链接：https://m.shop-platform.example/goods/"
                    + g[0] + "/" + id + "?inv=" + u.fansId + "\n";
        }
        if (!found.isEmpty()) return ok(map("transform_status", "1", "transform_content", content.trim(), "goods_list", found));
        if (text.matches("(?s).*https?://.*")) {
            return ok(map("transform_status", "2", "goods_list", list(),
                    "transform_content", "该链接暂不支持转链：¥&¥" + text + "¥&¥\n请粘贴拼多多、京东、淘宝的商品链接"));
        }
        return ok(map("transform_status", "3", "transform_content", "", "goods_list", list()));
    }

    static Map<String, Object> couponItem(int i, String[] g) {
        double price = parseMoney(g[2]), coupon = parseMoney(g[3]);
        return map("goods_id", String.valueOf(5001 + i), "goods_type", g[0], "goods_name", g[1], "img_url", IMG + "coupon_" + i + ".png",
                "goods_price", g[2], "coupon_discount", g[3], "coupon_after_price", money(price - coupon), "has_coupon", "1",
                "price_desc", "券后价", "promotion_price", money(price - coupon), "share_promotion", money(coupon / 10),
                "bonus_promotion", "0", "sold_quantity", String.valueOf(100 + 37 * i), "quota_status", "0",
                "red_packet_is_double", "0", "button_msg", "领券购买", "button_type", "1", "mobile_short_url", "",
                "copytext", g[1], "tb_login_status", "1", "tb_login_url", "", "mall_name", PLATFORMS[Integer.parseInt(g[0])],
                "video_url", "", "work_detail", map("icon_1", IMG + "work_" + g[0] + "_1.png", "icon_2", IMG + "work_" + g[0] + "_2.png", "icon_3", IMG + "work_" + g[0] + "_3.png", "work_name", PLATFORMS[Integer.parseInt(g[0])], "work_img", IMG + "work_" + g[0] + ".png", "work_type", g[0]));
    }

    private static String first(Backend.Request r, String... names) {
        for (String n : names) if (!r.get(n).isEmpty()) return r.get(n);
        return "";
    }

    private static double parseMoney(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
