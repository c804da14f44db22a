package app.dispatch3

import adapters.TaggedWrapper

import view.ContentBuilder
import view.InsetsCompat
import view.LegacyContentBuilder
import view.PigeonViewAware
import view.ViewSupport

import lambdas.TaggedFunction

import activity.ActivityOutcome
import activity.Handler2
import billing.AlternativeBillingTokenResponse
import billing.BillingConfigResponse
import billing.CallbackApi
import billing.Converters
import billing.ProductType
import billing.PlatformPurchasesResponse as PurchasesResponse
import billing.ReplyHandler
import app.bridge.ResultCallback
import billing.Results
import billing.PlatformUserChoiceDetails as UserChoiceDetailsMessage
import billing.PlatformUserChoiceProduct as UserChoiceProduct
import channels.UnreadCountChannel
import codec.CodecInfo
import codec.Filter
import codec.QueryException
import common.Reference
import common.ValueHolder
import devices.TestDeviceTracker
import emit.Emitter
import encoding.Payload
import feeds.DataListener
import graphics.InsetValues
import handlers.TaggedHandler
import input.ContentInfo
import insets.InsetsTracker
import listen.Listener
import logging.DebugLog
import media.TaggedRunnable
import media.TrackFormat
import pigeon.MessageChannel
import platform.PlatformContentBuilder
import rpc.RpcClient
import rules.DeviceRule
import settings.RemoteSettings
import sink.EventSink
import supply.Provider
import supply.Supplier
import support.ResultHandler
import support.Text
import timing.StreamMetadata
import transport.Sender
import util.MathUtil

import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetails
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingConfig
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.UserChoiceBillingListener
import com.android.billingclient.api.UserChoiceDetails
import com.applovin.impl.j5_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.ironsource.L2_2
import com.ironsource.ec_2

import io.intercom.android.sdk.UnreadConversationCountListener

import java.io.IOException
import java.lang.reflect.Constructor

/**
 * Routes callbacks from many listener interfaces to one untyped target. Each override casts target
 * to the type it needs, so the creator must pair a target with the interface this instance will be
 * called through. Only a few overrides also read tag to choose a branch.
 */
