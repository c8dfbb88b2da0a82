// Stand-in for the linj camera library's FileOperateUtil (com.linj, not served by any registry): only the members this app calls.
package com.linj;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileOperateUtil {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_THUMBNAIL = 2;
    public static final int TYPE_VIDEO = 3;

    /** The app-private folder for one kind of file under rootPath (created if missing). */
    public static String getFolderPath(Context context, int type, String rootPath) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        String typeName;
        switch (type) {
            case TYPE_IMAGE:
                typeName = "image";
                break;
            case TYPE_THUMBNAIL:
                typeName = "thumbnail";
                break;
            case TYPE_VIDEO:
                typeName = "video";
                break;
            default:
                typeName = "other";
                break;
        }
        File folder = new File(new File(base, rootPath), typeName);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /** Files in folder whose name ends with suffix, newest first; empty when the folder is missing. */
    public static List<File> listFiles(String folder, final String suffix) {
        List<File> result = new ArrayList<>();
        File[] files = new File(folder).listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (file.isFile() && (suffix == null || file.getName().endsWith(suffix))) {
                result.add(file);
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return result;
    }
}
