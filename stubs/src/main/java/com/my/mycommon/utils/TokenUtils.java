/* Stand-in for the maker's framework (com.my.mycommon.utils): the bytes of a login token, a
 * SHA-256 digest of the user id and a per-login value, so that each login gives another token. */
package com.my.mycommon.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class TokenUtils {

    public static byte[] getToken(String userId, String seed) {
        try {
            return MessageDigest.getInstance("SHA-256").digest((userId + ":" + seed).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
