/*
 * Smooths the colour in u_Texture0 along the flow field held in the xy channels of u_Texture1.
 * From each pixel it walks a streamline forwards and backwards and takes a Gaussian-weighted
 * average over arc length. The walk length comes from sigma, which setSigma stores, c() locates
 * and d() uploads. Until setSigma is called, sigma is 0, both loops are skipped and each pixel
 * keeps its own colour.
 */
package app.filter.effects;

import android.opengl.GLES20;

public class LineIntegralFilter extends project.android.imageprocessing.a.c_2 {
    public LineIntegralFilter(){
        super(2);
        index = 0;
    }

    @Override
    protected String b() {
        // step() flips a sampled direction that points against the previous one, so each trace
        // keeps moving one way along the field even where stored directions differ in sign. b
        // starts from the negated direction, so the two traces leave uv in opposite ways. Each
        // step moves by dw along the dominant axis: p.x 0.3 with t (1,0) gives dw |0.3-0.5-1| =
        // 1.2, so p moves 1.2/img_size.x and w grows by 1.2. Traces stop once w reaches 2*sigma.
        // With sigma 8 that is 16 units, and a sample at w 8 weighs dw*exp(-64/128), about
        // 0.61*dw, against the centre's 1.
        return "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform vec2 u_Size;\n" +
                "uniform float u_Sigma;\n" +
                "struct lic_t {\n" +
                "    vec2 p;\n" +
                "    vec2 t;\n" +
                "    float w;\n" +
                "    float dw;\n" +
                "};\n" +
                "    vec2 img_size;\n" +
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
                "\t\t}\n" +
                "void step(inout lic_t s) {\n" +
                "    vec2 t = texture2D(u_Texture1, s.p).xy;\n" +
                "    if (dot(t, s.t) < 0.0) t = -t;\n" +
                "    s.t = t;\n" +
                "    s.dw = (abs(t.x) > abs(t.y))?\n" +
                "        abs((fract(s.p.x) - 0.5 - sign(t.x)) / t.x) :\n" +
                "        abs((fract(s.p.y) - 0.5 - sign(t.y)) / t.y);\n" +
                "    s.p += t * s.dw / img_size;\n" +
                "    s.w += 1.0 *s.dw;\n" +
                "}\n" +
                "void main (void) {\n" +
                "\t  float sigma = u_Sigma;\n" +
                "    img_size = normalizeSize();\n" +
                "    float twoSigma2 = 2.0 * sigma * sigma;\n" +
                "    float halfWidth = 2.0 * sigma;\n" +
                "    vec2 uv = v_TexCoord;\n" +
                "    vec3 c = texture2D( u_Texture0, uv ).xyz;\n" +
                "    float w = 1.0;\n" +
                "    lic_t a, b;\n" +
                "    a.p = b.p = uv;\n" +
                "    a.t =  texture2D(u_Texture1, uv ).xy / img_size;\n" +
                "    b.t = -a.t;\n" +
                "    a.w = b.w = 0.0;\n" +
                "    while (a.w < halfWidth) {\n" +
                "        step(a);\n" +
                "        float k = a.dw * exp(-a.w * a.w / twoSigma2);\n" +
                "        c += k * texture2D(u_Texture0, a.p).xyz;\n" +
                "        w += k;\n" +
                "    }\n" +
                "    while (b.w < halfWidth) {\n" +
                "        step(b);\n" +
                "        float k = b.dw * exp(-b.w * b.w / twoSigma2);\n" +
                "        c += k * texture2D(u_Texture0, b.p).xyz;\n" +
                "        w += k;\n" +
                "    }\n" +
                "    c /= w;\n" +
                "    gl_FragColor = vec4(c, 1.0);\n" +
                "}\n";
    }

    @Override
    protected void e()
    {
        long start = System.currentTimeMillis();
        super.e();
        long elapsed = System.currentTimeMillis() - start;

    }

    @Override
    protected void c() {
        super.c();
        sigmaLocation= GLES20.glGetUniformLocation(k, "u_Sigma");
    }

    private int sigmaLocation;
    private float sigma;

    @Override
    protected void d() {
        super.d();
        GLES20.glUniform1f(sigmaLocation, sigma);
    }

    int index = 0;
    /**
     * Only stores the value; it reaches the shader when d() next runs.
     */
    public void setSigma(float sigma)
    {
        this.sigma = sigma;
    }
    /**
     * Returns the last value passed to setSigma, or 0 before any call.
     */
    public float getSigma()
    {
        return sigma;
    }
}
