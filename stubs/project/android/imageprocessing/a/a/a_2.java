/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a blur over a square window of the given radius in texels.
 */
package project.android.imageprocessing.a.a;

public class a_2 extends project.android.imageprocessing.a.a_2 {
    private final float radius;

    public a_2(float radius) {
        this.radius = radius;
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform vec2 u_Size;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float radius = " + radius + ";\n" +
                "void main() {\n" +
                "  vec4 sum = vec4(0.0);\n" +
                "  float count = 0.0;\n" +
                "  for (float x = -radius; x <= radius; x += 1.0) {\n" +
                "    for (float y = -radius; y <= radius; y += 1.0) {\n" +
                "      sum += texture2D(u_Texture0, v_TexCoord + vec2(x, y) / u_Size);\n" +
                "      count += 1.0;\n" +
                "    }\n" +
                "  }\n" +
                "  gl_FragColor = sum / count;\n" +
                "}\n";
    }
}
