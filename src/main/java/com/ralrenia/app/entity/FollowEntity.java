package com.ralrenia.app.entity;

/**
 * 关注列表的一项（只作为列表元素类型使用）
 */
public class FollowEntity {
}
