package com.ralrenia.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ralrenia.app.entity.HTagS;
import com.ralrenia.app.entity.User;

import java.sql.SQLException;

/**
 * The ORMLite open helper of the app's local database: the user table and the tag table that
 * DBHelper reads and writes. OpenHelperManager creates it through the (Context) constructor.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "hanmo.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, HTagS.class);
        } catch (SQLException e) {
            Log.e("sql", "DatabaseHelper onCreate failed", e);
        }
    }

    /**
     * Both tables only cache what the server sends, so an upgrade drops and recreates them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, User.class, true);
            TableUtils.dropTable(connectionSource, HTagS.class, true);
        } catch (SQLException e) {
            Log.e("sql", "DatabaseHelper onUpgrade failed", e);
        }
        onCreate(database, connectionSource);
    }
}
