/*
 * Gives typed references to the views of a live session preview screen: camera preview, mic and
 * video controls, camera and mic type spinners, a private chat switch and several labels. inflate
 * creates the layout without letting the inflater attach it, optionally adds it to a parent, and
 * calls bind. bind looks up every required child, including an included sub-layout that it binds
 * through TutorMessageBinding. Only when all twenty-four lookups succeed does bind call the
 * constructor; otherwise the first id not found is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.classplus.app.ui.livesession.ui.session.views.StepProgressBar;
import co.rios.aeqhq.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances wrap a ConstraintLayout root. All references are final, so a binding stays tied to the
 * views it was built from.
 */
public final class SessionPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ImageButton ibMicControl;

  @NonNull
  public final ImageButton ibVideoControl;

  @NonNull
  public final ImageView icCamera;

  @NonNull
  public final ImageView icCameraDownArrow;

  @NonNull
  public final ImageView icMic;

  @NonNull
  public final ImageView icMicDownArrow;

  /**
   * A nested binding rather than a view, built by TutorMessageBinding.bind from the included
   * layout's root that bind finds.
   */
  @NonNull
  public final TutorMessageBinding includeTutorVideoDisabledLayout;

  @NonNull
  public final ImageView ivInfoTooltip;

  @NonNull
  public final Spinner spCameraType;

  @NonNull
  public final Spinner spMicType;

  @NonNull
  public final TextView startSession;

  @NonNull
  public final SwitchMaterial switchPrivateChat;

  @NonNull
  public final TextView tvCustomisations;

  @NonNull
  public final TextView tvGoBack;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvPrivateChatDescription;

  @NonNull
  public final TextView tvSessionName;

  /**
   * Takes the root and then every looked-up view in lookup order, and stores each of the fields
   * above. It checks nothing, relying on bind to pass non-null views.
   */
  public SessionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomConfigurationMenu, @NonNull PreviewView cameraPreviewView,
      @NonNull EditText etTickerMessage, @NonNull ImageButton ibMicControl,
      @NonNull ImageButton ibVideoControl, @NonNull ImageView icCamera,
      @NonNull ImageView icCameraDownArrow, @NonNull ImageView icMic,
      @NonNull ImageView icMicDownArrow, @NonNull TutorMessageBinding includeTutorVideoDisabledLayout,
      @NonNull ImageView ivInfoTooltip, @NonNull ConstraintLayout sideConfigurationMenu,
      @NonNull ScrollView sideMenuScrollView, @NonNull Spinner spCameraType,
      @NonNull Spinner spMicType, @NonNull StepProgressBar spbVoiceStrength,
      @NonNull TextView startSession, @NonNull SwitchMaterial switchPrivateChat,
      @NonNull TextView tvCustomisations, @NonNull TextView tvGoBack, @NonNull TextView tvMovingText,
      @NonNull TextView tvPrivateChat, @NonNull TextView tvPrivateChatDescription,
      @NonNull TextView tvSessionName) {
    this.rootView = rootView;
    this.cameraPreviewView = cameraPreviewView;
    this.ibMicControl = ibMicControl;
    this.ibVideoControl = ibVideoControl;
    this.icCamera = icCamera;
    this.icCameraDownArrow = icCameraDownArrow;
    this.icMic = icMic;
    this.icMicDownArrow = icMicDownArrow;
    this.includeTutorVideoDisabledLayout = includeTutorVideoDisabledLayout;
    this.ivInfoTooltip = ivInfoTooltip;
    this.spCameraType = spCameraType;
    this.spMicType = spMicType;
    this.startSession = startSession;
    this.switchPrivateChat = switchPrivateChat;
    this.tvCustomisations = tvCustomisations;
    this.tvGoBack = tvGoBack;
    this.tvPrivateChat = tvPrivateChat;
    this.tvPrivateChatDescription = tvPrivateChatDescription;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so its parent is whatever inflate or
    // the caller attached it to.
    return rootView;
  }

  @NonNull
  public static SessionPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SessionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. The root is added afterwards with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_session_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionPreviewBinding bind(@NonNull View rootView) {
    // Each step records the id it looks up, so a missing view can be reported by name.
    int id;
    // id is updated before each lookup, so a break out of this labeled block lands on the throw
    // with the id that failed.
    missingId: {
      id = R.id.bottomConfigurationMenu;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id.
      ConstraintLayout bottomConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.cameraPreviewView;
      PreviewView cameraPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewView == null) {
        break missingId;
      }

      id = R.id.etTickerMessage;
      EditText etTickerMessage = ViewBindings.findChildViewById(rootView, id);
      // Example: if etTickerMessage is absent, the first two lookups pass and id becomes
      // R.id.etTickerMessage. The break skips the remaining lookups and the return, and the
      // message names that id's resource.
      if (etTickerMessage == null) {
        break missingId;
      }

      id = R.id.ibMicControl;
      ImageButton ibMicControl = ViewBindings.findChildViewById(rootView, id);
      if (ibMicControl == null) {
        break missingId;
      }

      id = R.id.ibVideoControl;
      ImageButton ibVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (ibVideoControl == null) {
        break missingId;
      }

      id = R.id.icCamera;
      ImageView icCamera = ViewBindings.findChildViewById(rootView, id);
      if (icCamera == null) {
        break missingId;
      }

      id = R.id.icCameraDownArrow;
      ImageView icCameraDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icCameraDownArrow == null) {
        break missingId;
      }

      id = R.id.icMic;
      ImageView icMic = ViewBindings.findChildViewById(rootView, id);
      if (icMic == null) {
        break missingId;
      }

      id = R.id.icMicDownArrow;
      ImageView icMicDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (icMicDownArrow == null) {
        break missingId;
      }

      id = R.id.include_tutor_video_disabled_layout;
      // The include is looked up as a plain View and null-checked like the others before it is
      // wrapped below.
      View includeTutorVideoDisabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeTutorVideoDisabledLayout == null) {
        break missingId;
      }
      // Any exception from TutorMessageBinding.bind propagates from this call and does not pass
      // through the missingId label, so it is not reported with the message below.
      TutorMessageBinding binding_includeTutorVideoDisabledLayout = TutorMessageBinding.bind(includeTutorVideoDisabledLayout);

      id = R.id.ivInfoTooltip;
      ImageView ivInfoTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTooltip == null) {
        break missingId;
      }

      id = R.id.sideConfigurationMenu;
      ConstraintLayout sideConfigurationMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideConfigurationMenu == null) {
        break missingId;
      }

      id = R.id.sideMenuScrollView;
      ScrollView sideMenuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuScrollView == null) {
        break missingId;
      }

      id = R.id.spCameraType;
      Spinner spCameraType = ViewBindings.findChildViewById(rootView, id);
      if (spCameraType == null) {
        break missingId;
      }

      id = R.id.spMicType;
      Spinner spMicType = ViewBindings.findChildViewById(rootView, id);
      if (spMicType == null) {
        break missingId;
      }

      id = R.id.spbVoiceStrength;
      // Each lookup's result is cast to the declared type at the assignment. A view of another
      // class under this id therefore throws ClassCastException rather than breaking out.
      StepProgressBar spbVoiceStrength = ViewBindings.findChildViewById(rootView, id);
      if (spbVoiceStrength == null) {
        break missingId;
      }

      id = R.id.startSession;
      TextView startSession = ViewBindings.findChildViewById(rootView, id);
      if (startSession == null) {
        break missingId;
      }

      id = R.id.switchPrivateChat;
      SwitchMaterial switchPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (switchPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvCustomisations;
      TextView tvCustomisations = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomisations == null) {
        break missingId;
      }

      id = R.id.tvGoBack;
      TextView tvGoBack = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBack == null) {
        break missingId;
      }

      id = R.id.tvMovingText;
      TextView tvMovingText = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingText == null) {
        break missingId;
      }

      id = R.id.tvPrivateChat;
      TextView tvPrivateChat = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChat == null) {
        break missingId;
      }

      id = R.id.tvPrivateChatDescription;
      TextView tvPrivateChatDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateChatDescription == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root is cast to ConstraintLayout,
      // which throws ClassCastException for any other root type.
      return new SessionPreviewBinding((ConstraintLayout) rootView, bottomConfigurationMenu,
          cameraPreviewView, etTickerMessage, ibMicControl, ibVideoControl, icCamera,
          icCameraDownArrow, icMic, icMicDownArrow, binding_includeTutorVideoDisabledLayout,
          ivInfoTooltip, sideConfigurationMenu, sideMenuScrollView, spCameraType, spMicType,
          spbVoiceStrength, startSession, switchPrivateChat, tvCustomisations, tvGoBack,
          tvMovingText, tvPrivateChat, tvPrivateChatDescription, tvSessionName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
