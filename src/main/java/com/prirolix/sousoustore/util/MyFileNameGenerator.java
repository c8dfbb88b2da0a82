/*
 * Names cache files for the video cache proxy. A URL with no query whose last segment has more
 * than 18 characters before its final dot keeps those 18 characters and the rest of the URL from
 * the dot. Any other URL becomes its MD5 hash plus the extension, if it has one.
 */
package com.prirolix.sousoustore.util;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {

    private static final int MAX_EXTENSION_LENGTH = 4;

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        String name = null;
        int dotIndex = url.lastIndexOf('.');
        if(url.length() > 18 && dotIndex > 18
                && dotIndex - 18 > url.lastIndexOf('/') && url.indexOf('?') == -1) {
            name = url.substring(dotIndex - 18);
        }else{
            name = ProxyCacheUtils.computeMD5(url);
            if (!TextUtils.isEmpty(extension)) {
                name = name+ "." + extension;
            }
        }
        return name;
    }

    /**
     * Returns the text after the last dot only when that dot comes after the last slash and at
     * most 4 characters follow it; a URL ending /x.mp4 gives mp4, and one ending /x.mpeg4 gives an
     * empty string.
     */
    private String getExtension(String url) {
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        return dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length() ?
                url.substring(dotIndex + 1, url.length()) : "";
    }
}
