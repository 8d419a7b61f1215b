/*
 * File paths are built under a Camerart folder in the public Pictures directory. Each name joins a
 * prefix, a timestamp to the second, a counter and an extension. nextPath only builds a name and
 * creates no folder, so initDirectory has to run before anything is written there.
 */
package gr.fenredor.camerart;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's picture folder and the names of new photos and videos in it.
 */
public class PhotoStorage {
    /**
     * Photos and videos share this counter and it is never reset, so the numbers keep rising for
     * the life of the process.
     */
    private static int counter = 0;

    public static File directory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camerart");
    }

    public static void initDirectory() {
        // The result of mkdirs is ignored, so an existing folder and one that could not be created
        // both return silently.
        directory().mkdirs();
    }

    public static String nextPhotoPath() {
        return nextPath("IMG_", ".jpg");
    }

    public static String nextVideoPath() {
        return nextPath("VID_", ".mp4");
    }

    // The counter keeps two names taken in the same second apart.
    private static synchronized String nextPath(String prefix, String suffix) {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(directory(), prefix + stamp + "_" + (++counter) + suffix).getAbsolutePath();
    }
}
