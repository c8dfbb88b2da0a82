package com.prirolix.sousoustore.view.testwheel;


public class AbstractWheelTextAdapter {
}
