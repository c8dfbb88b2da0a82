/*
 * Static helpers over an xUtils DbManager for the search-history table. They build a shared
 * DaoConfig; insert, check, list and delete ApsmHistoryTable rows; and close the manager. Each
 * helper takes the DbManager to act on as a parameter. Each also catches the library's exception
 * and prints the stack trace rather than rethrowing. Failures therefore show up only as a no-op, a
 * null list or a true result.
 */
package com.norraren.allpeoplesavemoney.findcoupon.db;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.db.table.DbModel;
import org.xutils.ex.DbException;

public class ApsmXUtil {
    /**
     * Built once by getDaoConfig and then returned to every later caller for the life of the
     * process.
     */
    static DbManager.DaoConfig daoConfig;
    /**
     * Removes the row for this entity, found by its id column, keyword.
     */
    public static void delete(DbManager db, ApsmHistoryTable systemMessageEntity) {
        try {
            db.delete(systemMessageEntity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static DbManager.DaoConfig getDaoConfig() {
        // Computed on every call, but used only when the config is first built.
        File dir = new File(Environment.getExternalStorageDirectory().getPath(), "QuavaNor/db/");
        if (daoConfig == null) {
            daoConfig = new DbManager.DaoConfig()
                    .setDbName("apsm_search_history.db")
                    .setDbDir(dir)
                    .setDbVersion(1)
                    .setAllowTransaction(true)
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                        }
                    })
                    .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                        @Override
                        public void onUpgrade(DbManager db, int oldVersion, int newVersion) {

                        }
                    });
        }
        return daoConfig;

    }

    //insert
    public static void insert(String keyword, DbManager db) {
        try {
            // Keyword and Text get the same value, so each row's Text mirrors its id.
            ApsmHistoryTable user = new ApsmHistoryTable();
            user.setKeyword(keyword);
            user.setText(keyword);
            db.save(user);
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    //select: false if a stored keyword already contains the given one

    public static boolean query(DbManager db, String keyword) {
        try {
            // Reads only the keyword column of all rows, each row as a DbModel map.
            List<DbModel> et = db.selector(ApsmHistoryTable.class)
                    .select("keyword")
                    .findAll();
            if (et != null) {
                for (int i = 0; i < et.size(); i++) {
                    // Substring match on the map's text: a row like {keyword=phone case} contains
                    // "case", so query(db, "case") returns false. An empty keyword matches any
                    // row.
                    String str = et.get(i).getDataMap().toString();
                    if (str.contains(keyword)) {
                        return false;
                    }
                }
            }
            // Reached when no row contained the keyword, or the list was null.
            return true;
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Also true after a DbException, so a failed lookup counts the same as an unseen keyword.
        return true;
    }

    public static List<ApsmHistoryTable> queryAll(DbManager db) {
        // Stays null if findAll throws, so callers must handle a null list.
        List<ApsmHistoryTable> mlist = null;
        try {
            mlist = db.findAll(ApsmHistoryTable.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    //delete
    public static void delete(DbManager db) {
        try {
            // Removes every ApsmHistoryTable row at once.
            db.delete(ApsmHistoryTable.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDataById(DbManager db, int uid) {
        try {
            // uid is given as the id value, and the table's id column is keyword.
            db.deleteById(ApsmHistoryTable.class, uid);

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteDataByCondition(DbManager db, WhereBuilder wb) {
        try {
            // Removes only the rows that wb matches.
            db.delete(ApsmHistoryTable.class, wb);

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //close
    public static void close(DbManager db) {
        try {
            // The close call can throw IOException, which is printed and then dropped.
            db.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
