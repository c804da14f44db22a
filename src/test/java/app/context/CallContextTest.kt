@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.context

import app.client.ClientConfig
import app.plugins.DefaultCapability
import com.moloco.sdk.internal.publisher.G_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CallContextTest {
    @Test
    fun elementIsFoundUnderItsKey() {
        val call = CoroutineName("call")
        val element = CallContextElement(call)
        runBlocking(element) {
            withContext(Dispatchers.Default) {
                assertSame(element, coroutineContext[CallContextElement])
                assertSame(call, coroutineContext[CallContextElement]!!.callContext)
            }
        }
        assertSame(EmptyCoroutineContext, element.minusKey(CallContextElement))
    }

    @Test
    fun callContextKeysAreTyped() {
        assertEquals("call-context", CallContextKeys.callContextName.name)
        val key = CallContextKeys.clientConfigKey
        assertEquals("client-config", key.name)
        assertEquals(ClientConfig::class, key.type.type)
        assertEquals(typeOf<ClientConfig<*>>(), key.type.kotlinType)
    }

    @Test
    fun engineCapabilityKeyRegistersTheDefaultCapability() {
        val key = EngineCapabilityKeys.engineCapabilitiesKey
        assertEquals("EngineCapabilities", key.name)
        assertEquals(typeOf<Map<EngineCapability<*>, Any>>(), key.type.kotlinType)
        assertTrue(DefaultCapability in G_2.REGISTERED)
    }
}
