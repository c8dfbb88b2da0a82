package com.prirolix.sousoustore.util;


public class DingDanUtils {
}
