/*
 * Nothing is added to DotTextureFilter: the context and drawable resource id go straight to the
 * parent constructor.
 */
package app.filter.k6paint;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Paint layer of K6PaintFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class K6PaintTextureFilter extends DotTextureFilter {

    public K6PaintTextureFilter(Context context, int resId) {
        super(context, resId);
    }
}
