/*
 * Builds the strip of filter buttons. populate registers a fixed list of entries, in order, in a
 * list and a name map, then inflates one button per entry. restoreEffects can rebuild the strip in
 * a saved order by looking each name up in the map. A tap moves the highlight and reports the
 * chosen entry through FilterListener. Tapping the highlighted button again reports a NoFilter
 * instead.
 */
package app.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.listview.dragging.ListPrefs;

import gr.fenredor.camerart.R;
import gr.fenredor.camerart.RotateImageView;
import gr.fenredor.sketch.billing.Purchases;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterMenu {
	/**
	 * populate casts the context to this interface, so a context that does not implement it throws
	 * ClassCastException there.
	 */
	public interface FilterListener {
		void onFilterSelected(FilterItem filter);
		void onShopRequested();
	}
	Context context;
	FilterListener listener;
	ArrayList<FilterItem> filters = new ArrayList<FilterItem>();
	HashMap<String, FilterItem> filtersByName = new HashMap<String, FilterItem>();
	private LayoutInflater inflater;
	/**
	 * The button that is highlighted now, or null if none is. The click handler uses it both to
	 * remove the old highlight and to spot a second tap.
	 */
	RotateImageView selectedView = null;
	ColorFilter highlightFilter = new PorterDuffColorFilter(Color.YELLOW,PorterDuff.Mode.DST_ATOP );
	boolean enabled;

	/**
	 * With duplicate names, the list keeps both entries and the map keeps only the last one added.
	 */
	private void addFilter(FilterItem filter) {

		filters.add(filter);
		filtersByName.put(filter.getName(), filter);
	}

	public FilterMenu(Context context,boolean enabled) {
		this.context = context;
		this.enabled = enabled;

	}
	/**
	 * Must run before addFilterView and restoreEffects, which need the inflater and the name map
	 * set up here. Calling it again without clear appends all twenty entries a second time.
	 */
	public void populate(LinearLayout container){
		addFilter(new RangeFilter(context));
		addFilter(new MatteFilter(context));
		addFilter(new RustPreset(context));
		addFilter(new MarvFilter(context));
		addFilter(new RositaPreset(context));
		addFilter(new HatchFilter(context));
		addFilter(new AmaFilter(context));
		addFilter(new SvenPreset(context));
		addFilter(new PencilFilter(context));
		addFilter(new TalePreset(context));
		addFilter(new PaintFilter(context));
		addFilter(new BarackFilter(context));
		addFilter(new ShadowPreset(context));
		addFilter(new BrushFilter(context));
		addFilter(new ToonPreset(context));
		addFilter(new RoughPreset(context));
		addFilter(new SketchyPreset(context));
		addFilter(new DarkyFilter(context));
		addFilter(new ShinePreset(context));
		addFilter(new LuxFilter(context));
		
		Purchases.getInstance().canUseMoreFilters();

		listener = (FilterListener) context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Buttons follow registration order, which restoreEffects may later replace with a saved
		// order.
		for(int i=0;i<filters.size();i++)
			addFilterView(container, filters.get(i));
	}

	public void clear(Context context, LinearLayout container) {
		// The collections are replaced with new ones rather than emptied. The listener, the
		// inflater and the highlighted-button field keep their values.
		container.removeAllViews();
		this.filters = new ArrayList<FilterItem>();
		this.filtersByName = new HashMap<String, FilterItem>();
	}

	public void restoreEffects(Context context, LinearLayout container) {
		// With no saved list, or an empty one, the strip stays as populate built it. Otherwise
		// only saved names are shown, in saved order: ["lux","gone","matte"] gives LUX then MATTE,
		// the unknown name is skipped, and unlisted entries are hidden.
		ArrayList<String> effects = new ListPrefs(context).getList("effects");
		if (effects != null && effects.size() > 0) {
			container.removeAllViews();
			for (int i = 0; i < effects.size(); i++) {
				FilterItem item = filtersByName.get(effects.get(i));
				if (item != null)
					addFilterView(container, item);
			}
		}

		System.out.println();
	}

	public void addFilterView(LinearLayout container, final FilterItem filter) {
		View itemView = inflater.inflate(R.layout.action_layout, container,
				false);
		final RotateImageView iconView = (RotateImageView) itemView
				.findViewById(R.id.menuImage);
		iconView.setImageResource(filter.getIconRes());
		// This inner view, not the icon, gets the clicks and carries the highlight. It shadows the
		// field of the same name, which the handler reaches through FilterMenu.this.
		final RotateImageView selectedView = (RotateImageView) itemView
				.findViewById(R.id.selected);
		selectedView.setClickable(true);
		selectedView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// NonePreset only opens the shop, and the highlight and selection stay as they
				// were.
				if (filter instanceof NonePreset) {
					listener.onShopRequested();
					return;
				}
				if (FilterMenu.this.selectedView != null)
					FilterMenu.this.selectedView.setBackgroundColor(Color.TRANSPARENT);
				// Tapping the already selected item clears the filter
				 if (FilterMenu.this.selectedView == v) {
					  FilterMenu.this.listener.onFilterSelected(new NoFilter());
					  FilterMenu.this.selectedView = null;
				 } else {
					// If the listener throws, the error is only printed, so the highlight still
					// moves to the tapped button.
					try {
						FilterMenu.this.listener.onFilterSelected(filter);
					} catch (Throwable t) {
						t.printStackTrace();
					}
					FilterMenu.this.selectedView = (RotateImageView) v;
					FilterMenu.this.selectedView.setBackgroundResource(R.drawable.selected);
				 }
			}
		});
		TextView text = (TextView) itemView.findViewById(R.id.textfilter);
		// The label is the entry name in upper case, so "no filter" would read NO FILTER.
		text.setText(filter.getName().toUpperCase());
		container.addView(itemView, container.getChildCount());
	}
}
