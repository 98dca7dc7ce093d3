package com.ralrenia.app.entity;

import java.io.Serializable;

/**
 * 搜索结果的一项（随 Parcel 的 writeList 写出，所以可序列化）
 */
public class SearchType implements Serializable {
}
