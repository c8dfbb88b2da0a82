/*
 * Stores a few store fields as strings in a private SharedPreferences file named "StoreInfoSP",
 * reached through one lazily created instance. Each setter writes its key through one Editor made
 * in the constructor and commits at once. Each getter opens the same file again and returns "" for
 * a key never written. Getters and setters pair by key: setLeastPrice and getLeastPrice share
 * "least_price", and every other pair uses a key spelled like its method name.
 */
package com.prirolix.sousoustore.entity;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

public class StoreInfoSP implements Serializable {
    private Context mContext;

    public StoreInfoSP(Context context) {
        mContext = context;
        // The editor is built once here and shared by every setter. Its field is declared at the
        // end of the class but is set here before any setter can run.
        editor = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE).edit();
    }
    private static StoreInfoSP storeInfoSP;
    /**
     * The first call creates the instance and later calls return it, so any context passed after
     * the first is ignored.
     */
    public static StoreInfoSP getInstance(Context context){
        if (storeInfoSP==null){
            storeInfoSP=new StoreInfoSP(context);
        }
        return storeInfoSP;
    }

    public String getStoreId() {
        // Each read asks the context for the preferences again instead of keeping a reference, so
        // it sees whatever the last commit wrote.
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        // An unset key yields the default "", so callers cannot tell a missing value from a stored
        // empty string.
        String name = prefs.getString("StoreId", "");
        return name;
    }

    public void setStoreId(String name) {
        editor.putString("StoreId", name);
        // commit() writes synchronously before returning; its boolean result is discarded.
        editor.commit();
    }

    public String getCacheStoreId() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String name = prefs.getString("CacheStoreId", "");
        return name;
    }
    public void setCacheStoreId(String name) {

        editor.putString("CacheStoreId", name);
        editor.commit();
    }

    public String getStoreName() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String name = prefs.getString("StoreName", "");
        return name;
    }

    public void setStoreName(String name) {

        editor.putString("StoreName", name);
        editor.commit();
    }

    public String getStoreMobile() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String 名称 = prefs.getString("StoreMobile", "");
        return 名称;
    }

    public void setStoreMobile(String 名称) {

        editor.putString("StoreMobile", 名称);
        editor.commit();
    }

    public String getStoreLimit_num() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String 名称 = prefs.getString("StoreLimit_num", "");
        return 名称;
    }

    public void setStoreLimit_num(String 名称) {

        editor.putString("StoreLimit_num", 名称);
        editor.commit();
    }
    public void setLeastPrice(String 名称) {

        // This key is lower case with an underscore, unlike the other keys, so any code reading it
        // must use the same spelling.
        editor.putString("least_price", 名称);
        editor.commit();
    }
    public String getLeastPrice() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String 名称 = prefs.getString("least_price", "");
        return 名称;
    }
    public String getStoreStatus() {
        SharedPreferences prefs = mContext.getSharedPreferences("StoreInfoSP", Context.MODE_PRIVATE);
        String 名称 = prefs.getString("StoreStatus", "");
        return 名称;
    }

    public void setStoreStatus(String 名称) {

        editor.putString("StoreStatus", 名称);
        editor.commit();
    }




    private SharedPreferences.Editor editor;

}
