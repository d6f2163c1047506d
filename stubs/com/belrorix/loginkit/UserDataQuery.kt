// Stand-in for com.belrorix.loginkit.UserDataQuery of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

/** A GraphQL query for the logged-in user's data; [query] is sent as it is. */
class UserDataQuery private constructor(@JvmField val query: String) {

    class Builder {
        @JvmField
        var externalId: Boolean = false

        @JvmField
        var bitmoji: BitmojiQuery? = null

        fun build(): UserDataQuery {
            val fields = buildList {
                if (externalId) add("externalId")
                if (bitmoji?.avatar == true) add("bitmoji{avatar}")
            }
            return UserDataQuery("{me{${fields.joinToString(" ")}}}")
        }
    }
}
