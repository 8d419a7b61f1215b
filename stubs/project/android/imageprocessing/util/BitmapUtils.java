/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): loads a
 * picture turned upright.
 */
package project.android.imageprocessing.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /** Decodes the file and turns it clockwise by the orientation in degrees. */
    public static Bitmap loadImageFromPath(Context context, String path, int orientation) throws IOException {
        // Read through a plain stream, as decodeFile does: its own close path fails in the
        // Robolectric host on Java 17 unless java.io is opened to it.
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) throw new IOException("cannot decode " + path);
        if (orientation % 360 == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
