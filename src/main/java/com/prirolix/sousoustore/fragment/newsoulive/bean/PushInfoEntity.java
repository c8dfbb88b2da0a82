/*
 * Serializable bean for one push notice: avatar URL, order id, payload, nickname, title and fans
 * id. Being Serializable lets an ArrayList of these travel as an Intent extra. toString prints
 * every field in quoted key='value' form for logging.
 */
package com.prirolix.sousoustore.fragment.newsoulive.bean;

import java.io.Serializable;

public class PushInfoEntity implements Serializable {

	private String avatar;

	//订单号
	private String order_id;

	private String payload;

	//人名
	private String nickname;
	//描述
	private String title;

	private String fans_id;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public String getPayload() {
		return payload;
	}

	public void setPayload(String payload) {
		this.payload = payload;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFans_id() {
		return fans_id;
	}

	public void setFans_id(String fans_id) {
		this.fans_id = fans_id;
	}

	@Override
	public String toString() {
		return "PushInfoEntity{" +
				"avatar='" + avatar + '\'' +
				", order_id='" + order_id + '\'' +
				", payload='" + payload + '\'' +
				", nickname='" + nickname + '\'' +
				", title='" + title + '\'' +
				", fans_id='" + fans_id + '\'' +
				'}';
	}
}
