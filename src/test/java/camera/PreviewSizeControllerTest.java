/*
 * Checks PreviewSizeController's preview size choice against Robolectric's camera. choose() stores
 * hd_video, lays out a parent of the given size, puts the given sizes on the controller's camera,
 * calls h() and returns the chosen size as "WxH", or null if none qualifies. For a chosen size it
 * also asserts that the camera's preview size and the listener's last report match it, so only
 * successful calls add to reported.
 */
package camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

/**
 * The preview size choice of h(): the parent view's sides give the target ratio (height / width,
 * the camera's sizes being landscape); small sizes unless hd_video is on. A chosen size becomes the
 * camera's preview size and is reported to the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewSizeControllerTest {
    /**
     * Shared by all choose calls in one test; the final count asserts show that a null choice
     * reports nothing.
     */
    private final List<String> reported = new ArrayList<>();

    /** The size chosen for a parent of width x height among the camera's sizes (w, h, w, h, ...). */
    private String choose(boolean hd, int width, int height, int... sizes) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("hd_video", hd).commit();
        FrameLayout parent = new FrameLayout(context);
        GLSurfaceView view = new GLSurfaceView(context);
        parent.addView(view);
        parent.layout(0, 0, width, height);
        PreviewSizeController controller = new PreviewSizeController(view, (w, h) -> reported.add((int) w + "x" + (int) h));
        Field field = project.android.imageprocessing.c.a_2.class.getDeclaredField("f");
        field.setAccessible(true);
        // The field f is declared on project.android.imageprocessing.c.a_2, so reading it from the
        // controller needs the controller to be an instance of that class; otherwise get throws
        // IllegalArgumentException.
        Camera camera = (Camera) field.get(controller);
        Camera.Parameters parameters = camera.getParameters();
        ShadowCamera.ShadowParameters shadow = shadowOf(parameters);
        // Starts the supported list empty, so only the given sizes are offered.
        shadow.initSupportedPreviewSizes();
        // Sizes come in width, height pairs; an odd count would index past the end.
        for (int i = 0; i < sizes.length; i += 2) shadow.addSupportedPreviewSize(sizes[i], sizes[i + 1]);
        // Stores the edited parameters on the camera before h() reads them.
        camera.setParameters(parameters);
        controller.h();
        Camera.Size size = controller.previewSize;
        if (size == null) return null;
        String chosen = size.width + "x" + size.height;
        Camera.Size set = camera.getParameters().getPreviewSize();
        assertEquals(chosen, set.width + "x" + set.height);
        assertEquals(chosen, reported.get(reported.size() - 1));
        return chosen;
    }

    @Test
    public void smallSizesAreHeights400To719WithinRatio015ElseThe480HighClosest() throws Exception {
        // target 640 / 480: 960x720 is too high, 704x480 is off 0.13 until 720x540 matches, and the
        // equal 640x480 after it does not replace it
        assertEquals("720x540", choose(false, 480, 640, 960, 720, 704, 480, 720, 540, 640, 480));
        // nothing within 0.15: the 480-high size closest in ratio, however far
        assertEquals("800x480", choose(false, 480, 640, 1280, 720, 854, 480, 800, 480, 320, 240));
        // Neither 1280x720 nor 320x240 is 480 high or within range, so there is no choice.
        assertNull(choose(false, 480, 640, 1280, 720, 320, 240));
        // Only the two non-null choices above were reported.
        assertEquals(2, reported.size());
    }

    @Test
    public void hdSizesAreAnExactMatchElse720HighWithinRatio015ElseHeights720To1080() throws Exception {
        // Parent 540x960 gives the target 960 / 540, and 960x540 is an exact match.
        assertEquals("960x540", choose(true, 540, 960, 1280, 720, 960, 540));
        // target 1280 / 720: 960x720 is off 0.44, 1200x720 0.11, 1180x720 0.14
        assertEquals("1200x720", choose(true, 720, 1280, 1920, 1080, 960, 720, 1200, 720, 1180, 720));
        // No 720-high size is within 0.15: 960x720 is 4/3, about 0.44 off the target 1.78. Of the
        // heights 720 to 1080, 1920x1080 is closest in ratio; 2560x1440 is too high.
        assertEquals("1920x1080", choose(true, 720, 1280, 2560, 1440, 960, 720, 1440, 1080, 1920, 1080));
        // Nothing is 720 or more high, so there is no choice.
        assertNull(choose(true, 720, 1280, 640, 480, 320, 240));
        assertEquals(3, reported.size());
    }
}
