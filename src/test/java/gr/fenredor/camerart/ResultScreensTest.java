/*
 * Opens the photo and video result screens on files made in a per-test temporary folder, then
 * checks what they show and what their play, share and delete buttons start or change. Native
 * graphics mode gives bitmaps real pixels, so the JPEG written by photo() decodes back to its own
 * size. A video is an empty file whose metadata and frame are registered with
 * ShadowMediaMetadataRetriever under its path. The file therefore exists on disk while its content
 * is described only to the retriever.
 */
package gr.fenredor.camerart;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultScreensTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /**
     * TemporaryFolder.newFile throws IOException when the name already exists, so a test can call
     * this only once. The 30 by 50 size is what the display test checks.
     */
    String photo() throws Exception {
        File file = folder.newFile("IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /**
     * The same one-call limit holds for VID_1.mp4.
     */
    String video() throws Exception {
        String path = folder.newFile("VID_1.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame sits at 1,000,000 µs, which is 1 s, half of the 2000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        return path;
    }

    /**
     * Both screens are fully set up before returning. The photo screen reads its file from the
     * extra photo, and the video screen reads its file from path.
     */
    static PhotoTakenActivity photoScreen(String path) {
        return Robolectric.buildActivity(PhotoTakenActivity.class, new Intent().putExtra("photo", path)).setup().get();
    }

    static ResultActivity videoScreen(String path) {
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("path", path)).setup().get();
    }

    @Test
    public void photoScreenShowsItsPhotoAndAnUnreadableOneAsEmpty() throws Exception {
        PhotoTakenActivity a = photoScreen(photo());
        // The drawable must be a FastBitmapDrawable holding the decoded bitmap at its full 30 by
        // 50.
        Bitmap shown = ((FastBitmapDrawable) ((ImageView) a.findViewById(R.id.image)).getDrawable()).getBitmap();
        assertEquals(asList(30, 50), asList(shown.getWidth(), shown.getHeight()));
        // A path that does not exist leaves the image view without a drawable instead of failing
        // the screen.
        assertNull(((ImageView) photoScreen(folder.getRoot() + "/gone.jpg").findViewById(R.id.image)).getDrawable());
    }

    @Test
    public void videoScreenShowsAThumbnailAndNothingForAnUnreadableFile() throws Exception {
        ImageView thumb = videoScreen(video()).findViewById(R.id.play);
        assertTrue(((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth() > 0);
        ImageView none = videoScreen(folder.getRoot() + "/gone.mp4").findViewById(R.id.play);
        // For a missing video the screen still sets a BitmapDrawable, only without a bitmap; a
        // null drawable would throw at this cast.
        assertNull(((BitmapDrawable) none.getDrawable()).getBitmap());
    }

    @Test
    public void playOpensTheFileInAPlayer() throws Exception {
        String[][] cases = {{photo(), "video/*"}, {video(), "video/*"}};
        for (String[] c : cases) {
            Activity a = c[0].endsWith("jpg") ? photoScreen(c[0]) : videoScreen(c[0]);
            a.findViewById(R.id.play).performClick();
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(asList(Intent.ACTION_VIEW, Uri.parse("file://" + c[0]), c[1]),
                    asList(view.getAction(), view.getData(), view.getType()));
        }
    }

    @Test
    public void shareSendsTheFileAsJpegOrMp4ByItsName() throws Exception {
        String[][] cases = {{photo(), "image/jpeg", "A photo"}, {video(), "video/mp4", "A video"}};
        for (String[] c : cases) {
            Activity a = c[0].endsWith("jpg") ? photoScreen(c[0]) : videoScreen(c[0]);
            a.findViewById(R.id.share).performClick();
            Intent chooser = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            // The file goes in EXTRA_STREAM as a file URI, and the subject tells a photo from a
            // video.
            assertEquals(asList(Intent.ACTION_SEND, Uri.parse("file://" + c[0]), c[1], c[2]),
                    asList(send.getAction(), send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM), send.getType(),
                            send.getStringExtra(Intent.EXTRA_SUBJECT)));
        }
    }

    @Test
    public void deleteRemovesTheFileAndItsMediaStoreRow() throws Exception {
        // The provider is registered before any screen is built, so the screens' deletes reach it.
        MediaStandIn media = Robolectric.setupContentProvider(MediaStandIn.class, "media");
        String photo = photo(), video = video();
        // Only the video has a row; the image row has a different path and must survive, which
        // leaves one row at the end.
        media.add("video", 2, video, 0);
        media.add("images", 3, "/sdcard/DCIM/other.jpg", 0);
        for (Activity a : new Activity[] {photoScreen(photo), videoScreen(video)}) {
            // Resetting before each click makes the latest toast belong to that click alone.
            ShadowToast.reset();
            a.findViewById(R.id.delete).performClick();
            assertEquals("file deleted", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            a.findViewById(R.id.delete).performClick(); // the file is gone: no toast
            assertNull(ShadowToast.getTextOfLatestToast());
        }
        assertFalse(new File(photo).exists() || new File(video).exists());
        assertEquals(1, media.rows.size());
        // Each deleted path must also have been handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(asList(photo, video)));
    }
}
