/* Stand-in for the maker's framework (com.my.mycommon.utils): standard Base64 text of bytes. */
package com.my.mycommon.utils;

import java.util.Base64;

public class Base64Util {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
