/*
 * Shrinks photos for upload and display using Android's BitmapFactory and Bitmap. Two kinds of
 * reduction are combined. Pixel count is reduced by inSampleSize decoding or by the center square
 * crop in zoomImg. Byte size is reduced by encoding as JPEG and decoding again, in compressImage
 * or compressImageReport. compressPicture and compressPictureReport chain a decode, one of these
 * steps and saveBitmap, which writes a PNG into the directory that setStorePath prepares and
 * returns its path.
 */
package com.prirolix.sousoustore.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 压缩图片
 * PhotoUtils
 */
public class PhotoUtils {

	/**
	 * 压缩系列一 : 压缩照片
	 * @param path
	 * @return
	 */
	public static String compressPicture(String path, int heightBitmap,
			int weightBitmap) {

		// Decoding goes through BitmapCompress. If that bitmap is null, zoomImg returns null, and
		// saveBitmap then writes an empty file.
		Bitmap bm = BitmapCompress.getUserPhotoBitmap(path, heightBitmap,
				weightBitmap);

		// 中间裁剪为正方形并质量压缩

		Bitmap compressLastBitmap = zoomImg(bm, heightBitmap,
				weightBitmap);

		// 将最后的bitmap保存到文件
		String resultPath = saveBitmap(compressLastBitmap);


		return resultPath;
	}
	/**
	 * 低质量压缩照片并保存到文件
	 * @param heightBitmap
	 * @param weightBitmap
	 * @return
	 */

	public static String compressPictureReport(String path, int heightBitmap,
											   int weightBitmap) {

		// Only a quality-20 JPEG round trip is applied, so the pixel size stays as BitmapCompress
		// produced it.
		Bitmap bm = BitmapCompress.getUserPhotoBitmap(path, heightBitmap,
				weightBitmap);


		// 质量压缩

		Bitmap compressLastBitmap = compressImageReport(bm);

		// 将最后的bitmap保存到文件
		String resultPath = saveBitmap(compressLastBitmap);

		return resultPath;
	}
	public static String setStorePath() {
		String path;
		// 判断外部存储是否可用
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			// External storage is used when mounted, and the data directory otherwise. The
			// compress directory is created if absent, and the same path is returned either way.
			path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/QuavaNor/compress/";

			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}

