package com.prirolix.sousoustore.view.testwheel;


public interface OnWheelChangedListener {
}
