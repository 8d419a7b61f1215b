/*
 * Shows a small thumbnail of the video named by the "path" extra and offers play, share and
 * delete. Delete removes the file and its MediaStore video row, rescans the path, and reports only
 * whether the file removal succeeded. Back shows an interstitial when one is present and loaded.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import gr.fenredor.sketch.billing.Purchases;

import java.io.File;

public class ResultActivity extends Activity {

	String videoPath;
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_result);
		Bundle extras = getIntent().getExtras();
		videoPath = extras.getString("path");

		// The micro-kind thumbnail is drawn into the play button. Any exception is printed, and
		// the screen still opens.
		try {
			((ImageView)findViewById(R.id.play)).setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath,
					MediaStore.Video.Thumbnails.MICRO_KIND));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void buttonClicked(View view) {
		if (view.getId() == R.id.play) {

			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// Playback goes to another app through ACTION_VIEW on a file URI.
			intent.setDataAndType(Uri.parse("file://" + videoPath), "video/*");
			startActivity(intent);

		} else if (view.getId() == R.id.share) {
			shareFile(videoPath);
		} else if (view.getId() == R.id.delete) {
			File fdelete = new File(videoPath);
			boolean result = fdelete.delete();
			// Removes the MediaStore row whose DATA column equals the path, so gallery queries no
			// longer list the deleted video.
			getContentResolver().delete(
					MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					MediaStore.Video.Media.DATA + "=?",
					new String[] { videoPath });
			try {
				// The scan asks the media index to refresh this path. A failure is only printed.
				MediaScannerConnection.scanFile(this, new String[] { videoPath }, null,
						null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The toast depends only on File.delete, not on the MediaStore row count.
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
			// A path ending in "jpg" is shared as image/jpeg, and everything else as video/mp4.
			// For example, "clip.mp4" gets subject "A video".
			if (path.endsWith("jpg")) {
				shareIntent.setType("image/jpeg");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						"A photo");
			} else {
				shareIntent.setType("video/mp4");
				shareIntent.putExtra(Intent.EXTRA_SUBJECT,
						"A video");
			}
			// The message text is fixed and adds a store link built from the package name.
			shareIntent
			.putExtra(
					Intent.EXTRA_TEXT,
					"Made by CameraFx\n https://play.google.com/store/apps/details?id="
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
