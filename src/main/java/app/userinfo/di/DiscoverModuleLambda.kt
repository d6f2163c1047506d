/*
 * Builds Koin definitions on demand. Each instance fixes an index, and invoke uses it to pick
 * which object to build, resolving that object's dependencies from the given scope. Use cases are
 * wired to the user-event or user-info repository, and the repository implementations to their API
 * and prefs. The API comes from a qualified Retrofit, and index 7 assembles a Retrofit here. The
 * parameters holder is never read.
 */
package app.userinfo.di

import app.api.TitlesRepository
import usecase.TitleRepositoryHolder
import repository.UserEventRepository
import repository.UserInfoRepository
import co.jaltavo.app.core.analytics.events.ContentUpdater
import co.jaltavo.app.core.common.local.PreferencesUtil
import co.jaltavo.app.core.data.userinfo.UserEventRepositoryImpl
import co.jaltavo.app.core.data.userinfo.UserInfoApi
import co.jaltavo.app.core.data.userinfo.UserInfoPrefs
import co.jaltavo.app.core.data.userinfo.UserInfoRepositoryImpl
import co.jaltavo.app.core.data.userprofile.UserProfileApi
import co.jaltavo.app.core.domain.userinfo.IsProfileSetupCompleteUseCase
import co.jaltavo.app.core.domain.userinfo.SetProfileCompleteUseCase
import co.jaltavo.app.core.domain.userinfo.TrackUserInfoUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoClearUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoFetchUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoStoreUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoSyncUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUpdateUseCase
import co.jaltavo.app.core.domain.userinfo.UserInfoUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.GlobalScope
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

// Koin definitions shared by several modules, selected by index.
class DiscoverModuleLambda(private val index: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * Koin calls this with the resolving scope. Each call builds a fresh object, so how long it
     * lives depends on how the definition is registered.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // Any index outside 0 to 15, negatives included, falls through to UserInfoUseCase. A wrong
        // index therefore yields that use case instead of an error.
        return when (index) {
            0 -> TitleRepositoryHolder(scope.get<TitlesRepository>())
            1 -> UserInfoFetchUseCase(scope.get<UserEventRepository>())
            2 -> TrackUserInfoUseCase(scope.get<UserEventRepository>())
            3 -> UserInfoSyncUseCase(scope.get<UserEventRepository>())
            4 -> UserInfoStoreUseCase(scope.get<UserInfoRepository>())
            5 -> UserInfoRepositoryImpl(scope.get<UserInfoApi>(), scope.get<UserInfoPrefs>())
            // Needs a Retrofit registered under the userInfoRetrofit qualifier. Koin fails the
            // resolution if none exists.
            6 -> scope.get<Retrofit>(named("userInfoRetrofit")).create(UserInfoApi::class.java)
            7 ->
                Retrofit.Builder()
                    .baseUrl(scope.get<String>(named("authBaseUrl")))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(scope.get<Converter.Factory>())
                    .client(scope.get<OkHttpClient>(named("apiOkHttp")))
                    .build()
            8 -> UserInfoClearUseCase(scope.get<UserEventRepository>())
            // The two updaters are resolved by qualifier alone, with their types inferred from the
            // constructor's parameters.
            9 ->
                UserEventRepositoryImpl(
                    scope.get<UserProfileApi>(),
                    scope.get(named("FollowUserUpdater")),
                    scope.get(named("QueueScoreUpdater")),
                )
            // GlobalScope is never cancelled by any lifecycle.
            10 -> ContentUpdater<Any>(GlobalScope)
            // The flow has no replay and no extra buffer, so values emitted while no collector is
            // subscribed are dropped.
            11 -> MutableSharedFlow<Any>()
            12 -> UserInfoPrefs(scope.get<PreferencesUtil>())
            13 -> IsProfileSetupCompleteUseCase(scope.get<UserInfoRepository>())
            14 -> SetProfileCompleteUseCase(scope.get<UserEventRepository>())
            15 -> UserInfoUpdateUseCase(scope.get<UserEventRepository>())
            else -> UserInfoUseCase(scope.get<UserInfoRepository>())
        }
    }
}
