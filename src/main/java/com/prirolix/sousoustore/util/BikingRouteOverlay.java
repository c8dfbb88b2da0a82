package com.prirolix.sousoustore.util;


public class BikingRouteOverlay {
}
