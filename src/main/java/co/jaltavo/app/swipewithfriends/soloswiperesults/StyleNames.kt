package co.jaltavo.app.swipewithfriends.soloswiperesults

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography

// R8's names for the material3 ColorScheme and Typography values these composables read (the
// classes' fields, lettered in declaration order).
internal val ColorScheme.a get() = primary
internal val ColorScheme.b get() = onPrimary
internal val ColorScheme.h get() = secondaryContainer
internal val ColorScheme.i get() = onSecondaryContainer
internal val ColorScheme.q get() = onSurface
internal val ColorScheme.s get() = onSurfaceVariant
internal val Typography.d get() = headlineLarge
internal val Typography.e get() = headlineMedium
internal val Typography.j get() = bodyLarge
internal val Typography.k get() = bodyMedium
