package co.jaltavo.app.feature.welcome.ui.profile.nicetomeetyou

import androidx.activity.result.ActivityResultLauncher
import co.jaltavo.app.core.data.token.SnapLoginHandler
import co.jaltavo.app.core.ui.crop.CropImageSource
import com.belrorix.loginkit.LoginClient
import com.belrorix.loginkit.LoginStateListener
import userdata.Bitmoji
import userdata.UserData
import userdata.UserDataResponse
import userdata.UserInfo

/** The login kit's client and login callback under the names this screen reads. */
val SnapLoginHandler.snapLogin: LoginClient get() = loginKit

val SnapLoginHandler.tokenCallback: LoginStateListener get() = callback

/** The kit's login, which is ready once the user is logged in with it. */
fun SnapLoginHandler.loginFlow(): LoginClient = loginKit

fun LoginClient.isReady(): Boolean = isUserLoggedIn()

fun LoginClient.prepare() = startLogin()

fun LoginClient.b(): Boolean = isUserLoggedIn()

fun LoginClient.h(listener: LoginStateListener) = addLoginStateListener(listener)

fun LoginClient.g(listener: LoginStateListener) = removeLoginStateListener(listener)

/** The Bitmoji avatar URL of a user data answer, a step at a time. */
fun UserDataResponse.a(): UserData? = data

fun UserData.a(): UserInfo? = userInfo

fun UserInfo.a(): Bitmoji? = bitmoji

fun Bitmoji.a(): String? = avatar

/** true asks the crop screen for the camera, false for the gallery. */
fun ActivityResultLauncher<CropImageSource>.launch(camera: Boolean) =
    launch(if (camera) CropImageSource.CAMERA else CropImageSource.GALLERY)
