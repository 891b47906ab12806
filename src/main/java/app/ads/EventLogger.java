package app.ads;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.ads2.EventReporter;
import app.uniads.EventSink;

/**
 * The ad stack's events: a builder collects an event's name and parameters, and send() hands them
 * to {@link #sink}, the EventReporter, which passes them on to the app's analytics (EventTracker).
 * Open to the default logger of app.events.AnalyticsConnector (logging.DefaultEventLogger).
 */
public class EventLogger {
    /** Format of the time stamps the ad events carry (load_start, load_end). */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public static final EventSink sink = new EventReporter();

    protected EventLogger() {
    }

    public static EventParamsBuilder newEvent(String name) {
        return new EventParamsBuilder(name);
    }

    public static EventParamsBuilder begin(String name) {
        return newEvent(name);
    }

    /** Adds which ad it is (page, placement) and the ad's own parameters. */
    public static void addAdInfo(AdBase ad, EventParamsBuilder builder) {
        builder.put(ad.page.name, "page_name");
        builder.put(ad.placement.base.placementId, "placement");
        ad.writeParams(builder);
    }

    public static final class EventParamsBuilder {
        public final String name;
        public final HashMap<String, Object> params = new HashMap<>();
        /** Pushed key prefixes; {@link #prefix} is their joined form, set by the caller with build(). */
        public final ArrayList<String> prefixes = new ArrayList<>();
        public String prefix = "";

        EventParamsBuilder(String name) {
            this.name = name;
        }

        /** The value comes first, the key second; the key gets the current prefix. */
        public EventParamsBuilder put(Object value, String key) {
            params.put(prefix + key, value);
            return this;
        }

        public EventParamsBuilder add(Object value, String key) {
            return put(value, key);
        }

        public EventParamsBuilder puts(Object value, String key) {
            return put(value, key);
        }

        public String build() {
            return TextUtils.join("", prefixes);
        }

        public void send() {
            sink.logEvent(name, params);
        }
    }

    /** A field read by reflection: the field, the object it was read from, and the value. */
    public static final class FieldRef {
        public final Field field;
        public final Object owner;
        public Object value;

        public FieldRef(Field field, Object owner, Object value) {
            this.field = field;
            this.owner = owner;
            this.value = value;
        }
    }
}
