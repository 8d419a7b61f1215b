/*
 * Part of the small replacement for the GL image-processing library (see c/b_2.java): the
 * readable name of the bitmap output d.a_2, for a listener under the readable name too.
 */
package project.android.imageprocessing.endpoint;

import android.graphics.Bitmap;

public class PhotoView extends project.android.imageprocessing.d.a_2 {
    public interface PhotoTarget {
        void onPhotoReady(Bitmap bitmap);
    }

    public PhotoView(a_3 listener) {
        super(listener);
    }

    public PhotoView(final PhotoTarget target) {
        super(new a_3() {
            @Override
            public void a(Bitmap bitmap) {
                target.onPhotoReady(bitmap);
            }
        });
    }
}
