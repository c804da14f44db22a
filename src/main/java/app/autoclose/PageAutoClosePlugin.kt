/*
 * Flutter plugin that connects the bd_page_autoclose method channel to an ActivityTracker and the
 * application_active event channel to an ApplicationActiveTracker. Both trackers are registered as
 * Application lifecycle callbacks when attached to the engine and unregistered on detach. The
 * current Flutter activity comes from the activity-binding callbacks and, unless excluded, is
 * given to the tracker as a weak fallback activity. Method calls replace the tracker's exclusion
 * matchers, start or clear an ad session, or post a DispatchRunnable to the tracker's main
 * handler. Tracker fields are written while holding the tracker's own lock.
 */
package app.autoclose

import android.app.Activity
import android.app.Application
import android.os.Build
import com.google.firebase.messaging.u_2
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import java.lang.ref.WeakReference

class PageAutoClosePlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    private var channel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private var autoClose: ActivityTracker? = null
    private var tracker: ApplicationActiveTracker? = null

    private var activity: Activity? = null

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        val messenger = flutterPluginBinding.binaryMessenger
        val ch = MethodChannel(messenger, "bd_page_autoclose")
        ch.setMethodCallHandler(this)
        channel = ch

        eventChannel = EventChannel(messenger, "bd_page_autoclose/application_active")

        // Without an Application context no tracker exists: setActiveAdSession and
        // clearActiveAdSession answer null, maybeCloseAdWindow answers 0, and the event channel
        // gets no stream handler.
        val application = flutterPluginBinding.applicationContext as? Application ?: return
        val tracker = ActivityTracker(application)
        // The registered flag records what this plugin registered, so onDetachedFromEngine
        // unregisters only that.
        if (!tracker.registered) {
            application.registerActivityLifecycleCallbacks(tracker)
            tracker.registered = true
        }
        autoClose = tracker

        val lifecycleTracker = ApplicationActiveTracker(application)
        if (!lifecycleTracker.registered) {
            application.registerActivityLifecycleCallbacks(lifecycleTracker)
            lifecycleTracker.registered = true
        }
        eventChannel?.setStreamHandler(lifecycleTracker)
        this.tracker = lifecycleTracker
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val closeTracker = autoClose
        if (closeTracker != null && closeTracker.registered) {
            closeTracker.application.unregisterActivityLifecycleCallbacks(closeTracker)
            closeTracker.registered = false
        }
        autoClose = null

        val lifecycleTracker = tracker
        if (lifecycleTracker != null && lifecycleTracker.registered) {
            lifecycleTracker.application.unregisterActivityLifecycleCallbacks(lifecycleTracker)
            lifecycleTracker.registered = false
            // Dropping the sink and the pending pauseCheck keeps a delayed check from sending an
            // event after the engine is gone.
            lifecycleTracker.listener = null
            lifecycleTracker.handler.removeCallbacks(lifecycleTracker.pauseCheck)
        }
        tracker = null
        eventChannel?.setStreamHandler(null)
        eventChannel = null

        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
        val tracker = autoClose ?: return
        synchronized(tracker) {
            // The activity is read again inside the lock; an excluded activity leaves the previous
            // fallback in place.
            val act = activity ?: return
            if (tracker.isExcludedActivity(act)) return
            tracker.fallbackActivity = WeakReference(act)
        }
    }

    override fun onDetachedFromActivity() {
        activity = null
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        // A config change brings a new activity instance, which replaces the fallback through the
        // same path.
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        // Only the plugin's own reference is cleared; the tracker keeps its weak fallback.
        activity = null
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "configureAdWindowMatchers" -> {
                applyMatchers(call)
                result.success(null)
            }
            "setActiveAdSession" -> {
                val sessionId = call.argument<String>("sessionId")
                val tracker = autoClose
                // A missing or blank sessionId returns before applyMatchers, so that call changes
                // neither the matchers nor the session.
                if (sessionId.isNullOrBlank() || tracker == null) {
                    result.success(null)
                    return
                }
                // Matchers are applied first, so the exclusion check below uses the lists sent
                // with this call.
                applyMatchers(call)
                val adType = call.argument<String>("adType")
                val adapterClassName = call.argument<String>("adapterClassName")
                val act = activity
                synchronized(tracker) {
                    tracker.pending = true
                    // A newer session simply overwrites the stored id and sets pending again.
                    tracker.sessionId = sessionId
                    if (act != null && !tracker.isExcludedActivity(act)) {
                        tracker.fallbackActivity = WeakReference(act)
                    }
                }
                result.success(null)
            }
            "maybeCloseAdWindow" -> {
                val tracker = autoClose
                if (tracker == null) {
                    result.success(0)
                    return
                }
                applyMatchers(call)
                // The activity is captured now; the runnable runs later on the tracker's main
                // handler.
                val act = activity
                val title = call.argument<String>("title")
                val message = call.argument<String>("message")
                val confirmText = call.argument<String>("confirmText")
                val cancelText = call.argument<String>("cancelText")
                val options = u_2()
                // Missing strings become empty strings rather than null.
                options.a = title ?: ""
                options.b = message ?: ""
                options.c = confirmText ?: ""
                options.d = cancelText ?: ""
                // This branch sends no reply itself; the result goes to DispatchRunnable along
                // with the options and 0.
                tracker.mainHandler.post(DispatchRunnable(tracker, act, options, result, 0))
            }
            "clearActiveAdSession" -> {
                val tracker = autoClose
                if (tracker != null) {
                    val sessionId = call.argument<String>("sessionId")
                    synchronized(tracker) {
                        // With stored "s1", a call with "s2" changes nothing, a call with "s1" or
                        // with no id clears the session, and so does any call when no id is
                        // stored.
                        if (sessionId == null || tracker.sessionId == null || sessionId == tracker.sessionId) {
                            tracker.pending = false
                            tracker.sessionId = null
                            tracker.running = false
                        }
                    }
                }
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Both matcher lists are replaced on every call, so a call without these keys gets empty lists
     * and clears the earlier matchers.
     */
    private fun applyMatchers(call: MethodCall) {
        val tracker = autoClose ?: return
        val exactMatches = call.readStringList("matchingClassNames")
        val prefixMatches = call.readStringList("classNameContains")
        synchronized(tracker) {
            tracker.excludedActivities = exactMatches.toSet()
            tracker.excludedPrefixes = prefixMatches
        }
    }

    private fun MethodCall.readStringList(key: String): List<String> {
        // Non-strings are dropped, entries are trimmed, blanks are removed and the first of each
        // duplicate is kept, so [" A", "A", 3, ""] gives ["A"].
        val values = argument<List<*>>(key) ?: return emptyList()
        return values.filterIsInstance<String>()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .distinct()
    }

}
