/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): turns the hue by an amount, a tenth of a radian a step.
 */
package project.android.imageprocessing.a.a;

import android.opengl.GLES20;

public class b_2 extends project.android.imageprocessing.a.a_2 {
    private float amount;
    private int amountHandle;

    public b_2(float amount) {
        this.amount = amount;
    }

    /** Sets the amount. */
    public void a(float amount) {
        this.amount = amount;
    }

    /** Reads the amount back. */
    public float h() {
        return amount;
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform float u_Angle;\n" +
                "varying vec2 v_TexCoord;\n" +
                "void main() {\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  vec3 k = vec3(0.57735);\n" +
                "  float c = cos(u_Angle);\n" +
                "  vec3 turned = color.rgb * c + cross(k, color.rgb) * sin(u_Angle) + k * dot(k, color.rgb) * (1.0 - c);\n" +
                "  gl_FragColor = vec4(turned, color.a);\n" +
                "}\n";
    }

    @Override
    protected void c() {
        super.c();
        amountHandle = GLES20.glGetUniformLocation(k, "u_Angle");
    }

    @Override
    protected void d() {
        super.d();
        GLES20.glUniform1f(amountHandle, amount * 0.1f);
    }
}
