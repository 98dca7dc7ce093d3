/*
 * Declares the row and image types for a news-style list; the outer class has no fields, no parse
 * annotation and no base class, so it serves only as a namespace for DataList and Thumbnail.
 */
package com.telvalio.base.been;

import java.util.List;

/**
 * Only holds the row types of the home news list; the list itself is filled elsewhere.
 */
public class HomeNewsBean {
    public class DataList {
        private int comments;
        /**
         * id is a boxed Long, so it can be null, unlike the int ids in sibling rows; unboxing a
         * null id into a long throws NullPointerException.
         */
        private Long id;
        private String organizationName;
        private String originId;
        /**
         * Each Thumbnail holds only a url, so one row can carry zero, one or several image
         * addresses, or a null list.
         */
        private List<Thumbnail> thumbnail;
        private String title;
        private int type;
        private int views;

        public int getComments() {
            return comments;
        }

        public Long getId() {
            return id;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getOriginId() {
            return originId;
        }

        public List<Thumbnail> getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getViews() {
            return views;
        }
    }

    public class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
