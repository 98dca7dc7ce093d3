/*
 * Holds one parsed registration under data, filled by JsonResponseParser as named in
 * @HttpResponse. It has the same form fields that BaoMingBean sends, plus areaName, a registration
 * number no, and a status with its text. The submitted works come back in workList, not worksList
 * as the request names them, and each row gains categoryName, url and width beside the fields that
 * were sent.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class BaoMingDetailBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        private int area;
        private String areaName;
        private String artTitle;
        private String contact;
        private String email;
        private String id;
        private String name;
        private String no;
        /**
         * status is the raw int and statusStr is the display text sent with it; the bean derives
         * neither from the other.
         */
        private int status;
        private String statusStr;
        private List<WorkList> workList;
        private String workPlace;

        public String getAddress() {
            return address;
        }

        public int getArea() {
            return area;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getArtTitle() {
            return artTitle;
        }

        public String getContact() {
            return contact;
        }

        public String getEmail() {
            return email;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNo() {
            return no;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        /**
         * Returns the stored list itself, so changes made through it alter the bean.
         */
        public List<WorkList> getWorkList() {
            return workList;
        }

        public String getWorkPlace() {
            return workPlace;
        }
    }

    public class WorkList {
        private String category;
        private String categoryName;
        private String id;
        private String imageId;
        private String name;
        private String url;
        /**
         * width is an int kept apart from the string workWidth; the two are separate keys in the
         * reply, and nothing here relates them.
         */
        private int width;
        private String workHeight;
        private String workWidth;

        public String getCategory() {
            return category;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getId() {
            return id;
        }

        public String getImageId() {
            return imageId;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public String getWorkHeight() {
            return workHeight;
        }

        public String getWorkWidth() {
            return workWidth;
        }
    }
}
