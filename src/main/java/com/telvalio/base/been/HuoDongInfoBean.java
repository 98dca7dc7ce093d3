/*
 * Decoded through JsonResponseParser into a DataEntity that holds an application window, a join
 * marker, a share title, content and thumbnail, and an activity id. getData returns that entity,
 * and the class only stores values without applying any rule between them.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class HuoDongInfoBean extends DataBean {

	public class DataEntity {
		/**
		 * applicationBeginAt and applicationEndAt are longs that are 0 when unset, and nothing
		 * here checks their order. Whether applying is open has to be worked out by the reader,
		 * for instance applicationBeginAt <= t && t < applicationEndAt with all three values in
		 * the same unit.
		 */
		private long applicationBeginAt;// '报名开始时间',
		private long applicationEndAt;// '报名结束时间',
		/**
		 * isJoin is an int here, but a String in GameJoinBean, so the two cannot be compared
		 * directly.
		 */
		private int isJoin;// '是否已经参加活动',
		private String shareTitle;// '分享标题',
		private String shareContent;// '分享内容',
		private String shareThumbnail;// '分享缩略图',
		/**
		 * activityId is a String, the same type as in GameInfoBean, so values from the two classes
		 * can be compared without conversion.
		 */
		private String activityId;

		public String getActivityId() {
			return activityId;
		}

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}

		public String getShareThumbnail() {
			return shareThumbnail;
		}

		public void setShareThumbnail(String shareThumbnail) {
			this.shareThumbnail = shareThumbnail;
		}

		public int getIsJoin() {
			return isJoin;
		}

		public void setIsJoin(int isJoin) {
			this.isJoin = isJoin;
		}

		public String getShareContent() {
			return shareContent;
		}

		public void setShareContent(String shareContent) {
			this.shareContent = shareContent;
		}

		public long getApplicationEndAt() {
			return applicationEndAt;
		}

		public void setApplicationEndAt(long applicationEndAt) {
			this.applicationEndAt = applicationEndAt;
		}

		public String getShareTitle() {
			return shareTitle;
		}

		public void setShareTitle(String shareTitle) {
			this.shareTitle = shareTitle;
		}

		public long getApplicationBeginAt() {
			return applicationBeginAt;
		}

		public void setApplicationBeginAt(long applicationBeginAt) {
			this.applicationBeginAt = applicationBeginAt;
		}

	}

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

}
