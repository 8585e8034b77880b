/*
 * Adds the parent's own id and the children linked to the account to the shared login details,
 * with Gson reading both from the login JSON.
 */
package co.classplus.app.data.model.login_signup_otp;

import co.classplus.app.data.model.base.StudentBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The login details of a parent (user type Parent); UserLoginDetails.parseUserDetailsV2 returns it for that type. */
public class ParentLoginDetails extends UserLoginDetails {

    /**
     * A primitive int, so a response without parentId leaves it at 0.
     */
    @Expose @SerializedName("parentId") private int parentId;
    /**
     * Each child uses the shared student base model, and the list is null when the key is absent.
     */
    @Expose @SerializedName("children") private ArrayList<StudentBaseModel> children;

    public int getParentId() { return parentId; }
    public void setParentId(int parentId) { this.parentId = parentId; }
    public ArrayList<StudentBaseModel> getChildren() { return children; }
    public void setChildren(ArrayList<StudentBaseModel> children) { this.children = children; }
}
