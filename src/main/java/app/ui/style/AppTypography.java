/*
 * Builds a Typography once at class load from seven TextStyles that share one three-font family.
 * Each style sets size, weight, letter spacing and line height in sp, and the styles are passed
 * positionally into the Typography constructor, with nulls filling the other positions.
 */
package app.ui.style;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.collections.o_2;

public final class AppTypography {

    public static final Typography typography;

    static {
        // Only these two weights are used by the styles below; FontWeight.C appears solely inside
        // the font family.
        FontWeight regularWeight = FontWeight.E;
        FontWeight mediumWeight = FontWeight.D;

        // Three font resources, one per weight, so text in weight C, D or E picks its matching
        // file from the family.
        FontListFontFamily interFont = new FontListFontFamily(o_2.b(new Font[]{
                FontKt.Font(2131296259, FontWeight.C),
                FontKt.Font(2131296261, mediumWeight),
                FontKt.Font(2131296260, regularWeight)
        }));

        // Size 22sp with a 28sp line height and 0.15sp letter spacing; the other styles follow the
        // same argument layout, changing only these values and the weight.
        TextStyle titleLarge = new TextStyle(0L, TextUnitKt.getSp(22), regularWeight, null, null, interFont, null, TextUnitKt.getSp(0.15), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(28), null, null, null, 0, 0, null, 16645977, null);
        TextStyle bodyLarge = new TextStyle(0L, TextUnitKt.getSp(16), regularWeight, null, null, interFont, null, TextUnitKt.getSp(0.15), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null);
        // titleMedium is 28sp on a 36sp line, larger than titleLarge's 22sp.
        TextStyle titleMedium = new TextStyle(0L, TextUnitKt.getSp(28), regularWeight, null, null, interFont, null, TextUnitKt.getSp(0.15), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(36), null, null, null, 0, 0, null, 16645977, null);
        TextStyle bodyMedium = new TextStyle(0L, TextUnitKt.getSp(16), mediumWeight, null, null, interFont, null, TextUnitKt.getSp(0.5), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(24), null, null, null, 0, 0, null, 16645977, null);
        TextStyle labelMedium = new TextStyle(0L, TextUnitKt.getSp(14), regularWeight, null, null, interFont, null, TextUnitKt.getSp(0.1), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null);
        TextStyle labelLarge = new TextStyle(0L, TextUnitKt.getSp(14), mediumWeight, null, null, interFont, null, TextUnitKt.getSp(0.25), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(20), null, null, null, 0, 0, null, 16645977, null);
        TextStyle labelSmall = new TextStyle(0L, TextUnitKt.getSp(12), mediumWeight, null, null, interFont, null, TextUnitKt.getSp(0.4), null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(16), null, null, null, 0, 0, null, 16645977, null);

        // Argument positions decide which slot each style fills, so reordering these arguments
        // changes which text uses which style.
        typography = new Typography(null, null, null, null, titleMedium, null, titleLarge, bodyLarge,
                null, bodyMedium, labelLarge, labelSmall, labelMedium, null, null, 24879, null);
    }
}
