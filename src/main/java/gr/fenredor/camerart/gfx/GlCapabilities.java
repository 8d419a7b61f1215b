package gr.fenredor.camerart.gfx;

/**
 * What the GL context can do, as the renderer finds it from the GL extensions. Filters read it
 * when they are built, so it must be set before the first filter is created.
 */
public class GlCapabilities {

    /**
     * Whether half-float textures can be rendered to. False until the renderer says otherwise, so
     * filters fall back to RGBA8 targets.
     */
    public static volatile boolean supportsHalfFloat;
}
