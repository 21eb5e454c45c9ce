/*
 * Callback a favourites grid uses both to open a saved skin and to ask for its removal, passing
 * the same preview, texture and index each time.
 */
package app.ui.listener;

/**
 * Taps on a favourite cell and on its delete button; tag is the skin's label for messages.
 */
public interface FavouriteClickListener {
    void onSkinClick(String preview, String texture, int index);

    void onDeleteClick(String preview, String texture, int index, String tag);
}
