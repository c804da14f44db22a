// Stand-ins for the Vungle SDK's obfuscated download request (j_2) and error (a_2).
package com.vungle.ads.internal.downloader

class j_2
class a_2
