// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the task type that app.consent.ConsentRequestSuccess implements.
package x1;

public interface TaskQueue {
    interface ConsentTask {
        Object execute();
    }
}
