package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 认证资料附件（随 Parcel 的 writeList 写出，所以可序列化）
 */
public class AttachCardEntity implements Serializable {
}
