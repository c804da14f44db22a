// The player's surface listener is a SurfaceHolder callback.
package surface

typealias SurfaceListener = android.view.SurfaceHolder.Callback
