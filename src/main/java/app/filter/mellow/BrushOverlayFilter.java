/*
 * Nothing is added to DotTextureFilter: the constructor forwards the context and drawable resource
 * id as they are.
 */
package app.filter.mellow;

import android.content.Context;

import app.filter.dots.DotTextureFilter;

/**
 * Brush layer of MellowFilter: DotTextureFilter's luminance bands with its own texture. Slot 0 takes the image and slot 1 the
 * texture.
 */
public class BrushOverlayFilter extends DotTextureFilter {

    public BrushOverlayFilter(Context context, int resId) {
        super(context, resId);
    }
}
