/*
 * There is no behaviour of its own: the constructor hands the context and drawable resource id
 * straight to DotTextureFilter.
 */
package app.filter.candyhatch;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Hatch layer of CottonCandyHatchFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class CottonCandyHatchTextureFilter extends DotTextureFilter {

    public CottonCandyHatchTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
