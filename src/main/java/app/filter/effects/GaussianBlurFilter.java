/*
 * Blurs its input with a square Gaussian kernel whose width is fixed at construction, and writes
 * to the float target set up by FloatTextureFilter. The shader measures offsets on a grid whose
 * shorter side is 480 units, so the blur covers the same fraction of the frame at any input
 * resolution. c() resolves the u_Sigma location after the base setup, and d() uploads sigma after
 * the base class's own uniform work.
 */
package app.filter.effects;

import android.opengl.GLES20;

public class GaussianBlurFilter extends FloatTextureFilter {
    private int sigmaLocation;

    /**
     * Only the constructor sets this, and there is no setter, so a different width needs a new
     * instance.
     */
    private float sigma;

    public GaussianBlurFilter(float sigma){
        this.sigma = sigma;
    }

    @Override
    public void a(int texture, project.android.imageprocessing.c.b_2 source, boolean newData) {
        if(newData)
            C();
        // Stored on every call, including when newData is false and C() is skipped.
        this.o = texture;
        a(90, 120);
        o();
    }


    @Override
    protected String b() {
        // Example: a 1920x1080 input normalizes to about 853x480, and sigma 2 gives halfWidth
        // ceil(4) = 4, so 81 taps spaced 2 grid units apart span ±8 units. Dividing by norm makes
        // the weights sum to 1. A sigma of 0 or less gives halfWidth 0 and a plain copy, and alpha
        // is always written as 1.
        return "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform float u_Sigma;\n" +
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
                "\t  float sigma = u_Sigma;\n" +
                "    vec2 img_size = normalizeSize();\n" +
                "    vec2 uv = v_TexCoord;\n" +
                "    float twoSigma2 = 2.0 * sigma * sigma;\n" +
                "    int halfWidth = int(ceil( 2.0 * sigma ));\n" +
                "    vec3 sum = vec3(0.0);\n" +
                "    if (halfWidth > 0) {\n" +
                "        float norm = 0.0;\n" +
                "        for ( int i = -halfWidth; i <= halfWidth; ++i ) {\n" +
                "            for ( int j = -halfWidth; j <= halfWidth; ++j ) {\n" +
                "                float d = length(vec2(i,j));\n" +
                "                float kernel = exp( -d *d / twoSigma2 );\n" +
                "                vec3 c = texture2D(u_Texture0, uv + 2.0*vec2(i,j) / img_size).rgb;\n" +
                "                norm += kernel;\n" +
                "                sum += kernel * c;\n" +
                "            }\n" +
                "        }\n" +
                "        sum /= norm;\n" +
                "    } else {\n" +
                "        sum =  texture2D(u_Texture0, uv).rgb;\n" +
                "    }\n" +
                "    gl_FragColor = vec4(sum, 1.0);\n" +
                "}\n";
    }

    @Override
    protected void c() {
        super.c();
        // If the uniform is missing, the location is -1, and glUniform1f ignores it without error.
        sigmaLocation= GLES20.glGetUniformLocation(k, "u_Sigma");
    }


    @Override
    protected void d() {
        super.d();
        GLES20.glUniform1f(sigmaLocation, sigma);
    }
}
