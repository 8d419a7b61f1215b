/*
 * There is no behaviour of its own: the constructor forwards the context, drawable resource id and
 * tile repeat count unchanged to DotTextureFilter.
 */
package app.filter.sketch2;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Pencil layer of the sketchy SketchFilter: DotTextureFilter's luminance bands with the tiles repeated as often as the caller asks. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class SketchTextureFilter extends DotTextureFilter {

    public SketchTextureFilter(Context context, int resId, int scaling) {
        super(context, resId, scaling);
    }
}
