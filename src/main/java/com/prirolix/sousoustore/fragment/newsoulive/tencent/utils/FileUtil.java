/*
 * File helpers for chat media. getTempFile creates timestamp-named temporary files: images, audio
 * and video go in the public external media folders, and anything else goes in the app cache. The
 * cache directory prefers external cache and falls back to internal cache, and both
 * getCacheFilePath and ImageMessage rely on it. getFilePath turns a picker Uri into a filesystem
 * path by looking at document provider ids, content queries or file URIs, and returns null when it
 * cannot.
 */
package com.prirolix.sousoustore.fragment.newsoulive.tencent.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.prirolix.sousoustore.util.CaughtApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天用文件工具：临时文件、缓存路径、由 Uri 取真实路径
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    public enum FileType {
        IMG,
        AUDIO,
        VIDEO,
        FILE,
    }

    private FileUtil() {
    }

    /**
     * 在外部图片/音乐/视频目录下创建一个临时文件，失败返回 null
     */
    public static File getTempFile(FileType type) {
        try {
            // The timestamp has one-second resolution, but createTempFile adds its own random
            // digits. Two calls in the same second therefore still get distinct names, such as
            // IMG_yyyyMMdd_HHmmss plus digits plus .jpg.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // IMG, AUDIO and VIDEO go to the shared public Pictures, Music and Movies directories.
            // FILE, the default case, goes to the app cache directory.
            switch (type) {
                case IMG:
                    return File.createTempFile("IMG_" + timeStamp, ".jpg",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                case AUDIO:
                    return File.createTempFile("AUDIO_" + timeStamp, ".mp3",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC));
                case VIDEO:
                    return File.createTempFile("VIDEO_" + timeStamp, ".mp4",
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES));
                default:
                    return File.createTempFile("FILE_" + timeStamp, ".tmp",
                            getCacheDir());
            }
        } catch (IOException e) {
            // Any IOException, such as a missing or unwritable public directory, gives null, so
            // callers must check the result.
            return null;
        }
    }

    private static File getCacheDir() {
        // The external cache dir can be null when external storage is unavailable; the internal
        // cache dir is used then.
        File dir = CaughtApplication.getContext().getExternalCacheDir();
        if (dir == null) {
            dir = CaughtApplication.getContext().getCacheDir();
        }
        return dir;
    }

    /**
     * 缓存目录下某个文件名的完整路径
     */
    public static String getCacheFilePath(String fileName) {
        // With an empty name, this returns the directory path ending in "/", which ImageMessage
        // uses as a prefix test.
        return getCacheDir().getAbsolutePath() + "/" + fileName;
    }

    /**
     * 判断缓存文件是否存在
     */
    public static boolean isCacheFileExist(String fileName) {
        return new File(getCacheFilePath(fileName)).exists();
    }

    /**
     * 由相册等返回的 Uri 取得文件路径，取不到返回 null
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        // Document URIs are checked only from KitKat on. Each known provider has its own id
        // format, and an unrecognised authority returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External storage ids take the form volume:relative path, and only the primary
                // volume is mapped. For example, primary:DCIM/a.jpg becomes the external storage
                // directory plus /DCIM/a.jpg, while other volumes fall through to null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                long id;
                try {
                    // Download document ids must be plain numbers here. A non-numeric id returns
                    // null instead of throwing.
                    id = Long.parseLong(docId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), id);
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids take the form type:number, so image:42 queries the images table for
                // row _id 42. An unknown type leaves contentUri null, and getDataColumn then
                // returns null.
                String[] split = docId.split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        // Plain content URIs, which are not document URIs, are resolved through the _data column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the path, so no query is made.
            return uri.getPath();
        }
        return null;
    }

    /**
     * Reads the _data column from the first matching row. It returns null for a null uri, a null
     * cursor, no rows, or an IllegalArgumentException from the query or getColumnIndexOrThrow.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) return null;
        String column = "_data";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException e) {
            return null;
        } finally {
            // The cursor is closed on every path, including the returns made inside the try.
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
