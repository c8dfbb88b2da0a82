/*
 * Keeps search-history keywords in an xUtils SQLite table of HistorySearchTable rows. getDaoConfig
 * lazily builds one shared static configuration for a database named search_history.db in the
 * external storage root. Callers open the DbManager from that configuration and pass it to the
 * other methods. Each operation catches DbException, prints it and carries on, so failures show up
 * only as default return values.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.db;

import android.os.Environment;

import java.io.File;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

public class XDbSearchUtil {
    static DbManager.DaoConfig daoConfig;

    /*
   创建数据库
    */
    public static DbManager.DaoConfig getDaoConfig() {
        File file = new File(Environment.getExternalStorageDirectory().getPath());
        // The first call fixes the directory and settings; later calls return the cached config
        // unchanged, although the path is rebuilt each time.
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("search_history.db")
                    .setDbDir(file)
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        // The version stays at 1, so this hook is not reached until that number is
                        // raised, and it performs no migration.
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                            //    如果数据库要修改，在此进行修改

                        }
                    });
        }

        return daoConfig;
    }

    /**
     * 向数据库插入一条搜索历史数据
     */

    public static void insert(String keyword, DbManager db) {
        try {
            HistorySearchTable historySearchTable = new HistorySearchTable();
            historySearchTable.setKeyword(keyword);
            // Adds a new row on every call without checking for an existing keyword, so duplicates
            // are avoided only if the caller checks query beforehand.
            db.save(historySearchTable);


        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据keyword查询数据库里是否已经存在这条记录
     */

    public static boolean query(DbManager db, String searchKeyWord) {

        try {
            List<DbModel> dbModels = null;


            // Returns false if any stored row's keyword equals the search term.
            if ((dbModels = db.selector(HistorySearchTable.class)
                    .select("keyword")
                    .findAll()) != null) {
                // Example: with stored keywords "shoe" and "bag", query(db, "bag") returns false
                // and query(db, "hat") returns true.
                for (int i = 0; i < dbModels.size(); i++) {


                    // searchKeyWord must not be null because equals is called on it, while a null
                    // stored keyword simply fails to match.
                    if (searchKeyWord.equals(dbModels.get(i).getString("keyword"))) {
                        return false;
                    }

                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }


        // Also reached after a DbException, so a failed read reports the keyword as not yet
        // stored.
        return true;

    }

    /**
     * 获取数据库里所有的搜索历史记录
     */

    public static List<HistorySearchTable> queryAll(DbManager db) {
        try {
            return db.findAll(HistorySearchTable.class);
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Null means the read failed, so callers must check for it before iterating.
        return null;
    }

    /**
     * 删除数据库全部数据
     */
    public static void delete(DbManager db) {
        try {
            db.delete(HistorySearchTable.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据特定条件删除数据
     */
    public static void deleteDataByCondition(DbManager db, WhereBuilder whereBuilder) {
        try {
            // Removes only the rows matching whereBuilder and leaves the rest of the history in
            // place.
            db.delete(HistorySearchTable.class, whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
