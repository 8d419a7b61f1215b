/*
 * deliver only stores the newest bitmap in a volatile field. Nothing is written until exportTo or
 * saveToGallery is called, and both write whatever bitmap is current at that moment. Before any
 * frame arrives the field is null, so both save methods return false. writeJpeg and
 * addToMediaStore are package-level helpers that ImageSaver also calls.
 */
package output;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.FileOutputStream;
import java.io.IOException;

import project.android.imageprocessing.d.a_2;

/**
 * Keeps the latest filtered frame of the editor. exportTo writes it as a JPEG at a given path;
 * saveToGallery writes it at the saver's own path and adds it to the media store.
 */
public class PhotoSaver extends a_2 {
    private final Context context;
    private final boolean storeToMedia;
    private final String filePath;
    private final boolean increment;
    /**
     * This counts saveToGallery calls made with increment set. It starts at 0, so the first
     * numbered file ends in _1.
     */
    private int saves;
    private volatile Bitmap latest;

    public PhotoSaver(Context context, boolean storeToMedia, String filePath, boolean increment) {
        super(null);
        this.context = context;
        this.storeToMedia = storeToMedia;
        this.filePath = filePath;
        this.increment = increment;
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        latest = bitmap;
    }

    /** Writes the latest frame at the path, and adds it to the media store when storeToMedia is set. */
    public boolean exportTo(String path) {
        boolean written = writeJpeg(latest, path);
        if (written && storeToMedia) addToMediaStore(context, path);
        return written;
    }

    /** Writes the latest frame at the saver's path (numbered anew each time when increment is set) and adds it to the media store. */
    public boolean saveToGallery() {
        // The pattern matches an optional .jpg at the end, so the number goes before that
        // extension or is appended otherwise. For example, photo.jpg becomes photo_1.jpg and then
        // photo_2.jpg, while photo.png becomes photo.png_1.jpg.
        String path = increment ? filePath.replaceFirst("(\\.jpg)?$", "_" + (++saves) + ".jpg") : filePath;
        boolean written = writeJpeg(latest, path);
        if (written) addToMediaStore(context, path);
        return written;
    }

    static boolean writeJpeg(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        // try-with-resources closes the stream on every path, including when compress fails or
        // throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The quality is 95 out of 100. compress's false result is returned as it is, so a
            // failed encode counts as not written and skips the media-store step.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    static void addToMediaStore(Context context, String path) {
        // scanFile runs asynchronously and no callback is given, so the picture may appear in the
        // gallery a little after this returns.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
