/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): adds the edge strength around each pixel (within a radius in texels) times a weight; a negative weight draws dark outlines.
 */
package project.android.imageprocessing.a.c;

public class a_2 extends project.android.imageprocessing.a.a_2 {
    private final float weight;
    private final int radius;

    public a_2(float weight, int radius) {
        this.weight = weight;
        this.radius = radius;
    }

    @Override
    protected String b() {
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform vec2 u_Size;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float weight = " + weight + ";\n" +
                "const float radius = " + radius + ".0;\n" +
                "void main() {\n" +
                "  vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "  vec2 step = radius / u_Size;\n" +
                "  vec3 dx = texture2D(u_Texture0, v_TexCoord + vec2(step.x, 0.0)).rgb - texture2D(u_Texture0, v_TexCoord - vec2(step.x, 0.0)).rgb;\n" +
                "  vec3 dy = texture2D(u_Texture0, v_TexCoord + vec2(0.0, step.y)).rgb - texture2D(u_Texture0, v_TexCoord - vec2(0.0, step.y)).rgb;\n" +
                "  float edge = length(dx) + length(dy);\n" +
                "  gl_FragColor = vec4(clamp(color.rgb + weight * edge, 0.0, 1.0), color.a);\n" +
                "}\n";
    }
}
