// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the unit of work that its synchronization guard runs, implemented by
// app.consent.ConsentRequestSuccess and, under the name sync.TaskQueue, by
// com.brivono.finder.torres.news.detail.ResultCallbackHandler.
package x1;

public interface TaskQueue {
    interface ConsentTask {
        Object execute();
    }
}
