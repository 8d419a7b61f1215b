/*
 * Home screen. On create it may show a rating dialog, opens the camera automatically on the very
 * first launch, and then prepares the photo directory. Its buttons open the gallery, the camera or
 * the settings.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.appbrain.d_2;
import com.appbrain.g_2;

public class MainActivity extends Activity {
	private static String policyUrl = "http://policy.example/privacy_policy.html";
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);	
		
			try {
				 // Any exception from the rating dialog is printed and does not stop onCreate.
				 RateDialog.maybeShowRateDialog(this);				
			} catch (Exception e) {
				e.printStackTrace();				 
			}	
		    d_2.a(this);
		    try {
				 RateDialog.maybeShowRateDialog(this);				
			} catch (Exception e) {
				e.printStackTrace();				 
			}
		    
		    SharedPreferences prefs =
			        PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// The "first" flag defaults to true. It is written as false and committed before the
			// camera opens, so the automatic opening happens once per install data.
			boolean firstTime = prefs.getBoolean("first", true);
			if ( firstTime ){
				SharedPreferences.Editor prefsEditor = prefs.edit();
			    prefsEditor.putBoolean("first", false);
			    prefsEditor.commit();
			    openCamera();
			}
		    
		    // Runs on every create, after the first-launch check.
		    PhotoStorage.initDirectory();
	}

	public void buttonClicked(View view) {
		if ( view.getId() == R.id.videos ){
			openGallery();
		}
		else if ( view.getId() == R.id.camera ){
			openCamera();
		}
		else if ( view.getId() == R.id.settings ){
			Intent i = new Intent(getApplicationContext(),
					PrefsActivity.class);
			this.startActivity(i);
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back leaves only when a fragment is on the back stack, or when the chained call on g_2
		// returns false. Otherwise the press is consumed.
		if (getFragmentManager().getBackStackEntryCount() > 0 || !g_2.a().a(com.appbrain.a_2.e).a(this).a((Context) this)) {
            super.onBackPressed();
        }
	}

	
	
	private void openGallery() {
		Intent i = new Intent(getApplicationContext(),
				GalleryActivity.class);
		// The "photo" extra is passed as true to GalleryActivity.
		i.putExtra("photo", true);
		this.startActivity(i);
	}
	
	
	
	private void openCamera() {
		Intent i = new Intent(getApplicationContext(),
				CameraActivity.class);
		this.startActivity(i);
	}
}
