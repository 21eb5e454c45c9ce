/*
 * Callback a skin grid uses, split by lock state so that a tap on a locked skin can lead somewhere
 * other than the viewer.
 */
package app.ui.listener;

/**
 * Taps on a skin cell: preview and texture are the image URLs, index the skin's position.
 */
public interface SkinClickListener {
    void onSkinClick(String preview, String texture, int index);

    void onLockedSkinClick(String preview, String texture, int index);
}
