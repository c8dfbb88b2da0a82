/*
 * Serializable description of one interest topic: ids, a name, and background and text colours
 * stored as strings. The constructor turns bare colour codes into '#'-prefixed strings, while the
 * setters store exactly what they are given.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class InterestsEntity implements Serializable{
    private String bgcolor;
    private String class_id;
    private String name;
    private String textcolor;
    private String topic_id;

    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * Unlike the constructor, this adds no '#', so the caller must supply it.
     */
    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public InterestsEntity(String bgcolor, String class_id, String name, String textcolor, String topic_id) {
        // Prefixes '#' so the value reads as a colour string: "ff6600" becomes "#ff6600". A null
        // argument becomes the text "#null", and an argument that already starts with '#' gets a
        // second one.
        this.bgcolor = "#"+bgcolor;
        this.class_id = class_id;
        this.name = name;
        this.textcolor = "#"+textcolor;
        this.topic_id = topic_id;
    }

    @Override
    public String toString() {
        return "InterestsEntity{" +
                "bgcolor='" + bgcolor + '\'' +
                ", topic_id='" + topic_id + '\'' +
                ", class_id='" + class_id + '\'' +
                ", name='" + name + '\'' +
                ", textcolor='" + textcolor + '\'' +
                '}';
    }
}
