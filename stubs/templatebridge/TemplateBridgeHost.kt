// Stand-in for the template bridge: its metrics recorder and the web view it talks to.
package templatebridge

class TemplateBridgeHost(val recorder: Any?, val webView: Any?)
