// A small replacement for the outside com.video.encoder package (which no registry serves),
// written from the app's calls to it: H.264 from a Surface that GL frames are drawn into.
package com.video.encoder;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * H.264 video track. Its input is the codec's input Surface; the GL thread hands over its context with
 * {@link #setEglContext} and renders each frame's texture into that Surface with {@link #drawFrame}.
 */
public class VideoEncoder extends MediaEncoder {

    private static final String MIME = "video/avc";
    private static final String VERTEX = "attribute vec2 aPos; varying vec2 vUv;\n"
            + "void main() { vUv = aPos * 0.5 + 0.5; gl_Position = vec4(aPos, 0.0, 1.0); }";
    private static final String FRAGMENT = "precision mediump float; varying vec2 vUv; uniform sampler2D uTex;\n"
            + "void main() { gl_FragColor = texture2D(uTex, vUv); }";
    private static final FloatBuffer QUAD = ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer();
    static {
        QUAD.put(new float[] {-1, -1, 1, -1, -1, 1, 1, 1});
        ((Buffer) QUAD).position(0);
    }
    /** One program per shared context, made on the GL thread and kept for the next recording. */
    private static EGLContext programContext;
    private static int program;

    private final int width;
    private final int height;
    private final boolean hd;
    private final Object glLock = new Object();
    private Surface inputSurface;
    private boolean inputEnded;
    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private int textureId = -1;
    private long lastFrameNs;
    private boolean skipLogged;

    public VideoEncoder(MuxerWrapper muxer, MediaEncoder.Listener listener, int width, int height, boolean hd) {
        super(muxer, listener);
        this.width = width;
        this.height = height;
        this.hd = hd;
    }

    /** Stored as the muxer's orientation hint (0, 90, 180 or 270; other values are rounded). */
    public void setRotation(int degrees) {
        muxer.setOrientation(degrees);
    }

    @Override
    void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, hd ? 8_000_000 : 3_000_000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        codec = MediaCodec.createEncoderByType(MIME);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = codec.createInputSurface();
        codec.start();
    }

    @Override
    boolean waitsForMuxer() {
        return true; // keeps the first key frame
    }

    @Override
    void signalEndOfStream() {
        synchronized (glLock) {
            inputEnded = true;
            codec.signalEndOfInputStream();
        }
    }

    @Override
    void release() {
        synchronized (glLock) {
            inputEnded = true;
            if (eglSurface != null) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
                eglSurface = null;
            }
            if (inputSurface != null) {
                inputSurface.release();
                inputSurface = null;
            }
        }
        super.release();
    }

    /**
     * On the GL thread, with sharedContext current: makes an EGL window surface for the codec's input
     * Surface on that context's display. textureId may be -1 when drawFrame gives it.
     */
    public void setEglContext(EGLContext sharedContext, int textureId) {
        synchronized (glLock) {
            this.textureId = textureId;
            eglContext = sharedContext;
            try {
                if (eglSurface != null) {
                    EGL14.eglDestroySurface(eglDisplay, eglSurface);
                    eglSurface = null;
                }
                eglDisplay = EGL14.eglGetCurrentDisplay();
                if (inputEnded || inputSurface == null || eglDisplay == null || eglDisplay.equals(EGL14.EGL_NO_DISPLAY)) {
                    Log.w(TAG, "no EGL display or input surface; frames will be skipped");
                    return;
                }
                int[] attribs = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1,
                        EGL14.EGL_NONE};
                EGLConfig[] configs = new EGLConfig[1];
                int[] count = new int[1];
                if (!EGL14.eglChooseConfig(eglDisplay, attribs, 0, configs, 0, 1, count, 0) || count[0] < 1) {
                    Log.w(TAG, "no recordable EGL config: 0x" + Integer.toHexString(EGL14.eglGetError()));
                    return;
                }
                eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, configs[0], inputSurface,
                        new int[] {EGL14.EGL_NONE}, 0);
                if (eglSurface == null || eglSurface.equals(EGL14.EGL_NO_SURFACE)) {
                    Log.w(TAG, "no EGL window surface: 0x" + Integer.toHexString(EGL14.eglGetError()));
                    eglSurface = null;
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "EGL unavailable", e);
                eglSurface = null;
            }
        }
    }

    /** On the GL thread, once per rendered frame: draws that GL_TEXTURE_2D into the codec's input. */
    public void drawFrame(int textureId) {
        synchronized (glLock) {
            int texture = textureId >= 0 ? textureId : this.textureId;
            if (!isCapturing() || inputEnded || texture < 0) {
                return;
            }
            if (eglSurface == null) {
                if (!skipLogged) {
                    skipLogged = true;
                    Log.w(TAG, "no EGL surface for the encoder; skipping frames");
                }
                return;
            }
            EGLDisplay oldDisplay = EGL14.eglGetCurrentDisplay();
            EGLSurface oldDraw = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
            EGLSurface oldRead = EGL14.eglGetCurrentSurface(EGL14.EGL_READ);
            EGLContext oldContext = EGL14.eglGetCurrentContext();
            if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
                Log.w(TAG, "eglMakeCurrent failed: 0x" + Integer.toHexString(EGL14.eglGetError()));
                return;
            }
            try {
                if (draw(texture)) {
                    long now = System.nanoTime();
                    lastFrameNs = now > lastFrameNs ? now : lastFrameNs + 1000;
                    EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, lastFrameNs);
                    EGL14.eglSwapBuffers(eglDisplay, eglSurface);
                }
            } finally {
                EGL14.eglMakeCurrent(oldDisplay != null ? oldDisplay : eglDisplay, oldDraw, oldRead, oldContext);
            }
        }
    }

    /** Full-screen quad with the texture, leaving the GL state as it found it. */
    private boolean draw(int texture) {
        if (program == 0 || !eglContext.equals(programContext) || !GLES20.glIsProgram(program)) {
            program = makeProgram();
            programContext = eglContext;
            if (program == 0) {
                Log.w(TAG, "encoder GL program failed; skipping frames");
                return false;
            }
        }
        int[] saved = new int[8];
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, saved, 0);
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, saved, 1);
        GLES20.glGetIntegerv(GLES20.GL_ARRAY_BUFFER_BINDING, saved, 2);
        GLES20.glGetIntegerv(GLES20.GL_ACTIVE_TEXTURE, saved, 3);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, saved, 4);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        int[] savedTexture = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_TEXTURE_BINDING_2D, savedTexture, 0);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(program);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTex"), 0);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        GLES20.glEnableVertexAttribArray(pos);
        GLES20.glVertexAttribPointer(pos, 2, GLES20.GL_FLOAT, false, 0, QUAD);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(pos);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, savedTexture[0]);
        GLES20.glActiveTexture(saved[3] != 0 ? saved[3] : GLES20.GL_TEXTURE0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, saved[2]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, saved[1]);
        GLES20.glUseProgram(saved[0]);
        GLES20.glViewport(saved[4], saved[5], saved[6], saved[7]);
        return true;
    }

    private static int makeProgram() {
        int vs = shader(GLES20.GL_VERTEX_SHADER, VERTEX);
        int fs = shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT);
        int p = vs == 0 || fs == 0 ? 0 : GLES20.glCreateProgram();
        if (p != 0) {
            GLES20.glAttachShader(p, vs);
            GLES20.glAttachShader(p, fs);
            GLES20.glLinkProgram(p);
            int[] ok = new int[1];
            GLES20.glGetProgramiv(p, GLES20.GL_LINK_STATUS, ok, 0);
            if (ok[0] == 0) {
                Log.w(TAG, "link: " + GLES20.glGetProgramInfoLog(p));
                GLES20.glDeleteProgram(p);
                p = 0;
            }
        }
        GLES20.glDeleteShader(vs); // flagged only while attached
        GLES20.glDeleteShader(fs);
        return p;
    }

    private static int shader(int type, String source) {
        int s = GLES20.glCreateShader(type);
        if (s == 0) {
            return 0;
        }
        GLES20.glShaderSource(s, source);
        GLES20.glCompileShader(s);
        int[] ok = new int[1];
        GLES20.glGetShaderiv(s, GLES20.GL_COMPILE_STATUS, ok, 0);
        if (ok[0] == 0) {
            Log.w(TAG, "compile: " + GLES20.glGetShaderInfoLog(s));
            GLES20.glDeleteShader(s);
            return 0;
        }
        return s;
    }
}
