// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.data;

import java.util.ArrayList;
import java.util.List;

public class ILivePushRes {

    private final List<ILivePushUrl> urls = new ArrayList<>();

    public List<ILivePushUrl> getUrls() {
        return urls;
    }
}
