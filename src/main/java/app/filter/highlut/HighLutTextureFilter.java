/*
 * There is no behaviour of its own: the constructor passes the context, the drawable resource id
 * and the tile repeat count straight to DotTextureFilter.
 */
package app.filter.highlut;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Paint layer of HighLutFilter: DotTextureFilter's luminance bands with the tiles repeated as often as the caller asks. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class HighLutTextureFilter extends DotTextureFilter {

    public HighLutTextureFilter(Context context, int resId, int scaling) {
        super(context, resId, scaling);
    }
}
