/*
 * Binds a help card layout whose root must be a LinearLayout. bind finds the card view and the
 * help text under the root and reuses the root itself as parentLayout. There is no inflate method,
 * so callers inflate the layout themselves and pass its root. A missing child throws with its
 * resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import co.rios.aeqhq.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpVideosBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final CardView helpCardView;

   /**
    * Same object as rootView, set from the cast root in bind.
    */
   @NonNull
   public final LinearLayout parentLayout;

   @NonNull
   public final TextView helpText;

   public HelpVideosBinding(@NonNull LinearLayout rootView, @NonNull CardView helpCardView,
         @NonNull LinearLayout parentLayout, @NonNull TextView helpText) {
      this.rootView = rootView;
      this.helpCardView = helpCardView;
      this.parentLayout = parentLayout;
      this.helpText = helpText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static HelpVideosBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a failed lookup can be reported by name.
      int id;
      // The card is checked before the text, so when both are missing the message names
      // cv_help_videos_parent.
      missingId: {
         id = R.id.cv_help_videos_parent;
         CardView helpCardView = ViewBindings.findChildViewById(rootView, id);
         if (helpCardView == null) {
            break missingId;
         }

         LinearLayout parentLayout = (LinearLayout) rootView;

         id = R.id.tv_help_text;
         TextView helpText = ViewBindings.findChildViewById(rootView, id);
         if (helpText == null) {
            break missingId;
         }

         return new HelpVideosBinding((LinearLayout) rootView, helpCardView, parentLayout, helpText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
