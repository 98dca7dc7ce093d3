/*
 * Decoded through JsonResponseParser into a single DataEntity with the activity's id, its code,
 * two image urls, and a begin and end time. getData returns that entity, and the class only stores
 * values without checking any of them.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameInfoBean extends DataBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {

		/**
		 * activityId and activityCode are both Strings with no link between them in code, so
		 * either one can be null on its own.
		 */
		private String activityId;
		private String activityCode;
		private String imageUrlMine;
		/**
		 * beginAt and endAt are longs, and nothing checks that beginAt is not after endAt. Any
		 * test of whether a moment t falls inside the window, for example beginAt <= t && t <=
		 * endAt, has to be made by the reader with t in the same unit.
		 */
		private long beginAt;// '活动开始时间',
		private long endAt;// '活动结束时间',
		private String imageUrlHome;// '首页固定入口图片URL',

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}

		public String getActivityId() {
			return activityId;
		}

		public void setActivityCode(String activityCode) {
			this.activityCode = activityCode;
		}

		public String getActivityCode() {
			return activityCode;
		}

		public void setBeginAt(long beginAt) {
			this.beginAt = beginAt;
		}

		public long getBeginAt() {
			return beginAt;
		}

		public void setImageUrlMine(String imageUrlMine) {
			this.imageUrlMine = imageUrlMine;
		}

		public String getImageUrlMine() {
			return imageUrlMine;
		}

		public void setEndAt(long endAt) {
			this.endAt = endAt;
		}

		public long getEndAt() {
			return endAt;
		}

		public void setImageUrlHome(String imageUrlHome) {
			this.imageUrlHome = imageUrlHome;
		}

		public String getImageUrlHome() {
			return imageUrlHome;
		}

	}
}
