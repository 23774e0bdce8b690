/*
 * Builds one low-priority ongoing progress notification and updates it in place. The first
 * buildNotification call sets up the channel, the builder and a tap action that opens
 * SplashActivity; later calls change only the title and text on that same builder. updateProgress
 * depends on that builder, so buildNotification must run first, and it posts under notification id
 * 111.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alyaanah.image_compressor.R
import com.draranor.image_compressor.latest.activity.splash.SplashActivity
import app.remoteconfig.StorageConstants

class NotificationHelper(private val context: Context) {

    /**
     * Turns false after the first build; from then on builder is non-null, which the !! uses rely
     * on.
     */
    private var isFirstNotification = true
    private var builder: NotificationCompat.Builder? = null
    /**
     * Filled lazily by updateProgress; buildNotification uses its own local manager and leaves
     * this field null.
     */
    private var notificationManager: NotificationManager? = null

    fun buildNotification(contentTitle: String, contentText: String): Notification {
        if (isFirstNotification) {
            val channelId = context.getString(R.string.notification_channel_progress)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelName = context.getString(R.string.app_name)
                val channelDescription = context.getString(R.string.channel_description)
                val channelImportance = NotificationManager.IMPORTANCE_LOW
                val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.let {
                    val notificationChannel = it.getNotificationChannel(channelId)
                    // Creates the channel only when none with this id exists yet.
                    if (notificationChannel == null) {
                        val channel = NotificationChannel(
                            channelId,
                            channelName,
                            channelImportance
                        )
                        channel.description = channelDescription
                        it.createNotificationChannel(channel)
                    }
                }
                builder = NotificationCompat.Builder(context, channelId)
            } else {
                builder = NotificationCompat.Builder(context)
            }

            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("st_from_notification", true)
            // SINGLE_TOP with CLEAR_TOP reuses a SplashActivity already in the task instead of
            // stacking a new one; the extra "st_from_notification" is set to true for that
            // activity to read.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent for the same intent before
            // creating this one; FLAG_IMMUTABLE is required when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // setOnlyAlertOnce keeps later updates from sounding again, and ongoing with
            // auto-cancel off keeps a tap from dismissing it.
            builder?.setOnlyAlertOnce(true)
            builder?.setAutoCancel(false)
            builder?.setOngoing(true)
            builder?.setSmallIcon(R.mipmap.ic_launcher)
            builder?.setContentTitle(contentTitle)
            builder?.setContentText(contentText)
            builder?.setContentIntent(pendingIntent)
            builder?.setPriority(NotificationCompat.PRIORITY_LOW)
            isFirstNotification = false
        } else {
            builder!!.setContentTitle(contentTitle)
            builder!!.setContentText(contentText)
        }

        return builder!!.build()

    }

    fun updateProgress(progress: Int) {
        // Progress is measured against StorageConstants.PROGRESS_MAX in determinate mode, so half
        // of that value shows a half-filled bar.
        builder!!.setProgress(
            StorageConstants.PROGRESS_MAX,
            progress,
            false
        )
        if (notificationManager == null) {
            notificationManager = context.
                getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
        }

        notificationManager!!.notify(111, builder!!.build())
    }
}
