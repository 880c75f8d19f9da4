package com.veldara.vegetables.modelbean;

/** An uploaded file (uploadFile): its name under uploads/. */
public class UploadImg {

    /**
     * Only the file name is held here, so callers must build any full path from it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
