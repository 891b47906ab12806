// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the event store, with the calls of app.consent.ConsentRequestSuccess
// and, under the name eventstore.ConsentEventLog, the clean-up of the merged listener
// com.brivono.finder.torres.news.detail.ResultCallbackHandler. The runtime hands its store in;
// nothing here runs it.
package w1;

import p1.ConsentPayload;

public interface ConsentEventLog {
    void logTargets(Iterable targets);

    void logPayload(long time, ConsentPayload payload);

    /** Removes the stored events that are due and returns how many there were. */
    Object cleanUp();
}
