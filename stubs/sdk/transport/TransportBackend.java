// Stand-in for Google datatransport's CCT backend as the app was built (not served under this
// name): what the upload branch of the merged listener com.brivono.finder.torres.ListenerHolder
// reads from the backend, and its request and response.
package transport;

import java.net.URL;

public class TransportBackend {
    public int readTimeout;

    public DataEncoder dataEncoder;

    /** The backend's JSON encoder: a is its configuration (an encoding.JsonEncoderConfig). */
    public static final class DataEncoder {
        public Object a;
    }

    public static final class SendRequest {
        public URL url;

        public String apiKey;

        public Object body;
    }

    public static final class SendResponse {
        public final int code;

        public final URL redirectUrl;

        public final long nextRequestWaitMillis;

        public SendResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestWaitMillis = nextRequestWaitMillis;
        }
    }
}
