/*
 * Runs a live camera screen: the camera controller feeds one active filter, which is given a frame
 * processor and an image saver, and the pipeline renders it into the preview view. Photos are
 * written by the image saver with an EXIF orientation taken from the latest device orientation
 * reading. Video is two-phase: startRecording builds a muxer and two encoders, onPrepared starts
 * the muxer only once both encoders have reported, and stopRecording waits for the muxer before
 * checking the written file. Orientation readings from the application rotate the buttons and
 * effect icons, and result codes from the preferences and shop screens rebuild the effects menu.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.filter.FilterItem;
import app.filter.FilterMenu;
import app.filter.NoFilter;

import camera.PreviewSizeController;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.appbrain.g_2;
import com.video.encoder.AudioEncoder;
import com.video.encoder.MediaEncoder;
import com.video.encoder.MuxerWrapper;
import com.video.encoder.VideoEncoder;

import gr.fenredor.sketch.billing.Purchases;
import gr.fenredor.sketch.billing.ShopActivity;

import java.io.File;
import java.io.IOException;

import output.ExtensionLoggingRenderer;
import output.FrameProcessor;
import output.ImageProcessingView;
import output.ImageSaver;

/**
 * Acts as its own listener for filter choice, billing events, encoder preparation and stop, and
 * preview size changes.
 */
public class CameraActivity extends Activity implements FilterMenu.FilterListener, BillingProcessor.IBillingHandler, MediaEncoder.Listener, PreviewSizeController.PreviewSizeListener  {

    /**
     * Request codes told apart in onActivityResult; code 1 is also handled there, as a picked
     * image.
     */
    private  static int prefsRequestCode=2;
    public static int shopRequestCode = 3;
    private PreviewSizeController cameraController;
    ImageSaver imageSaver;
    private ExtensionLoggingRenderer pipeline;
    private FrameProcessor frameProcessor;
    /**
     * The single filter between the camera controller and both outputs; it stays null when the
     * camera could not be opened, and onFilterSelected replaces it.
     */
    private project.android.imageprocessing.a.a_2 activeFilter = null;
    /**
     * Muxer of the current recording, null when none runs; the 15.5 second timer compares against
     * it to recognise its own recording.
     */
    private MuxerWrapper videoRecorder;
    String currentEffect=null;
    String photoFilePath;
    LinearLayout settingsPanel;
    HorizontalScrollView effectsScroll;
    MediaPlayer soundPlayer;

    RotateImageView snapButton;
    RotateImageView galleryButton;
    RotateImageView turnButton;
    RotateImageView videoButton;


    private ImageProcessingView previewView;
    /**
     * Stays -1 until the first known orientation reading, then holds 0, 90, 180 or 270 from
     * roundToRightAngle; at -1, startRecording takes the swapped width and height branch.
     */
    private int rotation=-1;
    /**
     * Sum of the rounded device angle and the display rotation, not reduced modulo 360, so it can
     * reach 360 (for example 270 + 90).
     */
    private int displayRotation=0;
    LinearLayout effectsMenu;
    /**
     * Written by rotateButtons and passed to ImageSaver.savePhoto for every photo.
     */
    int exifOrientation=ExifInterface.ORIENTATION_NORMAL;

    /**
     * True from the moment the video button is pressed until stopRecording or a failed
     * startRecording clears it; settings, gallery and shop are ignored meanwhile.
     */
    boolean recording=false;

    FilterItem filterItem;
    FilterMenu effectsMenuHelper ;
    boolean playSounds=true;
    boolean adjustmentsShown=false;
    String videoPath;
    VideoEncoder videoWriter;
    AudioEncoder audioWriter;
    /**
     * Set by takePhoto and updateThumbnail; the gallery button opens this file if it still exists.
     */
    String lastPhotoPath;
    int counter=0;

    BillingProcessor billingProcessor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Accelerometer
        CameraApplication application = (CameraApplication) getApplication();
        // The listener is registered here and removed in onDestroy.
        application.addOrientationListener(orientationListener);

        setContentView(R.layout.camera_layout);

