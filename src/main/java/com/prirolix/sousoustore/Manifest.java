/*
 * Holds the names of custom Android permissions as string constants under a nested permission
 * class.
 */
package com.prirolix.sousoustore;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.prirolix.sousoustore.permission.JPUSH_MESSAGE";
        public static final String demo = "getui.permission.GetuiService.com.getui.demo";
    }
}
