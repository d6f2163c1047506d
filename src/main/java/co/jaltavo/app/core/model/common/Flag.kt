/*
 * Offer flag; its two names are the names ServiceOffer.flagName returns.
 */
package co.jaltavo.app.core.model.common

enum class Flag {
    NONE,
    PAYABLE
}
