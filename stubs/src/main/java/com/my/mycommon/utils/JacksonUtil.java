/* Stand-in for the maker's framework (com.my.mycommon.utils): JSON text of an object for logs. */
package com.my.mycommon.utils;

public class JacksonUtil {

    public static String toJson(Object obj) {
        return JSONUtil.obj2Json(obj);
    }
}
