/*
 * Decoded drawables are held in one process-wide instance, keyed by drawable id and config. The
 * same resource asked for in two configs is decoded twice and stored under two keys. Entries are
 * never removed, and getBitmap is synchronized, so callers on different threads share one map and
 * never decode the same key at once.
 */
package gr.fenredor.camerart.gfx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Decodes each drawable once per config and hands the same bitmap to every filter that asks, so
 * rebuilding a filter does not decode its texture again.
 */
public class BitmapCache {

    private static final BitmapCache instance = new BitmapCache();

    private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

    public static BitmapCache getInstance() {
        return instance;
    }

    /**
     * Returns the cached bitmap, decoding it at its stored size (no density scaling) on the first
     * call. A drawable that fails to decode yields null and is tried again on the next call.
     */
    public synchronized Bitmap getBitmap(Context context, int drawableId, Bitmap.Config config) {
        // Example: drawable id 42 with ARGB_8888 gives the key "42/ARGB_8888", because an enum's
        // toString is its name.
        String key = drawableId + "/" + config;
        Bitmap bitmap = bitmaps.get(key);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = config;
            // Without this, the decoder would scale the bitmap to the screen density, so the
            // texture size would change from device to device.
            options.inScaled = false;
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
            if (bitmap != null) {
                bitmaps.put(key, bitmap);
            }
        }
        return bitmap;
    }
}
