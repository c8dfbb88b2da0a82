/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.prirolix.sousoustore.fragment.runerrands.adapter;

public class RunSendOrderAdapter {
}
