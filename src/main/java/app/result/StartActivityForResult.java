/*
 * Launches the caller's own Intent unchanged and wraps the returned result code and data Intent in
 * an ActivityResult without parsing them. It keeps the inherited null synchronous result, so it
 * always launches.
 */
package app.result;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class StartActivityForResult extends ActivityResultContract<Intent, ActivityResult> {

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }
}
