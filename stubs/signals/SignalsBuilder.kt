// Stand-in for the remote config SDK's custom signals builder.
package signals

class SignalsBuilder {
    lateinit var values: HashMap<String, String?>
}
