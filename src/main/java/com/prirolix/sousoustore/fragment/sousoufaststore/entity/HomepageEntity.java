/*
 * Mutable container that groups several independently set lists: FastStoreClassBean, GoodListbean,
 * OnlineCelebrityBean and FavorableZoneBean data items, banners as string maps, plain strings,
 * plus a type string. It has only the default constructor, so every field is null until its setter
 * runs, and each getter returns the stored list itself.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.entity;

import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreClassBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FavorableZoneBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.GoodListbean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.OnlineCelebrityBean;

import java.util.List;
import java.util.Map;

/**
 * Unlike the other entities here, it does not implement Serializable, so Java serialization of an
 * instance throws NotSerializableException.
 */
public class HomepageEntity {

    private List<FastStoreClassBean.DataBean> classList;
    /**
     * Each banner is a Map<String,String>; the keys are chosen by whoever fills it, not by this
     * class.
     */
    private List<Map<String, String>> bannerList;
    private List<String> bList;
    private List<GoodListbean.DataBean> dataList;
    private List<OnlineCelebrityBean.DataBean> onlineList;
    private List<FavorableZoneBean.DataBean.DiscountListBean> favorableZoneList;
    /**
     * Free-form String; this class enforces no set of allowed values.
     */
    private String type;

    public List<FastStoreClassBean.DataBean> getClassList() {
        return classList;
    }

    public void setClassList(List<FastStoreClassBean.DataBean> classList) {
        this.classList = classList;
    }

    public List<FavorableZoneBean.DataBean.DiscountListBean> getFavorableZoneList() {
        return favorableZoneList;
    }

    public void setFavorableZoneList(List<FavorableZoneBean.DataBean.DiscountListBean> favorableZoneList) {
        this.favorableZoneList = favorableZoneList;
    }

    public List<Map<String, String>> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Map<String, String>> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * The accessor names keep the field's lowercase b, as getbList and setbList.
     */
    public List<String> getbList() {
        return bList;
    }

    public void setbList(List<String> bList) {
        this.bList = bList;
    }

    public List<GoodListbean.DataBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<GoodListbean.DataBean> dataList) {
        this.dataList = dataList;
    }

    public List<OnlineCelebrityBean.DataBean> getOnlineList() {
        return onlineList;
    }

    public void setOnlineList(List<OnlineCelebrityBean.DataBean> onlineList) {
        this.onlineList = onlineList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints favorableZoneList second, before bannerList, not in field order; nested beans
        // print through their own toString.
        return "HomepageEntity{" +
                "classList=" + classList +
                ", favorableZoneList=" + favorableZoneList +
                ", bannerList=" + bannerList +
                ", bList=" + bList +
                ", dataList=" + dataList +
                ", onlineList=" + onlineList +
                ", type='" + type + '\'' +
                '}';
    }
}
