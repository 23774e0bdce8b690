/*
 * Fetches and activates remote config and, when the fetch fails, posts itself back to the handler,
 * so attempts repeat with no delay until one succeeds.
 */
package app.remoteconfig

import android.os.Handler
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.Ref

class RemoteConfigFetchTask(
    private var ref: Ref.ObjectRef<Runnable?>,
    private val handler: Handler,
    private val manager: RemoteConfigManager
) :
    Runnable {

    override fun run() {
        // Storing itself in the shared ref makes ref.element non-null before the listener's !!
        // reads it.
        ref.element = this
        manager.remoteConfig.fetchAndActivate()
            .addOnCompleteListener(object : OnCompleteListener<Boolean> {
                override fun onComplete(task: Task<Boolean>) {
                    Log.d("AppRemoteConfig", "remoteConfig fetch completed success ${task.isSuccessful}")
                    if (!task.isSuccessful) {
                        handler.post(ref.element!!)
                    }

                }
            })
    }
}
