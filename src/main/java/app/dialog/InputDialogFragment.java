/*
 * Shows a dialog with a heading, a text field and two buttons, built from arguments that
 * newInstance stores in a Bundle. onCreateView inflates the layout and calls readArguments, which
 * copies the arguments into fields, finds the views and calls bindViews to fill them. Either
 * button sends the current text to the TextCallback: the left one to onTitleChanged and the right
 * one to onMessageChanged. Neither button dismisses the dialog, so the listener or caller must
 * close it. onResume widens the window to match its parent's width.
 */
package app.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.callbacks.misc.TextCallback;

import co.classplus.app.utils.ViewUtils;

import co.rios.aeqhq.R;

public class InputDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final String TAG = InputDialogFragment.class.getSimpleName();
  public View rootView;

  public String heading;
  public String leftOption;
  public String rightOption;
  public String inputHint;
  public String preFillMessage;
  public TextCallback listener;
  public boolean multiline;

  public TextView headingView;
  public TextView leftButton;
  public TextView rightButton;
  public EditText inputField;

  /**
   * The Bundle keys must match those read in readArguments. Values are kept as arguments, not only
   * fields, so they are still there when the fragment is re-created.
   */
  public static InputDialogFragment newInstance(String heading, String leftOption, String rightOption, String inputHint, boolean multiline, String preFillMessage) {
    Bundle args = new Bundle();
    args.putString("DIALOG_HEADING", heading);
    args.putString("LEFT_OPTION", leftOption);
    args.putString("RIGHT_OPTION", rightOption);
    args.putString("INPUT_HINT", inputHint);
    args.putBoolean("ACCEPT_MULTILINE", multiline);
    args.putString("PRE_FILL_MESSAGE", preFillMessage);
    InputDialogFragment fragment = new InputDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_fragment_input, container);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Touches outside do not close the dialog; the back key still can, and it calls no listener
    // method.
    getDialog().setCanceledOnTouchOutside(false);

    readArguments();

    return rootView;
  }

  @Override
  public void onResume() {
    // Runs on every resume, so the full-width, content-height size is reapplied each time the
    // dialog returns to the front.
    WindowManager.LayoutParams params = getDialog().getWindow()
        .getAttributes();

    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    getDialog().getWindow()
        .setAttributes(params);
    super.onResume();
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == leftButton.getId()) {
      if(listener != null) {
        // The text is read at click time, so edits made after the pre-fill are included.
        listener.onTitleChanged(String.valueOf(inputField.getText()));
      }
    } else if (v.getId() == rightButton.getId()) {
      if(listener != null) {
        listener.onMessageChanged(String.valueOf(inputField.getText()));
      }
    }
  }

  public void setListener(TextCallback listener) {
    this.listener = listener;
  }

  /**
   * Calls bindViews at once, so this must run after onCreateView; before that the view fields are
   * null. A later re-creation runs readArguments again, which restores the pre-fill from the
   * arguments and drops this value.
   */
  public void setPreFillMessage(String preFillMessage) {
    this.preFillMessage = preFillMessage;
    bindViews();
  }

  public final void readArguments() {
    // getArguments() must be non-null, so the fragment has to be made through newInstance rather
    // than the bare constructor.
    heading = getArguments().getString("DIALOG_HEADING");
    leftOption = getArguments().getString("LEFT_OPTION");
    rightOption = getArguments().getString("RIGHT_OPTION");
    inputHint = getArguments().getString("INPUT_HINT");
    multiline = getArguments().getBoolean("ACCEPT_MULTILINE");
    preFillMessage = getArguments().getString("PRE_FILL_MESSAGE");

    inputField = rootView.findViewById(R.id.et_input);
    ViewUtils.setNestedScrollingEnabled(inputField, false);
    headingView = rootView.findViewById(R.id.tv_heading);
    leftButton = rootView.findViewById(R.id.b_option_left);
    leftButton.setOnClickListener(this);
    rightButton = rootView.findViewById(R.id.b_option_right);
    rightButton.setOnClickListener(this);
    bindViews();
  }

  public final void bindViews() {
    // An empty or null hint leaves the hint from the layout in place.
    if (!TextUtils.isEmpty(inputHint)) {
      inputField.setHint(inputHint);
    }
    leftButton.setText(leftOption);
    rightButton.setText(rightOption);
    headingView.setText(heading);
    // Multiline mode keeps the layout's own settings. Single-line mode limits the field to one
    // line and capitalizes the first letter of each sentence.
    if(!multiline) {
      inputField.setMaxLines(1);
      inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }
    // A null pre-fill leaves the field's current text, so earlier text is not cleared.
    if(preFillMessage != null) {
      inputField.setText(preFillMessage);
    }
  }

}
