/*
 * Exposes the base grid spacing decoration in this package with the same three constructor
 * arguments and no extra logic.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.utils;

import com.norraren.baseutils.utils.GridSpacingItemDecorationBase;

/**
 * 网格列表等间距，计算同 GridSpacingItemDecorationBase。
 */
public class GridSpacingItemDecoration extends GridSpacingItemDecorationBase {

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
