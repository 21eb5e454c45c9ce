package app.ui.listener;

/**
 * Taps on a skin cell: path is the preview URL, name the texture URL, index the skin's position.
 */
public interface SkinClickListener {
    void onSkinClick(String path, String name, int index);

    void onLockedSkinClick(String path, String name, int index);
}
