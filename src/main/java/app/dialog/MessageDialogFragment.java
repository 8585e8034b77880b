/*
 * Shows a confirmation dialog with a message, an optional detail line and two buttons whose labels
 * come from the arguments that newInstance stores. onCreateView inflates the layout and calls
 * bindViews, which reads the arguments, finds the views and fills them. The left button calls the
 * listener's onCancel and the right button its onConfirm. Neither closes the dialog, so whoever
 * handles the callback must dismiss it. onResume stretches the window to its parent's width.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.callbacks.misc.BlockDialogListener;

import co.rios.aeqhq.R;

public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final String TAG = MessageDialogFragment.class.getSimpleName();
  public View rootView;
  public String message;
  public String detail;
  public TextView messageView;
  public TextView detailView;
  public String leftOption;
  public String rightOption;
  public Button leftButton;
  public Button rightButton;
  public BlockDialogListener listener;

  /**
   * The argument keys must match those read in bindViews; arguments outlive the fields when the
   * fragment is re-created.
   */
  public static MessageDialogFragment newInstance(String leftOption, String rightOption, String message, String detail) {
    Bundle args = new Bundle();
    args.putString("LEFT_OPTION", leftOption);
    args.putString("RIGHT_OPTION", rightOption);
    args.putString("DIALOG_MESSAGE", message);
    args.putString("DETAIL_MESSAGE", detail);
    MessageDialogFragment fragment = new MessageDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void setListener(BlockDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == leftButton.getId()) {
      // With no listener set, both buttons do nothing at all, not even close the dialog.
      if(listener != null) {
        listener.onCancel();
      }
    } else if(v.getId() == rightButton.getId()) {
      if(listener != null) {
        listener.onConfirm();
      }
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_fragment_message, container);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Outside touches cannot cancel it, but the back key still can, and that path calls neither
    // onCancel nor onConfirm.
    getDialog().setCanceledOnTouchOutside(false);

    bindViews();

    return rootView;
  }

  @Override
  public void onResume() {
    // Reapplied on each resume so the dialog keeps full width and content height after returning
    // to the front.
    WindowManager.LayoutParams params = getDialog().getWindow()
                                                   .getAttributes();

    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

    getDialog().getWindow()
               .setAttributes(params);
    super.onResume();
  }

  public final void bindViews() {
    // Reads the arguments on every view creation, so the text is rebuilt from the arguments after
    // re-creation; getArguments() must be non-null, which newInstance ensures.
    leftOption =  getArguments().getString("LEFT_OPTION");
    rightOption = getArguments().getString("RIGHT_OPTION");
    message = getArguments().getString("DIALOG_MESSAGE");
    detail = getArguments().getString("DETAIL_MESSAGE");

    messageView = rootView.findViewById(R.id.tv_message);
    detailView = rootView.findViewById(R.id.tv_detail);
    leftButton = rootView.findViewById(R.id.b_option_left);
    leftButton.setOnClickListener(this);
    rightButton = rootView.findViewById(R.id.b_option_right);
    rightButton.setOnClickListener(this);

    messageView.setText(message);
    // A null or empty detail hides the detail view entirely, so the layout shows only the message.
    if(TextUtils.isEmpty(detail)) {
      detailView.setVisibility(View.GONE);
    } else {
      detailView.setVisibility(View.VISIBLE);
      detailView.setText(detail);
    }
    leftButton.setText(leftOption);
    rightButton.setText(rightOption);
  }
}
