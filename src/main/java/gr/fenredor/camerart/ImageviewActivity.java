/*
 * Loads the photo named by the "path" extra into a bitmap, shows it in imageView, and runs it
 * through a GPU filter graph rendered by previewView, so the user can pick an effect, tune it,
 * save, share or open another photo. Data flows from imageSource into filterChain, which feeds two
 * targets: imageSaver, which writes to savedPath, and imageTargetListener, a PhotoView around
 * imageView. Each filter change tears this graph down and rebuilds it in one order: stop
 * rendering, detach the chain from source and targets, release it, build a new chain, attach the
 * targets, attach the chain to the source, then restart. Device orientation reported by the
 * application turns the buttons, menu icons and image while the activity is resumed.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.filter.FilterItem;
import app.filter.FilterMenu;
import app.filter.NoFilter;

import com.appbrain.d_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.g_2;

import gr.fenredor.sketch.billing.Purchases;
import gr.fenredor.sketch.billing.ShopActivity;

import output.ExtensionLoggingRenderer;
import output.PhotoSaver;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.endpoint.PhotoView;
import project.android.imageprocessing.filter.FilterChain;
import project.android.imageprocessing.input.ImageSource;
import project.android.imageprocessing.input.ImageSourceBitmap;
import project.android.imageprocessing.util.BitmapUtils;

/**
 * Receives onFilterSelected and onShopRequested from the filter menu and onPhotoReady from a
 * PhotoView, and each of them rewires or redirects the graph described above.
 */
public class ImageviewActivity extends Activity implements FilterMenu.FilterListener, PhotoView.PhotoTarget {
    ImageViewTarget imageView;
    RotateImageView saveButton;
    RotateImageView shareButton;
    RotateImageView galleryButton;
    HorizontalScrollView effectsScroll;
    LinearLayout effectsMenu;
    LinearLayout effectSettings;
    Bitmap bitmap;
    /**
     * Becomes true only in onFilterSelected. Until then the save button does nothing and sharing
     * sends the original file instead of the saved copy.
     */
    boolean saved;

    FilterMenu effectsMenuHelper;

    private FastImageProcessingView previewView;
    private ImageSource imageSource;
    private ExtensionLoggingRenderer pipeline;
    private PhotoView imageTargetListener;
    PhotoView photoListener;
    /**
     * The chain that currently sits between imageSource and the two targets. Only onFilterSelected
     * and rebuildPipeline replace it, and each releases the old one first.
     */
    private FilterChain filterChain = null;
    String filterName = null;
    String path;
    /**
     * Reserved once in onCreate and handed to imageSaver. shareImage sends this path after saving
     * to the gallery.
     */
    String savedPath;
    /**
     * Stays -1 until the first sensor reading that the listener accepts.
     */
    private int snappedRotation = -1;
    /**
     * The last angle passed to applyRotation. Comparing against it stops repeated identical
     * readings from restarting the button animations.
     */
    private int currentRotation = 0;
    PhotoSaver imageSaver;
    InterstitialAd interstitialAd;

    /**
     * Static, so the count is shared by every instance in the process and keeps alternating when
     * onActivityResult starts a fresh ImageviewActivity.
     */
    static long galleryClicks = 1;

    /**
     * The selected filter item. It starts as NoFilter, so the adjustments button is ignored until
     * another filter is chosen. rebuildPipeline recreates the chain from this item.
     */
    FilterItem filter = new NoFilter();
    int exifOrientation = ExifInterface.ORIENTATION_UNDEFINED;
    /**
     * True while effectSettings replaces the effects scroll. While it is set, back closes the
     * panel and the no-filter button does nothing.
     */
    boolean settingsOpen = false;

    private g_2 startAppAd = new g_2(this);

    /**
     * Read from the "edit" extra, defaulting to false. When true, neither back nor gallery clicks
     * show an interstitial.
     */
    boolean editMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interstitial is created only inside this branch, so it stays null otherwise. Both
        // places that show it test the same isPremium condition first.
        if (Purchases.getInstance().isPremium()) {
            d_2.a(this);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
            loadAd();
        }

        // Android requires window features to be requested before setContentView, so these two
        // calls must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.imageview_layout);

        effectsMenu = (LinearLayout) findViewById(R.id.effects_menu);
        effectSettings = (LinearLayout) findViewById(R.id.effect_settings);
        effectsScroll = (HorizontalScrollView) findViewById(R.id.effects_scroll);

