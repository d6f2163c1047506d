/*
 * Reformats the room code field after every edit. afterTextChanged strips whitespace, puts one
 * space after the third character, writes the text back and restores the caret. onTextChanged
 * toggles the optional submit button.
 */
package co.jaltavo.app.swipewithfriends.roomcode

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import kotlin.math.min

/**
 * Formats a room code as "XXX YYY" while typing and enables [submitButton]
 * once the full formatted code has been set.
 */
class RoomCodeTextWatcher(private val editText: EditText,
    private val submitButton: Button? = null) : TextWatcher {

  /**
   * setText below fires this watcher again, and this flag makes that nested afterTextChanged
   * return at once.
   */
  private var isFormatting = false

  override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    // count is the number of characters just changed, not the field length; the setText of a
    // formatted code such as "ABC DEF" reports 7, which enables the button.
    submitButton?.isEnabled = count == 7
  }

  override fun afterTextChanged(s: Editable?) {
    if (isFormatting) {
      return
    }

    isFormatting = true
    val originalText = s.toString()
    val originalCaretPos = editText.selectionStart
    // Removing all whitespace first keeps a space from doubling when already formatted text is
    // reformatted.
    var formattedText = originalText.replace("\\s".toRegex(), "")
    var customCaretAdjustment = 0

    if (formattedText.length > 3) {
      formattedText = formattedText.substring(0, 3) + " " + formattedText.substring(3)
      // Caret shifts past the inserted space, e.g. typing "ABCD" with the caret at 4 gives "ABC D"
      // and caret 5.
      if (originalCaretPos > 3) {
        customCaretAdjustment = 1
      }
    }

    editText.setText(formattedText)
    editText.setSelection(min(originalCaretPos + customCaretAdjustment, formattedText.length))

    isFormatting = false
  }

  companion object
}
