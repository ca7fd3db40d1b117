/*
 * Robolectric 4.18.1's wallpaper shadow refers to this API 36 class, which SDK 35 lacks.
 * This stand-in lets WallpaperManager load in the tests; it holds no crop hints.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {

    public SparseArray<Rect> getCropHints() {
        // Returns a new empty array on each call, so changes one caller makes are never seen by
        // another.
        return new SparseArray<>();
    }
}
