/*
 * Serializable response for a user page. The top-level code and msg sit beside a DataBean holding
 * an avatar, a nickname, a type icon, an equity text, two money amounts with their descriptions,
 * and a list of invite banner strings. All scalar values are strings and everything starts null.
 * No method here does more than get or set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import java.io.Serializable;
import java.util.List;

public class SaveMoneyAndSouStoreUserFragmentInfoModel implements Serializable {
    /**
     * code is text. Putting the literal first, as in LITERAL.equals(getCode()), yields false
     * instead of a NullPointerException when code is missing.
     */
    private String code;
    /**
     * Free text that accompanies code. Nothing in the class ties the two together.
     */
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String avatar;
        private String nickname;
        private String user_type_icon;
        private String equity_desc;
        /**
         * Money values are strings, and parsing is the reader's job. For example,
         * Double.parseDouble("8.8") gives 8.8, and null throws.
         */
        private String save_card_money;
        private String save_card_desc;
        private String red_packet_money;
        private String red_packet_desc;
        /**
         * A list of plain strings with no element type of its own. It is null when never set, and
         * entries may repeat.
         */
        private List<String> invite_banner;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_type_icon() {
            return user_type_icon;
        }

        public void setUser_type_icon(String user_type_icon) {
            this.user_type_icon = user_type_icon;
        }

        public String getEquity_desc() {
            return equity_desc;
        }

        public void setEquity_desc(String equity_desc) {
            this.equity_desc = equity_desc;
        }

        public String getSave_card_money() {
            return save_card_money;
        }

        public void setSave_card_money(String save_card_money) {
            this.save_card_money = save_card_money;
        }

        public String getSave_card_desc() {
            return save_card_desc;
        }

        public void setSave_card_desc(String save_card_desc) {
            this.save_card_desc = save_card_desc;
        }

        public String getRed_packet_money() {
            return red_packet_money;
        }

        public void setRed_packet_money(String red_packet_money) {
            this.red_packet_money = red_packet_money;
        }

        public String getRed_packet_desc() {
            return red_packet_desc;
        }

        public void setRed_packet_desc(String red_packet_desc) {
            this.red_packet_desc = red_packet_desc;
        }

        public List<String> getInvite_banner() {
            return invite_banner;
        }

        public void setInvite_banner(List<String> invite_banner) {
            this.invite_banner = invite_banner;
        }

    }
}
