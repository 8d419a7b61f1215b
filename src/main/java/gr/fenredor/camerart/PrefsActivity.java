/*
 * Settings screen that hosts PreferencesFragment, built from R.xml.preferences, in place of the
 * activity content. On create it makes sure the hd_video and play_sounds keys are stored. The
 * share entry sends a store link, and the privacy entry opens policyUrl in GotoWeb. Back reports
 * whether effects changed, may show an interstitial, then finishes.
 */
package gr.fenredor.camerart;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import gr.fenredor.sketch.billing.Purchases;

public class PrefsActivity extends PreferenceActivity {	
	
	private static String policyUrl = "http://policy.example/privacy_policy.html";
	InterstitialAd interstitialAd;

	boolean effectsChanged = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		
		// Unlike the other screens, the interstitial is created here whatever the purchase state.
		// Back still shows it only for premium users once it has loaded.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
		loadAd();

		PreferencesFragment frag = new PreferencesFragment();
		// Replacing android.R.id.content makes the fragment fill the whole activity without a
		// layout file.
		getFragmentManager().beginTransaction().replace(android.R.id.content, frag).commit();
		checkDefaults();

	}

	/**
	 * Static, so Android can rebuild it from saved state (e.g. after a rotation); the share
	 * handler reaches shareApp through getActivity().
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static class PreferencesFragment extends PreferenceFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			addPreferencesFromResource(R.xml.preferences);
			// The keys "share" and "privacy" must exist in R.xml.preferences, because
			// findPreference's result is used without a check.
			findPreference("share").setOnPreferenceClickListener(
					new Preference.OnPreferenceClickListener() {

						@Override
						public boolean onPreferenceClick(Preference preference) {
							((PrefsActivity) getActivity()).shareApp();
							return true;
						}
					});
			findPreference("privacy").setOnPreferenceClickListener(
					new Preference.OnPreferenceClickListener() {

						@Override
						public boolean onPreferenceClick(Preference preference) {
							Intent i = new Intent(getActivity(),
									GotoWeb.class);
							// The URL and title are passed to GotoWeb as the "url" and "title"
							// extras.
							i.putExtra("url", policyUrl);
							i.putExtra("title", "Privacy Policy");
							startActivity(i);
							return true;
						}
					});
		}
	}
	
	private void loadAd() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		interstitialAd.loadAd(adRequest);
	}


	/**
	 * Writes each key back with its stored value, or with a default when it is absent. After the
	 * first run hd_video is false and play_sounds is true, and later runs leave any user choice
	 * unchanged.
	 */
	private void checkDefaults() {
		SharedPreferences dp = PreferenceManager
				.getDefaultSharedPreferences(this);

		dp.edit()
		.putBoolean("hd_video",
				dp.getBoolean("hd_video", false))
				.commit();

		dp.edit()
		.putBoolean("play_sounds",
				dp.getBoolean("play_sounds", true))
				.commit();
	}

	private void shareApp() {
		try {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Check this app!");
			shareIntent
			.putExtra(
					Intent.EXTRA_TEXT,
					"https://play.google.com/store/apps/details?id="
							+ getPackageName());
			startActivity(Intent.createChooser(shareIntent, "share"));
		} catch (Exception ex) {
			Toast.makeText(this, "An Unexpected error occured",
					Toast.LENGTH_SHORT).show();
		}
	}

	
    @Override
    public void onBackPressed() {
        // With effectsChanged set, the caller receives RESULT_OK with "effects" true. Otherwise no
        // result is set, and the caller gets Android's default RESULT_CANCELED.
        if (effectsChanged) {
            Intent data = new Intent();
            data.putExtra("effects", true);
            setResult(RESULT_OK, data);
        }
        if (Purchases.getInstance().isPremium() && interstitialAd.isLoaded())
            interstitialAd.show();
        // finish is called directly instead of super.onBackPressed, so the result set above is
        // delivered.
        finish();
    }
}
