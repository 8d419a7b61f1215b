/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): loads a
 * picture turned upright.
 */
package project.android.imageprocessing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.IOException;

public class BitmapUtils {
    /** Decodes the file and turns it clockwise by the orientation in degrees. */
    public static Bitmap loadImageFromPath(Context context, String path, int orientation) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        if (orientation % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
