/*
 * Builds a Promotion from a PromotionDto, mapping any nested content through ContentMapper.
 */
package app.remoteconfig.mapping

import co.jaltavo.app.core.data.remoteconfig.model.PromotionDto
import co.jaltavo.app.core.model.remoteconfig.Promotion
import app.util2.Transformer

object PromotionMapper : Transformer<PromotionDto, Promotion> {

    override fun transform(input: PromotionDto): Promotion {
        // A null content list stays null, and otherwise each entry is converted in order.
        return Promotion(
            input.titleId,
            input.promotionName,
            input.isPromotionActive,
            input.showOnProduction,
            input.content?.map { ContentMapper.transform(it) }
        )
    }
}
