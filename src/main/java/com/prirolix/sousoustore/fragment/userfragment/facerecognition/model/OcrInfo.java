/*
 * Carries one recognition result: a return code and message in iReturn and strInfo, and the id
 * card text fields. A new instance starts with iReturn at RT_Default and every string null.
 * clearAll resets everything, while clearData clears only the card fields.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.model;

/**
 * 
 * 用于传递识别榜单取得的信息
 */
public class OcrInfo {
	private int iReturn;
	private String strInfo;
	private String idNum;
	private String idName;
	private String birthday;
	private String fork;
	private String sex;
	private String address;
	private String issueAuth;
	private String vaildPriod;

	public OcrInfo() {
		iReturn = EnumInstance.RT_Default;
	}

	public void clearAll() {
		// Resets the code and message first and then hands the card fields to clearData, so both
		// methods clear those fields the same way.
		this.iReturn = EnumInstance.RT_Default;
		this.strInfo = null;
		this.clearData();
	}

	/**
	 * Leaves iReturn and strInfo untouched, so a stored status or error message survives when only
	 * the card data is dropped.
	 */
	public void clearData() {
		idNum = null;
		idName = null;
		birthday = null;
		fork = null;
		sex = null;
		address = null;
		issueAuth = null;
		vaildPriod = null;
	}

	public String getIdNum() {
		return idNum;
	}

	public void setIdNum(String idNum) {
		this.idNum = idNum;
	}

	public String getIdName() {
		return idName;
	}

	public void setIdName(String idName) {
		this.idName = idName;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getFork() {
		return fork;
	}

	public void setFork(String fork) {
		this.fork = fork;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIssueAuth() {
		return issueAuth;
	}

	public void setIssueAuth(String issueAuth) {
		this.issueAuth = issueAuth;
	}

	public String getVaildPriod() {
		return vaildPriod;
	}

	public void setVaildPriod(String vaildPriod) {
		this.vaildPriod = vaildPriod;
	}

	public int getiReturn() {
		return iReturn;
	}

	public void setiReturn(int iReturn) {
		this.iReturn = iReturn;
	}

	public String getStrInfo() {
		return strInfo;
	}

	public void setStrInfo(String strInfo) {
		this.strInfo = strInfo;
	}
}
