package com.ralrenia.app.entity;

/**
 * STS 临时角色信息（只作为字段类型使用）
 */
public class AssumedRoleUserEntity {
}
