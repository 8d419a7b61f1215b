/*
 * Reads a tensor laid out as SobelFilter writes it (x-gradient squared, y-gradient squared, their
 * product), blurred in between. It writes a unit flow direction to rg and the square root of the
 * larger eigenvalue to b.
 */
package app.filter.effects;

public class StructureTensorEigenFilter extends FloatTextureFilter {
    @Override
    protected String b() {
        // lambda1 is the larger eigenvalue of [[x,z],[z,y]], and (x-lambda1, z) is perpendicular
        // to its eigenvector, so the direction runs along edges. A vertical edge (3,0,0) gives
        // lambda1 3 and v (0,0), so it takes the fallback (0,1), which is vertical. Flat regions
        // with all zeros take the same fallback.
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
                "    vec3 g = texture2D(u_Texture0, uv).xyz;\n" +
                "    float lambda1 = 0.5 * (g.y + g.x +\n" +
                "              sqrt(g.y*g.y - 2.0*g.x*g.y + g.x*g.x + 4.0*g.z*g.z));\n" +
                "    vec2 v = vec2(g.x - lambda1, g.z);\n" +
                "    gl_FragColor = (length(v) > 0.0)?\n" +
                "        vec4(normalize(v), sqrt(lambda1), 1.0) :\n" +
                "        vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "}\n";
    }
}
