/*
 * Follow and unfollow actions; each action string equals its constant's name.
 */
package co.jaltavo.app.core.data.userprofile.model

enum class UserAction(val action: String) {
    FOLLOW("FOLLOW"),
    UNFOLLOW("UNFOLLOW")
}
