/*
 * Holds one subject article: id, name, image path, label, body text, the four int counters count,
 * like, collect and point, and created and updated times as strings, read through getters only.
 */
package com.veldara.vegetables.modelbean;

/** A subject article (article, collectZhuanTi). */
public class ZhuanTi {

    private int id;
    private String name;
    private String path;
    private int count;
    /**
     * The counters are plain ints, so an absent value reads as 0 rather than null.
     */
    private int like;
    private int collect;
    private int point;
    private String label;
    private String text;
    private String created_at;
    private String updated_at;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getCount() {
        return count;
    }

    public int getLike() {
        return like;
    }

    public int getCollect() {
        return collect;
    }

    public int getPoint() {
        return point;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }
}