        //IAB initialization
        billingProcessor = new BillingProcessor(this, CameraApplication.licenseKey, this);
        // Owned products are loaded before the premium check just below reads them.
        Purchases.getInstance().setPurchasedSkus(billingProcessor.listOwnedProducts());

        //Rate dialogue
        try {
            RateDialog.maybeShowRateDialog(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //AppBrain
        if (Purchases.getInstance().isPremium()) {
            com.appbrain.d_2.a(this);
        }

        effectsMenu=(LinearLayout)findViewById(R.id.effects_menu);
        settingsPanel=(LinearLayout)findViewById(R.id.effect_settings);
        effectsScroll=(HorizontalScrollView)findViewById(R.id.effects_scroll);
        effectsMenuHelper=new FilterMenu(this,true);
        effectsMenuHelper.populate(effectsMenu);
        previewView = (ImageProcessingView) findViewById(R.id.preview);


        //HD video by default on wide screens
        boolean hdVideoByDefault = getScreenWidth()>1000;

        SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
        // Writes back the stored value, or the default when there is none, so the first launch
        // fixes the default and later launches keep whatever is stored, including a user's change.
        preferences.edit().putBoolean("hd_video",preferences.getBoolean("hd_video",hdVideoByDefault)).commit();


        turnButton=(RotateImageView)findViewById(R.id.turn);
        snapButton=(RotateImageView)findViewById(R.id.snap);
        galleryButton=(RotateImageView)findViewById(R.id.gallery);
        videoButton=(RotateImageView)findViewById(R.id.video);

        // Only a throw from the controller constructor sets this to false; the dialog then
        // finishes the activity, and the controller, saver and processor all stay null.
        boolean successOpeningCamera=true;
        pipeline = new ExtensionLoggingRenderer();
        previewView.setPipeline(pipeline);
        try {
            cameraController = new PreviewSizeController(previewView,this);
            successOpeningCamera=true;
        } catch (Throwable e) {
            new AlertDialog.Builder(this)
                    .setTitle("Could not connect to the camera")
                    .setMessage("It seems that some other application is using the camera, please kill all other camera applications before using our app")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
            successOpeningCamera=false;
        }
        if(successOpeningCamera){

            if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT){
                cameraController.setOrientation(1);
            }
            
            photoFilePath = PhotoStorage.nextPhotoPath();

            imageSaver = new ImageSaver(this);
            frameProcessor = new FrameProcessor(this, pipeline);

            // The chain starts unfiltered; the filter gets its two outputs and is attached to the
            // controller before the controller becomes a root renderer and rendering starts.
            filterItem=new NoFilter();
            activeFilter = filterItem.createFilter(this);
            activeFilter.a(frameProcessor);
            activeFilter.a(imageSaver);
            cameraController.addTarget(activeFilter);
            pipeline.addRootRenderer(cameraController);
            pipeline.startRendering();
            // Every touch on the preview goes to the controller and is consumed; exceptions from
            // it are printed rather than passed on.
            previewView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    try {
                        cameraController.handleTouch(motionEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });
        }
    }

