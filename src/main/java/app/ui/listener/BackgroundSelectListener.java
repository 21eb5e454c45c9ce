/*
 * Callback a background picker invokes with the tapped row's view, path and list position.
 */
package app.ui.listener;

import android.view.View;

/**
 * A background row was chosen; path is its asset URL.
 */
public interface BackgroundSelectListener {
    void onBackgroundSelected(View view, String path, int position);
}
