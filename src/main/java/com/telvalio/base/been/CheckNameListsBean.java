/*
 * Declares the CheckNameList row shape for a reply parsed by JsonResponseParser, as named in
 * @HttpResponse; the outer bean adds no field of its own beyond what DataBean gives it. Each row
 * carries avatar, int id, name and user type, VIP and organisation flags, and a client-side
 * selected flag.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CheckNameListsBean extends DataBean {
    public class CheckNameList {
        private String avatar;
        private int id;
        private int isOrganArtist;
        private int isVip;
        private String name;
        private int userType;
        /**
         * Selection state for the list screen. The server does not send it, so it starts false.
         */
        private boolean selected;

        public String getAvatar() {
            return avatar;
        }

        public int getId() {
            return id;
        }

        public int getIsOrganArtist() {
            return isOrganArtist;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getName() {
            return name;
        }

        public int getUserType() {
            return userType;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Flipping the flag changes only this row object; nothing else in the bean tracks how many
         * rows are selected.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
