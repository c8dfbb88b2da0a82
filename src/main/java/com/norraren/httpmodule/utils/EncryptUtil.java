/*
 * Static encoding and hashing helpers. The SHA-1 and MD5 methods both digest UTF-8 bytes and share
 * toHex for lowercase hex output.
 */
package com.norraren.httpmodule.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 请求参数编码：Base64、SHA、MD5。
 */
public class EncryptUtil {

    private static final String encoding = "utf-8";

    /**
     * Base64编码（不换行）
     */
    public static String encryptBASE64(String data) {
        if (data == null) {
            return "";
        }
        try {
            return Base64.encodeToString(data.getBytes(encoding), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // The fallback uses the platform default charset.
            return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        }
    }

    /**
     * SHA-1摘要，返回小写十六进制
     */
    public static String encryptToSHA(String data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHex(digest.digest(data.getBytes(encoding)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * MD5摘要，返回小写十六进制
     */
    public static String getMD5(String data) throws NoSuchAlgorithmException {
        // Unlike encryptToSHA, this lets failures escape: a missing algorithm throws, and null
        // data throws NullPointerException.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes;
        try {
            bytes = data.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            bytes = data.getBytes();
        }
        return toHex(digest.digest(bytes));
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff avoids sign extension. For example, byte 0x0A gives "a", which is
            // padded to "0a", and byte -1 gives "ff".
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
