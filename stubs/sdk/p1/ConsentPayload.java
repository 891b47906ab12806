// Stand-in for an obfuscated class of Google's datatransport runtime as the app was built (not
// served under this name): the event payload that app.consent.ConsentRequestSuccess hands on.
package p1;

public abstract class ConsentPayload {
}
