package com.prirolix.sousoustore.view.switchLayout;


public interface OnViewChangeListener {
}
