/*
 * Holds display data for one topic class: background and text colours, an id, default text, an
 * icon name, tags and a set name. Both value constructors put '#' before the given bgcolor and
 * textcolor, so "FF0000" is stored as "#FF0000", while the setters store the value as given. The
 * five-argument constructor leaves tags at its "" start value and set_name null. toString leaves
 * out set_name.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class TopicClassEntity implements Serializable {
 private String bgcolor;
 private String class_id;
 private String defaultText;
 private String iconName;
 /**
  * Starts as "" so the no-argument and five-argument constructors never leave tags null; the
  * seven-argument constructor overwrites it with whatever is passed, null included.
  */
 private String tags="";

    public TopicClassEntity() {
    }

    public TopicClassEntity(String bgcolor, String class_id, String defaultText, String iconName, String tags, String textcolor, String set_name) {
        // String concatenation turns a null argument into "#null" rather than a null field.
        this.bgcolor = "#"+bgcolor;
        this.class_id = class_id;
        this.defaultText = defaultText;
        this.iconName = iconName;
        this.tags = tags;
        this.textcolor = "#"+textcolor;
        this.set_name = set_name;

    }

    public String getSet_name() {
        return set_name;
    }

    public void setSet_name(String set_name) {
        this.set_name = set_name;
    }

    private String set_name;


    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * No '#' is added here, so the caller must pass the full colour string.
     */
    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    private String textcolor;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public void setDefaultText(String defaultText) {
        this.defaultText = defaultText;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }

    /**
     * Same as the seven-argument constructor without tags and set_name: tags keeps "" and set_name
     * stays null.
     */
    public TopicClassEntity(String bgcolor, String class_id, String defaultText, String iconName, String textcolor){
        this.bgcolor = "#"+bgcolor;
        this.class_id = class_id;
        this.defaultText = defaultText;
        this.iconName = iconName;
        this.textcolor = "#"+textcolor;
    }


    @Override
    public String toString() {
        return "TopicClassEntity{" +
                "bgcolor='" + bgcolor + '\'' +
                ", class_id='" + class_id + '\'' +
                ", textcolor='" + textcolor + '\'' +
                ", iconName='" + iconName + '\'' +
                ", defaultText='" + defaultText + '\'' +
                ", tags='" + tags + '\'' +
                '}';
    }
}
