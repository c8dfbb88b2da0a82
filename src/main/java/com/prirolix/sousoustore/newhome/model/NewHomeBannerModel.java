/*
 * Serializable holder with the same public string fields as NewHomeActiveModel except tag_service
 * and no methods; any handling of the tag values listed below is left to the code that reads this
 * object.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class NewHomeBannerModel implements Serializable{
	
	public String act_id;		//话题
	public String area_id;
	public String city_id;
	public String is_pay;
	public String is_fans;
	public String image;		//banner-内容（包括帖子（带图的）、参与）
	public String url;			//评论图-内容（包括帖子（带图的）、参与）
	public String tag;			//跳转标识（1=商品跳转、2=商家跳转、3=商品跳转-秒杀、4=商品跳转-拍卖、5=商品跳转-特惠、6=商品跳转-精选、7=话题跳转）如果配置是话题的跳转，该字段为空，则认为是话题跳转；如果tag=0，则认为是url跳转
	public String is_share;
	public String share_status;	//分享可用状态
	public String share_title;
	public String share_url;
	public String share_image;
	public String share_content;
    public String news_id;		//集市
    public String title;
}
