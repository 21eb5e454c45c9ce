/*
 * Checks the two activity-result contracts in app.result directly, without launching anything.
 * RequestMultiplePermissions answers synchronously only when every requested permission is already
 * granted. Otherwise it builds the AndroidX request intent, and later parses the returned grant
 * codes into a name-to-boolean map. StartActivityForResult passes the given intent through and
 * wraps any result code together with its data.
 */
package altavel.spongebob.skins.minecraft.mojang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.result.RequestMultiplePermissions;
import app.result.StartActivityForResult;

@RunWith(RobolectricTestRunner.class)
public class ContractsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RequestMultiplePermissions permissions = new RequestMultiplePermissions();
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;

    @Test
    public void permissionsAnswerAtOnceOnlyWhenNothingIsMissing() {
        // An empty request needs no prompt, so it yields an empty map at once rather than null.
        assertTrue(permissions.getSynchronousResult(context, new String[0]).getValue().isEmpty());
        String[] both = {CAMERA, LOCATION};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        // Only the camera is granted, so null signals that a system prompt is still required.
        assertNull(permissions.getSynchronousResult(context, both));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // With both permissions granted, the synchronous answer maps every name to true.
        Map<String, Boolean> granted = permissions.getSynchronousResult(context, both).getValue();
        assertEquals(Map.of(CAMERA, true, LOCATION, true), granted);

        Intent request = permissions.createIntent(context, both);
        assertEquals("androidx.activity.result.contract.action.REQUEST_PERMISSIONS", request.getAction());
    }

    @Test
    public void permissionResultPairsNamesWithGrantsAndCancelledIsEmpty() {
        Intent result = permissions.createIntent(context, new String[]{CAMERA, LOCATION})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        assertEquals(Map.of(CAMERA, true, LOCATION, false), permissions.parseResult(Activity.RESULT_OK, result));
        // A cancelled result or missing data yields an empty map, not an exception.
        assertTrue(permissions.parseResult(Activity.RESULT_CANCELED, result).isEmpty());
        assertTrue(permissions.parseResult(Activity.RESULT_OK, null).isEmpty());
    }

    @Test
    public void startActivityForResultLaunchesTheIntentAndPassesEveryResultOn() {
        StartActivityForResult contract = new StartActivityForResult();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The input intent comes back as the very same object.
        assertSame(intent, contract.createIntent(context, intent));
        ActivityResult ok = contract.parseResult(Activity.RESULT_OK, intent);
        assertEquals(Activity.RESULT_OK, ok.getResultCode());
        assertSame(intent, ok.getData());
        // Null data with a cancel code still produces a result object that carries that code.
        assertEquals(Activity.RESULT_CANCELED, contract.parseResult(Activity.RESULT_CANCELED, null).getResultCode());
    }
}
