// Stand-in for the app's servers, save-money part: life bills (home, cities, institutions, accounts, their info, amount,
// recharge order that is never paid), coupon goods details, buy links, collects and sharing, the home page's store
// coupons popup, and the member centre (fans from the invitations booked, contributions, addresses, diamond packs,
// shopping-card credit from activation codes, make-money figures, the invite posters, the memberships on offer and
// member card orders with their logistics: no membership or card order is ever paid). Answers are built from the request's parameters and
// the state built here, in the JSON shape the calling code parses. Shop.answer asks this class (a Shop.Part) for the
// routes it does not know itself, and calls homeCoupons for usernewindex/receive_coupon.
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

/**
 * Each route is sent to a handler that works from the request's parameters and from in-memory
 * fields, most of them keyed by the user's mobile, with running counters that number accounts,
 * addresses and card orders. Most handlers first require a non-empty token and answer through
 * Shop's ok and fail wrappers. Fans, their join dates and the contribution they earn are worked
 * out again on every call from Backend.shop().records, so unbinding a fan there changes the fan
 * list and the contribution alike. Shopping-card credit is recomputed each time as 100 per
 * activation code the mobile used, less the coupon of each goods whose buy link the signed-up user
 * opened. Coupon goods ids are offsets from 5001 into Centre.COUPON_GOODS.
 */
public final class SaveMoney implements Shop.Part {
    private static final String IMG = "https://www.shopapp.example/img/";

    /** Cities by index letter: {letter, region_id, region_name}. The first is the located city. */
    private static final String[][] CITIES = {
            {"B", "110100", "北京"}, {"G", "440100", "广州"}, {"H", "330100", "杭州"},
            {"S", "310100", "上海"}, {"S", "440300", "深圳"},
    };
    /** Bill types: {type_id, type_name, institution name suffixes...}. */
    private static final String[][] TYPES = {
            {"1", "水费", "自来水公司", "水务集团"}, {"2", "电费", "供电局"}, {"3", "燃气费", "燃气公司", "港华燃气"},
    };

    /** Bill accounts added (account_id -> fields); recharge orders made (none is ever paid). */
    final Map<String, Map<String, String>> accounts = new LinkedHashMap<>();
    private int accountCount;
    final List<Map<String, String>> recharges = new ArrayList<>();
    /** Activation codes the stand-in issued and not yet used (a test adds them); codes used, by user mobile. */
    public final java.util.Set<String> cardCodes = new java.util.LinkedHashSet<>();
    public final Map<String, String> usedCards = new LinkedHashMap<>();
    /** Coupon buy links asked for ("goods_type:goods_id"). */
    final List<String> buyLinks = new ArrayList<>();
    /**
     * Per user (mobile): coupon goods bought through their link {goods_id, time, state}, each spending its coupon from the
     * user's credit; state (the member centre's order tabs) 1 即将到账 until the platform settles it, then 2 已到账 or 3 已失效.
     */
    final Map<String, List<String[]>> bought = new LinkedHashMap<>();

    /** The platform settles a coupon order of the user's (what only happens outside the app; a test calls it): arrived, or lost. */
    public void settle(String mobile, String goodsId, boolean arrived) {
        for (String[] b : bought.getOrDefault(mobile, new ArrayList<>())) if (b[0].equals(goodsId) && "1".equals(b[2])) {
            b[2] = arrived ? "2" : "3";
            return;
        }
    }
    /** When each activation code was used. */
    private final Map<String, String> cardTimes = new LinkedHashMap<>();
    /** Shopping-card credit an activation code gives. */
    private static final double CARD_CREDIT = 100;
    /** Per user (mobile): the coupon goods collected ("type:id"), and the save-money addresses saved. */
    private final Map<String, java.util.LinkedHashSet<String>> collects = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> addresses = new LinkedHashMap<>();
    private int addressCount;
    /** The save-money part of a stand-in (for tests). */
    public static SaveMoney of(Shop shop) {
        return shop.saveMoney;
    }

