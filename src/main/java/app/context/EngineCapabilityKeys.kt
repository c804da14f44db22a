/*
 * Declares the Ktor attribute key under which a map from engine capabilities to values is stored,
 * with a null reified type if typeOf throws. When the object is first initialized,
 * HttpTimeoutCapability is passed to G_2.I.
 */
package app.context

import com.moloco.sdk.internal.publisher.G_2
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

internal object EngineCapabilityKeys {
    val engineCapabilitiesKey: AttributeKey<Map<HttpClientEngineCapability<*>, Any>> =
        AttributeKey(
            "EngineCapabilities",
            TypeInfo(
                Map::class,
                try {
                    typeOf<Map<HttpClientEngineCapability<*>, Any>>()
                } catch (e: Throwable) {
                    null
                },
            ),
        )

    init {
        G_2.I(HttpTimeoutCapability)
    }
}