			path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/QuavaNor/compress/";
		} else {

			path = Environment.getDataDirectory().getAbsolutePath()
					+ "/QuavaNor/compress/";

			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}

			path = Environment.getDataDirectory().getAbsolutePath()+ "/QuavaNor/compress/";

		}

		return path;
	}


	/**
	 * 拍照之后, 输出 调用裁剪 相机的头像保存到什么路径下.  setStorePathURI
	 * @return
	 */
	public static String setStorePathURI() {
		String path;
		// 判断外部存储是否可用
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			// Unlike setStorePath, this only builds the path and creates no directory.
			path = Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/Pictures/";

		} else {

			path = Environment.getDataDirectory().getAbsolutePath()
					+ "/Pictures/";


		}

		return path;
	}


	/**
	 * 压缩系列二 : 按采样率缩放后再进行质量压缩
	 * @param imagePath
	 * @return
	 */
	public static Bitmap getimage(String imagePath) {
	/*压缩的核心 利用的是 Options类的InsampleSize参数来达到压缩图片的目的*/
		BitmapFactory.Options opts1 = new BitmapFactory.Options();
		//不分配具体的内存空间  此时的bitmap就是空的了
		opts1.inJustDecodeBounds = true;
		Bitmap bitmap1 = BitmapFactory.decodeFile(imagePath, opts1);
		//还原为false 原先讲这个值设置为true是为来获得原始图片的宽高值，必须把他复原，
		// 这样加载到内存才是原始大小的图像参数
		opts1.inJustDecodeBounds = false; // 这里一定要将其设置回false，因为之前我们将其设置成了true
		int w = opts1.outWidth;
		int h = opts1. outHeight;
		int size = 0;
		int big_h = 800;//定义最大的高度值
		float big_w = 480f;//定义最大的宽度值
		// The sample size is the longer edge divided by 480 for wide images or by 800 for tall
		// ones. For 3000x2000, 3000 / 480 = 6.25 gives 6, which the decoder rounds down to the
		// power of two 4, giving 750x500.
		if(w > h && w > big_w){	//如果宽度大的话根据宽度固定大小缩放
			size = (int) (opts1.outWidth / big_w);
		}else if(w < h && h > big_h){//如果高度高的话根据高度固定大小缩放
			size = opts1.outHeight / big_h;
		}
		// Size stays 0 when neither branch ran, as for a square image or a failed bounds decode
		// where both dimensions are -1, and inSampleSize needs at least 1.
		if(size <= 0){
			size = 1;
		}

	/*使用InSampleSize 参数来控制缩放 他的取值为2的幂即：1、2、4、8、16*/
		opts1.inSampleSize = size;//设置压缩的比例
		bitmap1 = BitmapFactory.decodeFile(imagePath, opts1);
	/*============压缩图片代码结束=========*/
		// 压缩好比例大小后再进行质量压缩
		bitmap1 = compressImage(bitmap1); // 这里再进行质量压缩的意义在于，从Bitmap->Byte,

		return bitmap1;
	}

	/**
	 * 压缩系列三 : 用于上传图片时进行压缩处理, 中间裁剪为正方形并质量压缩
	 * @param bitmap
	 * @return
	 */
	public static Bitmap compressScale(Bitmap bitmap, int width, int height) {
		// 利用Bitmap对象创建出新的bitmap,这个bitmap就是我们要的压缩图片
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// 把位图的压缩信息写入到字节数组输出流中
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

		// 如果压缩后图片大于1M,按80质量重新压缩
		if (baos.toByteArray().length / 1024 > 1024) {
			// When the quality-100 encoding exceeds 1024 KB, the buffer is cleared before
			// re-encoding at 80, so the two encodings are not concatenated.
			baos.reset();//重置baos即清空baos
			// 按80质量压缩,把压缩的结果放置到baos中
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);

		}

		// 开始读入图片，此时把options.inJustDecodeBounds 设回true
		BitmapFactory.Options coustOpts = new BitmapFactory.Options();
		coustOpts.inJustDecodeBounds = true;

		ByteArrayInputStream inCoust = new ByteArrayInputStream(
				baos.toByteArray());

		//还原为false 原先讲这个值设置为true是为来获得原始图片的宽高值，必须把他复原，
		// 这样加载到内存才是原始大小的图像参数
		BitmapFactory.decodeStream(inCoust, null, coustOpts); // 此时返回bm为空

		coustOpts.inJustDecodeBounds = false;
		int huSize = 1;
		int coutWidth = coustOpts.outWidth;
		int outHeight = coustOpts.outHeight;

		int coust_big_h = height;
		int coust_big_w = width;

		if (coutWidth > outHeight && coutWidth > coust_big_w) {
			// 如果宽度大的话根据宽度固定大小缩放
			huSize = coustOpts.outWidth / coust_big_w;
		} else if (coutWidth < outHeight && outHeight > coust_big_h) {
			huSize = coustOpts.outHeight / coust_big_h;
		}

		// The bitmap is decoded from the JPEG bytes at full size, and zoomImg then cuts it to a
		// center square.
		coustOpts.inSampleSize = 1; // 按原尺寸解码

		Bitmap coustBitmap = BitmapFactory.decodeStream(

		new ByteArrayInputStream(baos.toByteArray()), null,
				coustOpts);

		coustBitmap = zoomImg(coustBitmap, width,
				height);

		return coustBitmap;
	}

	/**
	 * 压缩系列四:质量压缩 bitmap ---> byte
	 *
	 * @param pramBitmap
	 * @return
	 */
	public static Bitmap compressImage(Bitmap pramBitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		pramBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos); // 质量压缩方法，把压缩后的数据存放到baos中

		// The first encode uses quality 100. While the result exceeds 100 KB, the loop retries at
		// 86, 66, 46, 26 and 6, at most five times, and then stops because options turns negative.
		int options = 86;
		// 如果质量,压缩到指定的值, 或者最多循环5次(防止回收的byte过多占用空间)
		while (baos.toByteArray().length / 1024 > 100 && options > 0) {

			baos.reset(); // 重置baos即清空baos

			// 每次质量降低20, 压缩结果点放到baos中
			pramBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			options -= 20;

		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

		// Decoding the JPEG bytes gives a new Bitmap that carries the quality loss, with the same
		// pixel size.
		pramBitmap = BitmapFactory.decodeStream(isBm, null, null);

		return pramBitmap;
	}
	/**
	 * 压缩系列四:质量压缩 bitmap ---> byte
	 *
	 * @param pramBitmap
	 * @return
	 */
	public static Bitmap compressImageReport(Bitmap pramBitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A single fixed quality of 20 is used, with no size check.
		pramBitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos); // 质量压缩方法，把压缩后的数据存放到baos中

		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中

		pramBitmap = BitmapFactory.decodeStream(isBm, null, null);

		return pramBitmap;
	}

	/**
	 * 压缩系列五 :
	 * 1.图片按照最中间的部分裁剪为正方形
	 * 2.图片进行质量压缩
	 * @param bm
	 * @param newWidth
	 * @param newHeight
	 * @return
	 */
	public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
		if (bm != null) {

			// 获得图片的宽高
			int width = bm.getWidth();
			int height = bm.getHeight();
			// 计算出需要缩放的比例
			float scaleWidth = ((float) newWidth) / width;
			float scaleHeight = ((float) newHeight) / height;

			// 取得需要进行缩放的matrix参数
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			Bitmap newbm = bm;

			/*最后应该是一张长和宽相等的图片,以短的为边长 (中间裁切)*/
			int squareEdge = bm.getWidth();
			// The crop keeps the middle square, with the shorter side as its edge. For 1200x800,
			// v1 = (1200 - 800) / 2 = 200 and v2 = 0, which selects the 800x800 block from x 200
			// to 1000.
			squareEdge = bm.getWidth() > bm.getHeight() ? bm.getHeight() : bm
					.getWidth();

			int v1 = 0;
			int v2 = 0;
			if (bm.getWidth() > bm.getHeight()) {

				// 宽的多余长度的一半
				v1 = (bm.getWidth() - bm.getHeight()) / 2;
				v2 = 0;
			} else {

				v1 = 0;
				v2 = (bm.getHeight() - bm.getWidth()) / 2;
			}

			// 创建出新的bitmap
			newbm = Bitmap.createBitmap(bm, v1, v2, squareEdge, squareEdge,
					null, false);

			newbm = compressImage(newbm); // 这里再进行质量压缩的意义在于，从Bitmap->Byte,

			return newbm;
		} else {

			// A null input returns null, which compressPicture passes on to saveBitmap.
			return null;
		}
	}

	/**
	 * 压缩存储:将bitmap保存到文件
	 */
	public static String saveBitmap(Bitmap pramBitmap) {

		String storePath = setStorePath();
		File savePathFile = new File(storePath);

		boolean mkdirResult = savePathFile.exists();
		if (!mkdirResult) {
			mkdirResult = savePathFile.mkdirs();

		}
		// 创建文件File实例
		File file = new File(storePath, System.currentTimeMillis() + ".jpg");
		// 创建文件输出流
		FileOutputStream out;
		try {
			out = new FileOutputStream(file);
			// 将bitmap以PNG格式写入文件
			if (pramBitmap != null) {
				// The data written is PNG while the file name ends in .jpg; PNG is lossless, so
				// the quality value 100 has no effect.
				pramBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

			}
			// 刷新到磁盘缓存
			out.flush();
			// 关闭文件流
			out.close();
		} catch (FileNotFoundException e) {
			// Failures are only printed, and the path is returned whether or not the file was
			// written.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file.getPath();
	}


	/**
	 * 以1/4采样率解码图片用于展示，不存进本地。
	 * @param url
	 * @return
	 */
	public static Bitmap zoomPhoto(String url) {
		BitmapFactory.Options option = new BitmapFactory.Options();

		// 关于 JPEG 采样率的一个问题：采样率必须为 2 的指数。当提供一个非 2 指数的值时，解码器会四舍五入取靠近的一个值。

		option.inJustDecodeBounds = true;

		Bitmap cameraBitmap = BitmapFactory.decodeFile(url, option);

		int imageWidth = option.outWidth;

		int imageHeight = option.outHeight;

		  option.inJustDecodeBounds = false ; //计算好缩放比例后，要放大内存，故将该值再次置为false

		int heightScale = (int) (option.outHeight / 200.0);

		// The sample size is fixed at 4 whatever the bounds decode found, so a 4000x3000 image
		// decodes to 1000x750, with sixteen times fewer pixels.
		option.inSampleSize = 4;

		 cameraBitmap = BitmapFactory.decodeFile(url, option);
		return cameraBitmap ;
	}

}
