// Stand-in for the app's servers, store-owner and commission part: the orders of the store a user owns
// (the Souspell order list of the owner's tools), the owner's operating banner (colour, link, image), the
// commission summary and records of the signed-in user, built from the orders the stand-in holds, the
// stores an alliance user applies to open, gift card applications and shop card boxes. Answers
// are built from the signed-in user (Shop.User) and the request's parameters, in the JSON shape the
// calling code parses. Shop.answer asks this class for the routes the other parts do not know.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Owner implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    /** The banner backgrounds an owner picks from. */
    private static final String[][] COLOURS = {{"1", "#FF5A5F"}, {"2", "#FFB400"}, {"3", "#00A699"}, {"4", "#3D7BF7"}};
    /** The share of an order's total paid to the user as commission. */
    static final double COMMISSION_RATE = 0.05;

    private final Shop shop;
    private final AtomicInteger ids = new AtomicInteger(8000);
    /** Stores owned per user (by mobile): the store id. A test sets it. */
    public final Map<String, String> storeOf = new LinkedHashMap<>();
    /** The banner saved per owner (by mobile): banner_id, banner_img_id, bg_img_id, banner_url. */
    public final Map<String, Map<String, String>> banners = new ConcurrentHashMap<>();
    /** Images uploaded for banners: image id -> file name as sent. */
    private final Map<String, String> images = new LinkedHashMap<>();

    /** A coupon a store owner put out: worth discountMoney on orders from satisfyMoney. */
    public static final class Coupon {
        public String id, storeId, invalidTime; // invalidTime: seconds
        public double discountMoney, satisfyMoney;
        public final List<String> takenBy = new ArrayList<>(); // mobiles of the users who took it
        public final List<String> usedBy = new ArrayList<>(); // of those, the ones who paid an order with it
    }

    /** Shop card boxes: box id -> {holder mobile, main code, cards left}. A test adds them with addCardBox. */
    public final Map<String, String[]> cardBoxes = new LinkedHashMap<>();

    public String addCardBox(String mobile, int cards) {
        String id = String.valueOf(ids.incrementAndGet());
        cardBoxes.put(id, new String[]{mobile, "SC" + id, String.valueOf(cards)});
        return id;
    }

    /** The coupons of every store, in the order their owners added them. */
    public final List<Coupon> coupons = new ArrayList<>();

    /** A store owner adds a coupon to their store (tests do, as no screen of the app does it). */
    public Coupon addCoupon(String storeId, double discountMoney, double satisfyMoney) {
        Coupon c = new Coupon();
        c.id = String.valueOf(ids.incrementAndGet());
        c.storeId = storeId;
        c.invalidTime = String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400); // a month from now
        c.discountMoney = discountMoney;
        c.satisfyMoney = satisfyMoney;
        coupons.add(c);
        return c;
    }

    Owner(Shop shop) {
        this.shop = shop;
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "order/get_order_list":
                if (r.path.toLowerCase().contains("souspell")) return ownerOrders(r, u);
                if (r.path.toLowerCase().contains("soucomsion")) return commissionOrders(r, u);
                if (r.path.toLowerCase().contains("group/order/")) return earningOrders(r, u); // Sougroup (part F answers Frontserver's)
                return null;
            case "user/user_commission_detail_v1": return commissionDetail(u);
            case "user/user_withdraw_detail": return operateDetail(u);
            case "userwithdrawal/get_withdrawal_info": return withdrawalInfo(r, u);
            case "userwithdrawal/get_withdrawals_record": return withdrawals(r, u);
            case "national/get_user_order_list": return nationalOrders(r, u);
            case "national/get_goods_list": return nationalGoods(r, u);
            // alliance: new stores the user opens for others, within their quota
            case "alliance/get_quota_info": return quota(u);
            case "alliance/get_regional_info": return regions();
            case "alliance/upload_shop_avatar": return uploadShopAvatar(u);
            case "alliance/alliance_apply": return applyStore(r, u);
            case "alliance/get_record_list": return appliedStores(r, u);
            case "alliance/get_shop_info": return appliedStore(r, u);
            case "alliance/revoke_record": case "alliance/switch_bc_store": return changeAppliedStore(r, u);
            // gift cards (shop cards bought in bulk): the kinds, applications, search
            case "buycard/get_card_type": return cardTypes(u);
            case "buycard/buy_card_submit": return applyCards(r, u);
            case "buycard/get_apply_record": return cardApplications(r, u, "");
            case "buycard/card_search": return cardApplications(r, u, r.get("search_key").trim());
            case "buycard/get_record_info": return cardApplication(r, u);
            case "buycard/revoke_record": return revokeCards(r, u);
            case "usercenter/get_advertisement_info": return banner(u);
            case "usercenter/upload_advertisement_image": return uploadImage(r, u);
            case "usercenter/save_advertisement_info": return saveBanner(r, u);
            case "user/user_commission_detail": return commissionDetail(u);
            // store coupons (red packets): taken by a user, then offered at the store's checkout
            case "usercenter/receive_coupon": return receiveCoupon(r, u);
            case "userorder/get_user_coupon_list": return userCoupons(r, u);
            case "usercenter/get_coupon_list": return myCoupons(u);
            // shop cards (boxes of cards) a user holds, and moving boxes to another user
            case "cardmove/get_box_list": return cardBoxes(r, u);
            case "cardmove/operate_mvbox": return moveBoxes(r, u);
            case "cardmove/record_mvbox": return boxRecords(r, u);
            default: return null;
        }
    }

    private static boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    // ------------------------------------------------------------------ the owner's orders

    /** The orders placed in the user's store, newest first, ten a page, in Souspell's statuses (to send 1, signed 3, to pay 4, cancelled 5). */
    private Object ownerOrders(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String storeId = storeOf.get(u.mobile);
        List<Object> rows = new ArrayList<>();
        if (storeId != null) {
            Shop.Store store = shop.stores.get(storeId);
            for (int i = shop.orders.size() - 1; i >= 0; i--) {
                Shop.Order o = shop.orders.get(i);
                if (!storeId.equals(o.storeId)) continue;
                List<Object> goods = new ArrayList<>();
                for (Map.Entry<String, Integer> line : o.lines.entrySet()) {
                    Shop.Goods g = shop.goods.get(line.getKey());
                    goods.add(map("goods_id", g.id, "mod_id", g.id, "pay_num", String.valueOf(line.getValue()),
                            "goods_img", IMG + "goods_" + g.id + ".png", "goods_name", g.name,
                            "pay_price", money(g.price), "attr_name", "1份"));
                }
                rows.add(map("order_id", o.id, "store_id", o.storeId, "store_avatar", IMG + "store_" + o.storeId + ".png",
                        "seller_name", store == null ? "" : store.name,
                        "order_status", Shop.spellStatus(o),
                        "add_time", String.valueOf(o.addTime), "total_fee", money(o.total), "goods_list", goods));
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** The group-rush orders of the user's store, newest first, ten a page: each with the owner's profit on it. */
    private Object nationalOrders(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String storeId = storeOf.get(u.mobile);
        List<Object> rows = new ArrayList<>();
        for (int i = shop.orders.size() - 1; i >= 0 && storeId != null; i--) {
            Shop.Order o = shop.orders.get(i);
            if (!storeId.equals(o.storeId)) continue;
            List<Object> goods = new ArrayList<>();
            for (Map.Entry<String, Integer> line : o.lines.entrySet()) {
                Shop.Goods g = shop.goods.get(line.getKey());
                goods.add(map("goods_img", IMG + "goods_" + g.id + ".png", "goods_name", g.name,
                        "pay_num", String.valueOf(line.getValue()), "pay_price", money(g.price)));
            }
            rows.add(map("add_time", String.valueOf(o.addTime), "order_status", Shop.spellStatus(o),
                    "total_profit", money(o.total * COMMISSION_RATE), "goods_list", goods));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** The 全民微商 goods to share: every store's goods, ten a page, each with the commission a sale earns; total_earnings the commission on the orders above. */
    private Object nationalGoods(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (Shop.Store s : shop.stores.values()) {
            for (Shop.Goods g : s.goods) {
                double price = g.groupPrice > 0 ? g.groupPrice : g.price;
                rows.add(map("goods_name", g.name, "img_url", IMG + "goods_" + g.id + ".png", "shop_price", money(g.price),
                        "discount_price", money(price), "divide_amount", money(price * COMMISSION_RATE),
                        "lite_share_info", map("img_qrcode", IMG + "qrcode_goods_" + g.id + ".png", "path", "", "program_id", "",
                                "program_type", "", "weburl", "https://www.shop.example/goods/" + g.id)));
            }
        }
        double earnings = 0;
        for (Shop.Order o : shop.orders) if (o.storeId.equals(storeOf.get(u.mobile))) earnings += o.total * COMMISSION_RATE;
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("total_earnings", money(earnings), "goods_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    // ------------------------------------------------------------------ alliance

    /** Stores an alliance user may open: offline and online quota. */
    static final int OFFLINE_QUOTA = 10, ONLINE_QUOTA = 5;
    private static final String[][] ALLIANCE_SHOP_TYPES = {{"1", "水果生鲜"}, {"2", "便利超市"}, {"3", "餐饮美食"}};
    /** The stores applied for, oldest first: the request's parameters plus id, applicant, time. */
    public final List<Map<String, String>> appliedStores = new ArrayList<>();

    private int applied(Shop.User u, String nature) {
        int n = 0;
        for (Map<String, String> a : appliedStores) {
            if (u.mobile.equals(a.get("applicant")) && nature.equals(a.get("nature_id")) && !"2".equals(a.get("check_status"))) n++;
        }
        return n;
    }

    private Object quota(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> types = new ArrayList<>();
        for (String[] t : ALLIANCE_SHOP_TYPES) types.add(map("type_id", t[0], "type_name", t[1]));
        int offline = OFFLINE_QUOTA - applied(u, "1"), online = ONLINE_QUOTA - applied(u, "2");
        return ok(map("surolus_num", String.valueOf(offline), "on_line_num", String.valueOf(online),
                "quota_desc", "剩余线下开店名额", "on_line_quota_desc", "剩余线上开店名额",
                "shop_description", "开店后可在店铺中上架商品", "price_display_status", "1", "amount", "99.00",
                "shop_nature_status", "1", "shop_type_info", types,
                "shop_nature", list(map("nature_id", "1", "nature_name", "线下店铺", "shop_opening_amount", "99.00"),
                        map("nature_id", "2", "nature_name", "线上店铺", "shop_opening_amount", "49.00")),
                "proportional_desc", "让利比例", "proportional_type", "1", "proportional_default", "5",
                "proportional_maximum", "30", "proportional_minimum", "1", "online_proportional_minimum", "1",
                "online_proportional_maximum", "20", "online_proportional_default", "5", "online_proportional_desc", "线上让利比例"));
    }

    /** The regions stores can be opened in (province, city, district). */
    private Object regions() {
        return ok(list(map("province_id", "11", "province_name", "北京市", "city_info", list(
                map("city_id", "1101", "city_name", "北京市", "area_info", list(
                        map("area_id", "110105", "area_name", "朝阳区"), map("area_id", "110108", "area_name", "海淀区")))))));
    }

    private Object uploadShopAvatar(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        return ok(map("shop_img", IMG + "shop_avatar_" + ids.incrementAndGet() + ".png"));
    }

    /** A store applied for: name, shopkeeper, an 11-digit mobile and quota left of its kind; it waits for review (check_status 0). */
    private Object applyStore(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String nature = r.get("nature_id").isEmpty() ? "1" : r.get("nature_id");
        if (r.get("store_name").trim().isEmpty()) return fail("2101", "请输入店铺名称");
        if (r.get("shopkeeper_name").trim().isEmpty()) return fail("2102", "请输入店主姓名");
        if (!r.get("mobile").trim().matches("1\\d{10}")) return fail("2103", "请输入正确的手机号");
        if (applied(u, nature) >= ("2".equals(nature) ? ONLINE_QUOTA : OFFLINE_QUOTA)) return fail("2104", "开店名额已用完");
        Map<String, String> a = new LinkedHashMap<>(r.params);
        a.put("id", String.valueOf(ids.incrementAndGet()));
        a.put("nature_id", nature);
        a.put("applicant", u.mobile);
        a.put("check_status", "0");
        a.put("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date()));
        appliedStores.add(a);
        return ok(map("record_id", a.get("id"), "message", "提交成功，等待审核"));
    }

    private Map<String, String> appliedStore(String id, Shop.User u) {
        for (Map<String, String> a : appliedStores) if (a.get("id").equals(id) && u.mobile.equals(a.get("applicant"))) return a;
        return null;
    }

    /** One store applied for, as its details page shows it. */
    private Object appliedStore(Backend.Request r, Shop.User u) {
        Map<String, String> a = appliedStore(r.get("record_id"), u);
        if (a == null) return fail("2105", "店铺不存在");
        String type = "";
        for (String[] t : ALLIANCE_SHOP_TYPES) if (t[0].equals(a.get("type_id"))) type = t[1];
        Map<String, Object> row = appliedRow(a);
        row.put("amount", a.getOrDefault("amount", ""));
        row.put("show_status", "1");
        row.put("is_display", a.getOrDefault("is_display", "1"));
        row.put("dated_time", "");
        row.put("pay_time", "");
        row.put("renew_time", "");
        row.put("revoke_time", a.getOrDefault("revoke_time", ""));
        row.put("proportional_desc", "让利比例");
        row.put("proportional_value", a.getOrDefault("proportional", ""));
        row.put("shop_avatar", a.getOrDefault("shop_avatar", ""));
        row.put("shop_nature_desc", "2".equals(a.get("nature_id")) ? "线上店铺" : "线下店铺");
        row.put("shop_type_name", type);
        return ok(row);
    }

    /** Revokes a store still waiting for review, or switches a store's display on and off. */
    private Object changeAppliedStore(Backend.Request r, Shop.User u) {
        Map<String, String> a = appliedStore(r.get("record_id"), u);
        if (a == null) return fail("2105", "店铺不存在");
        if (r.route.endsWith("revoke_record")) {
            if (!"0".equals(a.get("check_status"))) return fail("2106", "该店铺不能撤销");
            a.put("check_status", "2");
            a.put("revoke_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date()));
        } else {
            a.put("is_display", "1".equals(a.getOrDefault("is_display", "1")) ? "2" : "1");
        }
        return ok(map("message", ""));
    }

    private Map<String, Object> appliedRow(Map<String, String> a) {
        String url = "https://www.shopapp.example/store/apply/" + a.get("id");
        return map("id", a.get("id"), "store_name", a.get("store_name"), "add_time", a.get("add_time"),
                "name", a.get("shopkeeper_name"), "mobile", a.get("mobile"),
                "address", "2".equals(a.get("nature_id")) ? a.getOrDefault("web_address", "") : a.getOrDefault("detailed_address", ""),
                "check_status", a.get("check_status"), "shop_type", a.get("nature_id"),
                "shop_icon", a.getOrDefault("shop_avatar", ""), "share_img", IMG + "share_store.png", "share_url", url,
                "share_title", a.get("store_name") + "开业啦", "share_content", "扫码付款开店", "qr_code_url", IMG + "qrcode_store_" + a.get("id") + ".png");
    }

    private Object appliedStores(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (int i = appliedStores.size() - 1; i >= 0; i--) {
            Map<String, String> a = appliedStores.get(i);
            if (u.mobile.equals(a.get("applicant"))) rows.add(appliedRow(a));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    // ------------------------------------------------------------------ gift cards

    private static final String[][] CARD_TYPES = {{"1", "通用购物卡", "0", "100"}, {"2", "其他", "1", "0"}};
    /** Gift card applications, oldest first: the request's parameters plus record id, applicant, status ("1" in review, "5" revoked), times in seconds. */
    public final List<Map<String, String>> cardApplications = new ArrayList<>();

    private Object cardTypes(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> types = new ArrayList<>();
        for (String[] t : CARD_TYPES) types.add(map("type_id", t[0], "type_name", t[1], "other_options", t[2], "card_unit_price", t[3]));
        return ok(map("is_display_type", "1", "is_display_category", "1", "card_type_info", types,
                "recommender_type_info", list(map("type_id", "1", "type_name", "城市合伙人", "other_options", "0"),
                        map("type_id", "2", "type_name", "其他", "other_options", "1"))));
    }

    /** An application for cards: a price above 0, a count in hundreds, a name and an 11-digit mobile. */
    private Object applyCards(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double price;
        int count;
        try {
            price = Double.parseDouble(r.get("card_price").trim());
            count = Integer.parseInt(r.get("card_num").trim());
        } catch (NumberFormatException e) {
            return fail("2001", "请输入单价和数量");
        }
        if (price <= 0) return fail("2001", "单价必须大于0");
        if (count <= 0 || count % 100 != 0) return fail("2002", "购买数量必须为100的倍数");
        if (r.get("card_user_name").trim().isEmpty()) return fail("2003", "请输入购卡人姓名");
        if (!r.get("card_user_mobile").trim().matches("1\\d{10}")) return fail("2004", "请输入正确的手机号");
        Map<String, String> a = new LinkedHashMap<>(r.params);
        a.put("record_id", String.valueOf(ids.incrementAndGet()));
        a.put("applicant", u.mobile);
        a.put("status", "1");
        a.put("total_amount", money(price * count));
        a.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        cardApplications.add(a);
        return ok(map("record_id", a.get("record_id"), "message", "提交成功，等待审核"));
    }

    private Map<String, Object> cardRow(Map<String, String> a) {
        String link = "https://www.shopapp.example/buycard/" + a.get("record_id");
        String type = "";
        for (String[] t : CARD_TYPES) if (t[0].equals(a.get("card_type"))) type = t[1];
        return map("record_id", a.get("record_id"), "add_time", a.get("add_time"), "buy_user_name", a.get("card_user_name"),
                "buy_user_mobile", a.get("card_user_mobile"), "card_num", a.get("card_num"), "card_price", a.get("card_price"),
                "total_amount", a.get("total_amount"), "status", a.get("status"), "buy_link", link,
                "buy_qrcode", IMG + "qrcode_card_" + a.get("record_id") + ".png", "share_img", IMG + "share_card.png",
                "share_title", "购物卡购买", "share_content", a.get("card_num") + "张购物卡", "recom_type", a.getOrDefault("recom_type", ""),
                "recom_type_desc", "1".equals(a.get("recom_type")) ? "城市合伙人" : "其他", "recom_city", a.getOrDefault("recom_city", ""),
                "recom_name", a.getOrDefault("recom_name", ""), "recom_mobile", a.getOrDefault("recom_mobile", ""),
                "remarks", a.getOrDefault("remarks", ""), "revoke_time", a.getOrDefault("revoke_time", "0"), "buy_time", "0",
                "adopt_time", "0", "order_sn", "BC" + a.get("record_id"), "card_type_desc", type, "card_desc", "");
    }

    /** The user's applications, newest first, ten a page; a search key matches the buyer's name or mobile. */
    private Object cardApplications(Backend.Request r, Shop.User u, String key) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (int i = cardApplications.size() - 1; i >= 0; i--) {
            Map<String, String> a = cardApplications.get(i);
            if (!u.mobile.equals(a.get("applicant"))) continue;
            if (!key.isEmpty() && !a.get("card_user_name").contains(key) && !a.get("card_user_mobile").contains(key)) continue;
            rows.add(cardRow(a));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    private Map<String, String> cardApplication(String id, Shop.User u) {
        for (Map<String, String> a : cardApplications) if (a.get("record_id").equals(id) && u.mobile.equals(a.get("applicant"))) return a;
        return null;
    }

    private Object cardApplication(Backend.Request r, Shop.User u) {
        Map<String, String> a = cardApplication(r.get("record_id"), u);
        return a == null ? fail("2005", "申请不存在") : ok(cardRow(a));
    }

    private Object revokeCards(Backend.Request r, Shop.User u) {
        Map<String, String> a = cardApplication(r.get("record_id"), u);
        if (a == null) return fail("2005", "申请不存在");
        if (!"1".equals(a.get("status"))) return fail("2006", "该申请不能撤销");
        a.put("status", "5");
        a.put("revoke_time", String.valueOf(System.currentTimeMillis() / 1000));
        return ok(map("message", "已撤销"));
    }

    // ------------------------------------------------------------------ operating banner

    private Object banner(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        Map<String, String> b = banners.getOrDefault(u.mobile, new LinkedHashMap<>());
        List<Object> colours = list();
        String bgColour = "";
        for (String[] c : COLOURS) {
            colours.add(map("bg_id", c[0], "bg_color", c[1]));
            if (c[0].equals(b.get("bg_img_id"))) bgColour = c[1];
        }
        String imageId = b.getOrDefault("banner_img_id", "");
        return ok(map("banner_id", b.getOrDefault("banner_id", ""), "banner_img_id", imageId,
                "bg_img_id", b.getOrDefault("bg_img_id", ""), "bg_list", colours,
                "banner_img", imageId.isEmpty() ? "" : IMG + "banner_" + imageId + ".png",
                "bg_img", bgColour.isEmpty() ? "" : IMG + "bg_" + bgColour.substring(1) + ".png",
                "banner_url", b.getOrDefault("banner_url", "")));
    }

    private Object uploadImage(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String id = String.valueOf(ids.incrementAndGet());
        images.put(id, r.get("file_image"));
        return ok(map("message", "", "image_id", id, "image_url", IMG + "banner_" + id + ".png"));
    }

    /** Saves the banner as sent, or deletes it with id_del "1"; a save needs an image or a link. */
    private Object saveBanner(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if ("1".equals(r.get("id_del"))) {
            banners.remove(u.mobile);
            return ok(map("message", "广告已删除"));
        }
        if (r.get("banner_img_id").isEmpty() && r.get("banner_url").isEmpty()) return ok(map("message", "请上传广告图片"));
        // filled before it is put, so a reader on another thread never sees a half-saved banner
        Map<String, String> b = new LinkedHashMap<>(banners.getOrDefault(u.mobile, new LinkedHashMap<>()));
        b.putIfAbsent("banner_id", String.valueOf(ids.incrementAndGet()));
        b.put("banner_img_id", r.get("banner_img_id"));
        b.put("bg_img_id", r.get("bg_img_id"));
        b.put("banner_url", r.get("banner_url"));
        banners.put(u.mobile, b);
        return ok(map("message", "保存成功，审核通过后展示"));
    }

    // ------------------------------------------------------------------ commission

    /** The orders that earn the user money: their own (commission), or with store true those of the store they own (operating income). */
    List<Shop.Order> earning(Shop.User u, boolean store) {
        String storeId = storeOf.get(u.mobile);
        List<Shop.Order> out = new ArrayList<>();
        for (Shop.Order o : shop.orders) {
            if (store ? o.storeId.equals(storeId) : u.mobile.equals(o.userKey)) out.add(o);
        }
        return out;
    }

    /** {settled, pending}: the share of the paid orders, and of the unpaid ones still to pay. */
    double[] earned(Shop.User u, boolean store) {
        double[] sum = new double[2];
        for (Shop.Order o : earning(u, store)) sum["1".equals(o.payStatus) ? 0 : 1] += o.total * COMMISSION_RATE;
        return sum;
    }

    /** The user's own orders bring commission: paid ones are settled, unpaid ones are still to pay. */
    private Object commissionDetail(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double[] c = earned(u, false);
        double withdrawn = 0;
        for (String[] w : withdrawals) if (w[0].equals(u.mobile) && "2".equals(w[1])) withdrawn += Double.parseDouble(w[2]);
        return ok(map("commission_price", money(c[0] - withdrawn), "express_price", money(c[1]),
                "withdraw_total", money(withdrawn), "commission_total", money(c[0] + c[1]),
                "commission_msg", "订单支付后佣金结算到账", "withdraw_time_url", "https://www.shopapp.example/help/withdraw_time"));
    }

    /** Operating income of the user's store, as the withdraw page's header shows it. */
    private Object operateDetail(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double[] o = earned(u, true);
        return ok(map("withdraw_detail", map("operate_total", money(o[0] + o[1]), "operate_price", money(o[0]),
                "express_price", money(o[1]))));
    }

    /** What can be withdrawn of the kind asked: 1 operating income, 2 commission, 3 the wallet balance, 4 alliance income. */
    private Object withdrawalInfo(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String type = r.get("type");
        double amount = "3".equals(type) ? shop.centre.balance(u) : "4".equals(type) ? shop.records.incomeTotal(u)
                : earned(u, "1".equals(type))[0];
        return ok(map("user_name", u.nickname, "avatar", IMG + "avatar_" + u.fansId + ".png", "withdrawable_amount", money(amount),
                "withdrawable_text", "提现到账时间为1-3个工作日", "alipay_account", ""));
    }

    /** Withdrawals made: {mobile, type, amount, time}; none is made here while real names stay unverified. */
    public final List<String[]> withdrawals = new ArrayList<>();

    /** The user's withdrawals of the kind asked (type), newest first, ten a page, with their total. */
    private Object withdrawals(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            String[] w = withdrawals.get(i);
            if (!w[0].equals(u.mobile) || (!r.get("type").isEmpty() && !r.get("type").equals(w[1]))) continue;
            total += Double.parseDouble(w[2]);
            rows.add(map("title", "提现到支付宝", "status_desc", "提现成功", "amount", money(Double.parseDouble(w[2])),
                    "withdrawal_time", at.format(new java.util.Date(Long.parseLong(w[3])))));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("total_amount", money(total), "record_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    /**
     * The earning orders as the save-money pages list them, newest first, ten a page: show_type 5 the
     * orders of the user's store, others the user's own; balance "1" only the settled (paid), "0" the unsettled. A coupon
     * platform asked (type 1..4, the member centre's order tabs) lists the user's coupon goods bought on it instead; status
     * 1 即将到账, 2 已到账 (paid, settled by the platform), 3 已失效 (cancelled, lost), 0 or none all.
     */
    private Object earningOrders(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        java.text.SimpleDateFormat month = new java.text.SimpleDateFormat("yyyy年MM月", java.util.Locale.ROOT);
        String balance = r.get("balance"), type = r.get("type"), status = r.get("status");
        boolean platform = !type.isEmpty() && !"0".equals(type);
        List<Shop.Order> orders = platform ? new ArrayList<>() : earning(u, "5".equals(r.get("show_type")));
        List<Object> rows = new ArrayList<>();
        List<String[]> bought = platform ? shop.saveMoney.bought.getOrDefault(u.mobile, new ArrayList<>()) : new ArrayList<>();
        for (int i = bought.size() - 1; i >= 0; i--) {
            String[] b = bought.get(i), g = SaveMoney.goods(b[0]);
            if (!g[0].equals(type) || (!status.isEmpty() && !"0".equals(status) && !status.equals(b[2]))) continue;
            double coupon = Double.parseDouble(g[3]);
            String comm = money(coupon / 10), desc = "1".equals(b[2]) ? "即将到账" : "2".equals(b[2]) ? "已到账" : "已失效";
            rows.add(map("order_sn", "CP" + u.fansId + "_" + (i + 1), "res_order_id", b[0], "add_time", b[1], "c_add_time", b[1],
                    "user_id", u.fansId, "order_user_id", u.mobile, "total_fee", money(Double.parseDouble(g[2]) - coupon),
                    "order_status", b[2], "order_status_desc", desc, "status_desc", desc, "order_type", type, "goods_name", g[1],
                    "goods_id", b[0], "goods_img", IMG + "coupon_" + b[0] + ".png", "goods_type", type, "comm_amount", comm,
                    "comm_type", "1", "comm_id", b[0], "comm_msg", "预估收益", "is_double", "0", "is_lose", "3".equals(b[2]) ? "1" : "0",
                    "is_plus", "0", "is_balance", "2".equals(b[2]) ? "1" : "0", "balance_msg", desc, "lose_msg", "3".equals(b[2]) ? desc : "",
                    "award_msg", "", "coupon_msg", "券已抵扣", "coupon_discount", g[3], "quantity_desc", "x1", "show_style", "1",
                    "icon_show_status", "0", "order_tag_img", "", "work_name", SaveMoney.PLATFORMS[Integer.parseInt(type)],
                    "work_detail", map("work_name", SaveMoney.PLATFORMS[Integer.parseInt(type)], "work_img", IMG + "work_" + type + ".png",
                            "icon_1", "", "icon_2", IMG + "work_" + type + "_2.png", "icon_3", "", "work_type", type, "app_icon_rgb", "")));
        }
        for (int i = orders.size() - 1; i >= 0; i--) {
            Shop.Order o = orders.get(i);
            boolean paid = "1".equals(o.payStatus);
            String state = paid ? "2" : "5".equals(o.status) ? "3" : "1";
            if (o.lines.isEmpty() || (!balance.isEmpty() && balance.equals("1") != paid)
                    || (!status.isEmpty() && !"0".equals(status) && !status.equals(state))) continue;
            Shop.Goods g = shop.goods.get(o.lines.keySet().iterator().next());
            Shop.Store st = shop.stores.get(o.storeId);
            String time = at.format(new java.util.Date(o.addTime * 1000));
            String comm = money(o.total * COMMISSION_RATE);
            rows.add(map("order_sn", o.sn, "res_order_id", o.id, "add_time", time, "c_add_time", time, "user_id", u.fansId,
                    "order_user_id", o.userKey, "signed_time", paid ? time : "", "finish_time", paid ? time : "",
                    "signed_month", month.format(new java.util.Date(o.addTime * 1000)), "update_time", time,
                    "add_month", month.format(new java.util.Date(o.addTime * 1000)), "total_fee", money(o.total),
                    "order_status", paid ? "1" : "0", "order_status_desc", paid ? "已付款" : "待付款",
                    "status_desc", paid ? "已结算" : "待结算", "order_type", "1", "goods_name", g.name, "goods_id", g.id,
                    "goods_img", IMG + "goods_" + g.id + ".png", "goods_type", "0", "comm_amount", comm, "comm_type", "1",
                    "comm_id", o.id, "comm_msg", "预估收益", "is_double", "0", "is_lose", "0", "is_plus", "0",
                    "is_balance", paid ? "1" : "0", "balance_msg", paid ? "已结算" : "待结算", "lose_msg", "",
                    "award_msg", "", "coupon_msg", "", "coupon_discount", "0", "quantity_desc", "x" + o.lines.values().iterator().next(),
                    "show_style", "1", "icon_show_status", "0", "order_tag_img", "", "work_name", st == null ? "" : st.name,
                    "work_detail", map("work_name", st == null ? "" : st.name, "work_img", IMG + "store_" + o.storeId + ".png",
                            "icon_1", "", "icon_2", "", "icon_3", "", "work_type", "0", "app_icon_rgb", "")));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("order_List", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))),
                "commission_month_list", list()));
    }

    private Object commissionOrders(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (int i = shop.orders.size() - 1; i >= 0; i--) {
            Shop.Order o = shop.orders.get(i);
            if (!u.mobile.equals(o.userKey) || o.lines.isEmpty()) continue;
            Shop.Goods g = shop.goods.get(o.lines.keySet().iterator().next());
            rows.add(map("order_id", o.id, "is_self", "1", "add_time", String.valueOf(o.addTime),
                    "buy_user_name", u.nickname, "comm_amount", money(o.total * COMMISSION_RATE),
                    "goods_img", IMG + "goods_" + g.id + ".png", "goods_name", g.name, "order_tag_img", "",
                    "status_desc", "1".equals(o.payStatus) ? "已结算" : "待支付", "total_fee", money(o.total)));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("order_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }
    // ------------------------------------------------------------------ store coupons

    private String storeName(String storeId) {
        Shop.Store s = shop.stores.get(storeId);
        return s == null ? "" : s.name;
    }

    /** The store's coupons as its details carry them (store_coupon_info): to take, and taken by the user. */
    public Map<String, Object> couponInfo(String storeId, Shop.User u) {
        List<Object> ordinary = new ArrayList<>(), taken = new ArrayList<>();
        double notTaken = 0, takenMoney = 0;
        for (Coupon c : coupons) {
            if (!c.storeId.equals(storeId) || u != null && c.usedBy.contains(u.mobile)) continue; // spent: neither to take nor left
            boolean mine = u != null && c.takenBy.contains(u.mobile);
            ordinary.add(map("coupon_id", c.id, "discount_money", money(c.discountMoney), "satisfy_money", money(c.satisfyMoney),
                    "invalid_time", c.invalidTime, "receive_type", "1", "is_receive", mine, "store_id", storeId,
                    "store_name", storeName(storeId), "use_status", "0"));
            if (mine) {
                taken.add(map("discount_money", money(c.discountMoney), "satisfy_money", money(c.satisfyMoney), "invalid_time", c.invalidTime));
                takenMoney += c.discountMoney;
            } else {
                notTaken += c.discountMoney;
            }
        }
        // none is "0", as the details screen tells it (any other figure shows its row)
        return map("coupon_count", String.valueOf(ordinary.size()), "not_received_money", notTaken == 0 ? "0" : money(notTaken),
                "received_money", takenMoney == 0 ? "0" : money(takenMoney), "receivable_list", map("market_coupon_list", list(), "ordinary_coupon_list", ordinary),
                "received_list", taken);
    }

    private Object receiveCoupon(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        for (Coupon c : coupons) {
            if (!c.id.equals(r.get("coupon_id")) || !c.storeId.equals(r.get("store_id"))) continue;
            if (c.takenBy.contains(u.mobile)) return fail("1701", "已领取");
            c.takenBy.add(u.mobile);
            return ok(map());
        }
        return fail("1702", "红包不存在");
    }

    /** The red packets the user took and has not spent on an order, of any store (the user centre's 红包 list: each row offers 去使用). */
    private Object myCoupons(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (Coupon c : coupons) {
            if (!c.takenBy.contains(u.mobile) || c.usedBy.contains(u.mobile)) continue;
            rows.add(map("coupon_id", c.id, "discount_money", money(c.discountMoney), "receive_time", "", "invalid_time", c.invalidTime,
                    "satisfy_money", money(c.satisfyMoney), "status", "1", "store_id", c.storeId, "user_id", u.mobile, "store_name", storeName(c.storeId)));
        }
        return ok(rows);
    }

    /** The user's unused coupons of the store asked (the checkout names none: the cart's); usable when the order's total (total_fee, in cents, else the cart's goods) reaches the threshold. */
    private Object userCoupons(Backend.Request r, Shop.User u) {
        String storeId = shop.cartStore(r, u).id;
        double total;
        try {
            total = Double.parseDouble(r.get("total_fee").trim()) / 100;
        } catch (NumberFormatException e) { // sent only with a store_id: the cart's goods
            total = shop.cartTotal(u, storeId);
        }
        List<Object> usable = new ArrayList<>(), unusable = new ArrayList<>();
        for (Coupon c : coupons) {
            if (!c.storeId.equals(storeId) || !c.takenBy.contains(u.mobile) || c.usedBy.contains(u.mobile)) continue;
            boolean fits = total >= c.satisfyMoney;
            Map<String, Object> row = map("coupon_id", c.id, "discount_money", money(c.discountMoney),
                    "receive_time", "", "invalid_time", c.invalidTime, "satisfy_money", money(c.satisfyMoney),
                    "store_id", c.storeId, "user_id", u.mobile, "store_name", storeName(c.storeId),
                    "unavailable_reason", fits ? list() : list("满" + money(c.satisfyMoney) + "元可用"));
            (fits ? usable : unusable).add(row);
        }
        return ok(map("available_list", usable, "unavailable_list", unusable));
    }

    /** How many of the user's unused coupons of the store a checkout of goods worth total can use. */
    int usable(String storeId, double total, Shop.User u) {
        int n = 0;
        for (Coupon c : coupons) if (c.storeId.equals(storeId) && c.takenBy.contains(u.mobile) && !c.usedBy.contains(u.mobile) && total >= c.satisfyMoney) n++;
        return n;
    }

    /** An order of goods worth total in the store uses the user's coupon couponId: its discount, 0 when it is not one they can use there. */
    double use(String couponId, String storeId, double total, Shop.User u) {
        for (Coupon c : coupons) {
            if (!c.id.equals(couponId) || !c.storeId.equals(storeId) || !c.takenBy.contains(u.mobile) || c.usedBy.contains(u.mobile) || total < c.satisfyMoney) continue;
            c.usedBy.add(u.mobile);
            return c.discountMoney;
        }
        return 0;
    }

    // ------------------------------------------------------------------ shop cards

    /**
     * The user's boxes, ten a page; search_code finds a box by its main code. A box with cards left can be
     * moved (status "1"), a used-up one not ("2"); at most the cards of the movable boxes can be picked.
     */
    private Object cardBoxes(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String code = r.get("search_code").trim();
        List<Object> rows = new ArrayList<>();
        int movable = 0;
        for (Map.Entry<String, String[]> e : cardBoxes.entrySet()) {
            String[] b = e.getValue();
            if (!b[0].equals(u.mobile)) continue;
            boolean left = Integer.parseInt(b[2]) > 0;
            if (left) movable += Integer.parseInt(b[2]);
            if (!code.isEmpty() && !b[1].equals(code)) continue;
            rows.add(map("box_id", e.getKey(), "main_code", b[1], "remain_num", b[2], "status", left ? "1" : "2",
                    "is_select", false, "alert_message", left ? "" : "该盒购物卡已用完，不能转移"));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("box_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))),
                "alert_message", code.isEmpty() ? "" : "未找到该购物卡", "choice_num", String.valueOf(movable),
                "choice_reason", "最多可转移" + movable + "张购物卡", "confirm", "确定转移#张购物卡吗？",
                "buy_card", movable == 0 ? "1" : "0"));
    }

    /** Boxes moved: {main code, from mobile, to mobile, time}, oldest first. */
    public final List<String[]> boxMoves = new ArrayList<>();

    /** The user's moves, newest first, ten a page: movtype "1" the boxes sent (to whom), "2" those received (from whom). */
    private Object boxRecords(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        boolean out = !"2".equals(r.get("movtype"));
        List<Object> rows = new ArrayList<>();
        java.text.SimpleDateFormat at = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        for (int i = boxMoves.size() - 1; i >= 0; i--) {
            String[] m = boxMoves.get(i);
            if (!u.mobile.equals(out ? m[1] : m[2])) continue;
            rows.add(map("add_time", at.format(new java.util.Date(Long.parseLong(m[3]))), "main_code", m[0], "user_mobile", out ? m[2] : m[1]));
        }
        int page = Math.max(1, r.getInt("page", 1));
        int from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("mvdata_list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    /** Moves the listed boxes (box_lonstr, comma separated) of the user to the user with mobile mvtomobile. */
    private Object moveBoxes(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String to = r.get("mvtomobile").trim();
        if (!to.matches("1\\d{10}")) return ok(map("message", "手机号格式不正确"));
        int moved = 0;
        for (String id : r.get("box_lonstr").split(",")) {
            String[] b = cardBoxes.get(id.trim());
            if (b != null && b[0].equals(u.mobile) && Integer.parseInt(b[2]) > 0) {
                boxMoves.add(new String[]{b[1], u.mobile, to, String.valueOf(System.currentTimeMillis())});
                b[0] = to;
                moved++;
            }
        }
        return ok(map("message", "已转移" + moved + "盒购物卡"));
    }
}
