/*
 * There is no behaviour of its own: the constructor hands the context and drawable resource id to
 * DotTextureFilter.
 */
package app.filter.retromatte;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Matte layer of RetroMatteFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class RetroMatteTextureFilter extends DotTextureFilter {

    public RetroMatteTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
