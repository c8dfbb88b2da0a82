/*
 * Carries shipment details under data: express_com, express_sn, goods_img and a list of
 * ExpressListBean entries. ExpressListBean adds nothing to SmLogisticsModel.DataBean, so each
 * entry has exactly that type's fields and can be passed wherever SmLogisticsModel.DataBean is
 * expected.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model;

import com.norraren.allpeoplesavemoney.mine.model.SmLogisticsModel;
import java.io.Serializable;
import java.util.List;

public class LogisticsModel implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String express_com;
        private String express_sn;
        private String goods_img;
        /**
         * Null until set; both a null list and an empty one must be handled before indexing into
         * it.
         */
        private List<ExpressListBean> express_list;

        public String getExpress_com() {
            return express_com;
        }

        public void setExpress_com(String express_com) {
            this.express_com = express_com;
        }

        public String getExpress_sn() {
            return express_sn;
        }

        public void setExpress_sn(String express_sn) {
            this.express_sn = express_sn;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public List<ExpressListBean> getExpress_list() {
            return express_list;
        }

        public void setExpress_list(List<ExpressListBean> express_list) {
            this.express_list = express_list;
        }

        /**
         * Declares no members, so all of its state and behaviour come from
         * SmLogisticsModel.DataBean.
         */
        public static class ExpressListBean extends SmLogisticsModel.DataBean {
        }

    }
}
