/*
 * Serializable record for one message in a conversation: text content, sender avatar URL, time
 * values, small video URL and image, a type code, a progress value, display flags and an optional
 * order id. Two constructors fill the fields needed to show a new message, and the rest are set
 * through setters. All time values are Strings, so no date parsing happens here.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class Msg implements Serializable {
    private String c_time;
    private String content;
    private String headerUrl;
    private String isOverdue;
    private String is_new;
    /**
     * progress is a plain int starting at 0; nothing here keeps it within a range such as 0 to
     * 100.
     */
    private int progress;
    private String sendTime;
    private String smallVideoUrl;
    private String talk_id;
    private int type;
    private String video_image;
    /**
     * show and showFail both start false, and the constructors leave them that way until a setter
     * changes them.
     */
    private boolean show;
    private boolean showFail;
    /**
     * longTime is a String separate from sendTime; neither constructor derives one from the other.
     */
    private String longTime;
    private String order_id;

    /**
     * Leaves every String null, progress and type 0 and both flags false.
     */
    public Msg() {
    }

    /**
     * Sets six fields; c_time, isOverdue, is_new, talk_id, video_image and order_id stay null.
     * longTime comes before smallVideoUrl and both are Strings, so swapping them compiles without
     * error.
     */
    public Msg(String content, String headerUrl, String sendTime, String longTime, String smallVideoUrl, int type) {
        this.content = content;
        this.headerUrl = headerUrl;
        this.sendTime = sendTime;
        this.longTime = longTime;
        this.smallVideoUrl = smallVideoUrl;
        this.type = type;
    }

    /**
     * Same as the six-argument constructor but also sets order_id; the two are kept separate
     * rather than one calling the other, so a change to one must be made in both.
     */
    public Msg(String content, String headerUrl, String sendTime, String longTime, String smallVideoUrl, int type, String order_id) {
        this.content = content;
        this.headerUrl = headerUrl;
        this.sendTime = sendTime;
        this.longTime = longTime;
        this.smallVideoUrl = smallVideoUrl;
        this.type = type;
        this.order_id = order_id;
    }

    public String getC_time() {
        return c_time;
    }

    public void setC_time(String c_time) {
        this.c_time = c_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getSmallVideoUrl() {
        return smallVideoUrl;
    }

    public void setSmallVideoUrl(String smallVideoUrl) {
        this.smallVideoUrl = smallVideoUrl;
    }

    public String getTalk_id() {
        return talk_id;
    }

    public void setTalk_id(String talk_id) {
        this.talk_id = talk_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShowFail() {
        return showFail;
    }

    public void setShowFail(boolean showFail) {
        this.showFail = showFail;
    }

    public String getLongTime() {
        return longTime;
    }

    public void setLongTime(String longTime) {
        this.longTime = longTime;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }


}
