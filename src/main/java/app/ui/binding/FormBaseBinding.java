/*
 * Abstract data-binding base for a form layout, holding typed references to its inputs, buttons,
 * text views, progress bar, switch and layout containers. A subclass looks the views up and passes
 * them to the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding, then fills the final fields that subclass code reads.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {
    /**
     * Arguments are positional and many share a type. Swapping two EditText or TextView arguments
     * in a subclass still compiles but binds the wrong views.
     */
    public FormBaseBinding(Object bindingComponent, View root, int localFieldCount,
            Button button, ConstraintLayout contentLayout, EditText firstNameInput, EditText lastNameInput,
            EditText noteInput, ImageView avatarImage, ImageView closeImage,
            LinearLayout topLayout, LinearLayout bottomLayout, ConstraintLayout backgroundLayout,
            Group group, ProgressBar progressBar, SwitchCompat toggleSwitch, ScrollView scrollView,
            TextView titleText, AppCompatTextView subtitleText, AppCompatTextView primaryText,
            AppCompatTextView secondaryText, TextView detailText, TextView hintText,
            TextView errorText, TextView helperText, TextView extraText, View divider) {
        // super must run first. After it, each final field below is assigned exactly once, and
        // leaving any of them unassigned would fail compilation.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.contentLayout = contentLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.noteInput = noteInput;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.group = group;
        this.progressBar = progressBar;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailText = detailText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.divider = divider;
    }
    public final Button button;
    public final ConstraintLayout contentLayout;
    public final EditText firstNameInput;
    public final EditText lastNameInput;
    public final EditText noteInput;
    public final ImageView avatarImage;
    public final ImageView closeImage;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    /**
     * A ConstraintLayout Group controls the visibility of the views it references, so toggling it
     * shows or hides several form views together.
     */
    public final Group group;
    public final ProgressBar progressBar;
    public final SwitchCompat toggleSwitch;
    public final TextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView helperText;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View divider;
}
