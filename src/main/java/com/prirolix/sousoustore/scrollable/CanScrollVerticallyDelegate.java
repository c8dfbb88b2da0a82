package com.prirolix.sousoustore.scrollable;

/**
 * 询问内容能否继续纵向滚动（direction 小于 0 为向上，大于 0 为向下）
 */
public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
