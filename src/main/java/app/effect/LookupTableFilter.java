/*
 * Recolours a frame through a lookup image. Each pixel's luminance, shifted by brightness, selects
 * a colour from the lookup texture, and then saturation and contrast are applied to that colour.
 * The bitmap is loaded in the constructor, becomes a GL texture on demand as frames arrive, and is
 * released in a(). The adjustment values follow the same field, uniform and key pattern as
 * ColorAdjustFilter, but with different scales.
 */
package app.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import gr.fenredor.camerart.gfx.BitmapCache;
import project.android.imageprocessing.a.c_2;
import project.android.imageprocessing.b.a_2;
import project.android.imageprocessing.c.b_2;

public class LookupTableFilter extends c_2 {
    protected float brightness = 0f;
    protected float contrast = 1.0f;
    protected float saturation = 1.0f;

    private int saturationLocation;
    private int contrastLocation;
    private int brightnessLocation;

    float watermark;

    private Bitmap lutBitmap;
    private int lutTexture;

    public LookupTableFilter(Context ctx, int lutResource){
        super(2);
        lutBitmap = BitmapCache.getInstance().getBitmap(ctx,lutResource, Bitmap.Config.RGB_565);
    }

    @Override
    public void a() {
        super.a();
        // Resetting the handle to 0 makes the next frame upload lutBitmap again rather than reuse
        // a deleted texture.
        if (lutTexture != 0) {
            GLES20.glDeleteTextures(1,
                    new int[]{lutTexture}, 0);
            lutTexture = 0;
        }
    }

    @Override
    protected String b() {
        // The lookup image is read only down its vertical axis at x 0.5, with luminance plus
        // brightness as y. A grey pixel of luminance 0.5 with brightness 0.1 reads the row at 0.6,
        // so brightness shifts which colour is chosen rather than being added to it.
        return
                "precision highp float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +
                "uniform float u_Saturation;\n" +
                "uniform float u_Contrast;\n" +
                "uniform float u_Brightness;\n" +
                "const float watermark =" + watermark +";\n" +
                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
                "void main()\n" +
                "{\n" +
                "vec4 lutColor;\n"+
                "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
                "float gray = dot(sample4, W) + u_Brightness;\n" +
                "lutColor= texture2D(u_Texture1, vec2(0.5, gray));\n" +
                //adjust saturation
                "  if (u_Saturation != 1.0)\n" +
                "  {\n" +
                "   float luminance = dot(lutColor.rgb, W);\n" +
                "   vec3 greyScaleColor = vec3(luminance);\n" +
                "   lutColor = vec4(mix(greyScaleColor, lutColor.rgb, u_Saturation), lutColor.a);\n" +
                "  }\n" +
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

    @Override
    public void a(String filterArg,float value){
            if (filterArg.equals(FilterParams.BRIGHTNESS)){
                // Every scale is neutral at value 5: brightness 5 * 0.06 - 0.3 = 0, saturation 5 *
                // 0.2 = 1, and contrast 5 * 0.1 + 0.5 = 1. Unknown keys are ignored.
                brightness = (value*0.06f)-0.3f;
            }
            if (filterArg.equals(FilterParams.SATURATION)){
                saturation = value * 0.2f;
            }
            if (filterArg.equals(FilterParams.CONTRAST)){
                contrast = (value*0.1f)+0.5f;
            }
    }

    @Override
    public float a(String filterArg){
            if (filterArg.equals(FilterParams.BRIGHTNESS)){
                return (brightness+0.3f) / 0.06f;
            }
            if (filterArg.equals(FilterParams.SATURATION)){
                return saturation / 0.2f;
            }
            if (filterArg.equals(FilterParams.CONTRAST)){
                return (contrast-0.5f) / 0.1f;
            }
            return 0.0f;
    }

    @Override
    public void a(int texture, b_2 source, boolean newData) {
        // the source goes to input 0, the lookup texture to input 1
        if(d.size() < 2 || !source.equals(d.get(0))) {
            h();
            a(source, 0);
            a(this, 1);
        }
        // The texture is created on the first frame and again after a() has released it.
        if(lutTexture == 0) {
            this.lutTexture = a_2.a(lutBitmap);
        }
        // The lookup texture is forwarded with this as its source, matching the input 1 registered
        // above, and it goes ahead of the frame from the real source.
        super.a(lutTexture, this, newData);
        super.a(texture, source, newData);
    }
}
