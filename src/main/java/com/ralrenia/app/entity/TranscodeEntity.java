package com.ralrenia.app.entity;

/**
 * 视频转码信息（只作为列表元素类型使用）
 */
public class TranscodeEntity {
}
