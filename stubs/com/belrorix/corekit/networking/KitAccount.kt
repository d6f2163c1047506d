// Part of the stand-in for the renamed login/core kit (no registry serves it): the one account of
// the kit on the phone, and the kit server's answer to the user data query for it. The kit's API
// host is not rebuilt; its request interceptor (i_2) answers from here.
package com.belrorix.corekit.networking

import android.graphics.Bitmap
import android.graphics.Color
import android.util.Base64
import java.io.ByteArrayOutputStream
import org.json.JSONObject

object KitAccount {
    /** The account the kit logs in as, and its token (the app's backend takes it in a token exchange). */
    const val EXTERNAL_ID = "kit-user-1"
    const val ACCESS_TOKEN = "kit-token-$EXTERNAL_ID"

    /** The user data the GraphQL [query] asks for: the account's external id and its Bitmoji avatar. */
    fun userData(query: String): String {
        val me = JSONObject()
        if (query.contains("externalId")) me.put("externalId", EXTERNAL_ID)
        if (query.contains("bitmoji")) me.put("bitmoji", JSONObject().put("avatar", avatarUrl()))
        return JSONObject().put("data", JSONObject().put("me", me)).toString()
    }

    /** The avatar: a small solid image, handed over as a data URL. */
    private fun avatarUrl(): String {
        val bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(255, 196, 0)) }
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        return "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)
    }
}
