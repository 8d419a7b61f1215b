/*
 * Nothing is added to DotTextureFilter: the constructor passes the context and drawable resource
 * id through as given.
 */
package app.filter.retrohatch;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Hatch layer of RetroHatchFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class RetroHatchTextureFilter extends DotTextureFilter {

    public RetroHatchTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
