/*
 * b() returns a fragment shader that blends each colour channel a fixed tenth of the way toward
 * white and keeps alpha. Dark values gain the most and white is left alone.
 */
package app.filter.airy;

import project.android.imageprocessing.a.a_2;

/**
 * Last stage of AiryFilter: lifts the image toward white after the LUT, whose lookup AiryFilter
 * shifts down by 0.1 at contrast 2. That gives the airy look: brighter, softer shadows, with white
 * kept at white so nothing clips. It has no parameters.
 */
public class AiryOutputFilter extends a_2 {

    /**
     * There is no clamp, so the output is 0.9·x + 0.1. That maps [0,1] onto [0.1,1], and an input
     * above 1, such as 1.2, is pulled down toward 1 to 1.18.
     */
    @Override
    protected String b() {
        // Each channel moves a tenth of its distance to 1: black becomes 0.1, 0.5 becomes 0.55,
        // and white stays 1.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "const float lift = 0.1;\n" +
                "void main()\n" +
                "{\n" +
                "vec4 color = texture2D(u_Texture0, v_TexCoord);\n" +
                "gl_FragColor = vec4(mix(color.rgb, vec3(1.0), lift), color.a);\n" +
                "}\n";
    }
}
