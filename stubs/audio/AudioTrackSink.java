// Stand-in for the player's audio sink: the shared release executor and its count of pending
// releases, guarded by releaseLock.
package audio;

import java.util.concurrent.ExecutorService;

public class AudioTrackSink {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
