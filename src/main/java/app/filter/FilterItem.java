/*
 * Base for menu filter entries: each holds a label, an icon id and a filter built lazily, and can
 * produce seek-bar rows that edit that filter. getFilter returns the stored filter or falls back
 * to createFilter, which subclasses override to build and store one. Subclasses' addControls pass
 * the stored filter to buildSeekRow. That method inflates a row, picks icons and a maximum from
 * the parameter key, and starts the bar from filter.a(key). After that, each change is sent to
 * filter.a(key, progress), and an ImageviewActivity host is asked to refresh.
 */
package app.filter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import app.effect.FilterParams;
import gr.fenredor.camerart.ImageviewActivity;
import gr.fenredor.camerart.R;
import project.android.imageprocessing.a.a_2;

public abstract class FilterItem {

	/**
	 * Shown upper-cased under the menu button. It is also the key FilterMenu uses to find this
	 * entry when it restores a saved order.
	 */
	protected String name;
	/**
	 * Null until a subclass's createFilter assigns it; getFilter treats null as not yet built.
	 */
	protected a_2 filter;
	/**
	 * Drawable id that FilterMenu puts on the entry's menu icon.
	 */
	protected int iconRes;

	public String getName() {
		return this.name;
	}

	/**
	 * The filter is built once only if createFilter stores its result in the field. An override
	 * that returns without storing, as NoFilter does, yields a new object on every call.
	 */
	public a_2 getFilter(Context context) {
		return filter != null ? filter : createFilter(context);
	}

	public int getIconRes() {
		return this.iconRes;
	}

	/**
	 * Fallback for entries with no filter: it returns null and leaves the field alone, so
	 * getFilter keeps returning null too.
	 */
	public a_2 createFilter(Context context) {
		return null;
	}

	/**
	 * Implementations pass the filter field straight to buildSeekRow, which calls filter.a on it
	 * for every known key. So getFilter or createFilter has to run before controls are added.
	 */
	public abstract void addControls(LinearLayout container, Activity activity);

