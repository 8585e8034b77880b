/*
 * Builds a Material date picker limited to a start/end range in epoch milliseconds, with an
 * initial selection already set; callers get the built dialog back and show it themselves.
 */
package app.util

import co.classplus.app.ClassplusApplication
import co.classplus.app.utils.CustomDateValidator
import co.rios.aeqhq.R

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker

object DatePickerFactory {
    fun buildDatePicker(
        start: Long, end: Long, selectedDateInMillis: Long
    ): MaterialDatePicker<*> {

        val builder = MaterialDatePicker.Builder.datePicker()

        val calendarConstraintBuilder = CalendarConstraints.Builder()
        calendarConstraintBuilder.setStart(start)
        calendarConstraintBuilder.setEnd(end)
        // setStart and setEnd only limit which months the calendar can page through, so the
        // validator gets the same bounds to decide which single days can be picked.
        val customDateValidator = CustomDateValidator(start, end)
        calendarConstraintBuilder.setValidator(customDateValidator)
        builder.setCalendarConstraints(calendarConstraintBuilder.build())
        builder.setTitleText(ClassplusApplication.instance.getString(R.string.pick_a_date))
        builder.setSelection(selectedDateInMillis)

        return builder.build()
    }
}
