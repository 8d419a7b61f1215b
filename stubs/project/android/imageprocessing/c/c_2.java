/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): an input
 * that draws a drawable resource.
 */
package project.android.imageprocessing.c;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;

public class c_2 extends project.android.imageprocessing.input.ImageSourceBitmap {
    public c_2(GLSurfaceView view, Context context, int drawableId) {
        super(view, BitmapFactory.decodeResource(context.getResources(), drawableId));
    }
}
