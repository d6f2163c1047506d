/*
 * Turns a UserFilter into a qualifier from its lowercased string form.
 */
package app.filters

import co.jaltavo.app.core.model.users.UserFilter

fun toFilterValue(enum: UserFilter): LowercaseFilterValue = LowercaseFilterValue(enum.toString().lowercase())
