/*
 * Models the detail response of one person: DataEnteny holds age, gender, area, category, avatar,
 * name and phone, plus a nested list of PermissionList entries.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class JGManagerDetailBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public class DataEnteny {
        private int age;
        private String area;
        private String avatar;
        private String category;
        private int gender;
        private String name;
        /**
         * permissionList can be null if the response has none, so iterate it only after a null
         * check.
         */
        private List<PermissionList> permissionList;
        private String phone;

        public int getAge() {
            return age;
        }

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCategory() {
            return category;
        }

        public int getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public List<PermissionList> getPermissionList() {
            return permissionList;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Each entry has an id, a name and an int isCheck, all with getters only, so isCheck cannot be
     * changed on the object and any edited state must be kept outside it.
     */
    public class PermissionList {
        private int id;
        private int isCheck;
        private String name;

        public int getId() {
            return id;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public String getName() {
            return name;
        }
    }
}
