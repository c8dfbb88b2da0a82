package com.prirolix.sousoustore.newhome.view;


public class InfoWindowHolder {
}
