// The name that the merged listener com.brivono.finder.torres.news.detail.ResultCallbackHandler
// imports for datatransport's event store, w1.ConsentEventLog (a Java import cannot alias a
// package, so this file keeps the name and adds nothing).
package eventstore;

public interface ConsentEventLog extends w1.ConsentEventLog {
}
