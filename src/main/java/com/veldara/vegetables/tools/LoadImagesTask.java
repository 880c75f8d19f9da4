/*
 * Fetches one image on a background thread with HttpURLConnection and decodes it, then on the main
 * thread appends the bitmap to the caller's list and asks the adapter to redraw. The list and
 * adapter are only touched in onPostExecute.
 */
package com.veldara.vegetables.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * Downloads one picture, adds it to the list and refreshes the adapter that shows the list.
 * A picture that cannot be loaded is skipped.
 */
public class LoadImagesTask extends AsyncTask<String, Void, Bitmap> {

    private final List<Bitmap> target;
    private final BaseAdapter adapter;

    public LoadImagesTask(List<Bitmap> target, BaseAdapter adapter) {
        this.target = target;
        this.adapter = adapter;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            // Only the first argument is used; any further URLs passed to execute are ignored.
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            // Fifteen-second limits on connecting and reading stop a stalled server from holding
            // the background thread indefinitely.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status other than 200 returns null without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                // decodeStream returns null for data it cannot decode, which onPostExecute treats
                // the same as a failed download.
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            // Bad URLs, timeouts and I/O errors all end here as null.
            return null;
        } finally {
            // connection stays null if opening the URL failed, hence the check before
            // disconnecting.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            // With several tasks running, images are appended in the order they finish, not the
            // order they were requested.
            target.add(bitmap);
            adapter.notifyDataSetChanged();
        }
    }
}
