/*
 * Encrypts and decrypts strings with Triple DES in CBC mode with PKCS5 padding, using a key and
 * initialization vector fixed in constants, and carries its own Base64 codec for the text form of
 * the ciphertext. encode turns text into UTF-8 bytes, encrypts them and Base64-encodes the result
 * with the nested codec. decode reverses those steps with the same codec, so its input must use
 * that codec's alphabet. Both methods build a fresh key and cipher on every call, so nothing but
 * the constants is shared between calls. padding is a separate helper that zero-fills a string's
 * UTF-8 bytes to a multiple of eight.
 */
package com.norraren.httpmodule.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class JingXiaoXiDES3 {
    /**
     * 初始化向量
     */
    private static final String iv = "sskp2020";
    /**
     * Charset for the plaintext bytes in both directions; the key and vector are read with
     * getBytes() in the platform default charset instead.
     */
    private static final String encoding = "utf-8";
    // 3DES密钥，需为24字节
    private static final String secretKey = "PLACEHOLDER_DES3_KEY_24B";

    // 加密
    public static String encode(String raw) throws Exception {

        // DESedeKeySpec takes the first 24 bytes of the key string and throws InvalidKeyException
        // if there are fewer.
        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        // CBC needs an 8-byte vector, the DES block size; a vector of any other length makes
        // cipher.init throw.
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, ips);
        // Null or empty input skips encryption and leaves this array empty, so the method returns
        // an empty string rather than the Base64 of a padding block.
        byte[] encryptedData = new byte[0];
        if (!TextUtils.isEmpty(raw)) {
            encryptedData = cipher.doFinal(raw.getBytes(encoding));
        }
        return Base64.encode(encryptedData);
    }

    // 解密
    public static String decode(String encrypted) throws Exception {

        DESedeKeySpec dks = new DESedeKeySpec(secretKey.getBytes());
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("desede");
        SecretKey key = keyFactory.generateSecret(dks);
        Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
        IvParameterSpec ips = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, key, ips);

        // The input is Base64-decoded before decryption; a wrong key, damaged data or text that
        // encode did not produce makes doFinal throw, for example BadPaddingException when the
        // padding check fails, and the exception goes to the caller.
        byte[] encryptedData = cipher.doFinal(Base64.decode(encrypted));

        return new String(encryptedData, encoding);
    }

    public static String padding(String str) {
        byte[] oldByteArray;
        try {
            oldByteArray = str.getBytes("UTF8");
            // This always adds between 1 and 8 zero bytes: 5 bytes get 3 more, for 8 in total,
            // while 8 bytes, already a whole block, get a full 8 more, for 16.
            int numberToPad = 8 - oldByteArray.length % 8;
            byte[] newByteArray = new byte[oldByteArray.length + numberToPad];
            System.arraycopy(oldByteArray, 0, newByteArray, 0, oldByteArray.length);
            for (int i = oldByteArray.length; i < newByteArray.length; ++i) {
                newByteArray[i] = 0;
            }
            // The zero bytes become NUL characters in the returned string.
            return new String(newByteArray, "UTF8");
        } catch (UnsupportedEncodingException e) {
            System.out.println("Crypter.padding UnsupportedEncodingException");
        }
        // Reached only when the UTF8 charset is unsupported, in which case callers get null.
        return null;
    }

    // Base64类
    public static class Base64 {

        /**
         * Encodes each full 3-byte group as four characters, then handles the one or two bytes
         * left over with '=' padding; 4 input bytes, for example, give one group plus one leftover
         * byte, so 4 + 2 characters and "==" for 8 in all.
         */
        public static String encode(byte[] from) {
            int iOff = 0;
            int iLen = from.length;
            StringBuffer out = new StringBuffer(iLen * 3 / 2);
            int ip = iOff;
            int iEnd = iOff + iLen;
            int i = 0;
            while (ip <= iEnd - 3) {
                int i0 = from[ip++] & 0xff;
                int i1 = from[ip++] & 0xff;
                int i2 = from[ip++] & 0xff;
                // Packs the three bytes into one 24-bit value so that each 6-bit slice, taken from
                // the top down, indexes legalChars.
                int o0 = i0 << 16 | i1 << 8 | i2;
                int o1 = o0 >>> 18 & 0x3f;
                int o2 = o0 >>> 12 & 0x3f;
                int o3 = o0 >>> 6 & 0x3f;
                int o4 = o0 & 0x3f;
                out.append(legalChars[o1]).
                        append(legalChars[o2]).
                        append(legalChars[o3]).
                        append(legalChars[o4]);
                // 每输出15组后插入一个空格
                if (i++ >= 14) {
                    // The reset happens after the 15th group (i was 14), so a space follows every
                    // 60 characters; input whose length is a multiple of 45 bytes therefore ends
                    // in a space, which decode skips.
                    i = 0;
                    out.append(" ");
                }
            }
            // With two bytes left, the zero-filled low byte yields a third character and one '='
            // marks the missing byte.
            if (ip == iEnd - 2) {
                int i0 = from[ip++] & 0xff;
                int i1 = from[ip++] & 0xff;
                int o0 = i0 << 16 | i1 << 8;
                int o1 = o0 >>> 18 & 0x3f;
                int o2 = o0 >>> 12 & 0x3f;
                int o3 = o0 >>> 6 & 0x3f;
                out.append(legalChars[o1]).
                        append(legalChars[o2]).
                        append(legalChars[o3]).
                        append("=");
            } else if (ip == iEnd - 1) {
                // With one byte left, two characters carry its 8 bits and "==" completes the
                // quartet.
                int i0 = from[ip++] & 0xff;
                int o0 = i0 << 16;
                int o1 = o0 >>> 18 & 0x3f;
                int o2 = o0 >>> 12 & 0x3f;
                out.append(legalChars[o1]).
                        append(legalChars[o2]).
                        append("==");
            }
            return out.toString();
        }

        /**
         * A character's index in this array is its 6-bit value.
         */
        static private final char[] legalChars =
                ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
                        "0123456789+/")
                        .toCharArray();

        /**
         * Maps a character back to its 6-bit value; '=' maps to 0 so that a padded quartet can
         * still be summed, and any other character outside the alphabet throws a RuntimeException.
         */
        private static int decode(char c) {
            if (c >= 'A' && c <= 'Z')
                return ((int) c) - 65;
            else if (c >= 'a' && c <= 'z')
                return ((int) c) - 97 + 26;
            else if (c >= '0' && c <= '9')
                return ((int) c) - 48 + 26 + 26;
            else
                switch (c) {
                    case '+':
                        return 62;
                    case '/':
                        return 63;
                    case '=':
                        return 0;
                    default:
                        throw new RuntimeException("unexpected code: " + c);
                }
        }

        public static byte[] decode(String s) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                decode(s, bos);
            } catch (IOException e) {
                // The IOException is rethrown without its message or cause.
                throw new RuntimeException();
            }
            byte[] decodedBytes = bos.toByteArray();
            try {
                bos.close();
            } catch (IOException ex) {
                System.err.println("Error while decoding BASE64: " + ex.toString());
            }
            return decodedBytes;
        }

        /**
         * Reads four characters at a time after skipping every character up to and including
         * space, such as the spaces encode inserts; if fewer than four characters remain, charAt
         * throws StringIndexOutOfBoundsException.
         */
        private static void decode(String s, OutputStream os) throws IOException {
            int i = 0;
            int len = s.length();
            while (true) {
                while (i < len && s.charAt(i) <= ' ') {
                    i++;
                }
                if (i == len) {
                    break;
                }
                // For "QQ==", 'Q' is 16, so tri is (16 << 18) + (16 << 12) = 4259840, whose top
                // byte is 65; the '=' in the third place then stops decoding after that single
                // byte.
                int tri = (decode(s.charAt(i)) << 18) + (decode(s.charAt(i + 1)) << 12)
                        + (decode(s.charAt(i + 2)) << 6) + (decode(s.charAt(i + 3)));
                os.write((tri >> 16) & 255);

                // A '=' ends decoding entirely, so anything after a padded quartet is ignored.
                if (s.charAt(i + 2) == '=')
                    break;
                os.write((tri >> 8) & 255);

                if (s.charAt(i + 3) == '=')
                    break;
                os.write(tri & 255);
                i += 4;
            }
        }
    }
}
