package com.prirolix.sousoustore.kjb.util;


public class CheckPermission {
}
