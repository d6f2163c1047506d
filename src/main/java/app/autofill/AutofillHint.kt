/*
 * Defines named autofill hints as shared constants, each holding a one-element set with a hint
 * string. Callers pick a constant from the companion rather than build instances. Because equals
 * is not overridden, two hints match only when they are the same object.
 */
package app.autofill

import java.util.Collections

/**
 * The primary constructor is private, and every instance shown is built through the single-string
 * constructor, so hints always holds exactly one entry.
 */
class AutofillHint private constructor(val hints: Set<String>) {

    /**
     * Collections.singleton gives an immutable set of size one, e.g.
     * AutofillHint("username").hints is {"username"}.
     */
    constructor(hint: String) : this(Collections.singleton(hint))

    companion object {

        val Username: AutofillHint = AutofillHint("username")
        val Password: AutofillHint = AutofillHint("password")
        val EmailAddress: AutofillHint = AutofillHint("emailAddress")
        val NewUsername: AutofillHint = AutofillHint("newUsername")
        val NewPassword: AutofillHint = AutofillHint("newPassword")

        val PostalAddress: AutofillHint = AutofillHint("postalAddress")
        val PostalCode: AutofillHint = AutofillHint("postalCode")

        val CreditCardNumber: AutofillHint = AutofillHint("creditCardNumber")
        val CreditCardSecurityCode: AutofillHint = AutofillHint("creditCardSecurityCode")
        val CreditCardExpirationDate: AutofillHint = AutofillHint("creditCardExpirationDate")
        val CreditCardExpirationMonth: AutofillHint = AutofillHint("creditCardExpirationMonth")
        val CreditCardExpirationYear: AutofillHint = AutofillHint("creditCardExpirationYear")
        val CreditCardExpirationDay: AutofillHint = AutofillHint("creditCardExpirationDay")

        val AddressCountry: AutofillHint = AutofillHint("addressCountry")
        val AddressRegion: AutofillHint = AutofillHint("addressRegion")
        val AddressLocality: AutofillHint = AutofillHint("addressLocality")
        // The string does not follow the property name here: AddressStreet maps to streetAddress,
        // and the next two use an extended prefix.
        val AddressStreet: AutofillHint = AutofillHint("streetAddress")
        val AddressAuxiliaryDetails: AutofillHint = AutofillHint("extendedAddress")
        val PostalCodeExtended: AutofillHint = AutofillHint("extendedPostalCode")

        // The first three strings differ from their property names: personName, personGivenName,
        // personFamilyName.
        val PersonFullName: AutofillHint = AutofillHint("personName")
        val PersonFirstName: AutofillHint = AutofillHint("personGivenName")
        val PersonLastName: AutofillHint = AutofillHint("personFamilyName")
        val PersonMiddleName: AutofillHint = AutofillHint("personMiddleName")
        val PersonMiddleInitial: AutofillHint = AutofillHint("personMiddleInitial")
        val PersonNamePrefix: AutofillHint = AutofillHint("personNamePrefix")
        val PersonNameSuffix: AutofillHint = AutofillHint("personNameSuffix")

        val PhoneNumber: AutofillHint = AutofillHint("phoneNumber")
        val PhoneNumberDevice: AutofillHint = AutofillHint("phoneNumberDevice")
        val PhoneCountryCode: AutofillHint = AutofillHint("phoneCountryCode")
        // The property says National, but the string is phoneNational.
        val PhoneNumberNational: AutofillHint = AutofillHint("phoneNational")

        val Gender: AutofillHint = AutofillHint("gender")
        val BirthDateFull: AutofillHint = AutofillHint("birthDateFull")
        val BirthDateDay: AutofillHint = AutofillHint("birthDateDay")
        val BirthDateMonth: AutofillHint = AutofillHint("birthDateMonth")
        val BirthDateYear: AutofillHint = AutofillHint("birthDateYear")

        // The string capitalises OTP, so a case-sensitive match on smsOtpCode fails.
        val SmsOtpCode: AutofillHint = AutofillHint("smsOTPCode")
    }
}
