/*
 * Encrypts and decrypts strings with triple DES in CBC mode, using a fixed key and IV, and carries
 * the ciphertext as Base64 text. Both encode and decode build a fresh Cipher through cipher(), so
 * no cipher state is shared between calls.
 */
package com.prirolix.sousoustore.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加密工具：DESede/CBC/PKCS5Padding，结果Base64编码
 */
public class DES3 {
    // 密钥（24字节），与服务端约定
    private final static String secretKey = "YOUR_3DES_SECRET_KEY_24B";
    // 向量
    private final static String iv = "01234567";
    // 加解密统一使用的编码方式
    private final static String encoding = "utf-8";

    /**
     * DESedeKeySpec needs at least 24 key bytes and CBC init needs an 8-byte IV, so changing
     * either constant's length makes this throw.
     */
    private static Cipher cipher(int mode) throws Exception {
        DESedeKeySpec spec = new DESedeKeySpec(secretKey.getBytes(encoding));
        SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("desede");
        Key deskey = keyfactory.generateSecret(spec);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        cipher.init(mode, deskey, new IvParameterSpec(iv.getBytes(encoding)));
        return cipher;
    }

    /**
     * 3DES加密；未设置的值（null）按空串加密，请求照样带上该字段
     */
    public static String encode(String plainText) throws Exception {
        if (plainText == null) {
            plainText = "";
        }
        byte[] encryptData = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(encoding));
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(encryptData, Base64.NO_WRAP);
    }

    /**
     * 3DES解密
     */
    public static String decode(String encryptText) throws Exception {
        // Malformed Base64, or a ciphertext whose padding does not check out, throws, and the
        // exception is passed on to the caller.
        byte[] decryptData = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(encryptText, Base64.DEFAULT));
        return new String(decryptData, encoding);
    }
}
