// Stand-in for com.karan.churi.PermissionManager.PermissionManager (Karanchuri PermissionManager,
// JitPack, not served): asks for the permissions of setPermission() that are not granted yet.
package com.karan.churi.PermissionManager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class PermissionManager {
    private static final int REQUEST_CODE = 1212;
    private final ArrayList<statusArray> status = new ArrayList<>();
    private Activity activity;

    /** The permissions to ask for; by default every one the app's manifest requests. */
    public List<String> setPermission() {
        try {
            String[] requested = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            return requested == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(requested));
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }

    /** Requests the missing permissions (code 1212); true when all are granted already. */
    public boolean checkAndRequestPermissions(Activity activity) {
        this.activity = activity;
        List<String> missing = new ArrayList<>();
        for (String permission : setPermission()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }

    /** Sorts the answer of a permission request into granted and denied. */
    public void checkResult(int requestCode, String[] permissions, int[] grantResults) {
        statusArray result = new statusArray();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? result.granted : result.denied).add(permissions[i]);
        }
        status.clear();
        status.add(result);
    }

    public ArrayList<statusArray> getStatus() {
        return status;
    }

    public class statusArray {
        public ArrayList<String> granted = new ArrayList<>();
        public ArrayList<String> denied = new ArrayList<>();
    }
}
