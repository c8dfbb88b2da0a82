// Stand-in for the app's servers, home-services part: the services of a class page by page (look more),
// the service people near a point (order sheet map), service orders sent (immediate or reserved) and
// their cancelling, a tapped service's map (its class's services, the people offering it, taps counted)
// and the user's own services (chosen, saved). Answers are built from the signed-in user (Shop.User) and the request's parameters,
// in the JSON shape the calling code parses. Shop.answer asks this class for the routes it does not know.
package backend;

import static backend.Shop.fail;
import static backend.Shop.list;
import static backend.Shop.map;
import static backend.Shop.money;
import static backend.Shop.ok;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

final class NewHome implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    private static final int PAGE = 10;
    /** The service classes (iden): class id -> its services' names; a service's key is "<class>_<index>". */
    private static final String[][] CLASSES = {
            {"1", "日常保洁", "深度保洁", "擦玻璃", "家电清洗", "开荒保洁", "保姆", "月嫂", "育儿嫂", "钟点工", "做饭阿姨", "老人陪护", "宠物寄养"},
            {"2", "开锁换锁", "管道疏通", "家电维修", "水电维修", "手机维修"},
    };

    /** Service orders sent (parameters as sent, plus orderrobid and status: "0" waiting, "-1" cancelled). */
    final List<Map<String, String>> orders = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(8000);

    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "index/getservice_page": return servicePage(r);
            case "indexmap/index_driver": return drivers(r);
            case "orderinfo/send_order": return sendOrder(r, u);
            case "ordesend/scrap_order": return cancel(r, u);
            case "order/get_rob_list": return reserved(u);
            case "advert/get_banner_list": return banners(r);
            case "index/index_page": return modules(r);
            case "doorservice/index": return doorIndex(r);
            case "doorservice/subset_info": return subset(r);
            case "doorservice/get_driver_list": return doorDrivers(r);
            case "ordesend/order_payend": return payend(r, u);
            case "ordpay/order_pay": return pay(r, u);
            case "newservice/get_first_service_new": return firstServices(r);
            case "newservice/get_first_all_new": return classGroups(r);
            case "doorservice/assortment": return assortment();
            // Frontserver/Order/...: the service orders; Sougroup/Order/get_order_List (same key) is another part's
            case "order/get_order_list": return frontserver(r) ? orderList(r, u) : null;
            case "order/is_order_now": return frontserver(r) ? orderNow(u) : null;
            case "order/del_order": return frontserver(r) ? deleteOrder(r, u) : null;
            case "order/get_order_info": return frontserver(r) ? orderInfo(r, u) : null;
            // a service order's message tapped (OrderMsgActivity): 1 opens it in service, 3 its cancelled details
            case "order/get_order_status": return frontserver(r) ? orderStatus(r, u) : null;
            // the order details' buttons (OrderDetailsActivity): the evaluation's tags (5 stars / fewer), the evaluation sent, a call through the platform
            case "order/evaluation_service_new": return ok(map("5", map("a", "准时上门", "b", "服务专业", "c", "态度热情", "d", "干净整洁"),
                    "1", map("a", "迟到", "b", "不够专业", "c", "态度一般", "d", "收费不清")));
            case "order/evaluation_order": return evaluate(r, u);
            case "order/call_phone": return callPhone(r, u);
            // an immediate order waiting on SendOrderActivity: polled, the people near it offered, one chosen
            case "ordesend/roborder_refresh": return robRefresh(r, u);
            case "orderinfo/recommend_driver": return recommend(r, u);
            case "order/user_driver": return frontserver(r) ? chooseDriver(r, u) : null;
            // a service of the class page tapped (SpecialThirhActivity): its class's services, the people offering one, taps counted
            case "newservice/third_custom": return thirdCustom(r);
            case "newservice/get_quavanor_by_third_service": return ok(map("driver_info", servicePeople(r)));
            case "fansclick/index": return click(r);
            // the user's own services (EditServiceTypeActivity, from a class page's group header): chosen, the classes, saved
            case "newservice/get_all_manage_service": return manageServices(u);
            case "newservice/get_sec_all": return classServices(r);
            case "newservice/action_manage_service": return saveOwnServices(r, u);
            // SendOrderTrueActivity's order for the chosen service: as the order sheet's (immediate)
            case "ordesend/send_order": return sendOrder(r, u);
            default: return null;
        }
    }

    /** Taps on each category or service (by its type: "1", "1_2", "3_1"...), as fansclick/index reports them. */
    final Map<String, Integer> clicks = new LinkedHashMap<>();

    private Object click(Backend.Request r) {
        if (r.get("type").isEmpty()) return fail("1001", "暂无该类服务");
        int n = clicks.merge(r.get("type"), 1, Integer::sum);
        return ok(map("click_num", String.valueOf(n)));
    }

    /** Each user's own services (keys), by mobile; one not yet chosen has the first two of each class. */
    private final Map<String, List<String>> own = new LinkedHashMap<>();

    private List<String> ownServices(Shop.User u) {
        return own.computeIfAbsent(u.mobile, k -> {
            List<String> keys = new ArrayList<>();
            for (String[] c : CLASSES) for (int i = 1; i <= 2; i++) keys.add(c[0] + "_" + i);
            return keys;
        });
    }

    private static Map<String, Object> serviceEntry(String key) {
        return map("item", serviceName(key), "type", key, "image", IMG + "service_" + key + ".png");
    }

    private Object manageServices(Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Object> classes = new ArrayList<>(), mine = new ArrayList<>();
        for (Map.Entry<String, String> c : CLASS_NAMES.entrySet()) {
            classes.add(map("item", c.getValue(), "type", c.getKey(), "image", IMG + "class_" + c.getKey() + ".png", "is_local", "1"));
        }
        for (String key : ownServices(u)) mine.add(serviceEntry(key));
        return ok(map("sec_service", classes, "list", map("item", "我的常用服务", "third_data", mine)));
    }

    private Object classServices(Backend.Request r) {
        String[] c = classOf(r.get("type"));
        if (c == null) return ok(list());
        List<Object> rows = new ArrayList<>();
        for (int i = 1; i < c.length; i++) rows.add(serviceEntry(c[0] + "_" + i));
        return ok(rows);
    }

    /** The chosen services (type_data "1_2,2_3,"), in their order; unknown keys are dropped, and at least one must stay. */
    private Object saveOwnServices(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<String> keys = new ArrayList<>();
        for (String k : r.get("type_data").split(",")) if (serviceName(k.trim()) != null && !keys.contains(k.trim())) keys.add(k.trim());
        if (keys.isEmpty()) return fail("1001", "请至少选择一个服务");
        own.put(u.mobile, keys);
        return ok(map("message", "保存成功"));
    }

    /** The tapped service first, then the other services of its class, each ordered on its confirm screen (status 1; Didi: its ride page, 2). */
    private Object thirdCustom(Backend.Request r) {
        String key = r.get("type");
        if (serviceName(key) == null) return ok(map("message", "该服务暂未开通"));
        String[] c = classOf(key.substring(0, key.indexOf('_')));
        List<Object> rows = new ArrayList<>();
        int tapped = Integer.parseInt(key.substring(key.indexOf('_') + 1));
        for (int k = 0; k < c.length - 1; k++) {
            int i = k == 0 ? tapped : k <= tapped - 1 ? k : k + 1;
            String t = c[0] + "_" + i;
            rows.add(map("item", c[i], "type", t, "status", "3_1".equals(t) ? "2" : "1", "appellation", c[i] + "师傅", "url", "https://www.shopapp.example/h5/service?key=" + t,
                    "image", IMG + "service_" + t + ".png", "click_num", String.valueOf(clicks.getOrDefault(t, 0)),
                    "active_img", "", "tag_url", ""));
        }
        return ok(rows);
    }

    /** The people around the asked point who offer the asked service, as the service map's markers and cards read them. */
    private List<Object> servicePeople(Backend.Request r) {
        List<Object> rows = new ArrayList<>();
        String service = serviceName(r.get("type"));
        Object near = drivers(r);
        if (service == null || !(near instanceof Map) || !"1".equals(((Map<?, ?>) near).get("rt"))) return rows;
        for (Object p : (List<?>) ((Map<?, ?>) ((Map<?, ?>) near).get("data")).get("driver_info")) {
            Map<?, ?> d = (Map<?, ?>) p;
            rows.add(map("driver_id", d.get("driver_id"), "headimg", d.get("avatar"), "name", service + "服务人员" + d.get("driver_id"),
                    "order_num", String.valueOf(Integer.parseInt((String) d.get("driver_id")) % 100 * 7), "score", "5", "apartkm", d.get("distance"),
                    "company_name", service + "服务人员" + d.get("driver_id"), "is_vip", "0", "is_brand_merchants", "0",
                    "url", "https://www.shopapp.example/h5/driver?id=" + d.get("driver_id"), "url_title", service + "服务人员",
                    "longitude", d.get("longitude"), "latitude", d.get("latitude"), "third_service", service));
        }
        return rows;
    }

    /** The service classes page's categories (left list): the service classes plus travel ("3"). */
    private Object firstServices(Backend.Request r) {
        List<Object> rows = new ArrayList<>();
        Map<String, String> names = new LinkedHashMap<>(CLASS_NAMES);
        names.put("3", "出行服务");
        for (Map.Entry<String, String> c : names.entrySet()) {
            rows.add(map("item", c.getValue(), "type", c.getKey(), "image", IMG + "class_" + c.getKey() + ".png", "status", "1",
                    "area_id", r.get("area"), "coopert_img", IMG + "coopert_" + c.getKey() + ".png", "coopert_url", ""));
        }
        return ok(map("quavanor_read_url", "", "first_service", rows, "list", list()));
    }

    /** A category's groups (right list) with their entries: a service class's services, or travel's ride entry (Didi SDK). */
    private Object classGroups(Backend.Request r) {
        String type = r.get("type");
        List<Object> children = new ArrayList<>();
        String group;
        if ("3".equals(type)) {
            group = "打车";
            children.add(map("item", "滴滴出行", "type", "3_1", "image", IMG + "didi.png", "status", "2", "url", "",
                    "is_h5", "1", "is_sdk", "1", "is_share", "0"));
            children.add(map("item", TRAVEL[2], "type", "3_2", "image", IMG + "service_3_2.png", "status", "1", "url", "",
                    "is_h5", "0", "is_sdk", "0", "is_share", "0"));
        } else {
            String[] c = classOf(type);
            if (c == null) return fail("1001", "暂无该类服务");
            group = CLASS_NAMES.get(type);
            for (int i = 1; i < c.length; i++) {
                children.add(map("item", c[i], "type", c[0] + "_" + i, "image", IMG + "service_" + c[0] + "_" + i + ".png",
                        "status", "1", "url", "", "is_h5", "0", "is_sdk", "0", "is_share", "0"));
            }
        }
        return ok(list(map("item", group, "type", type, "area_id", r.get("area"), "is_h5", "0",
                "third_data", children, "common_data", list())));
    }

    /** The names of the service classes, by class id. */
    private static final Map<String, String> CLASS_NAMES = new LinkedHashMap<>();
    static {
        CLASS_NAMES.put("1", "家政服务");
        CLASS_NAMES.put("2", "维修服务");
    }

    /** Travel ("3", not a service class): Didi's ride page (status 2, opened by the Didi SDK) and a designated driver. */
    private static final String[] TRAVEL = {"3", "滴滴出行", "代驾"};

    private static String[] classOf(String iden) {
        for (String[] c : CLASSES) if (c[0].equals(iden)) return c;
        return TRAVEL[0].equals(iden) ? TRAVEL : null;
    }

    /** The service name of a key "<class>_<index>", or null. */
    static String serviceName(String key) {
        int bar = key.indexOf('_');
        if (bar < 0) return null;
        String[] c = classOf(key.substring(0, bar));
        try {
            int i = Integer.parseInt(key.substring(bar + 1));
            return c != null && i >= 1 && i < c.length ? c[i] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The next page of a class's services after the now_count rows the app already holds. */
    private Object servicePage(Backend.Request r) {
        String[] c = classOf(r.get("iden"));
        if (c == null) return fail("1001", "暂无该类服务");
        int held = Math.max(0, r.getInt("now_count", 0));
        List<Object> rows = new ArrayList<>();
        for (int i = 1 + held; i < c.length && rows.size() < PAGE; i++) {
            rows.add(map("type", c[0] + "_" + i, "status", "1", "item", c[i], "image", IMG + "service_" + c[0] + "_" + i + ".png",
                    "level", "1", "driver_num", String.valueOf(2 + i % 3)));
        }
        String city = r.get("city_id").isEmpty() || "null".equals(r.get("city_id")) ? "110100" : r.get("city_id");
        return ok(map("count_num", String.valueOf(c.length - 1), "city_id", city, "list", rows));
    }

    /** Three service people of the asked service around the asked point. */
    private Object drivers(Backend.Request r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.get("latitude"));
            lng = Double.parseDouble(r.get("longitude"));
        } catch (NumberFormatException e) {
            return fail("1001", "定位失败");
        }
        List<Object> people = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            double dLat = 0.002 * i, dLng = -0.0015 * i;
            people.add(map("driver_id", String.valueOf(900 + i), "avatar", IMG + "driver_" + i + ".png",
                    "latitude", String.valueOf(lat + dLat), "longitude", String.valueOf(lng + dLng),
                    "distance", String.valueOf(Math.round(Math.hypot(dLat * 111000, dLng * 85000))) + "m"));
        }
        return ok(map("nearby_user", String.valueOf(people.size()), "driver_info", people));
    }

    /** An order for a known service: immediate (no ytime) or reserved for a later ytime ("y-M-d H:m", Beijing time). */
    private Object sendOrder(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String service = serviceName(r.get("key"));
        if (service == null) return fail("1001", "该服务暂未开通");
        if (r.get("address").isEmpty()) return fail("1001", "请选择地址");
        String ytime = r.get("ytime");
        long stime = System.currentTimeMillis() / 1000; // placed now: the app counts the waiting time from it
        if (!ytime.isEmpty()) {
            SimpleDateFormat f = new SimpleDateFormat("y-M-d H:m", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            try {
                if (f.parse(ytime).getTime() / 1000 < stime) return fail("1001", "预约时间已过，请重新选择");
            } catch (ParseException e) {
                return fail("1001", "预约时间有误");
            }
        }
        String robId = String.valueOf(ids.incrementAndGet());
        Map<String, String> order = new LinkedHashMap<>(r.params);
        order.put("orderrobid", robId);
        order.put("user", u.mobile);
        order.put("status", "0");
        order.put("stime", String.valueOf(stime));
        order.put("ytime", ytime);
        orders.add(order);
        return ok(map("type", ytime.isEmpty() ? "1" : "2", "orderrobid", robId, "driver_num", "3",
                "recommend_time", "60", "recommend_remark", "附近有3位" + service + "服务人员",
                "time_tip", ytime.isEmpty() ? "" : "预约成功，服务人员将在" + ytime + "前与您联系", "stime", String.valueOf(stime)));
    }

    private Object cancel(Backend.Request r, Shop.User u) {
        for (Map<String, String> o : orders) {
            if (o.get("orderrobid").equals(r.get("orderrobid")) && o.get("user").equals(u.mobile)) {
                if ("-1".equals(o.get("status"))) return fail("1001", "订单已取消");
                o.put("status", "-1");
                o.put("reason", r.get("reason"));
                return ok(map());
            }
        }
        return fail("1001", "订单不存在");
    }

    private Map<String, String> orderOf(Shop.User u, String robId) {
        for (Map<String, String> o : orders) {
            if (o.get("orderrobid").equals(robId) && o.get("user").equals(u.mobile)) return o;
        }
        return null;
    }

    /** The user's reserved orders still waiting (the appointment list). */
    private Object reserved(Shop.User u) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, String> o : orders) {
            if (!o.get("user").equals(u.mobile) || o.get("ytime").isEmpty() || !"0".equals(o.get("status"))) continue;
            rows.add(map("order_id", o.get("orderrobid"), "rob_id", o.get("orderrobid"), "orderid", "",
                    "stime", o.get("stime"), "ytime", o.get("ytime"), "voiceret", serviceName(o.get("key")),
                    "time_tip", "预约成功，服务人员将在" + o.get("ytime") + "前与您联系"));
        }
        return ok(rows);
    }

    /** A service's price: 30 元 plus 10 元 for each place in its class's list (日常保洁 40, 深度保洁 50 ...). */
    static double price(String key) {
        return 30 + 10 * Integer.parseInt(key.substring(key.indexOf('_') + 1));
    }

    /** The bill of an order not cancelled: the service's price, none of it covered by the user's balance (shown as it is: "0" when none), and the person who took it (none: empty). */
    private Object payend(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        if (!"0".equals(o.get("status"))) return fail("1001", "订单已取消");
        String fee = money(price(o.get("key")));
        return ok(map("out_trade_no", "SV" + o.get("orderrobid"), "notify_url", "https://www.shop.example/notify/service",
                "trade_type", "APP", "real_total_fee", fee, "total_fee_real", fee, "must_price_real", fee, "pre_price_real", fee,
                "mobile", o.getOrDefault("driver_mobile", ""), "paytype", 1, "driver_id", o.getOrDefault("driver_id", ""), "over_price", fee, "errands_price_real", "0.00",
                "account_price", Backend.shop().centre.balance(u) > 0 ? money(Backend.shop().centre.balance(u)) : "0", "ddistancekm", "0", "costtimemin", "0", "is_complaint", "0",
                "name", o.getOrDefault("driver_name", ""), "score", o.containsKey("driver_id") ? 5 : 0, "order_num", "SV" + o.get("orderrobid"), "company_name", "",
                "item", serviceName(o.get("key")), "avatar", "", "link_tel", o.get("user")));
    }

    /** Paying: the balance covers nothing; Alipay (with the balance too: 5, the amount it pays) gets the order fields to sign, WeChat a prepay order, which the payment stand-ins leave unpaid. */
    private Object pay(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        if (!"0".equals(o.get("status"))) return fail("1001", "订单已取消");
        String mode = r.get("type");
        if ("1".equals(mode)) return fail("1117", "余额不足");
        if (!mode.matches("[2345]")) return fail("1001", "暂不支持该支付方式");
        o.put("pay", "unpaid");
        String sn = "SV" + o.get("orderrobid");
        if ("2".equals(mode) || "5".equals(mode)) {
            Map<String, Object> alipay = new LinkedHashMap<>(Live.alipayOrder(sn));
            alipay.put("amount", price(o.get("key"))); // what Alipay pays besides the balance (5): all of it
            return ok(alipay);
        }
        return ok(map("order_sn", sn, "appid", "wx" + Integer.toHexString(sn.hashCode()), "partnerid", "1900000109",
                "prepayid", "wx" + sn, "noncestr", Integer.toHexString(o.hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", Integer.toHexString(sn.hashCode())));
    }

    // ------------------------------------------------------------------ services home (NewRecycleHomeActivity, ArriveHomePagerFragment)

    /** The home banners: one for each service class, then the errand banner; request_type "1" is the services home. */
    private Object banners(Backend.Request r) {
        if (!"1".equals(r.get("request_type"))) return ok(new ArrayList<>());
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, String> c : CLASS_NAMES.entrySet()) {
            rows.add(map("news_id", "B" + c.getKey(), "image", IMG + "banner_service_" + c.getKey() + ".png",
                    "url", "https://www.shopapp.example/h5/service?class=" + c.getKey(), "title", c.getValue(), "tag", "1",
                    "is_share", "0", "share_title", "", "share_content", "", "share_image", "", "share_status", "0",
                    "is_fans", "0", "is_pay", "0", "tag_service", c.getKey(), "act_id", "", "share_url", ""));
        }
        return ok(rows);
    }

    /** The home's modules and the notices about the service people near the asked point. */
    private Object modules(Backend.Request r) {
        List<Object> rows = new ArrayList<>();
        String[][] mods = {{"到家服务", "13", "0"}, {"跑腿", "12", "1"}, {"附近好店", "14", "0"}, {"视频客服", "2", "1"}};
        for (int i = 0; i < mods.length; i++) {
            rows.add(map("rid", String.valueOf(i + 1), "recom_name", mods[i][0], "recom_icon", IMG + "module_" + mods[i][1] + ".png",
                    "recom_url", "", "type", mods[i][1], "is_login", mods[i][2], "is_recommond", i == 0 ? "1" : "0", "remark", "",
                    "name_color", "#333333", "count_num", "", "is_share", "0", "share_title", "", "share_content", "",
                    "share_image", "", "share_url", ""));
        }
        List<Object> news = new ArrayList<>();
        Object near = drivers(r);
        if (near instanceof Map && "1".equals(((Map<?, ?>) near).get("rt"))) {
            news.add("附近有" + ((Map<?, ?>) ((Map<?, ?>) near).get("data")).get("nearby_user") + "位服务人员");
        }
        return ok(map("top_image", IMG + "home_top.png", "list", rows, "news_list", news));
    }

    /** The service people around the asked point, with the names the services home shows. */
    private static List<Object> doorPeople(Backend.Request r) {
        List<Object> people = new ArrayList<>();
        double lat, lng;
        try {
            lat = Double.parseDouble(r.get("latitude"));
            lng = Double.parseDouble(r.get("longitude"));
        } catch (NumberFormatException e) {
            return people;
        }
        for (int i = 1; i <= 3; i++) {
            double dLat = 0.002 * i, dLng = -0.0015 * i;
            String[] c = CLASSES[(i - 1) % CLASSES.length];
            people.add(map("driver_id", String.valueOf(900 + i), "latitude", String.valueOf(lat + dLat), "longitude", String.valueOf(lng + dLng),
                    "avatar", IMG + "driver_" + i + ".png", "name", "服务人员" + (900 + i), "driver_service", c[0],
                    "distance", Math.round(Math.hypot(dLat * 111000, dLng * 85000)) + "m",
                    "driver_url", "https://www.shopapp.example/h5/driver?id=" + (900 + i), "service_name", c[1], "score", "5"));
        }
        return people;
    }

    private Object doorIndex(Backend.Request r) {
        List<Object> info = new ArrayList<>();
        for (Map.Entry<String, String> c : CLASS_NAMES.entrySet()) {
            info.add(map("item", c.getValue(), "image", IMG + "class_" + c.getKey() + ".png", "type", c.getKey()));
        }
        info.add(map("item", "全部", "image", IMG + "class_all.png", "type", "0"));
        List<Object> people = doorPeople(r);
        return ok(map("info", info, "driver_list", people, "driver_count", String.valueOf(people.size())));
    }

    /** The services of a class, as one group. */
    private Object subset(Backend.Request r) {
        String[] c = classOf(r.get("type"));
        if (c == null) return ok(new ArrayList<>());
        List<Object> items = new ArrayList<>();
        for (int i = 1; i < c.length; i++) {
            items.add(map("item", c[i], "type", c[0] + "_" + i, "active_img", "", "tag_url", ""));
        }
        return ok(list(map("item", CLASS_NAMES.get(c[0]), "type", c[0], "list", items)));
    }

    /** Every service class with its services (the services home's 全部分类 tab). */
    private Object assortment() {
        List<Object> groups = new ArrayList<>();
        for (String[] c : CLASSES) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i < c.length; i++) {
                items.add(map("item", c[i], "type", c[0] + "_" + i, "active_img", IMG + "service_" + c[0] + "_" + i + ".png", "tag_url", ""));
            }
            groups.add(map("item", CLASS_NAMES.get(c[0]), "type", c[0], "list", items));
        }
        return ok(groups);
    }

    private static boolean frontserver(Backend.Request r) {
        return r.path.toLowerCase(Locale.ROOT).contains("/frontserver/order/");
    }

    /** The user's service orders not deleted, newest first, ten a page: waiting ones read "1" (未完成), cancelled "3". */
    private Object orderList(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> o : orders) {
            if (o.get("user").equals(u.mobile) && !"1".equals(o.get("deleted"))) mine.add(0, o);
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> rows = new ArrayList<>();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        for (int i = (page - 1) * PAGE; i < mine.size() && rows.size() < PAGE; i++) {
            Map<String, String> o = mine.get(i);
            String service = serviceName(o.get("key"));
            rows.add(map("order_id", o.get("orderrobid"), "type", "0", "order_type", "0", "active_id", "0",
                    "status", "-1".equals(o.get("status")) ? "3" : "1", "voiceret", service, "driver_item", service,
                    "c_time", f.format(new java.util.Date(Long.parseLong(o.get("stime")) * 1000)),
                    "address", o.get("address"), "start_address", o.get("address"), "total_fee", money(price(o.get("key"))),
                    "over_price", "", "errands_price_real", "", "pre_price_real", money(price(o.get("key"))), "is_evaluation", "0",
                    "driver_id", o.getOrDefault("driver_id", ""), "driver_type", "0", "driver_avatar", "", "driver_name", o.getOrDefault("driver_name", ""),
                    "company_name", o.getOrDefault("driver_name", ""), "driver_mobile", o.getOrDefault("driver_mobile", ""),
                    "score", 0, "remark", "", "mileage", "", "use_time", "", "real_time", "", "time_last", "", "voicepath", "",
                    "longitude", o.getOrDefault("longitude", ""), "latitude", o.getOrDefault("latitude", ""), "city", o.getOrDefault("city_id", "")));
        }
        return ok(rows);
    }

    /** The user's waiting orders: all of them, the reserved ones, and the newest immediate one (0: none). */
    private Object orderNow(Shop.User u) {
        int waiting = 0, reserved = 0;
        String now = "0";
        for (Map<String, String> o : orders) {
            if (!o.get("user").equals(u.mobile) || !"0".equals(o.get("status"))) continue;
            waiting++;
            if (o.get("ytime").isEmpty()) now = o.get("orderrobid");
            else reserved++;
        }
        return ok(map("orderrobid", now, "order_num", String.valueOf(waiting),
                "reservation_order_num", String.valueOf(reserved), "unfinished_order_num", String.valueOf(waiting)));
    }

    /** One of the user's service orders, with the service person the user chose if any; nothing is paid. */
    private Object orderInfo(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        boolean cancelled = "-1".equals(o.get("status"));
        String fee = money(price(o.get("key")));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        String placed = f.format(new java.util.Date(Long.parseLong(o.get("stime")) * 1000));
        return ok(map("order_id", o.get("orderrobid"), "order_sn", "SV" + o.get("orderrobid"), "order_num", "SV" + o.get("orderrobid"),
                "status", cancelled ? "3" : "1", "status_desc", cancelled ? "已取消" + (o.getOrDefault("reason", "").isEmpty() ? "" : "（" + o.get("reason") + "）")
                        : o.containsKey("driver_id") ? "服务人员已接单" : "等待服务人员接单",
                "item", serviceName(o.get("key")), "type", o.get("key"), "address", o.get("address"),
                "longitude", o.getOrDefault("longitude", ""), "latitude", o.getOrDefault("latitude", ""), "city", o.getOrDefault("city_id", ""),
                "ctime", placed, "create_time", placed, "ftime_show", "0", "must_price", fee, "pre_price_real", fee,
                "over_price", "", "back_price", "0.00", "errands_price_real", "", "join_money", "0.00", "costtimemin", "0", "ddistancekm", "0",
                "remark", o.getOrDefault("remark", ""), "pay_type", "0", "pay_type_desc", "未支付", "is_evaluation", o.containsKey("service_star") ? "1" : "0", "is_complaint", complained(o) ? "1" : "0", "is_expens", "0",
                "driver_id", o.getOrDefault("driver_id", ""), "driver_name", o.getOrDefault("driver_name", ""), "driver_score", o.containsKey("driver_id") ? 5 : 0,
                "mobile", o.getOrDefault("driver_mobile", ""), "company_name", o.getOrDefault("driver_name", ""), "avatar", "",
                "link_man", u.nickname == null ? "" : u.nickname, "link_tel", u.mobile));
    }

    /** Whether the user sent a complaint on the order (order/complaint, kept by Records). */
    private static boolean complained(Map<String, String> o) {
        for (Map<String, String> m : Backend.shop().records.sent) {
            if ("order/complaint".equals(m.get("route")) && o.get("orderrobid").equals(m.get("order_id"))) return true;
        }
        return false;
    }

    /** The user evaluates the service person who took the order, once; the details then read is_evaluation 1 and show share and complaint. */
    private Object evaluate(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        if (!r.get("driver_id").equals(o.get("driver_id"))) return fail("1001", "该订单没有服务人员");
        if (o.containsKey("service_star")) return fail("1001", "订单已评价");
        o.put("service_star", r.get("service_star"));
        o.put("service_text", r.get("service_text"));
        o.put("comment", r.get("content"));
        return ok(map("message", "评价成功"));
    }

    /** A call from the user (Customerphone) to the service person of the order (CALLFLAGS): the platform calls both back. */
    private Object callPhone(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("CALLFLAGS"));
        if (o == null || !u.mobile.equals(r.get("Customerphone"))) return fail("1001", "订单不存在");
        if (!r.get("Employeephone").equals(o.get("driver_mobile"))) return fail("1001", "该订单没有服务人员");
        return ok(map("message", "呼叫成功"));
    }

    private Object orderStatus(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        return ok(map("order_id", o.get("orderrobid"), "status", "-1".equals(o.get("status")) ? 3 : 1));
    }

    /** A waiting order is still being offered (success 0) until the user chooses one of the people near it. */
    private Object robRefresh(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("orderrobid"));
        if (o == null) return fail("1001", "订单不存在");
        if ("-1".equals(o.get("status"))) return fail("1001", "订单已取消");
        return ok(map("success", 0, "orderid", o.get("orderrobid"), "is_optional", "0", "driver_mobile", o.getOrDefault("driver_mobile", ""),
                "link_tel", u.mobile, "is_complate_houser", "0"));
    }

    /** The people near the order's point who offer its service, as cards to choose from. */
    private Object recommend(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("rob_id"));
        if (o == null || !"0".equals(o.get("status"))) return ok(map("message", "订单已失效"));
        Object near = drivers(r);
        if (!(near instanceof Map) || !"1".equals(((Map<?, ?>) near).get("rt"))) return ok(map("message", "定位失败"));
        List<Object> cards = new ArrayList<>();
        String service = serviceName(o.get("key"));
        for (Object p : (List<?>) ((Map<?, ?>) ((Map<?, ?>) near).get("data")).get("driver_info")) {
            Map<?, ?> d = (Map<?, ?>) p;
            cards.add(map("list_type", 1, "driver_id", d.get("driver_id"), "mobile", "139000" + d.get("driver_id") + "00",
                    "avatar", d.get("avatar"), "driver_score", 5, "company_name", service + "服务人员" + d.get("driver_id"),
                    "order_num", String.valueOf(Integer.parseInt((String) d.get("driver_id")) % 100 * 7), "distance", d.get("distance")));
        }
        return ok(map("service_list_list", cards, "list", list(), "remark", "附近有" + cards.size() + "位" + service + "服务人员"));
    }

    /** The user takes one of the offered people for the order, which then is in service with them. */
    private Object chooseDriver(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("rob_id"));
        if (o == null) return fail("1001", "订单不存在");
        if (!"0".equals(o.get("status"))) return fail("1001", "订单已取消");
        String id = r.get("driver_id");
        if (!id.matches("90[1-3]")) return fail("1001", "服务人员不存在");
        o.put("driver_id", id);
        o.put("driver_name", serviceName(o.get("key")) + "服务人员" + id);
        o.put("driver_mobile", "139000" + id + "00");
        return ok(map("orderid", o.get("orderrobid")));
    }

    /** Only an order no longer waiting leaves the list. */
    private Object deleteOrder(Backend.Request r, Shop.User u) {
        Map<String, String> o = orderOf(u, r.get("order_id"));
        if (o == null) return fail("1001", "订单不存在");
        if ("0".equals(o.get("status"))) return fail("1001", "服务中的订单不能删除");
        o.put("deleted", "1");
        return ok(map());
    }

    /** The people around a point the map was moved to: the count sits beside "data". */
    private Object doorDrivers(Backend.Request r) {
        List<Object> people = doorPeople(r);
        Map<String, Object> answer = ok(people);
        answer.put("driver_count", String.valueOf(people.size()));
        return answer;
    }
}
