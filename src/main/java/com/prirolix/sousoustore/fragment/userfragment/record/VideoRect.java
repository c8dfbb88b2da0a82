/*
 * Draws a 2D texture over the whole of an offscreen framebuffer whose color target is a texture of
 * its own. The constructor compiles a pass-through shader program and builds direct buffers for a
 * full-screen quad. It calls GLES, so a GL context must already be current when it runs. createFBO
 * owns the framebuffer, its texture and their size; draw uses that size for its viewport, so it
 * needs createFBO to have run first. Front-camera mirroring comes only from choosing flipped
 * texture coordinates, and the geometry stays the same.
 */
package com.prirolix.sousoustore.fragment.userfragment.record;

import android.hardware.Camera;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * 把美颜后的 2D 纹理画到离屏帧缓冲（FBO）上：前置摄像头水平镜像。
 * 录制回调里依次调用 createFBO（尺寸变化时重建）、glBindFramebufferFBOId、draw，再把 getFboTex 交给录制 SDK。
 * 必须在 GL 线程里使用。
 */
public class VideoRect {

    /**
     * Passes each clip-space position through unchanged and forwards the texture coordinate to the
     * fragment stage.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    /**
     * GLSL ES fragment shaders have no default float precision, so the precision line is required
     * for compiling.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTexCoord);\n" +
            "}\n";

    /**
     * Corners in triangle-strip order: bottom-left, bottom-right, top-left, top-right. Four
     * vertices make two triangles that cover clip space from -1 to 1.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Maps each corner to the matching texture corner, so the image is drawn upright and
     * unflipped.
     */
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
    /**
     * Only u is swapped, with 0 and 1 exchanged: the left screen edge samples the texture's right
     * edge, which mirrors horizontally while v stays the same.
     */
    private static final float[] TEX_COORDS_MIRROR = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};

    private int mProgram;
    private int mPositionHandle;
    private int mTexCoordHandle;
    private int mTextureHandle;
    /**
     * Direct buffers in native byte order, which glVertexAttribPointer can read without copying.
     */
    private final FloatBuffer mVertexBuffer;
    private final FloatBuffer mTexBuffer;
    private final FloatBuffer mTexMirrorBuffer;

    /**
     * Zero is GL's reserved "no object" name, so 0 here means no framebuffer or texture exists
     * yet.
     */
    private int mFboId = 0;
    private int mFboTex = 0;
    private int mWidth = 0;
    private int mHeight = 0;

    public VideoRect() {
        mVertexBuffer = toBuffer(VERTICES);
        mTexBuffer = toBuffer(TEX_COORDS);
        mTexMirrorBuffer = toBuffer(TEX_COORDS_MIRROR);
        mProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        mTexCoordHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoord");
        mTextureHandle = GLES20.glGetUniformLocation(mProgram, "sTexture");
    }

    private static FloatBuffer toBuffer(float[] data) {
        // Each float takes 4 bytes, so the 8 corner floats need 32 bytes. Resetting the position
        // to 0 lets GL read from the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static int createProgram(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    /**
     * 按尺寸创建 FBO 及其颜色纹理；尺寸不变时不重建
     */
    public void createFBO(int width, int height) {
        // Example: createFBO(720, 1280) called twice returns early the second time; a later call
        // with (1080, 1920) deletes the old objects and builds new ones.
        if (mFboId != 0 && width == mWidth && height == mHeight) return;
        // The old framebuffer and texture are deleted before their ids are overwritten; skipping
        // this would leave them allocated with no way to free them.
        releaseFBO();
        mWidth = width;
        mHeight = height;
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        mFboTex = tex[0];
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFboTex);
        // Null pixel data reserves width × height RGBA storage without uploading anything; drawing
        // fills it later.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        // Non-mipmap filters are needed because the default minifying filter uses mipmaps; with no
        // mipmap levels the texture would be incomplete and sample as black.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // OpenGL ES 2.0 needs clamp-to-edge wrapping for textures whose sides are not powers of
        // two, such as 720 × 1280.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        int[] fbo = new int[1];
        GLES20.glGenFramebuffers(1, fbo, 0);
        mFboId = fbo[0];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFboId);
        // Attaching the texture as color attachment 0 sends everything drawn into this framebuffer
        // into mFboTex.
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, mFboTex, 0);
        // Both bindings are reset to 0 so later GL calls do not touch the new objects; the caller
        // binds the framebuffer again before drawing.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public void glBindFramebufferFBOId() {
        // After this call, draw renders into mFboTex instead of the screen.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFboId);
    }

    /**
     * 把纹理 textureId 画满当前帧缓冲；前置摄像头水平镜像
     */
    public void draw(int textureId, int cameraFacing) {
        // The viewport uses the stored FBO size, so the quad fills the whole texture; before
        // createFBO the size is 0 × 0 and nothing is drawn.
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glUseProgram(mProgram);
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        // Stride 8 is 2 floats of 4 bytes each, matching the packed x,y pairs.
        GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
        GLES20.glEnableVertexAttribArray(mTexCoordHandle);
        // Only a front-facing camera gets the mirrored coordinates; any other facing value draws
        // the image unmirrored.
        GLES20.glVertexAttribPointer(mTexCoordHandle, 2, GLES20.GL_FLOAT, false, 8,
                cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? mTexMirrorBuffer : mTexBuffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The sampler uniform is set to unit 0 to match the texture unit just activated.
        GLES20.glUniform1i(mTextureHandle, 0);
        // Four vertices in a strip make the two triangles of the full-screen quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The attributes and the texture binding are reset afterwards, so GL code that runs later
        // on this thread does not inherit them.
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTexCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getFboTex() {
        // Returns 0 until createFBO has run, and again after the texture has been released.
        return mFboTex;
    }

    /**
     * Each id is deleted and reset to 0 only when set, so calling this before anything exists does
     * nothing.
     */
    private void releaseFBO() {
        if (mFboId != 0) {
            GLES20.glDeleteFramebuffers(1, new int[]{mFboId}, 0);
            mFboId = 0;
        }
        if (mFboTex != 0) {
            GLES20.glDeleteTextures(1, new int[]{mFboTex}, 0);
            mFboTex = 0;
        }
    }
}
