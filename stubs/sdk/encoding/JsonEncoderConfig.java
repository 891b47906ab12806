// Stand-in for the configuration of Firebase's JSON data encoder as the app was built (not served
// under this name): the encoders that com.brivono.finder.torres.ListenerHolder hands on to an
// encoding.JsonEncoderContext.
package encoding;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    public final Map<Class<?>, ObjectEncoder<?>> objectEncoders = new HashMap<>();

    public final Map<Class<?>, ValueEncoder<?>> valueEncoders = new HashMap<>();

    public ObjectEncoder<Object> fallbackEncoder;

    public boolean ignoreNulls;
}
