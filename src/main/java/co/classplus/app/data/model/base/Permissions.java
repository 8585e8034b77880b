/*
 * Describes one permission the app asks for: the PermissionEnum used by the permission library,
 * plus the title, text and image int shown while explaining it. All four fields are final, set
 * once in the constructor and only read after that.
 */
package co.classplus.app.data.model.base;

import rebus.permissionutils.PermissionEnum;

/** One permission the app asks for, with the title, text and icon its explanation shows. */
public class Permissions {
    private final PermissionEnum permissionEnum;
    private final String permissionTitle;
    private final String permissionText;
    private final int permissionImage;

    /**
     * No argument is checked, so a null enum, title or text is stored exactly as given.
     */
    public Permissions(PermissionEnum permissionEnum, String permissionTitle, String permissionText,
            int permissionImage) {
        this.permissionEnum = permissionEnum;
        this.permissionTitle = permissionTitle;
        this.permissionText = permissionText;
        this.permissionImage = permissionImage;
    }

    public PermissionEnum getPermissionEnum() {
        return permissionEnum;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public String getPermissionText() {
        return permissionText;
    }

    public int getPermissionImage() {
        return permissionImage;
    }
}
