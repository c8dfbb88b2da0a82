/*
 * Maps one sound-effect entry to an xUtils table row and carries the selection and download flags
 * that the grid adapter reads.
 */
package com.prirolix.sousoustore.fragment.secondfragment.fragment.beautyfragment;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "PlayBean")
public class PlayBean {
    @Column(name = "_id",isId = true,autoGen = true,property = "UNIQUE")
    public int _id;
    /**
     * Declared UNIQUE; it is also used as the file name the .mp3 is saved under.
     */
    @Column(name = "name",property = "UNIQUE")
    public String name ="";
    @Column(name = "image")
    public String image;
    @Column(name = "downloadurl",property = "")
    public String down_load_url;

    /**
     * 1 marks the selected row, 0 the rest.
     */
    @Column(name = "isselect",property = "")
    public int is_select = 0;

    /**
     * 1 while a download is running, else 0.
     */
    @Column(name = "downing",property = "")
    public int downing = 0;

    @Override
    public String toString() {
        return "PlayBean{" +
                "_id=" + _id +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", down_load_url='" + down_load_url + '\'' +
                ", is_select=" + is_select +
                ", downing=" + downing +
                '}';
    }
}
