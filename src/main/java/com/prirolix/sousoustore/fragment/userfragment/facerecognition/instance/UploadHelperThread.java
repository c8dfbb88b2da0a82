/*
 * Posts a small fixed form to the server project URL plus "/input" over and over until IsExit()
 * from the base class returns true. One connection is made at the start of run() and reused, and
 * each pass resets its URL and form before posting. When getResult() returns true the next pass
 * waits 1000 ms, otherwise 500 ms.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.instance;

import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.BaseThread;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.Check;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.http.HttpConnection;
import com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils.http.HttpConnectionHelpManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 程序开始至结束，每隔1秒通知服务器，告诉服务器该点通讯是正常的
 */
public class UploadHelperThread extends BaseThread {
	private HttpConnection mHttpUpConnection = null;

	@Override
	public void run() {
		if (mHttpUpConnection == null) {
			mHttpUpConnection = new HttpConnection(
					HttpConnectionHelpManager.getHttpClient());
		}

		// An InterruptedException during either sleep is only printed, so interrupting the thread
		// does not end this loop.
		while (!IsExit()) {
			// 采集完成后，开始上传，上传成功无需退出，为了避免网络中断后，网络恢复后可继续上传。
			if (getResult()) {
				try {
					sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 *提交结果到服务器
	 * 
	 * @return
	 */
	private boolean getResult() {
		mHttpUpConnection
				.InitHttpUrl(SharedPrefCfgInstance.getInstance()
						.getServHttpProjectUrl() + "/input");
		// When the entity cannot be built, no post is sent and true is returned, so the loop takes
		// the longer 1000 ms wait.
		if(this.request()){
		String result = mHttpUpConnection.PostandResponse();
		System.out.println("result=========================" + result);
		return !Check.IsStringNULL(result);
		}
		return true;
	}

	/**
	 *  发送消息
	 * @return
	 */
	private boolean request() {

		List<NameValuePair> versionList = new ArrayList<NameValuePair>();
		versionList.add(new BasicNameValuePair("a", URLEncoder.encode("a")));
		mHttpUpConnection.setNameValuePairs(versionList);
		return mHttpUpConnection.setHttpEntity();
	}

}
