package com.prirolix.sousoustore.view.swipemenulistview;


public class SwipeMenu {
}
