package co.jaltavo.app.core.ui

import android.text.SpannableString

/** A one-button dialog: [title], [content] with its highlight, and what its button does. */
class HighlightedDialogAction(
    val title: String,
    val content: SpannableString,
    val onPositiveButtonClick: () -> Unit,
)