    @Override
    public void onBackPressed(){
        // Back first closes the adjustments panel, then stops a recording, and only after that
        // leaves the screen.
        if(adjustmentsShown){
            settingsPanel.setVisibility(View.GONE);
            effectsScroll.setVisibility(View.VISIBLE);
            adjustmentsShown=false;
        }
        else if(recording){
            stopRecording();
        }
        else if(Purchases.getInstance().isPremium()){
            // For premium users the screen closes only when this chained call returns false.
            if(!g_2.a().a(com.appbrain.a_2.e).a(this).a((Context) this)){
                super.onBackPressed();
            }
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        boolean handled=true;
         // Both volume keys take a photo, and returning true consumes the key so the volume does
         // not change.
         if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN){
            takePhoto();
        }
        else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP){
            takePhoto();
        }
        else if(keyCode==KeyEvent.KEYCODE_BACK){
            onBackPressed();
        }
        else{
            handled=super.onKeyDown(keyCode,event);
        }
        return handled;
    }

    @Override
    public void onPause () {
        super.onPause();

        // The controller is null when the camera failed to open in onCreate.
        if (cameraController != null) {
            cameraController.onPause();
        }

        // A recording is stopped on pause, which also runs the file check and may open the result
        // screen.
        if(recording){
           stopRecording();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraApplication.currentMode = CameraApplication.CameraMode.CAMERA;
        // Any Throwable while resuming the controller or redrawing closes the screen.
        try{
            if(cameraController!=null){
                cameraController.onResume();
            }
            previewView.requestRender();
        }
        catch (Throwable e){
            finish();
        }

        // Re-read on every resume, so a change made in the preferences screen applies on return.
        playSounds=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("play_sounds", true);
    }


    public void takePhoto(){
        // Each photo gets a fresh path, and the rotation is the one set by the last orientation
        // change.
        String path = PhotoStorage.nextPhotoPath();
        imageSaver.savePhoto(path,exifOrientation);
        lastPhotoPath=path;
        Toast toast=Toast.makeText(this,"Saved to media Gallery, file:"+path,Toast.LENGTH_SHORT);
        // The confirmation appears at the top right, inset 50 pixels on each axis.
        toast.setGravity(Gravity.TOP | Gravity.RIGHT,50,50);
        toast.show();

        if(playSounds){
            // A new MediaPlayer is created for every sound and the previous one is replaced. Each
            // player releases itself when its sound ends.
            soundPlayer=MediaPlayer.create(this, R.raw.shutter);
            soundPlayer.setOnCompletionListener(MediaPlayer::release);
            soundPlayer.start();
        }
    }

    /**
     * Dispatches by the clicked view's id.
     */
    public void buttonClicked(View v){
          if (v.getId() == R.id.snap) {
              takePhoto();
        } else if (v.getId() == R.id.settings) {
              if(!recording){
                Intent preferencesIntent = new Intent(getApplicationContext(), PrefsActivity.class);
                startActivityForResult(preferencesIntent, prefsRequestCode);
            }
        }
        else if(v.getId() ==R.id.adjustments){
            if(adjustmentsShown){
                settingsPanel.setVisibility(View.GONE);
                effectsScroll.setVisibility(View.VISIBLE);
                adjustmentsShown=false;
            }
            else{
                // Old controls are removed first so that controls from an earlier filter do not
                // pile up in the panel.
                if(settingsPanel.getChildCount()>0){
                    settingsPanel.removeAllViews();
                }
               filterItem.addControls(settingsPanel,this);
                effectsScroll.setVisibility(View.GONE);
                settingsPanel.setVisibility(View.VISIBLE);
                adjustmentsShown=true;
            }
        }

        else if(v.getId() ==R.id.turn){
             cameraController.switchCamera();
        }
        else if(v.getId() ==R.id.gallery){
            // A missing file only resets the gallery icon; nothing opens.
            if(!recording && lastPhotoPath!=null){
                File lastFile= new File(lastPhotoPath);
                if(lastFile.exists()){
                    Intent i = new Intent(getApplicationContext(), PhotoTakenActivity.class);
                    i.putExtra("photo",lastPhotoPath);
                    startActivity(i);
                }
                else{
                    galleryButton.setImageResource(R.drawable.gallery2);
                }

            }
        }
        else if(v.getId() ==R.id.video){
            // The flag is flipped before starting, and startRecording clears it again on an
            // IOException, hence the check before the toast below.
            recording=!recording;
            if(recording){
                if(playSounds){
                    soundPlayer=MediaPlayer.create(this, R.raw.open);
                    soundPlayer.setOnCompletionListener(MediaPlayer::release);
                    soundPlayer.start();
                }
                RotateImageView videoButton=(RotateImageView)v;
                videoButton.setImageResource(R.drawable.rec);
                videoPath = PhotoStorage.nextVideoPath();
                startRecording();
                if(recording)Toast.makeText(this,"Recording ... press again to stop",Toast.LENGTH_SHORT).show();
            }
            else{
               stopRecording();
            }

        }
    }
    /**
     * Only sets up the muxer and encoders; frames and sound start flowing in onPrepared once both
     * encoders have reported.
     */
    public void startRecording(){
        recording=true;
        // Cleared so that onPrepared waits for both encoders of this recording, not ones left from
        // an earlier recording.
        videoWriter=null;
        audioWriter=null;

        // onCreate always stores hd_video, so the false default here applies only if that value is
        // missing.
        boolean hdVideo=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("hd_video",false);
        try{
              videoRecorder = new MuxerWrapper(videoPath);

            // the encoders report back through onPrepared
            if(rotation==0 || rotation==180){
                new VideoEncoder(videoRecorder, this, cameraController.getPreviewWidth(), cameraController.getPreviewHeight(),hdVideo);

            }
            else{
                new VideoEncoder(videoRecorder, this, cameraController.getPreviewHeight(), cameraController.getPreviewWidth(),hdVideo);
            }


            new AudioEncoder(videoRecorder, this);
            // Prepared only after both encoders have been built on this muxer.
            videoRecorder.prepare();
        }
        catch(IOException ioe){
            // Nothing records: the flag and the button go back, and the user is told.
            ioe.printStackTrace();
            recording=false;
            videoButton.setImageResource(R.drawable.video);
            showToast("Problem saving file",Toast.LENGTH_LONG);
        }

    }
    /**
     * The flag is cleared first, so a pending 15.5 second timer finds it false and does nothing.
     */
    public void stopRecording(){
        recording=false;
        // The frame processor is told to stop before the muxer is.
        frameProcessor.stopRecording();
        if (videoRecorder != null) {
            videoRecorder.stopRecording();
        }

        // Polls every 100 ms until the muxer no longer reports started, blocking the calling
        // thread meanwhile.
        while(videoRecorder != null && videoRecorder.isStarted()){
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
          }
        videoRecorder = null;
        videoButton.setImageResource(R.drawable.video);
         if (playSounds) {
            soundPlayer = MediaPlayer.create(this, R.raw.success);
            soundPlayer.setOnCompletionListener(MediaPlayer::release);
            soundPlayer.start();
        }


        // Stays 0 if any metadata step throws, for example parseInt on a null width; that file is
        // deleted.
        int videoWidth=0	;
        try{
            Log.e("MediaMetadataRetriever","");
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoPath);
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            videoWidth= Integer.parseInt( width );

        }
        catch(Exception e){
            showToast( "Problem saving file",Toast.LENGTH_LONG);
            new File(videoPath).delete();
        }

        // Only a file with a positive width, for example "1280" parsed to 1280, is made known to
        // the media scanner and opened in ResultActivity.
        if (videoWidth>0) {
            MediaScannerConnection.scanFile(this, new String[] { videoPath }, null, null);
            Intent i = new Intent(getApplicationContext(), ResultActivity.class);
            i.putExtra("path", videoPath);
            startActivity(i);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // A picked image: path and orientation are read from the first row and handed to
            // ImageviewActivity.
            if(requestCode==1){
                Uri photoUri = data.getData();
                String[] projection = {MediaStore.Images.Media.DATA,MediaStore.Images.ImageColumns.ORIENTATION};
                Cursor cursor = getContentResolver().query(photoUri, projection, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    String path=cursor.getString(cursor.getColumnIndex(projection[0]));
                    int orientation=cursor.getInt(cursor.getColumnIndex(projection[1]));
                    cursor.close();

                    Intent i = new Intent(getApplicationContext(), ImageviewActivity.class);
                    i.putExtra("path", path);
                    i.putExtra("orientation", orientation);
                    startActivity(i);
                }
                else{
                    Toast.makeText(getApplicationContext(),"Could not load image", Toast.LENGTH_SHORT).show();
                }
            }

            else if(requestCode==prefsRequestCode){
                // The preferences screen returns "effects" true when the effects menu must be
                // rebuilt.
                boolean needsReset=data.getBooleanExtra("effects",false);
                if(needsReset){
                    effectsMenuHelper.restoreEffects(this, effectsMenu);
                }

            }
            else if(requestCode==shopRequestCode){
              // The shop returns "moreffects" true after a change; the menu is cleared and filled
              // again.
              boolean needsRefresh=data.getBooleanExtra("moreffects",false);
              if(needsRefresh){
                effectsMenuHelper.clear(this, effectsMenu);
                effectsMenuHelper.populate(this.effectsMenu);
            }
        }

    }

    }

    /**
     * Rounds to the nearest multiple of 90 for 0-359 input: 44 gives 0, 45 gives 90, 314 gives
     * 270, and 316 gives 360, which the modulo turns into 0.
     */
    public static int roundToRightAngle(int angle) {
        return ((angle + 45) / 90 * 90) % 360;
    }

    private void rotateButtons(int degrees) {

        // Snap and gallery buttons animate to the angle, while turn and video jump to
        // displayRotation, which the only caller passes as degrees.
        snapButton.setDegree(degrees);
        galleryButton.setDegree(degrees);

        turnButton.setDegreeInstant(displayRotation);
        videoButton.setDegreeInstant(displayRotation);

        // Maps the angle to an EXIF value and a menu icon angle; 270 becomes -90 for the icons,
        // and any other value, such as 0 or 360, counts as normal with 0.
        int degreeRotation=degrees;
        if (degreeRotation == 90) {
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
        } else if (degreeRotation == 270) {
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
            degreeRotation = -90;
        } else if (degreeRotation == 180) {
            exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
        }
        else{
            exifOrientation = ExifInterface.ORIENTATION_NORMAL;
            degreeRotation = 0;
        }

        // Each menu child must contain a RotateImageView with id menuImage, or the cast or the
        // setDegree call fails.
        for (int i = 0; i < effectsMenu.getChildCount(); i++) {
            View itemView = effectsMenu.getChildAt(i);
            RotateImageView image=(RotateImageView) itemView.findViewById(R.id.menuImage);
            image.setDegree(degreeRotation);
        }


    }

    /**
     * Created with the activity object, before onCreate registers it with the application.
     */
    private CameraApplication.OrientationListener orientationListener = new CameraApplication.OrientationListener() {
        @Override
        public void onDeviceOrientationChanged(int orientation) {
            // Unknown readings are skipped, so the last rotation stays in force.
            if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
                rotation = CameraActivity.roundToRightAngle(orientation);
                // For example a reading of 100 rounds to 90, and a display rotation of 0 gives 90.
                int degrees=rotation+ DisplayUtils.getDisplayRotation(CameraActivity.this);
                // Buttons and EXIF orientation change only when the combined angle changes, not on
                // every sensor reading.
                if(displayRotation !=degrees){
                    displayRotation =degrees;
                    rotateButtons(displayRotation);
                }

            }
        }
    };

    @Override
    public void onFilterSelected(FilterItem item) {
        filterItem=item;
        // Rendering is paused while the filter is swapped: the old filter leaves the controller,
        // has b called with both outputs and goes to addFilterToDestroy, and the new one gets both
        // outputs through a before being attached.
        pipeline.pauseRendering();
        cameraController.removeTarget(activeFilter);
        activeFilter.b(frameProcessor);
        activeFilter.b(imageSaver);
        pipeline.addFilterToDestroy(activeFilter);
        activeFilter=filterItem.createFilter(this);
        currentEffect =item.getName();

        activeFilter.a(frameProcessor);
        activeFilter.a(imageSaver);
        cameraController.addTarget(activeFilter);
        pipeline.startRendering();
        previewView.requestRender();
    }

    public void updateThumbnail(String path){
        // Decoding runs on the calling thread, and only the button update is posted to the UI
        // thread; a file that does not decode gives no thumbnail, and the button is left as it
        // was.
        Bitmap photoImage = BitmapFactory.decodeFile(path);
        final Bitmap thumbnail = ThumbnailUtils.extractThumbnail(photoImage, 64,64);
        if(thumbnail!=null){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    galleryButton.setImageBitmap(thumbnail);
                    galleryButton.setVisibility(View.VISIBLE);
                }
            });
        }
        // The path is recorded even when no thumbnail was made.
        lastPhotoPath=path;
    }



    /**
     * Width of the default display in pixels, returned as a float.
     */
    private float getScreenWidth() {
        WindowManager wm = (WindowManager) previewView.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    @Override
    public void onSizeChanged(final double previewWidth,final double previewHeight) {
        // The resize is posted to the UI thread, since layout changes must happen there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Solves camera picture distortion
                WindowManager wm = (WindowManager) previewView.getContext().getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                float screenWidth = size.x;
                float screenHeight = size.y;

                // Screen ratio is height over width and camera ratio is width over height; with a
                // 1080x1920 screen and a 1280x720 preview both are 1.78, so the preview fills the
                // parent.
                double screenRatio=(double)screenHeight/screenWidth;
                double cameraRatio=previewWidth/previewHeight;

                ViewGroup.LayoutParams lp=previewView.getLayoutParams();

                // A 640x480 preview gives 1.33, off by 0.44, so the view is 1080 wide and
                // 640*(1080/480) = 1440 high.
                if(Math.abs(cameraRatio-screenRatio)>0.15){                                                    
                    lp.width=(int)screenWidth;
                    lp.height=(int)(previewWidth*(screenWidth/previewHeight));
                }
                else{
                    // Ratios within 0.15 fill the parent.
                    lp.width=ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height=ViewGroup.LayoutParams.MATCH_PARENT;
                }
                previewView.setLayoutParams(lp);

            }
        });
    }

    //BILLING=======================================================================================
    @Override
    public void onProductPurchased(String s, TransactionDetails transactionDetails) {
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Owned products are reloaded after a restore so that premium checks see them.
        Purchases.getInstance().setPurchasedSkus(billingProcessor.listOwnedProducts());
    }


    @Override
    public void onBillingError(int i, Throwable throwable) {
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    public void onDestroy() {
        // The listener is removed so the application no longer calls into this activity.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        ((CameraApplication) getApplication()).removeOrientationListener(orientationListener);
        super.onDestroy();
    }

    @Override
    public void onPrepared(MediaEncoder encoder) {
        if (encoder instanceof VideoEncoder) {
            videoWriter = (VideoEncoder) encoder;
            videoWriter.setRotation(rotation);
            previewView.setVideoEncoder(videoWriter, -1);
        }
        else {
            audioWriter = (AudioEncoder) encoder;
        }

        // Recording starts only when both encoders of this recording have reported, which
        // startRecording ensures by nulling both first.
        if (videoWriter != null && audioWriter != null) {
            videoRecorder.startRecording();
            frameProcessor.startRecording(videoWriter);
            // With limit_video set, a timer on a Handler stops the recording 15500 ms later.
            boolean limit= PreferenceManager.getDefaultSharedPreferences(this).getBoolean("limit_video",false);
            if (limit) {
                // Stop recording after 15.5 seconds
                final MuxerWrapper recorder = videoRecorder;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the flag and the muxer so a recording already stopped by hand, or a
                        // later one, is not stopped by this timer.
                        if (recording && videoRecorder == recorder) {
                            stopRecording();
                        }
                    }
                }, 15500);
            }
        }
    }

    @Override
    public void onStopped(MediaEncoder encoder) {
        // Only logs which encoder stopped.
        Log.e("Stopped", encoder.getClass().getName());
    }

    private void showToast(String text,int duration){
        // Uses the application context and shows at the top centre.
        Toast toast = Toast.makeText(getApplicationContext(), text, duration);
        toast.setGravity(Gravity.TOP,0,0);
        toast.show();
    }

    @Override
    public void onShopRequested(){
        // The shop cannot open during a recording; its result comes back with shopRequestCode.
        if (!recording) {
            Intent shopIntent = new Intent(getApplicationContext(), ShopActivity.class);
            startActivityForResult(shopIntent, shopRequestCode);
        }
    }



}
