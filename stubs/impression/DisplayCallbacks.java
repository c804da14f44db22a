// Stand-in for the in-app messaging display callbacks: the controller holds the message shown and
// the impression callback, either of which may be missing.
package impression;

public class DisplayCallbacks {
    public final Controller controller;

    public DisplayCallbacks(Controller controller) {
        this.controller = controller;
    }

    public static class Controller {
        public Message message;
        public Object callback;
    }

    public static class Message {
        public final Metadata metadata;

        public Message(Metadata metadata) {
            this.metadata = metadata;
        }
    }

    public static class Metadata {
        public final Object campaignId;

        public Metadata(Object campaignId) {
            this.campaignId = campaignId;
        }
    }
}
