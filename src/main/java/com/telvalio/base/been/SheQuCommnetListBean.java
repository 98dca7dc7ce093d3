/*
 * Models a counted list response in three levels. The bean holds a DataEntity, DataEntity holds a
 * total and a list of DataList entries, and each entry holds its own list of ReplyList items.
 * Readers walk getData, then getDataList, then getReplyList, and any level may be null if it was
 * never set. All three inner classes are non-static, so building one by hand needs an enclosing
 * bean, as in bean.new ReplyList().
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * @description: 社区的评论的实体类
 */
@HttpResponse(parser = JsonResponseParser.class)
public class SheQuCommnetListBean extends DataBean{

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
		 * Stored apart from dataList, and nothing here reconciles the two. For example, a total of
		 * 40 with 10 entries in dataList is kept exactly as set.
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
	 * Holds the same fields as SheQuCommnetDetailBean's DataEntity plus userId and replyList. The
	 * two classes are separate, so they must be edited individually.
	 */
	public class DataList {
		private String avatar;
		private String content;
		private String dateline;
		private int id;
		private int isPraise;
		private int isVip;
		private String nickname;
		private int praises;
		/**
		 * A String, while id is an int. Comparing the two, or comparing userId with numeric ids
		 * elsewhere, needs an explicit conversion.
		 */
		private String userId;
		/**
		 * Set independently of replyList. A replyCount of 12 alongside 3 entries in replyList is
		 * accepted, since the bean enforces no link.
		 */
		private int replyCount;
		private int userType;
		private int ownerFlag;
		private int organId;
		private int isOrganArtist;
		private int subjectType;
		/**
		 * getReplyList returns this same list object. It stays null for an entry whose replies
		 * were never set.
		 */
		private List<ReplyList> replyList;
		private String template;

		public String getTemplate() {
			return template;
		}

		public void setTemplate(String template) {
			this.template = template;
		}

		public int getSubjectType() {
			return subjectType;
		}

		public void setSubjectType(int subjectType) {
			this.subjectType = subjectType;
		}

		public int getOrganId() {
			return organId;
		}

		public void setOrganId(int organId) {
			this.organId = organId;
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

		public void setDateline(String dateline) {
			this.dateline = dateline;
		}

		public String getDateline() {
			return dateline;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getId() {
			return id;
		}

		public void setIsPraise(int isPraise) {
			this.isPraise = isPraise;
		}

		public int getIsPraise() {
			return isPraise;
		}

		public void setIsVip(int isVip) {
			this.isVip = isVip;
		}

		public int getIsVip() {
			return isVip;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getNickname() {
			return nickname;
		}

		public void setPraises(int praises) {
			this.praises = praises;
		}

		public int getPraises() {
			return praises;
		}

		public void setReplyCount(int replyCount) {
			this.replyCount = replyCount;
		}

		public int getReplyCount() {
			return replyCount;
		}

		public void setReplyList(List<ReplyList> replyList) {
			this.replyList = replyList;
		}

		public List<ReplyList> getReplyList() {
			return replyList;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getUserType() {
			return userType;
		}

	}

	/**
	 * Carries fewer fields than DataList, with no avatar, dateline or praise counters. It uses
	 * name and replyName strings where DataList uses nickname.
	 */
	public class ReplyList {
		private String content;
		private int id;
		private int isVip;
		private String name;
		/**
		 * Kept as a separate String from name. Neither is linked to an id by this class.
		 */
		private String replyName;
		private int userType;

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
