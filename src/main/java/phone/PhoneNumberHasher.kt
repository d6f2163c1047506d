package phone

import android.telephony.TelephonyManager
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import timber.log.Timber
import java.security.MessageDigest
import java.util.Locale

/*
/ Calculate the hash value from the e164 format of E.164 format (ITU standard)
/ which is in the format: [+][country code][subscriber number including area code]
/ build md5 from phone number
/ must use charset UTF-8
*/
class PhoneNumberHasher(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val telephonyManager: TelephonyManager
) {
    fun hashPhoneNumber(phoneNumber: String): String? {
        try {
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val countryCodeIsoCode = telephonyManager.networkCountryIso.uppercase(Locale.ROOT)
            val parsedPhoneNumber = phoneNumberUtil.parse(phoneNumber, countryCodeIsoCode)
            val e164Format = "+${parsedPhoneNumber.countryCode}${parsedPhoneNumber.nationalNumber}"
            // The output is lowercase hex with two digits per byte, always 32 characters for MD5.
            return MessageDigest
                .getInstance("MD5")
                .digest(e164Format.toByteArray(charset = charset("UTF-8")))
                .joinToString("") { "%02x".format(it) }
        } catch (exception: NumberParseException) {
            Timber.e(exception)
        }

        return null
    }
}
