/*
 * Small working replacement for the GL image-processing library that the filters are built on
 * (no registry serves it), written from its callers. A frame source: it renders into its own
 * framebuffer texture with a plain vertex shader and the fragment shader of b(), then hands the
 * texture on to its targets.
 */
package project.android.imageprocessing.c;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public abstract class b_2 {
    private static final String VERTEX_SHADER =
            "attribute vec4 a_Position;\n" +
            "attribute vec2 a_TexCoord;\n" +
            "varying vec2 v_TexCoord;\n" +
            "void main() {\n" +
            "  v_TexCoord = a_TexCoord;\n" +
            "  gl_Position = a_Position;\n" +
            "}\n";
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /** Texture row 0 (a bitmap's top row) lands on framebuffer row 0, so readbacks come out upright. */
    protected static final float[] TEXTURE_COORDINATES = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final List<project.android.imageprocessing.d.b_2> targets = new ArrayList<project.android.imageprocessing.d.b_2>();
    /** The program handle. */
    protected int k;
    /** The input texture. */
    protected int o;
    protected FloatBuffer textureCoordinates = floatBuffer(TEXTURE_COORDINATES);
    private final FloatBuffer vertices = floatBuffer(QUAD);
    private int width;
    private int height;
    private boolean dirty = true;
    private int positionHandle;
    private int texCoordHandle;
    private int textureHandle;
    private int sizeHandle;
    private int[] frameBuffer;
    private int[] outputTexture;
    private int frameWidth;
    private int frameHeight;

    protected static FloatBuffer floatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void a(project.android.imageprocessing.d.b_2 target) {
        synchronized (targets) {
            if (!targets.contains(target)) targets.add(target);
        }
    }

    public void b(project.android.imageprocessing.d.b_2 target) {
        synchronized (targets) {
            targets.remove(target);
        }
    }

    public void addTarget(project.android.imageprocessing.d.b_2 target) {
        a(target);
    }

    public void removeTarget(project.android.imageprocessing.d.b_2 target) {
        b(target);
    }

    public List<project.android.imageprocessing.d.b_2> getTargets() {
        synchronized (targets) {
            return new ArrayList<project.android.imageprocessing.d.b_2>(targets);
        }
    }

    public int k() {
        return width;
    }

    public int l() {
        return height;
    }

    /** Sets the render size. */
    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Marks the source dirty: the next o() renders a new frame. */
    public void C() {
        dirty = true;
    }

    /** The fragment shader; this one passes u_Texture0 through. */
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main() {\n" +
                "  gl_FragColor = texture2D(u_Texture0, v_TexCoord);\n" +
                "}\n";
    }

    /** Looks up the handles of the plain vertex shader and of u_Texture0 and u_Size. */
    protected void c() {
        positionHandle = GLES20.glGetAttribLocation(k, "a_Position");
        texCoordHandle = GLES20.glGetAttribLocation(k, "a_TexCoord");
        textureHandle = GLES20.glGetUniformLocation(k, "u_Texture0");
        sizeHandle = GLES20.glGetUniformLocation(k, "u_Size");
    }

    /** Binds the input texture to unit 0 and sets the render size. */
    protected void d() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget(), o);
        GLES20.glUniform1i(textureHandle, 0);
        if (sizeHandle != -1) GLES20.glUniform2f(sizeHandle, width, height);
    }

    protected int textureTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    /** Draws the full-screen quad with the program. */
    protected void e() {
        GLES20.glUseProgram(k);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureCoordinates);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        d();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }

    /** Allocates the storage of the framebuffer texture. */
    protected void k_() {
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, k(), l(), 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
    }

    /** Compiles the program on first use. */
    protected void initialise() {
        if (k != 0) return;
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, b());
        k = GLES20.glCreateProgram();
        GLES20.glAttachShader(k, vertex);
        GLES20.glAttachShader(k, fragment);
        GLES20.glLinkProgram(k);
        int[] status = new int[1];
        GLES20.glGetProgramiv(k, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) Log.e("GL", "link failed: " + GLES20.glGetProgramInfoLog(k));
        c();
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) Log.e("GL", "compile failed: " + GLES20.glGetShaderInfoLog(shader));
        return shader;
    }

    /** The framebuffer that holds the last frame, made anew when the render size changes. */
    protected int frameBuffer() {
        if (frameBuffer == null || frameWidth != width || frameHeight != height) {
            releaseFrameBuffer();
            frameBuffer = new int[1];
            outputTexture = new int[1];
            GLES20.glGenFramebuffers(1, frameBuffer, 0);
            GLES20.glGenTextures(1, outputTexture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture[0]);
            k_();
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, outputTexture[0], 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            frameWidth = width;
            frameHeight = height;
        }
        return frameBuffer[0];
    }

    /** Renders a frame when dirty and hands the texture on to every target. */
    public void o() {
        if (!dirty) return;
        initialise();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer());
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        e();
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        dirty = false;
        for (project.android.imageprocessing.d.b_2 target : getTargets()) {
            target.a(outputTexture[0], this, true);
        }
    }

    private void releaseFrameBuffer() {
        if (frameBuffer != null) {
            GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
            GLES20.glDeleteTextures(1, outputTexture, 0);
            frameBuffer = null;
            outputTexture = null;
        }
    }

    /** Releases the program and the framebuffer; the next frame sets them up again. */
    public void a() {
        if (k != 0) {
            GLES20.glDeleteProgram(k);
            k = 0;
        }
        releaseFrameBuffer();
        dirty = true;
    }
}
