/*
 * Two groups of static helpers: recursive deletion on the file system, and resolving a Uri to a
 * local path. getPath sorts the Uri by document authority or by scheme and, in most cases, ends in
 * getDataColumn, which reads the _data column of the first matching row. Lookups that cannot
 * resolve a path return null.
 */
package com.prirolix.sousoustore.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;

/**
 * 文件删除、Uri 转本地路径
 */
public class FileUtils {

    /**
     * 删除文件或目录（目录连同内容一起删除）
     */
    public static boolean delete(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        if (file.isFile()) {
            // A plain file is removed directly; a directory goes to deleteDir.
            return file.delete();
        }
        return deleteDir(path);
    }

    /**
     * 删除目录及其下所有文件
     */
    public static boolean deleteDir(String path) {
        if (path == null) {
            return false;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return false;
        }
        // listFiles returns null for a non-directory or on an I/O error; then only the final
        // delete runs, which also removes a plain file.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Results of child deletions are ignored; if any fail, the directory is not
                    // empty and the final delete returns false.
                    deleteDir(f.getAbsolutePath());
                } else {
                    f.delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * 通过媒体库查询 Uri 对应的文件路径
     */
    public static String getRealPathFromURI(Context context, Uri contentUri) {
        // No selection is given, so the first row returned for the Uri decides the path.
        return getDataColumn(context, contentUri, null, null);
    }

    /**
     * 把 file:// 、content:// 以及文档 Uri 转为本地文件路径
     */
    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris are checked first because they also use the content scheme and need
        // per-provider id handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // An id such as "primary:DCIM/a.jpg" maps to the external storage root plus
                // "/DCIM/a.jpg"; other volumes fall through to null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // A non-numeric download id returns null instead of querying.
                try {
                    final Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                final String[] split = DocumentsContract.getDocumentId(uri).split(":");
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // The id after the colon selects the row; an unknown type leaves contentUri null,
                // which getDataColumn turns into null.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content Uri is queried directly for the _data column.
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        final String column = MediaStore.Images.Media.DATA;
        Cursor cursor = null;
        try {
            // Errors such as a missing column or a provider exception are printed and give null;
            // the cursor is closed in finally, even after the early return.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
