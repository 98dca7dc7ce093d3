/*
 * Models a response carrying eight int totals in one DataEnteny object: attention, comment, fans,
 * favorite, praise, release, share and view counts, each read through its own getter.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGDataBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    /**
     * Each count is a primitive int, so a count never set during parsing stays at Java's default 0
     * and cannot be told apart from a real zero.
     */
    public class DataEnteny {
        private int attentionCount;
        private int commentCount;
        private int fansCount;
        private int favoriteCount;
        private int praiseCount;
        private int releaseCount;
        private int shareCount;
        private int viewCount;

        public int getAttentionCount() {
            return attentionCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getPraiseCount() {
            return praiseCount;
        }

        public int getReleaseCount() {
            return releaseCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public int getViewCount() {
            return viewCount;
        }
    }
}
