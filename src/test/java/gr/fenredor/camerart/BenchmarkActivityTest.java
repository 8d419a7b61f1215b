/*
 * Runs BenchmarkActivity's pipeline by hand and checks its timed run: a single DURATION log line
 * after the tenth frame holding a non-negative number, and none after that. Each of the activity's
 * ten filters must report, through k() and l(), the pixel size of R.drawable.adjustments.
 * fieldOfType also serves the other tests for reaching a private field by its type.
 */
package gr.fenredor.camerart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import project.android.imageprocessing.a_2;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BenchmarkActivityTest {

    /** The activity's pipeline, found by its type so a renamed field does not matter. */
    public static <T> T fieldOfType(Object owner, Class<T> type) throws IllegalAccessException {
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return type.cast(field.get(owner));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + owner.getClass().getSimpleName());
    }

    @Test
    public void runsTheTenFiltersOneAFrameThenLogsDuration() throws Exception {
        BenchmarkActivity activity = Robolectric.buildActivity(BenchmarkActivity.class).setup().get();
        a_2 pipeline = fieldOfType(activity, a_2.class);
        pipeline.onSurfaceCreated(null, null);
        pipeline.onSurfaceChanged(null, 320, 480);

        // Frames 1 to 9: nine frames, none of which may log yet.
        for (int frame = 1; frame < 10; frame++) pipeline.onDrawFrame(null);
        assertTrue(ShadowLog.getLogsForTag("DURATION").isEmpty());
        // The tenth frame ends the run and writes the DURATION line.
        pipeline.onDrawFrame(null);
        pipeline.onDrawFrame(null); // the run is over: no second line
        assertEquals(1, ShadowLog.getLogsForTag("DURATION").size());
        assertTrue(Long.parseLong(ShadowLog.getLogsForTag("DURATION").get(0).msg) >= 0);

        // each filter rendered the picture at its own size
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the bounds, giving the bitmap's width and height without allocating its
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(activity.getResources(), R.drawable.adjustments, options);
        assertEquals(10, activity.filters.size());
        for (project.android.imageprocessing.a.a_2 filter : activity.filters) {
            assertEquals(options.outWidth, filter.k());
            assertEquals(options.outHeight, filter.l());
        }
    }
}
