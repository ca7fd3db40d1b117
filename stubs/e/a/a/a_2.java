/*
 * Replacement for a toast library known here only by its obfuscated name: a(...) makes a plain
 * framework Toast with the text and duration; withIcon is not drawn.
 */
package e.a.a;

import android.content.Context;
import android.widget.Toast;

public class a_2 {

    public static Toast a(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
