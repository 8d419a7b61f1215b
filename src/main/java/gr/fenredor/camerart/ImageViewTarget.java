/*
 * Zoomable image view that receives finished bitmaps through a(Bitmap), possibly off the UI
 * thread, rotates them by the current target angle and shows them on the UI thread. setImageBitmap
 * picks a scale type from how the picture's shape compares with the screen's. setDegree turns the
 * picture now shown by the shorter way to a new angle, while setDegreeInstant only records the
 * angle and redraws. Both reduce angles to 0-359 and keep startDegree and targetDegree, which the
 * next call reads.
 */
package gr.fenredor.camerart;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewTarget extends  ImageViewTouch implements  project.android.imageprocessing.d.a_2.a_3 {

    private  int startDegree=0;
    private int previousDegree=0;
    private int targetDegree=0;
    private boolean clockwise =false;

    private long startTime=0;
    private long endTime=0;

    Activity activity;



    public ImageViewTarget(Context context,AttributeSet attrs){
        super(context,attrs);
        this.activity=(Activity)context;

    }

    @Override
    public void setImageBitmap (Bitmap bitmap)
    {
        super.setImageBitmap(bitmap);
        if (bitmap == null) return; // no picture: the view stays empty
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // For example a 1080x1920 screen gives 1.78; a 1000x1500 bitmap (1.5) is placed at the
        // start, while a 1000x2000 one (2.0) or any landscape picture is centred.
        float screenRatio = (float)size.y/size.x;
        float ratio = (float)bitmap.getHeight()/bitmap.getWidth();
        //portrait image that is less tall than the screen
        if(
                ratio>1f && ratio<screenRatio)
        {
            this.setScaleType(ImageView.ScaleType.FIT_START);
        }
        else {
            this.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    @Override
    public void a(Bitmap bitmap){
        Bitmap output=bitmap;
        if(targetDegree!=0){
            Matrix matrix = new Matrix();
            matrix.postRotate(-targetDegree);
            output = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        final Bitmap finalOutput=output;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
               setDisplayType(DisplayType.FIT_TO_SCREEN);
              setAdjustViewBounds(true);

               setImageBitmap(finalOutput);
           }
        });


    }

    public void setDegree(int degree){

        // Reduces the angle to 0-359, for example -90 to 270 and 450 to 90.
        if(degree>=0){
            degree%=360;
        }
        else{
            degree=degree%360+360;
        }

        targetDegree =degree;
        previousDegree=startDegree;
        startTime= AnimationUtils.currentAnimationTimeMillis();


        // Takes the shorter way round: from 270 to 0 the difference -270 becomes 90, and from 0 to
        // 270 it becomes -90.
        int diff=targetDegree-startDegree;

        if(diff<0){
            diff+=360;
        }
        if(diff>180){
            //we need inverse rotation
            diff-=360;
        }
        clockwise = (diff>=0);

        // At 540 degrees per second, a 90 degree turn ends about 166 ms after it starts.
        endTime=startTime+Math.abs(diff)*1000/540;
        // The shown drawable must be a FastBitmapDrawable; its pixels are turned by the difference
        // from the last angle, not from zero.
        Bitmap img=((it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable)getDrawable()).getBitmap();
        Matrix matrix = new Matrix();
        matrix.postRotate(-diff);
        setImageBitmap(
                Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
                        matrix, true));
        // Remembered so that the next call measures its difference from this angle.
        startDegree=degree;
    }

    public void setDegreeInstant(int degree){

        if(degree>=0){
            degree%=360;
        }
        else{
            degree=degree%360+360;
        }

        // Repeating the current target does nothing; otherwise only the angle fields change, the
        // picture is not rotated, and the view is redrawn.
        if(degree!=targetDegree){
            targetDegree =degree;
            previousDegree=startDegree;
            startTime= AnimationUtils.currentAnimationTimeMillis();

            int diff=targetDegree-startDegree;

            if(diff<0){
                diff+=360;
            }
            if(diff>180){
                //we need inverse rotation
                diff-=360;
            }
            clockwise = (diff>=0);

            // Zero duration: the end time equals the start time.
            endTime=startTime;
             invalidate();

        }

    }

}
