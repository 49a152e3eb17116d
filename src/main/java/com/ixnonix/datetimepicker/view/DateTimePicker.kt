/*
 * A RelativeLayout that inflates a layout given by the caller and turns one of its views into a
 * trigger for date and time dialogs. It writes each picked value into one shared Calendar, shows
 * it formatted in an optional value view and passes it to the listener that matches the picker
 * type. Settings come either from XML attributes through initAttributes or from the long
 * constructor, and both routes go through the public setters. A click runs onClickableViewClicked,
 * then the helper dialog, then onDatePicked or onTimePicked, then bindValueToView and the
 * listener. In DateTime mode the date callback opens the time dialog, and the result is shown and
 * delivered only after a time is chosen.
 */
package com.ixnonix.datetimepicker.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.ixnonix.datetimepicker.R
import com.ixnonix.datetimepicker.model.PickerType
import com.ixnonix.datetimepicker.model.TimeFormat
import com.ixnonix.datetimepicker.utils.DatePickerHelper
import com.ixnonix.datetimepicker.utils.DateTimeHelper
import com.ixnonix.datetimepicker.utils.Logger
import com.ixnonix.datetimepicker.utils.TimePickerHelper
import com.ixnonix.datetimepicker.view.interfaces.DateSelectedListener
import com.ixnonix.datetimepicker.view.interfaces.DateTimeSelectedListener
import com.ixnonix.datetimepicker.view.interfaces.TimeSelectedListener
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimePicker : RelativeLayout {
    companion object {
        const val TAG = "DatePicker"

        /**
         * Marks a resource or view id as not set. It is the default for every resource attribute
         * read in initAttributes, and isIdEmpty treats it the same as null.
         */
        const val NO_ID = -1
        const val FORMAT_DD_MM_YYYY = "dd/MM/yyyy"
        /**
         * HH is the 0 to 23 hour, so 15:30 shows as 15:30.
         */
        const val FORMAT_HH_MM = "HH:mm"
        /**
         * Used by setValueFormat as the default for the DateTime picker type.
         */
        const val FORMAT_DD_MM_YYYY_HH_MM = "dd/MM/yyyy HH:mm"
    }

    // Views
    private var mMainView: View? = null
    /**
     * Shows the formatted selection. It is looked up inside the main view, so it stays null when
     * no id is given or the id is not found.
     */
    private var mValueView: View? = null
    /**
     * Opens the dialogs when clicked. When no view is given it falls back to the main view.
     */
    private var mClickableView: View? = null

    // Private attributes values
    private lateinit var mPickerType: PickerType
    private lateinit var mTimeFormat: TimeFormat
    /**
     * The single store for the selection. The date dialog writes year, month and day into it, the
     * time dialog writes hour and minute, and both dialogs are prefilled from its current time.
     */
    private var mCalendar: Calendar
    /**
     * Passed to the date dialog as its lower bound. Once set, setMinDate never clears it.
     */
    private var mMinDate: Date? = null
    private var mMaxDate: Date? = null
    private var mPickerDialogTheme: Int? = null
    private var mPositiveButtonText: String? = null
    private var mNegativeButtonText: String? = null
    private lateinit var mValueFormat: String
    private lateinit var mNumberLocale: Locale

    // Callbacks
    private var mTimeSelectedListener: TimeSelectedListener? = null
    private var mDateSelectedListener: DateSelectedListener? = null
    private var mDateTimeSelectedListener: DateTimeSelectedListener? = null

    private var clickableViewClickListener: OnClickListener? = null


    /**
     * The main view is set before the value and clickable views are looked up, because getViewById
     * searches inside it. The picker type is set before the value format, because the default
     * format depends on the type.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        @LayoutRes mainView: Int,
        @IdRes clickableView: Int? = null,
        @IdRes valueView: Int? = null,
        valueFormat: String? = null,
        pickerType: PickerType = PickerType.Date,
        numberLocale: Locale = Locale.getDefault(),
        pickerDialogTheme: Int? = null,
        minDate: Date? = null,
        maxDate: Date? = null,
        positiveButtonText: String? = null,
        negativeButtonText: String? = null,
        timeFormat: TimeFormat = TimeFormat.TwelveHourFormat
    ) : this(context, attrs) {

        setMainView(inflateLayout(mainView))
        setValueView(getViewById(valueView))
        setClickableView(getViewById(clickableView))

        setPickerType(pickerType)
        setValueFormat(valueFormat)
        setNumberLocale(numberLocale)
        setPickerDialogTheme(pickerDialogTheme)
        setMinDate(minDate)
        setMaxDate(maxDate)
        setPositiveButtonText(positiveButtonText)
        setNegativeButtonText(negativeButtonText)
        setTimeFormat(timeFormat)
    }

    /**
     * Attributes are read only when an AttributeSet is present. The calendar is created after them
     * and starts at the current time.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // Init the attributes
        attrs?.let {
            // The TypedArray is recycled right after use, once every attribute has been copied
            // into a field.
            val typedArray = context?.obtainStyledAttributes(it, R.styleable.DateTimePicker)
            initAttributes(typedArray)
            typedArray?.recycle()
        }
        // Create default calendar
        mCalendar = Calendar.getInstance()
    }

    /**
     * Reads each attribute with NO_ID or the default enum value as fallback, then applies them
     * through the setters. The setters run in an order that matters: the type comes before
     * setValueFormat reads it, and the main view comes before the child views are searched.
     */
    private fun initAttributes(attributes: TypedArray?) {

        val clickableViewResourceId =
            attributes?.getResourceId(R.styleable.DateTimePicker_clickableView, NO_ID)
        val valueViewResourceId =
            attributes?.getResourceId(R.styleable.DateTimePicker_valueView, NO_ID)
        val mainViewResourceId =
            attributes?.getResourceId(R.styleable.DateTimePicker_mainView, NO_ID)
        val pickerType =
            attributes?.getInt(R.styleable.DateTimePicker_pickerType, PickerType.Date.value)
        val valueFormat = attributes?.getString(R.styleable.DateTimePicker_valueFormat)
        val positiveButtonText =
            attributes?.getString(R.styleable.DateTimePicker_positiveButtonText)
        val negativeButtonText =
            attributes?.getString(R.styleable.DateTimePicker_negativeButtonText)
        val pickerDialogTheme =
            attributes?.getResourceId(R.styleable.DateTimePicker_pickerDialogTheme, NO_ID)
        // A plain string such as "ar". It is checked against the available locales in
        // setNumberLocale(String?).
        val numberLocale = attributes?.getString(R.styleable.DateTimePicker_numbersLocale)
        val timeFormat = attributes?.getInt(
            R.styleable.DateTimePicker_timeFormat,
            TimeFormat.TwelveHourFormat.value
        )

        setPickerDialogTheme(pickerDialogTheme)
        setPickerType(PickerType.fromInt(pickerType!!))
        setMainView(inflateLayout(mainViewResourceId))
        setValueView(getViewById(valueViewResourceId))
        setClickableView(getViewById(clickableViewResourceId))
        setValueFormat(valueFormat)
        setPositiveButtonText(positiveButtonText)
        setNegativeButtonText(negativeButtonText)
        setNumberLocale(numberLocale)
        setTimeFormat(TimeFormat.fromInt(timeFormat!!))

    }

    /**
     * A missing layout is only logged and does not stop the call, so the inflate step still runs.
     * Because attachToRoot is true, LayoutInflater returns the root, so the view returned here is
     * this picker itself with the layout added as children.
     */
    private fun inflateLayout(@LayoutRes layoutRes: Int?): View {
        // Check if the layout res is empty
        if (isIdEmpty(layoutRes)) {
            // Show log error that you have to set the mainView ID
            Logger.logError(
                "Layout is not provided",
                "No Layout is provided to the picker so there is no views that the picker can interact with it"
            )
        }

        return LayoutInflater.from(context).inflate(layoutRes!!, this, true)
    }

    private fun getViewById(@IdRes id: Int?): View? {
        // Without a main view the lookup yields null, as it does for NO_ID or a null id.
        return if (isIdEmpty(id)) null else mMainView?.findViewById(id!!)
    }

    private fun isIdEmpty(@IdRes id: Int?): Boolean {
        return id == null || id == NO_ID
    }

    /**
     * Starts from the device default locale and replaces it only when the string matches an
     * available locale. An unknown or null value therefore leaves the default in place.
     */
    private fun setNumberLocale(numberLocale: String?) {
        val locale = Locale.getDefault()
        setNumberLocale(locale)

        numberLocale?.let {
            if (isValidLocale(it)) {
                setNumberLocale(Locale(numberLocale))
            }
        }
    }

    private fun isValidLocale(locale: String): Boolean {
        // Compares against Locale.toString, so "ar" matches the plain Arabic locale, while a tag
        // written with a hyphen would not match.
        Locale.getAvailableLocales().forEach {
            if (locale == it.toString()) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh listener each time, so every call to setClickableView also wires the new
     * view.
     */
    private fun setClickableViewClickListener() {
        initClickListener()
        mClickableView?.setOnClickListener(clickableViewClickListener)
    }

    private fun initClickListener() {
        clickableViewClickListener = OnClickListener {
            onClickableViewClicked()
        }
    }

    private fun onClickableViewClicked() {
        // The when covers every PickerType value, which is why it needs no else branch.
        when (mPickerType) {
            PickerType.Date -> {
                showDatePicker()
            }
            PickerType.Time -> {
                showTimePicker()
            }

            PickerType.DateTime -> {
                showDateTimePicker()
            }
        }
    }

    /**
     * DateTime starts with the date dialog. checkAndReturnDate then chains to the time dialog.
     */
    private fun showDateTimePicker() {
        showDatePicker()
    }

    private fun showDatePicker() {
        DatePickerHelper.showDatePickerDialog(
            context,
            mPositiveButtonText,
            mNegativeButtonText,
            mMinDate,
            mMaxDate,
            mCalendar.time,
            mPickerDialogTheme
        ) { year, month, day ->
            onDatePicked(year, month, day)
        }
    }

    /**
     * The month arrives zero-based, as Calendar uses it, and is stored unchanged. Only the copy
     * passed on is shifted: a March pick arrives as 2 and reaches the listener as 3.
     */
    private fun onDatePicked(year: Int, month: Int, day: Int) {
        // Set the calendar Data
        setCalendarData(year, month, day)
        // Update the value view
        if (isDatePicker()) {
            bindValueToView()
        }
        // Check if to return the date or show the time picker
        checkAndReturnDate(day, month + 1, year)
    }

    private fun checkAndReturnDate(day: Int, month: Int, year: Int) {
        if (isDatePicker()) {
            returnSelectedDate(day, month, year)
        } else if (isDateTimePicker()) {
            showTimePicker()
        }
    }

    private fun returnSelectedDate(day: Int, month: Int, year: Int) {
        mDateSelectedListener?.onDateSelected(mCalendar, day, month, year)
    }

    private fun showTimePicker() {
        TimePickerHelper.showTimePickerDialog(
            context,
            mPositiveButtonText,
            mNegativeButtonText,
            mTimeFormat,
            mCalendar.time,
            mPickerDialogTheme
        ) { hourOfTheDay, minute ->
            onTimePicked(hourOfTheDay, minute)
        }
    }

    /**
     * Binds for all types, since this is the last step for both Time and DateTime.
     */
    private fun onTimePicked(hourOfTheDay: Int, minute: Int) {
        // Set the calendar Data
        setCalendarData(hourOfTheDay, minute)
        // Update the value view
        bindValueToView()
        // Check if you return only the time or dateTime
        checkAndReturnTime(hourOfTheDay, minute)
    }

    private fun checkAndReturnTime(hourOfTheDay: Int, minute: Int) {
        if (isTimePicker()) {
            returnSelectedTime(hourOfTheDay, minute)
        } else if (isDateTimePicker()) {
            returnSelectedDateTime(hourOfTheDay, minute)
        }
    }

    /**
     * In twelve-hour mode the hour sent comes from Calendar.HOUR. A pick of 15:30 sends 3, and
     * both 00:xx and 12:xx send 0. In twenty-four-hour mode the raw hour of the day is sent.
     */
    private fun returnSelectedTime(hourOfTheDay: Int, minute: Int) {
        mTimeSelectedListener?.onTimeSelected(
            mCalendar,
            minute,
            if (mTimeFormat == TimeFormat.TwelveHourFormat) mCalendar[Calendar.HOUR] else hourOfTheDay
        )
    }

    /**
     * Day, month and year are read back from the calendar set by the earlier date step. The month
     * is shifted to one-based, so December (11) is sent as 12.
     */
    private fun returnSelectedDateTime(hourOfTheDay: Int, minute: Int) {
        mDateTimeSelectedListener?.onDateTimeSelected(
            calendar = mCalendar,
            minute = minute,
            hour = if (mTimeFormat == TimeFormat.TwelveHourFormat) mCalendar[Calendar.HOUR] else hourOfTheDay,
            day = mCalendar[Calendar.DAY_OF_MONTH],
            month = mCalendar[Calendar.MONTH] + 1,
            year = mCalendar[Calendar.YEAR]
        )
    }

    /**
     * The text is built from the whole calendar with the current value format and number locale.
     * With the DD/MM/YYYY format, 5 March 2024 shows as 05/03/2024.
     */
    private fun bindValueToView() {
        val value =
            DateTimeHelper.formatCalendarToString(mCalendar, mValueFormat, mNumberLocale)

        mValueView?.let {
            // Check that the view is a child of TextView
            if (it !is TextView) {
                Logger.logError(
                    "Value view should be a child of textview.",
                    "The value view is not a child of TextView, value cannot be updated"
                )
            }
            it.setText(value)
        }
    }

    /**
     * Copies only the instant into the existing calendar, so later changes to the argument do not
     * reach the picker.
     */
    private fun setCalendar(calendar: Calendar) {
        // Set the receiver calendar values
        mCalendar.time = calendar.time
    }

    private fun setCalendarData(year: Int, month: Int, day: Int) {
        // Kotlin's index-set operator maps this to Calendar.set(year, month, date). The hour and
        // minute stay as they were.
        mCalendar[year, month] = day
    }

    private fun setCalendarData(hourOfTheDay: Int, minute: Int) {
        mCalendar[Calendar.HOUR_OF_DAY] = hourOfTheDay
        mCalendar[Calendar.MINUTE] = minute
    }

    private fun isDatePicker() = mPickerType == PickerType.Date
    private fun isTimePicker() = mPickerType == PickerType.Time
    private fun isDateTimePicker() = mPickerType == PickerType.DateTime


    // Public methods
    @JvmName(name = "setValueView")
    fun setValueView(valueView: View?) {
        mValueView = valueView
    }

    @JvmName(name = "setMainView")
    fun setMainView(mainView: View?) {
        mMainView = mainView
    }

    @JvmName(name = "setClickableView")
    fun setClickableView(clickableView: View?) {
        // Reassigning replaces the trigger, but no code here removes the listener from the
        // previous view.
        mClickableView = clickableView ?: mMainView
        setClickableViewClickListener()
    }

    @JvmName(name = "setValueFormat")
    fun setValueFormat(valueFormat: String?) {
        // A null or empty format falls back to the picker type's default, for example "HH:mm" for
        // Time. mPickerType is lateinit, so calling this before setPickerType throws.
        mValueFormat = if (valueFormat.isNullOrEmpty()) {
            when (mPickerType) {
                PickerType.Date -> FORMAT_DD_MM_YYYY
                PickerType.DateTime -> FORMAT_DD_MM_YYYY_HH_MM
                PickerType.Time -> FORMAT_HH_MM
            }
        } else {
            valueFormat
        }
    }

    @JvmName(name = "setMinDate")
    fun setMinDate(minDate: Date?) {
        // A null argument keeps the previous bound instead of clearing it. setMaxDate below works
        // the same way.
        minDate?.let {
            mMinDate = it
        }
    }

    @JvmName(name = "setMaxDate")
    fun setMaxDate(maxDate: Date?) {
        maxDate?.let {
            mMaxDate = it
        }
    }

    @JvmName(name = "setPickerDialogTheme")
    fun setPickerDialogTheme(@StyleRes pickerDialogTheme: Int?) {
        mPickerDialogTheme = pickerDialogTheme
    }

    @JvmName(name = "setNegativeButtonText")
    fun setNegativeButtonText(negativeButtonText: String?) {
        mNegativeButtonText = negativeButtonText
    }

    @JvmName(name = "setPositiveButtonText")
    fun setPositiveButtonText(positiveButtonText: String?) {
        mPositiveButtonText = positiveButtonText
    }

    @JvmName(name = "setTimeFormat")
    fun setTimeFormat(timeFormat: TimeFormat) {
        mTimeFormat = timeFormat
    }

    @JvmName(name = "setNumberLocale")
    fun setNumberLocale(numberLocale: Locale) {
        mNumberLocale = numberLocale
    }

    @JvmName(name = "setPickerType")
    fun setPickerType(pickerType: PickerType) {
        // Does not recompute an already chosen default value format, so a type set later keeps the
        // earlier default pattern.
        mPickerType = pickerType
    }

    /**
     * Call this method to set the value of the picker.
     * @param calendar this calendar will be used to prefill the picker views.
     */
    @JvmName(name = "setSelectedValue")
    fun setSelectedValue(calendar: Calendar) {
        setCalendar(calendar)
        bindValueToView()
    }

    @JvmName(name = "setDateSelectedListener")
    fun setDateSelectedListener(dateSelectedListener: DateSelectedListener) {
        // Only one listener per kind is kept, so a new one replaces the old. Only the listener
        // that matches the picker type is ever called.
        this.mDateSelectedListener = dateSelectedListener
    }

    @JvmName(name = "setTimeSelectedListener")
    fun setTimeSelectedListener(timeSelectedListener: TimeSelectedListener) {
        this.mTimeSelectedListener = timeSelectedListener
    }

    @JvmName(name = "setDateTimeSelectedListener")
    fun setDateTimeSelectedListener(dateTimeSelectedListener: DateTimeSelectedListener) {
        this.mDateTimeSelectedListener = dateTimeSelectedListener
    }
}
