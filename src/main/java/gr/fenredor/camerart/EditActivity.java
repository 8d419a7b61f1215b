package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Handles ACTION_EDIT for image or video types by opening ImageviewActivity in edit mode. It
 * finishes as soon as that returns, whatever the result or request code.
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
            }
        }


    }

    void openMedia(Intent intent){
        Uri photoUri = intent.getData();
        // A null URI or null cursor starts nothing.
        if (photoUri != null) {
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.ImageColumns.ORIENTATION};
            Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
            if (cursor != null) {
                // Only the first row is read. The image column names are used even for video URIs.
                cursor.moveToFirst();
                String path = cursor.getString(cursor.getColumnIndex(projection[0]));
                int orientation = cursor.getInt(cursor.getColumnIndex(projection[1]));
                cursor.close();

                Intent i = new Intent(getApplicationContext(), ImageviewActivity.class);
                i.putExtra("path", path);
                i.putExtra("orientation", orientation);
                i.putExtra("edit",true);
                startActivityForResult(i,100);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent intent){
        finish();
    }
}
