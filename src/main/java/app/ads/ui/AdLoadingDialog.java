/*
 * Shows a non-cancelable, undimmed, centered dialog as soon as it is constructed and, after
 * delayMillis, calls the listener on the UI thread unless the activity is finishing. The delayed
 * task runs scheduleFinish, which posts notifyOnUiThread, which posts onDialogFinished; any setup
 * exception skips the wait and calls notifyOnUiThread at once.
 */
package app.ads.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import java.util.Objects;

import altavel.spongebob.skins.minecraft.mojang.R;

public class AdLoadingDialog extends Dialog {
    public final Activity activity;
    public final int delayMillis = 2000;
    public DismissListener listener;

    public AdLoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;

        try {
            setContentView(R.layout.dialog_ad);
            Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setGravity(Gravity.CENTER);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            setCancelable(false);
            // Handler() binds to the constructing thread's Looper, so construction needs a thread
            // that has one; setListener must be called before the delay ends or the event is
            // dropped.
            new Handler().postDelayed(() -> scheduleFinish(activity), delayMillis);

            show();
        } catch (Exception e) {
            notifyOnUiThread();
        }
    }

    private void scheduleFinish(Activity activity) {
        activity.runOnUiThread(this::notifyOnUiThread);
    }

    private void onDialogFinished() {
        if (!activity.isFinishing() && listener != null) {
            listener.onDismissed();
        }
    }

    public final void notifyOnUiThread() {
        activity.runOnUiThread(this::onDialogFinished);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public interface DismissListener {
        void onDismissed();
    }
}
