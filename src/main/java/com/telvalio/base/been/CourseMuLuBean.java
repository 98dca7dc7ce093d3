/*
 * Maps a course outline reply as three levels. DataEntity holds an overall totalProgress and a
 * list of courses. Each CourseList has its own progress and a list of series, and each SeriesList
 * describes one item with has-address, handout and work flags plus mode, type, status, tag and
 * start. Callers walk data, then courseList, then seriesList, and any level the reply omits stays
 * null.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CourseMuLuBean extends DataBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public class CourseList {
        private int courseId;
        private String name;
        private int progress;
        /**
         * Holds the nested items of this course. It stays null if the reply sends none for it, so
         * callers check it before looping.
         */
        private List<SeriesList> seriesList;

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public int getProgress() {
            return progress;
        }

        public List<SeriesList> getSeriesList() {
            return seriesList;
        }
    }

    public class DataEntity {
        private List<CourseList> courseList;
        private int totalProgress;

        public List<CourseList> getCourseList() {
            return courseList;
        }

        public int getTotalProgress() {
            return totalProgress;
        }
    }

    public class SeriesList {
        /**
         * Comes paired with hasAddress, an int code set by the server. The two are read through
         * separate getters.
         */
        private String address;
        private int hasAddress;
        private int hasHandout;
        private int hasWork;
        private int id;
        private int isLast;
        private int mode;
        private String name;
        /**
         * Kept as the raw string from the reply; no date parsing happens in this class.
         */
        private String start;
        private int status;
        private String tag;
        private int type;

        public String getAddress() {
            return address;
        }

        public int getHasAddress() {
            return hasAddress;
        }

        public int getHasHandout() {
            return hasHandout;
        }

        public int getHasWork() {
            return hasWork;
        }

        public int getId() {
            return id;
        }

        public int getIsLast() {
            return isLast;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public String getStart() {
            return start;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public int getType() {
            return type;
        }
    }
}
