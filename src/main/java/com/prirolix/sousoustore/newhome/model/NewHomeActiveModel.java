/*
 * Serializable holder of public string fields covering ids, an image and URL, tag and tag_service,
 * pay and fan flags, and share data, with no methods, so callers read and write the fields
 * directly.
 */
package com.prirolix.sousoustore.newhome.model;

import java.io.Serializable;

public class NewHomeActiveModel implements Serializable {
	
	public String act_id;
	public String area_id;
	public String city_id;
	public String is_pay;
	public String is_fans;
	public String image;
	public String url;			//评论图-内容（包括帖子（带图的）、参与）
	public String tag;
	public String tag_service;	//服务-内容
	public String is_share;
	public String share_status;	//分享可用状态
	public String share_title;
	public String share_url;
	public String share_image;
	public String share_content;
    public String news_id;		//集市
    public String title;
}
