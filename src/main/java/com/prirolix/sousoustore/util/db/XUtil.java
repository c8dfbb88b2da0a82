/*
 * Builds the xUtils configuration for the search history database once and caches it in a static
 * field, and offers helpers that read or clear every HistoryTable row. Both helpers take an opened
 * DbManager, print database errors and never throw them.
 */
package com.prirolix.sousoustore.util.db;

import android.os.Environment;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

import java.io.File;
import java.util.List;

/**
 * 搜索历史数据库（xUtils DbManager）
 */
public class XUtil {
    private static DbManager.DaoConfig daoConfig;

    public static DbManager.DaoConfig getDaoConfig() {
        if (daoConfig == null) {
            // The database sits in shared external storage under QuavaNor/db, not in the app's
            // private files.
            File dir = new File(Environment.getExternalStorageDirectory().getPath(), "QuavaNor/db/");
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("search_history.db")
                    .setDbDir(dir)
                    .setDbVersion(1)
                    .setAllowTransaction(true);
        }
        return daoConfig;
    }

    /** 全部搜索历史，无数据或出错时返回 null */
    public static List<HistoryTable> queryAll(DbManager db) {
        // A null manager gives null, the same as a failed query, so callers must check for null.
        if (db == null) {
            return null;
        }
        try {
            return db.findAll(HistoryTable.class);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** 清空搜索历史 */
    public static void delete(DbManager db) {
        if (db == null) {
            return;
        }
        try {
            db.delete(HistoryTable.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
