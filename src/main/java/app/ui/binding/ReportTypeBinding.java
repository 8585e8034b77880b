/*
 * Binds the report_type_layout layout, a ConstraintLayout root with a check box and a text view.
 * inflate creates it and calls bind. bind finds the two children, reuses the root as
 * constraintView, and throws a NullPointerException naming whichever child is absent first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

public final class ReportTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReportType;

  @NonNull
  public final TextView tvReportType;

  /**
   * When built by bind, constraintView is the same object as rootView.
   */
  public ReportTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbReportType,
      @NonNull ConstraintLayout constraintView, @NonNull TextView tvReportType) {
    this.rootView = rootView;
    this.cbReportType = cbReportType;
    this.tvReportType = tvReportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to the parent only on request, so bind always
    // receives the new root.
    View root = inflater.inflate(R.layout.report_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cb_report_type;
      CheckBox cbReportType = ViewBindings.findChildViewById(rootView, id);
      if (cbReportType == null) {
        break missingId;
      }

      // The root itself is cast here, between the two lookups. If the root is not a
      // ConstraintLayout, this throws ClassCastException before tv_report_type is checked.
      ConstraintLayout constraintView = (ConstraintLayout) rootView;

      id = R.id.tv_report_type;
      TextView tvReportType = ViewBindings.findChildViewById(rootView, id);
      if (tvReportType == null) {
        break missingId;
      }

      return new ReportTypeBinding((ConstraintLayout) rootView, cbReportType, constraintView,
          tvReportType);
    }
    // If only tv_report_type is missing, id holds R.id.tv_report_type at this point, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
