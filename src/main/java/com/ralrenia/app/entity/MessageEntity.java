package com.ralrenia.app.entity;

/**
 * 信息实体
 */

public class MessageEntity {
}
