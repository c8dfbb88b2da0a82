/*
 * Collects integer status codes shared across the face-recognition flow, plus a retry count, two
 * alpha levels and a size limit. RT_Default (-123) marks a result that has not been set yet;
 * OcrInfo and CollectInfoInstance reset to it.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.model;

/**
 * 该枚举类使用的地方比较多，每个地方的返回值可能不一样，但是值大部分地方一样
 */
public class EnumInstance {

	/** 身份证和活体机器翻拍时线程尝试次数 **/
	public final static int THREAD_TRY_COUNT = 3;
	/**
	 * 该函数类为通用编码ID
	 */
	/** 检查或处理的默认状态 **/
	public static final int RT_Default = -123;
	/** 结果不能确认 **/
	public static final int RT_Unsure = -1;
	/** 失败 **/
	public static final int RT_Fail = -2;
	/** 因特征不符合要求 **/
	public static final int RT_Unqualified = -3;
	/** 因活体测试未通过 **/
	public static final int RT_Body_Fail = -4;
	/** 因超时退出 **/
	public static final int RT_Timeout = -5;
	/** 照片比对失败 **/
	public static final int RT_Compare_Error = -6;
	/** 身份证姓名不匹配 **/
	public static final int RT_Name_NotMatch = -12;
	/** 身份证编号不匹配 **/
	public static final int RT_Id_NotMatch = -13;
	/** 没有采集到身份证照片 **/
	public static final int RT_NOIdPhoto = -14;

	public static final int RT_BestPhoto_Fail = -15;

	public static final int RT_Start_Fail = -16;

	public static final int RT_Format_NotMatch = -17;
	
	/**
	 * RT_Success is the only code here that is not negative, so any failure or unset state can be
	 * told apart as a value below zero.
	 */
	public static final int RT_Success = 0;

	public static final int RT_CheckMult_Face = -27;
	
	public static final int RT_Checkface_Fail = -26;
	
	public static final int RT_CancelNet = -120;

	public static final float ALPHA_HALF = 0.5f;

	public static final float ALPHA_FULL = 1.0f;

	public static final float MAX_SO_PHOTO_SUPPORT_SIZE = 640;
	
}
