package app.ssl

import android.net.http.SslCertificate
import android.util.Log
import app.adapter.Callback
import channel.DataFunction
import com.facebook.appevents.k_2

/**
 * kind picks the name field: 0, 1 and 2 map to fixed fields, and any other value falls back to
 * uName.
 */
class CertNameReader(val source: CertNameSource, val kind: Int) : DataFunction
{
	override fun resolve(o: Any?, callback: Callback): Unit
	{
		// The cast and index sit outside the try, so a wrong or empty input throws instead of
		// replying.
		val list = o as List<*>
		val name = list[0] as SslCertificate.DName

		val result = try
		{
			k_2.M(when (kind)
			{
				0 -> name.cName
				1 -> name.dName
				2 -> name.oName
				else -> name.uName
			})
		}
		catch (error: Throwable)
		{
			// ChannelException keeps its own code, message and details; other errors report class
			// name, text, cause and stack trace.
			when (error)
			{
				is ChannelException -> k_2.N(error.code, error.errorMessage, error.details)
				else -> k_2.N(error.javaClass.simpleName, error.toString(), "Cause: ${error.cause}, Stacktrace: ${Log.getStackTraceString(error)}")
			}
		}

		callback.reply(result)
	}
}
