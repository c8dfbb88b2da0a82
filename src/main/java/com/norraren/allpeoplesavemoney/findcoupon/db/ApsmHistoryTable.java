/*
 * xUtils table mapping for search-history rows, each with a Text column and a keyword column
 * marked as the id. ApsmXUtil.insert fills both with the same keyword.
 */
package com.norraren.allpeoplesavemoney.findcoupon.db;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "ApsmHistoryTable")
public class ApsmHistoryTable {
    @Column(name = "Text")
    private String Text;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    @Override
    public String toString() {
        // Prints only keyword; Text is left out, though insert stores the same value in both.
        return "ApsmHistoryTable{" +
                "keyword='" + keyword + '\'' +
                '}';
    }
    /**
     * Marked as the table's id column, so lookups and deletes by id use this value.
     */
    @Column(name = "keyword", isId = true, autoGen = true)
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
