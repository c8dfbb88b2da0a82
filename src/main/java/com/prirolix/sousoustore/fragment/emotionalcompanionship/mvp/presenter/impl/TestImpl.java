/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package com.prirolix.sousoustore.fragment.emotionalcompanionship.mvp.presenter.impl;

public class TestImpl {
}
