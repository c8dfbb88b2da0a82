/*
 * Maps one search keyword per row of HistoryTable in the xUtils database; the keyword is the
 * primary key, so each keyword is stored at most once.
 */
package com.prirolix.sousoustore.util.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 本地搜索历史（未登录时使用）
 */
@Table(name = "HistoryTable")
public class HistoryTable {
    @Column(name = "keyword", isId = true, autoGen = false)
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
