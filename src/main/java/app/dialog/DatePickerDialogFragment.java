/*
 * Shows a date picker in an untitled dialog and reports the chosen year, month and day to an
 * IntTripleCallback when OK is pressed. Callers set the title, initial date, bounds and listener
 * through the setters before the view is created, because bindViews reads them only once, from
 * onCreateView. The picker's change listener keeps the year, month and day fields in step with the
 * widget, and the OK handler reads those fields.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.misc.IntTripleCallback;

import co.rios.aeqhq.R;

import java.util.Calendar;

import javax.inject.Inject;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {

  public static final String TAG = DatePickerDialogFragment.class.getSimpleName();

  /**
   * -1 means unset, and bindViews then fills the field from today's date. Month is zero-based, as
   * in Calendar and DatePicker, so 0 is January.
   */
  public int year = -1;
  public int month = -1;
  public int day = -1;

  /**
   * -1 leaves the picker without an upper bound. minDate starts at the moment the fragment object
   * was built, so by default earlier days cannot be picked.
   */
  public long maxDate = -1;
  public long minDate = System.currentTimeMillis();

  public IntTripleCallback listener;

  public TextView okButton;
  public TextView cancelButton;
  public String title;
  public TextView headerView;
  public View rootView;
  public DatePicker picker;


  @Inject
  public DatePickerDialogFragment() {

  }

  public void setMaxDate(long maxDate) {
    this.maxDate = maxDate;
  }

  public void setMinDate(long minDate) {
    this.minDate = minDate;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_fragment_datepicker, container);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Touches outside the dialog do not close it; only the buttons, or the back key, end it.
    getDialog().setCanceledOnTouchOutside(false);

    bindViews();

    return rootView;
  }

  public final void bindViews() {
    okButton = rootView.findViewById(R.id.datePickerDialogOk);
    okButton.setOnClickListener(this);
    cancelButton = rootView.findViewById(R.id.datePickerDialogCancel);
    cancelButton.setOnClickListener(this);
    headerView = rootView.findViewById(R.id.tv_header);
    if(title == null) {
      headerView.setVisibility(View.GONE);
    } else {
      headerView.setVisibility(View.VISIBLE);
      headerView.setText(title);
    }
    picker = rootView.findViewById(R.id.datePickerDialog);

    if(year == -1) {
      year = Calendar.getInstance().get(Calendar.YEAR);
    }

    if (month == -1) {
      month = Calendar.getInstance().get(Calendar.MONTH);
    }

    if (day == -1) {
      day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    // minDate is always applied, unlike maxDate, because it always holds a real time.
    picker.setMinDate(minDate);

    if(maxDate != -1) {
      picker.setMaxDate(maxDate);
    }


    // The lambda parameters shadow the fields, so onDateChanged receives the picker's values
    // rather than the stored ones.
    picker.init(year, month, day, (view, year, month, day) -> onDateChanged(view, year, month, day));
    // Copies the picker's date back into the fields right after init, because the picker clamps a
    // starting date outside minDate or maxDate. For example, a stored date before minDate becomes
    // minDate, and OK then reports what the picker shows.
    onDateChanged(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());

  }

  private void onDateChanged(DatePicker view, int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == okButton.getId()) {
      if(listener != null) {
        // Only OK reports a date; cancel just dismisses. A missing listener still lets OK close
        // the dialog.
        listener.onRangeSelected(year, month, day);
      }
      this.dismiss();
    } else if (v.getId() == cancelButton.getId()) {
      this.dismiss();
    }
  }

  public void setListener(IntTripleCallback listener) {
    this.listener = listener;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

}
