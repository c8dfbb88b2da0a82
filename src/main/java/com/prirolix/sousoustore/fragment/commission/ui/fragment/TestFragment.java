/*
 * Declares an empty public class with no fields or methods.
 */
package com.prirolix.sousoustore.fragment.commission.ui.fragment;

public class TestFragment{}
