/*
 * Drives EditActivity and GalleryActivity under Robolectric against a MediaStandIn provider
 * registered for the "media" authority. The tests check that each activity either hands a media
 * row's path and orientation on to ImageviewActivity or finishes without starting it. The
 * before-hook registers one image row before every test. Each test reads what the activity started
 * through its shadow, then plays the returning editor or picker by feeding a result back with
 * receiveResult.
 */
package gr.fenredor.camerart;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class EditAndGalleryActivityTest {
    MediaStandIn media;
    Uri picture;

    @Before
    public void mediaStore() {
        media = Robolectric.setupContentProvider(MediaStandIn.class, "media");
        // The returned Uri names a row whose path and orientation of 90 are the values
        // assertOpensEditor expects to see on the editor intent.
        picture = media.add("images", 3, "/sdcard/DCIM/a.jpg", 90);
    }

    /**
     * The three extras are compared as one list, so a failure shows all of them at once. The -1
     * default makes a missing orientation fail, but a missing edit extra reads as false and so
     * passes when edit is false.
     */
    static void assertOpensEditor(Intent i, boolean edit) {
        assertEquals(ImageviewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(asList("/sdcard/DCIM/a.jpg", 90, edit),
                asList(i.getStringExtra("path"), i.getIntExtra("orientation", -1), i.getBooleanExtra("edit", false)));
    }

    static EditActivity edit(Uri uri) {
        return edit(Intent.ACTION_EDIT, uri, "image/jpeg");
    }

    static EditActivity edit(String action, Uri uri, String type) {
        Intent i = new Intent(action).setDataAndType(uri, type);
        // setup() runs create, start and resume, so anything onCreate starts or finishes is
        // already visible when this returns.
        return Robolectric.buildActivity(EditActivity.class, i).setup().get();
    }

    @Test
    public void editOpensTheEditorInEditModeAndFinishesWhenItReturns() {
        EditActivity a = edit(picture);
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertOpensEditor(started.intent, true);
        assertFalse(a.isFinishing());
        // Until a result comes back the activity stays open; a cancelled result is enough to make
        // it finish.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void editOpensAVideoByItsPathAloneAndFinishesWhenThereIsNothingToOpen() {
        Uri video = media.add("video", 4, "/sdcard/DCIM/b.mp4", 90);
        Intent started = shadowOf(edit(Intent.ACTION_EDIT, video, "video/mp4")).getNextStartedActivityForResult().intent;
        // The video row's stored 90 is not passed on: orientation reads 0 rather than the -1
        // default, so the extra is present but set to 0.
        assertEquals(asList("/sdcard/DCIM/b.mp4", 0), asList(started.getStringExtra("path"), started.getIntExtra("orientation", -1)));

        // Four requests with nothing to open: an image Uri with no row, a null Uri, the view
        // action instead of edit, and a type that is neither image nor video.
        EditActivity[] nothing = {edit(Uri.parse("content://media/external/images/media/9")), edit(null),
                edit(Intent.ACTION_VIEW, picture, "image/jpeg"), edit(Intent.ACTION_EDIT, picture, "text/plain")};
        for (EditActivity a : nothing) {
            assertNull(shadowOf(a).getNextStartedActivityForResult());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void galleryOpensThePickedPictureInTheEditor() {
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putExtra("photo", true)).setup().get();
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(asList(Intent.ACTION_PICK, "image/*", 1),
                asList(pick.intent.getAction(), pick.intent.getType(), pick.requestCode));
        // Clearing the queue leaves only what onActivityResult starts, so getNextStartedActivity
        // below sees the editor and not the picker.
        shadowOf(a).clearNextStartedActivities();

        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The gallery opens the editor with a plain start and edit false, then finishes without
        // waiting for a result.
        assertOpensEditor(shadowOf(a).getNextStartedActivity(), false);
        assertTrue(a.isFinishing());
    }

    @Test
    public void galleryFinishesOnCancelAndOnAPictureItCannotFind() {
        // null plays a cancelled picker, and the id-9 Uri plays an OK result with no matching row.
        Uri[] results = {null, Uri.parse("content://media/external/images/media/9")};
        for (Uri result : results) {
            ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class,
                    new Intent().putExtra("photo", true)).setup();
            Intent pick = shadowOf(c.get()).getNextStartedActivityForResult().intent;
            shadowOf(c.get()).clearNextStartedActivities();
            shadowOf(c.get()).receiveResult(pick, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                    result == null ? null : new Intent().setData(result));
            assertNull(shadowOf(c.get()).getNextStartedActivity());
            assertTrue(c.get().isFinishing());
        }
        // Checked after the loop, this is the toast from the last iteration, the Uri with no row.
        assertEquals("Could not load image", ShadowToast.getTextOfLatestToast());

        // A restart, e.g. on rotation, does not open a second picker.
        ActivityController<GalleryActivity> c = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putExtra("photo", true)).setup();
        shadowOf(c.get()).clearNextStartedActivities();
        // recreate destroys the activity and builds a fresh one from its saved state, so an empty
        // queue afterwards shows the picker is started only on first creation.
        c.recreate();
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }
}
