package com.veldara.vegetables.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.veldara.vegetables.App;
import com.veldara.vegetables.modelbean.CaiTunUserBean;
import com.veni.tools.util.SPUtils;

import java.io.File;

import okhttp3.HttpUrl;

/**
 * The signed-in state kept in SharedPreferences (through SPUtils): login flag, token and user,
 * plus a few app-wide helpers.
 */
public class AppTools {

    /**
     * Renaming a key loses the values already stored under the old name. isLogin would then read
     * false and the token and user would be gone.
     */
    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "userBean";

    /**
     * The stored user, or null when none is stored. The JSON may be one user or a list of them
     * (the first is taken), as both are saved.
     */
    public static CaiTunUserBean getUserBean(Context context) {
        // The "" default means nothing is stored. toString covers whatever type SPUtils hands
        // back.
        Object json = SPUtils.get(context, KEY_USER, "");
        if (json == null || TextUtils.isEmpty(json.toString())) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json.toString());
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                // An empty array counts as no user.
                element = array.size() > 0 ? array.get(0) : null;
            }
            if (element == null || !element.isJsonObject()) {
                return null;
            }
            return new Gson().fromJson(element, CaiTunUserBean.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isLogin() {
        Context context = App.getContext();
        // With no application context yet, the user counts as not signed in.
        if (context == null) {
            return false;
        }
        Object login = SPUtils.get(context, KEY_LOGIN, false);
        // equals is used in place of a cast, so a missing or non-Boolean value reads false.
        return Boolean.TRUE.equals(login);
    }

    public static void setLogin(Context context, boolean login) {
        SPUtils.put(context, KEY_LOGIN, login);
    }

    /** Stores the Authorization value sent with every call; "" clears it. */
    public static void saveToken(Context context, String token) {
        // null is stored as "", so this preference always holds a String.
        SPUtils.put(context, KEY_TOKEN, token == null ? "" : token);
    }

    /** Stores the user's JSON (one user or a list); "" clears it. */
    public static void saveUserBean(Context context, String json) {
        SPUtils.put(context, KEY_USER, json == null ? "" : json);
    }

    /** Opens the package installer on a downloaded apk. */
    public static void installApp(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The scheme, host and port of a URL, as a base URL: "scheme://host[:port]/". */
    public static String getSubUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        if (parsed == null) {
            // Null or unparseable input is returned unchanged, null included.
            return url;
        }
        return parsed.resolve("/").toString();
    }
}
