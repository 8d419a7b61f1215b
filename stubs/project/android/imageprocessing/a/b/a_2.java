/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): darkens each pixel to the least of its neighbours within a radius in texels, which thickens dark lines.
 */
package project.android.imageprocessing.a.b;

public class a_2 extends project.android.imageprocessing.a.a_2 {
    private final int radius;

    public a_2(int radius) {
        this.radius = radius;
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform vec2 u_Size;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float radius = " + radius + ".0;\n" +
                "void main() {\n" +
                "  vec4 least = texture2D(u_Texture0, v_TexCoord);\n" +
                "  for (float x = -radius; x <= radius; x += 1.0) {\n" +
                "    for (float y = -radius; y <= radius; y += 1.0) {\n" +
                "      least = min(least, texture2D(u_Texture0, v_TexCoord + vec2(x, y) / u_Size));\n" +
                "    }\n" +
                "  }\n" +
                "  gl_FragColor = least;\n" +
                "}\n";
    }
}
