/*
 * Capture is one-shot. savePhoto stores a path and orientation, and a() passes frames on to the
 * base class only while a path is pending. deliver receives the bitmap and clears the path first,
 * so later frames stop passing. It then writes the JPEG, sets the EXIF orientation, adds the file
 * to the media store and updates the activity's thumbnail.
 */
package output;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import gr.fenredor.camerart.CameraActivity;

import java.io.IOException;

import project.android.imageprocessing.c.b_2;
import project.android.imageprocessing.d.a_2;

/**
 * Takes the photos of the camera screen: after savePhoto, the next frame of the active filter is
 * written as a JPEG with the EXIF orientation given, added to the media store and shown on the
 * gallery button.
 */
public class ImageSaver extends a_2 {
    private final CameraActivity activity;
    private volatile String path;
    private volatile int exifOrientation;

    public ImageSaver(CameraActivity activity) {
        super(null);
        this.activity = activity;
    }

    public void savePhoto(String path, int exifOrientation) {
        // The orientation is stored before the path because a() and deliver only check the path,
        // so the orientation must already be in place once the path becomes non-null.
        this.exifOrientation = exifOrientation;
        this.path = path;
    }

    /**
     * The base class is told every passed frame is new, whatever newData says, so a pending photo
     * is taken from the very next frame.
     */
    @Override
    public void a(int texture, b_2 source, boolean newData) {
        // Frames are read back only while a photo is wanted.
        if (path != null) super.a(texture, source, true);
    }

    @Override
    protected void deliver(Bitmap bitmap) {
        // The path is copied to a local and cleared at once. A savePhoto arriving during the write
        // then starts a fresh capture rather than renaming this file.
        String target = path;
        path = null;
        // If the JPEG cannot be written, the EXIF, media-store and thumbnail steps are all
        // skipped.
        if (!PhotoSaver.writeJpeg(bitmap, target)) return;
        try {
            ExifInterface exif = new ExifInterface(target);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        PhotoSaver.addToMediaStore(activity, target);
        activity.updateThumbnail(target);
    }
}
