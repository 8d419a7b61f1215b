/*
 * Chooses a camera preview size from the supported list and, on each frame, passes the parent
 * class a width and height set by a static quality level. h() reads the parent view's width and
 * height and picks a large size (height 720 to 1080) or a small one (height 400 to 719, else 480).
 * The choice depends on the "hd_video" preference and hdDisabled. It applies the size through
 * Camera.Parameters and reports it to the listener. onFrameAvailable calls C(), passes the sizes
 * for the current quality to a(), then requests a render.
 */
package camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;
import android.view.View;

import gr.fenredor.camerart.CameraApplication;

import java.util.List;

import project.android.imageprocessing.c.a_2;

public class PreviewSizeController extends a_2{

	/**
	 * Last size chosen by h(); set to null when no supported size matched, and in that case the
	 * camera parameters are left as they were.
	 */
	Camera.Size previewSize = null;
	/**
	 * When true, h() uses the small-size search even if the "hd_video" preference is on.
	 */
	boolean hdDisabled = false;
	static int defaultHeight = 480;
	
	public interface PreviewSizeListener{
		public void onSizeChanged(double width, double height);
	}
	
	PreviewSizeListener listener; 
	
	public PreviewSizeController(GLSurfaceView view, PreviewSizeListener listener) {
		super(view);
		this.listener = listener;
		s=true;
	}
	
	public void toggleOrientation(){
		s=!s;
		n();
	}
	
	private Camera.Size findPreviewSize(List<Camera.Size> sizes, int trgH, int trgW) {
		// Try to find an size match aspect ratio and size
		double targetRatio = (double) trgW / trgH;
		
		if (sizes == null) return null;

		Camera.Size optimalSize = null;
		double minDiff = 0.15;

		// Try to find 720 height and same aspect ratio
		for (Camera.Size size : sizes) {
			// An exact match wins at once, but only below height 1080; e.g. target 1920x1080 skips
			// this, and with ratio 1.778 it takes 1280x720 (diff 0) below.
			if (size.width == trgW && size.height == trgH&&size.height<1080) return size;
			if (size.height == 720) {
				double ratio = (double) size.width / size.height;
				// Only ratios within 0.15 of the target qualify, and minDiff shrinks so that a
				// later size must be strictly closer to replace this one.
				if (Math.abs(ratio - targetRatio) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(ratio - targetRatio);
				}
			}
		}
		
		// Reached when no 720-high size is within 0.15; any ratio is accepted here, and an exact
		// match now returns even at height 1080. Returns null if no size has a height from 720 to
		// 1080.
		if (optimalSize == null) {
			// Fall back to heights between 720 and 1080 with the closest aspect ratio
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				if (size.height >= 720&&size.height<=1080) {
					if (size.width == trgW && size.height == trgH) return size;
					double ratio = (double) size.width / size.height;
					if (Math.abs(ratio - targetRatio) < minDiff) {
						optimalSize = size;
						minDiff = Math.abs(ratio - targetRatio);
					}
				}
			}
		}
		
		return optimalSize;
	}
	
	private Camera.Size findSmallPreviewSize(List<Camera.Size> sizes, int trgH, int trgW) {
		// Try to find an size match aspect ratio and size
		double targetRatio = (double) trgW / trgH;
		
		if (sizes == null) return null;

		Camera.Size optimal = null;
		double minDiff = 0.15;

		// Try to find a height from 400 up to below 720 with the same aspect ratio
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			// Sizes farther than 0.15 from the target ratio are skipped whatever their height;
			// e.g. for 640x480 (1.333), 720x480 (1.5, diff 0.167) is skipped while 640x480 (diff
			// 0) is kept.
			if (Math.abs(ratio - targetRatio) > minDiff) continue;
			if (size.height < 720 && size.height >= 400) {
				if (Math.abs(ratio - targetRatio) < minDiff) {
					optimal = size;
					minDiff = Math.abs(ratio - targetRatio);
				}
			}
		}
		
		// This fallback drops the 0.15 limit but needs a height of exactly 480; it returns null if
		// there is none.
		if (optimal == null) {
			// Fall back to 480 height with the closest aspect ratio
			minDiff = Double.MAX_VALUE;
			for (Camera.Size size : sizes) {
				double ratio = (double) size.width / size.height;
				if (size.height == 480 && minDiff > Math.abs(ratio - targetRatio)) {
					optimal = size;
					minDiff = Math.abs(ratio - targetRatio);		
				}
			}
		}
		
		return optimal;
	}
	
	@Override
	public void h() {
		// Selecting optimal camera preview size
		if (f != null) {
			int width = ((View)r.getParent()).getWidth();
			int height = ((View)r.getParent()).getHeight();
			Camera.Parameters params = f.getParameters();
			List<Camera.Size> supportedSizes = params.getSupportedPreviewSizes();
			Camera.Size size;
			if (PreferenceManager.getDefaultSharedPreferences(r.getContext()).getBoolean("hd_video",false)&&!hdDisabled)
				size = findPreviewSize(supportedSizes,width,height);
			else size = findSmallPreviewSize(supportedSizes, width,height);
			if (size != null) {
				params.setPreviewSize(size.width, size.height);
				f.setParameters(params);
				if(listener!=null)listener.onSizeChanged(size.width, size.height);
			}
			previewSize = size;
		}
	}
	
	@Override
	protected void i() {
		if(CameraApplication.currentMode==CameraApplication.CameraMode.CAMERA){
					// Same quality levels as onFrameAvailable, with the two numbers in the other
					// order; level 0 and any mode other than camera pass nothing.
					if (quality==1)
						a(270,360);
					else if (quality==2)
						a(360,480);
					else if (quality==3)
						a(480,640);
		}
	}

	@Override
	public void onFrameAvailable(SurfaceTexture surfaceTexture) {
		C();
		// quality is a float compared with whole numbers; decreaseQuality's steps of one keep it
		// whole. Any value other than 0 to 3 skips the a() call.
		if (quality==0)
			a(320,240);
		else if (quality==1)
			a(360,270);
		else if (quality==2)
			a(480,360);
		else if (quality==3)
			a(640,480);
		r.requestRender();
	}

	public static float quality = 3;

	public static void decreaseQuality() {
		// Lowers the level by one only in camera mode and stops at 0, e.g. 3 → 2 → 1 → 0 → 0.
		if(CameraApplication.currentMode==CameraApplication.CameraMode.CAMERA&&quality>0)quality--;
	}
}
