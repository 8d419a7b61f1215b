/*
 * Presets write contrast, brightness and saturation straight into the fields LutFilter inherits
 * from LookupTableFilter. The values are stored as given, with no conversion or range check, so an
 * out-of-range value reaches the lookup unchanged.
 */
package app.effect;

import android.content.Context;

/**
 * The lookup-table filter with setters for presets that start from their own baseline. The
 * setters take the filter's own values, not seek positions: contrast and saturation 1 and
 * brightness 0 leave the lookup unchanged. CONTRAST, BRIGHTNESS and SATURATION keys keep working
 * through LookupTableFilter and read back what a setter stored.
 */
public class LutFilter extends LookupTableFilter {

    /**
     * The drawable id is passed on unchanged to LookupTableFilter.
     */
    public LutFilter(Context context, int drawableId) {
        super(context, drawableId);
    }

    /**
     * @param con scale of each channel's distance from 0.5, 1 unchanged
     */
    public void setContrast(float con) {
        contrast = con;
    }

    /**
     * @param bri shift of the luma looked up, 0 unchanged
     */
    public void setBrightness(float bri) {
        brightness = bri;
    }

    /**
     * @param sat mix from grey to the looked-up colour, 1 unchanged
     */
    public void setSaturation(float sat) {
        saturation = sat;
    }
}
