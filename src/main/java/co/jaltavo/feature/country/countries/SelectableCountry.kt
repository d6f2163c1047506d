/*
 * Holds a country's name and code with a selection flag, and provides value semantics by hand:
 * copy can change only isSelected, and equals, hashCode and toString all cover all three
 * properties.
 */
package co.jaltavo.feature.country.countries

class SelectableCountry(
    val name: String,
    val code: String,
    val isSelected: Boolean
) {
    /**
     * For example, copy(isSelected = true) on an unselected item keeps name and code, so the
     * result differs only in the flag.
     */
    fun copy(isSelected: Boolean = this.isSelected) = SelectableCountry(name, code, isSelected)

    override fun toString(): String {
        return "SelectableCountry(name=$name, code=$code, isSelected=$isSelected)"
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableCountry) return false

        if (name != other.name) return false
        if (code != other.code) return false
        if (isSelected != other.isSelected) return false

        return true
    }
}
