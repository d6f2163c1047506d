/*
 * Builds the legal notice by filling the legal template with three link labels, then puts a
 * ClickableLinkSpan over each label so a tap reaches the matching listener. Each label string is
 * read once to format the text and again to find it, so both reads must give the same text.
 */
package co.jaltavo.app.feature.welcome.ui.signon

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import co.jaltavo.app.feature.welcome.R

class LegalTextBuilder(
  context: Context,
  onTermsClick: View.OnClickListener,
  onPrivacyPolicyClick: View.OnClickListener,
  onGuidelinesClick: View.OnClickListener
) : SpannableStringBuilder(
  context.getString(
    R.string.welcome_welcome_legal_text,
    context.getString(R.string.common_terms_of_service),
    context.getString(R.string.common_terms_privacy_policy),
    context.getString(R.string.common_terms_guidelines)
  )
) {

  init {
    addLink(context.getString(R.string.common_terms_of_service), onTermsClick)
    addLink(context.getString(R.string.common_terms_privacy_policy), onPrivacyPolicyClick)
    addLink(context.getString(R.string.common_terms_guidelines), onGuidelinesClick)
  }

  fun addLink(linkText: String, listener: View.OnClickListener) {
    // The search starts at index 0, so only the label's first appearance in the formatted text
    // gets the span. EXCLUSIVE_INCLUSIVE lets text added at the span's end join the link.
    val linkStart = indexOf(linkText, 0)
    val clickableSpan = ClickableLinkSpan(listener)
    setSpan(clickableSpan, linkStart, linkStart + linkText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
  }
}
