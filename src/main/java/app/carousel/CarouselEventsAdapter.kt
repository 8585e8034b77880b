/*
 * Renders a list of event cards in a RecyclerView. For each card it shows the heading,
 * sub-heading, footer, emblem and a status label, and sends clicks to deeplink navigation after
 * recording an analytics event. onCreateViewHolder inflates one layout per item, and
 * onBindViewHolder passes the card at that position to EventViewHolder.bind. For time-series
 * cards, bind calls getEventStatus, which reads the card's start and end strings through
 * parseDateTime and compares them with the current moment to choose an ongoing, completed, dated
 * or countdown label; formatStartTime builds the countdown. getEventStatus also rewrites the
 * shared currentDate field on every call.
 */
package app.carousel

import analytics.webengage.WebEngageCentralizedEvents
import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateFormatter
import app.util.DeeplinkNavigator
import app.util.ErrorLogger
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.dynamiccards.CardResponseModel
import co.classplus.app.utils.StringUtils
import co.classplus.app.utils.ViewUtils
import co.rios.aeqhq.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * getItemCount and onBindViewHolder treat a null cards list as empty. screenName and sectionIndex
 * are only passed on to click tracking.
 */
class CarouselEventsAdapter(
    mContext: Context,
    cards: ArrayList<CardResponseModel>?,
    screenName: String?,
    sectionIndex: Int
) : RecyclerView.Adapter<CarouselEventsAdapter.EventViewHolder>() {
    /**
     * Status text shown when a card has no status text, has an unrecognised statusType, or when
     * computing a time-series status throws.
     */
    val emptyText: String
    /**
     * Set on every getEventStatus call to the current moment after a format-and-parse round trip
     * through the combined date-time pattern, so it holds only what that pattern keeps.
     */
    var currentDate: Date? = null
    private val context: Context
    private val cards: ArrayList<CardResponseModel>?
    private val screenName: String?
    private val sectionIndex: Int
    /**
     * The listeners are attached once per holder and look up the card by absoluteAdapterPosition
     * when clicked, so a recycled holder acts on the card it shows at that moment.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val heading: TextView = itemView.findViewById(R.id.tvHeading)
        private val subHeading: TextView = itemView.findViewById(R.id.subHeading)
        private val time: TextView = itemView.findViewById(R.id.tvTime)
        private val status: TextView = itemView.findViewById(R.id.tvStatus)
        private val emblem: TextView = itemView.findViewById(R.id.tvEmblem)
        private val footerIcon: ImageView = itemView.findViewById(R.id.imgFootericon)
        private val threeDotsButton: ImageView = itemView.findViewById(R.id.imgThreeDots)

        private val dateLayout: LinearLayout = itemView.findViewById(R.id.ll_Date)
        private val threeDotsLayout: LinearLayout = itemView.findViewById(R.id.ll_threedots)

        init {
            threeDotsButton.setOnClickListener { }
            // absoluteAdapterPosition is NO_POSITION (-1) while the item is being removed, and
            // the lookup then yields null.
            dateLayout.setOnClickListener { view ->
                cards?.getOrNull(absoluteAdapterPosition)?.footer?.deeplink?.let {
                    // The date area opens the footer's deeplink, which is separate from the card
                    // deeplink opened by a click on the whole item.
                    DeeplinkNavigator.handleDeeplink(context, it, null)
                }
            }
            // Tracking runs first and its exceptions are only logged, so an analytics failure does
            // not stop the deeplink from opening.
            itemView.setOnClickListener { view ->
                val item = cards?.getOrNull(absoluteAdapterPosition)
                try {
                    // Only non-null card fields are added, so the map can be empty.
                    val extraParams = hashMapOf<String, Any>().apply {
                        item?.heading?.let { put("heading", it) }
                        item?.subHeading?.let { put("sub_heading", it) }
                        item?.text?.let { put("text", it) }
                    }
                    // The position, section index, fixed card type name and screen name together
                    // identify which card was clicked.
                    WebEngageCentralizedEvents.trackCardClick(
                        context,
                        absoluteAdapterPosition,
                        sectionIndex,
                        "carousel_events_card",
                        null,
                        item?.deeplink,
                        null,
                        item?.title,
                        screenName, extraParams
                    )
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
                // If the card is missing at click time (position -1 or out of range), it is still
                // tracked with null fields, but nothing is opened.
                if (item == null) return@setOnClickListener

                item.deeplink?.let { link ->
                    DeeplinkNavigator.handleDeeplink(context, link, null)
                }
            }
        }

        /**
         * The status comes from statusText when statusType is TEXT and from getEventStatus when it
         * is TIMESERIES; otherwise it stays emptyText. equals on a null statusType returns false,
         * so a null type also falls through to emptyText.
         */
        fun bind(option: CardResponseModel) {
            onItemBound(position)

            val context = context
            val gradientDrawable = ErrorLogger.getDrawable(R.drawable.shape_rectangle_filled_white_outline_gray_r17, context)
            ViewUtils.setBackground(gradientDrawable, emblem, option.emblem?.bgColor, "#ffffff")
            emblem.setBackground(gradientDrawable)
            heading.text = option.heading
            subHeading.text = option.subHeading
            // An epoch range in footer1 takes precedence over footer.heading. Either epoch alone
            // is enough, and bindDateRange leaves out the side that is missing.
            if (option.footer1?.epoch1 != null || option.footer1?.epoch2 != null) {
                bindDateRange(
                    time,
                    option.footer1?.txt,
                    option.footer1?.epoch1,
                    option.footer1?.epoch2
                )
            } else {
                time.text = option.footer?.heading
            }
            ViewUtils.loadImage(footerIcon, option.footer?.icon, R.drawable.ic_clock_time)
            // A null threeDotMenu counts as empty.
            threeDotsLayout.setVisibility(if ((option.threeDotMenu?.size ?: 0) > 0) View.VISIBLE else View.GONE)
            emblem.setText(option.emblem?.text)
            ViewUtils.setTextColor(emblem, option.emblem?.color, "#ffffff")
            var statusStr = emptyText
            if (option.statusType.equals("TEXT")) {
                if (option.statusText != null) statusStr = option.statusText!!
            } else if (option.statusType.equals("TIMESERIES")) {
                try {
                    statusStr = getEventStatus(option)
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
            // The catch above means an unparseable date or time, or a null from parseDateTime
            // dereferenced with !!, ends up as emptyText rather than a crash.
            status.setText(statusStr)
        }
    }

    init {
        context = mContext
        this.cards = cards
        this.screenName = screenName
        this.sectionIndex = sectionIndex
        Pattern.compile("^(?:1[0-2]|0?[0-9]):[0-5][0-9]\\s?(?:am|pm)?")
        emptyText = ""
    }


    /**
     * Parses with DateFormatter.timeFormat and returns null, printing the stack trace, on any
     * failure, including a null input. A date built only from time fields lands on the epoch day
     * in the default time zone.
     */
    fun parseTimeString(timeString: String?): Date? {
        return try {
            val simpleDateFormat = SimpleDateFormat(DateFormatter.timeFormat, Locale.getDefault())
            simpleDateFormat.parse(timeString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun getItemCount(): Int {
        // A null list reports zero items, so onBindViewHolder is never called for it.
        return if (cards == null) 0 else cards!!.size
    }

    // Builds the status label (upcoming, ongoing or completed) of a time-series event card
    @Throws(ParseException::class)
    private fun getEventStatus(model: CardResponseModel): String {
        var startDate = model.startDate
        var endDate = model.endDate
        var startTime = model.startTime
        var endTime = model.endTime
        // This is the device's current moment in its default time zone, and every comparison below
        // uses it.
        val currentDateTime = Calendar.getInstance().time

        val dateTimeFormat = SimpleDateFormat(
            String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                DateFormatter.dateFormat, DateFormatter.timeFormat
            ),
            Locale.getDefault()
        )
        val sdf = SimpleDateFormat(
            String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                DateFormatter.dateFormat, DateFormatter.timeFormat
            ),
            Locale.getDefault()
        )
        if (currentDateTime.after(parseDateTime(startDate, startTime))) {
            println(" 1002 true after  ")
        } else if (currentDateTime.before(parseDateTime(startDate, startTime))) {
            println(" 1002 true before  ")
        } else {
            println(" 1002 same  ")
        }

        // Formatting now with the combined pattern and parsing it back gives currentDate the same
        // precision as the strings parseDateTime reads, so the comparisons line up.
        currentDate = sdf.parse(dateTimeFormat.format(currentDateTime))
        val simpleDateFormat = SimpleDateFormat(DateFormatter.timeFormat, Locale.getDefault())
        val currentTime = simpleDateFormat.format(Date())
        parseTimeString(currentTime)
        val todayDate = Date()
        val dateFormat = SimpleDateFormat(DateFormatter.dateFormat, Locale.getDefault())
        val currentDateString = dateFormat.format(todayDate)
        val currentDateFormatted = StringUtils.parseDate(currentDateString, DateFormatter.dateFormat)

        var status = ""

        // A card without a start date gets no status, whatever its other fields hold.
        if (startDate.isNullOrEmpty()) {
            status = emptyText
        } else {
            val startDateFormatted: Date = StringUtils.getDateInstanceFromIstString(startDate, DateFormatter.dateFormat)
            // The cases depend on which fields are present: start and end dates; a start date with
            // start and end times on that same day; or a start date with no end fields at all. Any
            // other mix leaves the status empty.
            if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
                val endDateFormatted = StringUtils.getDateInstanceFromIstString(endDate, DateFormatter.dateFormat)
                // When both start and end fall today, the later checks overwrite earlier ones.
                // Example: with start 10:00 and end 12:00, at 11:00 the status is ongoing, at
                // 09:00 it is the countdown, and at 13:00 it is completed. Exactly 10:00 matches
                // none of them and stays empty.
                if (isToday(
                        parseDateTime(
                            startDate,
                            startTime
                        )
                    ) && isToday(parseDateTime(endDate, endTime))
                ) {
                    if (currentDate!!.time > parseDateTime(
                            startDate,
                            startTime
                        )?.time!! && currentDate!!.time < parseDateTime(endDate, endTime)?.time!!
                    ) {
                        status = ClassplusApplication.context.getString(R.string.event_ongoing)
                    } else if (currentDate!!.time < parseDateTime(startDate, startTime)?.time!!) {
                        status = formatStartTime(startTime)
                    }
                    if (currentDate!!.time > parseDateTime(endDate, endTime)?.time!!) {
                        status = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else if (isToday(parseDateTime(startDate, startTime))) {
                    if (currentDate!!.time > parseDateTime(
                            startDate,
                            startTime
                        )?.time!! && currentDate!!.time < parseDateTime(endDate, endTime)?.time!!
                    ) {
                        status = ClassplusApplication.context.getString(R.string.event_ongoing)
                    }
                    if (currentDate!!.time - parseDateTime(startDate, startTime)?.time!! < 0) {
                        status = formatStartTime(startTime)
                    } else if (currentDate!!.time > parseDateTime(endDate, endTime)?.time!!) {
                        status = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else if (currentDate!!.time < parseDateTime(startDate, startTime)?.time!!) {
                    // The start date is converted with the same pattern for input and output and
                    // then inserted into the on-date resource string.
                    status = String.format(
                        ClassplusApplication.context.getString(R.string.on_date_formate),
                        DateFormatter.convertDateFormat(
                            startDate,
                            DateFormatter.dateFormat,
                            DateFormatter.dateFormat
                        )
                    )
                } else if (currentDate!!.time > parseDateTime(endDate, endTime)?.time!!) {
                    status = ClassplusApplication.context.getString(R.string.event_completed)
                } else {
                    status = emptyText
                }
            } else if (!startTime.isNullOrEmpty() && !startDate.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                if (isToday(parseDateTime(startDate, startTime))) {
                    if (currentDate!!.time > parseDateTime(
                            startDate,
                            startTime
                        )?.time!! && currentDate!!.time < parseDateTime(startDate, endTime)?.time!!
                    ) {
                        status = ClassplusApplication.context.getString(R.string.event_ongoing)
                    } else if (currentDate!!.time - parseDateTime(startDate, endTime)?.time!! < 0) {
                        status = formatStartTime(startTime)
                    }
                    if (currentDate!!.time > parseDateTime(startDate, endTime)?.time!!) {
                        status = ClassplusApplication.context.getString(R.string.event_completed)
                    }
                } else if (currentDate!!.before(parseDateTime(startDate, startTime))) {
                    status = String.format(
                        ClassplusApplication.context.getString(R.string.on_date_formate),
                        DateFormatter.convertDateFormat(
                            startDate,
                            DateFormatter.dateFormat,
                            DateFormatter.dateFormat
                        )
                    )
                } else if (currentDate!!.after(parseDateTime(startDate, startTime))) {
                    status = ClassplusApplication.context.getString(R.string.event_completed)
                }
            } else if (endTime.isNullOrEmpty() && endDate.isNullOrEmpty()) {
                if (currentDate!!.time > parseDateTime(startDate, startTime)?.time!!) {
                    status = ClassplusApplication.context.getString(R.string.event_completed)
                } else if (currentDate!!.before(startDateFormatted)) {
                    status = String.format(
                        ClassplusApplication.context.getString(R.string.on_date_formate),
                        DateFormatter.convertDateFormat(
                            startDate,
                            DateFormatter.dateFormat,
                            DateFormatter.dateFormat
                        )
                    )
                } else if (currentDate!!.before(startDateFormatted)) {
                    if (currentDate!!.time < parseDateTime(startDate, startTime)?.time!!) {
                        status =
                            if (startTime != null) startTime?.let { formatStartTime(it) }
                                .toString() else null.toString()
                    }
                }
            }
        }
        return status
    }


    /**
     * The date and time are joined with the same resource pattern that builds the parser, so the
     * text fits the pattern. A null part is formatted as the text null, fails to parse, and the
     * method returns null.
     */
    private fun parseDateTime(dateStr: String?, timeStr: String?): Date? {
        return try {
            val dateTimeFormat = SimpleDateFormat(
                String.format(
                    ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                    DateFormatter.dateFormat, DateFormatter.timeFormat
                ), Locale.getDefault()
            )
            val dateTimeStr = String.format(
                ClassplusApplication.context.getString(R.string.comma_separated_full_date_time),
                dateStr,
                timeStr
            )
            dateTimeFormat.parse(dateTimeStr)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun isToday(date: Date?): Boolean {
        // A null date is never today. DateUtils.isToday checks the millis against the device's
        // current day.
        return date?.let { DateUtils.isToday(it.time) } ?: false
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so the null branch is only a guard.
        val listModel = if (cards != null) cards!![position] else null
        if (listModel != null) {
            holder.bind(listModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_carousel_event, parent, false)
        return EventViewHolder(view)
    }

    /**
     * Example: with a prefix and both epochs the text is the prefix, then the start date and time,
     * then " - " and the end date and time, with no separator after the prefix. With only an end
     * epoch the text begins with " - ".
     */
    private fun bindDateRange(
        textView: TextView,
        prefix: String?,
        startEpoch: Long?,
        endEpoch: Long?
    ) {
        val builder = StringBuilder()
        if (prefix != null) {
            builder.append("")
                .append(prefix)
        }
        startEpoch?.let {
            builder.append(textView.context.getString(R.string.comma_separated_full_date_time)
                .format(DateFormatter.formatMillisWith(it, DateFormatter.dateFormat),
                    DateFormatter.formatMillisWith(it, DateFormatter.timeFormat)))
        }
        endEpoch?.let {
            builder.append(" - ")
            builder.append(textView.context.getString(R.string.comma_separated_full_date_time)
                .format(DateFormatter.formatMillisWith(it, DateFormatter.dateFormat),
                    DateFormatter.formatMillisWith(it, DateFormatter.timeFormat)))
        }
        textView.text = builder.toString()
    }

    /**
     * Returns the time left from now until the clock time in timeString, as hours and minutes put
     * into the event_start_time resource. The date of timeString is ignored.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(ParseException::class)
    fun formatStartTime(timeString: String?): String {
        val simpleFormat = SimpleDateFormat(DateFormatter.timeFormat, Locale.getDefault())
        val currentTime = simpleFormat.format(Date())
        val format = SimpleDateFormat(DateFormatter.timeFormat, Locale.getDefault())

        // Both times are parsed from time-only strings, so they share the epoch day and only the
        // clock time affects the difference. The literals below only parse if timeFormat accepts
        // them; otherwise the ParseException reaches bind's catch.
        val startTime = format.parse(currentTime)
        val endTime = format.parse(timeString)
        val maxTime = format.parse("24:00:00")
        val minTime = format.parse("00:00:00")

        val maxTimeMillis = maxTime.time
        val startTimeMillis = startTime.time
        val endTimeMillis = endTime.time
        val minTimeMillis = minTime.time

        // Calculate the time duration between start time and end time considering midnight rollover
        var durationMillis = endTimeMillis - startTimeMillis
        // Handles a start time past midnight. Example: now 23:30 and start 00:15 give a raw
        // difference of -23 h 15 min, which becomes (24:00 - 23:30) + (00:15 - 00:00) = 45
        // minutes.
        if (durationMillis < 0) {
            durationMillis = (format.parse("24:00:00").time - startTimeMillis) + (endTimeMillis - format.parse("00:00:00").time)
        }

        // Example: 7,500,000 ms divided by 3,600,000 gives 2 hours; divided by 60,000 it gives
        // 125, and 125 % 60 gives 5 minutes. The % 24 keeps hours below a day, and seconds are
        // dropped.
        val durationHours = (durationMillis / (1000 * 60 * 60)) % 24
        val durationMinutes = (durationMillis / (1000 * 60)) % 60

        // Create a formatted string for the duration
        return String.format(
            context.getString(R.string.event_start_time),
            durationHours,
            durationMinutes
        )
    }

    /**
     * Empty hook; bind calls it with the holder's position each time a card is bound.
     */
    fun onItemBound(position: Int) {}
    fun onTimeChanged(time: String?) {}
}
