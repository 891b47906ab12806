// Stand-in for an internal of Google's datatransport library under the name the app's merged
// listener ResultCallbackHandler gives it: the event store that its clean-up task empties. Nothing
// here logs transport events, so the store holds none and a clean-up removes none.
package eventstore;

public final class ConsentEventLog {
    private final java.util.ArrayList<Object> events = new java.util.ArrayList<>();

    /** Removes the stored events and returns how many there were. */
    public synchronized Object cleanUp() {
        int removed = events.size();
        events.clear();
        return removed;
    }
}
