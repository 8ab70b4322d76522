/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as lower-case hex.
 */
package ai.selnetix.kid.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncriptUtils {
    /**
     * MD5, as 32 lower-case hex digits
     */
    public static String md5Encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits turns byte -1 into "ff" and 5 into
                // "05", so 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this wraps a checked exception that is not
            // expected to occur.
            throw new IllegalStateException(e);
        }
    }
}
