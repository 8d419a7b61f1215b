/*
 * Shows the image at the "photo" extra and offers play, share and delete. Delete removes the file,
 * deletes the matching row in the MediaStore video table and asks the media scanner to rescan the
 * path; the toast reports only whether the file itself was removed. Back shows an interstitial
 * first when one is present and loaded.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import gr.fenredor.sketch.billing.Purchases;

import java.io.File;

public class PhotoTakenActivity extends Activity {

	String photoPath;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phototaken_layout);
		Bundle extras = getIntent().getExtras();
		photoPath = extras.getString("photo");
		ImageViewTarget image = ((ImageViewTarget) findViewById(R.id.image));
		// BitmapFactory.decodeFile returns null when the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
		image.setImageBitmap(bitmap);
	}

	public void buttonClicked(View view) {
		if (view.getId() == R.id.play) {

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://" + photoPath), "video/*");
			startActivity(intent);

		} else if (view.getId() == R.id.share) {
			shareFile(photoPath);
		} else if (view.getId() == R.id.delete) {
			File fdelete = new File(photoPath);
			boolean result = fdelete.delete();
			// The row is matched by its DATA column equal to the exact path, so only that entry is
			// removed.
			getContentResolver().delete(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Video.Media.DATA + "=?",
					new String[] { photoPath });
			try {
				// Rescanning updates the media index for the deleted path. A failure is only
				// printed.
				MediaScannerConnection.scanFile(this, new String[] { photoPath }, null,
						null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (result) {
				Toast.makeText(this, "file deleted", Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void shareFile(String path) {
		try {

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			Uri uri = Uri.parse("file://" + path);
			shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
			// The type comes from the path's ending. For example, "a.jpg" is shared as image/jpeg
			// with subject "A photo", while "a.mp4", or any other ending, goes as video/mp4 with
			// subject "A video".
			if (path.endsWith("jpg")) {
				shareIntent.setType("image/jpeg");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						"A photo");
			} else {
				shareIntent.setType("video/mp4");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						"A video");
			}
			// The message names the app through the app_name string resource and adds a store link
			// built from the package name.
			shareIntent.putExtra(
					Intent.EXTRA_TEXT,
					"Made by "
							+ getResources().getString(R.string.app_name)
							+ "\n https://play.google.com/store/apps/details?id="
							+ getApplicationContext().getPackageName());
			startActivity(Intent.createChooser(shareIntent, "share"));
		} catch (Exception ex) {
			Toast.makeText(this, "An Unexpected error occured",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public void onBackPressed() {
		// The null check is needed because no code in this class assigns interstitialAd.
		if (Purchases.getInstance().isPremium() && interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		super.onBackPressed();
	}

}
