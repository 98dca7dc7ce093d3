/*
 * Holds the decoded detail response for one JiGou. The @HttpResponse annotation routes the HTTP
 * reply through JsonResponseParser, and the result is stored in data as a DataEnteny. DataEnteny
 * carries profile strings, counters and int flags, plus three lists. The list elements are the
 * sibling inner classes OrganizationalStructureList, ModeList and jigouList, and each
 * OrganizationalStructureList nests its own NameList entries. Every type is a plain getter/setter
 * holder with no logic, so no call order is required.
 */
package com.telvalio.base.been;

import com.telvalio.base.parser.JsonResponseParser;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * xUtils reads this annotation to choose the parser for a reply requested as this type; without it
 * the reply would not be decoded through JsonResponseParser.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class JiGouDetailBean extends DataBean {
	/**
	 * Stays null until set, so any chain such as getData().getOrganizationalStructureList() needs
	 * a null check at each step.
	 */
	private DataEnteny data;

	public DataEnteny getData() {
		return data;
	}

	public void setData(DataEnteny data) {
		this.data = data;
	}

	/**
	 * This is a non-static inner class, so code outside the bean can only create one from an
	 * enclosing instance, as in outer.new DataEnteny(), and each instance keeps a reference to
	 * that outer bean.
	 */
	public class DataEnteny{
		/**
		 * applicationStatus, the is-prefixed values, nowRoleType and userType are ints, not
		 * booleans. An int that is never set stays 0, so callers must compare numbers and cannot
		 * tell an absent value from an explicit 0.
		 */
		private int applicationStatus;
		private String avatar;
		private String description;
		private int fans;
		private int follow;
		private String huanxinUsername;
		private String id;
		private int isDefault;
		private int isFollow;
		private int isJoin;
		private int isOrganArtist;
		private int isOwner;
		private int isSenerAdmin;
		private int joinOrganizationCount;
		private String name;
		private int nowRoleType;
		/**
		 * The three list fields stay null when never set, which is not the same as an empty list;
		 * check for null before iterating.
		 */
		private List<OrganizationalStructureList> organizationalStructureList;
		/**
		 * The accessors follow the field name showModelList, not the element type name ModeList.
		 */
		private List<ModeList> showModelList;
		private List<jigouList> relationOrgans;
		private int releaseCount;
		private String typeName;
		private int userType;
		private int viewCount;
		public List<ModeList> getShowModelList() {
			return showModelList;
		}
		public void setShowModelList(List<ModeList> showModelList) {
			this.showModelList = showModelList;
		}
		public List<jigouList> getRelationOrgans() {
			return relationOrgans;
		}
		public void setRelationOrgans(List<jigouList> relationOrgans) {
			this.relationOrgans = relationOrgans;
		}
		public int getIsDefault() {
			return isDefault;
		}
		public void setIsDefault(int isDefault) {
			this.isDefault = isDefault;
		}
		public int getJoinOrganizationCount() {
			return joinOrganizationCount;
		}
		public void setJoinOrganizationCount(int joinOrganizationCount) {
			this.joinOrganizationCount = joinOrganizationCount;
		}
		public int getReleaseCount() {
			return releaseCount;
		}
		public void setReleaseCount(int releaseCount) {
			this.releaseCount = releaseCount;
		}
		public int getViewCount() {
			return viewCount;
		}
		public void setViewCount(int viewCount) {
			this.viewCount = viewCount;
		}
		public int getFollow() {
			return follow;
		}
		public void setFollow(int follow) {
			this.follow = follow;
		}
		public int getApplicationStatus() {
			return applicationStatus;
		}
		public void setApplicationStatus(int applicationStatus) {
			this.applicationStatus = applicationStatus;
		}
		public int getNowRoleType() {
			return nowRoleType;
		}
		public void setNowRoleType(int nowRoleType) {
			this.nowRoleType = nowRoleType;
		}
		public int getIsSenerAdmin() {
			return isSenerAdmin;
		}
		public void setIsSenerAdmin(int isSenerAdmin) {
			this.isSenerAdmin = isSenerAdmin;
		}
		public int getIsOwner() {
			return isOwner;
		}
		public void setIsOwner(int isOwner) {
			this.isOwner = isOwner;
		}
		public int getIsJoin() {
			return isJoin;
		}
		public void setIsJoin(int isJoin) {
			this.isJoin = isJoin;
		}
		public int getUserType() {
			return userType;
		}
		public void setUserType(int userType) {
			this.userType = userType;
		}
		public int getIsOrganArtist() {
			return isOrganArtist;
		}
		public void setIsOrganArtist(int isOrganArtist) {
			this.isOrganArtist = isOrganArtist;
		}
		public String getHuanxinUsername() {
			return huanxinUsername;
		}
		public void setHuanxinUsername(String huanxinUsername) {
			this.huanxinUsername = huanxinUsername;
		}
		public int getIsFollow() {
			return isFollow;
		}
		public void setIsFollow(int isFollow) {
			this.isFollow = isFollow;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setAvatar(String avatar){
			this.avatar = avatar;
		}
		public String getAvatar(){
			return avatar;
		}
		public void setDescription(String description){
			this.description = description;
		}
		public String getDescription(){
			return description;
		}
		public void setFans(int fans){
			this.fans = fans;
		}
		public int getFans(){
			return fans;
		}
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}
		public void setOrganizationalStructureList(List<OrganizationalStructureList> organizationalStructureList){
			this.organizationalStructureList = organizationalStructureList;
		}
		public List<OrganizationalStructureList> getOrganizationalStructureList(){
			return organizationalStructureList;
		}
		public void setTypeName(String typeName){
			this.typeName = typeName;
		}
		public String getTypeName(){
			return typeName;
		}

	}
	
	/**
	 * One entry of organizationalStructureList, pairing a position string with the NameList
	 * entries grouped under it.
	 */
	public class OrganizationalStructureList{
		private List<NameList> nameList;
		private String position;
		public void setNameList(List<NameList> nameList){
			this.nameList = nameList;
		}
		public List<NameList> getNameList(){
			return nameList;
		}
		public void setPosition(String position){
			this.position = position;
		}
		public String getPosition(){
			return position;
		}

	}
	/**
	 * Leaf of the organizational structure, holding only a name string.
	 */
	public class NameList{
		private String name;
		public void setName(String name){
			this.name = name;
		}
		public String getName(){
			return name;
		}

	}
	/**
	 * Element type of showModelList. The id is kept as a String, so no numeric parsing happens
	 * here.
	 */
	public class ModeList{
			private String id;
			private String name;
			public String getId() {
				return id;
			}
			public void setId(String id) {
				this.id = id;
			}
			public void setName(String name){
				this.name = name;
			}
			public String getName(){
				return name;
			}

		}
	/**
	 * Element type of relationOrgans. It repeats DataEnteny's name, avatar, typeName, id, fans and
	 * follow fields and adds template, but has none of DataEnteny's flags or lists.
	 */
	public class jigouList{
		private String name;
		private String avatar;
		private String typeName;
		private String id;
		private String template;
		private int fans;
		private int follow;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getAvatar() {
			return avatar;
		}
		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}
		public String getTypeName() {
			return typeName;
		}
		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getTemplate() {
			return template;
		}
		public void setTemplate(String template) {
			this.template = template;
		}
		public int getFans() {
			return fans;
		}
		public void setFans(int fans) {
			this.fans = fans;
		}
		public int getFollow() {
			return follow;
		}
		public void setFollow(int follow) {
			this.follow = follow;
		}
		
		
	}

}
