/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): smooths each pixel with the pixels of like colour around it within a radius in texels, keeping edges.
 */
package project.android.imageprocessing.a.b;

public class b_2 extends project.android.imageprocessing.a.a_2 {
    private final int radius;

    public b_2(int radius) {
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
                "  vec4 centre = texture2D(u_Texture0, v_TexCoord);\n" +
                "  vec4 sum = vec4(0.0);\n" +
                "  float weights = 0.0;\n" +
                "  for (float x = -radius; x <= radius; x += 1.0) {\n" +
                "    for (float y = -radius; y <= radius; y += 1.0) {\n" +
                "      vec4 sample = texture2D(u_Texture0, v_TexCoord + vec2(x, y) / u_Size);\n" +
                "      float weight = 1.0 - min(distance(sample.rgb, centre.rgb), 1.0);\n" +
                "      sum += sample * weight;\n" +
                "      weights += weight;\n" +
                "    }\n" +
                "  }\n" +
                "  gl_FragColor = sum / weights;\n" +
                "}\n";
    }
}
