/*
 * Computes, per pixel, the three products of the horizontal and vertical colour gradients that
 * form a structure tensor, as the first step of LicGroupFilter's direction chain. Output goes to
 * the float target because these squared values can exceed 1.
 */
package app.filter.effects;

public class SobelFilter extends FloatTextureFilter {
    @Override
    protected String b() {
        // The step d is one unit of the grid whose shorter side is 480, not one texel: for a
        // 1920x1080 input it is (1/853.3, 1/480), about 2.25 source pixels each way. u and v are
        // 3x3 Sobel responses scaled by 1/4, and the dot products sum them over RGB. Example: a
        // sharp black-to-white vertical edge gives u = (1+2+1)/4 = 1 in each channel and v = 0, so
        // the output is (3, 0, 0), which an 8-bit target could not hold.
        return "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform vec2 u_Size;\n" +
                "vec2 normalizeSize()\n" +
                "\t\t{\n" +
                "\t\t\tvec2 insize = u_Size;\n" +
                "\t\t\tvec2 outsize;\n" +
                "\t\t\tif (insize.x > insize.y)\n" +
                "\t\t\t{\n" +
                "\t\t\t\toutsize.y = 480.0;\n" +
                "\t\t\t\toutsize.x = insize.x * 480.0/insize.y;\n" +
                "\t\t\t}\n" +
                "\t\t\telse\n" +
                "\t\t\t{\n" +
                "\t\t\t\toutsize.x = 480.0;\n" +
                "\t\t\t\toutsize.y = insize.y * 480.0/insize.x;\n" +
                "\t\t\t}\n" +
                "\t\t\treturn outsize;\n" +
                "\t\t}\n"+
                "void main (void) {\n" +
                "    vec2 img_size = normalizeSize();\n" +
                "    vec2 uv = v_TexCoord;\n" +
                "    vec4 c = texture2D(u_Texture0, uv);\n" +
                "    vec2 d = 1.0 / img_size;\n" +
                "    vec4 u = (\n" +
                "             -1.0 * texture2D(u_Texture0, uv + vec2(-d.x, -d.y)) +\n" +
                "             -2.0 * texture2D(u_Texture0, uv + vec2(-d.x,  0.0)) +\n" +
                "             -1.0 * texture2D(u_Texture0, uv + vec2(-d.x,  d.y)) +\n" +
                "             +1.0 * texture2D(u_Texture0, uv + vec2( d.x, -d.y)) +\n" +
                "             +2.0 * texture2D(u_Texture0, uv + vec2( d.x,  0.0)) +\n" +
                "             +1.0 * texture2D(u_Texture0, uv + vec2( d.x,  d.y))\n" +
                "             ) / 4.0;\n" +
                "    vec4 v = (\n" +
                "             -1.0 * texture2D(u_Texture0, uv + vec2(-d.x, -d.y)) +\n" +
                "             -2.0 * texture2D(u_Texture0, uv + vec2( 0.0, -d.y)) +\n" +
                "             -1.0 * texture2D(u_Texture0, uv + vec2( d.x, -d.y)) +\n" +
                "             +1.0 * texture2D(u_Texture0, uv + vec2(-d.x,  d.y)) +\n" +
                "             +2.0 * texture2D(u_Texture0, uv + vec2( 0.0,  d.y)) +\n" +
                "             +1.0 * texture2D(u_Texture0, uv + vec2( d.x,  d.y))\n" +
                "             ) / 4.0;\n" +
                "    gl_FragColor = vec4(vec3(dot(u.xyz, u.xyz),\n" +
                "                             dot(v.xyz, v.xyz),\n" +
                "                             dot(u.xyz, v.xyz)), 1.0);\n" +
                "}\n";
    }
}
