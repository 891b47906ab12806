// Stand-in for the CCT log response of Google's datatransport as the app was built (not served
// under this name), for com.brivono.finder.torres.ListenerHolder: the wait that the log server asks
// for before the next upload, read from its JSON reply.
package logmodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    private LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    /** A reply without the field asks for no wait. */
    public static LogResponse fromJson(Reader reader) {
        JsonElement wait = JsonParser.parseReader(reader).getAsJsonObject().get("nextRequestWaitMillis");
        return new LogResponse(wait == null ? 0L : wait.getAsLong());
    }
}
