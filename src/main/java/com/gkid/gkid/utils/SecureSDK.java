package com.gkid.gkid.utils;

import android.content.res.AssetManager;

import java.security.MessageDigest;

/**
 * 请求签名: the fingerprint the evaluation service is sent as Authorization, the SHA-256 of the
 * source in hex (the tree holds no signing key; the assets are not read). Lesson files come encrypted for the
 * native decrypter, which is not in the tree: decodeWithoutRx decrypts nothing and hands the bytes back as text
 * as they came (the local backend serves its lesson files plain).
 */
public class SecureSDK {

    public static String fingerprint(AssetManager assets, byte[] src) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(src)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static String decodeWithoutRx(AssetManager assets, byte[] src) {
        return new String(src, java.nio.charset.StandardCharsets.UTF_8);
    }
}
