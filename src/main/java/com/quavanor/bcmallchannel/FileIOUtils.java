/*
 * Writes a byte array to a file through a FileChannel, creating missing parent directories and
 * reporting the outcome as a boolean instead of throwing.
 */
package com.quavanor.bcmallchannel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * 文件写入工具
 */
public class FileIOUtils {

    /**
     * 用 NIO 把字节写入文件（父目录不存在时创建）
     *
     * @param append true 追加，false 覆盖
     * @return 是否写入成功
     */
    public static boolean writeBytesByNIO(File file, byte[] bytes, boolean append) {
        if (file == null || bytes == null) {
            return false;
        }
        File parent = file.getParentFile();
        // Fails only when the parent is missing and cannot be created. A path with no parent skips
        // this step.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        FileChannel fc = null;
        try {
            fc = new FileOutputStream(file, append).getChannel();
            // The size is 0 after the truncating open when append is false, and the end of the
            // existing data when append is true.
            fc.position(fc.size());
            fc.write(ByteBuffer.wrap(bytes));
            // force(true) pushes both content and metadata to the device before success is
            // reported.
            fc.force(true);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fc != null) {
                try {
                    fc.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
