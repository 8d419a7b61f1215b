/*
 * Holds the string keys that name adjustable filter parameters. Filters compare an incoming key
 * against these with equals, so keys match by their text. Presets pass the keys to buildSeekRow to
 * choose which controls appear.
 */
package app.effect;

public class FilterParams {
    public static String FUZINESS = "FUZINESS";
    public static String CONTRAST = "CONTRAST";
    public static String BRIGHTNESS = "BRIGHTNESS";
    public static String SATURATION = "SATURATION";
    public static String HUE = "HUE";

    public static String DENSITY = "DENSITY";

    public static String OFFSET = "OFFSET";
    public static String LEVELS = "LEVELS";
    public static String LINES = "LINES";
    public static String VIGNETTE = "VIGNETTE";

    public static String BLUR = "BLUR";

    public static String EMBOSS = "EMBOSS";
    public static String MONO = "MONO";
    public static String LIGHTNESS = "LIGHTNESS";

    public static String GAMMA = "GAMMA";

}
