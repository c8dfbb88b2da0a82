package com.prirolix.sousoustore.view.wheeltime.adapter;


public class NumericWheelAdapter {
}
