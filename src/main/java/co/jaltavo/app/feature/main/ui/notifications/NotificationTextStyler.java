/*
 * Turns notification text into a SpannableString in which selected substrings take a theme text
 * appearance and highlight color. A caller-supplied handler configures a NotificationText, which
 * supplies the body and the parts to highlight.
 */
package co.jaltavo.app.feature.main.ui.notifications;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;

import co.jaltavo.app.core.ui.extensions.ContextUtils;
import kotlin.jvm.functions.Function1;

public final class NotificationTextStyler {
    /**
     * Builds the notification text; each of the configured parts is highlighted
     * with its own text appearance and color.
     */
    public static final SpannableString buildStyledText(Context context, String str, Function1 actionHandler) {
        // The handler receives a fresh NotificationText and must return a NotificationText; any
        // other return type throws ClassCastException.
        NotificationText notificationText = (NotificationText) actionHandler.invoke(new NotificationText(context, str));
        String fullBody;
        SpannableString spannableString = new SpannableString(fullBody = notificationText.getFullBody());
        // The color and the text appearance are resolved once from the theme and shared by every
        // part.
        int highlightColor = ContextUtils.resolveColorAttribute(notificationText.getContext(), NotificationText.COLOR_ATTR);

        int textAppearance = ContextUtils.themeAttributeResourceId(notificationText.getContext(), NotificationText.TEXT_STYLE_ATTR);
        String[] strings = notificationText.getParts();
        // A null parts array leaves the text unstyled.
        if (strings != null) {
            for (String str1 : strings) {
                // Finds the first case-sensitive match only, so every part must occur in the body,
                // because -1 would make setSpan throw. For example, body "Ann liked your post" and
                // part "Ann" give a span from 0 to 3.
                int i = kotlin.text.StringsKt.indexOf(fullBody, str1, 0, false);
                int t = str1.length() + i;
                // 18 is SPAN_INCLUSIVE_INCLUSIVE, so both spans also cover text inserted at their
                // edges.
                spannableString.setSpan(new TextAppearanceSpan(notificationText.getContext(), textAppearance), i, t, 18);
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), i, t, 18);
            }
        }
        return spannableString;
    }
}
