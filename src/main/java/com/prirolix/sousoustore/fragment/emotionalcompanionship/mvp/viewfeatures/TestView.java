/*
 * Declares an empty view interface in the MVP view package.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.viewfeatures;

public interface TestView {
}
