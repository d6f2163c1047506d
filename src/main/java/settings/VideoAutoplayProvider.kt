/*
 * Says whether video autoplay is on; StorageModule binds one singleton.
 */
package settings

interface VideoAutoplayProvider {
    fun isAutoplayEnabled(): Boolean
}
