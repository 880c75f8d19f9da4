package com.veldara.vegetables.tools;

import android.graphics.Bitmap;

import com.veldara.vegetables.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes a bitmap to a PNG file of its own in the app's cache folder, for upload.
 */
public class GetFile {

    public GetFile() {
    }

    public File getFile(Bitmap bitmap) {
        try {
            // Each call creates a new, uniquely named file, so earlier pictures are never
            // overwritten.
            File file = File.createTempFile("img_", ".png", App.getContext().getCacheDir());
            OutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file;
        } catch (IOException e) {
            // Failure is rethrown unchecked, so callers get an exception and never a null file.
            throw new IllegalStateException("cannot write the picture to the cache", e);
        }
    }
}
