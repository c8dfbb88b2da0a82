// Stand-in for the app's servers, home part: the home screen's icon entries (one of each banner_type that
// NewHomePageFastStoreFragment.clickBanner opens) and the user centre's tool entries (each type its tool grid
// opens), the promoters tab (Sougroup/Promoter/index), the order kinds (Sougroup/Order/get_order_nav)
// of the signed-in user, built from the orders the stand-in holds,
// the activity centre's adverts (Index/get_image_new, one for each store) and its location upload, the services home's 加号 entries (Index/get_index_icon),
// a web page's payment (Webpay/total_pay: WeChat or Alipay parameters for an order that stays unpaid) and an
// activity's platform jump.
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

public final class Home implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";
    /** Coupon platforms by work_type / goods_type, as the buy code reads them. */
    private static final String[] PLATFORMS = SaveMoney.PLATFORMS;

    private final Shop shop;
    /** Where each user (by mobile) last said they were, as the activity centre uploads it before sharing. */
    public final Map<String, String> locations = new LinkedHashMap<>();
    /** Web page payments asked (pay_type, pay_info, trade_no); none is paid by the stand-in. */
    public final List<Map<String, String>> webPays = new ArrayList<>();

    Home(Shop shop) {
        this.shop = shop;
    }

    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "promoter/index": return promoters(u);
            case "order/get_order_nav": return orderKinds(r, u);
            case "active/banner_work_jump_detail": return workJump(r);
            case "webpay/total_pay": return webPay(r, u);
            case "index/get_image_new": return adverts(u);
            case "index/get_index_icon": return indexIcons(u);
            case "advert/save_long_lat": return saveLocation(r, u);
            case "advert/get_group_city": return serviceCities();
            default: return null;
        }
    }

    private static boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    // ------------------------------------------------------------------ home icons and user tools

    private static Map<String, Object> icon(String type, String title, Object... more) {
        Map<String, Object> m = map("banner_id", "i" + type, "banner_img", IMG + "icon_" + type + ".png", "banner_title", title,
                "banner_type", type, "banner_url", "", "act_id", "", "appid", "", "goods_id", "", "goods_type", "", "path", "",
                "qrcode_show_type", "0", "work_type", "0", "icon_description", "", "super_script", "", "foryour_selection_store_id", "");
        for (int i = 0; i + 1 < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    /** The home grid: one entry of each kind the grid opens, the web and goods ones from the stores and coupon goods. */
    List<Object> homeIcons() {
        Shop.Store store = shop.stores.values().iterator().next();
        String[] coupon = Centre.COUPON_GOODS[0];
        String act = Centre.COUPON_GOODS[0][4];
        return list(
                icon("1", store.name, "banner_url", "https://www.shopapp.example/store/" + store.id, "icon_description", store.desc),
                icon("2", coupon[1], "goods_id", "5001", "goods_type", coupon[0]),
                icon("4", "小程序", "appid", "gh_" + store.id, "path", "pages/store/index?id=" + store.id),
                icon("5", "活动海报", "banner_url", IMG + "poster_" + store.id + ".png"),
                icon("6", "找优惠券"),
                icon("7", "收益明细"),
                icon("8", "预估收益"),
                icon("9", "会员特权"),
                icon("10", "开通会员"),
                icon("11", "会员中心"),
                icon("12", "余额提现"),
                icon("13", "我的粉丝"),
                icon("14", "邀请粉丝"),
                icon("16", "活动" + act, "act_id", act),
                icon("17", PLATFORMS[Integer.parseInt(coupon[0])] + "商城", "work_type", coupon[0]),
                icon("19", "携程"),
                icon("20", "滴滴出行"),
                icon("21", "联系业务员", "qrcode_show_type", "1"),
                icon("22", PLATFORMS[2] + "活动", "act_id", "2"),
                icon("23", "饿了么"),
                icon("24", "加油"),
                icon("25", "充值"),
                icon("26", "拼团抢购"),
                icon("27", "生活缴费"),
                icon("28", "百川商城"),
                icon("29", "优选"),
                icon("30", "佣金商城"),
                icon("31", "淘店精选"),
                // the sales events: each opens the event of its own act_id (Events)
                icon("50", "实时特卖", "act_id", "50"),
                icon("51", "免单", "act_id", "51"),
                icon("52", "高佣好物", "act_id", "52", "work_type", coupon[0]),
                icon("53", "限时抢购", "act_id", "53"),
                icon("54", "大牌折扣"));
    }

    /** The user centre's tool grid: one entry of each type it opens. */
    static List<Object> userTools(Shop.User u) {
        String[][] tools = {{"1", "门店活动"}, {"2", "商家入驻"}, {"3", "联系业务员"}, {"4", "新手手册"}, {"5", "店铺横幅"},
                {"6", "购物卡"}, {"7", "礼品卡"}, {"8", "分销系统"}, {"9", "联盟"}, {"10", "我的用户"}, {"11", "链接助手"}};
        List<Object> out = new ArrayList<>();
        for (String[] t : tools) {
            out.add(map("type", t[0], "name", t[1], "icon", IMG + "tool_" + t[0] + ".png",
                    "jump_url", "10".equals(t[0]) ? "https://www.shopapp.example/users/" + u.fansId : ""));
        }
        return out;
    }

    // ------------------------------------------------------------------ promoters tab

    /** The promoter's page from the user's own orders: paid ones settle commission, unpaid ones are still to come. */
    private Object promoters(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        double[] earned = shop.owner.earned(u, false); // as the wallet counts them
        double settled = earned[0], pending = earned[1];
        List<Object> articles = new ArrayList<>();
        for (Shop.Store s : shop.stores.values()) {
            int sold = 0;
            for (Shop.Order o : shop.orders) if (s.id.equals(o.storeId)) sold++;
            articles.add(map("id", s.id, "img_url", IMG + "school_" + s.id + ".png", "title", s.name + "：" + s.desc,
                    "pageviews", String.valueOf(sold),
                    "article_url", "https://www.shopapp.example/school/" + s.id));
        }
        List<Object> goods = new ArrayList<>();
        for (int i = 0; i < Centre.COUPON_GOODS.length; i++) {
            Map<String, Object> g = Centre.couponItem(i, Centre.COUPON_GOODS[i]);
            String type = Centre.COUPON_GOODS[i][0];
            g.put("mall_name", PLATFORMS[Integer.parseInt(type)]);
            g.put("work_detail", map("icon_2", "", "work_name", PLATFORMS[Integer.parseInt(type)],
                    "work_type", type, "work_img", IMG + "work_" + type + ".png"));
            goods.add(g);
        }
        boolean promoter = settled > 0; // a paid order
        // the free upgrade (OrdinaryFreeUpgradeFragment): three friends invited; each slot a friend or still open
        List<String[]> invited = shop.records.invitees(u.mobile);
        List<Object> slots = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Shop.User f = i < invited.size() ? shop.users.get(invited.get(i)[0]) : null;
            slots.add(map("is_invite", f != null ? "1" : "0", "img_url", f != null ? IMG + "avatar_" + f.fansId + ".png" : "",
                    "nickname", f != null ? f.nickname : "待邀请"));
        }
        boolean done = invited.size() >= 3;
        Map<String, Object> bodyTwo = map("img_url_two", IMG + "upgrade_tips.png",
                "invite_data", map("invite_list", slots, "is_finish", done ? "2" : "1", "title", "邀请3位好友，免费升级",
                        "desc", "已邀请" + Math.min(3, invited.size()) + "/3", "button_desc", done ? "已完成" : "立即邀请",
                        "share_url", "https://www.shopapp.example/invite/" + u.fansId, "share_img_url", IMG + "invite_" + u.fansId + ".png",
                        "share_title", u.nickname + "邀请你一起省钱", "share_desc", "注册即得新人红包"),
                "wx_data", map("qrcode_url", IMG + "coach_" + u.fansId + ".png", "wx_account", "ss_coach_" + u.fansId,
                        "title", "加入升级群", "desc", "长按保存二维码，微信扫码入群"));
        return ok(map("user_type", promoter ? "1" : "2", "title", "推广", "body_two", bodyTwo,
                "body", map("article_url", "https://www.shopapp.example/school/",
                        "upgrade_desc", promoter ? "" : "完成一笔支付订单即可成为推广员",
                        "act_id", Centre.COUPON_GOODS[0][4],
                        "my_fans_data", map("card_num", "0", "fans_num", "0", "fans_num_group", "0", "is_show_group", "0"),
                        "my_fans_income", map("commission_account_sum", money(pending), "commission_total", money(settled),
                                "commission_total_two", money(settled + pending),
                                "is_add_commission", settled + pending > 0 ? "2" : "1", "is_show_commission_total", "0"),
                        "article_list", articles, "goods_list", goods,
                        "wx_data", map("is_show", "0", "slogan", "添加辅导员微信，带你快速上手",
                                "propagate_url", IMG + "coach_" + u.fansId + ".png", "wx_account", "ss_coach_" + u.fansId))));
    }

    /**
     * The kinds of orders: type "1" all the user's kinds (store orders first), "0" the coupon platforms only; the
     * save-money module's own route (group/Order) lists the coupon platforms only.
     */
    private Object orderKinds(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int unpaid = 0, services = 0;
        for (Shop.Order o : shop.orders) if (u.mobile.equals(o.userKey) && !"1".equals(o.payStatus)) unpaid++;
        for (Map<String, String> s : shop.serviceOrdersSent()) if (u.mobile.equals(s.get("user")) && "0".equals(s.get("status"))) services++;
        List<Object> nav = list(map("nav_type", 0, "nav_name", "全部"), map("nav_type", 1, "nav_name", "即将到账"),
                map("nav_type", 2, "nav_name", "已到账"), map("nav_type", 3, "nav_name", "已失效"));
        List<Object> works = new ArrayList<>();
        boolean all = "1".equals(r.get("type")) && !r.path.toLowerCase().startsWith("/group/");
        if (all) {
            works.add(work("0", "快店订单", "1", unpaid, "", list()));
        }
        for (int t = 1; t < PLATFORMS.length; t++) {
            works.add(work(String.valueOf(t), PLATFORMS[t], "0", 0, PLATFORMS[t] + "订单同步约有10分钟延迟", nav));
        }
        if (all) {
            works.add(work(Events.SPELL_KIND, "拼团订单", "0", 0, "", list(map("nav_type", 0, "nav_name", "全部"),
                    map("nav_type", 1, "nav_name", "待付款"), map("nav_type", 2, "nav_name", "已付款"))));
            works.add(work("5", "跑腿订单", "3", 0, "", list()));
            works.add(work("6", "服务订单", "4", services, "", list()));
        }
        return ok(map("work_list", works, "nav_list", nav));
    }

    private static Map<String, Object> work(String type, String name, String storeType, int count, String msg, List<Object> nav) {
        return map("work_type", type, "work_name", name, "work_img", IMG + "work_" + type + ".png", "work_msg", msg,
                "store_type", storeType, "store_order_status", String.valueOf(count), "nav_list", nav);
    }

    /** The activity centre's adverts: one web page (tag 2) for each store, shared with its own link. */
    private Object adverts(Shop.User u) {
        List<Object> out = new ArrayList<>();
        for (Shop.Store s : shop.stores.values()) {
            String url = "https://www.shopapp.example/store/" + s.id;
            out.add(map("image", IMG + "advert_" + s.id + ".png", "tag", "2", "title", s.name, "url", url,
                    "is_share", "1", "share_status", "1", "share_title", s.name, "share_content", s.desc,
                    "share_image", IMG + "store_" + s.id + ".png", "share_url", url + "?from=" + (u.fansId == null ? "" : u.fansId),
                    "news_id", s.id, "subscribe", "0", "is_fans", "0", "is_pay", "0"));
        }
        return ok(out);
    }

    /** The services home's 加号 entries (HomePopuwindowUtils): each store's page (type 1), then the cameras (3), errands (12), home services (13), shop joining (10). */
    private Object indexIcons(Shop.User u) {
        List<Object> out = new ArrayList<>();
        for (Shop.Store s : shop.stores.values()) {
            String url = "https://www.shopapp.example/store/" + s.id;
            out.add(popupEntry(s.id, "1", s.name, url, "0", "is_share", "1", "share_title", s.name, "share_content", s.desc,
                    "share_image", IMG + "store_" + s.id + ".png", "share_url", url + "?from=" + (u.fansId == null ? "" : u.fansId)));
        }
        out.add(popupEntry("kjb", "3", "看家宝", "", "1"));
        out.add(popupEntry("sspt", "12", "搜搜配送", "", "1"));
        out.add(popupEntry("smfw", "13", "上门服务", "", "1"));
        out.add(popupEntry("sjrz", "10", "商家入驻", "", "1"));
        return ok(map("list", out));
    }

    private static Map<String, Object> popupEntry(String rid, String type, String name, String url, String isLogin, Object... more) {
        Map<String, Object> m = map("rid", rid, "recom_name", name, "recom_icon", IMG + "recom_" + rid + ".png", "recom_url", url,
                "type", type, "is_login", isLogin, "is_recommond", "0", "remark", "", "name_color", "", "count_num", "0",
                "is_share", "0", "share_title", "", "share_content", "", "share_image", "", "share_url", "", "is_new", "0");
        for (int i = 0; i + 1 < more.length; i += 2) m.put((String) more[i], more[i + 1]);
        return m;
    }

    /** The cities served, with their districts: {city id, city, district id, district, ...}. */
    private static final String[][] SERVICE_CITIES = {
            {"110100", "北京市", "110105", "朝阳区", "110108", "海淀区", "110101", "东城区"},
            {"440100", "广州市", "440106", "天河区", "440104", "越秀区"},
            {"330100", "杭州市", "330106", "西湖区", "330108", "滨江区"},
            {"310100", "上海市", "310115", "浦东新区", "310104", "徐汇区"},
            {"440300", "深圳市", "440305", "南山区", "440304", "福田区"},
    };

    /** The service address's city picker (ChooseCityActivity): one group of the cities served, each with its districts. */
    private static Object serviceCities() {
        List<Object> cities = list();
        for (String[] c : SERVICE_CITIES) {
            List<Object> areas = list();
            for (int i = 2; i + 1 < c.length; i += 2) areas.add(map("region_id", c[i], "region_name", c[i + 1]));
            cities.add(map("region_id", c[0], "region_name", c[1], "arealist", areas));
        }
        return ok(list(map("cityList", cities)));
    }

    private Object saveLocation(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        locations.put(u.mobile, r.get("longitude") + "," + r.get("latitude"));
        return ok(map());
    }


    /** An activity's platform page: the activity's number is its platform (work_type). */
    private Object workJump(Backend.Request r) {
        String act = r.get("act_id");
        if (act.isEmpty()) return fail("1001", "活动不存在");
        String type = act.length() == 1 && "1234".contains(act) ? act : "1";
        return ok(map("work_type", type, "jump_url", "https://m.shop-platform.example/act/" + act,
                "tb_login_status", "3".equals(type) || "4".equals(type) ? "1" : "0"));
    }

    // ------------------------------------------------------------------ web page payment

    /** A web page's order paid through WeChat (pay_type 1) or Alipay (2): the parameters the app hands the payment SDK. */
    private Object webPay(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String type = r.get("pay_type"), info = r.get("pay_info");
        if (!"1".equals(type) && !"2".equals(type)) return fail("1001", "不支持的支付方式");
        if (info.isEmpty()) return fail("1001", "支付信息有误");
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("pay_type", type);
        pay.put("pay_info", info);
        pay.put("trade_no", "WP" + u.fansId + "_" + (webPays.size() + 1));
        pay.put("status", "0"); // unpaid
        webPays.add(pay);
        String tradeNo = pay.get("trade_no");
        if ("2".equals(type)) {
            return ok(map("before_encry", "out_trade_no=\"" + tradeNo + "\"&subject=\"网页订单\"&body=\"" + info + "\""));
        }
        return ok(map("appid", "wx-standin", "partnerid", "standin", "prepayid", tradeNo,
                "package", "Sign=WXPay", "noncestr", Integer.toHexString(info.hashCode()),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(pay.hashCode())));
    }
}
