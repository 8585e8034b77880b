/*
 * Holds the views of a message dialog whose root is a CardView: two option TextViews, a detail
 * TextView and a message TextView. Callers either use inflate, which builds
 * fragment_new_common_message_dialog and binds it, or call bind directly on an existing root. bind
 * resolves the four children in order and throws a NullPointerException naming the first id it
 * cannot find. Only the three-argument inflate is offered, so callers always pass a parent and an
 * attach flag.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.rios.aeqhq.R;

public final class CommonMessageDialogBinding implements ViewBinding {
  public final CardView rootView;

  /**
   * Found under the id bOptionLeft and typed as a TextView, so that view in the layout must be a
   * TextView or a subclass of one.
   */
  public final TextView optionLeft;

  public final TextView optionRight;

  public final TextView detailText;

  public final TextView messageText;

  public CommonMessageDialogBinding(CardView rootView, TextView optionLeft,
      TextView optionRight, TextView detailText,
      TextView messageText) {
    this.rootView = rootView;
    this.optionLeft = optionLeft;
    this.optionRight = optionRight;
    this.detailText = detailText;
    this.messageText = messageText;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static CommonMessageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout name differs from the class name. Renaming the layout, or its ids, means updating
    // this resource reference and the lookups in bind together.
    View root = inflater.inflate(R.layout.fragment_new_common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonMessageDialogBinding bind(View rootView) {
    // Looks up each child in turn; the first missing one leaves its id set for the error below.
    int id;
    missingId: {
      id = R.id.bOptionLeft;
      TextView optionLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionLeft == null) {
        break missingId;
      }

      id = R.id.bOptionRight;
      TextView optionRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (optionRight == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Casting the root to CardView requires the layout's top element to be a CardView.
      return new CommonMessageDialogBinding((CardView) rootView, optionLeft, optionRight,
          detailText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
