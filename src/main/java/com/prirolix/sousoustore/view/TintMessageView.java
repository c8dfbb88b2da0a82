package com.prirolix.sousoustore.view;


public class TintMessageView {
}