        effectsMenuHelper = new FilterMenu(this, false);
        effectsMenuHelper.populate(effectsMenu);

        previewView = (FastImageProcessingView) findViewById(R.id.preview);
        shareButton = (RotateImageView) findViewById(R.id.share);
        saveButton = (RotateImageView) findViewById(R.id.save);
        galleryButton = (RotateImageView) findViewById(R.id.gallery);

        pipeline = new ExtensionLoggingRenderer();
        previewView.setPipeline(pipeline);
        saved = false;

        Bundle extras = getIntent().getExtras();
        path = extras.getString("path");
        // Bundle.getInt returns 0 when the key is absent, and 0 is passed to loadImageFromPath as
        // the orientation.
        int orientation = extras.getInt("orientation");
        editMode = extras.getBoolean("edit", false);

        // The GL surface is made fully transparent. What the user sees is imageView, which is fed
        // through imageTargetListener.
        previewView.setAlpha(0.0F);

        imageView = (ImageViewTarget) findViewById(R.id.image);

        bitmap = null;

        // Any exception while decoding or wrapping the bitmap leaves imageSource null, which the
        // next check handles.
        try {
            bitmap = BitmapUtils.loadImageFromPath(this, path, orientation);
            imageView.setImageBitmap(bitmap);
            imageSource = new ImageSourceBitmap(previewView, bitmap);
        } catch (Exception ex) {
        }

