/*
 * A two-argument function whose behaviour is picked by the integer kind given at construction,
 * with invoke dispatching on it and casting both arguments to whatever that branch expects. Kind 1
 * turns a navigation controller into a Bundle holding its back stack, its saved back-stack states
 * and a deep-link flag. Kind 3 computes a retry deadline with capped exponential delay. Kinds 4
 * and 5 are fold steps over coroutine context elements, and the remaining kinds are small
 * conversions or pass-throughs over the shown types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav.state

import D.A0_2
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.ui.unit.LayoutDirection
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.MolocoSamplesKt
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The kind is fixed for the instance's lifetime; any value other than 0 through 28, negative ones
 * included, falls through to the last branch.
 */
class NavStateSaver(val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * The builder argument is ignored; this constructor always yields the retry-deadline behaviour
   * of kind 3.
   */
  constructor(builder: Gd.U_2) : this(3)

  /**
   * Arguments are cast with as, so passing a type that the chosen kind does not expect throws
   * ClassCastException.
   */
  override fun invoke(first: Any?, second: Any?): Any? {
    return when (kind) {
      0 -> (second as A0_2).a.g()
      1 -> {
        val controller = second as C3.D_2
        val impl = controller.b
        val backStackStates = impl.m
        val backQueue = impl.f
        val backStackMap = impl.l
        val navigatorNames = ArrayList<String>()
        // This bundle is only attached to the result when navigator names were collected.
        val navigatorState = Vf.b_2.f()
        // The navigators contribute no saved state, so no names are collected.
        for (entry in Ce.D_2.W(impl.s.a).entries) {
          entry.key as String
          entry.value as C3.S_2
        }
        // The result bundle is created lazily by whichever section first has data, so a controller
        // with nothing to save returns null.
        var state: Bundle?
        if (!navigatorNames.isEmpty()) {
          state = Vf.b_2.f()
          Lf.d_2.E(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
          Lf.d_2.C(state, "android-support-nav:controller:navigatorState", navigatorState)
        } else {
          state = null
        }
        if (!backQueue.isEmpty()) {
          if (state == null) {
            state = Vf.b_2.f()
          }
          val entryStates = ArrayList<Bundle>()
          // Each back-stack entry becomes a bundle with its id, destination id, arguments and
          // saved state.
          for (backStackEntry in backQueue) {
            val destinationId = backStackEntry.b.b.a
            val entryId = backStackEntry.f
            val entryImpl = backStackEntry.h
            var args = entryImpl.a()
            val savedState = Vf.b_2.f()
            entryImpl.h.c(savedState)
            val entryState = Vf.b_2.f()
            Lf.d_2.D(entryState, "nav-entry-state:id", entryId)
            entryState.putInt("nav-entry-state:destination-id", destinationId)
            // Missing arguments are stored as an empty bundle so every entry carries an args key.
            if (args == null) {
              args = Vf.b_2.f()
            }
            Lf.d_2.C(entryState, "nav-entry-state:args", args)
            Lf.d_2.C(entryState, "nav-entry-state:saved-state", savedState)
            entryStates.add(entryState)
          }
          state.putParcelableArrayList("android-support-nav:controller:backStack", entryStates)
        }
        if (!backStackMap.isEmpty()) {
          if (state == null) {
            state = Vf.b_2.f()
          }
          // The two arrays are parallel, one slot per map entry: a map {5 to "a", 9 to null} gives
          // destination ids [5, 9] and ids ["a", ""].
          val destinationIds = IntArray(backStackMap.size)
          val ids = ArrayList<String>()
          var index = 0
          for (entry in backStackMap.entries) {
            val destinationId = (entry.key as Number).toInt()
            var id = entry.value as String?
            val next = index + 1
            destinationIds[index] = destinationId
            // The string list cannot hold null, so a missing id is stored as an empty string.
            if (id == null) {
              id = ""
            }
            ids.add(id)
            index = next
          }
          state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds)
          Lf.d_2.E(state, "android-support-nav:controller:backStackIds", ids)
        }
        if (!backStackStates.isEmpty()) {
          if (state == null) {
            state = Vf.b_2.f()
          }
          val ids = ArrayList<String>()
          // Each saved stack is written under its own prefixed key, and the list of ids written
          // afterwards tells a reader which keys to look up.
          for (entry in backStackStates.entries) {
            val id = entry.key as String
            ids.add(id)
            val entryStates = ArrayList<Bundle>()
            for (savedEntry in entry.value) {
              val record = savedEntry.a
              val entryState = Vf.b_2.f()
              Lf.d_2.D(entryState, "nav-entry-state:id", record.c as String?)
              entryState.putInt("nav-entry-state:destination-id", record.b)
              var args = record.d as Bundle?
              if (args == null) {
                args = Vf.b_2.f()
              }
              Lf.d_2.C(entryState, "nav-entry-state:args", args)
              Lf.d_2.C(entryState, "nav-entry-state:saved-state", record.a_5 as Bundle?)
              entryStates.add(entryState)
            }
            // For id "x" the key becomes "android-support-nav:controller:backStackStates:x".
            val key = "android-support-nav:controller:backStackStates:" + id
            state.putParcelableArrayList(key, entryStates)
          }
          Lf.d_2.E(state, "android-support-nav:controller:backStackStates", ids)
        }
        // The flag is written only when true, so a false flag alone never forces a bundle to be
        // created.
        if (controller.e) {
          if (state == null) {
            state = Vf.b_2.f()
          }
          state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e)
        }
        state
      }
      2 -> Unit
      3 -> {
        val retry = second as Int
        // Exponential backoff capped at 60 seconds.
        val delay = Math.min((Math.pow(2.0, (retry - 1).toDouble()) * 1000L).toLong(), 60000L)
        // Worked delays: retry 1 gives 2^0 × 1000 = 1000 ms, retry 3 gives 4000 ms, retry 7 gives
        // 64000 ms, which is capped to 60000; retry 0 gives 500 ms.
        Ue.e_2.b.i() + delay
      }
      4 -> {
        val acc = first as String
        val element = second as CoroutineContext.Element
        // The empty accumulator marks the first element, which gets no leading separator, giving
        // "a, b, c".
        if (acc.length == 0) element.toString() else acc + ", " + element
      }
      5 -> {
        val acc = first as CoroutineContext
        val element = second as CoroutineContext.Element
        // Removing the element's key first means a new element replaces any existing one with the
        // same key instead of duplicating it.
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
          return element
        }
        // The continuation interceptor is kept last in the combined context.
        val interceptor = removed[ContinuationInterceptor]
        if (interceptor == null) {
          return CombinedContext(removed, element)
        }
        val left = removed.minusKey(ContinuationInterceptor)
        if (left === EmptyCoroutineContext) {
          CombinedContext(element, interceptor)
        } else {
          CombinedContext(CombinedContext(left, element), interceptor)
        }
      }
      6 -> {
        val size = first as Int
        // For Ltr the factor is 1 + (-1) = 0, giving 0; otherwise it is 1 + 1 = 2, giving the full
        // size, so size 10 in Rtl yields 10.
        Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
      }
      7 -> {
        val size = first as Int
        // Both directions give a factor of 1, so the result is half the size rounded: size 7 gives
        // 3.5, which rounds to 4.
        Math.round((1 + (if ((second as LayoutDirection) != LayoutDirection.Ltr) 0.0f * -1 else 0.0f)) * ((size + 0) / 2.0f))
      }
      8 -> {
        val state = second as L.C_2
        com.facebook.appevents.k_2.N(state.e.b.g(), state.e.c.g())
      }
      9 -> M.b_2(1)
      10 -> {
        val state = second as M.w_2
        com.facebook.appevents.k_2.N(state.d.b.g(), state.d.c.g())
      }
      11 -> {
        val map = (second as N.c0_2).c()
        // An empty map is reported as null rather than as an empty map.
        if (map.isEmpty()) null else map
      }
      12 -> {
        val position = (second as O.w_2).c
        com.facebook.appevents.k_2.N(position.c as IntArray, position.e as IntArray)
      }
      13 -> {
        val state = second as P.c_2
        com.facebook.appevents.k_2.N(
          state.k(),
          com.bumptech.glide.d_2.j((state.d.e as k0.h0_2).g(), -0.5f, 0.5f),
          state.m())
      }
      14 -> {
        val sequence = first as CharSequence
        val index = second as Int
        // An index outside the sequence throws IndexOutOfBoundsException.
        sequence[index]
      }
      15 -> {
        val holder = first as Nd.s_2
        val index = second as Int
        holder.a[index]
      }
      16 -> {
        val state = second as T.u0_2
        com.facebook.appevents.k_2.N(state.a.g(), (state.f.value as F.e0_2) == F.e0_2.Vertical)
      }
      // Returns the first argument unchanged and ignores the second.
      17 -> first as Boolean
      // Kinds 18 and 19 behave identically, adding the element to the context.
      18 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
      19 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
      20 -> MolocoSamplesKt.h(first as RewardedInterstitialAd, second as MolocoAdError.AdCreateError)
      21 -> MolocoSamplesKt.e(first as NativeAd, second as MolocoAdError.AdCreateError)
      22 -> MolocoSamplesKt.c(first as InterstitialAd, second as MolocoAdError.AdCreateError)
      // Kinds 23 and 24 both ignore their arguments and return 100.
      23 -> 100L
      24 -> 100L
      25 -> {
        val packageManager = first as PackageManager
        val intent = second as Intent
        // True only when the package manager finds an activity that can handle the intent.
        intent.resolveActivity(packageManager) != null
      }
      // Increments the first argument and ignores the second.
      26 -> (first as Int) + 1
      27 -> {
        val scope = first as t0.k_2
        val value = second as g1.g_2
        com.facebook.appevents.k_2.h(value.b, g1.E_2.a(value.a, g1.E_2.b, scope))
      }
      28 -> (second as r1.l_2).a
      else -> {
        val point = second as r1.p_2
        com.facebook.appevents.k_2.h(point.a, point.b)
      }
    }
  }
}
