/*
 * Draws each pixel as white or as one quadrant of a tiled dot texture, picked by the pixel's
 * luminance. The bitmap is loaded in the constructor and uploaded on the first frame, with its id
 * kept in textureId. a() deletes it, after which the next frame uploads it again.
 */
package app.filter.dots;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import gr.fenredor.camerart.gfx.BitmapCache;

import project.android.imageprocessing.a.c_2;

public class DotTextureFilter extends c_2 {


    private Bitmap texture;
    /**
     * 0 means not uploaded yet; set on the first frame and reset to 0 in a().
     */
    private int textureId;


    /**
     * How many times the texture's tiles repeat across the image.
     */
    private final int scaling;

    public DotTextureFilter(Context context, int resId) {
        this(context, resId, 3);
    }

    public DotTextureFilter(Context context, int resId, int scaling) {
        super(2);
        this.scaling = scaling;

        texture = BitmapCache.getInstance().getBitmap(context, resId, Bitmap.Config.RGB_565);
    }


    @Override
    public void a() {
        super.a();
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
            // Reset so the next frame uploads the bitmap again instead of using a deleted id.
            textureId = 0;
        }

    }

    // Picks a quadrant of the dot texture (or white) by luminance band
    @Override
    protected String b() {
        // modi folds every tile into 0..0.5: with scaling 3 and x = 0.5, mod gives about 0.167,
        // times 3 over 2 gives 0.25. Gray above 0.70 gives white, and lower bands pick the
        // quadrant at offset (0,0), (0.5,0), (0,0.5) or (0.5,0.5). Pure red has gray 0.2125, so it
        // uses (0,0.5). scaling must be non-zero, as the shader divides by it.
        return "precision mediump float;\n" +
                "uniform sampler2D u_Texture0;\n" +
                "uniform sampler2D u_Texture1;\n" +
                "varying vec2 v_TexCoord;\n" +

                "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +

                "void main()\n" +
                "{\n" +
                "vec4 color;\n" +
                "vec4 texColour = texture2D(u_Texture0,v_TexCoord);\n" +
                "float gray = dot(texColour.rgb, W);\n" +
                "float scaling = " + scaling + ".0;\n" +
                "vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
                "if (gray > 0.70)\n" +
                "color= vec4(1.0);\n" +
                "else if (gray > 0.45)\n" +
                "color= texture2D(u_Texture1, modi);\n" +
                "else if (gray > 0.35)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.0));\n" +
                "else if (gray > 0.15)\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.0, 0.5));\n" +
                "else\n" +
                "color= texture2D(u_Texture1, modi + vec2(0.5, 0.5));\n" +
                "gl_FragColor = color;\n" +
                "}\n";

    }

    @Override
    public void a(int inputTexture, project.android.imageprocessing.c.b_2 source, boolean newData) {

        // Source goes to input 0, the dot texture to input 1
        if (d.size() < 2 || !source.equals(d.get(0))) {

            h();

            a(source, 0);
            a(this, 1);
        }

        if (this.textureId == 0) {
            this.textureId = project.android.imageprocessing.b.a_2.a(texture);
        }

        // The dot texture is handed in with this object as its source, matching slot 1 registered
        // above.
        super.a(this.textureId, this, newData);
        super.a(inputTexture, source, newData);
    }
}
