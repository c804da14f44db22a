// The web-view plug-in's reply callback is g1.A_2 under another name.
package callbacks

typealias ReplyCallback = g1.A_2
