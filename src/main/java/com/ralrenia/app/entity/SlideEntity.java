package com.ralrenia.app.entity;

/**
 * 首页轮播的一项（只作为列表元素类型使用）
 */
public class SlideEntity {
}
