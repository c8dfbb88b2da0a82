// Stand-in for the app's servers, sales-events part: each event's own goods by act_id (rush buy sorted, free shop by
// kind, real-time sale, high commission by platform tab; paged as asked) with their buy links and share details, big
// discounts and their copies, the Eleme page of the user, the selected (save-money shopping) home, group-buy
// (Assemble) goods of a kind, their films, their details and orders (listed under the orders tab's group-buy kind, with their details), the commission shop (its home, goods, orders), the payment of
// both (never paid: balance refused, the payment stand-ins answer unpaid / cancelled) and the distribution system
// (account types, applications sent by the signed-in user).
// Answers are built from the request's parameters in the JSON shape the calling code parses. Shop.answer
// asks this class for the routes neither it, Centre nor Services knows.
package backend;

import static backend.Shop.fail;
import static backend.Shop.list;
import static backend.Shop.map;
import static backend.Shop.money;
import static backend.Shop.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class Events implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    private static final int PAGE = 10;

    static final class Item {
        String id, act, name, desc, type, sortId, video = ""; // video: a group goods' short film (the group list's video tap)
        double price, discount;
        int sold;
    }

    /** Goods on sale: each event's (act 50-53; the rush buy's are also the group buys) and the commission shop's (act "comm"). */
    private final List<Item> items = new ArrayList<>();
    /** Buy links of event goods asked for ("goods_type:goods_id"). */
    final List<String> buyLinks = new ArrayList<>();
    /** Commission-shop and group-buy orders sent (none is paid by the stand-in). */
    final List<Map<String, String>> commissionOrders = new ArrayList<>();
    /** Commission-shop payments asked (order_id, type). */
    final List<Map<String, String>> commissionPays = new ArrayList<>();
    /** Distribution applications sent, per user (by mobile); Centre answers their details and cancels them. */
    final Map<String, List<Map<String, Object>>> applications = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(7000);

    /** The one catalogue of goods kinds (sort ids) of the events, the group buys and the home's kind strip; "0" is all of them. */
    static final String[][] SORTS = {{"1", "个护"}, {"2", "家居"}}; // as the platforms' kinds (SaveMoney, goods/get_work_header)

    /** The sales events by act_id (the home entry's kind: 50 real-time sale, 51 free shop, 52 high commission, 53 rush buy): name, colour. */
    static final Map<String, String[]> ACTS = new LinkedHashMap<>();
    static {
        ACTS.put("50", new String[]{"实时特卖", "#FF5A00"});
        ACTS.put("51", new String[]{"免单商城", "#FF4C4C"});
        ACTS.put("52", new String[]{"高佣好物", "#7B3FF2"});
        ACTS.put("53", new String[]{"限时抢购", "#F66C00"});
    }

    /** Big-discount coupon copies (Largededuction): id, title, content, link; and how often each was copied. */
    private final String[][] discounts = {
            {"D1", "大牌美妆 满300减100", "口红、面霜、香水大牌直降", "https://www.shopapp.example/discount/D1"},
            {"D2", "品牌运动鞋 5折起", "跑鞋、板鞋、篮球鞋限时折扣", "https://www.shopapp.example/discount/D2"},
            {"D3", "家电节 满1000减200", "空调、冰箱、洗衣机以旧换新", "https://www.shopapp.example/discount/D3"}};
    final Map<String, Integer> discountCopies = new LinkedHashMap<>();

    Events() {
        item("E1", "53", "2", "1", "智能保温杯 500ml", 89.00, 20, 356); // rush buy, and the group buys
        item("E2", "53", "1", "2", "无线蓝牙耳机", 199.00, 50, 1208);
        item("E3", "53", "2", "1", "家用电动牙刷", 129.00, 30, 87).video = "https://www.shopapp.example/video/E3.mp4";
        item("E4", "53", "1", "1", "纯棉四件套", 259.00, 60, 512).video = "https://www.shopapp.example/video/E4.mp4";
        item("R1", "50", "2", "1", "网红零食大礼包", 39.90, 10, 2300);
        item("R2", "50", "2", "1", "加厚保暖袜 5双", 29.90, 5, 5120);
        item("R3", "50", "1", "2", "手机快充数据线", 25.00, 8, 940);
        item("F1", "51", "2", "1", "一次性洗脸巾 3包", 9.90, 9.90, 8800);
        item("F2", "51", "1", "2", "桌面手机支架", 12.80, 12.80, 4100);
        item("F3", "51", "2", "1", "加厚湿巾 10包", 15.90, 15.90, 3650);
        item("H1", "52", "1", "1", "空气炸锅 5L", 399.00, 100, 760);
        item("H2", "52", "2", "2", "扫地机器人", 1299.00, 300, 215);
        item("H3", "52", "1", "2", "降噪头戴耳机", 599.00, 150, 388);
        item("C1", "comm", "1", "1", "有机大米 5kg", 69.90, 20, 1530); // the commission shop
        item("C2", "comm", "1", "2", "不粘锅炒锅 32cm", 159.00, 60, 820);
        item("C3", "comm", "2", "1", "羊毛围巾", 129.00, 50, 460);
        item("C4", "comm", "2", "2", "蓝牙音箱 迷你款", 99.00, 30, 975);
    }

    private Item item(String id, String act, String type, String sortId, String name, double price, double discount, int sold) {
        Item i = new Item();
        i.id = id;
        i.act = act;
        i.type = type;
        i.sortId = sortId;
        i.name = name;
        i.desc = name + "，限时特惠";
        i.price = price;
        i.discount = discount;
        i.sold = sold;
        items.add(i);
        return i;
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "operate/get_sort_goods_list": return sortGoods(r);
            case "operate/tb_low_price_goods_list": return lowPriceGoods(r);
            case "operate/pdd_hot_goods_list": return hotGoods(r);
            case "operate/high_commission_goods_list": return highCommission(r);
            case "largededuction/index": {
                List<Object> list = new ArrayList<>();
                for (String[] d : discounts) list.add(map("id", d[0], "title", d[1], "content", d[2],
                        "add_time", discountCopies.getOrDefault(d[0], 0) + "人已复制"));
                return ok(map("img_url", IMG + "big_discount.png", "list", list));
            }
            case "largededuction/click_popup": case "largededuction/click_operation": return discountLink(r);
            case "active/get_elm_home": return elemeHome(u);
            case "banner/get_group_home": return groupHome();
            // the commission shop: its home (hot goods, then all goods paged), a goods' details and share material
            case "goods/goods_list": return r.path.toLowerCase(Locale.ROOT).contains("soucomsion") ? commissionHome(r, u) : null;
            case "goods/goods_info": return r.path.toLowerCase(Locale.ROOT).contains("soucomsion") ? groupGoodsInfo(r) : null;
            case "goods/get_activity_share_info": return shareInfo(r, u);
            case "orderbase/get_default_addr": return commissionAddress(r, u);
            case "orderbase/create_order": return commissionOrder(r, u, "comm");
            // a group buy's order form and order (Assemble), in the commission shop's shape
            case "order/get_default_addr": return r.path.toLowerCase(Locale.ROOT).contains("assemble") ? commissionAddress(r, u) : null;
            case "order/create_order": return r.path.toLowerCase(Locale.ROOT).contains("assemble") ? commissionOrder(r, u, "53") : null;
            // group buy (Assemble): kinds and goods of a kind ("0": all), paged
            case "usergoods/get_banner_info": return ok(map("banner_info", list(IMG + "spell_banner.png"), "sort_list", list(
                    map("sort_id", "0", "sort_name", "精选"), map("sort_id", SORTS[0][0], "sort_name", SORTS[0][1]),
                    map("sort_id", SORTS[1][0], "sort_name", SORTS[1][1]))));
            case "usergoods/get_goods_list": return groupGoods(r);
            // the group goods' films (VideoHotGoodActivi): the group goods that have one
            case "usergoods/get_video_goods_list": {
                List<Object> films = new ArrayList<>();
                for (Item i : items) if ("53".equals(i.act) && !i.video.isEmpty()) films.add(map("goods_id", i.id, "goods_name", i.name,
                        "goods_type", i.type, "img_url", IMG + "event_" + i.id + ".png", "video_url", i.video));
                return ok(films);
            }
            case "orderpay/order_pay": return commissionPay(r, u);
            // the Taobao shop selection (淘店精选): the events' Taobao goods by kind, and a search of them by name (in its goods_list), PAGE a page
            case "ssindex/gettxpgoodssortlist": {
                List<Object> sorts = new ArrayList<>();
                for (String[] k : SORTS) sorts.add(map("sort_id", k[0], "sort_name", k[1]));
                return ok(map("sort_list", sorts, "advert_info", map("img_url", IMG + "taobao_selection.png", "location_url", "https://www.shopapp.example/taobao")));
            }
            case "ssindex/gettxpgoodslist": case "ssindex/search_goods": {
                List<Item> chosen = new ArrayList<>();
                String word = r.get("search_key").trim();
                for (Item i : items) {
                    if (!"1".equals(i.type) || "comm".equals(i.act)) continue;
                    if (r.route.endsWith("search_goods") ? !word.isEmpty() && i.name.contains(word) : i.sortId.equals(r.get("sort_id"))) chosen.add(i);
                }
                int page = Math.max(1, r.getInt("page", 1));
                List<Object> goods = new ArrayList<>();
                for (int k = (page - 1) * PAGE; k < Math.min(chosen.size(), page * PAGE); k++) {
                    Item i = chosen.get(k);
                    goods.add(map("goods_tkl", "￥" + Integer.toHexString(("tkl" + i.id).hashCode()).toUpperCase(Locale.ROOT) + "￥ " + i.name,
                            "market_price", money(i.price), "goods_price", money(i.price - i.discount), "goods_name", i.name, "goods_img", IMG + "event_" + i.id + ".png"));
                }
                return r.route.endsWith("search_goods") ? ok(map("goods_list", goods)) : ok(goods);
            }
            case "business/apply_type_list": return ok(map("need_id_card", "1", "type_list", list(
                    map("type_id", "1", "type_name", "个体商户", "need_unit_price", "0"),
                    map("type_id", "2", "type_name", "企业商户", "need_unit_price", "1"))));
            case "business/apply_business": return apply(r, u);
            case "business/applyed_list": return applied(r, u);
            default: return null;
        }
    }

    private static Map<String, Object> workDetail(Item i) {
        String name = "1".equals(i.type) ? "淘宝" : "拼多多";
        return map("work_type", i.type, "work_name", name, "work_img", IMG + "work_" + i.type + ".png",
                "icon_2", IMG + "work_icon_" + i.type + ".png");
    }

    /** The goods of the event act_id asks for (none for an event there is not). */
    private List<Item> ofAct(Backend.Request r) {
        List<Item> out = new ArrayList<>();
        for (Item i : items) if (i.act.equals(r.get("act_id"))) out.add(i);
        return out;
    }

    private static Map<String, Object> actHead(Backend.Request r, List<Object> goods) {
        String[] act = ACTS.get(r.get("act_id"));
        return map("banner_img", IMG + "act_" + r.get("act_id") + ".png", "act_name", act[0], "background_color", act[1], "goods_list", goods);
    }

    /** sort_type 0: as listed, 1: most sold first, 2: cheapest first, 3: dearest first; PAGE goods a page. */
    private Object sortGoods(Backend.Request r) {
        if (!ACTS.containsKey(r.get("act_id"))) return fail("1301", "活动不存在");
        List<Item> sorted = ofAct(r);
        Comparator<Item> after = Comparator.comparingDouble(i -> i.price - i.discount);
        switch (r.get("sort_type")) {
            case "1": sorted.sort(Comparator.comparingInt((Item i) -> i.sold).reversed()); break;
            case "2": sorted.sort(after); break;
            case "3": sorted.sort(after.reversed()); break;
            default: break;
        }
        return ok(actHead(r, page(sorted, Math.max(1, r.getInt("page", 1)))));
    }

    /** Free-shop (low price) goods of the event, of the chosen sort ("0": all), PAGE goods a page. */
    private Object lowPriceGoods(Backend.Request r) {
        if (!ACTS.containsKey(r.get("act_id"))) return fail("1301", "活动不存在");
        List<Item> chosen = new ArrayList<>();
        for (Item i : ofAct(r)) if ("0".equals(r.get("sort_id")) || i.sortId.equals(r.get("sort_id"))) chosen.add(i);
        return ok(actHead(r, page(chosen, Math.max(1, r.getInt("page", 1)))));
    }

    /** Real-time sale (hot goods) of the event, most sold first, PAGE goods a page. */
    private Object hotGoods(Backend.Request r) {
        if (!ACTS.containsKey(r.get("act_id"))) return fail("1301", "活动不存在");
        List<Item> sorted = ofAct(r);
        sorted.sort(Comparator.comparingInt((Item i) -> i.sold).reversed());
        Map<String, Object> data = actHead(r, page(sorted, Math.max(1, r.getInt("page", 1))));
        data.put("is_show_top", "1");
        data.put("web_share_status", "0");
        return ok(data);
    }

    /** High-commission goods of the event from the platform of the chosen tab (type 1 淘宝, 2 拼多多), PAGE goods a page. */
    private Object highCommission(Backend.Request r) {
        if (!ACTS.containsKey(r.get("act_id"))) return fail("1301", "活动不存在");
        List<Item> chosen = new ArrayList<>();
        for (Item i : ofAct(r)) if (i.type.equals(r.get("type"))) chosen.add(i);
        Map<String, Object> data = actHead(r, page(chosen, Math.max(1, r.getInt("page", 1))));
        data.put("tab_list", list(map("tab_name", "淘宝"), map("tab_name", "拼多多")));
        return ok(data);
    }

    /** A big discount's link (click_popup), or the count of its copies kept (click_operation). */
    private Object discountLink(Backend.Request r) {
        for (String[] d : discounts) {
            if (!d[0].equals(r.get("id"))) continue;
            if (r.route.endsWith("click_operation")) discountCopies.merge(d[0], 1, Integer::sum);
            return ok(map("message", d[1] + " " + d[3]));
        }
        return fail("1302", "优惠不存在");
    }

    /** The selected (save-money shopping) home: the events as banners, the events, Eleme and the group buys as icons, the kinds of goods. */
    private Object groupHome() {
        List<Object> banners = new ArrayList<>(), icons = new ArrayList<>();
        for (Map.Entry<String, String[]> a : ACTS.entrySet()) {
            banners.add(entry(a.getKey(), a.getValue()[0], a.getKey(), "1"));
            icons.add(entry(a.getKey(), a.getValue()[0], a.getKey(), "1"));
        }
        icons.add(entry("23", "饿了么", "", ""));
        icons.add(entry("26", "团购抢单", "", ""));
        List<Object> sorts = list(map("sort_id", "", "sort_name", "精选", "sort_type", "", "sort_img", IMG + "sort_0.png", "from_type", "1"));
        for (String[] k : SORTS) sorts.add(map("sort_id", k[0], "sort_name", k[1], "sort_type", "", "sort_img", IMG + "sort_" + k[0] + ".png", "from_type", "1"));
        return ok(map("banner_list", banners, "icon_list", list(map("sort_id", "0", "sort_name", "精选", "sort_img", IMG + "sort_0.png", "work_list", icons)),
                "sort_list", sorts, "save_money_info", map("img_url", IMG + "save_money_card.png", "card_text", "省钱卡", "card_text_1", "购物卡",
                        "card_text_2", "领券再省", "card_text_3", "提升额度", "is_click", "1")));
    }

    private static Map<String, Object> entry(String type, String title, String actId, String workType) {
        return map("banner_id", "g" + type + actId, "banner_sort", type, "banner_img", IMG + "group_home_" + type + ".png", "banner_url", "",
                "banner_type", type, "relate_id", "", "banner_title", title, "banner_ext", "", "app_params", "", "img_high", "", "img_width", "",
                "super_script", "", "icon_description", title, "qrcode_show_type", "0", "appid", "", "path", "", "goods_type", "", "goods_id", "",
                "act_id", actId, "work_type", workType);
    }

    /** The Eleme page: the user's own code and poster QR code (tb_login_status 1: a Taobao sign-in first, which the stand-in refuses). */
    private Object elemeHome(Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String code = Integer.toHexString(("elm" + u.fansId).hashCode()).toUpperCase(Locale.ROOT);
        return ok(map("tb_code", "￥" + code + "￥", "chunk_show", "1", "qr_code_url", IMG + "elm_qr_" + u.fansId + ".png",
                "tb_login_status", "1", "act_id", "elm", "jump_url", "eleme://home?inv=" + u.fansId,
                "web_jump_url", "https://www.shopapp.example/eleme/" + u.fansId));
    }

    private static List<Object> page(List<Item> sorted, int page) {
        List<Object> goods = new ArrayList<>();
        for (int k = (page - 1) * PAGE; k < Math.min(sorted.size(), page * PAGE); k++) {
            Item i = sorted.get(k);
            goods.add(map("quota_status", "1", "goods_id", i.id, "goods_type", i.type, "coupon_discount", money(i.discount),
                    "work_detail", workDetail(i), "img_url", IMG + "event_" + i.id + ".png", "sold_quantity", String.valueOf(i.sold),
                    "bonus_promotion", money(i.discount / 10), "share_promotion", money(i.discount / 5),
                    "coupon_after_price", money(i.price - i.discount), "goods_price", money(i.price),
                    "goods_name", i.name, "price_desc", "券后价", "mall_name", workDetail(i).get("work_name") + "旗舰店"));
        }
        return goods;
    }

    private Object groupGoods(Backend.Request r) {
        List<Item> chosen = new ArrayList<>();
        for (Item i : items) {
            if ("53".equals(i.act) && ("0".equals(r.get("sort_id")) || r.get("sort_id").isEmpty() || i.sortId.equals(r.get("sort_id")))) chosen.add(i);
        }
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> goods = new ArrayList<>();
        for (int k = (page - 1) * PAGE; k < Math.min(chosen.size(), page * PAGE); k++) {
            Item i = chosen.get(k);
            goods.add(map("goods_id", i.id, "goods_type", i.type, "goods_name", i.name, "img_url", IMG + "event_" + i.id + ".png",
                    "video_url", i.video, "shop_price", money(i.price), "discount_price", money(i.price - i.discount),
                    "price_difference", money(i.discount), "self_buy_profit", money(i.discount / 10),
                    "share_buy_profit", money(i.discount / 5), "sell_num_desc", "已拼" + i.sold + "件"));
        }
        return ok(goods);
    }

    /** The commission shop's home for the signed-in user (its shop is the user's): the first two goods as hot goods on page 1, all its goods PAGE a page. */
    private Object commissionHome(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Item> mine = new ArrayList<>();
        for (Item i : items) if ("comm".equals(i.act)) mine.add(i);
        int page = Math.max(1, r.getInt("page", 1));
        String shopUrl = "https://www.shopapp.example/commission/" + u.fansId;
        List<Object> hot = new ArrayList<>(), high = new ArrayList<>();
        for (int k = 0; k < mine.size(); k++) {
            Item i = mine.get(k);
            Map<String, Object> g = map("goods_id", i.id, "goods_name", i.name, "dummy_sell_num", String.valueOf(i.sold),
                    "crossed_price", money(i.price), "sales_price", money(i.price - i.discount), "share_buy_profit", money(i.discount / 5),
                    "sell_num_desc", "已售" + i.sold + "件", "img_url", IMG + "event_" + i.id + ".png",
                    "share_info", map("share_user_avatar", IMG + "avatar_" + u.fansId + ".png", "share_user_nickname", u.nickname,
                            "share_h5_url", shopUrl + "/" + i.id, "share_qr_code", IMG + "qr_" + i.id + ".png"));
            if (page == 1 && k < 2) hot.add(g);
            if (k >= (page - 1) * PAGE && k < page * PAGE) high.add(g);
        }
        return ok(map("inv_user_id", u.fansId, "share_title_1", u.nickname + "的佣金小店", "share_title_2", "好物低价，分享赚佣金",
                "share_img", IMG + "commission_share.png", "page_title", "佣金商城", "store_head_img", IMG + "avatar_" + u.fansId + ".png",
                "store_head_name", u.nickname + "的小店", "share_h5_url", shopUrl, "share_qr_code", IMG + "qr_commission_" + u.fansId + ".png",
                "button_type", 1, "hot_goods", hot, "high_goods", high));
    }

    private static Map<String, Object> defaultAddress(Shop.User u) {
        for (Map<String, Object> a : u.addresses) if ("1".equals(a.get("is_default"))) return a;
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    /** A commission goods' order form: the user's default address, no freight; order_type 0: delivered. */
    private Object commissionAddress(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        Map<String, Object> a = defaultAddress(u);
        return ok(map("is_have_addr", a == null ? "0" : "1", "freight", "0.00", "order_type", "0", "order_id", "", "total_fee", "0",
                "addr_info", a == null ? map() : map("aid", a.get("aid"), "name", a.get("name"), "mobile", a.get("mobile"), "address", a.get("address"))));
    }

    /** A commission-shop (act "comm") or group-buy (act "53") order as sent (unpaid: its pay screen pays it); delivery needs the address. */
    private Object commissionOrder(Backend.Request r, Shop.User u, String act) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        Item goods = null;
        for (Item i : items) if (act.equals(i.act) && i.id.equals(r.get("goods_id"))) goods = i;
        if (goods == null) return fail("1001", "商品不存在");
        int num = r.getInt("pay_num", 0);
        if (num < 1) return fail("1003", "最少购买一件商品");
        if ("0".equals(r.get("order_type")) && r.get("address").isEmpty()) return fail("1004", "请添加地址");
        double total = (goods.price - goods.discount) * num + Double.parseDouble(r.get("freight").isEmpty() ? "0" : r.get("freight"));
        Map<String, String> order = new LinkedHashMap<>();
        order.put("order_id", ("comm".equals(act) ? "C" : "G") + ids.incrementAndGet());
        order.put("goods_id", goods.id);
        order.put("pay_num", String.valueOf(num));
        order.put("address", r.get("address"));
        order.put("inv_user_id", r.get("inv_user_id"));
        order.put("total_fee", money(total));
        order.put("user", u.mobile);
        order.put("addr_id", r.get("addr_id"));
        order.put("order_type", r.get("order_type"));
        order.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        order.put("status", "4"); // to be paid (1 to send, 2 sent, 3 signed)
        commissionOrders.add(order);
        return ok(map("order_id", order.get("order_id"), "total_fee", order.get("total_fee")));
    }

    /** The home orders tab's group-buy kind (work_type SPELL_KIND): the user's group-buy orders, newest first, of the chosen state (nav 0 all, 1 to pay, 2 paid). */
    static final String SPELL_KIND = "12";

    Object spellOrders(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (int k = commissionOrders.size() - 1; k >= 0; k--) {
            Map<String, String> o = commissionOrders.get(k);
            boolean unpaid = "4".equals(o.get("status"));
            if (!u.mobile.equals(o.get("user")) || !o.get("order_id").startsWith("G")) continue;
            if (("1".equals(r.get("status")) && !unpaid) || ("2".equals(r.get("status")) && unpaid)) continue;
            Item i = item(o.get("goods_id"));
            rows.add(map("order_sn", "SP" + o.get("order_id"), "res_order_id", o.get("order_id"), "order_type", SPELL_KIND,
                    "status_desc", unpaid ? "待付款" : "已付款", "goods_name", i.name, "goods_id", i.id, "goods_img", IMG + "event_" + i.id + ".png",
                    "total_fee", o.get("total_fee"), "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
                            .format(new Date(Long.parseLong(o.get("add_time")) * 1000)),
                    "comm_amount", money(i.discount / 10 * Integer.parseInt(o.get("pay_num"))), "comm_msg", "自购省",
                    "coupon_discount", "0", "coupon_msg", "", "is_plus", "0", "order_tag_img", "", "quantity_desc", "x" + o.get("pay_num"),
                    "work_detail", workDetail(i)));
        }
        int page = Math.max(1, r.getInt("page", 1));
        return ok(map("order_List", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE))),
                "commission_month_list", list()));
    }

    private Item item(String id) {
        for (Item i : items) if (i.id.equals(id)) return i;
        return null;
    }

    /** The user's group-buy or commission-shop order (by order_id), or null. */
    Map<String, String> ownOrder(Backend.Request r, Shop.User u) {
        for (Map<String, String> o : commissionOrders) {
            if (o.get("order_id").equals(r.get("order_id")) && o.get("user").equals(u.mobile)) return o;
        }
        return null;
    }

    /** A group-buy / commission-shop order's details (add_time in seconds for the group buy's screen, as words for the commission's), or its receipt signed (sent orders only). */
    Object spellOrder(Backend.Request r, Shop.User u, boolean commission) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        Map<String, String> o = ownOrder(r, u);
        if (o == null) return fail("1206", "订单不存在");
        if (r.route.endsWith("sign_order")) {
            if (!"2".equals(o.get("status"))) return fail("1209", "订单未发货");
            o.put("status", "3");
            return ok(map("order_id", o.get("order_id")));
        }
        Item i = item(o.get("goods_id"));
        Map<String, Object> a = null;
        for (Map<String, Object> x : u.addresses) if (String.valueOf(x.get("aid")).equals(o.get("addr_id"))) a = x;
        String[] words = {"", "待发货", "已发货", "交易成功", "待付款"};
        String time = o.get("add_time");
        if (commission) time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(Long.parseLong(time) * 1000));
        int num = Integer.parseInt(o.get("pay_num"));
        return ok(map("order_sn", "SP" + o.get("order_id"), "order_type", "1".equals(o.get("order_type")) ? "1" : "0",
                "order_status", o.get("status"), "order_status_desc", words[Integer.parseInt(o.get("status"))],
                "status_desc", "4".equals(o.get("status")) ? "订单待付款，请尽快支付" : words[Integer.parseInt(o.get("status"))],
                "add_time", time, "collage_sign_time", "", "pay_type", "4".equals(o.get("status")) ? "未支付" : "在线支付",
                "distribution_mode", "1".equals(o.get("order_type")) ? "自提" : "快递配送",
                "total_fee", o.get("total_fee"), "total_goods_amount", money((i.price - i.discount) * num),
                "express_amount", money(Double.parseDouble(o.get("total_fee")) - (i.price - i.discount) * num),
                "user_name", a == null ? u.nickname : a.get("name"), "user_mobile", a == null ? u.mobile : a.get("mobile"),
                "user_address", a == null ? o.get("address") : a.get("address"),
                "seller_mobile", "01000009" + i.id.substring(1), "im_store_mobile", "01000009" + i.id.substring(1),
                "goods_list", list(map("goods_img", IMG + "event_" + i.id + ".png", "goods_name", i.name,
                        "pay_num", o.get("pay_num"), "pay_price", money(i.price - i.discount)))));
    }

    /** Share material of a goods ("work_type:goods_id" or the goods id) for the signed-in user. */
    private Object shareInfo(Backend.Request r, Shop.User u) {
        String id = r.get("goods_id").substring(r.get("goods_id").indexOf(':') + 1);
        for (Item i : items) {
            if (!i.id.equals(id)) continue;
            return ok(map("share_title", i.name, "share_img", IMG + "event_" + i.id + ".png", "share_url", "https://www.shopapp.example/spell/" + i.id + "?inv=" + u.fansId,
                    "share_app_id", "gh_shopapp", "share_page_path", "pages/goods?id=" + i.id + "&inv=" + u.fansId,
                    "qrcode_url", IMG + "qr_" + i.id + ".png", "mobile_short_url", "https://s.shopapp.example/" + i.id,
                    "tb_login_status", "0", "tb_login_url", ""));
        }
        return fail("1001", "商品不存在");
    }

    /** The event goods a goods route asks about (goods_id), or null when it is none of them. */
    Item eventGoods(Backend.Request r) {
        for (Item i : items) if (i.id.equals(r.get("goods_id")) && ACTS.containsKey(i.act)) return i;
        return null;
    }

    /** An event goods' buy link (goods_jump_detail) or details for sharing (get_goods_detail). */
    Object eventGoodsAnswer(Backend.Request r, Item i) {
        String url = "https://m.shop-platform.example/goods/" + i.type + "/" + i.id;
        if (r.route.endsWith("goods_jump_detail")) {
            buyLinks.add(i.type + ":" + i.id);
            return ok(map("mobile_short_url", url, "tb_login_status", "0", "tb_login_url", ""));
        }
        Map<String, Object> work = workDetail(i);
        return ok(list(map("goods_id", i.id, "goods_type", i.type, "goods_type_name", work.get("work_name") + "价",
                "goods_type_icon", work.get("work_img"), "goods_name", i.name, "goods_desc", i.desc, "goods_price", money(i.price),
                "coupon_after_price", money(i.price - i.discount), "coupon_discount", money(i.discount), "has_coupon", "1",
                "img_url", IMG + "event_" + i.id + ".png", "head_img_list", list(IMG + "event_" + i.id + ".png"),
                "img_list", list(IMG + "event_" + i.id + "_detail.png"), "sold_quantity", String.valueOf(i.sold),
                "mall_name", work.get("work_name") + "旗舰店", "mobile_short_url", url, "quota_status", "1", "copytext", i.name,
                "bonus_promotion", money(i.discount / 10), "share_promotion", money(i.discount / 5),
                "share_detail", map("share_title", i.name, "share_msg", i.desc, "share_h5_url", url, "share_qr_code", IMG + "qr_" + i.id + ".png",
                        "share_app_id", "", "share_page_path", "", "share_app_copywriting_title", i.name, "share_app_copywriting_content", i.desc),
                "work_detail", work)));
    }

    /** The group goods as the home's goods row under the kind strip lists them. */
    List<Object> groupRow() {
        List<Object> out = new ArrayList<>();
        for (Item i : items) {
            if ("53".equals(i.act)) out.add(map("goods_id", i.id, "goods_name", i.name, "goods_type", i.type, "img_url", IMG + "event_" + i.id + ".png",
                    "shop_price", money(i.price), "discount_price", money(i.price - i.discount)));
        }
        return out;
    }

    /** Group-buy goods details (Assemble/UserGoods/get_goods_info). */
    Object groupGoodsInfo(Backend.Request r) {
        for (Item i : items) {
            if (!i.id.equals(r.get("goods_id"))) continue;
            Map<String, Object> work = workDetail(i);
            return ok(map("goods_id", i.id, "goods_name", i.name, "goods_desc", i.desc, "goods_type_name", "拼团价",
                    "shop_price", money(i.price), "discount_price", money(i.price - i.discount), "reduce_price", money(i.discount),
                    "self_buy_profit", money(i.discount / 10), "share_buy_profit", money(i.discount / 5),
                    "sell_num", String.valueOf(i.sold), "mod_id", "M" + i.id, "button_type", "1",
                    "img_list", list(IMG + "event_" + i.id + ".png", IMG + "event_" + i.id + "_2.png"),
                    "quality", list("正品保障", "七天无理由退货"),
                    "goods_extend", list(map("goods_detail", IMG + "event_" + i.id + "_detail.png")),
                    "icon_info", map("work_type", i.type, "work_name", work.get("work_name"), "icon_2", work.get("icon_2"), "icon_3", work.get("icon_2")),
                    "share_detail", map("share_title", i.name, "share_msg", i.desc, "share_h5_url", "https://www.shopapp.example/spell/" + i.id,
                            "share_qr_code", IMG + "qr_" + i.id + ".png", "share_app_id", "gh_shopapp", "share_page_path", "pages/goods?id=" + i.id,
                            "share_app_copywriting_title", i.name, "share_app_copywriting_content", i.desc)));
        }
        return fail("1001", "商品不存在");
    }

    /** The order is to be paid but never is: balance is refused, the payment stand-ins answer unpaid / cancelled. */
    private Object commissionPay(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String orderId = r.get("order_id");
        if (orderId.isEmpty()) return fail("1001", "订单不存在");
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("order_id", orderId);
        pay.put("type", r.get("type"));
        commissionPays.add(pay);
        // unpaid: a balance payment (type 1) is refused for want of balance, as the store order's is
        if ("1".equals(r.get("type"))) return fail("1137", "余额不足,请充值后再支付");
        if ("2".equals(r.get("type"))) {
            return ok(map("ali_pay_data", "out_trade_no=" + orderId + "&subject=佣金商城订单" + orderId, "wx_pay_data", null));
        }
        return ok(map("ali_pay_data", "", "wx_pay_data", map("appid", "wx" + Integer.toHexString(orderId.hashCode()), "partnerid", "1900000109",
                "prepayid", "wx" + orderId, "noncestr", Integer.toHexString((orderId + u.mobile).hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", Integer.toHexString(pay.hashCode()))));
    }

    private Object apply(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        if (r.get("enterprise_name").isEmpty() || r.get("enterpriseer_mobile").isEmpty()) return fail("1001", "请填写完整信息");
        String type = "2".equals(r.get("type_id")) ? "企业商户" : "个体商户";
        String id = String.valueOf(ids.incrementAndGet());
        applications.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(0, map("id", id,
                "type_name", type, "enterprise_name", r.get("enterprise_name"), "enterpriseer_name", r.get("enterpriseer_name"),
                "enterpriseer_mobile", r.get("enterpriseer_mobile"),
                "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()),
                "check_time", "", "cannel_time", "", "status", "0", "status_name", "审核中",
                "unit_price", r.get("unit_price"), "contract_img_id", r.get("contract_img_id"), "pay_img_id", r.get("pay_img_id")));
        return ok(map("message", "提交成功", "id", id)); // the form reads both and opens the details of that id
    }

    private Object applied(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Map<String, Object>> all = applications.getOrDefault(u.mobile, new ArrayList<>());
        int page = Math.max(1, r.getInt("page", 1));
        return ok(new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }
}
