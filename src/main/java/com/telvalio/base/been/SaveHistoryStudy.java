/*
 * Plain holder for two int ids and a long time. It has no parser annotation and no parent class,
 * so callers build and fill it directly.
 */
package com.telvalio.base.been;

/**
 * @Description: 保存浏览过的历史课程的bean
 */
public class SaveHistoryStudy {
	private int courseId;
	private int courseSeriesId;
	/**
	 * Typed as long rather than int, so it can hold values beyond the int range. Nothing here sets
	 * it or checks its unit.
	 */
	private long time;
	
	public int getCourseId() {
		return courseId;
	}
	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}
	public int getCourseSeriesId() {
		return courseSeriesId;
	}
	public void setCourseSeriesId(int courseSeriesId) {
		this.courseSeriesId = courseSeriesId;
	}

	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}

}
