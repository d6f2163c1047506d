/*
 * Handles Firebase Cloud Messaging pushes and token refreshes. Each incoming message is read from
 * its data map: the event and notificationType strings become enums, then independent checks may
 * post a local notification, store a badge value, hand the message to the inbox source, and
 * refresh stats or the profile. showNotification takes its notification id from the counter that
 * onMessageReceived increments in shared preferences. Coroutines run on a Main scope with a
 * SupervisorJob, which onDestroy cancels.
 */
package co.jaltavo.app.feature.main.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.PushDataSource
import app.remote.RemoteSource
import app.user.api.UserApi
import app.user.data.UserDataSource
import repository.UserEventRepository
import co.jaltavo.app.core.data.push.PushPrefs
import co.jaltavo.app.core.domain.activities.repository.StatsUseCase
import co.jaltavo.app.core.model.notifications.NotificationEventType
import co.jaltavo.app.core.model.notifications.NotificationType
import co.jaltavo.app.feature.main.R
import co.jaltavo.app.feature.main.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class QueueMessagingService : FirebaseMessagingService() {

    private val pushRegistration: RemoteSource by inject()
    private val badgeService: UserDataSource by inject()
    private val scoreRepository: UserEventRepository by inject()
    private val userSession: UserApi by inject()
    private val activitiesRepository: StatsUseCase by inject()
    private val pushPreferences: PushPrefs by inject()
    private val notificationInbox: PushDataSource by inject()
    /**
     * Parent of every coroutine launched here; as a SupervisorJob, one failing child does not
     * cancel the others.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(job + Dispatchers.Main)

    /**
     * The checks below are not exclusive, so one message can trigger several of them in this
     * order.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        val body = message.data["body"]
        val badge = message.data["badge"]
        val eventRaw = message.data["event"]
        // Missing keys become empty strings so fromString always receives a non-null value.
        val event = NotificationEventType.fromString(eventRaw.orEmpty())
        val notificationTypeRaw = message.data["notificationType"]
        val notificationType = NotificationType.fromString(notificationTypeRaw.orEmpty())

        if (notificationType == NotificationType.TITLES_IMPORT_COMPLETED) {
            val benefit = message.data["queueScoreBenefit"]
            // A missing or non-numeric benefit gives 0 and skips the block; for example "abc"
            // becomes 0, while "3" queues a score of 3 and picks the plural string for quantity 3.
            val score = benefit?.toIntOrNull() ?: 0
            if (score != 0) {
                scoreRepository.queueScoreEvent(score)
                // This val shadows the message parameter until the end of the if block.
                val message = resources.getQuantityString(
                    R.plurals.notification_titles_import_completed,
                    score,
                    score
                )
                showNotification(message)
            }
        }

        if (body != null) {
            // The stored counter is also used as the id of the next notification
            val preferences = pushPreferences.storage.prefs
            val counter = preferences.getInt("push_counter", 0) + 1
            // apply updates the in-memory values at once, so showNotification reads the new
            // counter straight away; for example a stored 4 becomes 5, and 5 is the id.
            preferences.edit().putInt("push_counter", counter).apply()
            showNotification(body)
        }

        if (badge != null) {
            badgeService.setSessionId(badge)
        }

        // Only messages whose event parses to a known type reach the inbox source.
        if (event != NotificationEventType.UNKNOWN) {
            notificationInbox.onMessageReceived(message)
        }

        when (notificationType) {
            NotificationType.ACHIEVEMENT_ACTIVITY,
            NotificationType.NEW_LIKE,
            NotificationType.NEW_BADGE,
            NotificationType.NEW_FOLLOWER,
            NotificationType.NEW_TV_ACTIVITY,
            NotificationType.TV_AIRING,
            -> {
                // Nothing is launched when there is no current user or it has no id.
                userSession.getCurrentUser()?.id?.let { id -> scope.launch { activitiesRepository(id) } }
            }
            else -> Unit
        }

        // For NEW_BADGE this profile fetch runs in its own coroutine, alongside the stats refresh
        // above.
        if (notificationType == NotificationType.NEW_BADGE) {
            scope.launch {
                userSession.fetchProfile()
            }
        }
    }

    /**
     * Registration runs in the service scope, so it stops if the service is destroyed first.
     */
    override fun onNewToken(token: String) {
        scope.launch { pushRegistration.registerForPush(token) }
    }

    private fun showNotification(message: String?) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one with an existing id again adds no
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = getString(R.string.notification_channel_id)
            val channelName = getString(R.string.notification_channel_name)
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT,
            )
            notificationManager.createNotificationChannel(channel)
        }

        // notify with an id already shown replaces that notification instead of adding another.
        val notificationId = pushPreferences.storage.prefs.getInt("push_counter", 0)
        val builder = NotificationCompat.Builder(this, getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_queue_logo_notification)
            .setContentText(message)
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Tapping opens MainActivity with action and extra set to openNotifications; CLEAR_TOP
        // reuses an existing instance and removes activities above it.
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "openNotifications"
        intent.putExtra("keyOpenNotifications", "openNotifications")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code and intent are the same each time, so all notifications share one
        // PendingIntent; a mutability flag is required from API 31.
        val pendingIntent = PendingIntent.getActivity(
            this,
            4579,
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )

        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after the base teardown stops any coroutine still running from this service.
        job.cancel()
    }

    private companion object {
        const val defaultValue = 0
    }
}
