// The name that the merged listener com.brivono.finder.torres.news.detail.ResultCallbackHandler
// imports for datatransport's task type, x1.TaskQueue, whose ConsentTask it inherits (a Java import
// cannot alias a package, so this file keeps the name and adds nothing).
package sync;

public interface TaskQueue extends x1.TaskQueue {
}
