/*
 * ImageView that draws its drawable turned by an angle and animates toward a new target at 540
 * degrees per second along the shorter way round. setDegree records the start angle, the direction
 * and an end time; setDegreeInstant sets the end time equal to the start so the next draw jumps
 * straight to the target. onDraw advances currentAngle from the elapsed time and keeps
 * invalidating until the target is reached, then draws the drawable centred and rotated, replacing
 * ImageView's own drawing.
 */
package gr.fenredor.camerart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
	/**
	 * currentAngle is the angle being drawn, startAngle is where the running animation began, and
	 * targetAngle is where it ends. All three stay within 0 to 359.
	 */
	private int currentAngle = 0, startAngle = 0, targetAngle = 0;
	private boolean clockwise = false;
	private long animStartTime = 0, animEndTime = 0;
	
	public RotateImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Normalises the input, for example 450 to 90 and -90 to 270. Only a changed target restarts
	 * the animation, so repeated calls with the same angle are ignored.
	 */
	public void setDegree(int _degree) {
		int degree = 0;
		if (_degree >= 0) {
			degree = (_degree % 360);
		} else {
			degree = (_degree % 360) + 360;
		}
		if (degree != targetAngle) {
			targetAngle = degree;
			startAngle = currentAngle;
			animStartTime = AnimationUtils.currentAnimationTimeMillis();
			// Picks the shorter direction. From 0 to 270 the raw delta of 270 becomes -90, so the
			// turn is counter-clockwise and lasts 1000*90/540 = 166 ms. From 90 to 270 the delta
			// stays 180, turning clockwise for 333 ms.
			int deltaAngle = (targetAngle - currentAngle);
			if (deltaAngle < 0)  deltaAngle += 360;
			if (deltaAngle > 180) deltaAngle -= 360;
			clockwise = deltaAngle >= 0; 
			animEndTime = animStartTime + 1000 * Math.abs(deltaAngle) / 540;
			invalidate();
        }			
	}
	public void setDegreeInstant(int _degree) {
		int degree = 0;
		if (_degree >= 0) {
			degree = (_degree % 360);
		} else {
			degree = (_degree % 360) + 360;
		}
		
		if (degree != targetAngle) {
			targetAngle = degree;
			startAngle = currentAngle;
			animStartTime = AnimationUtils.currentAnimationTimeMillis();
			int deltaAngle = (targetAngle - currentAngle);
			if (deltaAngle < 0)  deltaAngle += 360;
			if (deltaAngle > 180) deltaAngle -= 360;
			clockwise = deltaAngle >= 0; 
			// With the end time equal to the start, onDraw's time check fails at once and
			// currentAngle is set to the target on the next draw.
			animEndTime = animStartTime;
			invalidate();
        }
			
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// rotation animates at 540 degrees per second
		
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Rect bounds = drawable.getBounds();
			int w = bounds.right - bounds.left;
			int h = bounds.bottom - bounds.top;

			if (w == 0 || h == 0) {
				return; // nothing to draw
			}

			// Progress comes from elapsed time, not from a frame count. For example, 100 ms after
			// the start gives 100*540/1000 = 54 degrees past startAngle, wrapped into 0 to 359.
			if (currentAngle != targetAngle) {
				long nowTime = AnimationUtils.currentAnimationTimeMillis();
				if (nowTime < animEndTime) {
					int deltaTime = (int) (nowTime - animStartTime);
					int deltaAngle = deltaTime * 540 / 1000;
					int angle  = startAngle;
					angle += (clockwise ? deltaAngle : -deltaAngle);
					if (angle >= 0) {
						currentAngle = angle % 360;
					} else {
						currentAngle = (angle % 360) + 360;  		
					}

					// Invalidating here schedules the next frame, so the animation continues until
					// the end time has passed.
					invalidate();
				} else {
					// Once the end time has passed, the angle jumps exactly to the target, which
					// also absorbs rounding in the per-frame steps.
					currentAngle = targetAngle;
				}                
			} 


			int pleft = getPaddingLeft();
			int ptop = getPaddingTop();
			int pright = getPaddingRight();
			int pbottom = getPaddingBottom();

			// The pivot is the centre of the padded content area, so padding shifts where the
			// rotated drawable sits.
			int ww = getWidth() - pleft - pright;
			int hh = getHeight() - ptop - pbottom;

			// Remember the current save count
			int saveCount = canvas.getSaveCount();
			// Translate the pivot point to the center of the view's content area
			canvas.translate(pleft + (ww / 2), ptop + (hh / 2));
			// Rotate the canvas at the current angle
			canvas.rotate(-currentAngle);
			// Translate so the drawable is centered on the pivot point
			canvas.translate(-w/2 , -h/2);
			// Draw the drawable on the canvas to be rotated
			drawable.draw(canvas);
			// Restore the canvas to the remembered save count
			canvas.restoreToCount(saveCount);

		}
	}

}
