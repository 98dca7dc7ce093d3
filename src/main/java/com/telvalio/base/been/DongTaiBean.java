/*
 * Carries one decoded item. xUtils builds it with JsonResponseParser, and getData hands back the
 * DataEnteny payload. DataEnteny is a flat holder of text fields such as title, content and
 * author, plus int flags and counts for praise, favorite, follow and user kind, and a source type
 * with the origin's name and id. No method computes anything: each getter returns the stored
 * value, or null for a String and 0 for an int when it was never set.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class DongTaiBean extends DataBean {
	/**
	 * DataEnteny is a non-static inner class, so it can only be constructed through an enclosing
	 * DongTaiBean instance.
	 */
	public class DataEnteny {
		private String title;
		private String organizationName;
		private String content;
		/**
		 * createdAt is a String here, whereas GameJoinBean keeps its createdAt as a long, so times
		 * from these two types cannot be compared without a conversion.
		 */
		private String createdAt;
		private int praises;
		private int isFavorite;
		private int isPraise;
		private String thumbnail;
		private String description;
		/**
		 * organId is a String here, unlike the int organId in HomeDefaultOrganBean, so code that
		 * moves ids between the two must convert them.
		 */
		private String organId;
		private String organAvatar;
		private String author;
		/**
		 * favorite sits beside isFavorite, and praises beside isPraise, as separate ints. Setting
		 * one field of a pair does not touch the other.
		 */
		private int favorite;
		/**
		 * isFollow and canFollow are independent ints that are both 0 until set, and nothing here
		 * enforces any relation between them.
		 */
		private int isFollow;
		private int canFollow;
		private int isOrgan;
		private int isVip;
		private int userType;
		/**
		 * subjectSourceType, originName and subjectSourceId are set separately, so a type can be
		 * present while the name or the id is still null.
		 */
		private int subjectSourceType; // '动态的类型',
		private String originName; // '展览/拍卖会的名称',
		private String subjectSourceId;// '展览或拍卖会的id',
		/**
		 * template is a free-form String that is null until set. HomeDefaultOrganBean carries a
		 * field with the same name and type.
		 */
		private String template;

		public String getTemplate() {
			return template;
		}

		public void setTemplate(String template) {
			this.template = template;
		}

		public String getSubjectSourceId() {
			return subjectSourceId;
		}

		public void setSubjectSourceId(String subjectSourceId) {
			this.subjectSourceId = subjectSourceId;
		}

		public String getOriginName() {
			return originName;
		}

		public void setOriginName(String originName) {
			this.originName = originName;
		}

		public int getSubjectSourceType() {
			return subjectSourceType;
		}

		public void setSubjectSourceType(int subjectSourceType) {
			this.subjectSourceType = subjectSourceType;
		}

		public int getUserType() {
			return userType;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public int getIsVip() {
			return isVip;
		}

		public void setIsVip(int isVip) {
			this.isVip = isVip;
		}

		public int getIsOrgan() {
			return isOrgan;
		}

		public void setIsOrgan(int isOrgan) {
			this.isOrgan = isOrgan;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return title;
		}

		public void setOrganizationName(String organizationName) {
			this.organizationName = organizationName;
		}

		public String getOrganizationName() {
			return organizationName;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getContent() {
			return content;
		}

		public void setCreatedAt(String createdAt) {
			this.createdAt = createdAt;
		}

		public String getCreatedAt() {
			return createdAt;
		}

		public void setPraises(int praises) {
			this.praises = praises;
		}

		public int getPraises() {
			return praises;
		}

		public void setIsFavorite(int isFavorite) {
			this.isFavorite = isFavorite;
		}

		public int getIsFavorite() {
			return isFavorite;
		}

		public void setIsPraise(int isPraise) {
			this.isPraise = isPraise;
		}

		public int getIsPraise() {
			return isPraise;
		}

		public void setThumbnail(String thumbnail) {
			this.thumbnail = thumbnail;
		}

		public String getThumbnail() {
			return thumbnail;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public String getDescription() {
			return description;
		}

		public void setOrganId(String organId) {
			this.organId = organId;
		}

		public String getOrganId() {
			return organId;
		}

		public void setOrganAvatar(String organAvatar) {
			this.organAvatar = organAvatar;
		}

		public String getOrganAvatar() {
			return organAvatar;
		}

		public void setAuthor(String author) {
			this.author = author;
		}

		public String getAuthor() {
			return author;
		}

		public void setFavorite(int favorite) {
			this.favorite = favorite;
		}

		public int getFavorite() {
			return favorite;
		}

		public void setIsFollow(int isFollow) {
			this.isFollow = isFollow;
		}

		public int getIsFollow() {
			return isFollow;
		}

		public void setCanFollow(int canFollow) {
			this.canFollow = canFollow;
		}

		public int getCanFollow() {
			return canFollow;
		}
	}

	/**
	 * This field stays null until the parser or setData fills it.
	 */
	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

}
