/*
 * Holds getArticle's data: an articles object wrapping a page list whose entries carry only a
 * thumbnail. Gson fills the private fields by key name and skips JSON keys that have no matching
 * field.
 */
package com.veldara.vegetables.modelbean;

import java.util.List;

/** Answer of getArticle: {"articles":{"data":[{"thumbnail":...}]}}. */
public class Articles {

    private ArticlesBean articles;

    public ArticlesBean getArticles() {
        return articles;
    }

    /** The page of articles. */
    public static class ArticlesBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /** One article. */
        public static class DataBean {

            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
