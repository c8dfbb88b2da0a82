/*
 * Declares the lifecycle calls a module offers, Init, IsInit and Release, each answering with a
 * boolean, plus getLastError for text.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

/**
 * 返回值为false,应该获取具体结信息getLastError
 * 设计此接口的目的是返回结果有明确的定义或对外展示具体失败原因
 */
public interface BaseModuleInterface {
	public boolean Init();
	public boolean IsInit();
	public boolean Release();
	public String getLastError();	
}
