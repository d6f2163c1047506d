/*
 * Phone number field with a country-code dropdown. The regions come from the phone library's
 * supported regions, and the starting region comes from the network country. Every edit to the
 * number field runs validatePhoneNumber, which sets or clears the error and emits a PhoneInput on
 * inputFlow from a main-thread scope. selectedRegion is the shared state. Each path that changes
 * it (selectRegion, the countryCode setter, setFullNumber and state restore) then calls
 * updateCountryCodeText so the dropdown shows the matching "+code". The selected region survives
 * recreation through SavedState.
 */
package co.jaltavo.app.core.ui.textinput

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.getStringResource
import app.ui.binding2.PhoneInputBinding
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PhoneInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Parceled as the region code and then the calling code. The Parcel constructor reads them in
     * the same order, so the two must change together.
     */
    data class Region(
        val regionCode: String,
        val countryCode: Int
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(regionCode)
            parcel.writeInt(countryCode)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Region> {
            override fun createFromParcel(parcel: Parcel): Region = Region(parcel)

            override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
        }
    }

    /**
     * Snapshot emitted on inputFlow. countryCode holds the dropdown text, including its plus sign.
     */
    data class PhoneInput(
        val countryCode: String,
        val phoneNumber: String,
        val isValid: Boolean
    ) {
        /**
         * Empty when no digits were entered. Otherwise it is a plain join, e.g. "+44" and
         * "7700900123" give "+447700900123".
         */
        val formattedNumber = if (phoneNumber.isNotBlank()) countryCode + phoneNumber else ""
    }

    /**
     * Written as the parent state followed by the region, matching the read order in
     * CREATOR.createFromParcel.
     */
    class SavedState(
        val parentState: Parcelable?,
        val selectedRegion: Region
    ) : View.BaseSavedState(parentState) {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(parentState, flags)
            selectedRegion.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                parcel.readParcelable<Parcelable>(SavedState::class.java.classLoader),
                Region.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    private val binding = PhoneInputBinding.inflate(LayoutInflater.from(context), this)
    private val phoneUtil = PhoneNumberUtil.createInstance(context)
    /**
     * Built on first use, which happens in init. List order fixes the adapter positions, and when
     * several regions share a calling code, the earliest one wins any lookup by code.
     */
    private val regions by lazy {
        phoneUtil.supportedRegions.toList().map { region ->
            Region(region, phoneUtil.getCountryCodeForRegion(region))
        }
    }
    private lateinit var selectedRegion: Region

    var phoneNumber: String? = null
        set(value) {
            field = value
            // Setting the text fires the watcher added in init, so assigning this property also
            // validates and emits a PhoneInput.
            binding.phoneInput.setText(value)
        }
    var countryCode: String? = null
        set(value) {
            field = value
            // Expects digits without a plus sign. Null or an unmatched code falls back to the
            // first region, and non-numeric text makes toInt throw.
            selectedRegion = regions.firstOrNull { it.countryCode == value?.toInt() } ?: regions.first()
            updateCountryCodeText()
        }
    /**
     * Has no replay, so a PhoneInput emitted while nothing collects is dropped rather than
     * delivered later.
     */
    val inputFlow = MutableSharedFlow<PhoneInput>()
    /**
     * SupervisorJob keeps one failed emission from cancelling the scope. Detaching cancels only
     * the children, so the scope still works after reattaching.
     */
    private val emitScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Retrieve region from telephony & select it as the current region
        val telephonyService = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The network country ISO is upper-cased to match the region codes. With no match, the
        // first region is used.
        selectedRegion = regions.firstOrNull { it.regionCode == telephonyService.networkCountryIso.uppercase() } ?: regions.first()

        val attrValues = context.theme.obtainStyledAttributes(attrs, R.styleable.PhoneInputLayout, defStyleAttr, 0)
        // Index 0 is the first attribute of the PhoneInputLayout styleable. The hint is replaced
        // only when that attribute is set.
        if (attrValues.hasValue(0)) {
            setupHint(attrValues.getBoolean(0, false))
        }
        attrValues.recycle()

        // Shows the initial region's code before the adapter is attached.
        updateCountryCodeText()

        val regionAdapter = RegionAdapter(
            context,
            R.layout.vitem_two_text,
            regions.map {
                // Each row is [label, region code], with the label formatted from the region code
                // and then the calling code. RegionAdapter shows index 1 as the title and index 0
                // as the subtitle.
                arrayOf(
                    getStringResource(R.string.phone_country_code_hint).format(it.regionCode, it.countryCode),
                    it.regionCode
                )
            }
        )
        binding.countryInput.setAdapter(regionAdapter)

        binding.countryInput.setOnItemClickListener(PhoneInputItemClickListener(this))
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(v: CharSequence?, start: Int, before: Int, after: Int) {}

            override fun onTextChanged(value: CharSequence?, start: Int, before: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                validatePhoneNumber()
            }
        })
    }

    /**
     * The position indexes regions directly, which lines up with the adapter because its rows were
     * built from regions in the same order. Picking the current region again does nothing.
     */
    fun selectRegion(position: Int) {
        val region = regions[position]
        if (region != selectedRegion) {
            selectedRegion = region
            updateCountryCodeText()
        }
    }

    private fun setupHint(outlined: Boolean) {
        binding.codeLayout.hint = if (outlined) {
            getStringResource(R.string.phone_number_outlined_hint)
        } else {
            getStringResource(R.string.phone_number_hint)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        emitScope.coroutineContext.cancelChildren()
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState(), selectedRegion)

    override fun onRestoreInstanceState(state: Parcelable?) {
        when (state) {
            is SavedState -> {
                super.onRestoreInstanceState(state.parentState)
                val region = state.selectedRegion
                if (region != selectedRegion) {
                    selectedRegion = region
                    updateCountryCodeText()
                }
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        binding.apply {
            phoneLayout.isEnabled = enabled
            countryInput.isEnabled = enabled
            codeLayout.isEnabled = enabled
        }
    }

    /**
     * Null clears the error.
     */
    fun setError(@StringRes res: Int?) {
        binding.codeLayout.error = res?.let { getStringResource(it) }
    }

    fun setFullNumber(fullNumber: String) {
        // An unparseable number is ignored, and the region and field text stay as they were.
        try {
            // A number without a leading plus is read as belonging to the currently selected
            // region.
            val number = phoneUtil.parse(fullNumber, selectedRegion.regionCode)
            // If the number's region is not in the list, the selected region stays.
            val region = regions.firstOrNull { it.regionCode == phoneUtil.getRegionCodeForNumber(number) } ?: selectedRegion
            if (region != selectedRegion) {
                selectedRegion = region
                updateCountryCodeText()
            }
            // This check still sees the previous digits. The setText below fires the watcher,
            // which validates and emits again with the new number.
            validatePhoneNumber()
            // nationalNumber is numeric, so its text carries no leading zeros.
            binding.phoneInput.setText(number.nationalNumber.toString())
        } catch (_: NumberParseException) {}
    }

    /** The full number as typed, country code first, or null while the field is blank. */
    val text: String? get() = getFullNumber()

    /**
     * Joins the dropdown text and the typed digits, e.g. "+1" and "5551234" give "+15551234". A
     * blank number field gives null.
     */
    fun getFullNumber(): String? {
        if (binding.phoneInput.text.toString().isBlank()) {
            return null
        }
        return "${binding.countryInput.text}${binding.phoneInput.text}"
    }

    private fun updateCountryCodeText() {
        val code = "+${selectedRegion.countryCode}"
        binding.countryInput.setText(code, false)
    }

    private fun validatePhoneNumber() {
        val isValid = try {
            // Parses the joined text, so the dropdown's "+code" decides the country. The selected
            // region only matters when that prefix is missing.
            val number = phoneUtil.parse(getFullNumber(), selectedRegion.regionCode)
            phoneUtil.isValidNumber(number)
        } catch (e: NumberParseException) {
            false
        }
        val phoneNumber = binding.phoneInput.text ?: ""

        setError(
            if (!isValid && phoneNumber.isNotEmpty()) {
                R.string.invalid_phone_number
            } else {
                null
            }
        )
        // Emits on every validation, valid or not. Both texts are read when the coroutine runs,
        // which is after this call returns, because Dispatchers.Main dispatches rather than
        // running in place.
        emitScope.launch {
            inputFlow.emit(PhoneInput(binding.countryInput.text.toString(), phoneNumber.toString(), isValid))
        }
    }

    private companion object
}
