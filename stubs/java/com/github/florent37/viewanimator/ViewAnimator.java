// Stand-in for ViewAnimator (com.github.florent37.viewanimator, not served by any registry): only the members this app calls.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
