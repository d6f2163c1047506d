package co.jaltavo.app.core.ui.commentinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import co.jaltavo.app.core.ui.R
import co.jaltavo.app.core.ui.extensions.resolveColorAttribute
import co.jaltavo.app.core.ui.extensions.showKeyboard
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import app.ui.binding2.CommentInputBinding

class CommentInputView : ConstraintLayout {

  /**
   * The view inflates into itself, so it is its own root.
   */
  private val binding = CommentInputBinding.inflate(LayoutInflater.from(context), this)

  var listener: Listener? = null

  private var sendButtonEnabled = true

  /**
   * Queries go to the listener, which supplies the suggestions. The receiver itself returns an
   * empty list.
   */
  private val queryTokenReceiver = QueryTokenReceiver { queryToken ->
    listener?.onMentionQuery(queryToken.keywords)

    mutableListOf()
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Queries start only at an explicit '@' and cover a single keyword, reported through
    // onMentionQuery.
    val tokenizer = WordTokenizer(
      WordTokenizerConfig.Builder()
        .setThreshold(1)
        .setExplicitChars("@")
        .setMaxNumKeywords(1)
        .build()
    )

    with(binding.text) {
      setTokenizer(tokenizer)
      setQueryTokenReceiver(queryTokenReceiver)

      val mentionSpanConfig = MentionSpanConfig.Builder()
      // -1 means the color attribute could not be resolved, so the library default is kept.
      val mentionTextColor = context.resolveColorAttribute(R.attr.commentMentionColor)
      if (mentionTextColor != -1) {
        mentionSpanConfig.setMentionTextColor(mentionTextColor)
      }
      setMentionSpanConfig(mentionSpanConfig.build())

      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
          // Only the count characters from start, which are about to be removed or replaced, are
          // checked. Typing a new '@' therefore does not fire onMentionStarted.
          val text = s.toString().substring(start, start + count)

          if (text.contains("@")) listener?.onMentionStarted()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
      })

      // Any non-empty text shows the counter and re-enables sending. Empty text hides the counter
      // and blocks sending.
      addTextChangedListener(afterTextChanged = { editable ->
        binding.layout.isCounterEnabled = (editable?.length ?: 0) > 0

        val isTextValid = !editable.isNullOrEmpty()

        updateSendButton(isTextValid)
      })
    }

    // The watchers only see later edits, so the counter is set once here for text already present.
    val shouldEnableCounter = binding.text.length() > 0
    with(binding.layout) {
      isCounterEnabled = shouldEnableCounter
      // The end icon acts as the send button.
      setEndIconOnClickListener { submitComment() }
    }
  }

  fun clearInput() {
    binding.text.setText("")

    // Sending stays blocked until the next edit produces non-empty text.
    sendButtonEnabled = false
  }

  fun insertMention(handle: String, shouldResetSearch: Boolean) {
    with(binding.text) {
      // The receiver is detached while the text is replaced with "@", so the replacement does not
      // fire a query. It is then reattached for later typing.
      if (shouldResetSearch) {
        setQueryTokenReceiver(null)
        setText("@")
        setQueryTokenReceiver(queryTokenReceiver)
      }

      // The handle is stored with its '@' prefix, so both the displayed text and the submitted
      // mentions include it.
      insertMention(CommentMention(handle = "@$handle"))
      setText(text.append(" "))
      // The cursor is moved past the appended space so typing continues after the mention.
      setSelection(text.length)
      requestFocus()
      showKeyboard()
    }
  }

  /**
   * Sending is blocked before the listener is called, so repeated taps submit once until the text
   * changes again.
   */
  fun submitComment() {
    if (sendButtonEnabled && !binding.text.text.toString().isBlank()) {
      updateSendButton(false)

      listener?.onCommentSubmitted(
        comment = binding.text.text.toString(),
        mentions = ArrayList(binding.text.mentionsText.mentionSpans.map { it.displayString })
      )
    }
  }

  /**
   * This only sets the flag that submitComment reads. No view is updated.
   */
  private fun updateSendButton(enabled: Boolean) {
    sendButtonEnabled = enabled
  }

  private companion object {
    const val DEFAULT_VALUE = 0
  }

  interface Listener {

    /**
     * This will be called when the user finishes editing the comment and wishes to submit it.
     *
     * @param comment Body of the comment as text.
     * @param mentions List of mentioned users' handles as displayed, including the '@' prefix
     */
    fun onCommentSubmitted(comment: String, mentions: ArrayList<String>)

    /**
     * This will be called when the user types in the '@' character to user mention another user.
     * Should be used to display recommended handles or profiles to mention.
     *
     * @param keyword Keyword query to determine and fetch relevant recommendations
     */
    fun onMentionQuery(keyword: String?)

    /**
     * This will be called when text containing the '@' character is about to be removed or replaced.
     */
    fun onMentionStarted()
  }
}
