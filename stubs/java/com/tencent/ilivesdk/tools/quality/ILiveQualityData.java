// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.ilivesdk.tools.quality;

public class ILiveQualityData {

    private long recvKbps;

    public long getRecvKbps() {
        return recvKbps;
    }
}
