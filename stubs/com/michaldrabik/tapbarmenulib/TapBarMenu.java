/*
 * Replacement for the TapBarMenu library view (not served): a bar that starts closed, with its
 * child buttons hidden, and whose a() toggles it open (the buttons show) and closed.
 */
package com.michaldrabik.tapbarmenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TapBarMenu extends LinearLayout {

    private boolean opened;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showButtons();
    }

    /** Toggles the menu. */
    public void a() {
        // Switches the buttons at once with no animation; the TapBarMenu library instead animates
        // the bar as it opens and closes.
        opened = !opened;
        showButtons();
    }

    private void showButtons() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(opened ? VISIBLE : GONE);
        }
    }
}
