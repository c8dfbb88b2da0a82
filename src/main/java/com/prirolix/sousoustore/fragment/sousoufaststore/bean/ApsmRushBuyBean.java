package com.prirolix.sousoustore.fragment.sousoufaststore.bean;

/**
 * Same answer shape as the free-shop activity (banner, name, colour, goods list).
 */
public class ApsmRushBuyBean extends ApsmFreeShopBean {
}
