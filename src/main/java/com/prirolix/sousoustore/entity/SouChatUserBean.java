/*
 * Holds one chat file record as public String fields, with ctime kept as text.
 */
package com.prirolix.sousoustore.entity;

import java.io.Serializable;

public class SouChatUserBean implements Serializable {

    public String file_id;//图片或语音id
    public String file_url;//文件地址
    public String file_image;//小图地址
    public String big_img_url;//大图地址
    public String file_type;//文件类型
    public String ctime;//创建时间

}
