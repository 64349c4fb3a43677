/*
 * Enumerates five image scaling modes, from DEFAULT through CIRCLE_CROP.
 */
package app.scale;

public enum ScaleType {
    DEFAULT,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    CIRCLE_CROP
}
