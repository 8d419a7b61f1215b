/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a filter
 * with n inputs, sampled as u_Texture0..u_Texture{n-1} in the order the sources are registered.
 * It draws once every input has a frame.
 */
package project.android.imageprocessing.a;

import android.opengl.GLES20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class c_2 extends a_2 {
    /** The registered sources, by slot. */
    protected List<project.android.imageprocessing.c.b_2> d = new ArrayList<project.android.imageprocessing.c.b_2>();
    private final int[] textures;
    private final boolean[] received;
    private final int[] textureHandles;

    public c_2(int inputs) {
        textures = new int[inputs];
        received = new boolean[inputs];
        textureHandles = new int[inputs];
    }

    /** Clears the registered sources. */
    public void h() {
        d.clear();
        Arrays.fill(received, false);
    }

    /** Registers a source at a slot. */
    public void a(project.android.imageprocessing.c.b_2 source, int slot) {
        while (d.size() <= slot) d.add(null);
        d.set(slot, source);
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData) {
        int slot = d.indexOf(source);
        if (slot < 0) return;
        textures[slot] = texture;
        received[slot] = true;
        if (newData) C();
        if (slot == 0) a(source.k(), source.l());
        for (boolean has : received) {
            if (!has) return;
        }
        o = textures[0];
        o();
        Arrays.fill(received, false);
    }

    @Override
    protected void c() {
        super.c();
        for (int i = 1; i < textureHandles.length; i++) {
            textureHandles[i] = GLES20.glGetUniformLocation(k, "u_Texture" + i);
        }
    }

    @Override
    protected void d() {
        super.d();
        for (int i = 1; i < textures.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(textureHandles[i], i);
        }
    }
}
