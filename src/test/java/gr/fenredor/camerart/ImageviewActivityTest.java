/*
 * Runs ImageviewActivity under Robolectric with native graphics, on a small two-colour JPEG
 * written to a temporary folder. The tests cover orientation, sensor turns, load failures, filter
 * picking, the adjustments panel, save, share and the gallery button. Helpers build the activity
 * from a path and orientation extra and read private fields by reflection. They also play one GL
 * frame by calling the renderer's surface and draw callbacks on the test thread and then idling
 * the main looper; this is how a filtered result reaches the view. Premium state lives in the
 * Purchases singleton, so the after-hook clears it to keep one test from leaking into the next.
 */
package gr.fenredor.camerart;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.filter.NoFilter;
import gr.fenredor.sketch.billing.Purchases;
import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;
import output.ExtensionLoggingRenderer;
import project.android.imageprocessing.a.a.d_2;
import project.android.imageprocessing.input.ImageSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageviewActivityTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards, so pictures and saved files from
     * one test never show up in another.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void notPremium() {
        Purchases.getInstance().setPurchasedSkus(null);
    }

    /** A 40×20 JPEG, left half red, right half blue. */
    String picture(String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLUE);
        // Clipping to x 0..20 makes the second fill paint only the left half red, while the first
        // blue fill stays on the right half.
        c.clipRect(0, 0, 20, 20);
        c.drawColor(Color.RED);
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG is lossy, which is why the colour checks later use thresholds such as > 200 and
            // < 80 rather than exact values.
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    static ImageviewActivity open(String path, int orientation) {
        Intent i = new Intent().putExtra("path", path).putExtra("orientation", orientation);
        // setup() drives onCreate through onResume, so loading, failing and finishing have all
        // happened by the time this returns.
        return Robolectric.buildActivity(ImageviewActivity.class, i).setup().get();
    }

    /** Plays the GL thread: the pipeline renders one frame. */
    static void frame(ImageviewActivity a) throws Exception {
        // The renderer is reached by reflection. The calls go in the order a GL thread makes them:
        // surface created, then surface changed, then draw.
        ExtensionLoggingRenderer r = (ExtensionLoggingRenderer) field(a, "pipeline");
        r.onSurfaceCreated(null, null);
        r.onSurfaceChanged(null, 1080, 1920);
        r.onDrawFrame(null);
        // Idling the main looper runs any work posted to the main thread during the draw before
        // the test inspects the view.
        ShadowLooper.idleMainLooper();
    }

    static Object field(ImageviewActivity a, String name) throws Exception {
        Field f = ImageviewActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(a);
    }

    /** Taps the filter at the index in the strip; returns its label. */
    static String pick(ImageviewActivity a, int index) {
        // Each child of the effects_menu strip is one filter item; the click goes to its selected
        // view, and the label is read from textfilter.
        View item = ((LinearLayout) a.findViewById(R.id.effects_menu)).getChildAt(index);
        item.findViewById(R.id.selected).performClick();
        return ((TextView) item.findViewById(R.id.textfilter)).getText().toString();
    }

    static Bitmap shown(ImageviewActivity a) {
        // The cast fails with ClassCastException if the view holds any drawable other than a
        // FastBitmapDrawable.
        return ((FastBitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    static Uri sharedStream(Activity a) {
        // Share goes through a chooser, so the started intent carries the real send intent in
        // EXTRA_INTENT.
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(asList(Intent.ACTION_SEND, "image/jpeg"), asList(send.getAction(), send.getType()));
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void showsThePictureTurnedByItsOrientation() throws Exception {
        Bitmap b = shown(open(picture("a.jpg"), 90));
        // An orientation of 90 swaps the sides: the 40×20 picture becomes 20 wide and 40 tall.
        assertEquals(asList(20, 40), asList(b.getWidth(), b.getHeight()));
        // Turned clockwise: the red left half is on top now.
        assertTrue(Color.red(b.getPixel(10, 5)) > 200 && Color.blue(b.getPixel(10, 5)) < 80);
        // Both sample points sit in the middle of a half, at y 5 and y 35, well away from the seam
        // at y 20.
        assertTrue(Color.blue(b.getPixel(10, 35)) > 200 && Color.red(b.getPixel(10, 35)) < 80);
    }

    @Test
    public void sensorTurnsTheScreenOnlyNearARightAngle() throws Exception {
        ImageviewActivity a = open(picture("a.jpg"), 0);
        // The sensor listener belongs to the application rather than the activity, so it is read
        // from CameraApplication by reflection.
        Field f = CameraApplication.class.getDeclaredField("orientationSensor");
        f.setAccessible(true);
        OrientationEventListener sensor = (OrientationEventListener) f.get(a.getApplication());
        int[][] cases = {{80, 6}, {60, 6}, {350, 1}}; // sensor, EXIF: 60 is 30 off its right angle
        // The cases share one activity and run in order. 80 is near 90 and gives 6. 60 is too far
        // from 90 to count, so the 6 stays. 350 is near 0 and gives 1.
        for (int[] c : cases) {
            sensor.onOrientationChanged(c[0]);
            assertEquals("sensor " + c[0], c[1], a.exifOrientation);
        }
    }

    @Test
    public void missingOrUnreadableFileToastsAndFinishes() throws Exception {
        File garbage = folder.newFile("b.jpg");
        try (FileOutputStream out = new FileOutputStream(garbage)) {
            out.write("not a picture".getBytes());
        }
        // One path names no file and the other names a text file, so both the missing-file case
        // and the decode-failure case must end in the same toast and finish.
        for (String path : new String[] {folder.getRoot() + "/missing.jpg", garbage.getPath()}) {
            // Resetting per iteration stops the first path's toast from satisfying the check for
            // the second.
            ShadowToast.reset();
            assertTrue(open(path, 0).isFinishing());
            assertEquals("Problem loading image", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pickingAFilterRunsItAndShowsItsOutput() throws Exception {
        ImageviewActivity a = open(picture("a.jpg"), 90);
        String label = pick(a, 0);
        frame(a);
        // The strip shows filter names in upper case, so the tapped label equals the active
        // filter's name once uppercased.
        assertEquals(label, a.filter.getName().toUpperCase());
        // The source feeds the picked filter alone, and the view shows its frame (GL reads zeros).
        ImageSource source = (ImageSource) field(a, "imageSource");
        assertEquals(Collections.singletonList(a.filter.getFilter(a)), source.getTargets());
        Bitmap b = shown(a);
        // The size is still 20×40 from the 90 turn, although the frame's pixel is 0.
        assertEquals(asList(20, 40, 0), asList(b.getWidth(), b.getHeight(), b.getPixel(10, 5)));
    }

    @Test
    public void adjustmentsPanelShowsThePickedFiltersControls() throws Exception {
        ImageviewActivity a = open(picture("a.jpg"), 0);
        View adjustments = a.findViewById(R.id.adjustments);
        LinearLayout panel = a.findViewById(R.id.effect_settings);
        View strip = a.findViewById(R.id.effects_scroll);

        adjustments.performClick(); // no filter yet: nothing to adjust
        assertEquals(asList(View.GONE, View.VISIBLE), asList(panel.getVisibility(), strip.getVisibility()));

        pick(a, 0);
        adjustments.performClick();
        // The row count is recorded so that closing and reopening below can show the rows are not
        // added a second time.
        int rows = panel.getChildCount();
        assertTrue(rows > 0);
        assertEquals(asList(View.VISIBLE, View.GONE), asList(panel.getVisibility(), strip.getVisibility()));
        a.findViewById(R.id.nofilter).performClick(); // ignored while the panel is open
        assertFalse(a.filter instanceof NoFilter);

        adjustments.performClick(); // closes
        adjustments.performClick(); // reopens without stacking the rows
        assertEquals(rows, panel.getChildCount());

        a.onBackPressed(); // closes the panel only
        assertEquals(asList(View.GONE, View.VISIBLE), asList(panel.getVisibility(), strip.getVisibility()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void noFilterButtonPutsThePlainFilterBack() throws Exception {
        ImageviewActivity a = open(picture("a.jpg"), 0);
        pick(a, 0);
        a.findViewById(R.id.nofilter).performClick();
        frame(a);
        assertTrue(a.filter instanceof NoFilter);
        Object target = ((ImageSource) field(a, "imageSource")).getTargets().get(0);
        assertEquals(d_2.class, target.getClass());
        // After a frame is drawn, the view shows the GL output again, which reads as zero.
        assertEquals(0, shown(a).getPixel(5, 5));
    }

    @Test
    public void saveWritesANewJpegOnlyAfterAFilterWasPicked() throws Exception {
        ImageviewActivity a = open(picture("a.jpg"), 90);
        // An assertion below expects this directory to start empty, so any file found later was
        // written by this test.
        File dir = PhotoStorage.directory();
        frame(a);
        a.findViewById(R.id.save).performClick();
        // Saving with no filter picked writes nothing and shows no toast.
        assertEquals(0, dir.list().length);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Once a filter is picked, save writes exactly one file and names its path in the toast.
        pick(a, 3);
        frame(a);
        a.findViewById(R.id.save).performClick();
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertEquals("Saved to media Gallery, file:" + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        Bitmap b = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved JPEG keeps the 90 turn, so it is 20 wide and 40 tall.
        assertEquals(asList(20, 40), asList(b.getWidth(), b.getHeight()));
    }

    @Test
    public void shareSendsTheOriginalThenTheFilteredFile() throws Exception {
        String path = picture("a.jpg");
        ImageviewActivity a = open(path, 0);
        a.findViewById(R.id.share).performClick();
        assertEquals(Uri.parse("file://" + path), sharedStream(a));
        // Before any filter, share sends the source file itself, and savedPath has not been
        // written yet.
        assertFalse(new File(a.savedPath).exists());

        pick(a, 1);
        frame(a);
        a.findViewById(R.id.share).performClick();
        assertEquals(Uri.parse("file://" + a.savedPath), sharedStream(a));
        // After a filter, the shared file is the one at savedPath. It is 40 wide because
        // orientation 0 keeps the original shape, and it was passed to the media scanner.
        assertEquals(40, BitmapFactory.decodeFile(a.savedPath).getWidth());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(a.savedPath));
    }

    @Test
    public void galleryButtonPicksAnotherPicture() throws Exception {
        // This test registers the media provider itself; its row has path b.jpg and orientation
        // 270, which the new editor intent must carry.
        MediaStandIn media = Robolectric.setupContentProvider(MediaStandIn.class, "media");
        Uri picked = media.add("images", 7, "/sdcard/DCIM/b.jpg", 270);
        ImageviewActivity a = open(picture("a.jpg"), 0);
        a.findViewById(R.id.gallery).performClick();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(asList(Intent.ACTION_PICK, "image/*", 1),
                asList(pick.intent.getAction(), pick.intent.getType(), pick.requestCode));
        shadowOf(a).clearNextStartedActivities();

        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent next = shadowOf(a).getNextStartedActivity();
        // CLEAR_TOP is masked out of the flags, so the check holds whatever other flags the intent
        // has.
        assertEquals(asList(ImageviewActivity.class.getName(), "/sdcard/DCIM/b.jpg", 270, Intent.FLAG_ACTIVITY_CLEAR_TOP),
                asList(next.getComponent().getClassName(), next.getStringExtra("path"),
                        next.getIntExtra("orientation", -1), next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP));

        // A picture the resolver cannot answer for, and one it has no row for.
        for (String unknown : new String[] {"content://nobody/1", "content://media/external/images/media/9"}) {
            ShadowToast.reset();
            // Each unknown Uri is fed to the same pick intent; no new editor is started, and the
            // toast is reset so that each iteration shows its own.
            shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(unknown)));
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());
        }

        // Premium users get an ad on every other click; with no ad loaded the picker opens anyway.
        Purchases.getInstance().setPurchasedSkus(Collections.singletonList("effects"));
        ImageviewActivity premium = open(picture("c.jpg"), 0);
        premium.findViewById(R.id.gallery).performClick();
        premium.findViewById(R.id.gallery).performClick();
        int picks = 0;
        // Every start-for-result is drained and only request code 1, the picker, is counted. Two
        // clicks give two pickers because, with no ad loaded, each click opens it.
        for (IntentForResult r; (r = shadowOf(premium).getNextStartedActivityForResult()) != null; )
            if (r.requestCode == 1) picks++;
        assertEquals(2, picks);
    }
}
