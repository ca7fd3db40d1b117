/*
 * Replacement for the image loader's request (obfuscated name): a(...) puts the Uri, else the
 * drawable resource, into the ImageView through the framework, at once and with no fade.
 */
package d.h.a;

import android.net.Uri;
import android.widget.ImageView;

public class w {

    /** No fade; the framework never fades, so it changes nothing here. */
    public boolean d_4;

    private final Uri uri;
    private final int resourceId;

    public w(s loader, Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public void a(ImageView target, Runnable callback) {
        if (uri != null) {
            target.setImageURI(uri);
        } else {
            target.setImageResource(resourceId);
        }
        if (callback != null) {
            callback.run();
        }
    }
}
