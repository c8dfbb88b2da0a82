package com.prirolix.sousoustore.scrollable;


public interface OnFlingOverListener {
}
