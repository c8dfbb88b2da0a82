/*
 * Declares an empty interface with no methods or constants.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.presenter;

public interface Test {
}
