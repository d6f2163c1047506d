/*
 * Connects the swipe-with-friends game to its HTTP API and to Firebase push messages. Each suspend
 * method wraps one API call in the inherited execute and, where a response comes back, maps it to
 * a domain type. The two join methods first await the device's messaging token. Incoming push
 * messages are mapped to GameEvent values and routed to three shared flows, which data,
 * observeMessages and observeState expose.
 */
package co.jaltavo.app.core.data.swipewithfriends

import app.activity.GameEvent
import co.jaltavo.app.core.analytics.AnalyticsEvent
import co.jaltavo.app.core.analytics.AnalyticsNamespace
import co.jaltavo.app.core.analytics.AnalyticsTracker
import co.jaltavo.app.core.analytics.EventResult
import co.jaltavo.app.core.analytics.ReportingEventBuilder
import co.jaltavo.app.core.data.base.BaseRepository
import co.jaltavo.app.core.data.notifications.mapper.PushMessageMapper
import co.jaltavo.app.core.data.push.PushChannels
import co.jaltavo.app.core.data.swipewithfriends.model.FilterBody
import co.jaltavo.app.core.data.swipewithfriends.model.JoinBody
import co.jaltavo.app.core.data.swipewithfriends.model.StateBody
import app.push.PushDataSource
import mappers.toDomain
import swipe.toSwipeStack

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.tasks.await

/**
 * Each push channel carries one event type, set in onMessageReceived; asSharedFlow hands every
 * element to each collector active when it is emitted.
 */
internal class SwipeWithFriendsRepositoryImpl(
    private val apiService: SwipeWithFriendsApi,
    private val firebaseMessaging: FirebaseMessaging,
    private val swipeWithFriendsPushData: PushChannels,
) : BaseRepository(), PushDataSource {
    /**
     * Exposes pushAcks, which onMessageReceived fills only with TitleMatch events.
     */
    override fun data(): Flow<GameEvent> = swipeWithFriendsPushData.pushAcks.asSharedFlow()
    /**
     * Exposes pushErrors, which onMessageReceived fills only with GameFinished events.
     */
    override fun observeMessages(): Flow<GameEvent> = swipeWithFriendsPushData.pushErrors.asSharedFlow()

    /**
     * Turns the fetched title stack into a swipe stack with toSwipeStack.
     */
    override suspend fun titleStack(id: Int) = execute { apiService.getTitleStack(id) }.toSwipeStack()

    // The push token is fetched before the request is executed.
    override suspend fun joinGameWithRoomCode(roomCode: String) =
        firebaseMessaging.token.await().let { token ->
            execute {
                apiService.joinRoom(roomCode, JoinBody(token))
            }.toDomain()
        }

    /**
     * Nothing is returned; any result of execute is discarded.
     */
    override suspend fun finish(items: Int) {
        execute { apiService.finishGame(items) }
    }

    /**
     * Uses the same token-then-request order as joinGameWithRoomCode, but joins by game id instead
     * of a room code.
     */
    override suspend fun joinGame(id: Int) =
        firebaseMessaging.token.await().let { token ->
            execute {
                apiService.joinGame(id, JoinBody(token))
            }.toDomain()
        }

    /**
     * The action string is passed to the API unchanged.
     */
    override suspend fun swipe(id: Int, action: String) {
        execute { apiService.swipeTitle(id, action) }
    }

    /**
     * Null arguments go into FilterBody unchanged.
     */
    override suspend fun filters(type: String?, genres: List<String>?, streamingProviders: List<String>?) {
        execute { apiService.updateFilters(FilterBody(type, genres, streamingProviders)) }
    }

    override suspend fun roomCode() = execute { apiService.createRoomCode() }.toDomain()

    override fun onMessageReceived(message: RemoteMessage) {
        // A message that PushMessageMapper cannot map yields null, and it is dropped with no
        // emission and no analytics.
        val event = PushMessageMapper.map(input = message) ?: return

        // tryEmit is used because this callback is not a suspend function and cannot call the
        // suspending emit.
        when (event) {
            is GameEvent.GameFinished -> swipeWithFriendsPushData.pushErrors.tryEmit(event)
            is GameEvent.GameInvite -> {
                // The invite is logged to analytics as a successful deep-link join before it is
                // emitted.
                ReportingEventBuilder(
                    namespace = AnalyticsNamespace.SWF,
                    event = AnalyticsEvent.SWF_JOIN_GAME_DEEPLINK,
                ).apply {
                    setResult(result = EventResult.SUCCESS)
                    gameId = event.gameId
                }.build().also(AnalyticsTracker.Companion::logEvent)
                // Invites go to pushEvents, which observeState exposes.
                swipeWithFriendsPushData.pushEvents.tryEmit(event)
            }
            is GameEvent.TitleMatch -> {
                // The match is logged to analytics before it is emitted.
                ReportingEventBuilder(
                    namespace = AnalyticsNamespace.SWF,
                    event = AnalyticsEvent.SWF_TITLE_MATCH,
                ).apply {
                    setResult(result = EventResult.SUCCESS)
                    gameId = event.gameId
                    // Unlike the invite event, this one also records the matched title id.
                    matchTitleId = event.titleId
                }.build().also(AnalyticsTracker.Companion::logEvent)
                // Matches go to pushAcks, which data exposes.
                swipeWithFriendsPushData.pushAcks.tryEmit(event)
            }
        }
    }

    /**
     * Exposes pushEvents, which onMessageReceived fills only with GameInvite events.
     */
    override fun observeState(): Flow<GameEvent> = swipeWithFriendsPushData.pushEvents.asSharedFlow()

    /**
     * Passes the three flags into StateBody in the same order.
     */
    override suspend fun updateSettings(first: Boolean, second: Boolean, properties: Boolean) {
        execute { apiService.updateState(StateBody(first, second, properties)) }
    }
}
