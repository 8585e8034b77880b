/*
 * Shows a time picker in an untitled dialog and passes the chosen hour and minute to an
 * IntPairCallback's onSizeChanged when OK is pressed. setInitialTime must run before the view is
 * created, because bindViews reads hour, minute and is24Hour only once. The picker's change
 * listener keeps the hour and minute fields current, and OK reports those fields.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import app.callbacks.misc.IntPairCallback;

import co.rios.aeqhq.R;

import java.util.Calendar;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final String TAG = TimePickerDialogFragment.class.getSimpleName();

  /**
   * -1 means unset. bindViews then stores the current time in the field and leaves the picker at
   * its own starting time. Hour is 0 to 23 in both display modes.
   */
  public int hour = -1;
  public int minute = -1;

  public IntPairCallback listener;

  public TextView okButton;
  public TextView cancelButton;

  public View rootView;

  public boolean is24Hour = false;

  public void setInitialTime(int hour, int minute, boolean is24Hour) {
    this.hour = hour;
    this.minute = minute;
    this.is24Hour = is24Hour;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_fragment_timepicker, container);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);

    bindViews();

    return rootView;
  }

  private void onTimeChanged(TimePicker view, int hour, int minute) {
    this.hour = hour;
    this.minute = minute;
  }

  public final void bindViews() {
    okButton = rootView.findViewById(R.id.timePickerDialogOk);
    okButton.setOnClickListener(this);
    cancelButton = rootView.findViewById(R.id.timePickerDialogCancel);
    cancelButton.setOnClickListener(this);
    TimePicker picker = rootView.findViewById(R.id.timePickerDialog);
    picker.setIs24HourView(is24Hour);
    // setCurrentHour takes 0 to 23 whatever the display mode; for example, 14 shows as 2 PM in the
    // 12-hour view.
    if(hour != -1) {
      picker.setCurrentHour(hour);
    } else {
      hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    if(minute != -1) {
      picker.setCurrentMinute(minute);
    } else {
      minute = Calendar.getInstance().get(Calendar.MINUTE);
    }
    // The listener is attached after the initial values are set, so those setter calls do not go
    // through onTimeChanged; the fields already hold the same values.
    picker.setOnTimeChangedListener((view, hour, minute) -> onTimeChanged(view, hour, minute));
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == okButton.getId()) {
      if(listener != null) {
        // Only OK reports the time; cancel just dismisses, and OK closes the dialog even when no
        // listener is set.
        listener.onSizeChanged(hour, minute);
      }
      this.dismiss();
    } else if (v.getId() == cancelButton.getId()) {
      this.dismiss();
    }
  }

  public void setListener(IntPairCallback listener) {
    this.listener = listener;
  }
}
