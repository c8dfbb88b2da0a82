// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

public class TIMCustomElem extends TIMElem {

    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
