package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 艺术家作品（只作为列表元素类型使用；随 Parcel 的 writeList 写出，所以可序列化）
 */
public class ArtworksEntity implements Serializable {
}
