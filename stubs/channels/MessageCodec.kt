// Stand-in for a messaging library's codec (values pass in process, so it does no work) and
// the unread-count channel.
package channels

interface MessageCodec

class UnreadCountChannel
