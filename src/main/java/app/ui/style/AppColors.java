/*
 * Defines app colours at class load: eleven local colours are combined into one Material 3
 * ColorScheme, and nine further colours are published as separate fields.
 */
package app.ui.style;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.graphics.ColorKt;

public final class AppColors {

    /**
     * Typed long because Compose's Color is a value class whose packed form is a long;
     * ColorKt.Color builds that form from an ARGB integer.
     */
    public static final long colorPrimary;
    public static final long colorOnPrimary;
    public static final long colorSecondary;
    public static final long colorOnSecondary;
    public static final long colorTertiary;
    public static final long colorError;
    public static final long colorOutline;
    public static final long colorSurfaceVariant;
    public static final long colorBackground;

    public static final ColorScheme colorScheme;

    static {
        // These eleven locals feed only the scheme and are not kept once the static block ends.
        long primary = ColorKt.Color(4294587497L);
        long onPrimary = ColorKt.Color(4294967295L);
        long primaryContainer = ColorKt.Color(4292072687L);
        long onPrimaryContainer = ColorKt.Color(4278980642L);
        long secondary = ColorKt.Color(4291216353L);
        long onSecondary = ColorKt.Color(4280297284L);
        long secondaryContainer = ColorKt.Color(4294178300L);
        long onSecondaryContainer = ColorKt.Color(4284969369L);
        long tertiary = ColorKt.Color(4282991951L);
        long onTertiary = ColorKt.Color(4280428349L);
        long tertiaryContainer = ColorKt.Color(4278981416L);
        // the last argument is the bit mask of the scheme parameters left at their defaults
        colorScheme = ColorSchemeKt.b(primary, onPrimary, onSecondary, secondary, primaryContainer,
                onPrimaryContainer, secondaryContainer, onSecondaryContainer, onTertiary, tertiary,
                tertiaryContainer, -1275445636);
        // The nine public colours are independent of colorScheme, since none of these values is
        // passed into it; colorSurfaceVariant repeats the value given to onTertiary.
        colorPrimary = ColorKt.Color(4279439152L);
        colorOnPrimary = ColorKt.Color(4278782742L);
        colorSecondary = ColorKt.Color(4282534764L);
        colorOnSecondary = ColorKt.Color(4278782743L);
        colorTertiary = ColorKt.Color(4279638830L);
        colorError = ColorKt.Color(4284993127L);
        colorOutline = ColorKt.Color(3423144727L);
        colorSurfaceVariant = ColorKt.Color(4280428349L);
        colorBackground = ColorKt.Color(4282166172L);
    }

    /**
     * Returns the static field directly; the value is fixed once the static block has run.
     */
    public static final long getColorPrimary() {
        return colorPrimary;
    }
}
