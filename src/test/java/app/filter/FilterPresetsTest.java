/*
 * Checks the photo editor's filter menu against a GL shadow that only hands out ids and logs each
 * glUniform1f call as "uniformName=value". openEditor writes a small JPEG, starts
 * ImageviewActivity on it and finds its ExtensionLoggingRenderer by field type. frame() draws one
 * frame and returns the uniforms it set, so a test can tell whether a parameter change reached a
 * shader. The shadow's static fields and GlCapabilities.supportsHalfFloat outlive a single test,
 * so reset() puts the extension string and the flag back after each one.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.opengl.GLES20;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.effect.ColorAdjustFilter;
import app.effect.FilterParams;
import app.effect.LutFilter;
import gr.fenredor.camerart.BenchmarkActivityTest;
import gr.fenredor.camerart.ImageviewActivity;
import gr.fenredor.camerart.R;
import gr.fenredor.camerart.gfx.GlCapabilities;
import output.ExtensionLoggingRenderer;
import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.a.a_2;
import project.android.imageprocessing.input.ImageSourceBitmap;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FilterPresetsTest.RecordingGles.class)
public class FilterPresetsTest {
    /**
     * Both extension names in one space-separated string, the form glGetString(GL_EXTENSIONS)
     * returns. The tests assert that reporting both turns GlCapabilities.supportsHalfFloat on once
     * a renderer's onSurfaceCreated runs.
     */
    static final String HALF_FLOAT = "GL_OES_texture_half_float GL_EXT_color_buffer_half_float";

    /** GL that draws nothing but names its objects and records the float uniforms of each frame. */
    @Implements(GLES20.class)
    public static class RecordingGles {
        /**
         * One counter for framebuffers, textures, shaders, programs and uniform locations alike,
         * so no two handed-out names are equal. It is never reset, so values keep growing across
         * tests; only their uniqueness is relied on.
         */
        static int ids;
        /**
         * Read on every glGetString(GL_EXTENSIONS); tests set it before onSurfaceCreated. Empty
         * means no extensions.
         */
        static String extensions = "";
        /**
         * Location to uniform name, filled by glGetUniformLocation so that glUniform1f can log by
         * name. A location not in the map is logged as "null=value".
         */
        static final Map<Integer, String> names = new HashMap<Integer, String>();
        /**
         * One "name=value" entry per glUniform1f call, in call order. frame() clears it before
         * drawing and copies it afterwards.
         */
        static final List<String> uniforms = new ArrayList<String>();

        @Implementation
        protected static void glGenFramebuffers(int n, int[] out, int offset) {
            // Pre-increment makes the first id 1, so 0, which GL reserves for "no object", is
            // never handed out.
            for (int i = 0; i < n; i++) out[offset + i] = ++ids;
        }

        @Implementation
        protected static void glGenTextures(int n, int[] out, int offset) {
            for (int i = 0; i < n; i++) out[offset + i] = ++ids;
        }

        @Implementation
        protected static int glCreateShader(int type) {
            return ++ids;
        }

        @Implementation
        protected static int glCreateProgram() {
            return ++ids;
        }

        @Implementation
        protected static int glGetUniformLocation(int program, String name) {
            // Every lookup gets a new location, even for a name already looked up, so the map only
            // grows.
            names.put(++ids, name);
            return ids;
        }

        @Implementation
        protected static void glUniform1f(int location, float value) {
            uniforms.add(names.get(location) + "=" + value);
        }

        @Implementation
        protected static String glGetString(int name) {
            // Every other string query answers null.
            return name == GLES20.GL_EXTENSIONS ? extensions : null;
        }
    }

    private ImageviewActivity editor;
    private ExtensionLoggingRenderer pipeline;

    @Before
    public void openEditor() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 16x12 bitmap saved as JPEG at quality 90 gives the editor a real file to
            // decode. The temp file is deleted when the JVM exits.
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent().putExtra("path", photo.getPath()).putExtra("orientation", 0);
        // setup() runs the activity through create, start and resume, so its views and renderer
        // exist before any test touches them.
        editor = Robolectric.buildActivity(ImageviewActivity.class, intent).setup().get();
        // Takes the editor's first declared field whose type is assignable to
        // ExtensionLoggingRenderer.
        pipeline = BenchmarkActivityTest.fieldOfType(editor, ExtensionLoggingRenderer.class);
    }

    @After
    public void reset() {
        // Restores the shared static state so that a half-float test cannot change how later tests
        // build their chains.
        GlCapabilities.supportsHalfFloat = false;
        RecordingGles.extensions = "";
    }

    private FilterMenu menu(LinearLayout strip) {
        FilterMenu menu = new FilterMenu(editor, false);
        menu.populate(strip);
        return menu;
    }

    private static SeekBar seek(View row) {
        return (SeekBar) row.findViewById(R.id.seekLine);
    }

    /**
     * The GL argument may be null because the shadow ignores it. The list is copied so that a
     * later frame cannot change what an earlier call returned.
     */
    private List<String> frame() {
        RecordingGles.uniforms.clear();
        pipeline.onDrawFrame(null);
        return new ArrayList<String>(RecordingGles.uniforms);
    }

    /**
     * Takes every public field of FilterParams as a static String key (hence get(null)) and
     * records chain.a(key) under it, giving a snapshot of all parameters. A public field that is
     * not a static String would make the get or the cast fail.
     */
    private static Map<String, Float> read(a_2 chain) throws IllegalAccessException {
        Map<String, Float> values = new HashMap<String, Float>();
        for (Field key : FilterParams.class.getFields()) {
            String name = (String) key.get(null);
            values.put(name, chain.a(name));
        }
        return values;
    }

    @Test
    public void everyMenuItemBuildsItsChainAndEachSeekRowDrivesOneParameterOfIt() throws Exception {
        RecordingGles.extensions = HALF_FLOAT;
        // The extensions are set before surface creation, so the chains below are built with half
        // float available.
        pipeline.onSurfaceCreated(null, null);
        assertTrue(GlCapabilities.supportsHalfFloat);
        LinearLayout strip = new LinearLayout(editor);
        FilterMenu menu = menu(strip);
        assertEquals(20, strip.getChildCount());
        View adjustments = editor.findViewById(R.id.adjustments);
        LinearLayout panel = (LinearLayout) editor.findViewById(R.id.effect_settings);

        for (int i = 0; i < strip.getChildCount(); i++) {
            FilterItem item = menu.filters.get(i);
            // Clicking the item's selection view makes it the editor's choice; item.filter must be
            // non-null afterwards.
            strip.getChildAt(i).findViewById(R.id.selected).performClick();
            a_2 chain = item.filter;
            assertNotNull(item.getName(), chain);
            // buttonClicked on the adjustments view toggles the panel, so it is called once to
            // open here, twice to reopen below and once more to close.
            editor.buttonClicked(adjustments);
            int[] set = new int[panel.getChildCount()];
            assertTrue(item.getName(), set.length >= 3);
            Set<String> keys = new HashSet<String>();
            for (int r = 0; r < set.length; r++) {
                SeekBar seek = seek(panel.getChildAt(r));
                Map<String, Float> before = read(chain);
                List<String> frameBefore = frame();
                // Moves the seek bar toward the far end so that its value surely changes. With a
                // max of 20, a progress of 10 is not above 10 and becomes 19; a progress of 15
                // becomes 1.
                set[r] = seek.getProgress() > seek.getMax() / 2 ? 1 : seek.getMax() - 1;
                seek.setProgress(set[r]);
                Map<String, Float> after = read(chain);
                List<String> changed = new ArrayList<String>();
                for (String key : after.keySet()) {
                    // Differences up to 1e-3 are treated as float noise; any larger move counts as
                    // a change.
                    if (Math.abs(after.get(key) - before.get(key)) > 1e-3) changed.add(key);
                }
                String what = item.getName() + " row " + r + " " + changed;
                // Each row must move exactly one parameter. That parameter's value must equal the
                // new seek progress, rows must not share a key (keys.add returns false on a
                // repeat), and the next frame's uniforms must differ from the frame before.
                assertEquals(what, 1, changed.size());
                assertEquals(what, set[r], after.get(changed.get(0)), 1e-3);
                assertTrue(what, keys.add(changed.get(0)));
                assertNotEquals(what + " reaches no stage", frameBefore, frame());
            }
            editor.buttonClicked(adjustments);
            // The panel's rows are rebuilt on opening, so matching the set progresses shows the
            // chain holds the values and not the old views.
            editor.buttonClicked(adjustments); // reopened, the rows show what was set
            for (int r = 0; r < set.length; r++) {
                assertEquals(item.getName() + " row " + r, set[r], seek(panel.getChildAt(r)).getProgress());
            }
            editor.buttonClicked(adjustments);
        }
    }

    @Test
    public void everyPresetChainPassesAFrameWithAndWithoutHalfFloat() {
        // One pass without extensions and one with both half-float extensions; every preset must
        // work in both modes.
        for (String extensions : new String[] {"", HALF_FLOAT}) {
            RecordingGles.extensions = extensions;
            // A fresh renderer each pass, so its onSurfaceCreated reads the extension string just
            // set.
            ExtensionLoggingRenderer renderer = new ExtensionLoggingRenderer();
            renderer.onSurfaceCreated(null, null);
            assertEquals(!extensions.isEmpty(), GlCapabilities.supportsHalfFloat);
            FastImageProcessingView view = new FastImageProcessingView(editor, null);
            view.setPipeline(renderer);
            ImageSourceBitmap source = new ImageSourceBitmap(view, Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888));
            renderer.b(source);
            renderer.d();
            for (FilterItem item : menu(new LinearLayout(editor)).filters) {
                List<Bitmap> out = new ArrayList<Bitmap>();
                // Each item builds its own chain. The receiver at the end is built around
                // out::add, so every Bitmap it is handed lands in out.
                a_2 chain = item.createFilter(editor);
                chain.a(new project.android.imageprocessing.d.a_2(out::add));
                source.a(chain);
                renderer.onDrawFrame(null);
                source.b(chain);
                String what = item.getName() + " [" + extensions + "]";
                // Exactly one bitmap per drawn frame, at the source's 12x9 size, whatever stages
                // the chain contains.
                assertEquals(what, 1, out.size());
                assertEquals(what, 12, out.get(0).getWidth());
                assertEquals(what, 9, out.get(0).getHeight());
            }
        }
    }

    @Test
    public void lutAndColourFiltersShowEverySeekPositionAgainAndSitNeutralWhereExpected() {
        // NoFilter serves only to build seek rows; buildSeekRow takes the filter whose value it
        // shows and sets.
        FilterItem rows = new NoFilter();
        LutFilter lut = new LutFilter(editor, R.drawable.lut_k6);
        ColorAdjustFilter colour = new ColorAdjustFilter();
        for (a_2 filter : new a_2[] {lut, colour}) {
            for (String key : new String[] {FilterParams.BRIGHTNESS, FilterParams.CONTRAST, FilterParams.SATURATION}) {
                for (int p = 0; p <= 20; p++) {
                    // Sets a position on one row, then reads it back from a newly built row. The
                    // filter must store each of positions 0 to 20 so that it maps back to the same
                    // position without rounding drift.
                    seek(rows.buildSeekRow(key, editor, filter)).setProgress(p);
                    assertEquals(key + " " + p, p, seek(rows.buildSeekRow(key, editor, filter)).getProgress());
                }
            }
        }
        // the settings that leave the picture unchanged
        lut.setBrightness(0f);
        lut.setContrast(1f);
        lut.setSaturation(1f);
        colour.setBrightness(0f);
        colour.setContrast(1f);
        colour.setSaturation(1f);
        // The same neutral values sit at different seek positions: 5 on all three for the LUT
        // filter, and 10, 20/3 (about 6.67) and 10 for the colour filter.
        assertEquals(5f, lut.a(FilterParams.BRIGHTNESS), 1e-4);
        assertEquals(5f, lut.a(FilterParams.CONTRAST), 1e-4);
        assertEquals(5f, lut.a(FilterParams.SATURATION), 1e-4);
        assertEquals(10f, colour.a(FilterParams.BRIGHTNESS), 1e-4);
        assertEquals(20f / 3, colour.a(FilterParams.CONTRAST), 1e-4);
        assertEquals(10f, colour.a(FilterParams.SATURATION), 1e-4);
    }

    @Test
    public void tappingTheChosenItemAgainClearsTheFilterAndItsHighlight() throws Exception {
        // After the second item is chosen, the first one's selection view has a ColorDrawable of
        // colour 0 (transparent) and the second one's background is something else. A second tap
        // on the chosen item puts a NoFilter in the editor and makes that view transparent too.
        LinearLayout strip = new LinearLayout(editor);
        FilterMenu menu = menu(strip);
        View first = strip.getChildAt(0).findViewById(R.id.selected);
        View second = strip.getChildAt(1).findViewById(R.id.selected);
        first.performClick();
        second.performClick();
        // fieldOfType takes the editor's first declared FilterItem field, which must be the very
        // item tapped.
        assertSame(menu.filters.get(1), BenchmarkActivityTest.fieldOfType(editor, FilterItem.class));
        assertEquals(0, ((ColorDrawable) first.getBackground()).getColor());
        assertFalse(second.getBackground() instanceof ColorDrawable);

        second.performClick();
        assertTrue(BenchmarkActivityTest.fieldOfType(editor, FilterItem.class) instanceof NoFilter);
        assertEquals(0, ((ColorDrawable) second.getBackground()).getColor());
    }

    @Test
    public void restoreEffectsShowsTheSavedKnownNamesInOrderAndKeepsTheMenuWithoutAList() throws Exception {
        LinearLayout strip = new LinearLayout(editor);
        FilterMenu menu = menu(strip);
        // With no saved "effects" preference, restoreEffects leaves all 20 items in the strip.
        menu.restoreEffects(editor, strip);
        assertEquals(20, strip.getChildCount());

        PreferenceManager.getDefaultSharedPreferences(editor).edit()
                .putString("effects", new JSONArray(Arrays.asList("pencil", "gone", "hatch")).toString()).commit();
        menu.restoreEffects(editor, strip);
        assertEquals(2, strip.getChildCount());
        assertEquals("PENCIL", ((TextView) strip.getChildAt(0).findViewById(R.id.textfilter)).getText().toString());
        assertEquals("HATCH", ((TextView) strip.getChildAt(1).findViewById(R.id.textfilter)).getText().toString());
    }
}
