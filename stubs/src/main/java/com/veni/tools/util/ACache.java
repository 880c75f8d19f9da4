// Stand-in for com.veni.tools.util.ACache: a file cache under getCacheDir()/ACache, one file a key whose
// first line is the expiry time (ms since the epoch) and the rest the value. Expired entries read as absent.
package com.veni.tools.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value, int saveTimeSeconds) {
        long expiry = System.currentTimeMillis() + saveTimeSeconds * 1000L;
        try (OutputStream out = new FileOutputStream(file(key))) {
            out.write((expiry + "\n" + value).getBytes("UTF-8"));
        } catch (IOException ignored) {
            // a cache that cannot write just forgets the entry
        }
    }

    public String getAsString(String key) {
        String[] entry = read(key);
        return entry == null ? null : entry[1];
    }

    /** Milliseconds left before the entry expires; 0 when absent or expired. */
    public long getKeyTimes(String key) {
        String[] entry = read(key);
        return entry == null ? 0 : Long.parseLong(entry[0]) - System.currentTimeMillis();
    }

    private String[] read(String key) {
        File f = file(key);
        if (!f.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            String[] entry = buf.toString("UTF-8").split("\n", 2);
            if (entry.length == 2 && Long.parseLong(entry[0]) > System.currentTimeMillis()) {
                return entry;
            }
        } catch (IOException | NumberFormatException ignored) {
            // unreadable entries count as absent
        }
        f.delete();
        return null;
    }

    private File file(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
