package com.prirolix.sousoustore.view.wheeltime;


public interface OnWheelScrollListener {
}
