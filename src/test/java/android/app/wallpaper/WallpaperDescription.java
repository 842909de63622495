package android.app.wallpaper;

/**
 * Not the app's: an empty stand-in for this SDK 36 class, which Robolectric 4.18.1's WallpaperManager
 * shadow names, so that the shadow loads on SDK 35.
 */
public final class WallpaperDescription {
}