        // Finishing and returning here keeps everything below from using a null source.
        if (imageSource == null) {
            Toast.makeText(this, "Problem loading image",
                    Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        float widthValue = imageSource.getWidth();
        float heightValue = imageSource.getHeight();

        // The output path is reserved before any filter is chosen, so imageSaver already has a
        // destination when the first chain is attached.
        savedPath = PhotoStorage.nextPhotoPath();
        imageSaver = new PhotoSaver(this, false, savedPath, false);

        this.imageTargetListener = new PhotoView(this.imageView);
        this.photoListener = new PhotoView(this);
        pipeline.addSource(imageSource);
        pipeline.startRendering();

        // The first chain comes from NoFilter. Targets are added to the chain before the chain is
        // added to the source, the same order used when rebuilding.
        filterChain = filter.createFilter(this);
        filterChain.addTarget(imageSaver);
        filterChain.addTarget(imageTargetListener);
        imageSource.addTarget(filterChain);
    }

    /**
     * Starts an asynchronous load. Callers check isLoaded before show, so an ad that has not
     * arrived yet is simply skipped.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * The first back press only closes the settings panel and restores the effects scroll. A later
     * press leaves, first showing a loaded interstitial when the conditions hold.
     */
    @Override
    public void onBackPressed() {
        if (settingsOpen) {
            effectSettings.setVisibility(View.GONE);
            effectsScroll.setVisibility(View.VISIBLE);
            settingsOpen = false;
        } else {
            if (Purchases.getInstance().isPremium() && !editMode && interstitialAd.isLoaded())
                interstitialAd.show();
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume pair these calls. The orientation listener is registered only while
        // the activity is in the foreground, and removing it here stops rotation callbacks from
        // reaching a paused activity.
        startAppAd.n();
        ((CameraApplication) getApplication())
                .removeOrientationListener(rotationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The application mode is set on every resume, not only on create.
        CameraApplication.currentMode = CameraApplication.CameraMode.IMAGE;

        startAppAd.m();
        ((CameraApplication) getApplication())
                .addOrientationListener(rotationListener);
    }

    private void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        // Request code 1 is the value onActivityResult matches to handle the picked photo.
        startActivityForResult(photoPickerIntent, 1);
    }

    /**
     * Each branch handles one view id. Ids it does not list fall through with no effect.
     */
    public void buttonClicked(View view) {
        if (view.getId() == R.id.share) {
            shareImage();
        } else if (view.getId() == R.id.gallery) {
            galleryClicks++;
            // The count starts at 1 and is incremented first, so premium users outside edit mode
            // get the ad path on clicks 1, 3, 5 and so on. The picker then opens when the ad
            // closes, or at once when no ad is loaded. Other clicks open it directly.
            if (Purchases.getInstance().isPremium() && !editMode && galleryClicks % 2 == 0) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            pickImage();
                        }
                    });
                    interstitialAd.show();
                } else pickImage();
            } else {
                pickImage();
            }
        } else if (view.getId() == R.id.save) {
            // Saving is allowed only after a filter has been selected. A new path is requested
            // from PhotoStorage on each press and handed to exportTo.
            if (saved) {
                String filePath = PhotoStorage.nextPhotoPath();
                imageSaver.exportTo(filePath);
                Toast.makeText(this, "Saved to media Gallery, file:" + filePath,
                        Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.adjustments) {
            // The no-filter item has no controls, so the adjustments button ignores it.
            if (!(filter instanceof NoFilter)) {
                if (settingsOpen) {
                    effectSettings.setVisibility(View.GONE);
                    effectsScroll.setVisibility(View.VISIBLE);
                    settingsOpen = false;
                } else {
                    // The previous controls are removed before the current filter adds its own, so
                    // switching filters does not stack their controls.
                    if (effectSettings.getChildCount() > 0)
                        effectSettings.removeAllViews();
                    filter.addControls(effectSettings, this);
                    effectsScroll.setVisibility(View.GONE);
                    effectSettings.setVisibility(View.VISIBLE);
                    settingsOpen = true;
                }
            }
        } else if (view.getId() == R.id.nofilter) {
            // While the settings panel is open, tapping no-filter is ignored, so the panel never
            // shows controls for a filter that is no longer active.
            if (settingsOpen)
                return;
            onFilterSelected(new NoFilter());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent imageReturnedIntent) {
        // Cancelled or failed results fall through with no action.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                Uri selectedImage = imageReturnedIntent.getData();

                // Asks MediaStore for the file path and stored orientation of the chosen item. A
                // null cursor or an empty result leads to the error toast.
                String[] filePathColumn = { MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.ORIENTATION };
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    String filePath = cursor.getString(cursor
                            .getColumnIndex(filePathColumn[0]));
                    int orientation = cursor.getInt(cursor.getColumnIndex(filePathColumn[1]));
                    cursor.close();

                    // The image is not reloaded in place. A new ImageviewActivity is started with
                    // the picked file, and CLEAR_TOP removes activities above an existing instance
                    // in the task.
                    Intent intent = new Intent(getApplicationContext(),
                            ImageviewActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("path", filePath);
                    intent.putExtra("orientation", orientation);
                    startActivity(intent);
                } else {
                    if (cursor != null) cursor.close();
                    Toast.makeText(getApplicationContext(),
                            "Could not load image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == CameraActivity.shopRequestCode) {
                // When the shop reports more effects, the menu is cleared and populated again so
                // the new items appear.
                if (imageReturnedIntent.getBooleanExtra("moreffects", false)) {
                    effectsMenuHelper.clear(this, effectsMenu);
                    effectsMenuHelper.populate(effectsMenu);
                }
            }
        }
    }

    /**
     * Once a filter has been chosen, the filtered image is first written with saveToGallery and
     * savedPath is shared. Otherwise the untouched original at path is shared. Any exception
     * becomes a toast.
     */
    private void shareImage() {
        try {
            String imagePath = path;
            if (saved) {
                imageSaver.saveToGallery();
                imagePath = savedPath;
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");

            // For a file in shared storage. For data in private storage, use a
            // ContentProvider.
            Uri uri = Uri.parse("file://" + imagePath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    "A photo");
            shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Send from my phone :)\n https://play.google.com/store/apps/details?id="
                            + this.getPackageName());
            startActivity(Intent.createChooser(shareIntent, "share"));
        } catch (Exception ex) {
            Toast.makeText(this, "An Unexpected error occured",
                    Toast.LENGTH_SHORT).show();
        }
    }

    private CameraApplication.OrientationListener rotationListener = new CameraApplication.OrientationListener() {
        @Override
        public void onDeviceOrientationChanged(int orientation) {
            // A reading is accepted only within 25° of its snapped angle, so tilts near 45° keep
            // the last rotation instead of flickering. E.g. 70 snaps to 90 (off by 20) and is
            // accepted; 60 also snaps to 90 but is off by 30 and ignored. 350 is measured from 360,
            // before it wraps to 0.
            int tolerance = 25;
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN
                    && Math.abs((orientation + 45) / 90 * 90 - orientation) < tolerance) {
                // The snapped device angle is added to the display rotation. For example, a
                // reading of 70 snaps to 90; with a display rotation of 0 the result is 90, which
                // is then applied.
                snappedRotation = snapRotation(orientation);
                int rotation = snappedRotation + DisplayUtils
                        .getDisplayRotation(ImageviewActivity.this);
                // Only a change triggers applyRotation, so steady readings cost nothing.
                if (currentRotation != rotation) {
                    currentRotation = rotation;
                    applyRotation(currentRotation);
                }
            }
        }
    };

    /**
     * Rounds to the nearest multiple of 90 using integer division, then wraps 360 to 0. For
     * example, 44 gives 89/90*90 = 0, 46 gives 91/90*90 = 90, and 350 gives 395/90*90 = 360, which
     * % 360 makes 0.
     */
    public static int snapRotation(int rawOrientation) {
        return ((rawOrientation + 45) / 90 * 90) % 360;
    }

    /**
     * Buttons and menu icons get the raw angle, and RotateImageView normalises it. The image gets
     * 90, 180 or 270, or else 0. exifOrientation first receives the raw angle, but every branch
     * below overwrites it with an ExifInterface constant.
     */
    private void applyRotation(int orientation) {
        int degree = 0;
        exifOrientation = orientation;
        shareButton.setDegree(orientation);
        saveButton.setDegree(orientation);
        galleryButton.setDegree(orientation);
        // Each child of effectsMenu is expected to contain a RotateImageView with id menuImage,
        // because the cast and the call use it directly.
        for (int i = 0; i < effectsMenu.getChildCount(); i++) {
            ((RotateImageView) effectsMenu.getChildAt(i).findViewById(
                    R.id.menuImage)).setDegree(orientation);
        }
        if (orientation == 90) {
            degree = 90;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
        } else if (orientation == 270) {
            degree = 270;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
        } else if (orientation == 180) {
            degree = 180;
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
        }

        else {
            // Any value other than 90, 180 or 270 lands here, so the image keeps degree 0.
            exifOrientation = ExifInterface.ORIENTATION_NORMAL;
        }
        // A failure while turning the image is printed and not rethrown, so the buttons stay
        // rotated anyway.
        try {
            imageView.setDegree(degree);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFilterSelected(FilterItem filterItem) {
        // From here on, save and share use the filtered output.
        saved = true;
        filter = filterItem;
        // Rendering is stopped while the graph is rewired and restarted only after the new chain
        // is fully connected.
        pipeline.stopRendering();

        imageSource.removeTarget(filterChain);
        filterChain.removeTarget(imageSaver);
        filterChain.removeTarget(imageTargetListener);

        // The old chain is released before it is replaced, because the field is the only reference
        // this class keeps to it.
        pipeline.releaseFilter(filterChain);
        filterChain = filterItem.getFilter(this);
        filterName = filterItem.getName();
        filterChain.addTarget(imageSaver);
        filterChain.addTarget(imageTargetListener);
        imageSource.addTarget(filterChain);

        pipeline.startRendering();
        // Requests a frame at once, so the new effect appears without waiting for another trigger.
        previewView.requestRender();

    }

    /**
     * Repeats the teardown of onFilterSelected but builds a fresh chain from the current filter
     * item with createFilter. The selected item and the saved flag stay unchanged.
     */
    public void rebuildPipeline() {
        pipeline.stopRendering();

        imageSource.removeTarget(filterChain);
        filterChain.removeTarget(imageSaver);
        filterChain.removeTarget(imageTargetListener);

        pipeline.releaseFilter(filterChain);

        filterChain = filter.createFilter(this);
        filterChain.addTarget(imageSaver);
        filterChain.addTarget(imageTargetListener);
        imageSource.addTarget(filterChain);

        pipeline.startRendering();
        previewView.requestRender();
    }

    /**
     * Redraws with the existing graph and does not rebuild anything.
     */
    public void refresh() {
        previewView.requestRender();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The cast relies on onCreate, the only place imageSource is assigned, where it is created as
     * an ImageSourceBitmap. The source bitmap is swapped first, then the graph is rebuilt so the
     * new image runs through a fresh chain.
     */
    @Override
    public void onPhotoReady(Bitmap bitmap) {
        ((ImageSourceBitmap) imageSource).setBitmap(bitmap);
        rebuildPipeline();
    }

    @Override
    public void onShopRequested() {
        Intent i = new Intent(getApplicationContext(),
                ShopActivity.class);
        // The shop uses shopRequestCode, and its "moreffects" answer is handled in
        // onActivityResult.
        startActivityForResult(i, CameraActivity.shopRequestCode);
    }

}
