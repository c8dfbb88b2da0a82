/*
 * Keeps the room the user is currently in as process-wide static fields: member and admires
 * counts, address, room number, host id, name and avatar, plus a request counter. There is no
 * instance state, so every caller reads and writes the one shared copy, and values stay until
 * something overwrites them. There is no reset method, so leaving a room does not clear the
 * previous host's values.
 */
package com.prirolix.sousoustore.model;

/**
 * 当前所在直播/视频房间的信息
 */
public class CurLiveInfo {
    /**
     * Static ints start at 0, so a room never set reads as 0 members and room number 0.
     */
    private static int members;
    private static int admires;
    /**
     * address starts as "" while the three host strings start as null, so checks for "not set"
     * differ by field.
     */
    private static String address = "";
    private static int roomNum;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    /**
     * Only the setter changes this counter; nothing here increments it, so callers must read, add
     * and write back themselves.
     */
    private static int currentRequestCount = 0;

    public static int getCurrentRequestCount() {
        return currentRequestCount;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static String getHostAvator() {
        return hostAvator;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static int getAdmires() {
        return admires;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        CurLiveInfo.address = address;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }
}
