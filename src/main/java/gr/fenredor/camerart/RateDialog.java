/*
 * Each call to maybeShowRateDialog reads the two preference keys. It then either saves a raised
 * count and returns, or resets the count and builds an AlertDialog whose three buttons decide the
 * next step. Rate and Never set the done flag, and Rate also opens the store page through
 * openStorePage, while Later only resets the count again. Every write uses commit(), so the value
 * is stored before the method goes on.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Asks the user to rate the app once enough launches have been counted. The state lives in the
 * default SharedPreferences: "rate_launch_count" (int) counts calls since the last prompt, and
 * "rate_done" (boolean) is true once the user chose "Rate" or "Never", after which nothing is
 * counted or shown again.
 */
public class RateDialog {

    /**
     * Both keys are package-visible, so other classes in this package can read or clear the same
     * state.
     */
    static final String KEY_COUNT = "rate_launch_count";
    static final String KEY_DONE = "rate_done";

    /**
     * The call that brings the count to this number shows the dialog.
     */
    static final int LAUNCHES_UNTIL_PROMPT = 5;

    /**
     * Counts one launch and shows the dialog when the count reaches LAUNCHES_UNTIL_PROMPT. The
     * count goes back to 0 when the dialog is shown, so a second call from the same screen does
     * not stack another dialog, and dismissing it without an answer asks again after as many
     * launches.
     */
    public static void maybeShowRateDialog(final Activity activity) {
        // prefs is final so the anonymous button listeners below can capture it and write to the
        // same preferences.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Once done is set, the method returns before touching the count, so the stored count is
        // simply left as it was.
        if (prefs.getBoolean(KEY_DONE, false)) {
            return;
        }
        // Worked numbers: stored counts 0 to 3 become 1 to 4 and are saved. On the fifth call the
        // count becomes 5, which is not below 5, so the prompt shows.
        int count = prefs.getInt(KEY_COUNT, 0) + 1;
        if (count < LAUNCHES_UNTIL_PROMPT) {
            prefs.edit().putInt(KEY_COUNT, count).commit();
            return;
        }
        prefs.edit().putInt(KEY_COUNT, 0).commit();

        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The done flag is committed before the store opens, so the prompt stays
                        // off even if no app can show the page.
                        prefs.edit().putBoolean(KEY_DONE, true).commit();
                        openStorePage(activity);
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This writes the same 0 already stored before the dialog appeared, so
                        // Later behaves like dismissing the dialog.
                        prefs.edit().putInt(KEY_COUNT, 0).commit();
                    }
                })
                .setNegativeButton("Never", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(KEY_DONE, true).commit();
                    }
                })
                .show();
    }

    /**
     * Opens the app's page in the store app, or in a browser when no store app is installed.
     */
    private static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market: scheme goes to an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the web address is tried instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (ActivityNotFoundException noBrowser) {
                // Nothing can show the page; the answer is still remembered.
            }
        }
    }
}
