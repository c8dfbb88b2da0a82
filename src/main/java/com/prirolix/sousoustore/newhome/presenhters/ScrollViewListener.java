/*
 * Callback for a scroll change on an ObservableScrollView, with the new and previous scroll
 * positions.
 */
package com.prirolix.sousoustore.newhome.presenhters;

import com.prirolix.sousoustore.newhome.view.ObservableScrollView;

public interface ScrollViewListener {

    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);

}
