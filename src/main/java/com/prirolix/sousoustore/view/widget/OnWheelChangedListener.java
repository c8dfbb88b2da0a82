package com.prirolix.sousoustore.view.widget;


public interface OnWheelChangedListener {
}
