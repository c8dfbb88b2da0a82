/*
 * Holds, as one process-wide instance, the data gathered during a capture flow: recognition
 * result, name and id number, image buffers, liveness frames, comparison codes and texts, screen
 * size and an upload helper thread. getInstance(Context) creates the instance on first use, while
 * getInstance() only returns whatever already exists, so the Context form must run first. Init()
 * and clearResult() reset the flow between captures, and beginHelperThread() and endHelperThread()
 * start and stop the one helper thread kept in mHelperThread.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.model;

import android.content.Context;

import com.intsig.idcardscan.sdk.ResultData;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance.UploadHelperThread;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 记录采集过程中需要的所有数据基础信息，如姓名、身份证件号等。
 */
public class CollectInfoInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Init leaves frontId, mResultData, sWidth, sHeight and mHelperThread as they are, so those
	 * carry over from one capture to the next.
	 */
	public void Init() {
		idcard = null;
		name = null;
		selBuffer = null;
		bodySuccess = false;
		this.clearResult();
		bmpBodys = null;
	}
	
	public void clearResult() {
		// Codes go back to RT_Default (-123) rather than RT_Success (0), so a cleared record never
		// reads as a successful comparison.
		iCompareSucess = EnumInstance.RT_Default;
		response_l1_code = EnumInstance.RT_Default;
		response_l2_code = EnumInstance.RT_Default;
		response_l3_code = EnumInstance.RT_Default;
		strCompareResult = "";
		response_l1_info = "";
		response_l2_info = "";
		response_l3_info = "";
	}
	
	/**
	 * Unlike clearResult, this keeps all four result codes and blanks only the texts.
	 */
	public void clearResultInfo() {
		strCompareResult = "";
		response_l1_info = "";
		response_l2_info = "";
		response_l3_info = "";
	}
	
	// 证照信息识别结果--------------------------
	private ResultData mResultData;

	public ResultData getmResultData() {
		return mResultData;
	}

	public void setmResultData(ResultData mResultData) {
		this.mResultData = mResultData;
	}

	// 采集流程中的一些数据---------------------------
	private String name;
	private String idcard;
	private byte[] frontId;
	// 对于部分识别对象在识别时对照片裁切
	private byte[] selBuffer;

	// 取得3帧活体检测结果
	private boolean bodySuccess;
	// 以字节为基准的帧数据
	private List<byte[]> bmpBodys;

	// 比对服务的相关信息
	private int iCompareSucess;
	private String strCompareResult;
	private int response_l1_code;
	private int response_l2_code;
	private int response_l3_code;
	private String response_l1_info;
	private String response_l2_info;
	private String response_l3_info;

	private int sWidth;
	private int sHeight;

	// 上传辅助线程
	private UploadHelperThread mHelperThread;

	public String getName() {
		return name;
	}

	/**
	 * Private so that instances come only from getInstance(Context); running Init here starts
	 * names, buffers and result fields cleared.
	 */
	private CollectInfoInstance() {

		this.Init();
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public byte[] getFrontId() {
		return frontId;
	}

	public void setFrontId(byte[] frontId) {
		this.frontId = frontId;
	}

	public byte[] getSelBuffer() {
		return selBuffer;
	}

	public void setSelBuffer(byte[] selBuffer) {
		this.selBuffer = selBuffer;
	}

	public boolean isBodySuccess() {
		return bodySuccess;
	}

	public void setBodySuccess(boolean bodySuccess) {
		this.bodySuccess = bodySuccess;
	}

	public int getiCompareSucess() {
		return iCompareSucess;
	}

	public void setiCompareSucess(int iCompareSucess) {
		this.iCompareSucess = iCompareSucess;
	}

	public String getStrCompareResult() {
		return strCompareResult;
	}

	public void setStrCompareResult(String strCompareResult) {
		this.strCompareResult = strCompareResult;
	}

	public int getResponse_l1_code() {
		return response_l1_code;
	}

	public void setResponse_l1_code(int response_l1_code) {
		this.response_l1_code = response_l1_code;
	}

	public int getResponse_l2_code() {
		return response_l2_code;
	}

	public void setResponse_l2_code(int response_l2_code) {
		this.response_l2_code = response_l2_code;
	}

	public int getResponse_l3_code() {
		return response_l3_code;
	}

	public void setResponse_l3_code(int response_l3_code) {
		this.response_l3_code = response_l3_code;
	}

	public String getResponse_l1_info() {
		return response_l1_info;
	}

	public void setResponse_l1_info(String response_l1_info) {
		this.response_l1_info = response_l1_info;
	}

	public String getResponse_l2_info() {
		return response_l2_info;
	}

	public void setResponse_l2_info(String response_l2_info) {
		this.response_l2_info = response_l2_info;
	}

	public String getResponse_l3_info() {
		return response_l3_info;
	}

	public void setResponse_l3_info(String response_l3_info) {
		this.response_l3_info = response_l3_info;
	}

	public int getsHeight() {
		return sHeight;
	}

	public void setsHeight(int sHeight) {
		this.sHeight = sHeight;
	}

	public int getsWidth() {
		return sWidth;
	}

	public void setsWidth(int sWidth) {
		this.sWidth = sWidth;
	}

	public List<byte[]> getBmpBodys() {
		return bmpBodys;
	}

	public void setBmpBodys(List<byte[]> bmpBodys) {
		this.bmpBodys = bmpBodys;
	}

	public UploadHelperThread getmHelperThread() {
		return mHelperThread;
	}

	public void setmHelperThread(UploadHelperThread mHelperThread) {
		this.mHelperThread = mHelperThread;
	}

	private static CollectInfoInstance mInstance = null;

	/**
	 * Returns null until getInstance(Context) has created the instance.
	 */
	public static CollectInfoInstance getInstance() {

		return mInstance;
	}

	/**
	 * The Context argument is not read, so any value, including null, yields the same instance.
	 */
	public static CollectInfoInstance getInstance(Context contex) {
		if (mInstance == null) {
			synchronized (CollectInfoInstance.class) {
				// Checked a second time inside the lock so two threads arriving together create
				// only one instance.
				if (mInstance == null) {
					mInstance = new CollectInfoInstance();
				}
			}
		}
		return mInstance;
	}

	/**
	 * 创建辅助线程
	 */
	public void beginHelperThread() {
		// Starts a thread only when none is held, so repeated calls do not start extra threads
		// while one is kept.
		if (mHelperThread == null) {
			mHelperThread = new UploadHelperThread();
			mHelperThread.start();
		}
	}

	/**
	 * 结束辅助线程
	 */
	public void endHelperThread() {
		if (mHelperThread != null) {
			mHelperThread.ThreadEnd();
			// Dropping the reference after ThreadEnd lets a later beginHelperThread start a fresh
			// thread.
			mHelperThread = null;
		}
	}

}
