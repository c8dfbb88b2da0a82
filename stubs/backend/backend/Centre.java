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

final class Centre {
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
    Object answer(Backend.Request r, Shop.User u) {
        switch (r.route) {
            case "usercenter/personal_center": return personalCentre(u);
            case "usercenter/get_wallet_info": return walletInfo(u);
            case "wallet/money_balance": return moneyBalance(u);
            case "usercenter/give_integral_rule": return ok(map("100", 10, "500", 60, "1000", 150));
            case "recharge/alipay": return alipay(r, u);
            case "recharge/wxpay": return wxpay(r, u);
            case "user/user_auth_status": return authStatus(u);
            default: return null;
        }
    }

    private boolean signedUp(Shop.User u) {
        return u.token != null && !u.token.isEmpty();
    }

    private double balance(Shop.User u) {
        Double b = balances.get(u.mobile);
        return b == null ? 0 : b;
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
                "tools_info", list(map("type", "4", "name", "新手手册", "icon", IMG + "tool_4.png", "jump_url", "")),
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
        return ok(map("walle_balance", money(balance(u)), "copywriting", "充值金额仅限平台内消费",
                "is_recharge", recharges.isEmpty() ? 0 : 1));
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
