// Stand-in for an internal of Google's datatransport library under the name the app's merged
// listener ResultCallbackHandler gives it: the unit of work its synchronization guard runs.
package sync;

public interface TaskQueue {
    interface ConsentTask {
        Object execute();
    }
}
