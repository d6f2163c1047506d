/*
 * Converts a navigation DTO into NavigateTo by matching its single tab string against both tab
 * enums.
 */
package app.titles.mapper

import app.util2.Transformer
import co.jaltavo.app.core.data.titles.model.NavigateToDto
import co.jaltavo.app.core.model.titles.NavigateTo
import co.jaltavo.app.core.model.titles.SubTabNavigation
import co.jaltavo.app.core.model.titles.TabNavigation
import org.koin.core.component.KoinComponent

object NavigateToMapper : Transformer<NavigateToDto, NavigateTo>, KoinComponent {

    /**
     * A null tab becomes MY_QUEUE for the tab and TOP10 for the sub tab. A value that matches no
     * enum entry leaves that field null, and category passes through unchanged.
     */
    override fun transform(input: NavigateToDto): NavigateTo = toNavigateTo(input)

    // Both the tab and the sub tab are resolved from the tab value
    fun toNavigateTo(input: NavigateToDto): NavigateTo = NavigateTo(
        TabNavigation.values().firstOrNull { it.value == (input.tab ?: TabNavigation.MY_QUEUE.value) },
        SubTabNavigation.values().firstOrNull { it.value == (input.tab ?: SubTabNavigation.TOP10.value) },
        input.category
    )
}
