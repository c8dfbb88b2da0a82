// Stand-in for the Tencent IM SDK (com.tencent.TIM*, not served by any registry): only the members this app calls.
// No IM server is reached: nobody is logged in, sends and profile calls report failure, state is kept in memory.
package com.tencent;

/** One server-side copy of an image (original, thumbnail, large). */
public class TIMImage {

    private String url = "";

    public String getUrl() {
        return url;
    }
}
