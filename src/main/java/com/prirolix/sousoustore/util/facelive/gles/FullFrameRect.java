/*
 * Draws a texture over the whole viewport. It feeds two static quads, positions and texture
 * coordinates, with an identity MVP matrix to the Texture2dProgram it holds. The texture matrix
 * passed to drawFrame maps the sampled region. After release, drawFrame and createTextureObject
 * must not be called.
 */
package com.prirolix.sousoustore.util.facelive.gles;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 铺满整个视口的矩形，用给定的着色程序把纹理画上去
 */
public class FullFrameRect {
    /**
     * Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
     */
    private static final float[] FULL_RECTANGLE_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };
    /**
     * Paired by index with the positions, so texture (0,0) lands on the bottom-left corner.
     */
    private static final float[] FULL_RECTANGLE_TEX_COORDS = {
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    };
    private static final FloatBuffer VERTEX_BUF = createFloatBuffer(FULL_RECTANGLE_COORDS);
    private static final FloatBuffer TEX_BUF = createFloatBuffer(FULL_RECTANGLE_TEX_COORDS);

    private Texture2dProgram mProgram;
    private final float[] mIdentity = new float[16];

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
        Matrix.setIdentityM(mIdentity, 0);
    }

    /**
     * Builds a direct, native-order buffer with 4 bytes per float; position is reset to 0 so GL
     * reads from the first vertex.
     */
    private static FloatBuffer createFloatBuffer(float[] coords) {
        ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(coords);
        fb.position(0);
        return fb;
    }

    /**
     * @param doEglCleanup EGL 上下文仍有效时为 true，释放着色程序
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            mProgram = null;
        }
    }

    public Texture2dProgram getProgram() {
        return mProgram;
    }

    public int createTextureObject() {
        return mProgram.createTextureObject();
    }

    /** 用纹理矩阵 texMatrix 画出纹理 textureId */
    public void drawFrame(int textureId, float[] texMatrix) {
        // 4 vertices of 2 floats each, with a stride of 2×4 = 8 bytes for both arrays.
        mProgram.draw(mIdentity, VERTEX_BUF, 4, 2, 2 * 4, texMatrix, TEX_BUF, textureId, 2 * 4);
    }
}
