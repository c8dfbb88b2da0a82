package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 商品搜索历史表（xUtils 数据库），每行一个搜索关键字。
 */
@Table(name = "HistorySearchTable")
public class HistorySearchTable {

    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "keyword")
    private String keyword;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        // Prints only the keyword and leaves out the id.
        return "HistorySearchTable{keyword='" + keyword + "'}";
    }
}
