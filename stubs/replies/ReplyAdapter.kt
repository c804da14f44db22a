// The reply listener of a sent message is fa.b_2 under another name.
package replies

typealias ReplyAdapter = fa.b_2
