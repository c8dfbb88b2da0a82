// Stand-in for the app's servers, sales-events part: the rush-buy and free-shop lists of an activity (sorted, sorted by kind, paged as
// asked), group-buy (Assemble) goods details, the commission shop's order payment (an unpaid order for the
// payment stand-ins) and the distribution system (account types, applications sent by the signed-in user).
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
        String id, name, desc, type, sortId;
        double price, discount;
        int sold;
    }

    /** Goods on sale in the activities (rush buy) and as group buys. */
    private final List<Item> items = new ArrayList<>();
    /** Commission-shop payments asked (order_id, type). */
    final List<Map<String, String>> commissionPays = new ArrayList<>();
    /** Distribution applications sent, per user (by mobile). */
    private final Map<String, List<Map<String, Object>>> applications = new LinkedHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(7000);

    Events() {
        item("E1", "2", "1", "智能保温杯 500ml", 89.00, 20, 356);
        item("E2", "1", "2", "无线蓝牙耳机", 199.00, 50, 1208);
        item("E3", "2", "1", "家用电动牙刷", 129.00, 30, 87);
        item("E4", "1", "1", "纯棉四件套", 259.00, 60, 512);
    }

    private void item(String id, String type, String sortId, String name, double price, double discount, int sold) {
        Item i = new Item();
        i.id = id;
        i.type = type;
        i.sortId = sortId;
        i.name = name;
        i.desc = name + "，限时特惠";
        i.price = price;
        i.discount = discount;
        i.sold = sold;
        items.add(i);
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "operate/get_sort_goods_list": return sortGoods(r);
            case "goods/get_work_header": return ok(map("work_name", "淘宝", "banner_list", list(), "sort_list", list(
                    map("sort_id", "0", "sort_name", "精选", "sort_type", r.get("type")),
                    map("sort_id", "1", "sort_name", "居家", "sort_type", r.get("type")),
                    map("sort_id", "2", "sort_name", "数码", "sort_type", r.get("type")))));
            case "operate/tb_low_price_goods_list": return lowPriceGoods(r);
            // group buy (Assemble): kinds and goods of a kind ("0": all), paged
            case "usergoods/get_banner_info": return ok(map("banner_info", list(IMG + "spell_banner.png"), "sort_list", list(
                    map("sort_id", "0", "sort_name", "精选"), map("sort_id", "1", "sort_name", "居家"), map("sort_id", "2", "sort_name", "数码"))));
            case "usergoods/get_goods_list": return groupGoods(r);
            case "orderpay/order_pay": return commissionPay(r, u);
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

    /** sort_type 0: as listed, 1: most sold first, 2: cheapest first, 3: dearest first; PAGE goods a page. */
    private Object sortGoods(Backend.Request r) {
        List<Item> sorted = new ArrayList<>(items);
        Comparator<Item> after = Comparator.comparingDouble(i -> i.price - i.discount);
        switch (r.get("sort_type")) {
            case "1": sorted.sort(Comparator.comparingInt((Item i) -> i.sold).reversed()); break;
            case "2": sorted.sort(after); break;
            case "3": sorted.sort(after.reversed()); break;
            default: break;
        }
        int page = Math.max(1, r.getInt("page", 1));
        return ok(map("banner_img", IMG + "act_" + r.get("act_id") + ".png", "act_name", "限时抢购",
                "background_color", "#F66C00", "goods_list", page(sorted, page)));
    }

    /** Free-shop (low price) goods of the chosen sort ("0": all), PAGE goods a page. */
    private Object lowPriceGoods(Backend.Request r) {
        List<Item> chosen = new ArrayList<>();
        for (Item i : items) if ("0".equals(r.get("sort_id")) || i.sortId.equals(r.get("sort_id"))) chosen.add(i);
        return ok(map("banner_img", IMG + "act_" + r.get("act_id") + ".png", "act_name", "免单商城",
                "background_color", "#FF4C4C", "goods_list", page(chosen, Math.max(1, r.getInt("page", 1)))));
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
        for (Item i : items) if ("0".equals(r.get("sort_id")) || r.get("sort_id").isEmpty() || i.sortId.equals(r.get("sort_id"))) chosen.add(i);
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> goods = new ArrayList<>();
        for (int k = (page - 1) * PAGE; k < Math.min(chosen.size(), page * PAGE); k++) {
            Item i = chosen.get(k);
            goods.add(map("goods_id", i.id, "goods_type", i.type, "goods_name", i.name, "img_url", IMG + "event_" + i.id + ".png",
                    "video_url", "", "shop_price", money(i.price), "discount_price", money(i.price - i.discount),
                    "price_difference", money(i.discount), "self_buy_profit", money(i.discount / 10),
                    "share_buy_profit", money(i.discount / 5), "sell_num_desc", "已拼" + i.sold + "件"));
        }
        return ok(goods);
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

    /** The order is to be paid but never is: the payment stand-ins answer unpaid / cancelled. */
    private Object commissionPay(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String orderId = r.get("order_id");
        if (orderId.isEmpty()) return fail("1001", "订单不存在");
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("order_id", orderId);
        pay.put("type", r.get("type"));
        commissionPays.add(pay);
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
        applications.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(0, map("id", String.valueOf(ids.incrementAndGet()),
                "type_name", type, "enterprise_name", r.get("enterprise_name"), "enterpriseer_name", r.get("enterpriseer_name"),
                "enterpriseer_mobile", r.get("enterpriseer_mobile"),
                "add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()),
                "check_time", "", "cannel_time", "", "status", "0", "status_name", "审核中"));
        return ok(map());
    }

    private Object applied(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        List<Map<String, Object>> all = applications.getOrDefault(u.mobile, new ArrayList<>());
        int page = Math.max(1, r.getInt("page", 1));
        return ok(new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE), Math.min(all.size(), page * PAGE))));
    }
}
