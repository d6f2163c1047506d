package co.jaltavo.app.feature.welcome.databinding

import app.ui.binding3.PhoneEntryBinding

/**
 * The introduce-yourself screen's binding is the project's PhoneEntryBinding of the same layout
 * (phone_entry).
 */
typealias FragmentIntroduceYourselfBinding = PhoneEntryBinding
