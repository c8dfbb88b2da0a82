package com.prirolix.sousoustore.util.db;


public class XUtil {
}
