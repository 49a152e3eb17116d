/*
 * A ConstraintLayout that inflates a text input, a background image and an error label, reads its
 * custom XML attributes once, and applies them to the inner edit text. The init block runs
 * inflation, then attribute reading, then view setup, and this order matters because setup uses
 * the fields that the attribute reading fills. After that, callers use the public methods to read
 * or set text, show or hide and enable the input, switch it to password entry, and show or clear
 * an error, which swaps the background image and the error label's visibility.
 */
package com.ixnonix.ihfeducation.utils.custom_views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputLayout
import com.ixnonix.ihfeducation.R
import com.ixnonix.ihfeducation.databinding.ViewInputLayoutBinding

class IhfInputField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The color fields use -1 as the value for an unset attribute, and initViews skips applying a
     * color in that case.
     */
    private var mTextColor: Int? = null
    /**
     * Drawable resource id, or -1 when the attribute is absent, in which case initViews and
     * setError fall back to view_input_layout_bg.
     */
    private var backgroundDrawable: Int? = null
    private var mInputType: Int = 0
    private var imeOptions: Int = 0
    private var binding: ViewInputLayoutBinding? = null
    private var mHintText: String? = null
    private var drawableTogglePassword: Int? = null
    /**
     * Holds a dimension resource id rather than pixels, and setHeightOfInputField resolves it; -1
     * keeps the layout's own height.
     */
    private var mFieldHeight: Int = 0
    private var mMaxLines: Int = 0
    private var mMaxLength: Int = 0
    private var mHintColor: Int? = null
    private var inputFieldDigits: String? = null

    init {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Attached to this view as parent, so the inflated views become its children; binding must
        // exist before initViews runs.
        binding = ViewInputLayoutBinding.inflate(inflater, this, true)

        initAttributes(attrs)
        initViews()
    }

    private fun initAttributes(attrs: AttributeSet) {
        // The TypedArray is recycled at the end, after every value has been copied into fields.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IhfInputField)

        mHintText = typedArray.getString(R.styleable.IhfInputField_inputFiledHint)
        mHintColor = typedArray.getColor(
            R.styleable.IhfInputField_inputFiledHintTextColor,
            -1
        )
        mTextColor =
            typedArray.getColor(
                R.styleable.IhfInputField_inputFiledTextColor,
                -1
            )
        // Defaults to Integer.MAX_VALUE, so maxLines puts no cap on the field unless the attribute
        // is set.
        mMaxLines =
            typedArray.getInteger(R.styleable.IhfInputField_inputFiledMaxLines, Integer.MAX_VALUE)
        // 0 means no limit, because initViews installs a LengthFilter only for positive values;
        // for example, 10 lets at most 10 characters in.
        mMaxLength = typedArray.getInteger(R.styleable.IhfInputField_inputFiledMaxLength, 0)
        mInputType = typedArray.getInteger(
            R.styleable.IhfInputField_inputFiledInputType,
            0
        )
        // Defaults to IME_ACTION_NEXT, so the keyboard action key moves on to the next field.
        imeOptions =
            typedArray.getInteger(R.styleable.IhfInputField_inputFiledImeOption, EditorInfo.IME_ACTION_NEXT)
        // Besides supplying the icon, the presence of this drawable turns on the password-toggle
        // end icon in initViews.
        drawableTogglePassword =
            typedArray.getResourceId(R.styleable.IhfInputField_endIconDrawable, -1)
        backgroundDrawable =
            typedArray.getResourceId(R.styleable.IhfInputField_inputFiledBgDrawable, -1)
        mFieldHeight = typedArray.getResourceId(R.styleable.IhfInputField_inputFiledHeight, -1)

        inputFieldDigits =
            typedArray.getString(R.styleable.IhfInputField_inputFiledDigits)

        typedArray.recycle()
    }

    private fun initViews() {
        binding?.textInputEditText?.hint = mHintText
        if (mHintColor != null && mHintColor != -1) binding?.textInputEditText?.setHintTextColor(mHintColor!!)

        if (mTextColor != null && mTextColor != -1) binding?.textInputEditText?.setTextColor(mTextColor!!)
        binding?.textInputEditText?.maxLines = mMaxLines
        // The input type is set here, before the digits block below, which replaces the key
        // listener and then resets the raw input type.
        binding?.textInputEditText?.inputType = mInputType
        binding?.textInputEditText?.imeOptions = imeOptions
        binding?.textInputEditText?.textDirection = View.TEXT_DIRECTION_INHERIT

        if (mMaxLength > 0) {
            binding?.textInputEditText?.filters = arrayOf(InputFilter.LengthFilter(mMaxLength))
        }

        if (backgroundDrawable != -1)
            binding?.imgBackground?.setImageResource(backgroundDrawable!!)
        else
            binding?.imgBackground?.setImageResource(R.drawable.view_input_layout_bg)

        if (mFieldHeight != -1)
            setHeightOfInputField()

        // A custom end icon implies password mode: the toggle mode is set first, and its default
        // icon is then replaced by the given drawable.
        if (drawableTogglePassword != null && drawableTogglePassword != -1) {
            binding?.textInputLayout?.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            binding?.textInputLayout?.setEndIconDrawable(drawableTogglePassword!!)
        }
        inputFieldDigits?.let {
            binding?.textInputEditText?.keyListener = DigitsKeyListener.getInstance(it)
            // keep the text keyboard while only the given digits are accepted
            binding?.textInputEditText?.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        }
    }

    /**
     * Switches to password text and masks the typed characters with PasswordTransformationMethod,
     * with the font set explicitly first.
     */
    fun applyPasswordInputTypeToField() {

        binding?.textInputEditText?.typeface = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        binding?.textInputEditText?.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        binding?.textInputEditText?.transformationMethod = PasswordTransformationMethod.getInstance()
    }

    /**
     * Clones the inner layout's current constraints, changes only textInputLayout's size, and
     * applies the set back. The dimension is converted to pixels and truncated, so 48.7px becomes
     * 48; a width of 0 means match-constraint, so the input fills its horizontal constraints.
     */
    private fun setHeightOfInputField() {

        val constraintLayout = binding?.clViewInputLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        val height = resources.getDimension(mFieldHeight)
        constraintSet.constrainHeight(binding?.textInputLayout?.id!!, height.toInt())

        constraintSet.constrainWidth(
            binding?.textInputLayout?.id!!,
            0
        )

        constraintSet.applyTo(constraintLayout)
    }

    /**
     * type true shows the error background, makes the label visible with errorMsg and clears the
     * hint. false restores the configured or default background and hides the label. The label
     * color changes only when textErrorColor is given.
     */
    private fun setError(
        type: Boolean,
        errorMsg: String? = null,
        textErrorColor: Int? = null
    ) {
        if (type) {
            binding?.imgBackground?.setImageResource(R.drawable.view_input_layout_error_bg)
            binding?.txtError?.visibility = View.VISIBLE
            binding?.txtError?.text = errorMsg
            binding?.textInputEditText?.hint = ""

            if (textErrorColor != null)
                binding?.txtError?.setTextColor(textErrorColor)
        } else {
            if (backgroundDrawable != -1)
                binding?.imgBackground?.setImageResource(backgroundDrawable!!)
            else
                binding?.imgBackground?.setImageResource(R.drawable.view_input_layout_bg)

            binding?.txtError?.visibility = View.GONE
        }
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding?.textInputEditText?.addTextChangedListener(textWatcher)
    }

    fun getText(): String {
        return binding?.textInputEditText?.text.toString()
    }

    fun setText(txt: String) {
        // A lone dash or an empty string leaves the existing text unchanged, so setText("-") does
        // nothing.
        if (txt.equals("-") || txt.length == 0)
            return
        binding?.textInputEditText?.setText(txt)
    }

    /**
     * Only the inner textInputLayout is hidden or shown; the background image and the error label
     * keep their own visibility.
     */
    fun setIhfInputFiledVisibility(isVisible: Boolean) {
        if (isVisible)
            binding?.textInputLayout?.visibility = View.VISIBLE
        else
            binding?.textInputLayout?.visibility = View.GONE
    }

    /**
     * Despite the name, true enables the inner layout and false disables it.
     */
    fun disableIhfInputFiled(isEnabled: Boolean) {
        binding?.textInputLayout?.isEnabled = isEnabled
    }

    /**
     * The message id is resolved with the passed context; a null id still shows the error state,
     * but with no message text.
     */
    fun onIHFInPutFieldError(
        shouldShow: Boolean,
        errorMessage: Int?,
        context: Context
    ) {
        if (shouldShow)
            setError(true, errorMessage?.let { context.getString(it) })
        else
            setError(false)
    }

}
