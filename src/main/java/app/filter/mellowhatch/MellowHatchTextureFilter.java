/*
 * There is no behaviour of its own: the context and drawable resource id go straight to
 * DotTextureFilter.
 */
package app.filter.mellowhatch;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Hatch layer of MellowHatchFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class MellowHatchTextureFilter extends DotTextureFilter {

    public MellowHatchTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
