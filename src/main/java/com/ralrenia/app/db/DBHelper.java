/*
 * Persists one User record and a replaceable list of HTagS tags through ORMLite DAOs. Each save
 * clears the old data first, and each clear deletes whatever the matching getter reads back, so
 * the save, get and clear methods of a table depend on each other. SQLExceptions are caught and
 * printed, and show up only as false or null results.
 */
package com.ralrenia.app.db;

import android.content.Context;
import android.util.Log;

import com.ralrenia.app.entity.HTagS;
import com.ralrenia.app.entity.User;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class DBHelper {

    private DatabaseHelper mDBHelper;



    public DBHelper(Context mContext){
        mDBHelper = OpenHelperManager.getHelper(mContext,DatabaseHelper.class);
    }

    //user表
    public boolean saveUser(User user){
        // clearUser catches its own SQLException and its result is ignored, so the write below
        // runs either way.
        clearUser();
        try {
            Dao dao = mDBHelper.getDao(User.class);
            dao.createOrUpdate(user);
            Log.i("sql","DBHelper--->>---saveUser success");
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public User getUser(){
        User user = null;
        try {//我们将uid命名为1
            Dao dao = mDBHelper.getDao(User.class);
            // Only the row with id 1 is read, so a user saved under another id is neither returned
            // here nor deleted by clearUser.
            user = (User) dao.queryForId(1);
            if(user == null){
                Log.i("sql","DBHelper getUser null");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return user;
    }

    public boolean clearUser(){
        try {
            Dao dao = mDBHelper.getDao(User.class);
            // A true result only means no SQLException was thrown, not that a row was removed.
            dao.delete(getUser());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    //user表 end


    //tag表
    public boolean saveTag(List<HTagS> mList){

        try {
            // Deletes the stored tags first so the new list replaces them instead of being added
            // after them.
            clearTag();
            Dao dao = mDBHelper.getDao(HTagS.class);
            dao.create(mList);
            Log.i("sql","DBHelper saveTag success");
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<HTagS> getTag(){
        List<HTagS> tab = null;
        try {
            Dao dao = mDBHelper.getDao(HTagS.class);
            // On an SQLException tab stays null, so callers get null rather than an empty list.
            tab = dao.queryForAll();
            if(tab == null){
                Log.i("sql","DBHelper getTab null");
                return tab;
            }
            Log.i("sql","DBHelper getTab success");
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return tab;
    }

    public boolean clearTag(){
        try {
            Dao dao = mDBHelper.getDao(HTagS.class);
            dao.delete(getTag());
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }


    //tag表 end
}
