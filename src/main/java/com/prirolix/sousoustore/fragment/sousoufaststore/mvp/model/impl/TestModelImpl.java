/*
 * Empty class with no fields, methods or state.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.impl;

public class TestModelImpl {
}
