package com.ralrenia.app.entity;

/**
 * 视频播放项（只作为字段类型使用）
 */
public class VeItemEntity {
}
