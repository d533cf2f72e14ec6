/*
 * Turns a string into its MD5 digest as a 32-character lowercase hex string.
 */
package com.example.nyapp.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MyMD5Utils {
    /**
     * MD5加密(32位小写)
     *
     * @param str 传入要加密的字符串
     * @return MD5加密后的字符串
     */
    public static String StrToMd5(String str) {
        // Stays empty when the digest or the encoding is unavailable, so callers get "" rather
        // than an exception.
        String reStr = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null str throws NullPointerException here, which the catch does not handle.
            md.update(str.getBytes("UTF-8"));
            byte[] bytes = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : bytes) {
                // Masking gives 0..255 instead of a negative int; a byte 0x0A gives "a" and is
                // padded to "0a", so each byte yields two characters.
                int bt = b & 0xff;
                if (Integer.toHexString(bt).length() == 1) {
                    stringBuilder.append("0").append(Integer.toHexString(bt));
                } else {
                    stringBuilder.append(Integer.toHexString(bt));
                }
            }
            reStr = stringBuilder.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return reStr;
    }
}
