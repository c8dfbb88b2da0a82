/*
 * Text helpers that turn strings into UTF-8 bytes and then into Base64 or into lowercase hex
 * digests. encryptToSHA and getMD5 both hand their digest to byte2hex, which renders each byte as
 * exactly two hex characters.
 */
package com.prirolix.sousoustore.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 / SHA / MD5 工具
 */
public class EncryptUtil {

    /**
     * BASE64编码
     */
    public static String encryptBASE64(String data) {
        // Null maps to "" instead of throwing.
        if (data == null) {
            return "";
        }
        try {
            return Base64.encodeToString(data.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
        }
    }

    /**
     * SHA-1摘要，十六进制小写
     */
    public static String encryptToSHA(String info) {
        // Any failure, including a null info, is caught and yields ""; otherwise the result is 40
        // hex characters.
        try {
            MessageDigest alga = MessageDigest.getInstance("SHA-1");
            alga.update(info.getBytes("utf-8"));
            return byte2hex(alga.digest());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * MD5摘要，十六进制小写
     */
    public static String getMD5(String val) throws NoSuchAlgorithmException {
        // Unlike encryptToSHA, a null val throws here, as does a missing MD5 provider; the output
        // is 32 hex characters.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        try {
            md5.update(val.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            md5.update(val.getBytes());
        }
        return byte2hex(md5.digest());
    }

    private static String byte2hex(byte[] b) {
        StringBuilder hs = new StringBuilder();
        for (byte aB : b) {
            // Masking with 0xFF stops sign extension: byte -1 gives "ff" rather than "ffffffff".
            String stmp = Integer.toHexString(aB & 0xFF);
            // Single digits get a leading zero, so 0x0a becomes "0a" and every byte takes two
            // characters.
            if (stmp.length() == 1) {
                hs.append('0');
            }
            hs.append(stmp);
        }
        return hs.toString();
    }
}