class TaggedDispatcher(target: Any?, tag: Int) :
    callbacks.Consumer<Any?>,
    Supplier<Any?>,
    Filter<Any?>,
    Emitter<Any?>,
    PigeonViewAware,
    DataListener,
    UnreadConversationCountListener,
    UserChoiceBillingListener,
    AlternativeBillingOnlyReportingDetailsListener,
    BillingConfigResponseListener,
    PurchasesResponseListener,
    AcknowledgePurchaseResponseListener,
    ConsumeResponseListener,
    AlternativeBillingOnlyInformationDialogListener,
    AlternativeBillingOnlyAvailabilityListener,
    Listener,
    com.applovin.impl.sdk.d_2.b_2,
    Handler2,
    Continuation<Bundle, String>,
    OnCompleteListener<Void?>,
    ObjectConstructor<Any?>,
    com.ironsource.E_2 {

    /**
     * Stored untyped and cast again on every callback, so a target of the wrong type is only
     * detected, as a ClassCastException, when the first matching callback arrives.
     */
    @JvmField
    val target: Any?
    @JvmField
    val tag: Int

    init {
        this.target = target
        this.tag = tag
    }

    /**
     * Any tag other than 28 takes the ec_2 path and requires an ec_2 target; only tag 28 expects
     * an L2_2 target.
     */
    override fun a(request: com.ironsource.C_2?, info: com.ironsource.I_2?): com.ironsource.B_2? {
        if(tag!=28){
            return ec_2.l( target as ec_2,request, info)
        }
        return L2_2.l(target as L2_2, request, info)
    }


    override fun accept(e: Any?) {
        val tracker = target as TestDeviceTracker
        val settings = e as RemoteSettings
        val store = tracker.store as ValueHolder
        // Only an explicit false enters the block, so a null isTestDevice skips it just as true
        // does. Once a device is flagged, later settings updates change nothing.
        if(tracker.isTestDevice==false){
            if(tracker.isFreshInstall==true){
                // The count grows by one on each call while isFreshInstall is true; when it
                // reaches 5 the flag is cleared both in memory and in the store, so later calls no
                // longer enter this block.
                tracker.checkCount = tracker.checkCount.inc()
                if(tracker.checkCount>=5){
                    tracker.isFreshInstall = false
                    store.setFlag("fresh_install", false);
                }
            }

            // The first matching rule marks this device as a test device
            for(dev in settings.items()){
                // Every item must be a DeviceRule or the cast throws, and rules after the first
                // match are never evaluated.
                if((dev as DeviceRule).matches()){
                    tracker.isTestDevice = true;
                    store.setFlag("test_device", true);
                    DebugLog.log("Setting this device as a test device")
                    break
                }
            }
        }
    }


    /**
     * Hands the target and the argument straight to a static helper; either cast throws if the
     * wrong type arrives.
     */
    override fun apply(`object`: Any?): Any? {
        val ad = target as com.applovin.impl.sdk.ad.e_2
        val value = `object` as j5_2
        return com.applovin.impl.sdk.ad.b_2.r(ad, value)
    }

    /**
     * Gives a three-way score: 1 when the codec supports the format, 0 when it does not, and -1
     * when the capability query itself throws QueryException. Other exceptions propagate to the
     * caller.
     */
    override fun evaluate(`object`: Any?): Int {
        val format = target as TrackFormat
        val codecInfo = `object` as CodecInfo
        try {
            return if (codecInfo.supports(format)) 1 else 0
        } catch (e: QueryException) {
            return -1
        }
    }



    /**
     * Wraps the sink in a new dispatcher with tag 4 and stores it as the slot's listener,
     * replacing whatever listener was there before.
     */
    override fun bindListener(sink: EventSink) {
        val reference = target as Reference
        (reference.delegate as ListenerSlot).listener = TaggedDispatcher(sink, 4)
    }


    /**
     * Tag 26 expects a Constructor target; every other tag expects a Class target.
     */
    override fun construct(): Any? {
        if(tag==26) {
            return ConstructorConstructor.s(this.target as Constructor<*>);
        }
        return ConstructorConstructor.e(this.target as Class<*>);
    }

    fun sendBytes(bytes: ByteArray) {
        (target as Sender).send(Payload.of(bytes), TaggedHandler(10))
    }


    /**
     * The provider is read once, at call time, so the slot keeps that value and not the provider
     * itself.
     */
    override fun setValue(m: Provider) {
        val slot = target as ValueSlot
        slot.value = m.get()
    }

    fun commitContent(
        holder: ValueHolder,
        flags: Int,
        extras: Bundle?
    ): Boolean {
        // Returns false when the permission request fails, and otherwise true exactly when
        // receiveContent returns null.
        val editor = target as androidx.appcompat.widget.x_2
        var bundle = extras
        val sdkInt = Build.VERSION.SDK_INT
        // Read permission has to be granted before the content can be passed on
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags and InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // If the request throws, the method returns false before any content is built or
            // delivered.
            try {
                (holder.value as ContentInfo).requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed",
                    e
                )
                return false
            }
            val parcelable = (holder.value as ContentInfo).unwrap() as Parcelable?
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable(
                "androidx.core.view.extra.INPUT_CONTENT_INFO",
                parcelable
            )
        }
        val info = holder.value as ContentInfo
        val data = ClipData(info.getDescription(), ClipData.Item(info.getContent()))
        val builder: ContentBuilder
        // From API 31 the platform builder is used; older versions fill the legacy builder's
        // fields directly. Both mark the source as the input method and receive the same link and
        // extras.
        if (sdkInt >= Build.VERSION_CODES.S) {
            builder = PlatformContentBuilder(data, android.view.ContentInfo.SOURCE_INPUT_METHOD)
        } else {
            val legacy = LegacyContentBuilder()
            builder = legacy
            legacy.clip = data
            legacy.source = android.view.ContentInfo.SOURCE_INPUT_METHOD
        }
        builder.setLink(info.getLink())
        builder.setExtras(bundle)

        return ViewSupport.receiveContent(editor, builder.build()) == null
    }

    override fun applyWindowInsets(v: View, insets: InsetsCompat): InsetsCompat {
        val tracker = target as InsetsTracker
        val listeners = tracker.listeners
        val impl = insets.impl
        // Each value merges the insets of the two type masks. Current and stable insets are
        // handled the same way.
        val visibleInsets = InsetValues.combine(impl.getInsets(519), impl.getInsets(64))
        val stableInsets = InsetValues.combine(impl.getStableInsets(519), impl.getStableInsets(64))
        // Listeners are notified only when either merged value differs from the stored one. Equal
        // insets leave the tracker and its listeners untouched.
        if ( visibleInsets != tracker.visibleInsets || stableInsets != tracker.stableInsets) {
            tracker.visibleInsets = visibleInsets;
            tracker.stableInsets = stableInsets;
            // Walking from the last index down means that a listener removing itself during
            // onInsetsChanged does not cause the loop to skip a listener that has not yet run.
            for (i in listeners.size - 1 downTo 0) {
                val observer = listeners.get(i)
                observer.visibleInsets = visibleInsets
                observer.stableInsets = stableInsets
                observer.onInsetsChanged();
            }
        }
        // The insets are returned as received, so this callback does not consume them.
        return insets

    }

    override fun onAcknowledgePurchaseResponse(
        billingResult: BillingResult
    ) {
        // Each billing callback below converts the BillingResult and completes the ResultCallback
        // held in target. Each one requires a ResultCallback target.
        Results.complete( Converters.fromBillingResult(billingResult), target as ResultCallback)
    }
    override   fun onActivityResult(t: Any?) {
        val handler = target as ResultHandler
        val outcome = t as ActivityOutcome;
        handler.invoke(outcome)
    }

    override fun onAlternativeBillingOnlyAvailabilityResponse(
        billingResult: BillingResult) {
        Results.complete( Converters.fromBillingResult(billingResult), target as ResultCallback)
    }

    override fun onAlternativeBillingOnlyInformationDialogResponse(
        billingResult: BillingResult
    ) {
        Results.complete( Converters.fromBillingResult(billingResult), target as ResultCallback)
    }

    override fun onAlternativeBillingOnlyTokenResponse(
        billingResult: BillingResult,
        details: AlternativeBillingOnlyReportingDetails?
    ) {
        // A null details object yields an empty token, so a result is still delivered when the
        // billing call returned no details.
        Results.complete(AlternativeBillingTokenResponse(Converters.fromBillingResult(billingResult), details?.externalTransactionToken ?: ""), target as ResultCallback)
    }

    override fun onBillingConfigResponse(
        billingResult: BillingResult, config: BillingConfig?
    ) {
        // A missing config gives an empty country code rather than a null, so the response is
        // always completed.
        Results.complete(BillingConfigResponse(Converters.fromBillingResult(billingResult), config?.countryCode ?: ""), target as ResultCallback)
    }

    /**
     * The task argument is never read. Tag 24 passes an Intent target to a static helper, and any
     * other tag completes the target's b field with null.
     */
    override fun onComplete(task: Task<Void?>) {
        if(tag==24) {
            com.google.firebase.messaging.D_2.a(target as Intent)
            return
        }

            val token = target as com.google.firebase.messaging.G_2
       token.b.trySetResult(null)

    }

    /**
     * The purchase token argument is not forwarded; only the converted result reaches the
     * callback.
     */
    override fun onConsumeResponse(billingResult: BillingResult, token: String) {
        Results.complete(Converters.fromBillingResult(billingResult), target as ResultCallback)
    }

    override fun onCountUpdate(i: Int) {
        val channel = target as UnreadCountChannel
        // The count may arrive on any thread, so the update is posted to the main looper. A new
        // Handler is created for every call.
        val handler = Handler(Looper.getMainLooper())
        handler.post(TaggedRunnable(channel,i,2))
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, list: List<Purchase>
    ) {

        Results.complete( PurchasesResponse(Converters.fromBillingResult(billingResult), Converters.fromPurchases(list)), target as ResultCallback)
    }

    override fun then(task: Task<Bundle>): String {
        // The cast only checks the target's type; the value is never used.
        target as RpcClient
        // getResult rethrows an IOException from a failed task directly. A null bundle is treated
        // as the service being unavailable.
        val result: Bundle? = task.getResult(IOException::class.java)
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // Checks run in a fixed order: registration_id wins, then unregistered, then error.
            // For example, a bundle holding only error "RST" throws
            // IOException("INSTANCE_ID_RESET"), while any other error text becomes the exception
            // message.
            val registration_id = result.getString("registration_id")
            if (registration_id == null) {
                var unregistered = result.getString("unregistered")
                if (unregistered != null) {
                    return unregistered
                } else {
                    // The same variable now holds the error text, which takes effect only when
                    // neither registration_id nor unregistered is present.
                    unregistered = result.getString("error")
                    if ("RST" == unregistered) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (unregistered != null) {
                        throw IOException(unregistered)
                    } else {
                        Log.w("FirebaseMessaging", "Unexpected response: " + result, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
            } else {
                return registration_id
            }
        }
    }

    override fun userSelectedAlternativeBilling(userChoiceDetails: UserChoiceDetails) {
        val api = target as CallbackApi
        val originalExternalTransactionId: String? = userChoiceDetails.originalExternalTransactionId

        val externalTransactionToken: String = userChoiceDetails.externalTransactionToken
        val products: List<UserChoiceDetails.Product> = userChoiceDetails.getProducts()

        // Each product keeps its id and its optional offer token. Only its type string is mapped
        // to the enum.
        val out = products.map { product ->
        val id: String = product.id
        val offerToken: String? = product.offerToken
        val type: String = product.type
        // The type "subs" maps to SUBS. Both "inapp" and any unrecognised string become INAPP, so
        // no product is dropped from the message.
        val productTypeEnum = if (type == "inapp") {
            ProductType.INAPP
        } else if (type == "subs") {
            ProductType.SUBS
        } else {
            ProductType.INAPP // Fallback
        }

        UserChoiceProduct(id, offerToken, productTypeEnum)
    }

    val message      =UserChoiceDetailsMessage( originalExternalTransactionId, externalTransactionToken, out );

    val wrapped = TaggedFunction(15);

    val reply = TaggedWrapper(wrapped,1)

  val channelName = Text.join("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", "")

        // A new channel is built on each call from the api's messenger and codec. The message goes
        // through a conversion call before it is sent, and the reply handler receives the same
        // channel name.
        MessageChannel(api.messenger, channelName, CallbackApi.codec.value, null, 2)

          .send(com.facebook.appevents.k_2.M(message), ReplyHandler(reply, channelName,2));
    }

    /**
     * Forwards the event to a static helper together with the target, which must be a
     * com.applovin.impl.sdk.e_2.
     */
    override fun a(event: com.applovin.impl.sdk.d_2.a_2) {
        val manager = target as com.applovin.impl.sdk.e_2
        com.applovin.impl.sdk.e_2.d(manager, event)
    }


    override fun toTargetIndex(l: Long): Long {
        val metadata = target as StreamMetadata
        // Microseconds scaled by the rate, clamped to the last valid index
        val index = l * metadata.rate / 1000000L

        // For example, l = 1,500,000 at rate 48,000 gives 1,500,000 × 48,000 / 1,000,000 = 72,000,
        // which becomes 49,999 if total is 50,000. Integer division truncates, so l = 10 at that
        // rate gives 0, and negative inputs clamp to 0.
        return MathUtil.clamp(index, 0L, metadata.total - 1L)
    }
}
