/*
 * The fragment shader source comes from b(). Each pixel's colour is clamped, sent through a
 * smoothstep curve, and that curve is blended back into the clamped colour.
 */
package app.effect;

import project.android.imageprocessing.a.a_2;

/**
 * A fixed, gentle S-shaped tone curve: shadows a little darker, highlights a little lighter.
 * Black, mid-grey 0.5 and white stay where they are. It has no parameters.
 */
public class ToneCurveFilter extends a_2 {

    /**
     * Alpha is read from the unclamped sample and written back untouched, so only the three colour
     * channels are bent by the curve.
     */
    @Override
    protected String b() {
        // smoothstep's curve 3x²-2x³ is mixed in at 0.35, so the slope at mid-grey is 1.175 and at
        // the ends 0.65. Example: 0.25 becomes 0.217 and 0.75 becomes 0.783. Input is clamped
        // first, so values outside [0,1] cannot bend the curve.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float strength = 0.35;\n" +
                "void main()\n" +
                "{\n" +
                "vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "vec3 c = clamp(color.rgb, 0.0, 1.0);\n" +
                "vec3 curve = c * c * (3.0 - 2.0 * c);\n" +
                "gl_FragColor = vec4(mix(c, curve, strength), color.a);\n" +
                "}\n";
    }
}
