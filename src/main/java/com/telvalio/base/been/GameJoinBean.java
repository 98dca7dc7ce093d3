/*
 * Decoded through JsonResponseParser. getData returns a DataEntity holding the activity name, a
 * creation time, a join marker, an apply deadline, an audit status and a message.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class GameJoinBean extends DataBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public class DataEntity {

		private String activityName;
		private long createdAt;
		/**
		 * isJoin is a String here, while HuoDongInfoBean keeps its isJoin as an int, so code that
		 * reads both must compare them in different ways.
		 */
		private String isJoin;
		/**
		 * endApplyTime and createdAt are longs that are 0 when unset, so a zero value cannot be
		 * told apart from one that was never sent.
		 */
		private long endApplyTime;
		/**
		 * auditStatus is an int and message is a String, and they are set independently, so
		 * message may be null whatever the status is.
		 */
		private int auditStatus;// '审核状态',
		private String message;// '审核不通过原因',
		
		public int getAuditStatus() {
			return auditStatus;
		}

		public void setAuditStatus(int auditStatus) {
			this.auditStatus = auditStatus;
		}

		public String getMessage() {
			return message;
		}

		public void setMessage(String message) {
			this.message = message;
		}


		public long getEndApplyTime() {
			return endApplyTime;
		}

		public void setEndApplyTime(long endApplyTime) {
			this.endApplyTime = endApplyTime;
		}

		public long getCreatedAt() {
			return createdAt;
		}

		public void setCreatedAt(long createdAt) {
			this.createdAt = createdAt;
		}

		public String getActivityName() {
			return activityName;
		}

		public void setActivityName(String activityName) {
			this.activityName = activityName;
		}

		public String getIsJoin() {
			return isJoin;
		}

		public void setIsJoin(String isJoin) {
			this.isJoin = isJoin;
		}

	}
}