	// Builds a seek bar row whose icons and range depend on the parameter key
	public View buildSeekRow(final String key,
			final Activity activity,final a_2 filter) {
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The row is inflated with no parent, so the layout's own root layout_ attributes are not
		// applied. addView later gives it the container's default layout parameters.
		LinearLayout seekLayout = (LinearLayout) inflater.inflate(
				R.layout.seekbar, null, false);
		SeekBar seek = (SeekBar) seekLayout.findViewById(R.id.seekLine);
		ImageView left = (ImageView) seekLayout.findViewById(R.id.seekleft);
		ImageView right = (ImageView) seekLayout.findViewById(R.id.seekright);
		
		 // Keys are tested one by one with equals. A key that matches no branch returns the row
		 // with the layout's own icons, the bar's default maximum and no listener, so moving that
		 // bar sends nothing to the filter.
		 if(key.equals(FilterParams.SATURATION)){
		    left.setImageResource(R.drawable.saturation_1);
		    right.setImageResource(R.drawable.saturation_2);
		    // Rounded, not cast: a stored position reads back a hair low (contrast 2 as 1.99999) and
		    // a cast would show it one step lower. Progress is set before the max, so a value of
		    // 150 is clamped to 100 under the default max and then to 20 by setMax.
		    seek.setProgress(Math.round(filter.a(key)));
			seek.setMax(20);
			// The listener is attached only after setProgress and setMax, so the clamping done by
			// setMax is never written back to the filter. After that, every change, whether a drag
			// or a programmatic one, is sent on, because fromUser is ignored.
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  // The integer step is passed on unscaled: the seventh notch sends 7.
					  filter.a(key, progress);
					  // refresh is called only when the host is an ImageviewActivity; in any other
					  // activity the value is still passed to the filter but nothing here redraws.
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });	    
		 }
		 else if(key.equals(FilterParams.EMBOSS)){
		    // Same 0 to 20 range as saturation. For example, a value of 20.6 rounds to 21, and
		    // setMax then pulls it back to 20.
		    left.setImageResource(R.drawable.levels_2);
		    right.setImageResource(R.drawable.levels_1);
		    seek.setProgress(Math.round(filter.a(key)));
			seek.setMax(20);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });	    
		 }
		 else if(key.equals(FilterParams.CONTRAST)){
		    left.setImageResource(R.drawable.shadow_1);
		    right.setImageResource(R.drawable.shadow_2);
		    // Contrast runs 0 to 20 and rounds half up: a value of 7.5 starts the bar at 8.
		    seek.setProgress(Math.round(filter.a(key)));
			seek.setMax(20);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });		 
		 }
		 else if(key.equals(FilterParams.MONO)){
		    left.setImageResource(R.drawable.br_1);
		    right.setImageResource(R.drawable.br_2);
		    seek.setProgress(Math.round(filter.a(key)));
			// Half range, 0 to 10. A value of 14 is shown as 10, but the filter keeps 14 until the
			// bar is moved, because the clamp happens before the listener exists.
			seek.setMax(10);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });	
		 }
		 else if(key.equals(FilterParams.BRIGHTNESS)){
		    left.setImageResource(R.drawable.br_2);
		    right.setImageResource(R.drawable.br_1);
		    seek.setProgress(Math.round(filter.a(key)));
			// Brightness runs 0 to 20 and uses the same pair of icons as MONO, with left and right
			// swapped.
			seek.setMax(20);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });
		 }
		 else if(key.equals(FilterParams.HUE)){
			 	left.setImageResource(R.drawable.hue_1);
			 	right.setImageResource(R.drawable.hue_2);
				seek.setProgress(Math.round(filter.a(key)));
				// Widest range, 0 to 62. A value of 61.6 rounds to 62 and fits, while 63 would be
				// clamped to 62 without telling the filter.
				seek.setMax(62);
				seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					 	@Override
					  	public void onStopTrackingTouch(SeekBar seekBar) {
						 }
					 	@Override
					 	public void onStartTrackingTouch(SeekBar seekBar) {
					  	}
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress,
								boolean fromUser) {
							filter.a(key, progress);
							if (activity instanceof ImageviewActivity)
								((ImageviewActivity) activity).refresh();
						}
					});
		}
		 else if(key.equals(FilterParams.LEVELS)){
			    left.setImageResource(R.drawable.levels_2);
			    right.setImageResource(R.drawable.levels_1);
			    seek.setProgress(Math.round(filter.a(key)));
				// Narrowest range, with six positions from 0 to 5; a value of 3.4 starts the bar
				// at 3.
				seek.setMax(5);
				seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					  @Override
					  public void onStopTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onStartTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onProgressChanged(SeekBar seekBar, int progress,
							  boolean fromUser) {
						  filter.a(key, progress);
						  if (activity instanceof ImageviewActivity)
							  ((ImageviewActivity) activity).refresh();
					  }
				  });	    
		}
		 else if(key.equals(FilterParams.DENSITY)){
			    left.setImageResource(R.drawable.levels_2);
			    right.setImageResource(R.drawable.levels_1);
			    seek.setProgress(Math.round(filter.a(key)));
				// Density runs 0 to 20, with the same icons as EMBOSS and LEVELS.
				seek.setMax(20);
				seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					  @Override
					  public void onStopTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onStartTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onProgressChanged(SeekBar seekBar, int progress,
							  boolean fromUser) {
						  filter.a(key, progress);
						  if (activity instanceof ImageviewActivity)
							  ((ImageviewActivity) activity).refresh();
					  }
				  });	    
		}
		 else if(key.equals(FilterParams.FUZINESS)){
			left.setImageResource(R.drawable.fuzzy_1);
			right.setImageResource(R.drawable.fuzzy_2);
				// Every filter entry shown here puts this row first. It runs 0 to 20, so a value
				// of 12.5 starts the bar at 13.
				seek.setProgress(Math.round(filter.a(key)));
				seek.setMax(20);
				seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					  @Override
					  public void onStopTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onStartTrackingTouch(SeekBar seekBar) {
					  }
					  @Override
					  public void onProgressChanged(SeekBar seekBar, int progress,
							  boolean fromUser) {
						  filter.a(key, progress);
						  if (activity instanceof ImageviewActivity)
							  ((ImageviewActivity) activity).refresh();
					  }
				  });	    
		}
		 else if(key.equals(FilterParams.LIGHTNESS)){
		    left.setImageResource(R.drawable.br_1);
		    right.setImageResource(R.drawable.br_2);
		    seek.setProgress(Math.round(filter.a(key)));
			// Lightness runs 0 to 10 with the same icons as MONO, so any value above 10 is shown
			// clamped at 10.
			seek.setMax(10);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });
		 }
		 else if(key.equals(FilterParams.OFFSET)){
		    left.setImageResource(R.drawable.br_1);
		    right.setImageResource(R.drawable.br_2);
		    seek.setProgress(Math.round(filter.a(key)));
			// Offset runs 0 to 20; a negative value is clamped to 0 when it is shown.
			seek.setMax(20);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });		 
		 }
		 else if(key.equals(FilterParams.VIGNETTE)){
		    left.setImageResource(R.drawable.vign_1);
		    right.setImageResource(R.drawable.vign_2);
		    seek.setProgress(Math.round(filter.a(key)));
			// Vignette runs 0 to 10, so its steps are twice as coarse as the 0 to 20 rows.
			seek.setMax(10);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });		 
		 }
		 else if(key.equals(FilterParams.LINES)){
		    // Lines runs 0 to 10, with the CONTRAST icons in reverse order.
		    left.setImageResource(R.drawable.shadow_2);
		    right.setImageResource(R.drawable.shadow_1);
		    seek.setProgress(Math.round(filter.a(key)));
			seek.setMax(10);
			seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				  @Override
				  public void onStopTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onStartTrackingTouch(SeekBar seekBar) {
				  }
				  @Override
				  public void onProgressChanged(SeekBar seekBar, int progress,
						  boolean fromUser) {
					  filter.a(key, progress);
					  if (activity instanceof ImageviewActivity)
						  ((ImageviewActivity) activity).refresh();
				  }
			  });		 
		 }
		
		// The row is returned without a parent, so it stays off screen until the caller adds it to
		// a container.
		return seekLayout;
	}
}
