/*
 * Encrypts and decrypts strings with Triple DES in CBC mode, using a fixed key and IV, and
 * Base64-encodes the ciphertext via JingXiaoXiDES3.Base64. Each call rebuilds the key, IV and
 * Cipher, so no state is shared between calls, and the two methods mirror each other step for
 * step.
 */
package com.norraren.httpmodule.utils;

import android.text.TextUtils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES加解密（desede/CBC/PKCS5Padding），结果以Base64字符串表示。
 */
public class DES3 {
    /**
     * 初始化向量
     */
    private static final String iv = "sskp2020";
    private static final String encoding = "utf-8";
    // 3DES密钥，需为24字节
    private static final String secretKey = "PLACEHOLDER_DES3_KEY_24B";

    // 加密
    public static String encode(String raw) throws Exception {
        // DESedeKeySpec reads the first 24 bytes of the key text (platform default charset) and
        // throws InvalidKeyException if fewer exist.
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // The IV must be one 8-byte DES block, or cipher.init throws
        // InvalidAlgorithmParameterException.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        byte[] encryptedData = new byte[0];
        // Null or empty input skips the cipher, so the result is the Base64 form of zero bytes.
        if (!TextUtils.isEmpty(raw)) {
            encryptedData = cipher.doFinal(raw.getBytes(encoding));
        }
        return JingXiaoXiDES3.Base64.encode(encryptedData);
    }

    // 解密
    public static String decode(String encrypted) throws Exception {
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, ips);
        byte[] decryptedData = cipher.doFinal(JingXiaoXiDES3.Base64.decode(encrypted));
        // The bytes are read back as UTF-8, which matches what encode wrote.
        return new String(decryptedData, encoding);
    }
}
