/*
 * Holder that pairs an id with a list of PermissionList entries, each holding its own id and an
 * isCheck int.
 */
package com.telvalio.base.been;

import java.util.List;

public class ChangeJGMemberQuanXianBean {

    private int id;
    /**
     * Null until set; the setter keeps the caller's list itself.
     */
    private List<PermissionList> permissionList;

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setPermissionList(List<PermissionList> permissionList) {
        this.permissionList = permissionList;
    }
    public List<PermissionList> getPermissionList() {
        return permissionList;
    }

    /**
     * Non-static inner class, so building one directly needs an enclosing instance: outer.new
     * PermissionList().
     */
    public class PermissionList {

        private int id;
        private int isCheck;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }
        public int getIsCheck() {
            return isCheck;
        }

    }
}
