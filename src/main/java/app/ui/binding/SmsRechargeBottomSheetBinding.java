/*
 * Holds typed references to the views of the fragment_sms_recharge_bottom_sheet layout, whose root
 * is a ConstraintLayout around a Material Slider, its value labels, an SMS count and a redeem
 * button. inflate creates the tree and passes it to bind. bind looks up thirteen children in a
 * fixed order and throws a NullPointerException naming the first that is missing. Only after all
 * thirteen are found does it build the binding, which keeps eight of them plus the root as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.rios.aeqhq.R;

import com.google.android.material.slider.Slider;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the tree it was
 * built from.
 */
public final class SmsRechargeBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnRedeem;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView ivRedeem;

    /**
     * Nothing in this class sets the slider's range, value or listeners; it is only located.
     */
    @NonNull
    public final Slider slider;

    /**
     * Distinct from tv_sliderMaxView, which bind also requires; only the MaxValue view becomes a
     * field.
     */
    @NonNull
    public final TextView tvSliderMaxValue;

    /**
     * Likewise distinct from tv_sliderStartView; only the StartValue view is stored.
     */
    @NonNull
    public final TextView tvSliderStartValue;

    @NonNull
    public final TextView tvSmsCount;

    @NonNull
    public final View viewDivider;

    /**
     * Arguments follow bind's lookup order with the root first. Many are TextViews, so a reordered
     * call compiles but puts views in the wrong fields.
     */
    public SmsRechargeBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnRedeem, @NonNull ImageView closeButton, @NonNull ImageView ivRedeem,
            @NonNull TextView shareText, @NonNull Slider slider, @NonNull TextView tvInfo,
            @NonNull TextView tvSliderMaxValue, @NonNull TextView tvSliderMaxView,
            @NonNull TextView tvSliderStartValue, @NonNull TextView tvSliderStartView,
            @NonNull TextView tvSmsCount, @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnRedeem = btnRedeem;
        this.closeButton = closeButton;
        this.ivRedeem = ivRedeem;
        this.slider = slider;
        this.tvSliderMaxValue = tvSliderMaxValue;
        this.tvSliderStartValue = tvSliderStartValue;
        this.tvSmsCount = tvSmsCount;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SmsRechargeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout parameters here, and adding it is left to the
        // attachToParent check. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_sms_recharge_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmsRechargeBottomSheetBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be reported by name.
        int id;
        // Each of the thirteen lookups is required, including views no field holds, so removing
        // any of these ids from the layout makes bind throw. Example: if tv_sliderMaxView is
        // absent, the seven lookups before it succeed, id holds R.id.tv_sliderMaxView, and the
        // message names it.
        missingId: {
            id = R.id.btn_redeem;
            Button btnRedeem = ViewBindings.findChildViewById(rootView, id);
            if (btnRedeem == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.iv_redeem;
            ImageView ivRedeem = ViewBindings.findChildViewById(rootView, id);
            if (ivRedeem == null) {
                break missingId;
            }

            id = R.id.shareText;
            TextView shareText = ViewBindings.findChildViewById(rootView, id);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.slider;
            // A view with id slider that is not a Slider throws ClassCastException at this
            // assignment rather than the missing-view exception.
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_sliderMaxValue;
            TextView tvSliderMaxValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderMaxValue == null) {
                break missingId;
            }

            id = R.id.tv_sliderMaxView;
            TextView tvSliderMaxView = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderMaxView == null) {
                break missingId;
            }

            id = R.id.tv_sliderStartValue;
            TextView tvSliderStartValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderStartValue == null) {
                break missingId;
            }

            id = R.id.tv_sliderStartView;
            TextView tvSliderStartView = ViewBindings.findChildViewById(rootView, id);
            if (tvSliderStartView == null) {
                break missingId;
            }

            id = R.id.tv_smsCount;
            TextView tvSmsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new SmsRechargeBottomSheetBinding((ConstraintLayout) rootView, btnRedeem,
                    closeButton, ivRedeem, shareText, slider, tvInfo, tvSliderMaxValue,
                    tvSliderMaxView, tvSliderStartValue, tvSliderStartView, tvSmsCount, tvTitle,
                    viewDivider);
        }
        // The message carries the full resource name of whichever id was set last before the
        // break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
