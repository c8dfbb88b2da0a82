// Stand-in for the app's servers, user-centre part: personal centre, wallet and balance (recharge answers
// with an unpaid order for the payment stand-in), real-name status and check, messages, and the
// save-money module's home and coupon search. Answers are built from the signed-in user (Shop.User)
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

    /** Per signed-in user (by mobile): wallet balance in yuan, real-name status ("0" none, "1" in review, "2" passed). */
    private final Map<String, Double> balances = new LinkedHashMap<>();
    private final Map<String, String> realName = new LinkedHashMap<>();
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
            case "usercenter/give_integral_rule": return ok(map("100", 10, "500", 60, "1000", 150));
            case "recharge/alipay": return alipay(r, u);
            case "recharge/wxpay": return wxpay(r, u);
            case "user/user_auth_status": return authStatus(u);
            // save-money module: entry and coupon search
            case "login/check_mobile_login": return checkMobileLogin(r, u);
            case "index/get_user_message": return userMessage(u);
            case "goods/get_search_header": return ok(map("work_list", list(
                    map("work_type", "1", "work_name", "淘宝", "work_img", IMG + "work_1.png"),
                    map("work_type", "2", "work_name", "京东", "work_img", IMG + "work_2.png"),
                    map("work_type", "3", "work_name", "拼多多", "work_img", IMG + "work_3.png"))));
            case "goods/get_goods_list": return couponGoods(r);
            // save-money home, selected tab: banners, platform entries, categories
            case "banner/get_banner_list": return homeBanners();
            case "index/get_sort_list": return ok(map("sort_list", list(
                    map("sort_id", "1", "sort_name", "个护", "sort_type", "", "is_select", false),
                    map("sort_id", "2", "sort_name", "家居", "sort_type", "", "is_select", false))));
            // member centre (save-money module)
            case "userprivilege/index": return memberCentre(u);
            // station messages: the user's orders, newest first (type 1: message centre's shape, 2: the older list's)
            case "stationnews/systemmessageslist": return stationNews(r, u);
            default: return null;
        }
    }

    private boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    double balance(Shop.User u) {
        Double b = balances.get(u.mobile);
        return b == null ? 0 : b;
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
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(mine.size(), (page - 1) * 10);
        boolean older = "2".equals(r.get("type"));
        List<Object> out = new ArrayList<>();
        for (Shop.Order o : mine.subList(from, Math.min(mine.size(), from + 10))) {
            String text = "订单" + o.sn + "已提交，共" + money(o.total) + "元";
            String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date(o.addTime * 1000));
            out.add(older
                    ? map("content", text, "link_type", 0, "c_image", IMG + "msg_order.png", "c_time", time, "desc", "订单消息", "link_url", "")
                    : map("type_id", "", "jump_type", "", "push_title", "订单消息", "push_content", text,
                    "push_icon", IMG + "msg_order.png", "creat_time", time));
        }
        return ok(out);
    }

    private Object personalCentre(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String wallet = money(balance(u));
        return ok(map(
                "user_info", map("avatar", IMG + "avatar_" + u.fansId + ".png", "nickname", u.nickname,
                        "iden_image", "", "franchises", "", "jump_type", "0", "jump_link", ""),
                "money_info", map("card_money", "0.00", "wallet_balance", wallet, "contribution_value", "0"),
                "fans_info", map("fans_num_desc", "0位粉丝", "fans_advert", list()),
                "other_info", map("member_rank", "1", "company_tel", "4000000000", "qrcode_show_type", "1",
                        "contribution_show_type", "0"),
                "tools_info", Home.userTools(u),
                "comsion_info", list(),
                "banner_info", list()));
    }

    private Object walletInfo(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String wallet = money(balance(u));
        return ok(map("operate_price", "0.00", "commission_price", "0.00", "settled_operate_price", "0.00",
                "settled_commission_price", "0.00", "ss_wallet_price", wallet, "member_rank", "1",
                "promoter_price", "0.00", "settled_promoter_price", "0.00", "wallet_balance", wallet,
                "promoter_show", "0"));
    }

    private Object moneyBalance(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        return ok(map("walle_balance", money(balance(u)), "comsion_order_time", "30分钟", "copywriting", "充值金额仅限平台内消费",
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
        return ok(map("before_encry", "out_trade_no=\"" + tradeNo + "\"&subject=\"余额充值\"&total_fee=\"" + money(amount) + "\""));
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

    private Object authStatus(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String status = realName.containsKey(u.mobile) ? realName.get(u.mobile) : "0";
        return ok(map("status", status, "state", "0",
                "prompt_information", "0".equals(status) ? "提现前请先完成实名认证" : ""));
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

    private static final String[] PLATFORMS = {"", "淘宝", "京东", "拼多多"};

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

    private Object couponGoods(Backend.Request r) {
        String word = r.get("key_word").trim(), type = r.get("type"), sort = r.get("sort_id");
        int page = Math.max(1, r.getInt("page", 1));
        List<Object> found = new ArrayList<>(), relevant = new ArrayList<>();
        for (int i = 0; i < COUPON_GOODS.length; i++) {
            String[] g = COUPON_GOODS[i];
            if (!type.isEmpty() && !type.equals(g[0])) continue;
            if (!sort.isEmpty() && !sort.equals(g[4])) continue;
            Map<String, Object> item = couponItem(i, g);
            if (word.isEmpty() || g[1].contains(word)) found.add(item);
            else relevant.add(item);
        }
        int from = Math.min(found.size(), (page - 1) * 10);
        return ok(map("goods_list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + 10))),
                "relevant_goods_list", found.isEmpty() ? relevant : list()));
    }

    static Map<String, Object> couponItem(int i, String[] g) {
        double price = parseMoney(g[2]), coupon = parseMoney(g[3]);
        return map("goods_id", String.valueOf(5001 + i), "goods_type", g[0], "goods_name", g[1], "img_url", IMG + "coupon_" + i + ".png",
                "goods_price", g[2], "coupon_discount", g[3], "coupon_after_price", money(price - coupon), "has_coupon", "1",
                "price_desc", "券后价", "promotion_price", money(price - coupon), "share_promotion", money(coupon / 10),
                "bonus_promotion", "0", "sold_quantity", String.valueOf(100 + 37 * i), "quota_status", "0",
                "red_packet_is_double", "0", "button_msg", "领券购买", "button_type", "1", "mobile_short_url", "",
                "copytext", g[1], "tb_login_status", "1", "tb_login_url", "", "mall_name", PLATFORMS[Integer.parseInt(g[0])],
                "video_url", "", "work_detail", map("icon_1", "", "icon_2", "", "icon_3", "", "work_name", "", "work_img", "", "work_type", g[0]));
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
