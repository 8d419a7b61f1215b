package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Handles ACTION_EDIT for image or video types by opening ImageviewActivity in edit mode. It
 * finishes as soon as that returns, whatever the result or request code, and at once when there
 * is nothing to open.
 */
public class EditActivity  extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_EDIT.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                openMedia(intent);
            } else if (type.startsWith("video/")) {
                openMedia(intent);
            } else finish();
        } else finish();


    }

    void openMedia(Intent intent){
        Uri photoUri = intent.getData();
        // A null URI, a null cursor or one with no row starts nothing, and the screen finishes.
        if (photoUri != null) {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
            // A video table may have no orientation column: a video is asked for its path alone.
            boolean video = intent.getType().startsWith("video/");
            Cursor cursor = getContentResolver().query(photoUri, video ? new String[] {projection[0]} : projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read. The image column names are used even for video URIs.
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                int orientation = video ? 0 : cursor.getInt(cursor.getColumnIndex(projection[1]));
                cursor.close();

                Intent i = new Intent(getApplicationContext(), ImageviewActivity.class);
                i.putExtra("path", path);
                i.putExtra("orientation", orientation);
                i.putExtra("edit",true);
                startActivityForResult(i,100);
                return;
            }
            if (cursor != null) cursor.close();
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent){
        finish();
    }
}
