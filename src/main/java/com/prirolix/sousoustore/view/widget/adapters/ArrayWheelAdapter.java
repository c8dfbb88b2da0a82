package com.prirolix.sousoustore.view.widget.adapters;


public class ArrayWheelAdapter {
}
