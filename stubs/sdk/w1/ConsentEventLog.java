// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the event store calls of app.consent.ConsentRequestSuccess.
package w1;

import p1.ConsentPayload;

public interface ConsentEventLog {
    void logTargets(Iterable targets);

    void logPayload(long time, ConsentPayload payload);
}
