/*
 * Outgoing holder for a categoryId string, a content string and a list of Integer pictures. It has
 * plain accessors and no checks.
 */
package com.telvalio.base.been;

import java.util.List;

/**
 * @description: 发表社区的动态需要传递到后台的数据
 */
public class SendSheQuBean {
	private String categoryId;
	private String content;

	/**
	 * Elements are Integer rather than int, so the list can contain null entries. The setter keeps
	 * the caller's own list object, not a copy.
	 */
	private List<Integer> pictures;

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setPictures(List<Integer> pictures) {
		this.pictures = pictures;
	}

	public List<Integer> getPictures() {
		return pictures;
	}

}
