/*
 * Applies saturation, brightness and contrast to one input texture in a single fragment shader
 * pass. The three values are held in fields, set either through the setters or through a(String,
 * float), which maps a control value onto each one. d() uploads them as uniforms, so a change
 * shows on the next call of d(). c() must run first, because it looks up the uniform locations
 * that d() writes to.
 */
package app.effect;

import android.opengl.GLES20;

import project.android.imageprocessing.a.a_2;

public class ColorAdjustFilter extends a_2 {
    /**
     * These defaults are identity values: brightness 0 adds nothing, and contrast and saturation
     * of 1 leave colours unchanged.
     */
    private float brightness = 0f;
    private float contrast = 1.0f;
    private float saturation = 1.0f;

    /**
     * These locations hold meaningful values only after c() has run, and d() relies on them.
     */
    private int saturationLocation;
    private int contrastLocation;
    private int brightnessLocation;

    @Override
    public void a() {
        super.a();
    }

    @Override
    protected String b() {
        // The shader works in a fixed order. Saturation mixes toward the luminance grey, then
        // brightness is added to red, green and blue but not alpha, then contrast scales around
        // 0.5. For example, a channel at 0.6 with brightness 0.1 and contrast 2 becomes (0.7 -
        // 0.5) * 2 + 0.5 = 0.9.
        return
                "precision mediump float;\n" +
                        "uniform sampler2D u_Texture0;\n" +
                        "uniform float u_Saturation;\n" +
                        "uniform float u_Contrast;\n" +
                        "uniform float u_Brightness;\n" +
                        "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                        "varying vec2 v_TexCoord;\n" +
                        "void main(){\n" +
                        "  vec4 lutColor = texture2D(u_Texture0,v_TexCoord);\n" +
                        //adjust saturation
                        "  if (u_Saturation != 1.0)\n" +
                        "  {\n" +
                        "   float luminance = dot(lutColor.rgb, luminanceWeighting);\n" +
                        "   vec3 greyScaleColor = vec3(luminance);\n" +
                        "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
                        "  }\n"+
                        //adjust brightness
                        "  vec4 br = vec4(u_Brightness, u_Brightness, u_Brightness, 0);\n" +
                        "  lutColor = lutColor + br;\n"+
                        //adjust contrast
                        "  gl_FragColor = vec4(((lutColor.rgb - vec3(0.5)) * u_Contrast + vec3(0.5)), lutColor.a);\n" +
                        "}\n";
    }

    @Override
    protected void c() {
        super.c();
        saturationLocation =  GLES20.glGetUniformLocation(k, "u_Saturation");
        contrastLocation =  GLES20.glGetUniformLocation(k, "u_Contrast");
        brightnessLocation =  GLES20.glGetUniformLocation(k, "u_Brightness");
    }

    @Override
    protected void d() {
        super.d();
        GLES20.glUniform1f(saturationLocation, saturation);
        GLES20.glUniform1f(contrastLocation, contrast);
        GLES20.glUniform1f(brightnessLocation, brightness);
    }

    /**
     *
     * @param sat 1 unchanged
     */
    public void setSaturation(float sat){
        saturation = sat;
    }

    /**
     *
     * @param con 1 unchanged
     */
    public void setContrast(float con){
        contrast = con;
    }

    /**
     *
      * @param bri  0 unchanged
     */
    public void setBrightness(float bri){
        brightness = bri;
    }

    @Override
    public void a(String filterArg,float value){
            // Each key is checked on its own, and an unknown key changes nothing. Brightness is
            // value * 0.03 - 0.3, so 10 gives 0. Saturation is value * 0.1, so 10 gives 1.
            // Contrast is value * 0.075 + 0.5, so 0 gives 0.5 and 10 gives 1.25.
            if (filterArg.equals(FilterParams.BRIGHTNESS)){
                setBrightness((value*0.03f)-0.3f);
            }
            if (filterArg.equals(FilterParams.SATURATION)){
                setSaturation(value * 0.1f);
            }
            if (filterArg.equals(FilterParams.CONTRAST)){
                setContrast((value*0.075f)+0.5f);
            }
        }

    @Override
    public float a(String filterArg){
            // Inverts the mappings in a(String, float), so a brightness of 0 reads back as 10 and
            // a saturation of 1 reads back as 10. An unknown key returns 0.
            if (filterArg.equals(FilterParams.BRIGHTNESS)){
                return (brightness+0.3f) / 0.03f;
            }
            if (filterArg.equals(FilterParams.SATURATION)){
                return saturation / 0.1f;
            }
            if (filterArg.equals(FilterParams.CONTRAST)){
                return (contrast-0.5f) / 0.075f;
            }
            return 0.0f;
        }
}
