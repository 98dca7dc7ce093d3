/*
 * Carries a DataEntity with a total count and a list of DataList entries. Each DataList holds the
 * fields of SheQuCommnetListBean's ReplyList plus avatar, dateline, userId, ownerFlag,
 * isOrganArtist, subjectType, organId and template. It is a separate class with no shared parent,
 * so a field change in one type does not reach the other.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * @description: 社区回复的二层楼的实体Bean类
 */
@HttpResponse(parser=JsonResponseParser.class)
public class SheQuCommnetReplyListBean extends DataBean{

	private DataEntity data;

	public void setData(DataEntity data) {
		this.data = data;
	}

	public DataEntity getData() {
		return data;
	}

	public class DataEntity {
		private List<DataList> dataList;
		/**
		 * Reads 0 when unset. It is stored apart from dataList and can differ from the list's size
		 * without any check here.
		 */
		private int total;

		public void setDataList(List<DataList> dataList) {
			this.dataList = dataList;
		}

		public List<DataList> getDataList() {
			return dataList;
		}

		public void setTotal(int total) {
			this.total = total;
		}

		public int getTotal() {
			return total;
		}

	}

	/**
	 * Unlike SheQuCommnetListBean's DataList, this type has no praise counters and no nested list,
	 * so the nesting ends at this level. It is a non-static inner class and needs an enclosing
	 * bean when built by hand.
	 */
	public class DataList {
		private String avatar;
		private String content;
		private int id;
		private int isVip;
		private String name;
		private String replyName;
		private int userType;
		private int ownerFlag;
		/**
		 * A String while id is an int, as in the list bean's DataList. Numeric comparison needs a
		 * conversion.
		 */
		private String userId;
		/**
		 * Stays a raw String; any parsing or formatting is left to callers.
		 */
		private String dateline;
		private int isOrganArtist;
		private int subjectType;
		private int organId;
		private String template;

		public String getTemplate() {
			return template;
		}

		public void setTemplate(String template) {
			this.template = template;
		}

		public int getOrganId() {
			return organId;
		}

		public void setOrganId(int organId) {
			this.organId = organId;
		}

		public int getSubjectType() {
			return subjectType;
		}

		public void setSubjectType(int subjectType) {
			this.subjectType = subjectType;
		}

		public int getIsOrganArtist() {
			return isOrganArtist;
		}

		public void setIsOrganArtist(int isOrganArtist) {
			this.isOrganArtist = isOrganArtist;
		}

		public String getUserId() {
			return userId;
		}

		public void setUserId(String userId) {
			this.userId = userId;
		}

		public int getOwnerFlag() {
			return ownerFlag;
		}

		public void setOwnerFlag(int ownerFlag) {
			this.ownerFlag = ownerFlag;
		}

		public String getDateline() {
			return dateline;
		}

		public void setDateline(String dateline) {
			this.dateline = dateline;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIsVip(int isVip) {
			this.isVip = isVip;
		}

		public int getIsVip() {
			return isVip;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setReplyName(String replyName) {
			this.replyName = replyName;
		}

		public String getReplyName() {
			return replyName;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getUserType() {
			return userType;
		}

	}
}
