// Stand-in for com.belrorix.loginkit.BitmojiQuery of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

/** The bitmoji part of a user data query. */
class BitmojiQuery private constructor(val avatar: Boolean) {

    class Builder {
        @JvmField
        var avatar: Boolean = false

        fun build(): BitmojiQuery = BitmojiQuery(avatar)
    }
}
