package co.jaltavo.app.feature.welcome.ui.profile.introduceyourself

import app.ui.binding3.PhoneEntryBinding

/** Three views of the screen's binding under the names the screen reads them by. */
val PhoneEntryBinding.displayNameInput get() = nameInput

val PhoneEntryBinding.handleInput get() = emailInput

val PhoneEntryBinding.mandatoryProfileButtonDone get() = submitButton
