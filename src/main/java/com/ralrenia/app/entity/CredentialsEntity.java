package com.ralrenia.app.entity;

/**
 * STS 临时凭证（只作为字段类型使用）
 */
public class CredentialsEntity {
}
