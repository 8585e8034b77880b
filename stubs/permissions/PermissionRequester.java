package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import rebus.permissionutils.PermissionEnum;

/**
 * Stand-in for the PermissionUtils library's permission request builder (not served by Maven
 * Central): asks the system for runtime permissions from a fragment or an activity and, when the
 * host hands the system's answer to handleResult, reports which were granted, denied, and denied
 * for good ("don't ask again").
 */
public final class PermissionRequester {

    /** Receives the answer: granted, denied, denied for good, and all that were asked. */
    public interface FullCallback {
        void result(ArrayList<PermissionEnum> granted, ArrayList<PermissionEnum> denied,
                    ArrayList<PermissionEnum> neverAsk, ArrayList<PermissionEnum> asked);
    }

    private static final int BASE_REQUEST_CODE = 0x5000;
    private static final Map<Integer, PermissionRequester> PENDING = new HashMap<>();
    private static int nextRequestCode = BASE_REQUEST_CODE;

    private final ArrayList<PermissionEnum> asked = new ArrayList<>();
    private FullCallback callback;
    private int requestCode;

    public static PermissionRequester create() {
        return new PermissionRequester();
    }

    public PermissionRequester permissions(PermissionEnum... permissions) {
        asked.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequester callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask(Fragment fragment) {
        fragment.requestPermissions(register(), requestCode);
    }

    public void ask(Activity activity) {
        ActivityCompat.requestPermissions(activity, register(), requestCode);
    }

    private String[] register() {
        requestCode = nextRequestCode++;
        PENDING.put(requestCode, this);
        String[] names = new String[asked.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = asked.get(i).toString();
        }
        return names;
    }

    public static void handleResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        handleResult(fragment.requireActivity(), requestCode, permissions, grantResults);
    }

    /** Sorts the system's answer for a request made here and hands it to its callback. */
    public static void handleResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequester request = PENDING.remove(requestCode);
        if (request == null || request.callback == null) {
            return;
        }
        ArrayList<PermissionEnum> granted = new ArrayList<>();
        ArrayList<PermissionEnum> denied = new ArrayList<>();
        ArrayList<PermissionEnum> neverAsk = new ArrayList<>();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PermissionEnum permission = PermissionEnum.fromManifestPermission(permissions[i]);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    neverAsk.add(permission);
                }
            }
        }
        request.callback.result(granted, denied, neverAsk, new ArrayList<>(request.asked));
    }
}
