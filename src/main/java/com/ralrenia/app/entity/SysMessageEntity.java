package com.ralrenia.app.entity;

/**
 * 系统消息的一项（只作为列表元素类型使用）
 */
public class SysMessageEntity {
}
