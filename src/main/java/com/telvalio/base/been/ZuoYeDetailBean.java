/*
 * Carries a detail reply parsed by xUtils through JsonResponseParser: data is a DataEnteny with
 * the record's fields, a list of CommentList entries and an ArrayList of picture strings. The two
 * inner classes sit side by side in the outer bean, and DataEnteny refers to CommentList through
 * its commentList field. The accessors only store and return values.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class ZuoYeDetailBean extends DataBean {
    private DataEnteny data;

    public DataEnteny getData() {
        return data;
    }

    public void setData(DataEnteny data) {
        this.data = data;
    }


    public class DataEnteny {
        private String name;
        /**
         * Defaults to 0 when unset, and the bean does not check whether it points to a real entry.
         */
        private int nextId;
        private List<CommentList> commentList;
        private String createdAt;
        private int canComment;
        /**
         * nowProgress and totalProgress are independent ints: no check keeps nowProgress within
         * 0..totalProgress. A ratio computed from them must guard against a totalProgress of 0.
         */
        private int nowProgress;
        private int totalProgress;
        private ArrayList<String> pictures;

        public int getNextId() {
            return nextId;
        }

        public void setNextId(int nextId) {
            this.nextId = nextId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCommentList(List<CommentList> commentList) {
            this.commentList = commentList;
        }

        public List<CommentList> getCommentList() {
            return commentList;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCanComment(int canComment) {
            this.canComment = canComment;
        }

        public int getCanComment() {
            return canComment;
        }

        public void setNowProgress(int nowProgress) {
            this.nowProgress = nowProgress;
        }

        public int getNowProgress() {
            return nowProgress;
        }

        public void setTotalProgress(int totalProgress) {
            this.totalProgress = totalProgress;
        }

        public int getTotalProgress() {
            return totalProgress;
        }

        /**
         * The pictures list is reached only through getString/setString, so these accessors
         * describe a bean property named string, not pictures. Callers must use these names to
         * reach the list.
         */
        public ArrayList<String> getString() {
            return pictures;
        }

        public void setString(ArrayList<String> pictures) {
            this.pictures = pictures;
        }

    }


    /**
     * One comment entry; type is an int code and neither it nor any other field is interpreted
     * here.
     */
    public class CommentList {
        private String teacherName;
        private String commentUrl;
        private int type;
        private String content;
        /**
         * seconds is a String although it holds a count of seconds, so arithmetic on it needs
         * parsing first.
         */
        private String seconds;

        public String getSeconds() {
            return seconds;
        }

        public void setSeconds(String seconds) {
            this.seconds = seconds;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setCommentUrl(String commentUrl) {
            this.commentUrl = commentUrl;
        }

        public String getCommentUrl() {
            return commentUrl;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

    }
}
