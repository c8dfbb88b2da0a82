/*
 * Holds three strings (an image, a service item and a value named two_code), set together by the
 * only constructor and changeable through setters; toString prints all three.
 */
package com.prirolix.sousoustore.entity;

public class FragmentEntity {
    private String img;
    private String Service_item;
    private String two_code;

    public FragmentEntity(String img, String service_item, String two_code){
        this.img = img;
        this.Service_item = service_item;
        this.two_code = two_code;
    }

    @Override
    public String toString() {
        return "FragmentEntity{" +
                "img='" + img + '\'' +
                ", Service_item='" + Service_item + '\'' +
                ", two_code='" + two_code + '\'' +
                '}';
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getService_item() {
        return Service_item;
    }

    public void setService_item(String service_item) {
        // No this prefix is needed because the field is Service_item and the parameter is
        // service_item; Java names are case-sensitive.
        Service_item = service_item;
    }

    public String getTwo_code() {
        return two_code;
    }

    public void setTwo_code(String two_code) {
        this.two_code = two_code;
    }
}
