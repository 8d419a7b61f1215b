/*
 * The flow is pick, then forward. onCreate starts the image picker once, and onActivityResult
 * receives its answer. openPicked then looks up the picture's path and orientation through the
 * content resolver before launching ImageviewActivity. Every result carrying this request code
 * ends in finish(), whether or not anything was picked, and a failed lookup shows a toast instead
 * of opening the viewer.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

/**
 * Opened by the launcher's gallery button (with the boolean extra "photo" set to true). It has no
 * screen of its own: it opens the picture picker, hands the picked picture to ImageviewActivity and
 * finishes, also when the pick is cancelled.
 */
public class GalleryActivity extends Activity {

    /**
     * The request code of the picker, the same one ImageviewActivity and CameraActivity use.
     */
    private static final int pickRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a restart (e.g. rotation) the picker is already open, so it is not opened again.
        if (savedInstanceState == null) {
            pickImage();
        }
    }

    private void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, pickRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent imageReturnedIntent) {
        // Results with other request codes are not this activity's and go to the base class
        // untouched.
        if (requestCode == pickRequestCode) {
            // A cancelled pick, or one that comes back with no intent or no data URI, skips
            // openPicked but still reaches finish().
            if (resultCode == RESULT_OK && imageReturnedIntent != null
                    && imageReturnedIntent.getData() != null) {
                openPicked(imageReturnedIntent.getData());
            }
            // finish() runs after openPicked has called startActivity, so the viewer is already
            // launched when this screen closes.
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        }
    }

    /**
     * Reads the file path and MediaStore orientation of the picked picture from the first row,
     * the same query ImageviewActivity makes, and passes them as the "path" and "orientation"
     * extras ImageviewActivity reads. No flags are set: there is no ImageviewActivity below this
     * screen to clear.
     */
    private void openPicked(Uri selectedImage) {
        String[] filePathColumn = { MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.ORIENTATION };
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        // moveToFirst is false on an empty result, so a URI that matches no row ends in the toast
        // branch, as a null cursor does.
        if (cursor != null && cursor.moveToFirst()) {
            String filePath = cursor.getString(cursor
                    .getColumnIndex(filePathColumn[0]));
            // The MediaStore orientation column holds the rotation in degrees, and it is passed on
            // as that number.
            int orientation = cursor.getInt(cursor.getColumnIndex(filePathColumn[1]));
            // Both values are copied out before this point, so the cursor can be closed before the
            // intent is built.
            cursor.close();

            Intent intent = new Intent(getApplicationContext(),
                    ImageviewActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("orientation", orientation);
            startActivity(intent);
        } else {
            // The cursor can be non-null yet empty, so it is closed here as well, or it would be
            // left open.
            if (cursor != null) {
                cursor.close();
            }
            Toast.makeText(getApplicationContext(),
                    "Could not load image", Toast.LENGTH_SHORT).show();
        }
    }
}
