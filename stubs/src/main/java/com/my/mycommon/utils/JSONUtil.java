/* Stand-in for the maker's framework (com.my.mycommon.utils): JSON through fastjson. */
package com.my.mycommon.utils;

import com.alibaba.fastjson.JSON;

public class JSONUtil {

    public static String obj2Json(Object obj) {
        return JSON.toJSONString(obj);
    }

    public static <T> T json2Obj(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }
}
