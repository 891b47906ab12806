// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the uploader's event log and clock that app.consent.ConsentRequestSuccess
// reads.
package v1;

import w1.ConsentEventLog;

public abstract class EventUploader {
    public ConsentEventLog eventLog;

    public Clock clock;

    public interface Clock {
        long getTime();
    }
}
