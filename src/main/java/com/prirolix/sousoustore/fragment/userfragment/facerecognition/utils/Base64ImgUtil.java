/*
 * Turns image bytes or an image file into Base64 text, and Base64 text back into bytes. Each
 * method returns null instead of throwing when its input is null or its read or decode step fails.
 */
package com.prirolix.sousoustore.fragment.userfragment.facerecognition.utils;

import BASE64.BASE64Decoder;
import BASE64.BASE64Encoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 保存或编码图片为Base64
 */
public class Base64ImgUtil {

	/**
	 * 图片字节数组转化成base64字符串
	 * 
	 * @param imgByte
	 *            图片字节数组
	 * @return
	 */
	public static String GetImageStr(byte[] imgByte) {
		if (imgByte == null) {
			return null;
		}

		// 对字节数组Base64编码
		return BASE64Encoder.encode(imgByte);
	}

	/**
	 * 将图片转成base64格式字符串
	 * 
	 * @param imgfilePath
	 *            图片文件路径
	 * @return
	 */
	public static String GetImageStr(String imgfilePath) {
		if (imgfilePath == null || "".equals(imgfilePath)) {
			return null;
		}
		InputStream in = null;
		byte[] data = null;
		// 读取图片字节数组
		try {
			in = new FileInputStream(imgfilePath);
			// The number from available() is used as the file size; a file reporting zero bytes
			// gives null.
			int iLength = in.available();
			if (iLength <= 0) {
				return null;
			}
			data = new byte[iLength];
			in.read(data);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			// The finally block also runs on the early return above, so the stream is closed on
			// every path once it has opened.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 对字节数组Base64编码
		return BASE64Encoder.encode(data);// 返回Base64编码过的字节数组字符串
	}

	/**
	 * 
	 * 对字节数组字符串进行Base64解码并生成图片
	 * 
	 * @param imgStr
	 *            字节数组字符串
	 * @return 字节数组
	 */
	public static byte[] GenerateImageByte(String imgStr) {
		if (imgStr == null) // 图像数据为空
			return null;
		BASE64Decoder decoder = new BASE64Decoder();
		try {
			// Base64解码
			byte[] b = decoder.decodeBuffer(imgStr);
			for (int i = 0; i < b.length; ++i) {
				if (b[i] < 0) {// 调整异常数据
					b[i] += 256;
				}
			}
			return b;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
