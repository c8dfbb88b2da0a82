package com.prirolix.sousoustore.fragment.sousoufaststore.adapter;

/**
 * Declares an empty class with no fields or methods.
 */
public class ApsmFreeShopTypeAdapter {
}
