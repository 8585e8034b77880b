package rebus.permissionutils;

/**
 * Stand-in for the PermissionUtils library's PermissionEnum (not served by Maven Central): the
 * runtime permissions the app asks for, each standing for its manifest permission string.
 */
public enum PermissionEnum {
    CAMERA("android.permission.CAMERA"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE"),
    READ_MEDIA_AUDIO("android.permission.READ_MEDIA_AUDIO"),
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_MEDIA_VIDEO("android.permission.READ_MEDIA_VIDEO"),
    RECORD_AUDIO("android.permission.RECORD_AUDIO"),
    SEND_SMS("android.permission.SEND_SMS"),
    RECEIVE_SMS("android.permission.RECEIVE_SMS"),
    READ_CONTACTS("android.permission.READ_CONTACTS"),
    WRITE_CONTACTS("android.permission.WRITE_CONTACTS"),
    /**
     * PermissionUtils lists more permissions, such as ACCESS_FINE_LOCATION; any of those maps to
     * NULL here.
     */
    NULL("");

    private final String permission;

    PermissionEnum(String permission) {
        this.permission = permission;
    }

    /** The enum for a manifest permission string, NULL when it is none of these. */
    public static PermissionEnum fromManifestPermission(String value) {
        for (PermissionEnum p : values()) {
            if (p.permission.equals(value)) {
                return p;
            }
        }
        return NULL;
    }

    @Override
    public String toString() {
        return permission;
    }
}
