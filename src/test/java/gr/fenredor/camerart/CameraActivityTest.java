/*
 * Drives CameraActivity from its own start under Robolectric. cameras() registers a back and a
 * front camera, gives media players a 100 ms clip and feeds the audio recorder at a real-time
 * pace. open() builds the activity and calls the GL surface callbacks itself. frame() signals a
 * camera frame, draws it and runs the main looper so that posted UI work lands. field() reaches
 * private fields by name, walking up superclasses.
 */
package gr.fenredor.camerart;

import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.filter.NoFilter;
import camera.PreviewSizeController;
import com.video.encoder.VideoEncoder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowGLES20;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import gr.fenredor.camerart.gfx.GlCapabilities;
import output.ExtensionLoggingRenderer;

/**
 * The camera screen's features, each from the screen's own start, with Robolectric's camera, codec,
 * audio and muxer stand-ins. The GL thread is played by calling the pipeline; a 360x720 px screen
 * (ratio 2.0) makes the 640x480 preview get sized.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class CameraActivityTest {

    private ActivityController<CameraActivity> screen;
    private CameraActivity activity;
    private ExtensionLoggingRenderer pipeline;
    private PreviewSizeController controller;

    @Before
    public void cameras() {
        for (int id = 0; id < 2; id++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // CameraInfo.facing 0 is back-facing and 1 front-facing, so camera id 0 is the back
            // camera.
            info.facing = id; // 0 back, 1 front
            ShadowCamera.addCameraInfo(id, info);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // a microphone paced at 44100 Hz mono 16-bit
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInDirectBuffer(ByteBuffer b, int size, boolean blocking) {
                try {
                    // 44100 samples a second at 2 bytes each is 88200 bytes a second, so a read of
                    // 4410 bytes sleeps 50 ms. An interrupted read returns 0 bytes.
                    Thread.sleep(size * 1000L / 88200);
                } catch (InterruptedException e) {
                    return 0;
                }
                int n = Math.min(size, b.remaining());
                // Advances the buffer without writing, counting n bytes as read; the recorded
                // samples are whatever the buffer already held.
                b.position(b.position() + n);
                return n;
            }
        });
    }

    /** Starts the screen as Android does, and creates the GL surface. */
    private void open() {
        screen = Robolectric.buildActivity(CameraActivity.class).setup();
        activity = screen.get();
        // Private fields named "pipeline" and "cameraController", looked up through the class
        // hierarchy.
        pipeline = field(activity, "pipeline");
        controller = field(activity, "cameraController");
        pipeline.onSurfaceCreated(null, null);
        // 360x720 is the screen size in pixels, since 360dp by 720dp at mdpi is one pixel per dp.
        pipeline.onSurfaceChanged(null, 360, 720);
    }

    /** Starts the screen and shows the first camera frame. */
    private void start() {
        open();
        frame();
    }

    /** One camera frame on the GL thread. */
    private void frame() {
        // Frame availability comes before the draw that uses it. Idling the main looper afterwards
        // runs what the frame posted, such as layout changes and toasts.
        controller.onFrameAvailable(null);
        pipeline.onDrawFrame(null);
        ShadowLooper.idleMainLooper();
    }

    private void click(int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Presses and lets go of a key; whether the screen handled the press. */
    private boolean key(int code) {
        // Only the down event's result is returned; the up event is sent so that no key stays
        // held.
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        return handled;
    }

    private void pref(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, value).commit();
    }

    private void sensor(int degrees) {
        // The orientation listener is a field of the Application, not of the activity.
        OrientationEventListener sensor = field(activity.getApplication(), "orientationSensor");
        sensor.onOrientationChanged(degrees);
    }

    private Camera camera() {
        return field(controller, "f");
    }

    private String startedActivity(Class<?> type, String extra) {
        // getNextStartedActivity takes the intent off the queue, so a second call for the same
        // start returns null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(extra);
    }

    /** Where the camera input samples the frame's first corner. */
    private String corner() {
        // The first two texture coordinates, s and t of the frame's first corner.
        FloatBuffer coordinates = field(controller, "textureCoordinates");
        return coordinates.get(0) + "," + coordinates.get(1);
    }

    private static int angle(View view) {
        return field(view, "targetAngle");
    }

    /** Starts a recording with a readable width, so that stopping it keeps the file. */
    private String record() {
        click(R.id.video);
        // Registers a width for the new file before it is stopped; without one the file is deleted
        // on stopping.
        ShadowMediaMetadataRetriever.addMetadata(activity.videoPath, METADATA_KEY_VIDEO_WIDTH, "640");
        return activity.videoPath;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        // The nearest class declaring the name wins, so a subclass field hides a superclass field
        // of the same name.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    @Test
    public void cameraOpensAndFirstFrameSizesThePreview() {
        open();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The preview is not started until the first frame.
        assertFalse(shadowOf(camera()).isPreviewing());
        frame();
        assertTrue(shadowOf(camera()).isPreviewing());
        assertEquals(640, camera().getParameters().getPreviewSize().width);
        assertEquals(480, camera().getParameters().getPreviewSize().height);
        // 640/480 is 0.67 off the screen's 2.0: full width, height 640 * 360 / 480
        ViewGroup.LayoutParams lp = activity.findViewById(R.id.preview).getLayoutParams();
        assertEquals(360, lp.width);
        assertEquals(480, lp.height);
    }

    @Test
    public void sizeRuleFillsTheScreenOnlyWithin015OfItsRatio() {
        start();
        View preview = activity.findViewById(R.id.preview);
        // Screen ratio 720 / 360 is 2.0. 1840 / 1000 = 1.84 is 0.16 off, so the preview is 360
        // wide and 1840 * 360 / 1000 = 662.4, cut to 662, high. 1860 / 1000 is 0.14 off and fills
        // the screen. 2160 gives 777.6, cut to 777, and 2140 fills. The -1 is MATCH_PARENT.
        double[][] cases = { // camera sides, expected width and height (-1 fills)
                {1840, 1000, 360, 662}, {1860, 1000, -1, -1}, {2160, 1000, 360, 777}, {2140, 1000, -1, -1}};
        for (double[] c : cases) {
            activity.onSizeChanged(c[0], c[1]);
            String at = Arrays.toString(c);
            assertEquals(at, (int) c[2], preview.getLayoutParams().width);
            assertEquals(at, (int) c[3], preview.getLayoutParams().height);
        }
    }

    @Implements(GLES20.class)
    public static class ShadowGlExtensions extends ShadowGLES20 {
        /**
         * Null until a test sets it, so an unset string is reported as no extensions.
         */
        static String extensions;

        @Implementation
        protected static String glGetString(int name) {
            return name == GLES20.GL_EXTENSIONS ? extensions : null;
        }
    }

    @Test
    @Config(shadows = ShadowGlExtensions.class)
    public void halfFloatNeedsBothExtensions() {
        // start() runs with the string still unset. The extensions are set afterwards and
        // onSurfaceCreated is called again to re-read them.
        start();
        ShadowGlExtensions.extensions = "GL_OES_texture_half_float GL_EXT_color_buffer_half_float";
        pipeline.onSurfaceCreated(null, null);
        assertTrue(GlCapabilities.supportsHalfFloat);
        // The texture extension alone, without the colour-buffer one, leaves the flag off.
        ShadowGlExtensions.extensions = "GL_OES_texture_half_float GL_OES_texture_float";
        pipeline.onSurfaceCreated(null, null);
        assertFalse(GlCapabilities.supportsHalfFloat);
    }

    @Test
    public void filterStripFills() {
        start();
        // All 20 menu items are shown, the first one labelled RANGE and carrying an icon.
        assertEquals(20, activity.effectsMenu.getChildCount());
        View first = activity.effectsMenu.getChildAt(0);
        assertEquals("RANGE", ((TextView) first.findViewById(R.id.textfilter)).getText().toString());
        assertTrue(((RotateImageView) first.findViewById(R.id.menuImage)).getDrawable() != null);
    }

    @Test
    public void filterIsPickedWiredAndCleared() {
        start();
        // Before any pick, activeFilter holds the filter in use without an effect.
        Object unfiltered = field(activity, "activeFilter");
        View range = activity.effectsMenu.getChildAt(0).findViewById(R.id.selected);
        range.performClick();
        project.android.imageprocessing.a.a_2 picked = field(activity, "activeFilter");
        assertEquals("range", activity.currentEffect);
        assertNotSame(unfiltered, picked);
        // The camera feeds only the picked filter, which feeds the frame processor and then the
        // image saver, in that order. The unfiltered one is left with no targets.
        assertEquals(Arrays.asList(picked), controller.getTargets());
        assertEquals(Arrays.asList((Object) field(activity, "frameProcessor"), activity.imageSaver), picked.getTargets());
        assertTrue(((project.android.imageprocessing.a.a_2) unfiltered).getTargets().isEmpty());
        // rendering goes on through the new filter: a photo is written on the next frame
        click(R.id.snap);
        frame();
        assertTrue(new File(activity.lastPhotoPath).exists());

        // Tapping the chosen item again puts a NoFilter in place, and the camera feeds a new
        // activeFilter, not the one picked before.
        range.performClick();
        assertTrue(activity.filterItem instanceof NoFilter);
        assertEquals(Arrays.asList((Object) field(activity, "activeFilter")), controller.getTargets());
        assertNotSame(picked, controller.getTargets().get(0));
    }

    @Test
    public void adjustmentsPanelOpensAndCloses() {
        start();
        activity.effectsMenu.getChildAt(0).findViewById(R.id.selected).performClick();
        click(R.id.adjustments);
        assertEquals(View.VISIBLE, activity.settingsPanel.getVisibility());
        assertEquals(View.GONE, activity.effectsScroll.getVisibility());
        // The range filter shows 4 adjustment rows.
        assertEquals(4, activity.settingsPanel.getChildCount());
        click(R.id.adjustments);
        assertEquals(View.GONE, activity.settingsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.effectsScroll.getVisibility());
        // A third click opens the panel again with 4 rows, not 8, because the rows are built anew.
        click(R.id.adjustments); // built anew, not added to the old rows
        assertEquals(4, activity.settingsPanel.getChildCount());
    }

    @Test
    public void snapAndBothVolumeKeysSavePhotos() throws Exception {
        start();
        sensor(5); // held upright: EXIF 1, normal
        Set<String> paths = new HashSet<>();
        // Press 0 is the snap button, press 1 volume down and press 2 volume up; each key press
        // must be reported as handled.
        for (int press = 0; press < 3; press++) {
            if (press == 0) click(R.id.snap);
            else assertTrue(key(press == 1 ? KeyEvent.KEYCODE_VOLUME_DOWN : KeyEvent.KEYCODE_VOLUME_UP));
            String path = activity.lastPhotoPath;
            assertFalse(new File(path).exists()); // written with the next frame
            frame();
            // The file is non-empty and ends in .jpg, and paths.add fails on a repeat, so every
            // press writes a new file.
            assertTrue(path, new File(path).length() > 0 && path.endsWith(".jpg") && paths.add(path));
            assertEquals("1", new ExifInterface(path).getAttribute(ExifInterface.TAG_ORIENTATION));
            assertEquals("Saved to media Gallery, file:" + path, ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
            assertEquals(R.raw.shutter, shadowOf(activity.soundPlayer).getSourceResId());
            assertTrue(activity.soundPlayer.isPlaying());
            // Cleared so that the next press must create its own player; keeping this one would
            // pass the next checks, since it plays the same shutter sound.
            activity.soundPlayer = null;
        }
        assertFalse(key(KeyEvent.KEYCODE_A)); // other keys are left to Android
        Bitmap thumbnail = ((BitmapDrawable) activity.galleryButton.getDrawable()).getBitmap();
        // The gallery button shows a 64x64 thumbnail of the last photo.
        assertEquals(64, thumbnail.getWidth());
        assertEquals(64, thumbnail.getHeight());
    }

    @Test
    public void noShutterSoundWhenPlaySoundsIsOff() {
        // Stored before start(), so the preference is already set when the activity starts.
        pref("play_sounds", false);
        start();
        click(R.id.snap);
        frame();
        assertTrue(new File(activity.lastPhotoPath).exists());
        // With sounds off, no player is created at all.
        assertNull(activity.soundPlayer);
    }

    @Test
    public void turnButtonSwitchesBetweenBackAndMirroredFrontCamera() {
        start();
        Camera back = camera();
        click(R.id.turn);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Turning releases the back camera before opening camera 1, the front one. Its preview
        // runs after the next frame.
        assertTrue(shadowOf(back).isReleased());
        frame();
        assertTrue(shadowOf(camera()).isPreviewing());
        // the portrait quarter turn takes the corner (0,0) to (0,1); the front camera mirrors it
        assertEquals("1.0,1.0", corner());
        click(R.id.turn);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // Turning back restores the unmirrored corner at once, before any frame is drawn.
        assertEquals("0.0,1.0", corner());
    }

    @Test
    public void touchOnPreviewAsksTheCameraToFocus() {
        start();
        View preview = activity.findViewById(R.id.preview);
        // A touch-down at (10,10) on the preview is consumed and makes the camera request
        // autofocus.
        assertTrue(preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        assertTrue(shadowOf(camera()).hasRequestedAutoFocus());
    }

    @Test
    public void galleryButtonOpensTheLastPhotoWhileItExists() {
        start();
        // With no photo taken yet, the gallery button opens nothing.
        click(R.id.gallery); // no photo yet
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.snap);
        frame();
        String path = activity.lastPhotoPath;
        click(R.id.gallery);
        // The started PhotoTakenActivity gets the photo's path in the "photo" extra.
        assertEquals(path, startedActivity(PhotoTakenActivity.class, "photo"));
        assertTrue(new File(path).delete());
        click(R.id.gallery);
        // Once the file is gone, nothing opens and the button goes back to the gallery2 image.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(R.drawable.gallery2, shadowOf(activity.galleryButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void videoButtonRecordsWithSoundThenOpensResult() throws Exception {
        start();
        String path = record();
        // A recording is under way with an .mp4 path and the open sound, and the writer is handed
        // to the frame processor's videoEncoder field.
        assertTrue(activity.recording && path.endsWith(".mp4"));
        assertEquals(R.raw.open, shadowOf(activity.soundPlayer).getSourceResId());
        assertSame(activity.videoWriter, field(field(activity, "frameProcessor"), "videoEncoder"));
        for (int i = 0; i < 5; i++) {
            frame();
            // Five frames about 60 ms apart give the paced audio reader about 300 ms, near 26000
            // bytes at 88200 bytes a second.
            Thread.sleep(60);
        }
        click(R.id.video);
        assertFalse(activity.recording);
        // Stopping clears the frame processor's encoder, keeps a non-empty file, opens
        // ResultActivity with its path, sends it to the media scanner and plays the success sound.
        assertNull(field(field(activity, "frameProcessor"), "videoEncoder"));
        assertTrue(new File(path).length() > 0); // the audio samples
        assertEquals(path, startedActivity(ResultActivity.class, "path"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(path));
        assertEquals(R.raw.success, shadowOf(activity.soundPlayer).getSourceResId());
    }

    @Test
    public void limitVideoStopsOnlyItsOwnRecordingAfter15AndAHalfSecondsAndHdVideoRaisesTheBitRate() {
        pref("limit_video", true);
        pref("hd_video", true);
        start();
        String first = record();
        // The first recording is stopped by hand at 5 s. Its 15.5 s timer, still pending, falls
        // due at 15.5 s on this clock.
        ShadowLooper.idleMainLooper(5_000, TimeUnit.MILLISECONDS);
        click(R.id.video); // stopped by hand; its timer is still pending
        assertEquals(first, startedActivity(ResultActivity.class, "path"));
        String path = record();
        assertTrue((Boolean) field(activity.videoWriter, "hd"));
        // The second recording started at 5 s, so the clock is at 15.6 s: the first timer has
        // passed without stopping the second recording.
        ShadowLooper.idleMainLooper(10_600, TimeUnit.MILLISECONDS);
        assertTrue(activity.recording);
        // Now 15.4 s into the second recording, still running.
        ShadowLooper.idleMainLooper(4_800, TimeUnit.MILLISECONDS);
        assertTrue(activity.recording);
        // At 15.5 s the second recording's own timer stops it and opens its result.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(activity.recording);
        assertEquals(path, startedActivity(ResultActivity.class, "path"));
    }

    @Test
    public void videoWithoutAReadableWidthIsDeleted() {
        start();
        // Unlike record(), no width is registered for this file.
        click(R.id.video);
        String path = activity.videoPath;
        frame();
        click(R.id.video);
        assertEquals("Problem saving file", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(path).exists());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void orientationSensorTurnsButtonsAndTagsTheNextPhoto() throws Exception {
        start();
        // 100 rounds to 90, which maps to EXIF orientation 6.
        sensor(100); // rounds to 90
        assertEquals(6, activity.exifOrientation);
        for (View button : new View[] {activity.snapButton, activity.galleryButton, activity.turnButton, activity.videoButton}) {
            assertEquals(90, angle(button));
        }
        // Item 19 is the last of the 20 menu items; its icon turns with the buttons.
        assertEquals(90, angle(activity.effectsMenu.getChildAt(19).findViewById(R.id.menuImage)));
        click(R.id.snap);
        frame();
        assertEquals("6", new ExifInterface(activity.lastPhotoPath).getAttribute(ExifInterface.TAG_ORIENTATION));
        screen.pause().stop().destroy(); // a destroyed screen hears the sensor no more
        sensor(190);
        assertEquals(6, activity.exifOrientation);
    }

    @Test
    public void sensorAnglesRoundToRightAnglesAndMapToExif() {
        // The results match rounding (angle + 45) down to a multiple of 90, modulo 360. 44 gives
        // 89, so 0; 45 gives 90; 314 gives 359, so 270; 315 gives 360, which wraps to 0.
        assertEquals(0, CameraActivity.roundToRightAngle(44));
        assertEquals(90, CameraActivity.roundToRightAngle(45));
        assertEquals(270, CameraActivity.roundToRightAngle(314));
        assertEquals(0, CameraActivity.roundToRightAngle(315));
        start();
        View icon = activity.effectsMenu.getChildAt(0).findViewById(R.id.menuImage);
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN; it leaves the previous EXIF value 8
        // and the icon angle 270. The other readings round to 270, 180 and 0, giving EXIF 8, 3 and
        // 1.
        int[][] cases = { // sensor, EXIF, menu icon angle
                {260, 8, 270}, {-1, 8, 270}, {190, 3, 180}, {330, 1, 0}};
        for (int[] c : cases) {
            sensor(c[0]);
            assertEquals("sensor " + c[0], c[1], activity.exifOrientation);
            assertEquals("sensor " + c[0], c[2], angle(icon));
        }
        // with the display turned a quarter, an upright reading is a quarter turn
        ShadowDisplay display = shadowOf(activity.getWindowManager().getDefaultDisplay());
        display.setRotation(Surface.ROTATION_90);
        sensor(0);
        assertEquals(6, activity.exifOrientation);
    }

    @Test
    public void backClosesThePanelThenStopsTheRecordingThenLeaves() {
        start();
        click(R.id.adjustments);
        // The first back press closes the open panel and keeps the screen.
        key(KeyEvent.KEYCODE_BACK);
        assertEquals(View.GONE, activity.settingsPanel.getVisibility());
        assertEquals(View.VISIBLE, activity.effectsScroll.getVisibility());
        assertFalse(activity.isFinishing());
        String path = record();
        // During a recording, back stops it and opens its result; the screen does not finish until
        // the next back press.
        key(KeyEvent.KEYCODE_BACK);
        assertFalse(activity.recording || activity.isFinishing());
        assertEquals(path, startedActivity(ResultActivity.class, "path"));
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }
}
