/*
 * Declares the abstract data-binding base for a session-settings screen, keeping typed references
 * to two constraint groups, six images, two spinners, a step progress bar, five material switches,
 * six texts and four plain views. A subclass must accept a model through setModel. It builds this
 * class by passing the binding component, root and local field count through to ViewDataBinding
 * together with every view in the constructor's positional order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.classplus.app.ui.livesession.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.common.PlaceholderViewModelTwo;

public abstract class SessionSettingsBinding extends ViewDataBinding {

    /**
     * Constraint groups let the screen show or hide their member views together.
     */
    @NonNull
    public final Group groupPrimary;

    @NonNull
    public final Group groupSecondary;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final Spinner spinnerFirst;

    @NonNull
    public final Spinner spinnerSecond;

    @NonNull
    public final StepProgressBar stepProgress;

    @NonNull
    public final SwitchMaterial switchFirst;

    @NonNull
    public final SwitchMaterial switchSecond;

    @NonNull
    public final SwitchMaterial switchThird;

    @NonNull
    public final SwitchMaterial switchFourth;

    @NonNull
    public final SwitchMaterial switchFifth;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewFour;

    /**
     * Arguments are matched by position only, and many share a type, so a subclass that shifts one
     * TextView or SwitchMaterial still compiles but binds the wrong view; the text fields are
     * filled from the parameters named textOne to textSix.
     */
    public SessionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, Group group,
                                     Group groupPrimary, Group groupSecondary, ImageView imageOne, ImageView imageTwo,
                                     ImageView imageThree, ImageView imageFour, ImageView imageFive, ImageView imageSix,
                                     Spinner spinnerFirst, Spinner spinnerSecond, StepProgressBar stepProgress,
                                     SwitchMaterial switchFirst, SwitchMaterial switchSecond, SwitchMaterial switchThird,
                                     SwitchMaterial switchFourth, SwitchMaterial switchFifth, TextView tv,
                                     TextView tvOne, TextView tvOffline, TextView textOne, TextView textTwo,
                                     TextView textThree, TextView textFour, TextView tvSwitchFourth, TextView textFive,
                                     TextView textSix, TextView tvSwitchFifth, View viewOne, View viewTwo,
                                     View viewThree, View viewFour) {
        // ViewDataBinding sizes its array of local field observers from _localFieldCount, so the
        // count must match what the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.stepProgress = stepProgress;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.switchFourth = switchFourth;
        this.switchFifth = switchFifth;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
    }

    /**
     * Left to the subclass, which decides how the model's values reach the views; the annotation
     * allows a null model.
     */
    public abstract void setModel(@Nullable PlaceholderViewModelTwo model);
}
