/*
 * Holds the JuBao option list parsed by JsonResponseParser. Unlike the paged beans, it carries no
 * total count. Each DataList row adds a client-side selected flag that code can change through
 * setSelected.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JuBaoBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private List<DataList> dataList;

        public List<DataList> getDataList() {
            return dataList;
        }
    }

    public class DataList {
        private int id;
        private String name;
        /**
         * Selection state for the list screen. The server does not send it, so it starts false.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes the row in place, so every list holding this row sees the new value; nothing
         * here clears the other rows.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
