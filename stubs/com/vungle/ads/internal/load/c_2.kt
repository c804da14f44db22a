// Stand-in for the Vungle SDK's obfuscated asset loader; its helpers do nothing.
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.a_2
import com.vungle.ads.internal.downloader.j_2
import java.io.File

class c_2 {
    class b {
        companion object {
            @JvmStatic fun a(file: File, target: b, request: j_2?, loader: c_2?) {}
            @JvmStatic fun c(request: j_2, loader: c_2?, target: b, error: a_2) {}
        }
    }
}
