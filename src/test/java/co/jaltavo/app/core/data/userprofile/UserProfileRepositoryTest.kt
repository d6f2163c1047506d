/*
 * Signs up two users, gets a Retrofit for the first from BackendFixture, and assembles
 * UserProfileRepositoryImpl. Its parts are storage on Robolectric SharedPreferences, a
 * CommonRepositoryImpl for streaming providers, and a UserInfoRepository whose getUserInfo always
 * fails and whose skin tone lives in a field. After fetchProfile the test checks, by handle, the
 * returned user, what UserProfileStorage holds and what getCurrentUser reports. The second test
 * checks one enum mapping in UserMapper without any backend.
 */
package co.jaltavo.app.core.data.userprofile

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.common.CommonApi
import co.jaltavo.app.core.data.common.CommonRepositoryImpl
import co.jaltavo.app.core.data.common.CountryStorage
import co.jaltavo.app.core.data.common.StreamingProvidersStorage
import co.jaltavo.app.core.data.titles.model.TitleActionDto
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.model.users.TitleActionType
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import phone.PhoneNumberHasher
import repository.UserInfoRepository
import result.Result2
import result.successValue
import testing.BackendFixture
import streaming.CacheStreamingProvidersUseCase
import usermapping.UserMapper

/**
 * GET user-profiles/me through the profile repository gives the signed-in user, marked as the
 * current user, and keeps it as the cached user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserProfileRepositoryTest {
    private val fixture = BackendFixture()
    private val backend = fixture.backend

    @After
    fun stop() = fixture.stop()

    @Test
    fun fetchProfileMapsTheSignedInUserAsCurrentUser() {
        val me = backend.signUpUser("mia", "mia@example.test", "pw-mia")
        // A second user exists so that getting the first user's handle back does not merely
        // reflect the only user there.
        backend.signUpUser("ann", "ann@example.test", "pw-ann")
        val retrofit = fixture.apiFor(me)
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferencesUtil(Json { ignoreUnknownKeys = true }, context.getSharedPreferences("test", Context.MODE_PRIVATE))
        val userInfo = object : UserInfoRepository {
            var tone = 0
            // Every call fails, so nothing in this test can depend on user info fetched through
            // this stub.
            override suspend fun getUserInfo() = Result2.Failure(UnsupportedOperationException())
            override fun setSkinTone(skinTone: Int) { tone = skinTone }
            override fun getSkinTone() = tone
        }
        val common = CommonRepositoryImpl(retrofit.create(CommonApi::class.java), StreamingProvidersStorage(prefs), CountryStorage(prefs), ContentUpdater(GlobalScope))
        // The same storage instance is handed to the repository, so reading it afterwards shows
        // what fetchProfile wrote there.
        val storage = UserProfileStorage(prefs)
        val repository = UserProfileRepositoryImpl(
            retrofit.create(UserProfileApi::class.java),
            storage,
            PhoneNumberHasher(PhoneNumberUtil.createInstance(context), context.getSystemService(TelephonyManager::class.java)),
            UserInfoStoreUseCase(userInfo),
            ContentUpdater(GlobalScope),
            CacheStreamingProvidersUseCase(common),
            ContentUpdater(GlobalScope),
        )

        val user = runBlocking { repository.fetchProfile() }.successValue()

        assertEquals("mia", user.handle)
        assertTrue(user.isCurrentUser)
        // Reads UserProfileStorage directly, so it fails if fetchProfile did not store the user;
        // the next check asks the repository itself.
        assertEquals("mia", storage.loadUser()?.handle)
        assertEquals("mia", repository.getCurrentUser()?.handle)
    }

    @Test
    fun aNeutralWatchedActionIsMappedAsMehNotLove() {
        // WATCHED_NEUTRAL must map to MEH; the test name rules out LOVE.
        assertEquals(TitleActionType.MEH, UserMapper.toTitleActionType(TitleActionDto.WATCHED_NEUTRAL))
    }
}
