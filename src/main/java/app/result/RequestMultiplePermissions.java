/*
 * Requests several runtime permissions by name and reports each one's grant state as a map.
 * getSynchronousResult runs first: if every permission is already granted, it returns them all
 * mapped to true and no launch is needed. Otherwise createIntent packs the names into an Intent
 * through the shared companion. parseResult then pairs the names and grant codes that come back.
 */
package app.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        public final Intent createIntent(String[] input) {
            return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                    .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        }

    }

    @Override
    public Intent createIntent(Context context, String[] input) {
        return companion.createIntent(input);
    }

    @Override
    public ActivityResultContract.SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] input) {
        boolean allGranted;
        // No permissions asked means nothing to launch, so an empty map is returned at once.
        if (input.length == 0) {
            return new ActivityResultContract.SynchronousResult<>(MapsKt.emptyMap());
        }
        allGranted = true;
        // Stops at the first permission not yet granted, since one is enough to require the
        // launch.
        for (String permission : input) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // Every permission is already held: answer without launching the request
        if (allGranted) {
            // Capacity is mapCapacity(length) but never below 16. A repeated name keeps one entry,
            // and the iteration order follows the input.
            int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
            Map<String, Boolean> map = new LinkedHashMap<>(capacity);
            for (String permission : input) {
                map.put(permission, Boolean.TRUE);
            }
            return new ActivityResultContract.SynchronousResult<>(map);
        }
        return null;
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        String[] permissions;
        int[] grantResults;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                Collection<Boolean> granted = new ArrayList<>(grantResults.length);
                for (int grantResult : grantResults) {
                    granted.add(grantResult == PackageManager.PERMISSION_GRANTED);
                }
                // Null names are dropped before zipping, and zip stops at the shorter list. So
                // names [A, null, B] with codes [PERMISSION_GRANTED, PERMISSION_DENIED] give
                // {A=true, B=false}.
                return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(permissions), granted));
            }
            return MapsKt.emptyMap();
        }
        // Any result code other than RESULT_OK, or a null Intent, yields an empty map.
        return MapsKt.emptyMap();
    }
}
