/*
 * Builds the promotions item list from remote config. It reads the JSON string stored under the
 * promotions key, parses it with Gson into PromotionsContainerDto, and maps each entry through
 * PromotionMapper.
 */
package co.jaltavo.app.core.data.remoteconfig

import co.jaltavo.app.core.data.remoteconfig.model.PromotionsContainerDto
import com.google.gson.Gson
import app.items.ItemListProvider
import app.remoteconfig.mapping.PromotionMapper
import javax.inject.Inject

internal class RemoteConfigPromotionsSource @Inject constructor(
    remoteConfigManager: RemoteConfigManager,
) : ItemListProvider {

    override fun getItems(): ArrayList<Any> {
        val json = Gson()
        val key = RemoteConfigManager.RemoteConfigKeys.PROMOTIONS_TITLE_DETAIL.key
        val jsonString = RemoteConfigManager.remoteConfig.getString(key)
        // Each call builds a new list and keeps the promotions in their JSON order.
        return json.fromJson(jsonString, PromotionsContainerDto::class.java).promotions
            .mapTo(ArrayList()) { PromotionMapper.transform(it) }
    }
}
