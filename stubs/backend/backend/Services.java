// Stand-in for the app's servers, services part: phone top-up (the payment answers an unpaid order for the
// payment stand-in), gas stations (list, details, pay link), errands (fee by distance and order type, the
// order sent, the user's errands listed and deleted while unpaid), the gas stations' share code and the
// cameras bound to the signed-in user (bind, list, rename, unbind). Answers are built from the signed-in
// user (Shop.User) and the request's parameters, in the JSON shape the calling code parses. Shop.answer asks this class for the routes neither it nor Centre knows.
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
import java.util.concurrent.atomic.AtomicInteger;

final class Services implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    private static final int[] DENOMINATIONS = {10, 20, 30, 50, 100, 200, 300};

    /** Top-up orders sent (parameters as sent), and each user's recharged numbers, newest first. */
    final List<Map<String, String>> topUps = new ArrayList<>();
    private final Map<String, List<String>> history = new LinkedHashMap<>();
    /** Errand orders sent (parameters as sent plus the rob_id given). */
    final List<Map<String, String>> errands = new ArrayList<>();
    /** Cameras bound per user (by mobile): id, cameraname, uid. */
    final Map<String, List<Map<String, Object>>> cameras = new LinkedHashMap<>();
    /** Second-generation cameras bound per user (by mobile): id, cameraname, device_id, device_pwd. */
    final Map<String, List<Map<String, Object>>> devices = new LinkedHashMap<>();
    private final List<Station> stations = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(5000);

    static final class Station {
        String id, name, brandId, address;
        double lat, lng;
        String[][] oils; // {oilno, oilname, official price, our price}
    }

    Services() {
        station("万家加油站", "1", "幸福路88号", 39.915, 116.404, new String[][]{{"92", "92#", "7.20", "6.85"}, {"95", "95#", "7.68", "7.30"}});
        station("中石化城北站", "2", "北环路12号", 39.930, 116.410, new String[][]{{"92", "92#", "7.22", "6.95"}, {"0", "0#", "6.90", "6.60"}});
        station("中石油东门站", "3", "东门大街3号", 39.905, 116.430, new String[][]{{"95", "95#", "7.70", "7.41"}, {"98", "98#", "8.60", "8.28"}});
    }

    private void station(String name, String brand, String address, double lat, double lng, String[][] oils) {
        Station s = new Station();
        s.id = "G" + (stations.size() + 1);
        s.name = name;
        s.brandId = brand;
        s.address = address;
        s.lat = lat;
        s.lng = lng;
        s.oils = oils;
        stations.add(s);
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "userrecharge/index": return topUpIndex(u);
            case "userrecharge/get_phone_address": return phoneAddress(r.get("mobile"));
            case "userrecharge/get_history_list": return topUpHistory(u);
            case "userrecharge/clear_history_list": history.remove(u.mobile); return ok(map());
            case "userrecharge/recharge_submit": return topUpSubmit(r, u);
            case "czbbase/platgas_index": return gasIndex(r);
            case "czbbase/platgas_oilinfo": return gasInfo(r);
            case "czbbase/redirectionurl": return gasPay(r);
            case "run/delivery_fee_calculate": return errandFee(r);
            case "run/send_order": return sendErrand(r, u);
            case "runpay/order_pay": return payErrand(r, u);
            case "run/del_rob_order": return dropErrand(r, u);
            case "run/get_comment_config": return commentConfig(r, u);
            case "runorder/add_comment": return addComment(r, u);
            case "run/get_order_list": return errandList(r, u);
            case "run/del_run_order": return deleteErrand(r, u);
            case "base/sharepagedata": return u.token == null || u.token.isEmpty() ? fail("10000", "请先登录")
                    : ok(map("qrcode_img", IMG + "qrcode_gas_" + u.fansId + ".png"));
            case "couponplat/get_didi_coupon_list": return didiCoupons(r, u);
            case "camera/bound_camera": return bindCamera(r, u);
            case "camera/bound_list": return ok(map("url", "https://www.shopapp.example/video/camera_intro.mp4",
                    "list", camerasOf(u), "advert", list(map("image", IMG + "camera_advert.png", "url", "https://www.shopapp.example/h5/camera",
                            "title", "看家宝", "is_share", "0", "share_title", "", "share_content", "", "share_image", "", "share_url", ""))));
            case "camera/camera_count": return cameraCount(u);
            case "camera/resave_camera": return renameCamera(r, u);
            case "camera/confuse_camera": return unbindCamera(r, u);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ phone top-up

    /** The carrier of a mainland mobile number by its first three digits, or null for a malformed number. */
    static String carrier(String mobile) {
        if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) return null;
        String p = mobile.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) return "中国移动";
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) return "中国联通";
        return "中国电信";
    }

    private static List<Object> denominations(String mobile) {
        List<Object> l = new ArrayList<>();
        // the carrier's own discount: 2% for 移动, 3% for the others
        double rate = "中国移动".equals(carrier(mobile)) ? 0.98 : 0.97;
        for (int d : DENOMINATIONS) {
            double price = Math.round(d * rate * 100) / 100.0;
            l.add(map("id", "R" + d, "denomination", String.valueOf(d), "price", money(price), "preferential", money(d - price)));
        }
        return l;
    }

    private Object topUpIndex(Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String c = carrier(u.mobile);
        return ok(map("title", "话费充值 最高立减" + money(300 * 0.03) + "元",
                "phone", u.mobile, "phone_address", c == null ? "" : c,
                "customer_mobile", "4000000000",
                "banner", list(IMG + "recharge_banner.png"),
                "list", denominations(u.mobile),
                "remind", map("title", "温馨提示：充值后一般10分钟内到账",
                        "success_desc", "充值成功，预计10分钟内到账",
                        "list", list("1. 充值号码请仔细核对", "2. 充值高峰期到账可能延迟", "3. 如有疑问请*致电客服4000000000*咨询"))));
    }

    private Object phoneAddress(String mobile) {
        String c = carrier(mobile);
        if (c == null) return fail("1001", "请输入正确的手机号码");
        return ok(map("phone_address", c, "card_balance", "", "list", denominations(mobile)));
    }

    private Object topUpHistory(Shop.User u) {
        List<Object> l = new ArrayList<>();
        for (String m : history.getOrDefault(u.mobile, new ArrayList<>())) l.add(map("recharge_account", m, "phone_address", carrier(m)));
        return ok(l);
    }

    /** The order is placed but never paid: the payment stand-ins answer unpaid / cancelled. */
    private Object topUpSubmit(Backend.Request r, Shop.User u) {
        String account = r.get("recharge_account");
        if (carrier(account) == null) return fail("1001", "请输入正确的手机号码");
        Map<String, String> order = new LinkedHashMap<>();
        for (String k : new String[]{"recharge_id", "total_fee", "recharge_denomination", "pay_type", "recharge_account"}) order.put(k, r.get(k));
        topUps.add(order);
        List<String> h = history.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        h.remove(account);
        h.add(0, account);
        String sn = "TU" + ids.incrementAndGet();
        if ("2".equals(r.get("pay_type"))) {
            return ok(map("ali_pay_data", "out_trade_no=" + sn + "&total_amount=" + r.get("total_fee") + "&subject=话费充值" + r.get("recharge_denomination") + "元", "wx_pay_data", null));
        }
        return ok(map("ali_pay_data", "", "wx_pay_data", map("appid", "wx" + Integer.toHexString(sn.hashCode()), "partnerid", "1900000109",
                "prepayid", "wx" + sn, "noncestr", Integer.toHexString((sn + account).hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", Integer.toHexString(order.hashCode()))));
    }

    // ------------------------------------------------------------------ gas stations

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double number(String s) {
        try {
            return Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Station stationById(String id) {
        for (Station s : stations) if (s.id.equals(id)) return s;
        return null;
    }

    private Object gasIndex(Backend.Request r) {
        Double lat = number(r.get("user_lat")), lng = number(r.get("user_lng"));
        String brand = r.get("gas_sort"), oil = r.get("oil_sort");
        List<Object> rows = new ArrayList<>();
        if (r.getInt("page", 1) <= 1) { // one page holds every station
            for (Station s : stations) {
                if (!brand.isEmpty() && !"null".equals(brand) && !"0".equals(brand) && !brand.equals(s.brandId)) continue;
                String[] o = s.oils[0];
                if (!oil.isEmpty() && !"null".equals(oil)) {
                    o = null;
                    for (String[] x : s.oils) if (x[0].equals(oil)) o = x;
                    if (o == null) continue;
                }
                String distance = lat == null || lng == null ? "" : String.format(java.util.Locale.ROOT, "%.1fkm", km(lat, lng, s.lat, s.lng));
                double saved = Double.parseDouble(o[2]) - Double.parseDouble(o[3]);
                rows.add(map("gas_id", s.id, "gasname", s.name, "gasaddress", s.address, "gaslogosmall", IMG + "gas_" + s.brandId + ".png",
                        "gasaddresslongitude", String.valueOf(s.lng), "gasaddresslatitude", String.valueOf(s.lat),
                        "bdaddresslongitude", String.valueOf(s.lng), "bdaddresslatitude", String.valueOf(s.lat),
                        "oilno", o[0], "oilname", o[1], "pointname", s.name, "priceyfq", "¥" + o[3], "priceofficial", "¥" + o[2],
                        "distance", distance, "income_amount", "", "card_amount", "比国标价省" + money(saved) + "元/升"));
            }
        }
        return ok(map("gas_sort", list(map("id", "0", "name", "全部油站"), map("id", "1", "name", "万家"), map("id", "2", "name", "中石化"), map("id", "3", "name", "中石油")),
                "oil_sort", list(map("id", "92", "name", "92#"), map("id", "95", "name", "95#"), map("id", "98", "name", "98#"), map("id", "0", "name", "0#")),
                "gas_list", rows,
                "empty_description", map("title", "附近暂无加油站", "title_sec", "换个筛选条件试试", "button", "0", "h5_url", "")));
    }

    private Object gasInfo(Backend.Request r) {
        Station s = stationById(r.get("gas_id"));
        if (s == null) return fail("1001", "加油站不存在");
        List<Object> oils = new ArrayList<>();
        for (int i = 0; i < s.oils.length; i++) {
            List<Object> guns = new ArrayList<>();
            for (int g = 1; g <= 3; g++) guns.add(String.valueOf(i * 3 + g));
            oils.add(map("oilname", s.oils[i][1], "oilno", s.oils[i][0], "gun_list", guns));
        }
        return ok(map("gas_info", map("gaslogosmall", IMG + "gas_" + s.brandId + ".png", "gasaddress", s.address, "gasnumber", s.id, "gasname", s.name),
                "oil_list", oils));
    }

    /** The pay page of the station; a user more than 5 km away (or at an unknown place) is warned first. */
    private Object gasPay(Backend.Request r) {
        Station s = stationById(r.get("gasnumber"));
        if (s == null) return fail("1001", "加油站不存在");
        Double lat = number(r.get("user_lat")), lng = number(r.get("user_lng"));
        boolean far = lat == null || lng == null || km(lat, lng, s.lat, s.lng) > 5;
        return ok(map("message", "", "redirectionurl", "https://www.gasstore.example/pay?gas_id=" + s.id + "&gunno=" + r.get("gunno"),
                "distancealert", map("alertstatus", far ? "1" : "0", "alerttitle", "您距离油站较远",
                        "alertcontent", "请确认已到达加油站再付款", "alertgasname", s.name)));
    }

    // ------------------------------------------------------------------ errands

    /** The run fee: 8 元 (顺单), 12 元 (专单) or 10 元 (scheduled) within 3 km, plus 2 元 for each further km. */
    private Object errandFee(Backend.Request r) {
        Double tLat = number(r.get("take_delivery_latitude")), tLng = number(r.get("take_delivery_longitude"));
        Double bLat = number(r.get("buy_latitude")), bLng = number(r.get("buy_longitude"));
        double distance = tLat == null || tLng == null || bLat == null || bLng == null ? 0 : km(tLat, tLng, bLat, bLng);
        String type = r.get("delivery_type");
        double base = "1".equals(type) ? 12 : "2".equals(type) ? 10 : 8;
        double fee = base + 2 * Math.max(0, Math.ceil(distance - 3));
        return ok(map("distance", String.format(java.util.Locale.ROOT, "%.1f", distance), "money", money(fee),
                "default_time", (30 + (int) Math.ceil(distance * 5)) + "分钟"));
    }

    private Object sendErrand(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        Double runFee = number(r.get("run_fee")), tip = number(r.get("fee"));
        if (runFee == null || runFee <= 0) return fail("1001", "跑腿费计算失败，请重试");
        double total = runFee + (tip == null ? 0 : tip);
        String robId = String.valueOf(ids.incrementAndGet());
        Map<String, String> order = new LinkedHashMap<>(r.params);
        order.put("rob_id", robId);
        order.put("user", u.mobile);
        order.put("stime", String.valueOf(System.currentTimeMillis()));
        errands.add(order);
        return ok(map("rob_id", robId, "account_price", "0.00", "total_fee", money(total), "run_fee", money(runFee), "fee", money(tip == null ? 0 : tip)));
    }

    private Map<String, String> errandOf(Shop.User u, String robId) {
        for (Map<String, String> o : errands) if (o.get("rob_id").equals(robId) && o.get("user").equals(u.mobile)) return o;
        return null;
    }

    /** Paying an errand: the balance (0) covers nothing; Alipay and WeChat get an order the payment stand-ins leave unpaid. */
    private Object payErrand(Backend.Request r, Shop.User u) {
        Map<String, String> o = errandOf(u, r.get("rob_order_id"));
        if (o == null) return fail("1001", "订单不存在");
        String mode = r.get("type");
        if ("1".equals(mode)) return fail("1117", "余额不足");
        Double tip = number(o.getOrDefault("fee", ""));
        double total = number(o.get("run_fee")) + (tip == null ? 0 : tip);
        String sn = "RUN" + o.get("rob_id");
        o.put("pay", "unpaid");
        if ("2".equals(mode) || "5".equals(mode)) {
            return ok(map("before_encry", "out_trade_no=" + sn + "&total_amount=" + money(total) + "&subject=跑腿订单" + sn));
        }
        if ("3".equals(mode) || "4".equals(mode)) {
            return ok(map("appid", "wx" + Integer.toHexString(sn.hashCode()), "partnerid", "1900000109", "prepayid", "wx" + sn,
                    "noncestr", Integer.toHexString(o.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString((sn + money(total)).hashCode())));
        }
        return fail("1001", "暂不支持该支付方式");
    }

    /** An errand left unpaid on the pay screen is dropped. */
    private Object dropErrand(Backend.Request r, Shop.User u) {
        Map<String, String> o = errandOf(u, r.get("rob_id"));
        if (o == null) return fail("1001", "订单不存在");
        errands.remove(o);
        return ok(map());
    }

    /** The user's errands, newest first, ten a page; one not paid (the payment stand-ins leave all so) reads 未付款. */
    private Object errandList(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> o : errands) if (o.get("user").equals(u.mobile)) mine.add(0, o);
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        List<Object> rows = new ArrayList<>();
        int page = Math.max(1, r.getInt("page", 1));
        for (int i = (page - 1) * 10; i < mine.size() && rows.size() < 10; i++) {
            Map<String, String> o = mine.get(i);
            Double tip = number(o.getOrDefault("fee", ""));
            double runFee = number(o.get("run_fee"));
            boolean paid = "paid".equals(o.get("pay"));
            rows.add(map("rob_id", o.get("rob_id"), "order_id", paid ? o.get("rob_id") : "0", "order_sn", "RUN" + o.get("rob_id"),
                    "stime", f.format(new java.util.Date(Long.parseLong(o.get("stime")))), "voiceret", o.getOrDefault("voiceret", ""),
                    "status", paid ? "待接单" : "未付款", "account_price", "0.00", "total_fee", money(runFee + (tip == null ? 0 : tip)),
                    "run_fee", money(runFee), "is_show_comment", o.containsKey("star_level") ? "1" : "0",
                    "voicepath", o.getOrDefault("voicepath", ""), "voicelength", o.getOrDefault("voicelength", "")));
        }
        return ok(rows);
    }

    /** An errand removed from the user's list: one not paid only (a paid one is still being run). */
    private Object deleteErrand(Backend.Request r, Shop.User u) {
        Map<String, String> o = errandOf(u, r.get("rob_id"));
        if (o == null) return fail("1001", "订单不存在");
        if ("paid".equals(o.get("pay"))) return fail("1001", "订单进行中，不能删除");
        errands.remove(o);
        return ok(map());
    }

    private static final String[] LEVELS = {"非常差", "差", "一般", "满意", "非常满意"};
    private static final String[][] TAGS = {{"态度恶劣", "严重超时", "物品损坏"}, {"超时送达", "沟通困难"}, {"送达稍慢", "服务一般"},
            {"送达准时", "态度友好"}, {"送达超快", "服务周到", "物品完好"}};

    /** The rating levels and their tags for one of the user's errands, and the runner's avatar. */
    private Object commentConfig(Backend.Request r, Shop.User u) {
        Map<String, String> o = errandOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        List<Object> levels = new ArrayList<>();
        for (int i = 0; i < LEVELS.length; i++) {
            List<Object> tags = new ArrayList<>();
            for (int j = 0; j < TAGS[i].length; j++) tags.add(map("tag_id", String.valueOf((i + 1) * 10 + j), "tag_name", TAGS[i][j]));
            levels.add(map("type", String.valueOf(i + 1), "name", LEVELS[i], "tag_list", tags));
        }
        return ok(map("avatar", IMG + "runner_" + o.get("rob_id") + ".png", "default_comment", "说说跑腿小哥的服务吧",
                "bottom_tip", "评价将匿名展示给跑腿小哥", "list", levels));
    }

    /** The user's one comment on an errand: its stars, tags and words. */
    private Object addComment(Backend.Request r, Shop.User u) {
        Map<String, String> o = errandOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        if (o.containsKey("star_level")) return fail("1001", "该订单已评价");
        if (r.get("content").trim().isEmpty()) return fail("1001", "请输入评价内容");
        o.put("star_level", r.get("star_level"));
        o.put("tag", r.get("tag"));
        o.put("content", r.get("content"));
        return ok(map());
    }

    // ------------------------------------------------------------------ Didi coupons

    private static final String[][] DIDI = {{"快车", "8"}, {"专车", "15"}, {"出租车", "5"}, {"顺风车", "6"}, {"代驾", "20"}, {"豪华车", "30"}};

    /** The Didi coupons of a kind ("1": rides), one page holding them all; each opens Didi's page for the user's number. */
    private Object didiCoupons(Backend.Request r, Shop.User u) {
        List<Object> rows = new ArrayList<>();
        if ("1".equals(r.get("coupon_type")) && r.getInt("page", 1) <= 1) {
            for (int i = 0; i < DIDI.length; i++) {
                rows.add(map("coupon_title", DIDI[i][0] + DIDI[i][1] + "元券", "coupon_desc", "滴滴" + DIDI[i][0] + "立减" + DIDI[i][1] + "元",
                        "coupon_img", IMG + "didi_" + (i + 1) + ".png",
                        "coupon_params", "https://web.example/didi/coupon?id=D" + (i + 1) + "&phone=" + (u.mobile == null ? "" : u.mobile)));
            }
        }
        return ok(map("bg_img", rows.isEmpty() ? "" : IMG + "didi_bg.png", "list", rows));
    }

    // ------------------------------------------------------------------ cameras

    private List<Map<String, Object>> camerasOf(Shop.User u) {
        return cameras.computeIfAbsent(u.mobile, k -> new ArrayList<>());
    }

    private Object bindCamera(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        if ("2".equals(r.get("camera_type"))) return bindDevice(r, u);
        String uid = r.get("uid");
        if (uid.isEmpty()) return fail("1001", "设备UID不能为空");
        List<Map<String, Object>> mine = camerasOf(u);
        for (Map<String, Object> c : mine) if (uid.equals(c.get("uid"))) return fail("1001", "该设备已绑定");
        mine.add(map("id", String.valueOf(ids.incrementAndGet()), "cameraname", r.get("cameraname"), "uid", uid));
        return ok(map("list", mine));
    }

    /** A second-generation camera, known by its device id and the password it was checked with. */
    private Object bindDevice(Backend.Request r, Shop.User u) {
        String id = r.get("device_id");
        if (id.isEmpty() || r.get("device_pwd").isEmpty()) return fail("1001", "设备ID和密码不能为空");
        List<Map<String, Object>> mine = devices.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        for (Map<String, Object> d : mine) if (id.equals(d.get("device_id"))) return fail("1001", "该设备已绑定");
        mine.add(map("id", String.valueOf(ids.incrementAndGet()), "cameraname", r.get("cameraname"), "device_id", id, "device_pwd", r.get("device_pwd")));
        return ok(map());
    }

    /** The first and the second generation's counts; the second lists its devices under the user's camera account. */
    private Object cameraCount(Shop.User u) {
        List<Map<String, Object>> second = devices.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        return ok(list(map("num", String.valueOf(camerasOf(u).size()), "camera_userid", ""),
                map("num", String.valueOf(second.size()), "camera_userid", u.fansId == null ? "" : "-" + u.fansId, "device_list", second)));
    }

    private Map<String, Object> cameraById(Shop.User u, String id) {
        for (Map<String, Object> c : camerasOf(u)) if (id.equals(c.get("id"))) return c;
        for (Map<String, Object> c : devices.getOrDefault(u.mobile, new ArrayList<>())) if (id.equals(c.get("id"))) return c;
        return null;
    }

    private Object renameCamera(Backend.Request r, Shop.User u) {
        Map<String, Object> c = cameraById(u, r.get("bound_id"));
        if (c == null) return fail("1001", "设备不存在");
        if (r.get("cameraname").isEmpty()) return fail("1001", "设备名称不能为空");
        c.put("cameraname", r.get("cameraname"));
        return ok(map());
    }

    private Object unbindCamera(Backend.Request r, Shop.User u) {
        Map<String, Object> c = cameraById(u, r.get("bound_id"));
        if (c == null) return fail("1001", "设备不存在");
        if (!camerasOf(u).remove(c)) devices.get(u.mobile).remove(c);
        return ok(map());
    }
}
