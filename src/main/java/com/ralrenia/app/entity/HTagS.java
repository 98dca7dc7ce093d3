/*
 * ORMLite maps each annotated field to a column of the tag table.
 */
package com.ralrenia.app.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地数据库 tag 表的一行（DBHelper 整表替换保存的标签）。
 */
@DatabaseTable(tableName = "tag")
public class HTagS {
    /**
     * The database assigns this id on insert, so new rows leave it unset.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String title;
}
