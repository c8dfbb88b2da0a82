/*
 * Shrinks images: compressImage lowers JPEG quality in steps until the bytes fit about 100 KB,
 * resizeBitmap scales a bitmap to a target width while keeping its aspect ratio, and
 * getUserPhotoBitmap decodes a file twice. Its first decode reads only the bounds, so
 * calculateInSampleSize can pick a subsampling factor for the real decode.
 */
package com.prirolix.sousoustore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;

/** 
 * 有关bitmap大小压缩处理工具
 *
 */
public class BitmapCompress {
	/**
	 * 压缩图片，转换成jpg,不能超过100k
	 * 每次质量降低10，直到大小不超过100k
	 * 
	 * @param bmp
	 * @param baos
	 */
	public static void compressImage(Bitmap bmp,ByteArrayOutputStream baos) { 
		// 压缩方法
		// format就是所保存的压缩图片格式 jpg等图片一般使用JPEG
		// quality为所压缩的比率100为不压缩
		// stream为ByteArrayOutputStream
		// 每次压缩都会清除stream 而撤销了上次压缩的结果
		bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
		int options = 100; 
		// Integer division keeps the loop going only from 101 × 1024 = 103424 bytes up. Quality
		// drops by 10 at most ten times, so at 0 the loop ends even if the output is still larger.
		while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于100kb,大于继续压缩
			baos.reset();// 重置baos即清空baos
			options -= 10;// 每次都减少10
			bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
		}
	}
	/**
	 * 按目标宽度等比例缩放图片(newWidth是目标宽度)
	 * @param bm
	 * @param newWidth
	 * @return
	 */
	public static Bitmap resizeBitmap(Bitmap bm, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		// 目标高度取整后再换算成纵向缩放比
		float scaleHeight = ((int) (((float) height) / width * newWidth)) / ((float) height);
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// Example: 300×200 with newWidth 100 gives scaleWidth 0.333 and a target height of
		// (int)66.67 = 66, so scaleHeight is 0.33 and the result is 100×66.
		Bitmap localBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, true);
		// The bitmap passed in is recycled unless it is itself returned, so callers must use
		// only the returned bitmap afterwards.
		if (localBitmap != bm) {
			bm.recycle();
		}
		return localBitmap;
	}
	/**
	 * 获取压缩后的图片文件
	 * @param path
	 * @return
	 */
	public static Bitmap getUserPhotoBitmap(String path,int width,int height) {  
        Bitmap bm = null;  
        if (path != null) {
            final BitmapFactory.Options options = new BitmapFactory.Options();  
            options.inJustDecodeBounds = true;//只解析图片边沿，获取宽高  
            BitmapFactory.decodeFile(path, options);  
            // 计算缩放比  
            options.inSampleSize = calculateInSampleSize(options, width, height);  
            // 完整解析图片返回bitmap  
            options.inJustDecodeBounds = false;  
            // Returns null for a null path, and BitmapFactory also returns null when the file
            // can't be decoded.
            bm = BitmapFactory.decodeFile(path, options);  
        }  
        return bm;  
    }  
      
    /**
     *计算图片压缩比
     * @param options
     * @param requestWidth
     * @param requestHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int requestWidth, int requestHeight) {
        final int width  = options.outWidth;  
        final int height = options.outHeight; 
        int inSampleSize = 1;  
        //如果图片宽或高大于需求 则进行压缩 否则不压缩
        if(height > requestHeight || width > requestWidth)
        {
	        // 计算宽高各自的压缩比  
        	//四舍五入 
	        final int halfWidth  = Math.round((float)height / requestHeight);  
	        final int halfHeight = Math.round((float)width / requestWidth);  
	        //取较小的压缩比例
	        inSampleSize = halfWidth < halfHeight ? halfWidth:halfHeight;
	        // 压缩后的像素总数不超过需求像素数的两倍
	        final float totalPixels = width * height; 
	        final float totalReqPixelsCap = (requestWidth * requestHeight) * 2; 
	        // Example: 4000×3000 requested at 800×600 gives a ratio of 5, and 12,000,000 / 25 =
	        // 480,000 fits the 960,000 cap, so 5 is returned. A ratio of 0 divides to infinity, so
	        // the loop lifts it to at least 1.
	        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {  
	            inSampleSize++;  
	        }  
        }
        return inSampleSize;  
    }
    
    public static DisplayMetrics dm ; 
    
    /**
     * Refills the same static instance on every call and returns it, so all callers share one
     * object.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) { 
    	if(dm == null)
    		dm = new DisplayMetrics(); 
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
