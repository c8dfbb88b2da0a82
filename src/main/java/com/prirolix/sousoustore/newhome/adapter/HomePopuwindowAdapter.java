package com.prirolix.sousoustore.newhome.adapter;


public class HomePopuwindowAdapter {
}
