/*
 * Supplies the app's wallpapers as a fixed list of drawable ids and passes one of them to other
 * apps through a system chooser. The list index is the wallpaper's position, and the chooser call
 * turns the chosen drawable id into a resource Uri that other apps can read.
 */
package common.app.data;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import com.GarneTia.Wallpaper.R;

import java.util.Arrays;
import java.util.List;

public class WallpaperUtils {

    /** The wallpapers' drawable ids, in the order the grid and the pager show them. */
    public static List<Integer> gradient_backgrounds() {
        // Arrays.asList builds a new fixed-size list on each call, so set works on it but add and
        // remove throw UnsupportedOperationException.
        return Arrays.asList(R.drawable.gradient_1, R.drawable.gradient_2, R.drawable.gradient_3, R.drawable.gradient_4);
    }

    /**
     * Hands the wallpaper to another app through a chooser: "ACTION_SEND" shares it, any other
     * action ("ACTION_ATTACH_DATA") offers it to be set. The image goes as the drawable's
     * android.resource Uri in packageName, which any app can open.
     */
    public static void setLockWallpaperByDefaultApps(Activity activity, String action, String packageName, int drawableId) {
        Uri image = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + packageName + "/" + drawableId);
        Intent intent;
        // The match is exact and case-sensitive. A null action throws NullPointerException here,
        // and any other string, even a misspelt one, takes the attach branch.
        if (action.equals("ACTION_SEND")) {
            // SEND carries the image in the EXTRA_STREAM extra, while ATTACH_DATA below carries it
            // as the intent's data.
            intent = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, image);
        } else {
            intent = new Intent(Intent.ACTION_ATTACH_DATA).setDataAndType(image, "image/png");
        }
        // A null title lets the system show its default chooser title.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