    /** The day a fan joined through an invitation (who invited whom is kept by Records). */
    private static String joined(String fanMobile) {
        String[] by = Backend.shop().records.inviterOf(fanMobile);
        return by == null ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(Long.parseLong(by[1])));
    }

    /** The answer for a route of this part, or null when the route is not one of them. */
    @Override
    public Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "lifepaymentmerge/get_region_list": return regions(r);
            case "lifepaymentmerge/get_service_list": return services(r);
            case "lifepaymentmerge/account_add": return addAccount(r, u);
            case "lifepaymentmerge/get_pay_money": return payMoney(r);
            case "lifepaymentmerge/account_recharge": return recharge(r, u);
            case "lifepaymentmerge/index": return lifeHome(r, u);
            case "lifepaymentmerge/account_get": return accountGet(r, u);
            case "lifepayment/account_get": return accountByNumber(r, u);
            case "lifepaymentmerge/account_del": return accountDel(r, u);
            case "goods/get_goods_detail": return goodsDetail(r, u);
            case "goods/goods_jump_detail": return goodsJump(r, u);
            case "goods/get_activity_share_info": return shareInfo(r, u);
            // selected: a platform's mall, an activity's goods, the Ctrip services, activation codes
            case "goods/get_work_header": return workHeader(r);
            case "goods/get_activity_goods_list": return activityGoods(r);
            case "xiechengbase/get_service_list": return ctripServices();
            case "user/use_card": return useCard(r, u);
            case "groupaccess/user_access_statistics": return ok(map());
            // member centre: fans, contributions, addresses, collects, diamond packs, shopping-card credit
            case "fans/my_fans_list": return fansList(r, u);
            case "user/unbind_fans": return unbindFan(r, u);
            case "user/get_user_info": return mineInfo(u);
            case "commission/user_commission_data": return commissionStats(r, u);
            case "fans/get_fans_detail": return fanDetail(r, u);
            case "contribution/index": return contributions(u);
            case "contribution/exchange": return exchange(r, u);
            case "contribution/contribution_list": return contributionList(r, u);
            case "goods/get_award_goods_detail": return awardDetail(r);
            case "user/member_purchase": return memberPurchase(r, u);
            case "commonout/get_city_info": return regionTree();
            case "useraddress/set_address": return setAddress(r, u);
            case "useraddress/get_address_list": return addressList(u);
            case "useraddress/del_address": return delAddress(r, u);
            case "goods/goods_collect": return collect(r, u);
            case "goods/get_collect_goods": return collectList(r, u);
            case "goods/get_award_goods_list": return awardGoods(r);
            case "user/user_discount_detail_v2": return creditDetail(u);
            case "user/discount_purchase": return creditPurchase(r, u);
            case "user/user_discount_level": return creditRecords(r, u);
            case "user/get_invite_info": return invitePoster(u);
            case "user/member_privilege": return memberPrivilege(r, u);
            case "user/member_center": return memberCentre(u);
            case "userprivilege/buy_card_index": return buyCardIndex(r, u);
            case "userprivilege/buy_card_submit": return buyCardSubmit(r, u);
            case "userprivilege/card_order_list": return cardOrders(r, u);
            case "user/get_express_detail": return express(r, u);
            default: return null;
        }
    }

    // ------------------------------------------------------------------ home coupons popup

    /**
     * The home page's coupons popup (usernewindex/receive_coupon): the signed-up user takes the coupons of the stores
     * sent that they have not taken yet, and sees them: per market store their total, per other store each coupon.
     */
    Object homeCoupons(Backend.Request r, Shop.User u, Shop shop) {
        List<Object> market = new ArrayList<>(), ordinary = new ArrayList<>();
        if (u.token == null || u.token.isEmpty()) return ok(map("market_coupon_list", market, "ordinary_coupon_list", ordinary));
        List<String> marketIds = java.util.Arrays.asList(r.get("market_store_str").split(","));
        List<String> ordinaryIds = java.util.Arrays.asList(r.get("ordinary_store_str").split(","));
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Owner.Coupon c : shop.owner.coupons) {
            boolean inMarket = marketIds.contains(c.storeId);
            if (!inMarket && !ordinaryIds.contains(c.storeId) || c.takenBy.contains(u.mobile)) continue;
            c.takenBy.add(u.mobile);
            Shop.Store st = shop.stores.get(c.storeId);
            String name = st == null ? "" : st.name;
            if (inMarket) {
                totals.merge(c.storeId, c.discountMoney, Double::sum);
                continue;
            }
            String until = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(Long.parseLong(c.invalidTime) * 1000));
            ordinary.add(map("store_id", c.storeId, "store_name", name, "discount_money", money(c.discountMoney),
                    "satisfy_money", money(c.satisfyMoney), "term_of_validity", "有效期至" + until));
        }
        for (Map.Entry<String, Double> e : totals.entrySet()) {
            Shop.Store st = shop.stores.get(e.getKey());
            market.add(map("store_id", e.getKey(), "store_name", st == null ? "" : st.name, "total_amount", money(e.getValue())));
        }
        return ok(map("market_coupon_list", market, "ordinary_coupon_list", ordinary));
    }

    // ------------------------------------------------------------------ member centre

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT).format(new java.util.Date());
    }

    private static boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    private static Shop.User byMobile(String mobile) {
        return Backend.shop().users.get(mobile);
    }

    /** The direct fans of a user (mobiles), in the order they joined. */
    private List<String> fansOf(String mobile) {
        List<String> out = new ArrayList<>();
        for (String[] i : Backend.shop().records.invitees(mobile)) out.add(i[0]);
        return out;
    }

    /**
     * The user's fans, direct then indirect (fans of direct fans), or with parent_id the fans of one of their direct
     * fans. user_type picks a member level (0 or none: all; 1 ordinary users, which every fan is, as no membership
     * is ever paid; 2 and 3 promoters: none); order_type 1 sorts by joining date, 2 by the fan's own fans, and
     * order_direction 2 reverses it. Ten a page.
     */
    private Object fansList(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String of = u.mobile;
        if (!r.get("parent_id").isEmpty()) {
            Shop.User f = fan(u, r.get("parent_id"));
            if (f == null) return fail("1801", "该用户不是你的粉丝");
            of = f.mobile;
        }
        List<String> direct = fansOf(of), indirect = new ArrayList<>();
        for (String d : direct) indirect.addAll(fansOf(d));
        List<String> shown = new ArrayList<>();
        if (!"2".equals(r.get("user_type")) && !"3".equals(r.get("user_type"))) {
            shown.addAll(direct);
            shown.addAll(indirect);
        }
        if ("1".equals(r.get("order_type"))) shown.sort((a, b) -> joined(a).compareTo(joined(b)));
        if ("2".equals(r.get("order_type"))) shown.sort((a, b) -> Integer.compare(fansOf(a).size(), fansOf(b).size()));
        if ("2".equals(r.get("order_direction"))) java.util.Collections.reverse(shown);
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(shown.size(), (page - 1) * 10);
        List<Object> rows = new ArrayList<>();
        for (String m : shown.subList(from, Math.min(shown.size(), from + 10))) {
            Shop.User f = byMobile(m);
            if (f == null) continue;
            rows.add(map("user_id", f.fansId, "nickname", f.nickname, "mobile", m.substring(0, 3) + "****" + m.substring(7),
                    "avatar", IMG + "avatar_" + f.fansId + ".png", "date", joined(m), "member_rank", "1", "super_member_rank", "",
                    "member_level_name", "普通会员", "is_activation", signedUp(f) ? "1" : "0",
                    "fans_num_two", String.valueOf(fansOf(m).size()), "commission_total", "0.00", "commission_total_two", "0.00"));
        }
        String[] parent = Backend.shop().records.inviterOf(u.mobile);
        Shop.User p = parent == null ? null : byMobile(parent[0]);
        return ok(map("is_staff", "0", "staff_id", "", "fans_num_current", String.valueOf(direct.size() + indirect.size()),
                "fans_num_limit", "", "remind_desc", "", "remind_type", "0",
                "parent_info", p == null ? map("is_show", "0", "nickname", "", "avatar", "", "mobile", "", "wx_account", "", "member_rank", "")
                        : map("is_show", "1", "nickname", p.nickname, "avatar", IMG + "avatar_" + p.fansId + ".png", "mobile", p.mobile,
                        "wx_account", "", "member_rank", "1"),
                "fans_list", rows));
    }

    private Object unbindFan(Backend.Request r, Shop.User u) {
        Shop.User f = fan(u, r.get("unbind_user_id"));
        if (f == null) return fail("1801", "该用户不是你的粉丝");
        Backend.shop().records.uninvite(f.mobile);
        return ok(map("message", "已解除与" + f.nickname + "的绑定"));
    }

    /** The save-money mine tab: the user, a member of the first rank (no membership is ever paid), their shopping-card credit. */
    private Object mineInfo(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        return ok(map("nickname", u.nickname, "avatar", IMG + "avatar_" + u.fansId + ".png", "member_rank", "1", "super_member_rank", "",
                "service_wechat", "", "service_mobile", "4000000000", "bonus_show", "0", "button_type", "0", "msg_type", "0",
                "order_id", "", "alert_msg", "", "msg_is_click", "0", "discount_show_type", "1", "discount_card_money", money(credit(u)),
                "operate_price", "0.00", "banner_list", list(map("banner_type", "2", "banner_title", Centre.COUPON_GOODS[0][1],
                        "banner_img", IMG + "banner_0.png", "banner_url", "", "goods_id", "5001", "goods_type", Centre.COUPON_GOODS[0][0],
                        "appid", "", "path", "", "act_id", "", "work_type", ""))));
    }

    /**
     * The make-money tab's figures for a period (type 1 today, 2 yesterday, 3 the last seven days, 4 this month): the
     * user's orders placed in it, their total, and the commission on them at 5% (as the profit details count it).
     */
    private Object commissionStats(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        long today = day.getTimeInMillis() / 1000, from = today, to = Long.MAX_VALUE;
        switch (r.getInt("type", 1)) {
            case 2: from = today - 86400; to = today; break;
            case 3: from = today - 6 * 86400; break;
            case 4: day.set(java.util.Calendar.DAY_OF_MONTH, 1); from = day.getTimeInMillis() / 1000; break;
            default: break;
        }
        int n = 0;
        double fee = 0;
        for (Shop.Order o : Backend.shop().orders) {
            if (!u.mobile.equals(o.userKey) || o.addTime < from || o.addTime >= to) continue;
            n++;
            fee += o.total;
        }
        return ok(map("commission_detail", map("commission_num", String.valueOf(n), "order_total_fee", money(fee),
                "commission_account_sum", money(fee * 0.05))));
    }

    /** One of the user's direct fans by user id, or null. */
    private Shop.User fan(Shop.User u, String userId) {
        for (String fan : fansOf(u.mobile)) {
            Shop.User f = byMobile(fan);
            if (f != null && f.fansId.equals(userId)) return f;
        }
        return null;
    }

    private Object fanDetail(Backend.Request r, Shop.User u) {
        Shop.User f = fan(u, r.get("fans_user_id"));
        if (f == null) return fail("1801", "该用户不是你的粉丝");
        int orders = 0;
        double fee = 0;
        for (Shop.Order o : Backend.shop().orders) {
            if (!f.mobile.equals(o.userKey)) continue;
            orders++;
            fee += o.total;
        }
        return ok(map("nickname", f.nickname, "mobile", f.mobile.substring(0, 3) + "****" + f.mobile.substring(7),
                "avatar", IMG + "avatar_" + f.fansId + ".png", "wx_account", "", "date", joined(f.mobile), "member_rank", "1",
                "is_activation", "1", "fans_num", String.valueOf(fansOf(f.mobile).size()), "commission_total", "0.00",
                "commission_total_two", "0.00", "order_num", String.valueOf(orders), "order_total_fee", money(fee)));
    }

    /** Contributions exchanged, per user (mobile): {value, time}. */
    private final Map<String, List<String[]>> exchanged = new LinkedHashMap<>();

    /** Contribution earned: 10 for each direct fan, 5 for each indirect one; {who, value, date} each. */
    private List<String[]> earned(Shop.User u) {
        List<String[]> out = new ArrayList<>();
        for (String d : fansOf(u.mobile)) {
            out.add(new String[]{byMobile(d).nickname, "10", joined(d)});
            for (String i : fansOf(d)) out.add(new String[]{byMobile(i).nickname, "5", joined(i)});
        }
        return out;
    }

    private int spent(Shop.User u) {
        int n = 0;
        for (String[] e : exchanged.getOrDefault(u.mobile, new ArrayList<>())) n += Integer.parseInt(e[0]);
        return n;
    }

    /** Contribution earned from the fans; every full 10 not yet exchanged can be. */
    private Object contributions(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int all = 0;
        List<Object> lines = new ArrayList<>();
        for (String[] e : earned(u)) {
            all += Integer.parseInt(e[1]);
            lines.add(map("describe_type", "粉丝" + e[0] + "贡献" + e[1]));
        }
        int used = spent(u);
        return ok(map("all_contribution", String.valueOf(all), "settlement", String.valueOf(used), "convertibility", String.valueOf(used),
                "convertible", String.valueOf((all - used) / 10 * 10), "proportion", "10", "require", "每满10贡献值可领取1元",
                "url", IMG + "contribution.png",
                "require_list", list(map("str", "邀请一位直属粉丝得#10#贡献值", "str1", ""), map("str", "粉丝邀请一位好友得#5#贡献值", "str1", "")),
                "list", lines));
    }

    /** Exchanges whole tens of the contribution not yet exchanged. */
    private Object exchange(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int value = r.getInt("contribution_value", 0), left = 0;
        for (String[] e : earned(u)) left += Integer.parseInt(e[1]);
        left -= spent(u);
        if (value <= 0 || value % 10 != 0 || value > left) return fail("1802", "可兑换的贡献值不足");
        exchanged.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(new String[]{String.valueOf(value), now()});
        return ok(map("message", "已兑换" + value + "贡献值"));
    }

    /** The contribution's records, newest first: earned (consume_type 1) and exchanged (2); ten a page. */
    private Object contributionList(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        for (String[] e : earned(u)) {
            rows.add(0, map("add_month", e[2].substring(0, 7), "add_time", e[2], "consume_type", "1", "account", e[1], "status", "3",
                    "describe_msg", "粉丝" + e[0] + "贡献"));
        }
        for (String[] e : exchanged.getOrDefault(u.mobile, new ArrayList<>())) {
            rows.add(0, map("add_month", e[1].substring(0, 7), "add_time", e[1], "consume_type", "2", "account", e[0], "status", "3",
                    "describe_msg", "贡献值兑换"));
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("massage", rows.isEmpty() ? "暂无贡献记录" : "", "url", IMG + "contribution.png",
                "list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    /** Regions for the address form: {province, city, area}. */
    private static final String[][] REGIONS = {
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"}, {"110000", "北京市", "110100", "北京市", "110108", "海淀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"}, {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"310000", "上海市", "310100", "上海市", "310115", "浦东新区"},
    };

    private static Object regionTree() {
        Map<String, Map<String, Object>> provinces = new LinkedHashMap<>();
        Map<String, Map<String, Object>> cities = new LinkedHashMap<>();
        for (String[] g : REGIONS) {
            Map<String, Object> p = provinces.computeIfAbsent(g[0], k -> map("region_id", g[0], "region_name", g[1], "child_list", new ArrayList<>()));
            Map<String, Object> c = cities.get(g[2]);
            if (c == null) {
                c = map("region_id", g[2], "region_name", g[3], "child_list", new ArrayList<>());
                cities.put(g[2], c);
                ((List<Object>) p.get("child_list")).add(c);
            }
            ((List<Object>) c.get("child_list")).add(map("region_id", g[4], "region_name", g[5]));
        }
        return ok(map("city_list", new ArrayList<>(provinces.values())));
    }

    private static String[] region(String areaId) {
        for (String[] g : REGIONS) if (g[4].equals(areaId)) return g;
        return null;
    }

    /** Saves a new address (or the one of address_id); a default one makes the others not default. */
    private Object setAddress(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String name = r.get("consignee_name").trim(), mobile = r.get("consignee_mobile").trim();
        String[] g = region(r.get("area_id"));
        if (name.isEmpty() || !mobile.matches("1\\d{10}")) return fail("1901", "请填写正确的收货人和手机号");
        if (g == null || r.get("address").trim().isEmpty()) return fail("1902", "请填写完整的收货地址");
        List<Map<String, Object>> mine = addresses.computeIfAbsent(u.mobile, k -> new ArrayList<>());
        Map<String, Object> a = null;
        for (Map<String, Object> one : mine) if (one.get("address_id").equals(r.get("address_id"))) a = one;
        if (a == null) {
            a = map("address_id", String.valueOf(++addressCount));
            mine.add(a);
        }
        boolean dflt = "1".equals(r.get("is_default")) || mine.size() == 1;
        if (dflt) for (Map<String, Object> one : mine) one.put("is_default", "0");
        a.putAll(map("consignee_name", name, "consignee_mobile", mobile, "province_id", g[0], "province_name", g[1],
                "city_id", g[2], "city_name", g[3], "area_id", g[4], "area_name", g[5], "address", r.get("address").trim(),
                "is_default", dflt ? "1" : a.getOrDefault("is_default", "0")));
        return ok(map("address_id", a.get("address_id")));
    }

    private Object addressList(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        return ok(new ArrayList<>(addresses.getOrDefault(u.mobile, new ArrayList<>())));
    }

    private Object delAddress(Backend.Request r, Shop.User u) {
        List<Map<String, Object>> mine = addresses.getOrDefault(u.mobile, new ArrayList<>());
        if (!mine.removeIf(a -> a.get("address_id").equals(r.get("address_id")))) return fail("1903", "地址不存在");
        return ok(map());
    }

    /** Collects (operate_type 1) or drops (2) a coupon goods. */
    private Object collect(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if (goods(r.get("goods_id")) == null) return fail("1501", "商品已下架");
        String key = r.get("goods_type") + ":" + r.get("goods_id").trim();
        java.util.LinkedHashSet<String> mine = collects.computeIfAbsent(u.mobile, k -> new java.util.LinkedHashSet<>());
        if ("2".equals(r.get("operate_type"))) mine.remove(key);
        else mine.add(key);
        return ok(map("operate_type", r.get("operate_type")));
    }

    private Object collectList(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<String> mine = new ArrayList<>(collects.getOrDefault(u.mobile, new java.util.LinkedHashSet<>()));
        java.util.Collections.reverse(mine); // newest first
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(mine.size(), (page - 1) * 10);
        List<Object> rows = new ArrayList<>();
        for (String key : mine.subList(from, Math.min(mine.size(), from + 10))) {
            int i = Integer.parseInt(key.substring(key.indexOf(':') + 1)) - 5001;
            rows.add(Centre.couponItem(i, Centre.COUPON_GOODS[i]));
        }
        return ok(map("goods_list", rows));
    }

    /** Diamond packs: {goods_id, name, price}; a member takes one, others are offered the membership (button 6). */
    private static final String[][] AWARDS = {{"9001", "钻石礼包·家居套装", "199.00"}, {"9002", "钻石礼包·个护套装", "159.00"}, {"9003", "钻石礼包·零食大礼包", "99.00"}};

    private Object awardGoods(Backend.Request r) {
        List<Object> rows = new ArrayList<>();
        if (r.getInt("page", 1) == 1) {
            for (String[] a : AWARDS) {
                rows.add(map("goods_id", a[0], "goods_name", a[1], "goods_price", a[2], "goods_img", IMG + "award_" + a[0] + ".png",
                        "button_type", "6", "button_msg", "开通会员领取", "toast_msg", ""));
            }
        }
        return ok(map("award_msg", "开通钻石会员，礼包任选一份", "goods_list", rows,
                "purchase_detail", map("payment_key", "diamond_member", "member_price", "99.00")));
    }

    private Object awardDetail(Backend.Request r) {
        for (String[] a : AWARDS) {
            if (!a[0].equals(r.get("goods_id"))) continue;
            return ok(map("goods_detail", map("goods_title", "钻石礼包", "goods_name", a[1], "goods_price", a[2],
                    "goods_describe", a[1] + "，开通钻石会员即可领取", "button_type", "6", "button_msg", "开通会员领取", "toast_msg", "",
                    "img_url_list", list(IMG + "award_" + a[0] + ".png", IMG + "award_" + a[0] + "_2.png")),
                    "purchase_detail", map("payment_key", "diamond_member", "member_price", "99.00")));
        }
        return fail("1501", "礼包已下架");
    }

    /** Membership orders made (payment_key, user); the payment stand-ins never pay them. */
    final List<String> memberOrders = new ArrayList<>();

    private Object memberPurchase(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        if (r.get("payment_key").isEmpty()) return fail("1803", "请选择要开通的会员");
        memberOrders.add(r.get("payment_key") + ":" + u.mobile);
        String order = "MB" + u.fansId + "_" + memberOrders.size();
        return ok(map("order_id", order, "jump_address_page", false,
                "ali_pay_data", "out_trade_no=\"" + order + "\"&subject=\"钻石会员\"&total_fee=\"99.00\"",
                "pay_data", map("appid", "wx-standin", "partnerid", "standin", "prepayid", order, "noncestr", Integer.toHexString(order.hashCode()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned")));
    }

    /** The user's shopping-card credit: CARD_CREDIT per activation code used, less the coupons of the goods bought. */
    double credit(Shop.User u) {
        double c = 0;
        for (String m : usedCards.values()) if (m.equals(u.mobile)) c += CARD_CREDIT;
        for (String[] b : bought.getOrDefault(u.mobile, new ArrayList<>())) c -= parse(goods(b[0])[3]);
        return c;
    }

    /** One way to raise the credit; its hint in parts (the recharge row's in three: text, currency, amount). */
    private static Map<String, Object> msgRow(String action, String msg1, String msg2, String button, String... hint) {
        List<Object> parts = new ArrayList<>();
        for (int i = 0; i < hint.length; i++) parts.add(map("chunk_show", "1", "message", hint[i], "type", String.valueOf(i + 1)));
        return map("chunk_show", "1", "action_type", action, "msg_1", msg1, "msg_2", msg2, "msg_2_rgb", "#F46B50", "button_msg", button,
                "msg_3", parts,
                "msg_4", list(map("chunk_show", "1", "message", "会员专享", "type", "1"), map("chunk_show", "1", "message", "额度翻倍", "type", "2")));
    }

    /** The credit page: what is left, and the ways to raise it. */
    private Object creditDetail(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String left = money(credit(u));
        List<Object> fits = new ArrayList<>();
        for (int i = 0; i < Centre.COUPON_GOODS.length; i++) {
            if (parse(Centre.COUPON_GOODS[i][3]) > credit(u)) continue;
            Map<String, Object> item = Centre.couponItem(i, Centre.COUPON_GOODS[i]);
            item.put("quota_status", "1"); // the credit covers its coupon: the page opens its buy link, not 额度不足
            fits.add(item);
        }
        // quota_amount: the credit one recharge buys (a whole number, the screens multiply it); discount_card_money: what is left
        return ok(map("quota_amount", String.valueOf((int) CARD_CREDIT), "discount_card_money", left, "footer_msg", "额度可用于购物卡抵现", "remark_img", IMG + "credit.png",
                "jump_page", "", "raise_account", "",
                "purchase_detail", map("raise_title", "充值提额", "price", "10.00", "payment_key", "discount_credit"),
                "invest_detail", map("msg_title", "当前额度¥" + left, "msg_content", "每充值10元得" + (int) CARD_CREDIT + "额度", "button_msg", "去充值"),
                "goods_list", fits,
                "discount_msg_list", list( // in the order the credit page reads them: shopping, membership, recharge, code
                        msgRow("1", "去购物", "", "去逛逛", "当前额度", "¥" + left),
                        msgRow("2", "开通会员", "额度翻倍", "去开通", "会员", "专享"),
                        msgRow("3", "充值提额", "每10元得" + (int) CARD_CREDIT + "额度", "去充值", "每次充值得额度", "¥" + (int) CARD_CREDIT, ""),
                        msgRow("4", "激活码提额", "", "去激活", "每个激活码得额度", "¥" + (int) CARD_CREDIT))));
    }

    /** Buying credit: an order the payment stand-ins never pay. */
    private Object creditPurchase(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        int num = Math.max(1, r.getInt("num", 1));
        String order = "DC" + u.fansId + "_" + (recharges.size() + 1);
        return ok(map("order_id", order, "jump_address_page", false,
                "ali_pay_data", "out_trade_no=\"" + order + "\"&subject=\"充值提额\"&total_fee=\"" + money(10.0 * num) + "\"",
                "pay_data", map("appid", "wx-standin", "partnerid", "standin", "prepayid", order, "noncestr", Integer.toHexString(order.hashCode()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned")));
    }

    /** The credit's records: consume_type 1 gained (activation codes), 2 spent (coupons of goods bought); newest first. */
    private Object creditRecords(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>();
        if ("1".equals(r.get("consume_type"))) {
            for (Map.Entry<String, String> e : usedCards.entrySet()) {
                if (!e.getValue().equals(u.mobile)) continue;
                rows.add(0, map("describe_msg", "激活码提额", "order_sn", e.getKey(), "add_time", cardTimes.getOrDefault(e.getKey(), ""),
                        "voild_time", "", "account", "+" + money(CARD_CREDIT), "icon_show_status", "0"));
            }
        } else {
            for (String[] b : bought.getOrDefault(u.mobile, new ArrayList<>())) {
                String[] g = goods(b[0]);
                rows.add(0, map("describe_msg", g[1], "order_sn", "", "add_time", b[1], "voild_time", "", "account", "-" + money(parse(g[3])),
                        "icon_show_status", "0"));
            }
        }
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * 10);
        return ok(map("discount_level", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)))));
    }

    // ------------------------------------------------------------------ invite poster, memberships, member card orders

    /** The invite page's posters: the user's invite link and its QR code (as the invite records show them). */
    private Object invitePoster(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String link = Records.inviteLink(u);
        List<Object> posters = new ArrayList<>();
        for (int i = 1; i <= 3; i++) posters.add(map("img_type", i == 3 ? "2" : "1", "poster_img", IMG + "invite_poster_" + i + ".png"));
        return ok(map("inv_user_id", u.fansId, "share_type", "1", "h5_share_title", u.nickname + "邀请你一起省钱",
                "h5_share_content", "注册即得" + Records.INVITE_DRILLS + "嗖钻", "h5_share_img_url", IMG + "invite_share.png", "h5_jump_url", link,
                "qr_code_url", IMG + "qrcode_" + u.fansId + ".png", "applet_url", IMG + "qrcode_" + u.fansId + ".png",
                "share_msg", u.nickname + "邀请你一起省钱", "share_img_url", IMG + "invite_share.png", "share_app_id", "", "share_page_path", "",
                "share_detail", map("share_env_version", "0"), "background_image", posters));
    }

    /** Memberships on offer: {rank, name, price, original price, payment_key}. No user ever has one (none is paid). */
    private static final String[][] MEMBERSHIPS = {{"2", "普通会员", "39.00", "69.00", "ordinary_member"}, {"3", "钻石会员", "99.00", "199.00", "diamond_member"}};

    private static String[] membership(String rank) {
        return "3".equals(rank) ? MEMBERSHIPS[1] : MEMBERSHIPS[0];
    }

    private static List<Object> awardRows() {
        List<Object> rows = new ArrayList<>();
        for (String[] a : AWARDS) {
            rows.add(map("goods_id", a[0], "goods_name", a[1], "goods_price", a[2], "goods_img", IMG + "award_" + a[0] + ".png",
                    "goods_title", "钻石礼包", "goods_describe", a[1] + "，开通钻石会员即可领取", "img_url_list", list(IMG + "award_" + a[0] + ".png"),
                    "button_type", "6", "button_msg", "开通会员领取", "toast_msg", ""));
        }
        return rows;
    }

    /** The membership asked (member_rank 2 or 3) and the user's own rank: 1, as no membership is ever paid. */
    private Object memberPrivilege(Backend.Request r, Shop.User u) {
        String[] m = membership(r.get("member_rank"));
        return ok(map("member_level_name", m[1], "member_rank", "1", "member_price", m[2], "original_price", m[3], "payment_key", m[4],
                "speechcraft", "开通" + m[1] + "，购物抵现翻倍", "show_type", "0", "unit_of_validity", "年", "award_goods_list", awardRows()));
    }

    /** The member centre of a user without a membership (rank 1): the diamond membership on offer and its packs. */
    private Object memberCentre(Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        String[] m = MEMBERSHIPS[1];
        List<Object> income = new ArrayList<>();
        for (Shop.User o : Backend.shop().users.values()) {
            if (o != u && signedUp(o)) income.add(map("avatar", IMG + "avatar_" + o.fansId + ".png", "nickname", o.nickname,
                    "money", money(Backend.shop().records.balance(o))));
        }
        return ok(map("nickname", u.nickname, "avatar", IMG + "avatar_" + u.fansId + ".png", "member_rank", "1", "super_member_rank", "",
                "rank_name", "未开通会员", "lost_msg", "未开通会员", "msg_show", "0", "use_type", "1", "show_type", "1",
                "order_id", "", "button_type", "0", "button_msg", "", "award_order_id", "", "award_button_msg", "", "award_box_show", "0",
                "purchase_detail", map("member_level_name", m[1], "speechcraft", "开通" + m[1] + "，礼包任选一份", "original_price", m[3],
                        "member_price", m[2], "unit_of_validity", "年", "payment_key", m[4], "term_of_validity", ""),
                "promotion_card_list", list(), "award_goods_list", awardRows(), "members_income_list", income));
    }

    /** Member card orders per user (mobile), oldest first; the payment stand-ins never pay them. */
    private final Map<String, List<Map<String, String>>> cardOrders = new LinkedHashMap<>();
    private int cardOrderCount;

    /** The member card (activity card "1": free, its postage paid), and the user's default save-money address. */
    private Object buyCardIndex(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        boolean activity = "1".equals(r.get("activity_buy_card_type"));
        Map<String, Object> dflt = map("address_id", "", "consignee_name", "", "consignee_mobile", "", "address", "");
        List<Map<String, Object>> mine = addresses.getOrDefault(u.mobile, new ArrayList<>());
        for (Map<String, Object> a : mine) {
            if (!"1".equals(a.get("is_default"))) continue;
            dflt = map("address_id", a.get("address_id"), "consignee_name", a.get("consignee_name"), "consignee_mobile", a.get("consignee_mobile"),
                    "address", "" + a.get("province_name") + a.get("city_name") + a.get("area_name") + a.get("address"));
        }
        return ok(map("is_exist", mine.isEmpty() ? "0" : "1", "buy_card_freight_fee", activity ? "10.00" : "0", "min_num", "1",
                "card_img", IMG + "member_card.png", "card_title", "省钱会员卡", "card_price", activity ? "0.00" : "99.00", "default_address", dflt));
    }

    /** An order for member cards sent to one of the user's addresses; it stays unpaid. */
    private Object buyCardSubmit(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        Map<String, Object> to = null;
        for (Map<String, Object> a : addresses.getOrDefault(u.mobile, new ArrayList<>())) if (a.get("address_id").equals(r.get("address_id"))) to = a;
        if (to == null) return fail("1903", "请选择收货地址");
        boolean activity = "1".equals(r.get("activity_buy_card_type"));
        int num = r.getInt("buy_num", 0);
        if (num < 1 || activity && num != 1) return fail("1904", "购买数量不正确");
        if (!"1".equals(r.get("pay_type")) && !"2".equals(r.get("pay_type"))) return fail("1905", "请选择支付方式");
        Map<String, String> o = new LinkedHashMap<>();
        o.put("order_id", "MC" + (++cardOrderCount));
        o.put("order_sn", "MC" + u.fansId + String.format(java.util.Locale.ROOT, "%06d", cardOrderCount));
        o.put("card_title", "省钱会员卡");
        o.put("card_img", IMG + "member_card.png");
        o.put("card_price", activity ? "0.00" : "99.00");
        o.put("buy_num", String.valueOf(num));
        o.put("add_time", now());
        o.put("status_desc", "待付款");
        o.put("address_id", r.get("address_id"));
        cardOrders.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(o);
        String total = money(activity ? 10.0 : 99.0 * num);
        return ok(map("order_id", o.get("order_id"),
                "ali_pay_data", "out_trade_no=\"" + o.get("order_sn") + "\"&subject=\"省钱会员卡\"&total_fee=\"" + total + "\"",
                "wx_pay_data", map("appid", "wx-standin", "partnerid", "standin", "prepayid", o.get("order_sn"), "noncestr", Integer.toHexString(o.hashCode()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "unsigned")));
    }

    /** The user's member card orders, newest first, ten a page. */
    private Object cardOrders(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        List<Object> rows = new ArrayList<>(cardOrders.getOrDefault(u.mobile, new ArrayList<>()));
        java.util.Collections.reverse(rows);
        int page = Math.max(1, r.getInt("page", 1)), from = Math.min(rows.size(), (page - 1) * 10);
        return ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
    }

    /** Where one of the user's member card orders stands: unpaid, so not shipped. */
    private Object express(Backend.Request r, Shop.User u) {
        if (!signedUp(u)) return fail("10000", "请先登录");
        for (Map<String, String> o : cardOrders.getOrDefault(u.mobile, new ArrayList<>())) {
            if (!o.get("order_id").equals(r.get("order_id"))) continue;
            return ok(list(map("time", o.get("add_time"), "context", "订单" + o.get("order_sn") + "已提交，等待付款，付款后发货")));
        }
        return fail("1404", "订单不存在");
    }

    // ------------------------------------------------------------------ life bills

    private static String[] city(String regionId) {
        for (String[] c : CITIES) if (c[1].equals(regionId)) return c;
        return CITIES[0];
    }

    private static String[] type(String typeId) {
        for (String[] t : TYPES) if (t[0].equals(typeId)) return t;
        return null;
    }

    private Object regions(Backend.Request r) {
        String word = r.get("city_search").trim();
        Map<String, List<Object>> byLetter = new LinkedHashMap<>();
        for (String[] c : CITIES) {
            if (!word.isEmpty() && !c[2].contains(word)) continue;
            byLetter.computeIfAbsent(c[0], k -> new ArrayList<>()).add(map("region_id", c[1], "region_name", c[2]));
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : byLetter.entrySet()) groups.add(map("key", e.getKey(), "value", e.getValue()));
        return ok(map("show_other_services", "0", "current_city", map("region_id", CITIES[0][1], "region_name", CITIES[0][2]),
                "city_list", groups));
    }

    private Object services(Backend.Request r) {
        String[] t = type(r.get("service_type"));
        if (t == null) return fail("1401", "暂不支持该缴费类型");
        String[] c = city(r.get("region_id"));
        return ok(map("selection", "1", "show_no_account", "0", "show_no_arrears", "0", "show_other_services", "0",
                "no_opened_img", "", "no_opened_msg", "", "use_help_url", "", "input_help_url", "", "payment_agreement_url", "",
                "current_city", map("region_id", c[1], "region_name", c[2]),
                "service_info", map("type_name", t[1], "type_icon2", IMG + "lifepay_" + t[0] + ".png"),
                "other_services", list(), "service_list", institutions(t, c, r.get("service_search").trim())));
    }

    /**
     * The institutions of a bill type in a city whose names hold the word. The first asks the holder's name with the
     * account number (input type "1"); the others take the number alone (type "2") and ask the name later, on the
     * life bills home (show_elastic_frame).
     */
    private static List<Object> institutions(String[] t, String[] c, String word) {
        List<Object> found = new ArrayList<>();
        for (int i = 2; i < t.length; i++) {
            String name = c[2] + t[i];
            if (!word.isEmpty() && !name.contains(word)) continue;
            found.add(map("service_id", c[1] + "-" + t[0] + "-" + (i - 1), "service_name", name, "service_category", "1",
                    "attribute", map("service_cfg", map("type_id", t[0]),
                            "show_fields", list(map("type", "1", "show_field", "缴费单位", "show_value", name)),
                            "input_fields", list(map("type", i == 2 ? "1" : "2", "field_name", "户名", "field_description", "请输入户名",
                                    "field_is_hidden", "0", "filed_type", "0", "filed_max_length", "20",
                                    "field_send_key", "attr_account_name", "field_send_value", "", "field_write_value", "",
                                    "field_list_box_options", list())))));
        }
        return found;
    }

    /** Adds the account and answers its bill: the amount owed follows from the account number. */
    private Object addAccount(Backend.Request r, Shop.User u) {
        String account = r.get("account").trim(), serviceId = r.get("service_id");
        String[] t = type(r.get("service_type"));
        if (t == null || serviceId.isEmpty()) return fail("1401", "请选择缴费单位");
        if (!account.matches("\\d{6,20}")) return fail("1402", "户号格式不正确");
        int digits = 0;
        for (char ch : account.toCharArray()) digits += ch - '0';
        String id = "LA" + (++accountCount);
        Map<String, String> a = new LinkedHashMap<>();
        a.put("account_id", id);
        a.put("account", account);
        a.put("owner", u.mobile);
        a.put("service_id", serviceId);
        a.put("service_type", t[0]);
        a.put("service_category", r.get("service_category"));
        a.put("name", r.get("attr_account_name"));
        a.put("owed", money(20 + digits * 1.5));
        accounts.put(id, a);
        return bill(a);
    }

    /** An account's bill, in the shape account_add and account_get answer. Electricity (type 2) is bought in any amount typed. */
    private static Object bill(Map<String, String> a) {
        String account = a.get("account"), owed = a.get("owed");
        String[] parts = a.get("service_id").split("-");
        String[] c = city(parts[0]), t = type(a.get("service_type"));
        String company = company(a);
        return ok(map("save_money_msg", "", "flag", "2", "bill_amount", owed, "service_category", a.get("service_category"),
                "is_confirm", "0", "show_no_account", "0", "show_no_arrears", "0", "show_business_hours", "", "error_message", "",
                "account_info", map("account_id", a.get("account_id"), "account", account, "attr_account_name", a.get("name"),
                        "attr_company", company, "attr_address", c[2], "balance", "0.00", "arrears_amount", owed),
                "money_input_cfg", map("rang_limit", t[0].equals("2") ? "2" : "0", "input_value", owed, "choose_amount", list()),
                "no_arrears_info", map("no_arrears_icon", "", "no_arrears_msg", "", "no_arrears_remark", "", "use_help_url", ""),
                "service_info", map("type_id", t[0], "type_name", t[1], "type_icon", IMG + "lifepay_" + t[0] + ".png",
                        "type_icon2", IMG + "lifepay_" + t[0] + ".png"),
                "money_input_attribute", list(
                        map("show_field", "户号", "show_value", account, "is_bold", "0"),
                        map("show_field", "户名", "show_value", a.get("name"), "is_bold", "0"),
                        map("show_field", "缴费单位", "show_value", company, "is_bold", "0"),
                        map("show_field", "欠费金额", "show_value", owed, "is_bold", "1"))));
    }

    /** The institution an account's service_id names ("region-type-n"). */
    private static String company(Map<String, String> a) {
        String[] parts = a.get("service_id").split("-");
        String[] t = type(a.get("service_type"));
        return city(parts[0])[2] + t[Math.min(t.length - 1, 1 + (parts.length > 2 ? Integer.parseInt(parts[2]) : 1))];
    }

    /** The user's own account of the id sent, or null. */
    private Map<String, String> account(Backend.Request r, Shop.User u) {
        Map<String, String> a = accounts.get(r.get("account_id"));
        return a == null || !a.get("owner").equals(u.mobile) ? null : a;
    }

    /**
     * Life bills home: the city (the one picked, else the user's located one), the user's accounts (one without a
     * holder's name asks for it first: show_elastic_frame "1"), the bill types with that city's institutions.
     */
    private Object lifeHome(Backend.Request r, Shop.User u) {
        String[] c = CITIES[0];
        for (String[] one : CITIES) {
            if (one[1].equals(r.get("region_id")) || r.get("region_id").isEmpty() && !r.get("city").isEmpty() && r.get("city").startsWith(one[2])) c = one;
        }
        List<Object> mine = new ArrayList<>(), types = new ArrayList<>();
        for (Map<String, String> a : accounts.values()) {
            if (!a.get("owner").equals(u.mobile)) continue;
            String[] t = type(a.get("service_type"));
            boolean noName = a.get("name").trim().isEmpty();
            mine.add(map("account_id", a.get("account_id"), "account", a.get("account"), "account_type", t[0],
                    "account_msg", company(a) + " " + a.get("account"), "service_category", a.get("service_category"),
                    "service_id", a.get("service_id"), "service_type", t[0], "show_elastic_frame", noName ? "1" : "0",
                    "account_type_icon", IMG + "lifepay_" + t[0] + ".png", "account_type_icon2", IMG + "lifepay_" + t[0] + ".png",
                    "account_type_name", t[1], "request_times", "2", "income_msg", "待缴" + a.get("owed") + "元",
                    "elastic_frame_attribute", noName ? list(
                            map("field_name", "户名", "field_description", "请输入户名", "field_send_key", "attr_account_name",
                                    "filed_max_length", "20", "filed_min_length", "1", "field_send_value", "", "field_is_hidden", "0",
                                    "field_write_value", "", "filed_type", "0", "type", "1", "field_list_box_options", list()),
                            map("field_name", "用户类型", "field_description", "请选择用户类型", "field_send_key", "attr_user_type",
                                    "filed_max_length", "", "filed_min_length", "", "field_send_value", "", "field_is_hidden", "1",
                                    "field_write_value", "", "filed_type", "1", "type", "1", "field_list_box_options", list(
                                            map("option_field", "居民", "option_value", "1"), map("option_field", "非居民", "option_value", "2"))))
                            : list()));
        }
        for (String[] t : TYPES) {
            types.add(map("type_id", t[0], "type_name", t[1], "type_icon", IMG + "lifepay_" + t[0] + ".png",
                    "type_icon2", IMG + "lifepay_" + t[0] + ".png",
                    "open_check", map("no_opened_msg", "", "no_opened_img", "", "selection", "1", "show_other_services", "0",
                            "use_help_url", "", "other_services", list(), "service_list", institutions(t, c, ""))));
        }
        String inv = u.fansId == null ? "" : u.fansId;
        return ok(map("home_title", "生活缴费", "img_guide", IMG + "lifepay_guide.png",
                "msg_add_payent", mine.isEmpty() ? "添加缴费户号，缴费更快捷" : "已添加" + mine.size() + "个缴费户号",
                "share_info", map("share_img", IMG + "lifepay_share.png", "share_url", "https://www.shopapp.example/lifepay/share?inv=" + inv,
                        "share_desc", c[2] + "水电燃气在线缴", "share_title", "生活缴费"),
                "current_city", map("region_name", c[2], "region_id", c[1]),
                "list_account", mine,
                "list_banner", list(map("banner_id", "L1", "banner_type", "6", "banner_title", "领券省钱", "banner_img", IMG + "lifepay_banner_1.png",
                                "banner_url", "", "goods_id", "", "goods_type", "", "act_id", "", "work_type", "", "appid", "", "path", "")),
                "paymemt_type", types));
    }

    /** An account's bill again, with what the user supplied for it (holder's name, user type). */
    private Object accountGet(Backend.Request r, Shop.User u) {
        Map<String, String> a = account(r, u);
        if (a == null) return fail("1404", "缴费账户不存在");
        if (!r.get("attr_account_name").trim().isEmpty()) a.put("name", r.get("attr_account_name").trim());
        if (!r.get("attr_user_type").isEmpty()) a.put("user_type", r.get("attr_user_type"));
        return bill(a);
    }

    /** The user's account at an institution found by its number, as the older pay screen asks for it. */
    private Object accountByNumber(Backend.Request r, Shop.User u) {
        for (Map<String, String> a : accounts.values()) {
            if (a.get("owner").equals(u.mobile) && a.get("service_id").equals(r.get("service_id")) && a.get("account").equals(r.get("account").trim())) return bill(a);
        }
        return fail("1404", "缴费账户不存在");
    }

    private Object accountDel(Backend.Request r, Shop.User u) {
        Map<String, String> a = account(r, u);
        if (a == null) return fail("1404", "缴费账户不存在");
        accounts.remove(a.get("account_id"));
        return ok(map());
    }

    private Object payMoney(Backend.Request r) {
        double fee = parse(r.get("total_fee"));
        if (fee <= 0) return fail("1403", "缴费金额不正确");
        return ok(map("log_id", "LOG" + (recharges.size() + 1) + "_" + money(fee), "service_category", r.get("service_category"),
                "pay_money", money(fee), "pay_window_save_money_msg", "", "save_money_msg", "实付" + money(fee) + "元", "show_no_balance", "0",
                "need_balance", "0.00", "save_money", "0.00"));
    }

    /** Makes an order for the account and amount; the payment stand-ins never pay it. */
    private Object recharge(Backend.Request r, Shop.User u) {
        Map<String, String> a = accounts.get(r.get("account_id"));
        if (a == null) return fail("1404", "缴费账户不存在");
        double fee = parse(r.get("pay_money"));
        if (fee <= 0) return ok(map("error_msg", "缴费金额不正确", "request_url", "", "pay_success_msg", "", "ali_pay_data", ""));
        Map<String, String> order = new LinkedHashMap<>();
        order.put("order_id", "LP" + (recharges.size() + 1));
        order.put("account_id", a.get("account_id"));
        order.put("pay_money", money(fee));
        order.put("pay_type", r.get("pay_type"));
        recharges.add(order);
        return ok(map("error_msg", "", "request_url", "", "pay_success_msg", "已为户号" + a.get("account") + "缴费" + money(fee) + "元",
                "ali_pay_data", "out_trade_no=\"" + order.get("order_id") + "\"&subject=\"生活缴费\"&total_fee=\"" + money(fee) + "\"",
                "wx_pay_data", map("appid", "wx-standin", "partnerid", "standin", "prepayid", order.get("order_id"),
                        "package", "Sign=WXPay", "noncestr", Integer.toHexString(order.hashCode()),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned")));
    }

    // ------------------------------------------------------------------ coupon goods

    /** Platform names by goods_type as the buy code reads it (1 拼多多, 2 京东, 3 淘宝, 4 天猫). */
    static final String[] PLATFORMS = {"", "拼多多", "京东", "淘宝", "天猫"};

    static String[] goods(String id) {
        int i;
        try {
            i = Integer.parseInt(id.trim()) - 5001;
        } catch (NumberFormatException e) {
            return null;
        }
        return i >= 0 && i < Centre.COUPON_GOODS.length ? Centre.COUPON_GOODS[i] : null;
    }

    private static String platform(String type) {
        int t = "1234".contains(type) && type.length() == 1 ? Integer.parseInt(type) : 0;
        return PLATFORMS[t];
    }

    private Object goodsDetail(Backend.Request r, Shop.User u) {
        String id = r.get("goods_id"), type = r.get("goods_type");
        String[] g = goods(id);
        if (g == null) return ok(list());
        double price = parse(g[2]), coupon = parse(g[3]);
        List<Object> similar = new ArrayList<>();
        for (int i = 0; i < Centre.COUPON_GOODS.length; i++) {
            String[] o = Centre.COUPON_GOODS[i];
            if (!o[0].equals(g[0]) || o == g) continue;
            similar.add(map("goods_id", String.valueOf(5001 + i), "goods_type", o[0], "goods_name", o[1], "goods_price", o[2],
                    "coupon_after_price", money(parse(o[2]) - parse(o[3])), "coupon_discount", o[3], "has_coupon", "1",
                    "img_url", IMG + "coupon_" + i + ".png", "sold_quantity", String.valueOf(100 + 37 * i), "bonus_promotion", "0",
                    "work_detail", map("work_name", platform(o[0]), "work_img", IMG + "work_" + o[0] + ".png", "icon_2", IMG + "work_" + o[0] + "_2.png", "icon_3", IMG + "work_" + o[0] + "_3.png")));
        }
        String url = "https://m.shop-platform.example/goods/" + type + "/" + id;
        return ok(list(map("goods_id", id, "goods_type", type, "goods_type_name", platform(type) + "价",
                "goods_type_icon", IMG + "work_" + type + ".png", "goods_name", g[1], "goods_desc", g[1],
                "goods_price", g[2], "coupon_after_price", money(price - coupon), "coupon_discount", g[3],
                "coupon_voild_time", "有效期至 2026-12-31", "has_coupon", "1", "img_url", IMG + "coupon_" + id + ".png",
                "head_img_list", list(IMG + "coupon_" + id + ".png"), "img_list", list(IMG + "coupon_" + id + "_d.png"),
                "sold_quantity", String.valueOf(100 + 37 * (Integer.parseInt(id) - 5001)), "mall_name", platform(type),
                "mall_img", IMG + "work_" + type + ".png", "mobile_short_url", url,
                "is_collected", collects.getOrDefault(u.mobile, new java.util.LinkedHashSet<>()).contains(type + ":" + id) ? "1" : "0", "quota_status", coupon <= credit(u) ? "1" : "0",
                "red_packet_is_double", "0", "bonus_promotion", "0", "share_promotion", money(coupon / 10),
                "invitation_upgrade", false, "copytext", g[1],
                "button_list", list(map("type", "1", "button_msg", "领券购买", "sub_button_msg", ""),
                        map("type", "2", "button_msg", "分享赚", "sub_button_msg", "")),
                "resemble_goods", similar,
                "share_detail", map("share_title", g[1], "share_msg", g[1], "share_h5_url", url, "share_qr_code", IMG + "qrcode_share_" + id + ".png",
                        "share_app_id", "", "share_page_path", "", "share_app_copywriting_title", "", "share_app_copywriting_content", ""),
                "work_detail", map("work_name", platform(type), "work_img", IMG + "work_" + type + ".png", "icon_2", IMG + "work_" + type + "_2.png", "icon_3", IMG + "work_" + type + "_3.png"))));
    }

    /** The buy link; Taobao and Tmall goods ask for a Taobao sign-in first (tb_login_status "1"). */
    private Object goodsJump(Backend.Request r, Shop.User u) {
        String id = r.get("goods_id"), type = r.get("goods_type");
        if (goods(id) == null) return fail("1501", "商品已下架");
        buyLinks.add(type + ":" + id);
        if (u.token != null && !u.token.isEmpty()) bought.computeIfAbsent(u.mobile, k -> new ArrayList<>()).add(new String[]{id, now(), "1"});
        boolean taobao = "3".equals(type) || "4".equals(type);
        return ok(map("mobile_short_url", "https://m.shop-platform.example/goods/" + type + "/" + id,
                "tb_login_status", taobao ? "1" : "0",
                "tb_login_url", taobao ? "https://m.shop-platform.example/oauth/taobao?goods_id=" + id : ""));
    }

    /** Shares the goods sent ("type:id,type:id,"): a page of those goods with the sharer's invite code, its QR code. */
    private Object shareInfo(Backend.Request r, Shop.User u) {
        List<String> ids = new ArrayList<>();
        for (String one : r.get("goods_id").split(",")) {
            String id = one.substring(one.indexOf(':') + 1).trim();
            if (!id.isEmpty()) ids.add(id);
        }
        if (ids.isEmpty()) return fail("1502", "请选择要分享的商品");
        String[] g = goods(ids.get(0));
        if (g == null) return null; // not a coupon goods: the sales events' own goods (Events)
        String name = g[1];
        String url = "https://m.shop-platform.example/share?goods=" + String.join(",", ids) + "&inv=" + (u.fansId == null ? "" : u.fansId);
        return ok(map("share_title", ids.size() > 1 ? name + "等" + ids.size() + "件好物" : name,
                "share_img", IMG + "coupon_" + ids.get(0) + ".png", "share_url", url, "share_app_id", "", "share_page_path", "",
                "qrcode_url", IMG + "qrcode_share_" + String.join("_", ids) + ".png", "mobile_short_url", url,
                "tb_login_status", "0", "tb_login_url", ""));
    }

    // ------------------------------------------------------------------ selected

    /** A platform's mall: its name, its goods as banners (banner_type 2) and its two kinds of goods. */
    private Object workHeader(Backend.Request r) {
        String type = r.get("type");
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < Centre.COUPON_GOODS.length; i++) {
            String[] g = Centre.COUPON_GOODS[i];
            if (!g[0].equals(type)) continue;
            banners.add(map("banner_type", "2", "banner_title", g[1], "banner_img", IMG + "banner_" + i + ".png", "banner_url", "",
                    "work_type", type, "goods_id", String.valueOf(5001 + i), "goods_type", type, "act_id", "", "appid", "", "path", ""));
        }
        return ok(map("work_name", platform(type), "banner_list", banners, "sort_list", list(
                map("sort_id", "1", "sort_name", "个护", "sort_type", type, "is_select", false),
                map("sort_id", "2", "sort_name", "家居", "sort_type", type, "is_select", false))));
    }

    /** An activity's goods: those of the kind numbered as the activity, on page 1. */
    private Object activityGoods(Backend.Request r) {
        String act = r.get("act_id");
        List<Object> goods = new ArrayList<>();
        if (r.getInt("page", 1) == 1) {
            for (int i = 0; i < Centre.COUPON_GOODS.length; i++) {
                if (Centre.COUPON_GOODS[i][4].equals(act)) goods.add(Centre.couponItem(i, Centre.COUPON_GOODS[i]));
            }
        }
        return ok(map("act_name", "活动" + act, "banner_img", IMG + "elect_" + act + ".png", "share_img", IMG + "elect_" + act + ".png",
                "share_title", "活动" + act, "goods_list", goods));
    }

    private static final String[][] CTRIP = {{"1", "酒店", "5%"}, {"2", "机票", "2%"}, {"3", "火车票", "1%"}};

    private Object ctripServices() {
        List<Object> banners = new ArrayList<>(), rows = new ArrayList<>(), desc = new ArrayList<>();
        for (String[] c : CTRIP) {
            String url = "https://m.ctrip-standin.example/" + c[0];
            banners.add(map("banner_type", "1", "banner_title", c[1], "banner_img", IMG + "ctrip_" + c[0] + ".png", "banner_url", url));
            rows.add(map("shop_id", c[0], "shop_type", c[0], "title", c[1], "introduce", c[1] + "预订返" + c[2],
                    "image", IMG + "ctrip_" + c[0] + ".png", "rebate", c[2], "rebate_img_url", "", "link_url", url));
            desc.add(c[1] + "返" + c[2]);
        }
        return ok(map("banner_list", banners, "data_list", rows, "rebate_desc", desc));
    }

    /** An activation code works once, for a signed-up user. */
    private Object useCard(Backend.Request r, Shop.User u) {
        if (u.token == null || u.token.isEmpty()) return fail("10000", "请先登录");
        String code = r.get("card_code").trim();
        if (!cardCodes.remove(code)) return fail("1601", "激活码无效");
        usedCards.put(code, u.mobile);
        cardTimes.put(code, now());
        return ok(map());
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
