/*
 * Wraps the inflated build-info layout, whose root is a ScrollView, and exposes its buttons, its
 * two AppCompatEditText inputs, its environment containers and its version and URL value TextViews
 * as final fields. Callers either call inflate, which inflates
 * R.layout.activity_classplus_build_info and passes the root to bind, or call bind on a view they
 * already hold. bind looks up every required child by id in a fixed order. It builds the instance
 * only if all of them are found; otherwise it throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ActivityClassplusBuildInfoBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value getRoot returns; bind casts the view it was given
   * to ScrollView, so a root of another type fails with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button changeEnvButton;

  @NonNull
  public final Button deleteSaveButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout envContainer;

  @NonNull
  public final ConstraintLayout envSettings;

  @NonNull
  public final AppCompatEditText orgCodeEdit;

  @NonNull
  public final AppCompatEditText orgIdEdit;

  /**
   * Holds the same ScrollView as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView apiVersionValue;

  @NonNull
  public final TextView appVersionValue;

  @NonNull
  public final TextView camsUrlValue;

  @NonNull
  public final TextView chatUrlValue;

  @NonNull
  public final TextView cmsUrlValue;

  @NonNull
  public final TextView orgInfo;

  @NonNull
  public final TextView restApiUrlValue;

  @NonNull
  public final TextView socketUrlValue;

  @NonNull
  public final TextView trackerUrlValue;

  /**
   * Takes every view bind found, including the two heading views and the environment title, but
   * keeps only the ones that have fields. The argument order must match the call at the end of
   * bind, because many parameters share the type TextView and a swapped pair would still compile.
   */
  public ActivityClassplusBuildInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button cancelButton, @NonNull Button changeEnvButton,
      @NonNull Button deleteSaveButton, @NonNull Button saveButton,
      @NonNull LinearLayout envContainer, @NonNull ConstraintLayout envSettings,
      @NonNull AppCompatEditText orgCodeEdit, @NonNull AppCompatEditText orgIdEdit,
      @NonNull ScrollView scrollView, @NonNull TextView apiVersionHeading,
      @NonNull TextView apiVersionValue, @NonNull TextView appVersionHeading,
      @NonNull TextView appVersionValue, @NonNull TextView camsUrlValue,
      @NonNull TextView chatUrlValue, @NonNull TextView cmsUrlValue, @NonNull TextView orgInfo,
      @NonNull TextView restApiUrlValue, @NonNull TextView socketUrlValue,
      @NonNull TextView titleEnv, @NonNull TextView trackerUrlValue) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.changeEnvButton = changeEnvButton;
    this.deleteSaveButton = deleteSaveButton;
    this.saveButton = saveButton;
    this.envContainer = envContainer;
    this.envSettings = envSettings;
    this.orgCodeEdit = orgCodeEdit;
    this.orgIdEdit = orgIdEdit;
    this.scrollView = scrollView;
    this.apiVersionValue = apiVersionValue;
    this.appVersionValue = appVersionValue;
    this.camsUrlValue = camsUrlValue;
    this.chatUrlValue = chatUrlValue;
    this.cmsUrlValue = cmsUrlValue;
    this.orgInfo = orgInfo;
    this.restApiUrlValue = restApiUrlValue;
    this.socketUrlValue = socketUrlValue;
    this.trackerUrlValue = trackerUrlValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityClassplusBuildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassplusBuildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater uses parent only to
    // build layout params and returns the layout root itself rather than the parent; attaching
    // then happens by hand below.
    View root = inflater.inflate(R.layout.activity_classplus_build_info, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported when several are absent: the first
   * missing one in this sequence wins. For example, if both bt_save and tv_org_info are absent,
   * the break at the bt_save check leaves id at R.id.bt_save, and the message names only that
   * entry.
   */
  @NonNull
  public static ActivityClassplusBuildInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // Labelled block: any break skips the return at its end and falls through to the throw, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.bt_cancel;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the id, which here aborts the whole bind.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_change_env;
      Button changeEnvButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEnvButton == null) {
        break missingId;
      }

      id = R.id.bt_delete_save;
      Button deleteSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSaveButton == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.ll_env_container;
      LinearLayout envContainer = ViewBindings.findChildViewById(rootView, id);
      if (envContainer == null) {
        break missingId;
      }

      id = R.id.ll_env_settings;
      ConstraintLayout envSettings = ViewBindings.findChildViewById(rootView, id);
      if (envSettings == null) {
        break missingId;
      }

      id = R.id.org_code_et;
      AppCompatEditText orgCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (orgCodeEdit == null) {
        break missingId;
      }

      id = R.id.org_id_et;
      AppCompatEditText orgIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (orgIdEdit == null) {
        break missingId;
      }

      // The root is used directly rather than searched for, since findChildViewById looks only
      // below rootView and would not match the root itself.
      ScrollView scrollView = (ScrollView) rootView;

      // Heading and title views are looked up and required even though no field keeps them, so
      // removing them from the layout makes bind throw.
      id = R.id.tv_api_version_heading;
      TextView apiVersionHeading = ViewBindings.findChildViewById(rootView, id);
      if (apiVersionHeading == null) {
        break missingId;
      }

      id = R.id.tv_api_version_value;
      TextView apiVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (apiVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_app_version_heading;
      TextView appVersionHeading = ViewBindings.findChildViewById(rootView, id);
      if (appVersionHeading == null) {
        break missingId;
      }

      id = R.id.tv_app_version_value;
      TextView appVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (appVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_cams_url_value;
      TextView camsUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (camsUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_chat_url_value;
      TextView chatUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (chatUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_cms_url_value;
      TextView cmsUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (cmsUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_org_info;
      TextView orgInfo = ViewBindings.findChildViewById(rootView, id);
      if (orgInfo == null) {
        break missingId;
      }

      id = R.id.tv_rest_api_url_value;
      TextView restApiUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (restApiUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_socket_url_value;
      TextView socketUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (socketUrlValue == null) {
        break missingId;
      }

      id = R.id.tv_title_env;
      TextView titleEnv = ViewBindings.findChildViewById(rootView, id);
      if (titleEnv == null) {
        break missingId;
      }

      id = R.id.tv_tracker_url_value;
      TextView trackerUrlValue = ViewBindings.findChildViewById(rootView, id);
      if (trackerUrlValue == null) {
        break missingId;
      }

      // Casts the root again for the rootView parameter, so scrollView and rootView end up as one
      // object.
      return new ActivityClassplusBuildInfoBinding((ScrollView) rootView, cancelButton,
          changeEnvButton, deleteSaveButton, saveButton, envContainer, envSettings, orgCodeEdit,
          orgIdEdit, scrollView, apiVersionHeading, apiVersionValue, appVersionHeading,
          appVersionValue, camsUrlValue, chatUrlValue, cmsUrlValue, orgInfo, restApiUrlValue,
          socketUrlValue, titleEnv, trackerUrlValue);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message identifies
    // the exact view; it throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception at bind time rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
