package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * Parsed by JsonResponseParser, as the xUtils annotation declares.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class VoteListBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private List<DataList> dataList;
        /**
         * Count of all rows on the server; dataList holds only the requested page.
         */
        private int total;
        /**
         * voteId sits on the list, not on each row, so every row shares it.
         */
        private int voteId;

        public List<DataList> getDataList() {
            return dataList;
        }

        public int getTotal() {
            return total;
        }

        public int getVoteId() {
            return voteId;
        }
    }

    public class DataList {
        private int id;
        private String name;
        private String thumbnail;
        /**
         * votes is an int, so sums across many rows can overflow int range.
         */
        private int votes;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getVotes() {
            return votes;
        }
    }
}
