/*
 * Delivers either the parsed skin and promoted-app lists or a failure message when the remote
 * config cannot be used.
 */
package listeners;

import java.util.List;

import models.LinkItem;
import models.SkinItem;

/**
 * RemoteConfigLoader's result, on the UI thread.
 */
public interface ConfigListener {
    void onConfigLoaded(List<SkinItem> skins, List<LinkItem> apps);

    void onConfigFailed(String message);
}
