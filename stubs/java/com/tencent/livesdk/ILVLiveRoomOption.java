// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.livesdk;

public class ILVLiveRoomOption {

    private final String hostId;

    public ILVLiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public String getHostId() {
        return hostId;
    }
}
