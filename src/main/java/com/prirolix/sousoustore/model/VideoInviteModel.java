/*
 * Serializable wrapper whose nested DataBean holds one video invitation's display data: avatar,
 * default title, distance, friend flag, name, price, sex, and a voice clip path with its duration.
 * The outer class has no fields of its own. Every value in DataBean is a String, including
 * number-like ones such as price, distance and duration, so any parsing is left to callers.
 */
package com.prirolix.sousoustore.model;

import java.io.Serializable;

public class VideoInviteModel implements Serializable {
    /**
     * Static nested, so it can be created and serialized without an outer VideoInviteModel
     * instance; it implements Serializable itself, so it can be serialized on its own.
     */
    public static class DataBean implements Serializable {
        private String avatar;
        private String default_title;
        private String distance;
        /**
         * Kept as a String rather than a boolean, so callers decide which values mean the two
         * users are friends.
         */
        private String is_friends;
        private String name;
        private String price;
        private String sex;
        /**
         * Duration and path of the voice clip are separate strings; nothing in this class checks
         * that they describe the same clip.
         */
        private String voice_duration;
        private String voicepath;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDefault_title() {
            return default_title;
        }

        public void setDefault_title(String default_title) {
            this.default_title = default_title;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIs_friends() {
            return is_friends;
        }

        public void setIs_friends(String is_friends) {
            this.is_friends = is_friends;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getVoice_duration() {
            return voice_duration;
        }

        public void setVoice_duration(String voice_duration) {
            this.voice_duration = voice_duration;
        }

        public String getVoicepath() {
            return voicepath;
        }

        public void setVoicepath(String voicepath) {
            this.voicepath = voicepath;
        }
    }
}
