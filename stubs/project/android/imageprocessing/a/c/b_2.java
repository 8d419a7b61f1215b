/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): a brightness stage: lifts local contrast (the pixel against the mean of a window of the given radius in texels, by a strength in tenths) and adds a brightness offset.
 */
package project.android.imageprocessing.a.c;

public class b_2 extends project.android.imageprocessing.a.a_2 {
    private final int radius;
    private final float strength;
    private final float offset;

    public b_2(int radius, float strength) {
        this(radius, strength, 0f);
    }

    public b_2(int radius, float strength, float offset) {
        this.radius = radius;
        this.strength = strength;
        this.offset = offset;
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform vec2 u_Size;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float radius = " + radius + ".0;\n" +
                "const float strength = " + (strength * 0.1f) + ";\n" +
                "const float offset = " + offset + ";\n" +
                "void main() {\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  vec3 mean = vec3(0.0);\n" +
                "  float count = 0.0;\n" +
                "  for (float x = -radius; x <= radius; x += 1.0) {\n" +
                "    for (float y = -radius; y <= radius; y += 1.0) {\n" +
                "      mean += texture2D(u_Texture0, v_TexCoord + vec2(x, y) / u_Size).rgb;\n" +
                "      count += 1.0;\n" +
                "    }\n" +
                "  }\n" +
                "  mean /= count;\n" +
                "  gl_FragColor = vec4(clamp(color.rgb + (color.rgb - mean) * strength + offset, 0.0, 1.0), color.a);\n" +
                "}\n";
    }
}
