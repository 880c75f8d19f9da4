// Stand-in for com.veni.tools.util.JsonUtils: only toJson, through Gson.
package com.veni.tools.util;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }
}
