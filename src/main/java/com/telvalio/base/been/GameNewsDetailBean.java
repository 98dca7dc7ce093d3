/*
 * Maps the detail of one news item. It holds text fields (title, content, description, author,
 * originName, createdAt), the thumbnail, template and tpl strings, and the organization's name and
 * avatar. It also carries a subject source reference and int counters and flags for favorites,
 * praise, follow, VIP and organization status. The class has no setters, so everything is
 * read-only once parsed.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameNewsDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String author;
        private int canFollow;
        private String content;
        /**
         * Raw string from the reply; no date parsing happens here.
         */
        private String createdAt;
        private String description;
        /**
         * favorite and isFavorite are separate int fields, read through getFavorite and
         * getIsFavorite respectively.
         */
        private int favorite;
        private int isFavorite;
        private int isFollow;
        private int isOrgan;
        private int isPraise;
        private int isVip;
        private String organAvatar;
        private String organizationName;
        private String originName;
        private int praises;
        /**
         * A string id paired with the int subjectSourceType. This matches the shape of
         * FavoriteBean's sourceId and sourceType, whose setters take a String and an int.
         */
        private String subjectSourceId;
        private int subjectSourceType;
        /**
         * template and tpl are two separate string fields, and this class does not relate them.
         */
        private String template;
        private String thumbnail;
        private String title;
        private String tpl;

        public String getAuthor() {
            return author;
        }

        public int getCanFollow() {
            return canFollow;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDescription() {
            return description;
        }

        public int getFavorite() {
            return favorite;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsOrgan() {
            return isOrgan;
        }

        public int getIsPraise() {
            return isPraise;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getOrganAvatar() {
            return organAvatar;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getOriginName() {
            return originName;
        }

        public int getPraises() {
            return praises;
        }

        public String getSubjectSourceId() {
            return subjectSourceId;
        }

        public int getSubjectSourceType() {
            return subjectSourceType;
        }

        public String getTemplate() {
            return template;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public String getTpl() {
            return tpl;
        }
    }
}
