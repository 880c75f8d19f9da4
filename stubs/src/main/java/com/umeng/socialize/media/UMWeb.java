// Stand-in for com.umeng.socialize.media.UMWeb (UMeng web-link share content): a link with title,
// description and thumbnail; the getters are for the stand-in ShareAction.
package com.umeng.socialize.media;

public class UMWeb {

    private final String url;
    private String title;
    private String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The stand-in share sheet sends text only: the thumbnail is not kept. */
    public void setThumb(UMImage thumb) {
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
