package project.android.imageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.a.b_2;
import project.android.imageprocessing.a.c_2;
import project.android.imageprocessing.input.ImageSourceBitmap;

/** Plays the GL thread through the pipeline's renderer methods; GL itself draws nothing here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {
    private final project.android.imageprocessing.a_2 pipeline = new project.android.imageprocessing.a_2();
    private FastImageProcessingView view;
    private final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    private final project.android.imageprocessing.d.a_2 output = new project.android.imageprocessing.d.a_2(bitmaps::add);

    @Before
    public void surface() {
        view = new FastImageProcessingView(RuntimeEnvironment.getApplication(), null);
        view.setPipeline(pipeline);
        pipeline.onSurfaceCreated(null, null);
        pipeline.onSurfaceChanged(null, 8, 6);
    }

    private ImageSourceBitmap root(int width, int height) {
        ImageSourceBitmap source = new ImageSourceBitmap(view, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        pipeline.b(source);
        return source;
    }

    @Test
    public void framesReachTargetsThroughFilterGroupAndTwoInputFilter() {
        ImageSourceBitmap big = root(8, 6), small = root(4, 4);
        a_2 plain = new a_2();
        b_2 group = new b_2();
        a_2 first = new a_2(), member = new a_2(), last = new a_2();
        first.a(member);
        member.a(last);
        last.a(group);
        group.b(first);
        group.a(member);
        group.c(last);
        c_2 two = new c_2(2);
        two.a(plain, 0);
        two.a(group, 1);
        big.a(plain);
        small.a(group);
        plain.a(two);
        group.a((project.android.imageprocessing.d.b_2) two); // a(filter) alone would add a member
        two.a(output);
        List<Object> fromGroup = new ArrayList<Object>();
        group.a((texture, source, newData) -> fromGroup.add(source));

        pipeline.d();
        pipeline.onDrawFrame(null);

        // one frame out of the group, from the group; one draw of the two-input filter, at slot 0's size
        assertEquals(1, fromGroup.size());
        assertSame(group, fromGroup.get(0));
        assertEquals(4, group.k());
        assertEquals(1, bitmaps.size());
        assertEquals(8, bitmaps.get(0).getWidth());
        assertEquals(6, bitmaps.get(0).getHeight());
    }

    @Test
    public void twoInputFilterDrawsOnlyWhenEverySlotHasAFrame() {
        a_2 left = new a_2(), right = new a_2();
        left.a(5, 3);
        right.a(2, 2);
        c_2 two = new c_2(2);
        two.a(output);
        two.a(left, 0);
        two.a(right, 1);

        two.a(1, left, true);
        two.a(1, left, true);
        assertEquals(0, bitmaps.size());
        two.a(2, right, true);
        assertEquals(1, bitmaps.size());
        assertEquals(5, bitmaps.get(0).getWidth());
        two.a(1, left, true); // the slots start empty again after a draw
        assertEquals(1, bitmaps.size());

        two.h(); // unregistered sources are ignored
        two.a(2, right, true);
        two.a(1, left, true);
        assertEquals(1, bitmaps.size());
    }

    @Test
    public void pausedPipelineDrawsNothingButReleasesAfterTheNextFrame() {
        root(8, 6).a(output);
        int[] released = {0};
        a_2 dropped = new a_2() {
            @Override
            public void a() {
                released[0]++;
                super.a();
            }
        };
        pipeline.a(dropped);
        assertEquals(0, released[0]);

        pipeline.onDrawFrame(null); // not started yet
        assertEquals(0, bitmaps.size());
        assertEquals(1, released[0]);

        pipeline.d();
        pipeline.onDrawFrame(null);
        pipeline.c();
        pipeline.onDrawFrame(null);
        assertEquals(1, bitmaps.size());
        assertEquals(1, released[0]);
    }

    @Test
    public void bitmapOutputFollowsTheSourceSizeAndSkipsOldFrames() {
        ImageSourceBitmap source = root(8, 6);
        source.a(output);
        pipeline.d();
        pipeline.onDrawFrame(null);
        source.setBitmap(Bitmap.createBitmap(3, 10, Bitmap.Config.ARGB_8888));
        pipeline.onDrawFrame(null);
        assertEquals(2, bitmaps.size());
        assertEquals(3, bitmaps.get(1).getWidth());
        assertEquals(10, bitmaps.get(1).getHeight());

        output.a(1, source, false);
        assertEquals(2, bitmaps.size());
    }
}
