// Stand-in for the encoding context of Firebase's JSON data encoder as the app was built (not
// served under this name), for com.brivono.finder.torres.ListenerHolder: it hands the encoding on
// to the served firebase-encoders-json JsonDataEncoderBuilder with the same encoders.
package encoding;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public final class JsonEncoderContext {
    public final Writer jsonWriter;

    private final DataEncoder encoder;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public JsonEncoderContext(Writer writer, Map<Class<?>, ObjectEncoder<?>> objectEncoders,
            Map<Class<?>, ValueEncoder<?>> valueEncoders, ObjectEncoder<Object> fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = writer;
        JsonDataEncoderBuilder builder = new JsonDataEncoderBuilder().ignoreNullValues(ignoreNulls);
        for (Map.Entry<Class<?>, ObjectEncoder<?>> entry : objectEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ObjectEncoder) entry.getValue());
        }
        for (Map.Entry<Class<?>, ValueEncoder<?>> entry : valueEncoders.entrySet()) {
            builder.registerEncoder((Class) entry.getKey(), (ValueEncoder) entry.getValue());
        }
        if (fallbackEncoder != null) {
            builder.registerFallbackEncoder(fallbackEncoder);
        }
        this.encoder = builder.build();
    }

    /** Writes the value as JSON to the writer. */
    public JsonEncoderContext add(Object value) throws IOException {
        encoder.encode(value, jsonWriter);
        return this;
    }

    /** Ends the document; the writer stays open for the caller to flush. */
    public void close() throws IOException {
        jsonWriter.flush();
    }
}
