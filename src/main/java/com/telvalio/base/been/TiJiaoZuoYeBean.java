/*
 * Plain holder for a homework submission, made of a course id, a type and a list of Integer
 * picture ids. Unlike the response beans beside it, it has no parser annotation and no base class,
 * and its list is stored and returned by reference rather than copied.
 */
package com.telvalio.base.been;

import java.util.List;

/**
 * 提交作业
 */
public class TiJiaoZuoYeBean {

    private int courseId;
    private int type;
    private List<Integer> pictures;

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setPictures(List<Integer> pictures) {
        this.pictures = pictures;
    }

    public List<Integer> getPictures() {
        return pictures;
    }
}
