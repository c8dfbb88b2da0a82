// Stand-in for the app's servers, records part: feedback, complaints (order complaint, fee objection,
// video chat complaint) kept as sent with the reasons to pick from, store reports (报备) by store, the
// official-account check for binding WeChat (not followed), the alliance income records of the signed-in
// user, paged and grouped by month as AppAllianceAllRecordActivity parses them, the wallet's bookings (balance records, the balance is their
// sum) with the locked part of the balance and its unlocking, and invites: who invited whom, the rebate,
// rewards and drills (嗖钻) they brought, and the friends' shopkeeper page (the invited friends and their rebate). Answers are built from the signed-in user (Shop.User) and the
// request's parameters. Shop.answer asks this class for the routes neither it, Centre nor Services knows.
package backend;

import static backend.Shop.fail;
import static backend.Shop.list;
import static backend.Shop.map;
import static backend.Shop.money;
import static backend.Shop.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public final class Records implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    private static final int PAGE = 10;

    /** Feedback and complaints sent: the route plus the parameters as sent. */
    public final List<Map<String, String>> sent = new ArrayList<>();
    /** Alliance income per user (by mobile), newest first. */
    private final Map<String, List<Income>> incomes = new LinkedHashMap<>();
    private int ids = 0;
    /** Per user (by mobile): the wallet's bookings, oldest first: {time ms, what, signed amount}; the balance is their sum. */
    private final Map<String, List<String[]>> ledger = new LinkedHashMap<>();
    /** Per user (by mobile): the part of the balance locked, and whether its unlocking was asked for. */
    private final Map<String, Double> locked = new LinkedHashMap<>();
    private final java.util.Set<String> unlockAsked = new java.util.HashSet<>();

    static final class Income {
        int id;
        long time;
        String desc;
        double amount;
    }

    /** An alliance income of a user (an invited user's order paid out), as the server would book it. */
    public synchronized void addIncome(Shop.User u, String desc, double amount, long time) {
        Income in = new Income();
        in.id = ++ids;
        in.desc = desc;
        in.amount = amount;
        in.time = time;
        List<Income> all = incomes.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        all.add(in);
        all.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : Integer.compare(b.id, a.id));
    }

    synchronized double balance(Shop.User u) {
        double sum = 0;
        for (String[] e : ledger.getOrDefault(u.mobile, new ArrayList<>())) sum += Double.parseDouble(e[2]);
        return sum;
    }

    /** A booking on the user's wallet (amount in yuan, negative for money out), as the server would book it. */
    public synchronized void book(Shop.User u, String what, double amount) {
        ledger.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(new String[]{String.valueOf(System.currentTimeMillis()), what, String.valueOf(amount)});
    }

    synchronized double locked(Shop.User u) {
        return locked.getOrDefault(u.mobile, 0.0);
    }

    /** Locks part of the user's balance (the server does when it suspects abuse). */
    public synchronized void lock(Shop.User u, double amount) {
        locked.put(u.mobile, amount);
        unlockAsked.remove(u.mobile);
    }

    /** The wallet's bookings, newest first, ten a page (pages): status 1 money in, 2 money out. */
    private Object balanceRecords(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> all = ledger.getOrDefault(u.mobile, new ArrayList<>());
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            double amount = Double.parseDouble(all.get(i)[2]);
            rows.add(map("status", amount >= 0 ? 1 : 2, "amount", money(Math.abs(amount)), "type_name", all.get(i)[1],
                    "create_time", at.format(new java.util.Date(Long.parseLong(all.get(i)[0])))));
        }
        int page = Math.max(1, r.getInt("pages", 1)), from = Math.min(rows.size(), (page - 1) * PAGE);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    /** The locked amount and where its unlocking stands: "3" may be asked, "0" asked and in review. */
    private Object lockInfo(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        return ok(map("account_price_old", money(locked.getOrDefault(u.mobile, 0.0)),
                "status", unlockAsked.contains(u.mobile) ? "0" : "3", "remark", ""));
    }

    private Object askUnlock(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if (locked.getOrDefault(u.mobile, 0.0) <= 0) return fail("1401", "没有锁定的金额");
        unlockAsked.add(u.mobile);
        return ok(map("message", "已提交解锁申请"));
    }

    private static boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    /** A copy of the user's wallet bookings, oldest first: {time ms, what, signed amount}. */
    synchronized List<String[]> bookings(Shop.User u) {
        return new ArrayList<>(ledger.getOrDefault(u.mobile, new ArrayList<>()));
    }

    /** Who invited whom: inviter mobile -> {invitee mobile, time ms}, oldest first. */
    private final Map<String, List<String[]>> invites = new LinkedHashMap<>();
    /** Drills (嗖钻) an inviter gets for each user who signs up through their invite. */
    static final int INVITE_DRILLS = 10;

    /** Drills given between users (by mobile), oldest first: {time ms, what, signed amount}. */
    private final Map<String, List<String[]>> drillMoves = new LinkedHashMap<>();

    /** The user's drills: those their invites brought, plus those given to them, less those they gave. */
    synchronized double drillBalance(Shop.User u) {
        double sum = INVITE_DRILLS * invites.getOrDefault(u.mobile, new ArrayList<>()).size();
        for (String[] m : drillMoves.getOrDefault(u.mobile, new ArrayList<>())) sum += Double.parseDouble(m[2]);
        return sum;
    }

    /** Drills booked on the user (a share rewarded). */
    synchronized void bookDrills(Shop.User u, String what, double amount) {
        drillMoves.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(new String[]{String.valueOf(System.currentTimeMillis()), what, String.valueOf(amount)});
    }

    /** Gives drills from one user to another, booked on both. */
    synchronized void giveDrills(Shop.User from, Shop.User to, double amount) {
        String now = String.valueOf(System.currentTimeMillis());
        drillMoves.computeIfAbsent(from.mobile, k -> new ArrayList<>()).add(new String[]{now, "赠送给" + masked(to.mobile), String.valueOf(-amount)});
        drillMoves.computeIfAbsent(to.mobile, k -> new ArrayList<>()).add(new String[]{now, masked(from.mobile) + "赠送", String.valueOf(amount)});
    }

    /** A user signed up through another's invite (the invite page does it, outside the app). */
    public synchronized void invite(Shop.User inviter, Shop.User invitee, long time) {
        invites.computeIfAbsent(inviter.mobile, k -> new ArrayList<>()).add(new String[]{invitee.mobile, String.valueOf(time)});
    }

    /** The users a user invited: {invitee mobile, time ms}, oldest first (read by the promoters' team, Shop). */
    public synchronized List<String[]> invitees(String mobile) {
        return new ArrayList<>(invites.getOrDefault(mobile, new ArrayList<>()));
    }

    /** Who invited a user and when: {inviter mobile, time ms}, or null. */
    synchronized String[] inviterOf(String mobile) {
        for (Map.Entry<String, List<String[]>> e : invites.entrySet()) {
            for (String[] i : e.getValue()) if (i[0].equals(mobile)) return new String[]{e.getKey(), i[1]};
        }
        return null;
    }

    /** The invitee leaves its inviter (unbinding a fan). */
    synchronized void uninvite(String mobile) {
        for (List<String[]> l : invites.values()) l.removeIf(i -> i[0].equals(mobile));
    }

    /** The inviter's rebate on an invitee: the commission share of the invitee's paid orders. */
    private static double rebate(String inviteeMobile) {
        double sum = 0;
        for (Shop.Order o : Backend.shop().orders) {
            if (inviteeMobile.equals(o.userKey) && "1".equals(o.payStatus)) sum += o.total * Owner.COMMISSION_RATE;
        }
        return sum;
    }

    private static String masked(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static String inviteUrl(Shop.User u) {
        return "https://www.shopapp.example/Frontserver/Invite/index?fans_id=" + u.fansId;
    }

    /** The invite page: the link and its QR code, how many the user invited, the rebate and drills they brought. */
    private Object inviteInfo(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        double amount = 0;
        for (String[] i : mine) amount += rebate(i[0]);
        return ok(map("invite_url", inviteUrl(u), "img_qrcode", IMG + "qrcode_" + u.fansId + ".png",
                "people_num", String.valueOf(mine.size()), "amount", money(amount),
                "account_price", String.valueOf(mine.size() * INVITE_DRILLS),
                "share_title", u.nickname + "邀请你一起省钱", "share_content", "注册即得" + INVITE_DRILLS + "嗖钻",
                "share_desc", "好友下单，你得返利", "share_img", IMG + "invite_share.png",
                "total_num", String.valueOf(mine.size()), "total_amount", money(amount)));
    }

    /** How many users signed up through the user's invite. */
    synchronized int invitedCount(Shop.User u) {
        return invites.getOrDefault(u.mobile, new ArrayList<>()).size();
    }

    /** The QR code each user saved (by mobile): {qrcode_type (1 personal, 2 group), wx_account, image id, time ms}. */
    private final Map<String, String[]> qrCodes = new LinkedHashMap<>();
    private static final long GROUP_CODE_DAYS_MS = 7L * 24 * 3600 * 1000; // a WeChat group's code lasts seven days

    private Object uploadQrCode(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int id = ++ids;
        return ok(map("img_url", "qrcode/" + id + ".png", "show_url", IMG + "qrcode_upload_" + id + ".png"));
    }

    private Object saveQrCode(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if (r.get("wx_account").trim().isEmpty()) return fail("2201", "请输入微信号");
        if (r.get("qrcode_url").isEmpty()) return fail("2202", "请上传二维码");
        String type = "2".equals(r.get("qrcode_type")) ? "2" : "1";
        qrCodes.put(u.mobile, new String[]{type, r.get("wx_account").trim(), r.get("qrcode_url"), String.valueOf(System.currentTimeMillis())});
        return ok(map("message", "保存成功"));
    }

    private Map<String, Object> qrCodeData(String mobile, boolean mine) {
        String[] q = mobile == null ? null : qrCodes.get(mobile);
        String show = q == null ? "" : IMG + "qrcode_upload_" + q[2].replaceAll("\\D", "") + ".png";
        Map<String, Object> d = map("show_url", show, "wx_account", q == null ? "" : q[1]);
        if (mine) {
            boolean expired = q != null && "2".equals(q[0]) && System.currentTimeMillis() - Long.parseLong(q[3]) > GROUP_CODE_DAYS_MS;
            d.put("qrcode_url", q == null ? "" : q[2]);
            d.put("qrcode_type", q == null ? "" : q[0]);
            d.put("is_expire", q == null ? "" : expired ? "0" : "1");
        }
        return d;
    }

    private Object qrCodes(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String inviter = null;
        for (Map.Entry<String, List<String[]>> e : invites.entrySet()) {
            for (String[] i : e.getValue()) if (i[0].equals(u.mobile)) inviter = e.getKey();
        }
        return ok(map("parent_qrcode_data", qrCodeData(inviter, false), "my_qrcode_data", qrCodeData(u.mobile, true)));
    }

    /** The older invite page's totals (fans invited, and the money they brought, in whole yuan). */
    private Object inviteTotal(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        double amount = 0;
        for (String[] i : mine) amount += rebate(i[0]);
        return ok(map("inv_fans_num", String.valueOf(mine.size()), "inv_driver_num", "0", "inv_total_money", (int) amount,
                "inv_fans_content", "邀请好友注册，好友下单你得返利", "inv_driver_content", "",
                "fans_share_url", inviteUrl(u), "driver_share_url", inviteUrl(u), "fans_titile", u.nickname + "邀请你一起省钱",
                "driver_title", "", "fans_image", IMG + "invite_share.png", "driver_image", "", "fans_description", "好友下单，你得返利",
                "driver_description", ""));
    }

    /** The friends' shopkeeper page (AppShopkeeperActivity): how many the user invited, the rebate they brought, and them, newest first, ten a page. */
    private Object shopkeeper(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        double amount = 0;
        List<Object> fans = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        for (int i = mine.size() - 1; i >= 0; i--) {
            amount += rebate(mine.get(i)[0]);
            Shop.User fan = Backend.shop().users.get(mine.get(i)[0]);
            fans.add(map("avatar", IMG + "avatar_" + (fan == null ? mine.get(i)[0] : fan.fansId) + ".png", "nickname", fan == null || fan.nickname == null ? masked(mine.get(i)[0]) : fan.nickname,
                    "add_time", f.format(new Date(Long.parseLong(mine.get(i)[1])))));
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(fans.size(), (page - 1) * PAGE);
        return ok(map("invite_num", String.valueOf(mine.size()), "invite_commission_total", money(amount),
                "share_info", map("share_type", "1", "share_title", u.nickname + "邀请你一起省钱", "share_content", "好友下单，你得返利",
                        "share_img", IMG + "invite_share.png", "share_h5_url", inviteUrl(u)),
                "fans_list", new ArrayList<>(fans.subList(from, Math.min(fans.size(), from + PAGE)))));
    }

    /** The users the user invited, newest first, ten a page, with the drills each brought. */
    private Object inviteDetail(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        List<Object> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            String time = String.valueOf(Long.parseLong(mine.get(i)[1]) / 1000); // seconds: the list parses them
            rows.add(map("mobile", masked(mine.get(i)[0]), "amount", String.valueOf(INVITE_DRILLS), "create_time", time, "succes_time", time));
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * PAGE);
        return ok(map("count", rows.size(), "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)))));
    }

    /** The promoter's rewards, newest first, ten a page: the rebate on each paid order of a user they invited. */
    private Object rewards(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        java.util.Set<String> mine = new java.util.HashSet<>();
        for (String[] i : invites.getOrDefault(u.mobile, new ArrayList<>())) mine.add(i[0]);
        List<Object> rows = new ArrayList<>();
        List<Shop.Order> orders = Backend.shop().orders;
        for (int i = orders.size() - 1; i >= 0; i--) {
            Shop.Order o = orders.get(i);
            if (!mine.contains(o.userKey) || !"1".equals(o.payStatus)) continue;
            Shop.Store st = Backend.shop().stores.get(o.storeId);
            rows.add(map("store_name", st == null ? "" : st.name, "user_mobile", masked(o.userKey),
                    "amount", money(o.total * Owner.COMMISSION_RATE), "add_time", String.valueOf(o.addTime))); // seconds: the list parses them
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * PAGE);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    /** The users the promoter invited, newest first, ten a page. */
    private Object invitedList(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        List<Object> rows = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0; i--) {
            rows.add(map("user_mobile", masked(mine.get(i)[0]), "add_time", String.valueOf(Long.parseLong(mine.get(i)[1]) / 1000)));
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * PAGE);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    /** The user's drills (嗖钻), newest first, ten a page: one booking per user they invited, and the drills given or received. */
    private Object drills(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String[]> mine = invites.getOrDefault(u.mobile, new ArrayList<>());
        boolean inviteRecords = "3".equals(r.get("type"));
        List<Object[]> all = new ArrayList<>(); // {time ms, row}
        for (int i = mine.size() - 1; i >= 0; i--) {
            long time = Long.parseLong(mine.get(i)[1]);
            // type 3 (the invite records) parses seconds; the drill details show the time as sent
            all.add(new Object[]{time, map("mobile", masked(mine.get(i)[0]), "add_time", inviteRecords ? String.valueOf(time / 1000)
                            : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(time)),
                    "integral_num", String.valueOf(INVITE_DRILLS), "integral_status", 1,
                    "integral_desc", "邀请好友" + masked(mine.get(i)[0]) + "注册")});
        }
        for (String[] m : inviteRecords ? new ArrayList<String[]>() : drillMoves.getOrDefault(u.mobile, new ArrayList<>())) {
            double amount = Double.parseDouble(m[2]);
            all.add(new Object[]{Long.parseLong(m[0]), map("mobile", "", "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(Long.parseLong(m[0]))),
                    "integral_num", money(Math.abs(amount)), "integral_status", amount >= 0 ? 1 : 2, "integral_desc", m[1])});
        }
        all.sort((a, b) -> Long.compare((Long) b[0], (Long) a[0]));
        List<Object> rows = new ArrayList<>();
        for (Object[] row : all) rows.add(row[1]);
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * PAGE);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE))));
    }

    /** The user's alliance income in all. */
    synchronized double incomeTotal(Shop.User u) {
        double sum = 0;
        for (Income in : incomes.getOrDefault(u.mobile, new ArrayList<>())) sum += in.amount;
        return sum;
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "user/suggestion_feedback":
                if (r.get("content").isEmpty()) return fail("1001", "请输入反馈内容");
                return keep(r);
            case "order/complaint":
            case "order/add_expens":
            case "chatuser/talk_complaint":
                return keep(r);
            case "order/new_complaint_text": return complaintText(r, "order/complaint");
            // the reasons a cancelled service order's reason screen offers (CancelOrderActivity; the last lets the user type one)
            case "arrival/get_cancel_reason": return ok(list("不需要了", "等待时间太长", "下错单了", "服务人员联系不上", "其他原因"));
            case "order/expens_objects": return complaintText(r, "order/add_expens");
            case "storeinvite/upload_report_image": return reportImage(u);
            case "storeinvite/action_report": return report(r, u);
            case "advert/check_subscribe": return ok(map("is_subscribe", "0"));
            case "inviterincomerecord/list_record": return incomeRecords(r, u);
            case "inviterincomerecord/list_statistics": return incomeStatistics(r, u);
            case "wallet/balance_record": return balanceRecords(r, u);
            case "user/invite_info": case "invite/get_invite_info": return inviteInfo(u);
            case "user/invite_total": return inviteTotal(u);
            // the user's invite link (url1), which the order details (OrderDetailsActivity) ask for
            case "user/invate_url": return signedUp(u) ? ok(map("url1", inviteUrl(u))) : fail("10000", "请先登录");
            // QR codes (ContactTheInstructorActivity): the inviter's and the user's own, uploaded and saved with a WeChat account
            case "user/get_qrcode": return qrCodes(u);
            case "user/upload_qrcode": return uploadQrCode(u);
            case "user/set_qrcode_account": return saveQrCode(r, u);
            case "user/get_invite_detail": return inviteDetail(r, u);
            case "user/user_fans_index": return shopkeeper(r, u);
            case "usercenter/get_integral_detail": return drills(r, u);
            case "invite/get_reward_detail": return rewards(r, u);
            case "invite/get_invite_list": return invitedList(r, u);
            case "fansclick/getlock": return lockInfo(u);
            case "fansclick/unlock": return askUnlock(u);
            default: return null;
        }
    }

    /** The reasons to pick from (complaint or fee objection), and what the user sent on the order (order_id), if anything. */
    private Object complaintText(Backend.Request r, String sentRoute) {
        Map<String, String> mine = null;
        for (Map<String, String> m : sent) {
            if (m.get("route").equals(sentRoute) && r.get("order_id").equals(m.get("order_id"))) mine = m;
        }
        boolean complaint = sentRoute.equals("order/complaint");
        List<Object> reasons = complaint ? list("服务态度差", "未按时上门", "服务质量差", "其他")
                : list("收费高于标价", "多收了上门费", "未按约定收费");
        String content = mine == null ? "" : mine.getOrDefault("content", "");
        String service = mine == null ? "" : complaint ? mine.getOrDefault("service", "")
                : (String) reasons.get(Math.max(0, Math.min(reasons.size() - 1, parseInt(mine.get("service_id")))));
        return ok(map("text", reasons, "content", content, "service", service, "status", mine == null ? "0" : "1",
                "expens_info", map("content", content, "service_text", service)));
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Store reports (报备) by store id: shop type and the four photos' ids; uploaded photo ids. */
    private final Map<String, Map<String, String>> reports = new LinkedHashMap<>();
    private static final String[][] SHOP_TYPES = {{"1", "水果生鲜"}, {"2", "便利超市"}, {"3", "餐饮美食"}};
    private static final String[] PHOTOS = {"business", "cashier", "doorhead", "licence"};

    private Object reportImage(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int id = ++ids;
        return ok(map("image_url", IMG + "report_" + id + ".png", "original_id", String.valueOf(id), "compress_id", String.valueOf(id)));
    }

    /**
     * One route for the report screen: with shop_type "0" it loads the store's report ("add" when none
     * was sent yet), with a shop type it saves the report, which needs all four photos.
     */
    private Object report(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String store = r.get("store_id");
        if (store.isEmpty()) return fail("1901", "店铺不存在");
        List<Object> types = list();
        for (String[] t : SHOP_TYPES) types.add(map("id", t[0], "name", t[1]));
        Map<String, String> saved = reports.get(store);
        if (!"0".equals(r.get("shop_type")) && !r.get("shop_type").isEmpty()) {
            for (String photo : PHOTOS) {
                if (r.get(photo + "_img_id").isEmpty() || "0".equals(r.get(photo + "_img_id"))) return fail("1902", "请上传全部照片");
            }
            Map<String, String> report = new LinkedHashMap<>(r.params);
            report.put("reporter", u.mobile);
            reports.put(store, report);
            saved = report;
        }
        Map<String, Object> data = map("method", saved == null ? "add" : "edit", "photo_type", 3, "show_message", false,
                "show_message_info1", "", "show_message_info2", "", "shop_type_list", types,
                "selected_shop_type", saved == null ? 0 : parseInt(saved.get("shop_type")));
        for (String photo : PHOTOS) {
            String id = saved == null ? "0" : saved.get(photo + "_img_id");
            data.put(photo + "_img", saved == null ? "" : IMG + "report_" + id + ".png");
            data.put(photo + "_img_id", id);
            data.put(photo + "_use_img_id", saved == null ? "0" : saved.get(photo + "_use_img_id"));
        }
        return ok(data);
    }

    private Object keep(Backend.Request r) {
        Map<String, String> m = new LinkedHashMap<>(r.params);
        m.put("route", r.route);
        sent.add(m);
        return ok(map());
    }

    private static String monthId(long time) {
        return new SimpleDateFormat("yyyyMM", Locale.ROOT).format(new Date(time));
    }

    private static String monthName(String monthId) {
        return monthId.substring(0, 4) + "年" + monthId.substring(4) + "月";
    }

    /**
     * One page of records: from the month asked (month_id) or after the last one sent (last_id), each
     * month opened by a header row (show_type "1") with the month's income and the months to pick from,
     * then its entries (show_type "2"). Every row carries its month (the floating header reads it).
     */
    private Object incomeRecords(Backend.Request r, Shop.User u) {
        List<Income> all = new ArrayList<>(incomes.getOrDefault(u.mobile, new ArrayList<>()));
        if (!r.get("shop_id").isEmpty()) all.removeIf(in -> !sourceId(in.desc).equals(r.get("shop_id"))); // one source's records

        TreeSet<String> months = new TreeSet<>((a, b) -> b.compareTo(a));
        for (Income in : all) months.add(monthId(in.time));
        String monthAsked = r.get("month_id");
        String lastId = "0".equals(r.get("action_type")) ? r.get("last_id") : "";
        int from = 0;
        if (!lastId.isEmpty()) {
            for (int i = 0; i < all.size(); i++) if (String.valueOf(all.get(i).id).equals(lastId)) from = i + 1;
        } else if (!monthAsked.isEmpty()) {
            from = all.size();
            for (int i = all.size() - 1; i >= 0; i--) if (monthId(all.get(i).time).compareTo(monthAsked) <= 0) from = i;
        }
        String prevMonth = from > 0 && !lastId.isEmpty() ? monthId(all.get(from - 1).time) : "";
        List<Object> rows = new ArrayList<>();
        SimpleDateFormat at = new SimpleDateFormat("MM-dd HH:mm", Locale.ROOT);
        String last = lastId;
        for (int i = from; i < all.size() && i < from + PAGE; i++) {
            Income in = all.get(i);
            String month = monthId(in.time);
            String older = months.higher(month) == null ? "" : months.higher(month);
            Map<String, Object> dateInfo = dateInfo(all, months, month);
            if (!month.equals(prevMonth)) {
                rows.add(map("show_type", "1", "date_info", dateInfo, "data_info", map("next_month", older)));
                prevMonth = month;
            }
            rows.add(map("show_type", "2", "date_info", dateInfo, "data_info", map("add_time", at.format(new Date(in.time)),
                    "amount", "+" + money(in.amount), "income_desc", in.desc, "income_icon", IMG + "income_" + in.id + ".png",
                    "next_month", older)));
            last = String.valueOf(in.id);
        }
        return ok(map("page_title", "收入记录", "request_mark", Integer.toHexString((u.mobile + monthAsked).hashCode()),
                "last_id", last, "data", rows));
    }

    /** An income source's id (the statistics' leaderboard rows open that source's records with it). */
    private static String sourceId(String desc) {
        return String.valueOf(desc.hashCode() & 0x7fffffff);
    }

    /** A month's income (month_id, or the newest month): its total and count, the sources by income, and the months to pick. */
    private Object incomeStatistics(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Income> all = incomes.getOrDefault(u.mobile, new ArrayList<>());
        TreeSet<String> months = new TreeSet<>((a, b) -> b.compareTo(a));
        for (Income in : all) months.add(monthId(in.time));
        String month = months.contains(r.get("month_id")) ? r.get("month_id") : months.isEmpty() ? monthId(System.currentTimeMillis()) : months.first();
        months.add(month);
        Map<String, Double> bySource = new LinkedHashMap<>();
        double sum = 0;
        int count = 0;
        for (Income in : all) {
            if (!monthId(in.time).equals(month)) continue;
            bySource.merge(in.desc, in.amount, Double::sum);
            sum += in.amount;
            count++;
        }
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(bySource.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        List<Object> board = list();
        for (Map.Entry<String, Double> e : ranked) {
            board.add(map("income_desc", e.getKey(), "income_money", "¥" + money(e.getValue()), "logo_img", IMG + "income_source_" + sourceId(e.getKey()) + ".png",
                    "shop_id", sourceId(e.getKey()), "shop_type", "1"));
        }
        List<Object> pick = list();
        for (String m : months) pick.add(map("month_id", m, "date", monthName(m), "selected", m.equals(month) ? "1" : "0"));
        return ok(map("income_money", money(sum), "order_nums", String.valueOf(count), "data_list", board, "month_list", pick));
    }

    private static Map<String, Object> dateInfo(List<Income> all, TreeSet<String> months, String month) {
        double sum = 0;
        for (Income in : all) if (monthId(in.time).equals(month)) sum += in.amount;
        List<Object> pick = list();
        for (String m : months) pick.add(map("month_id", m, "date", monthName(m), "selected", m.equals(month) ? "1" : "0"));
        return map("date", monthName(month), "income", "收入  ¥" + money(sum), "month_id", month, "month_list", pick);
    }

    /** The link a user's invite page shares (the save-money invite posters show it too). */
    static String inviteLink(Shop.User u) {
        return inviteUrl(u);
    }
}
