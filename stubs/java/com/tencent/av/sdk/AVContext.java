// Stand-in for the Tencent iLive / AV SDK (not served by any registry): only the members this app calls.
// No live-video engine runs: login and room calls report failure, the video views stay empty.
package com.tencent.av.sdk;

import com.tencent.av.opengl.GraphicRendererMgr;

public class AVContext {

    private GraphicRendererMgr renderMgr;

    public void setRenderMgr(GraphicRendererMgr renderMgr) {
        this.renderMgr = renderMgr;
    }
}
