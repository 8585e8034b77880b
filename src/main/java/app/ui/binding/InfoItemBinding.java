/*
 * Keeps the views of a participant row as final fields and carries two values: a title that
 * getTitle reads, and a count that getCount and setCount read and write. The constructor passes
 * the binding component, root and local field count to ViewDataBinding unchanged. Subclasses
 * supply setTitle and setPosition.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base for a live room participant's row (item_liveclass_people_layout). The subclass
 * (ParticipantItemBinding) implements setTitle and setPosition and decides how those values reach
 * the views.
 */
public abstract class InfoItemBinding extends ViewDataBinding {
  /**
   * The participant's name, as the subclass binds it to tvTitle.
   */
  protected String title;

  /** The participant's picture (a drawable resource); stored only. */
  private Integer count;

  @NonNull
  public final ConstraintLayout participantContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBlockedStatus;

  @NonNull
  public final ImageView ivHandRaiseAcceptReject;

  @NonNull
  public final ImageView ivHandRaiseReject;

  @NonNull
  public final ImageView ivMenuOptions;

  @NonNull
  public final ImageView ivParticipantPic;

  @NonNull
  public final ImageView ivStudentsActivitySymbol;

  @NonNull
  public final TextView tvAdminLabel;

  @NonNull
  public final TextView tvParticipantInitials;

  @NonNull
  public final TextView tvTitle;

  public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout participantContainer, ImageView ivBlockedStatus,
      ImageView ivHandRaiseAcceptReject, ImageView ivHandRaiseReject, ImageView ivMenuOptions,
      ImageView ivParticipantPic, ImageView ivStudentsActivitySymbol, TextView tvAdminLabel,
      TextView tvParticipantInitials, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.participantContainer = participantContainer;
    // The single container argument is stored in two fields. clRoot and participantContainer
    // always refer to the same view, so a change made through either one affects that one view.
    this.clRoot = participantContainer;
    this.ivBlockedStatus = ivBlockedStatus;
    this.ivHandRaiseAcceptReject = ivHandRaiseAcceptReject;
    this.ivHandRaiseReject = ivHandRaiseReject;
    this.ivMenuOptions = ivMenuOptions;
    this.ivParticipantPic = ivParticipantPic;
    this.ivStudentsActivitySymbol = ivStudentsActivitySymbol;
    this.tvAdminLabel = tvAdminLabel;
    this.tvParticipantInitials = tvParticipantInitials;
    this.tvTitle = tvTitle;
  }

  /**
   * title is null until something assigns it, because this class never writes the field itself.
   */
  public String getTitle() {
    return title;
  }

  /**
   * getTitle only returns the value if the implementation also writes the protected title field.
   */
  public abstract void setTitle(String title);

  /**
   * The position is not stored in this class; what happens to it depends entirely on the subclass.
   */
  public abstract void setPosition(Integer position);

  public Integer getCount() {
    return count;
  }

  /**
   * Only the field is updated. Nothing here marks the binding dirty or requests a rebind, so the
   * views do not change when count changes.
   */
  public void setCount(Integer count) {
    this.count = count;
  }
}
