/*
 * Drives the launcher, its rating prompt, the settings screen and the privacy page through
 * Robolectric, and reads what each screen starts from the activity shadow's queue of started
 * intents. Every test uses the default SharedPreferences of the test application, which
 * Robolectric makes fresh for each test. A test that needs anything other than a first launch
 * therefore writes that state before it builds the activity. Preference screens are reached
 * through fragment(), which first runs pending main-looper work, and are clicked through click(),
 * which calls the listener directly.
 */
package gr.fenredor.camerart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LauncherAndSettingsTest {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Takes and removes the next intent the activity started, so calls made one after another walk
     * through the starts in order; null when nothing is left.
     */
    private static Class<?> next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : classOf(i);
    }

    /**
     * Works only for explicit intents: an intent without a component, such as a chooser, makes
     * getComponent() null and throws NullPointerException. A class that cannot be loaded fails the
     * test as an AssertionError.
     */
    private static Class<?> classOf(Intent i) {
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherOpensCameraOnlyOnFirstLaunch() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(CameraActivity.class, next(first));
        // The test wrote no preference itself, so this passes only if the first launch stored that
        // it happened.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(next(second));
    }

    @Test
    public void launcherButtonsOpenTheirScreensAndBackLeaves() {
        // first=false stands for a launch that already happened, so the queue stays empty until a
        // button is clicked.
        prefs().edit().putBoolean("first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.camera).performClick();
        assertEquals(CameraActivity.class, next(main));
        main.findViewById(R.id.videos).performClick();
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals(GalleryActivity.class, classOf(gallery));
        // The fallback false means a missing photo extra fails here.
        assertTrue(gallery.getBooleanExtra("photo", false));
        main.findViewById(R.id.settings).performClick();
        assertEquals(PrefsActivity.class, next(main));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogShowsOnFifthCallAndRemembersTheAnswer() {
        // KEY_DONE is true only while the launcher is built and is removed right after, so the
        // count of 4 read below comes from the loop alone.
        prefs().edit().putBoolean("first", false).putBoolean(RateDialog.KEY_DONE, true).commit();
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        prefs().edit().remove(RateDialog.KEY_DONE).commit();
        for (int i = 0; i < 4; i++) RateDialog.maybeShowRateDialog(a);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(4, prefs().getInt(RateDialog.KEY_COUNT, 0));

        // "Later" asks again after as many calls.
        RateDialog.maybeShowRateDialog(a);
        // Idling runs any posted work, so the dialog is in place before it is read.
        ShadowLooper.idleMainLooper();
        AlertDialog later = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(later.isShowing());
        // The neutral button is the Later answer: after it, four calls show nothing and the fifth
        // shows the dialog again.
        later.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        // reset() clears the recorded latest dialog, so the null check below sees only dialogs
        // from the calls that follow.
        ShadowAlertDialog.reset();
        for (int i = 0; i < 4; i++) RateDialog.maybeShowRateDialog(a);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        RateDialog.maybeShowRateDialog(a);

        // "Rate" opens the store page, falling back to the browser when no store app is there.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + a.getPackageName()));
        // A resolvable activity is registered only for the web URI. With checkActivities(true),
        // Robolectric throws ActivityNotFoundException for any intent that nothing resolves, which
        // is how the store-app path is made to fail.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(a.getApplication()).checkActivities(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The started intent must carry the web URI, and KEY_DONE must now be stored.
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
        assertTrue(prefs().getBoolean(RateDialog.KEY_DONE, false));

        ShadowAlertDialog.reset();
        // Ten calls are two full rounds of five, and once the rating was given neither round may
        // show the dialog.
        for (int i = 0; i < 10; i++) RateDialog.maybeShowRateDialog(a);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Runs pending fragment transactions first, then looks in the content container; gives null if
     * the fragment sits anywhere else.
     */
    private static PreferenceFragment fragment(Activity a) {
        ShadowLooper.idleMainLooper();
        return (PreferenceFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Asserts the listener reports the click as handled; a key with no preference or no listener
     * throws NullPointerException.
     */
    private static void click(PreferenceFragment f, String key) {
        Preference p = f.findPreference(key);
        assertTrue(p.getOnPreferenceClickListener().onPreferenceClick(p));
    }

    @Test
    public void settingsStoreDefaultsShareTheLinkAndBackFinishes() {
        PrefsActivity a = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        PreferenceFragment f = fragment(a);
        // Each fallback is the opposite of the expected value, so these pass only if the screen
        // really wrote its defaults.
        assertFalse(prefs().getBoolean("hd_video", true));
        assertTrue(prefs().getBoolean("play_sounds", false));
        assertFalse(prefs().getBoolean("limit_video", true));
        assertFalse(((SwitchPreference) f.findPreference("hd_video")).isChecked());
        assertTrue(((SwitchPreference) f.findPreference("play_sounds")).isChecked());
        assertFalse(((SwitchPreference) f.findPreference("limit_video")).isChecked());

        click(f, "share");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, and its text is the store link
        // for this package.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=gr.fenredor.camerart",
                send.getStringExtra(Intent.EXTRA_TEXT));

        a.onBackPressed();
        assertTrue(a.isFinishing());
        // RESULT_CANCELED is what an activity reports when no result was set.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void settingsKeepStoredChoicesAndSurviveRecreation() {
        // The stored values are the opposite of the defaults checked above, so seeing them
        // afterwards shows the screen keeps existing choices.
        prefs().edit().putBoolean("hd_video", true).putBoolean("play_sounds", false).commit();
        ActivityController<PrefsActivity> c = Robolectric.buildActivity(PrefsActivity.class).setup();
        assertTrue(((SwitchPreference) fragment(c.get()).findPreference("hd_video")).isChecked());
        // The fallback true would hide a missing value, so false here means the stored false
        // survived.
        assertFalse(prefs().getBoolean("play_sounds", true));

        // A rotation rebuilds the fragment from saved state.
        c.recreate();
        // The fragment is looked up again in the new activity, because the old reference belongs
        // to the destroyed one.
        PreferenceFragment f = fragment(c.get());
        // The share listener must still be attached to the fragment rebuilt from saved state.
        click(f, "share");
        assertNotNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void privacyItemOpensThePolicyPage() {
        PrefsActivity a = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        click(fragment(a), "privacy");
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(GotoWeb.class, classOf(web));

        // The same intent goes to a new GotoWeb, so the page is built from exactly what the
        // settings screen sent.
        GotoWeb page = Robolectric.buildActivity(GotoWeb.class, web).setup().get();
        assertEquals("Privacy Policy", page.getTitle().toString());
        WebView wv = page.findViewById(R.id.webview);
        // ShadowWebView records the URL passed to loadUrl without fetching anything.
        assertEquals("http://policy.example/privacy_policy.html", shadowOf(wv).getLastLoadedUrl());
    }
}
