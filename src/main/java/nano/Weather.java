/*
 * Weather's nested classes are protocol-buffer nano messages for weather forecasts, air pollution,
 * city lookup and an ask-and-answer exchange; each can be parsed from a byte array or a
 * CodedInputByteBufferNano, written back out, and passed through Android Parcels by its CREATOR.
 * The messages share one shape: the constructor calls clear() to set defaults,
 * computeSerializedSize() and writeTo() walk the same fields in the same order under the same
 * conditions, and mergeFrom() dispatches on wire tags until the input ends. Container messages
 * such as WeatherResponse, CityWeatherList, GetCityWeatherResponse and HotCityV2Response hold the
 * smaller ones, so parsing an outer message fills the inner ones through readMessage. Repeated
 * fields start as the shared zero-length arrays from emptyArray(), and each parse of a run of
 * entries appends to them rather than replacing them.
 */
package nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Holds only the nested message types; the private constructor below keeps the outer class from
 * being instantiated, so it works purely as a namespace.
 */
public final class Weather {

    private Weather() {
    }

    /**
     * One air-pollution reading with its date. Field numbers follow the order used by writeTo, not
     * the declaration order: aqi 1, co 2, no 3, no2 4, o3 5, so2 6, pm25 7, pm10 8, nh3 9, date
     * 10.
     */
    public static final class AirPollution extends ParcelableMessageNano {
        /**
         * The creator rebuilds an AirPollution from a Parcel through ParcelableMessageNanoCreator,
         * which is what lets these messages travel inside Intents and Bundles.
         */
        public static final Parcelable.Creator<AirPollution> CREATOR = new ParcelableMessageNanoCreator<>(AirPollution.class);
        /**
         * Volatile so the double-checked lazy initialisation in emptyArray() sees an array written
         * by another thread without taking the lock on every call.
         */
        private static volatile AirPollution[] _emptyArray;
        public int aqi;
        public int co;
        public String date;
        public int nh3;
        public int no;
        public int no2;
        public int o3;
        public int pm10;
        public int pm25;
        public int so2;

        /**
         * Returns one shared zero-length array; sharing is harmless because an array of length
         * zero has no slots anyone could change. clear() of CityWeatherList and WeatherResponse
         * uses it as the default for their repeated AirPollution fields.
         */
        public static AirPollution[] emptyArray() {
            if (_emptyArray == null) {
                // Every nano message type locks on the same InternalNano.LAZY_INIT_LOCK, so the
                // second null check inside the block is what stops two threads that both saw null
                // from each creating an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AirPollution[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Fields only get their defaults through clear(), so a new message already has every
         * string non-null and every number zero.
         */
        public AirPollution() {
            clear();
        }

        /**
         * Resets every field to its protobuf default and returns this so calls can be chained, for
         * example new AirPollution().clear().
         */
        public AirPollution clear() {
            this.aqi = 0;
            this.co = 0;
            this.no = 0;
            this.no2 = 0;
            this.o3 = 0;
            this.so2 = 0;
            this.pm25 = 0;
            this.pm10 = 0;
            this.nh3 = 0;
            this.date = "";
            // A cachedSize of -1 marks the serialized size as not yet known, so the next size
            // query computes it again instead of reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // All nine integers are written even when zero, so a default reading still costs 2
            // bytes per integer (one tag byte, one varint byte). A negative int32 is sign-extended
            // and takes a ten-byte varint, 11 bytes with its tag.
            output.writeInt32(1, this.aqi);
            output.writeInt32(2, this.co);
            output.writeInt32(3, this.no);
            output.writeInt32(4, this.no2);
            output.writeInt32(5, this.o3);
            output.writeInt32(6, this.so2);
            output.writeInt32(7, this.pm25);
            output.writeInt32(8, this.pm10);
            output.writeInt32(9, this.nh3);
            // The date is written even when empty, costing 2 bytes (tag plus a zero length). Its
            // tag byte is 82, field 10 shifted left by three with wire type 2.
            output.writeString(10, this.date);
            // The base class output is appended after the known fields; every writeTo in this
            // class ends with this same call.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Must agree with writeTo field for field: when this message is nested
            // (CityWeatherList field 2, WeatherResponse field 7) the size computed here becomes
            // the length prefix, and any mismatch would make the reader cut the nested message in
            // the wrong place.
            int size = super.computeSerializedSize();
            // Worked sizes: aqi 50 fits one varint byte, so 1 tag byte + 1 = 2 bytes; aqi 300
            // needs two varint bytes, so 3 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.aqi);
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.co);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.no);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.no2);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.o3);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.so2);
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.pm25);
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.pm10);
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.nh3);
            // A string costs its tag, a varint length and its UTF-8 bytes: a date of "abc" costs 1
            // + 1 + 3 = 5 bytes, an empty date 2 bytes.
            return size + CodedOutputByteBufferNano.computeStringSize(10, this.date);
        }

        @Override
        public AirPollution mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one field per pass. readTag() returns 0 at the end of the input, or at the end
            // of the enclosing length when this message is read through readMessage, which ends
            // the loop through case 0.
            while (true) {
                // A tag is field number times eight plus the wire type; the integer fields use
                // varint type 0, so field 1 arrives as 8 and field 9 as 72.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // A scalar field seen twice keeps the later value, which is how protobuf
                        // merges scalars; calling mergeFrom on a filled message therefore
                        // overwrites only the fields present in the input.
                        this.aqi = input.readInt32();
                        break;
                    case 16:
                        this.co = input.readInt32();
                        break;
                    case 24:
                        this.no = input.readInt32();
                        break;
                    case 32:
                        this.no2 = input.readInt32();
                        break;
                    case 40:
                        this.o3 = input.readInt32();
                        break;
                    case 48:
                        this.so2 = input.readInt32();
                        break;
                    case 56:
                        this.pm25 = input.readInt32();
                        break;
                    case 64:
                        this.pm10 = input.readInt32();
                        break;
                    case 72:
                        this.nh3 = input.readInt32();
                        break;
                    // 82 is field 10 with wire type 2 (length-delimited), the date string.
                    case 82:
                        this.date = input.readString();
                        break;
                    // Tags this class does not know, for example fields added by a newer schema,
                    // are skipped so the rest still parses; parseUnknownField returns false only
                    // for an end-group tag, which stops the parse here.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a complete byte array; MessageNano.mergeFrom throws
         * InvalidProtocolBufferNanoException when the bytes are not a valid message.
         */
        public static AirPollution parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AirPollution(), data);
        }

        /**
         * Reads fields until the input ends; to read an AirPollution embedded in another message,
         * the enclosing code uses readMessage, which limits the input to the embedded length
         * first.
         */
        public static AirPollution parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AirPollution().mergeFrom(input);
        }
    }

    /**
     * A request carrying city weather conditions and a person's choices. Fields 1 to 8 (city
     * through windDirection) are always written; the five strings gender, activity, style, feature
     * and hopes (fields 9 to 13) are written only when non-empty.
     */
    public static final class AskRequest extends ParcelableMessageNano {
        public static final Parcelable.Creator<AskRequest> CREATOR = new ParcelableMessageNanoCreator<>(AskRequest.class);
        private static volatile AskRequest[] _emptyArray;
        public String activity;
        public String city;
        public String feature;
        public String gender;
        public String hopes;
        public int humidity;
        public int precipitation;
        public int sensibleTemperature;
        public String style;
        public int temperature;
        public String weather;
        /**
         * wind is the one float here; it travels as a fixed 32-bit value (wire type 5), so it
         * always costs 4 bytes plus its tag whatever its value.
         */
        public float wind;
        public String windDirection;

        public static AskRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AskRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AskRequest() {
            clear();
        }

        /**
         * Sets the strings to "" rather than null; writeTo and computeSerializedSize call equals
         * on the optional strings, so they rely on these fields being non-null.
         */
        public AskRequest clear() {
            this.city = "";
            this.weather = "";
            this.temperature = 0;
            this.sensibleTemperature = 0;
            this.humidity = 0;
            this.precipitation = 0;
            this.wind = 0.0f;
            this.windDirection = "";
            this.gender = "";
            this.activity = "";
            this.style = "";
            this.feature = "";
            this.hopes = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.city);
            output.writeString(2, this.weather);
            // The four integers are written even at zero, so a default request spends 2 bytes on
            // each.
            output.writeInt32(3, this.temperature);
            output.writeInt32(4, this.sensibleTemperature);
            output.writeInt32(5, this.humidity);
            output.writeInt32(6, this.precipitation);
            // A float field is 1 tag byte plus 4 value bytes, 5 bytes in all, for any value
            // including 0.0.
            output.writeFloat(7, this.wind);
            output.writeString(8, this.windDirection);
            // Empty optional strings are left out entirely, so on the wire an empty value and an
            // absent field look the same and both parse back as "".
            if (!this.gender.equals("")) {
                output.writeString(9, this.gender);
            }
            if (!this.activity.equals("")) {
                output.writeString(10, this.activity);
            }
            if (!this.style.equals("")) {
                output.writeString(11, this.style);
            }
            if (!this.feature.equals("")) {
                output.writeString(12, this.feature);
            }
            if (!this.hopes.equals("")) {
                output.writeString(13, this.hopes);
            }
            // Appends the base class output after the known fields, as computeSerializedSize also
            // counts it first.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Counts exactly what writeTo writes: eight fields unconditionally, then each of
            // fields 9 to 12 only when non-empty, then hopes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.city);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.weather);
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.temperature);
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.sensibleTemperature);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.humidity);
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.precipitation);
            // computeFloatSize for field 7 is always 5 bytes, matching the unconditional
            // writeFloat.
            size += CodedOutputByteBufferNano.computeFloatSize(7, this.wind);
            size += CodedOutputByteBufferNano.computeStringSize(8, this.windDirection);
            // Example: gender "f" and every other optional string empty adds 1 + 1 + 1 = 3 bytes
            // here and nothing for fields 10 to 13.
            if (!this.gender.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.gender);
            }
            if (!this.activity.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.activity);
            }
            if (!this.style.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.style);
            }
            if (!this.feature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.feature);
            }
            // Returning early when hopes is empty gives the same total as skipping the addition,
            // mirroring the conditional write of field 13.
            if (this.hopes.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(13, this.hopes);
        }

        @Override
        public AskRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Same loop shape as the other messages: 0 ends the parse, known tags set their field,
            // unknown tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.city = input.readString();
                        break;
                    case 18:
                        this.weather = input.readString();
                        break;
                    case 24:
                        this.temperature = input.readInt32();
                        break;
                    case 32:
                        this.sensibleTemperature = input.readInt32();
                        break;
                    case 40:
                        this.humidity = input.readInt32();
                        break;
                    case 48:
                        this.precipitation = input.readInt32();
                        break;
                    // 61 is field 7 with wire type 5 (32-bit), so readFloat reads exactly four
                    // bytes.
                    case 61:
                        this.wind = input.readFloat();
                        break;
                    case 66:
                        this.windDirection = input.readString();
                        break;
                    // 74 is field 9 with wire type 2; fields 10 to 13 follow as 82, 90, 98 and
                    // 106.
                    case 74:
                        this.gender = input.readString();
                        break;
                    case 82:
                        this.activity = input.readString();
                        break;
                    case 90:
                        this.style = input.readString();
                        break;
                    case 98:
                        this.feature = input.readString();
                        break;
                    case 106:
                        this.hopes = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a whole byte array and throws InvalidProtocolBufferNanoException for malformed
         * bytes.
         */
        public static AskRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AskRequest(), data);
        }

        /**
         * Reads from the stream until it ends or an end-group tag appears.
         */
        public static AskRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AskRequest().mergeFrom(input);
        }
    }

    /**
     * The reply to an ask request: a status flag and a task id string.
     */
    public static final class AskResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<AskResponse> CREATOR = new ParcelableMessageNanoCreator<>(AskResponse.class);
        private static volatile AskResponse[] _emptyArray;
        /**
         * Field 1, a varint bool; false is still written.
         */
        public boolean status;
        public String taskId;

        public static AskResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AskResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AskResponse() {
            clear();
        }

        public AskResponse clear() {
            this.status = false;
            this.taskId = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written even when false, costing 2 bytes (tag 8 and a zero byte).
            output.writeBool(1, this.status);
            // taskId is left out when empty, so an empty id and a missing id parse back the same.
            if (!this.taskId.equals("")) {
                output.writeString(2, this.taskId);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // computeBoolSize is always 2 bytes for field 1, so the result is base size + 2 plus
            // the taskId size when present.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeBoolSize(1, this.status);
            // Mirrors the condition in writeTo: an empty taskId adds nothing.
            if (this.taskId.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.taskId);
        }

        @Override
        public AskResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Written as an if chain rather than a switch but dispatches the same way: 0 ends
                // the parse, 8 (field 1, varint) is status, 18 (field 2, length-delimited) is
                // taskId, anything else is skipped.
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        // An unknown tag that cannot be skipped (an end-group) stops the parse and
                        // returns what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.taskId = input.readString();
                    }
                } else {
                    this.status = input.readBool();
                }
            }
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static AskResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AskResponse(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static AskResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AskResponse().mergeFrom(input);
        }
    }

    /**
     * One city record with names, codes, coordinates and time-zone strings. Fields 1 to 10 are
     * always written; provinceCode (11) and cityCode (12) only when non-empty. lon is field 2 and
     * lat field 3, both doubles.
     */
    public static final class City extends ParcelableMessageNano {
        public static final Parcelable.Creator<City> CREATOR = new ParcelableMessageNanoCreator<>(City.class);
        private static volatile City[] _emptyArray;
        public String areacode;
        public String city;
        public String cityCode;
        public String countryCode;
        public String district;
        /**
         * lat and lon are doubles here, while LocationInfo stores its coordinates as floats.
         */
        public double lat;
        public double lon;
        public String nation;
        public String province;
        public String provinceCode;
        public String timeConverter;
        public String timezone;

        /**
         * The shared empty array is the default for the repeated City fields of HotCityResponse,
         * HotCityV2Response and QueryCityResponse.
         */
        public static City[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new City[0];
                    }
                }
            }
            return _emptyArray;
        }

        public City() {
            clear();
        }

        /**
         * Every string becomes "" and both coordinates 0.0; the two optional codes rely on being
         * non-null because writeTo calls equals on them.
         */
        public City clear() {
            this.areacode = "";
            this.lon = 0.0d;
            this.lat = 0.0d;
            this.district = "";
            this.city = "";
            this.province = "";
            this.nation = "";
            this.countryCode = "";
            this.timezone = "";
            this.timeConverter = "";
            this.provinceCode = "";
            this.cityCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.areacode);
            // A double is a fixed 64-bit value: 1 tag byte plus 8 bytes, so lon and lat together
            // always cost 18 bytes, even at 0.0.
            output.writeDouble(2, this.lon);
            output.writeDouble(3, this.lat);
            output.writeString(4, this.district);
            output.writeString(5, this.city);
            output.writeString(6, this.province);
            output.writeString(7, this.nation);
            output.writeString(8, this.countryCode);
            output.writeString(9, this.timezone);
            output.writeString(10, this.timeConverter);
            // Only provinceCode and cityCode are optional; all ten earlier fields are written even
            // when empty.
            if (!this.provinceCode.equals("")) {
                output.writeString(11, this.provinceCode);
            }
            if (!this.cityCode.equals("")) {
                output.writeString(12, this.cityCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The additions are chained into single expressions but still follow the field order
            // of writeTo; the grouping in parentheses does not change the sum.
            size = size + CodedOutputByteBufferNano.computeStringSize(1, this.areacode) + CodedOutputByteBufferNano.computeDoubleSize(2, this.lon);
            // Worked size of a default City: eight empty strings at 2 bytes each plus two doubles
            // at 9 bytes each gives 16 + 18 = 34 bytes, with both optional codes omitted.
            size = (((((size + CodedOutputByteBufferNano.computeDoubleSize(3, this.lat)) + CodedOutputByteBufferNano.computeStringSize(4, this.district)) + CodedOutputByteBufferNano.computeStringSize(5, this.city)) + CodedOutputByteBufferNano.computeStringSize(6, this.province)) + CodedOutputByteBufferNano.computeStringSize(7, this.nation)) + CodedOutputByteBufferNano.computeStringSize(8, this.countryCode);
            size = (size + CodedOutputByteBufferNano.computeStringSize(9, this.timezone)) + CodedOutputByteBufferNano.computeStringSize(10, this.timeConverter);
            if (!this.provinceCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.provinceCode);
            }
            // Same condition as writeTo for field 12: an empty cityCode adds nothing.
            if (this.cityCode.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(12, this.cityCode);
        }

        @Override
        public City mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tags follow field number times eight plus wire type; strings use type 2 and the
                // coordinates type 1.
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.areacode = input.readString();
                        break;
                    // 17 is field 2 with wire type 1 (64-bit), lon; 25 is field 3, lat.
                    case 17:
                        this.lon = input.readDouble();
                        break;
                    case 25:
                        this.lat = input.readDouble();
                        break;
                    case 34:
                        this.district = input.readString();
                        break;
                    case 42:
                        this.city = input.readString();
                        break;
                    case 50:
                        this.province = input.readString();
                        break;
                    case 58:
                        this.nation = input.readString();
                        break;
                    case 66:
                        this.countryCode = input.readString();
                        break;
                    case 74:
                        this.timezone = input.readString();
                        break;
                    case 82:
                        this.timeConverter = input.readString();
                        break;
                    // 90 and 98 are fields 11 and 12, the two optional codes.
                    case 90:
                        this.provinceCode = input.readString();
                        break;
                    case 98:
                        this.cityCode = input.readString();
                        break;
                    // Unknown fields are skipped so older code still reads newer City records.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a complete byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static City parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new City(), data);
        }

        /**
         * Reads fields until the stream ends.
         */
        public static City parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new City().mergeFrom(input);
        }
    }

    /**
     * One city's daily weather: day and night text and codes, high and low, date, location and an
     * ipCity flag. Fields 1 to 12 are always written; provinceCode, province, countryCode and
     * cityCode (13 to 16) only when non-empty.
     */
    public static final class CityWeather extends ParcelableMessageNano {
        public static final Parcelable.Creator<CityWeather> CREATOR = new ParcelableMessageNanoCreator<>(CityWeather.class);
        private static volatile CityWeather[] _emptyArray;
        public String cityCode;
        public String cityName;
        public String codeDay;
        public String codeNight;
        public String country;
        public String countryCode;
        public String date;
        public int high;
        /**
         * Field 10, a varint bool, always written, so false costs 2 bytes.
         */
        public boolean ipCity;
        public double lat;
        public double lon;
        public int low;
        public String province;
        public String provinceCode;
        public String textDay;
        public String textNight;

        public static CityWeather[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CityWeather[0];
                    }
                }
            }
            return _emptyArray;
        }

        public CityWeather() {
            clear();
        }

        /**
         * Resets every field to its default; the four optional strings must stay non-null for the
         * equals checks in writeTo and computeSerializedSize.
         */
        public CityWeather clear() {
            this.textDay = "";
            this.codeDay = "";
            this.textNight = "";
            this.codeNight = "";
            this.high = 0;
            this.low = 0;
            this.date = "";
            this.country = "";
            this.cityName = "";
            this.ipCity = false;
            this.lon = 0.0d;
            this.lat = 0.0d;
            this.provinceCode = "";
            this.province = "";
            this.countryCode = "";
            this.cityCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            output.writeString(1, this.textDay);
            output.writeString(2, this.codeDay);
            output.writeString(3, this.textNight);
            output.writeString(4, this.codeNight);
            // high and low are int32 varints written even at zero; a negative temperature such as
            // -5 takes a ten-byte varint, 11 bytes with its tag.
            output.writeInt32(5, this.high);
            output.writeInt32(6, this.low);
            output.writeString(7, this.date);
            output.writeString(8, this.country);
            output.writeString(9, this.cityName);
            output.writeBool(10, this.ipCity);
            // lon is field 11 and lat field 12 here, unlike City where they are fields 2 and 3.
            output.writeDouble(11, this.lon);
            output.writeDouble(12, this.lat);
            if (!this.provinceCode.equals("")) {
                output.writeString(13, this.provinceCode);
            }
            if (!this.province.equals("")) {
                output.writeString(14, this.province);
            }
            if (!this.countryCode.equals("")) {
                output.writeString(15, this.countryCode);
            }
            // cityCode is field 16, whose tag 130 (16 × 8 + 2) no longer fits one varint byte, so
            // a non-empty cityCode costs 2 tag bytes plus length and text; a code "abc" adds 2 + 1
            // + 3 = 6 bytes.
            if (!this.cityCode.equals("")) {
                output.writeString(16, this.cityCode);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The chained additions follow the same field order as writeTo; only the four optional
            // strings below are conditional.
            size = size + CodedOutputByteBufferNano.computeStringSize(1, this.textDay) + CodedOutputByteBufferNano.computeStringSize(2, this.codeDay);
            size = (((((size + CodedOutputByteBufferNano.computeStringSize(3, this.textNight)) + CodedOutputByteBufferNano.computeStringSize(4, this.codeNight)) + CodedOutputByteBufferNano.computeInt32Size(5, this.high)) + CodedOutputByteBufferNano.computeInt32Size(6, this.low)) + CodedOutputByteBufferNano.computeStringSize(7, this.date)) + CodedOutputByteBufferNano.computeStringSize(8, this.country);
            size = ((size + CodedOutputByteBufferNano.computeStringSize(9, this.cityName)) + CodedOutputByteBufferNano.computeBoolSize(10, this.ipCity)) + CodedOutputByteBufferNano.computeDoubleSize(11, this.lon);
            // Both doubles are counted unconditionally, 9 bytes each, matching the writes of
            // fields 11 and 12.
            size += CodedOutputByteBufferNano.computeDoubleSize(12, this.lat);
            if (!this.provinceCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.provinceCode);
            }
            if (!this.province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.province);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.countryCode);
            }
            // Same early return as the other messages: an empty cityCode adds nothing, matching
            // writeTo.
            if (this.cityCode.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(16, this.cityCode);
        }

        @Override
        public CityWeather mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.textDay = input.readString();
                        break;
                    case 18:
                        this.codeDay = input.readString();
                        break;
                    case 26:
                        this.textNight = input.readString();
                        break;
                    case 34:
                        this.codeNight = input.readString();
                        break;
                    case 40:
                        this.high = input.readInt32();
                        break;
                    case 48:
                        this.low = input.readInt32();
                        break;
                    case 58:
                        this.date = input.readString();
                        break;
                    case 66:
                        this.country = input.readString();
                        break;
                    case 74:
                        this.cityName = input.readString();
                        break;
                    // 80 is field 10 with wire type 0, the ipCity bool.
                    case 80:
                        this.ipCity = input.readBool();
                        break;
                    // 89 and 97 are fields 11 and 12 with wire type 1, the 64-bit lon and lat.
                    case 89:
                        this.lon = input.readDouble();
                        break;
                    case 97:
                        this.lat = input.readDouble();
                        break;
                    case 106:
                        this.provinceCode = input.readString();
                        break;
                    case 114:
                        this.province = input.readString();
                        break;
                    case 122:
                        this.countryCode = input.readString();
                        break;
                    // 130 is the two-byte tag of field 16; readTag returns the full decoded value,
                    // so the switch can compare against it directly.
                    case 130:
                        this.cityCode = input.readString();
                        break;
                    // Unknown fields are skipped; an end-group tag ends the parse.
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static CityWeather parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CityWeather(), data);
        }

        /**
         * Reads fields until the stream ends.
         */
        public static CityWeather parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CityWeather().mergeFrom(input);
        }
    }

    /**
     * Pairs a list of CityWeather (field 1) with a list of AirPollution readings (field 2); both
     * are repeated message fields, and nothing in the message ties an entry of one list to an
     * entry of the other.
     */
    public static final class CityWeatherList extends ParcelableMessageNano {

        /**
         * The creator rebuilds the list from a Parcel through ParcelableMessageNanoCreator.
         */
        public static final Parcelable.Creator<CityWeatherList> CREATOR =
                new ParcelableMessageNanoCreator<>(CityWeatherList.class);
        private static volatile CityWeatherList[] _emptyArray;
        /**
         * 城市天气
         */
        public CityWeather[] cityWeather;
        /**
         * 空气污染指数列表
         */
        public AirPollution[] airPollution;

        /**
         * clear() supplies the shared empty arrays, so both lists are non-null on a new message.
         */
        public CityWeatherList() {
            clear();
        }

        /**
         * Shared zero-length array used by GetCityWeatherResponse.clear() as the default for its
         * repeated CityWeatherList field.
         */
        public static CityWeatherList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CityWeatherList[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a complete byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static CityWeatherList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CityWeatherList(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static CityWeatherList parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new CityWeatherList().mergeFrom(input);
        }

        /**
         * Both lists become the shared empty arrays rather than null, so code reading a cleared
         * message can loop over them directly.
         */
        public CityWeatherList clear() {
            cityWeather = CityWeather.emptyArray();
            airPollution = AirPollution.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The null check is there because the fields are public and callers may assign null;
            // null elements are skipped here and in writeTo alike, so the size and the written
            // bytes still agree.
            if (cityWeather != null && cityWeather.length > 0) {
                for (int i = 0; i < cityWeather.length; i++) {
                    CityWeather element = cityWeather[i];
                    if (element != null) {
                        // computeMessageSize adds the tag, the varint length and the nested
                        // message's own size: a CityWeather of 40 bytes costs 1 + 1 + 40 = 42
                        // bytes.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (airPollution != null && airPollution.length > 0) {
                for (int i = 0; i < airPollution.length; i++) {
                    AirPollution element = airPollution[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, element);
                    }
                }
            }
            // Nothing is counted for empty lists, so a cleared list serializes to the base size
            // only.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Entries are written in array order, one tag-1 record each; a reader rebuilds the
            // same order because mergeFrom appends.
            if (cityWeather != null && cityWeather.length > 0) {
                for (int i = 0; i < cityWeather.length; i++) {
                    CityWeather element = cityWeather[i];
                    if (element != null) {
                        // writeMessage writes the tag, the nested size as a length prefix, then
                        // the nested fields, so the nested computeSerializedSize must match its
                        // writeTo.
                        output.writeMessage(1, element);
                    }
                }
            }
            if (airPollution != null && airPollution.length > 0) {
                for (int i = 0; i < airPollution.length; i++) {
                    AirPollution element = airPollution[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // Base class output goes after both lists.
            super.writeTo(output);
        }

        @Override
        public CityWeatherList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2, a CityWeather entry.
                    case 10: {
                        // Counts how many entries with this same tag follow back to back, starting
                        // with the current one, without consuming them; the count is therefore at
                        // least 1.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Entries already in the array are kept, so a repeated field that appears
                        // in several separate runs is appended to, never replaced.
                        int i = cityWeather == null ? 0 : cityWeather.length;
                        // Example: two entries already present and a run of three gives an array
                        // of five; positions 2 and 3 are read in the loop and position 4 after it.
                        CityWeather[] newArray = new CityWeather[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cityWeather, 0, newArray, 0, i);
                        }
                        // After each entry but the last, readTag consumes the next tag, which the
                        // count above proved is another tag 10.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CityWeather();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CityWeather();
                        // The last entry is read without readTag because the outer loop reads the
                        // following tag itself; reading it here would drop the next field.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after the whole run has been read, so an
                        // exception from readMessage leaves the previous array in place.
                        cityWeather = newArray;
                        break;
                    }
                    // 18 is field 2, an AirPollution entry, read with the same counting and
                    // appending steps as field 1.
                    case 18: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 18);
                        int i = airPollution == null ? 0 : airPollution.length;
                        // Example: an empty list (length 0) and a run of one gives a one-slot
                        // array; the loop body is skipped and the single entry is read after it.
                        AirPollution[] newArray = new AirPollution[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(airPollution, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AirPollution();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new AirPollution();
                        input.readMessage(newArray[i]);
                        // Assigned after the run is fully read, like the CityWeather branch.
                        airPollution = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; an end-group tag stops the parse and returns
                        // what has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 地址信息
     */
    public static final class GeoAddressInfo extends ParcelableMessageNano {

        /**
         * Eleven address strings, countryCode through featureName as fields 1 to 11; every one is
         * optional, so a cleared GeoAddressInfo serializes to the base size with no field bytes at
         * all.
         */
        public static final Parcelable.Creator<GeoAddressInfo> CREATOR =
                new ParcelableMessageNanoCreator<>(GeoAddressInfo.class);
        /**
         * Volatile for the double-checked initialisation in emptyArray().
         */
        private static volatile GeoAddressInfo[] _emptyArray;
        /**
         * 国家代码
         */
        public String countryCode;
        /**
         * 国家名
         */
        public String countryName;
        /**
         * adminArea to premises are fields 3 to 9 in this declaration order; featureName is field
         * 11, after postalCode.
         */
        public String adminArea;
        public String subAdminArea;
        public String locality;
        public String subLocality;
        public String thoroughfare;
        public String subThoroughfare;
        public String premises;
        /**
         * 邮编
         */
        public String postalCode;
        public String featureName;

        /**
         * clear() sets every string to "", which the equals checks in the size and write methods
         * require.
         */
        public GeoAddressInfo() {
            clear();
        }

        /**
         * Returns one shared zero-length array, created once under the common nano lock.
         */
        public static GeoAddressInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GeoAddressInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static GeoAddressInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GeoAddressInfo(), data);
        }

        /**
         * Reads from the stream until it ends; GoogleQueryCityRequest and GoogleQueryCityResponse
         * read an embedded GeoAddressInfo with readMessage instead.
         */
        public static GeoAddressInfo parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GeoAddressInfo().mergeFrom(input);
        }

        /**
         * Resets all eleven strings to "" and marks the size as unknown.
         */
        public GeoAddressInfo clear() {
            countryCode = "";
            countryName = "";
            adminArea = "";
            subAdminArea = "";
            locality = "";
            subLocality = "";
            thoroughfare = "";
            subThoroughfare = "";
            premises = "";
            postalCode = "";
            featureName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Adds each non-empty string in field order; example: countryCode "US" with everything
            // else empty gives 1 + 1 + 2 = 4 bytes.
            int size = super.computeSerializedSize();
            if (!countryCode.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, countryCode);
            }
            if (!countryName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, countryName);
            }
            if (!adminArea.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, adminArea);
            }
            if (!subAdminArea.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, subAdminArea);
            }
            if (!locality.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, locality);
            }
            if (!subLocality.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, subLocality);
            }
            if (!thoroughfare.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(7, thoroughfare);
            }
            if (!subThoroughfare.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, subThoroughfare);
            }
            if (!premises.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, premises);
            }
            if (!postalCode.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, postalCode);
            }
            if (!featureName.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(11, featureName);
            }
            // Because each field is conditional, the total grows only with the fields actually
            // filled in.
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same eleven conditions as computeSerializedSize, in the same order; changing one
            // without the other would break the length prefix when this message is nested.
            if (!countryCode.equals("")) {
                output.writeString(1, countryCode);
            }
            if (!countryName.equals("")) {
                output.writeString(2, countryName);
            }
            if (!adminArea.equals("")) {
                output.writeString(3, adminArea);
            }
            if (!subAdminArea.equals("")) {
                output.writeString(4, subAdminArea);
            }
            if (!locality.equals("")) {
                output.writeString(5, locality);
            }
            if (!subLocality.equals("")) {
                output.writeString(6, subLocality);
            }
            if (!thoroughfare.equals("")) {
                output.writeString(7, thoroughfare);
            }
            if (!subThoroughfare.equals("")) {
                output.writeString(8, subThoroughfare);
            }
            if (!premises.equals("")) {
                output.writeString(9, premises);
            }
            if (!postalCode.equals("")) {
                output.writeString(10, postalCode);
            }
            if (!featureName.equals("")) {
                output.writeString(11, featureName);
            }
            // Base class output goes after the address fields.
            super.writeTo(output);
        }

        @Override
        public GeoAddressInfo mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Reads fields until readTag returns 0 at the end of input or of the enclosing nested
            // length.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 to 90 in steps of 8 are fields 1 to 11, all with wire type 2.
                    case 10: {
                        countryCode = input.readString();
                        break;
                    }
                    case 18: {
                        countryName = input.readString();
                        break;
                    }
                    case 26: {
                        adminArea = input.readString();
                        break;
                    }
                    case 34: {
                        subAdminArea = input.readString();
                        break;
                    }
                    case 42: {
                        locality = input.readString();
                        break;
                    }
                    case 50: {
                        subLocality = input.readString();
                        break;
                    }
                    case 58: {
                        thoroughfare = input.readString();
                        break;
                    }
                    case 66: {
                        subThoroughfare = input.readString();
                        break;
                    }
                    case 74: {
                        premises = input.readString();
                        break;
                    }
                    case 82: {
                        postalCode = input.readString();
                        break;
                    }
                    case 90: {
                        featureName = input.readString();
                        break;
                    }
                    // Unknown fields are skipped; an end-group tag ends the parse.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * API 获取回答结果 Request
     */
    public static final class GetAskResultRequest
            extends ParcelableMessageNano {

        /**
         * A request holding only a taskId string (field 1), written even when empty.
         */
        public static final Parcelable.Creator<GetAskResultRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(GetAskResultRequest.class);
        private static volatile GetAskResultRequest[] _emptyArray;
        /**
         * 任务 ID
         */
        public String taskId;

        /**
         * clear() gives taskId its "" default.
         */
        public GetAskResultRequest() {
            clear();
        }

        /**
         * Returns the shared zero-length array, created once under the common nano lock.
         */
        public static GetAskResultRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAskResultRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static GetAskResultRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAskResultRequest(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static GetAskResultRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetAskResultRequest().mergeFrom(input);
        }

        /**
         * Resets taskId and marks the size as unknown.
         */
        public GetAskResultRequest clear() {
            taskId = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Counted unconditionally, so an empty taskId still costs 2 bytes; this matches the
            // unconditional write below.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, taskId);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Written even when empty, unlike the taskId of AskResponse, which is left out when
            // empty.
            output.writeString(1, taskId);
            super.writeTo(output);
        }

        @Override
        public GetAskResultRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Only tag 10 (field 1, length-delimited) is known; anything else is skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        taskId = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * API 获取回答结果 Response
     */
    public static final class GetAskResultResponse
            extends ParcelableMessageNano {

        /**
         * A reply with a status string (field 1, always written) and a content string (field 2,
         * written only when non-empty).
         */
        public static final Parcelable.Creator<GetAskResultResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(GetAskResultResponse.class);
        private static volatile GetAskResultResponse[] _emptyArray;
        /**
         * 任务状态
         */
        public String status;
        /**
         * 结果内容
         */
        public String content;

        /**
         * clear() gives both strings "" so the equals check on content works.
         */
        public GetAskResultResponse() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static GetAskResultResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetAskResultResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static GetAskResultResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetAskResultResponse(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static GetAskResultResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetAskResultResponse().mergeFrom(input);
        }

        /**
         * Resets both strings and marks the size as unknown.
         */
        public GetAskResultResponse clear() {
            status = "";
            content = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // status always adds at least 2 bytes; content is added only when non-empty, the same
            // rule writeTo follows.
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, status);
            if (!content.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, content);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // status is written first and unconditionally, content second and only when non-empty.
            output.writeString(1, status);
            if (!content.equals("")) {
                output.writeString(2, content);
            }
            super.writeTo(output);
        }

        @Override
        public GetAskResultResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Tag 10 sets status, 18 sets content, other tags are skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        status = input.readString();
                        break;
                    }
                    case 18: {
                        content = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * API 获取城市天气信息 Request
     */
    public static final class GetCityWeatherRequest
            extends ParcelableMessageNano {

        /**
         * A request with no known fields: mergeFrom skips whatever it receives, and size and
         * writing fall back to the base class because neither is overridden here.
         */
        public static final Parcelable.Creator<GetCityWeatherRequest> CREATOR =
                new ParcelableMessageNanoCreator<>(GetCityWeatherRequest.class);
        private static volatile GetCityWeatherRequest[] _emptyArray;

        /**
         * Only resets cachedSize; there are no fields to default.
         */
        public GetCityWeatherRequest() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static GetCityWeatherRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCityWeatherRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array; with no known fields every field in it is skipped.
         */
        public static GetCityWeatherRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCityWeatherRequest(), data);
        }

        /**
         * Reads from the stream until it ends, keeping nothing.
         */
        public static GetCityWeatherRequest parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetCityWeatherRequest().mergeFrom(input);
        }

        /**
         * Marks the size as unknown; there is nothing else to reset.
         */
        public GetCityWeatherRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public GetCityWeatherRequest mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            // Every tag other than 0 goes to parseUnknownField, so the loop only skips input until
            // the end or an end-group tag.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * API 获取城市天气信息 Response
     */
    public static final class GetCityWeatherResponse
            extends ParcelableMessageNano {

        /**
         * A reply holding a repeated CityWeatherList (field 1), so each element itself carries
         * lists of CityWeather and AirPollution.
         */
        public static final Parcelable.Creator<GetCityWeatherResponse> CREATOR =
                new ParcelableMessageNanoCreator<>(GetCityWeatherResponse.class);
        private static volatile GetCityWeatherResponse[] _emptyArray;
        /**
         * 城市天气列表
         */
        public CityWeatherList[] cityWeatherList;

        /**
         * clear() sets the list to the shared empty array.
         */
        public GetCityWeatherResponse() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static GetCityWeatherResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetCityWeatherResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array; nested lists are filled through readMessage on each element.
         */
        public static GetCityWeatherResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetCityWeatherResponse(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static GetCityWeatherResponse parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new GetCityWeatherResponse().mergeFrom(input);
        }

        /**
         * The list becomes CityWeatherList.emptyArray() rather than null.
         */
        public GetCityWeatherResponse clear() {
            cityWeatherList = CityWeatherList.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // A null list or null elements are skipped, matching writeTo, so size and output agree
            // even if a caller assigns null.
            if (cityWeatherList != null && cityWeatherList.length > 0) {
                for (int i = 0; i < cityWeatherList.length; i++) {
                    CityWeatherList element = cityWeatherList[i];
                    if (element != null) {
                        // Each element costs tag + length + its own size, where its own size
                        // already includes its CityWeather and AirPollution entries.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Elements are written in array order with tag 1.
            if (cityWeatherList != null && cityWeatherList.length > 0) {
                for (int i = 0; i < cityWeatherList.length; i++) {
                    CityWeatherList element = cityWeatherList[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public GetCityWeatherResponse mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1; the run of back-to-back entries is counted first, then
                    // appended to any existing elements.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        int i = cityWeatherList == null ? 0 : cityWeatherList.length;
                        // Example: one element already present and a run of two gives three slots;
                        // position 1 is read in the loop and position 2 after it.
                        CityWeatherList[] newArray = new CityWeatherList[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(cityWeatherList, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new CityWeatherList();
                            // readMessage limits the input to the element's length so the nested
                            // mergeFrom stops at its end; readTag then consumes the next tag of
                            // the run.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new CityWeatherList();
                        // The last element is read without readTag because the outer loop reads
                        // the next tag.
                        input.readMessage(newArray[i]);
                        // Assigned only after the full run, so a failing read leaves the old
                        // array.
                        cityWeatherList = newArray;
                        break;
                    }
                    default: {
                        // Unknown fields are skipped; an end-group tag ends the parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * A request with a coordinate pair and an optional GeoAddressInfo. lon is field 1 and lat
     * field 2, both always written; info is field 3 and is written only when non-null.
     */
    public static final class GoogleQueryCityRequest extends ParcelableMessageNano {
        private static volatile GoogleQueryCityRequest[] _emptyArray;
        /**
         * Assigned in the static block below rather than inline; the effect is the same, the
         * creator exists once the class is loaded.
         */
        public static final Parcelable.Creator<GoogleQueryCityRequest> CREATOR;
        public GeoAddressInfo info;
        public double lat;
        public double lon;

        static {
            CREATOR = new ParcelableMessageNanoCreator<>(GoogleQueryCityRequest.class);
        }

        /**
         * clear() leaves info null, so a new request carries no address.
         */
        public GoogleQueryCityRequest() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static GoogleQueryCityRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoogleQueryCityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static GoogleQueryCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoogleQueryCityRequest(), data);
        }

        /**
         * Both coordinates return to 0.0 and info to null, which drops the nested address from the
         * next write.
         */
        public GoogleQueryCityRequest clear() {
            this.lon = 0.0d;
            this.lat = 0.0d;
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The two doubles always cost 9 bytes each, so even a request at 0.0, 0.0 has at least
            // 18 bytes.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeDoubleSize(1, this.lon);
            size += CodedOutputByteBufferNano.computeDoubleSize(2, this.lat);
            // The nested address is counted only when present, the same check writeTo uses.
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.info);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Coordinates are written before the address, in field-number order.
            output.writeDouble(1, this.lon);
            output.writeDouble(2, this.lat);
            if (this.info != null) {
                // writeMessage prefixes the address with its size, so GeoAddressInfo's size and
                // write methods must agree.
                output.writeMessage(3, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static GoogleQueryCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GoogleQueryCityRequest().mergeFrom(input);
        }

        @Override
        public GoogleQueryCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 9 is field 1 with wire type 1 (64-bit), lon; 17 is field 2, lat.
                if (tag == 9) {
                    this.lon = input.readDouble();
                } else if (tag == 17) {
                    this.lat = input.readDouble();
                } else if (tag == 26) {
                    if (this.info == null) {
                        this.info = new GeoAddressInfo();
                    }
                    input.readMessage(this.info);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A reply naming a place. province, city and district (fields 1 to 3) are always written;
     * provinceCode, country, countryCode and cityCode (fields 4 to 7) only when non-empty;
     * geoAddress (field 8) only when non-null.
     */
    public static final class GoogleQueryCityResponse extends ParcelableMessageNano {
        private static volatile GoogleQueryCityResponse[] _emptyArray;
        /**
         * Assigned in the static block below; the creator exists as soon as the class is loaded.
         */
        public static final Parcelable.Creator<GoogleQueryCityResponse> CREATOR;
        public String city;
        public String cityCode;
        public String country;
        public String countryCode;
        public String district;
        public GeoAddressInfo geoAddress;
        public String province;
        public String provinceCode;

        static {
            CREATOR = new ParcelableMessageNanoCreator<>(GoogleQueryCityResponse.class);
        }

        /**
         * clear() leaves geoAddress null and every string "".
         */
        public GoogleQueryCityResponse() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static GoogleQueryCityResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GoogleQueryCityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static GoogleQueryCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GoogleQueryCityResponse(), data);
        }

        /**
         * The four optional strings must stay non-null for the equals checks; geoAddress may be
         * null and is then omitted.
         */
        public GoogleQueryCityResponse clear() {
            this.province = "";
            this.city = "";
            this.district = "";
            this.country = "";
            this.provinceCode = "";
            this.countryCode = "";
            this.cityCode = "";
            this.geoAddress = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // The three required strings come first; a default reply therefore has 3 × 2 = 6 bytes
            // before anything optional.
            int size = ((super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.province)) + CodedOutputByteBufferNano.computeStringSize(2, this.city)) + CodedOutputByteBufferNano.computeStringSize(3, this.district);
            // Note the field numbers: provinceCode is 4 and country is 5, the order the checks
            // follow here and in writeTo.
            if (!this.provinceCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.provinceCode);
            }
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.country);
            }
            if (!this.countryCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.countryCode);
            }
            if (!this.cityCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.cityCode);
            }
            // The nested address adds tag, length and its own size when present.
            if (this.geoAddress != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(8, this.geoAddress);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same fields, conditions and order as computeSerializedSize.
            output.writeString(1, this.province);
            output.writeString(2, this.city);
            output.writeString(3, this.district);
            if (!this.provinceCode.equals("")) {
                output.writeString(4, this.provinceCode);
            }
            if (!this.country.equals("")) {
                output.writeString(5, this.country);
            }
            if (!this.countryCode.equals("")) {
                output.writeString(6, this.countryCode);
            }
            if (!this.cityCode.equals("")) {
                output.writeString(7, this.cityCode);
            }
            // The nested address goes last, as field 8.
            if (this.geoAddress != null) {
                output.writeMessage(8, this.geoAddress);
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static GoogleQueryCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new GoogleQueryCityResponse().mergeFrom(input);
        }

        @Override
        public GoogleQueryCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tags 10 to 58 in steps of 8 are fields 1 to 7; note that 34 is provinceCode and
                // 42 is country.
                if (tag == 10) {
                    this.province = input.readString();
                } else if (tag == 18) {
                    this.city = input.readString();
                } else if (tag == 26) {
                    this.district = input.readString();
                } else if (tag == 34) {
                    this.provinceCode = input.readString();
                } else if (tag == 42) {
                    this.country = input.readString();
                } else if (tag == 50) {
                    this.countryCode = input.readString();
                } else if (tag == 58) {
                    this.cityCode = input.readString();
                } else if (tag == 66) {
                    // 66 is field 8; an existing geoAddress is merged into rather than replaced.
                    if (this.geoAddress == null) {
                        this.geoAddress = new GeoAddressInfo();
                    }
                    input.readMessage(this.geoAddress);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A request with no known fields; parsing skips all input and writing falls back to the base
     * class.
     */
    public static final class HotCityRequest extends ParcelableMessageNano {
        private static volatile HotCityRequest[] _emptyArray;
        public static final Parcelable.Creator<HotCityRequest> CREATOR;

        static {
            CREATOR = new ParcelableMessageNanoCreator<>(HotCityRequest.class);
        }

        /**
         * Only resets cachedSize through clear().
         */
        public HotCityRequest() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static HotCityRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HotCityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a byte array, keeping nothing because no field is known.
         */
        public static HotCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HotCityRequest(), data);
        }

        /**
         * Marks the size as unknown; there are no fields.
         */
        public HotCityRequest clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads from the stream until it ends.
         */
        public static HotCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HotCityRequest().mergeFrom(input);
        }

        @Override
        public HotCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The do-while reads a tag, returns at 0, and otherwise keeps skipping for as long as
            // parseUnknownField returns true; a false result (an end-group tag) ends the loop and
            // also returns.
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));
            return this;
        }
    }

    public static final class HotCityResponse extends ParcelableMessageNano {
        private static volatile HotCityResponse[] _emptyArray;
        public static final Parcelable.Creator<HotCityResponse> CREATOR;
        /**
         * Field 1, a repeated City list; clear() makes it the shared empty array.
         */
        public City[] cities;

        static {
            CREATOR = new ParcelableMessageNanoCreator<>(HotCityResponse.class);
        }

        /**
         * Starts with an empty city list through clear().
         */
        public HotCityResponse() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static HotCityResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HotCityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static HotCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HotCityResponse(), data);
        }

        /**
         * The list becomes City.emptyArray(), never null after a clear.
         */
        public HotCityResponse clear() {
            this.cities = City.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null lists and null elements are skipped here and in writeTo alike.
            if (this.cities != null && this.cities.length > 0) {
                for (int i = 0; i < this.cities.length; i++) {
                    City element = this.cities[i];
                    if (element != null) {
                        // Each city costs tag + length + its own size; a default City (34 bytes)
                        // costs 36.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Cities are written in array order, each as a tag-1 record.
            if (this.cities != null && this.cities.length > 0) {
                for (int i = 0; i < this.cities.length; i++) {
                    City element = this.cities[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static HotCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HotCityResponse().mergeFrom(input);
        }

        @Override
        public HotCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 is field 1; the run of back-to-back cities is counted, then appended after
                // any cities already held.
                if (tag == 10) {
                    int i;
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    if (this.cities == null) {
                        i = 0;
                    } else {
                        i = this.cities.length;
                    }
                    // Example: no cities yet and a run of four gives four slots; three are read in
                    // the loop and the fourth after it.
                    City[] newArray = new City[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.cities, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new City();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next city in the run, which the count guarantees
                        // is another 10.
                        input.readTag();
                        i++;
                    }
                    // The last city is read without readTag so the outer loop can read the
                    // following tag.
                    newArray[i] = new City();
                    input.readMessage(newArray[i]);
                    // Assigned after the run is read, so an exception leaves the previous list.
                    this.cities = newArray;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A request carrying only languageCode (field 1), written only when non-empty.
     */
    public static final class HotCityV2Request extends ParcelableMessageNano {
        private static volatile HotCityV2Request[] _emptyArray;
        public static final Parcelable.Creator<HotCityV2Request> CREATOR;
        public String languageCode;

        static {
            // The creator is set in the static block when the class loads.
            CREATOR = new ParcelableMessageNanoCreator<>(HotCityV2Request.class);
        }

        /**
         * clear() gives languageCode "" so the equals checks work.
         */
        public HotCityV2Request() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static HotCityV2Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HotCityV2Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static HotCityV2Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HotCityV2Request(), data);
        }

        /**
         * Resets languageCode to "", which makes the next write empty.
         */
        public HotCityV2Request clear() {
            this.languageCode = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty languageCode adds nothing, so a default request serializes to the base size
            // only; "en" would add 1 + 1 + 2 = 4 bytes.
            if (!this.languageCode.equals("")) {
                return size + CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same condition as the size method.
            if (!this.languageCode.equals("")) {
                output.writeString(1, this.languageCode);
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static HotCityV2Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HotCityV2Request().mergeFrom(input);
        }

        @Override
        public HotCityV2Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 10 is the only known field; other tags are skipped.
                if (tag == 10) {
                    this.languageCode = input.readString();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A reply with two repeated City lists, localCities (field 1) and otherCities (field 2), and
     * one optional ipCity (field 3) that is written only when non-null.
     */
    public static final class HotCityV2Response extends ParcelableMessageNano {
        private static volatile HotCityV2Response[] _emptyArray;
        public static final Parcelable.Creator<HotCityV2Response> CREATOR;
        public City ipCity;
        public City[] localCities;
        public City[] otherCities;

        static {
            // The creator is set in the static block when the class loads.
            CREATOR = new ParcelableMessageNanoCreator<>(HotCityV2Response.class);
        }

        /**
         * clear() gives empty lists and a null ipCity.
         */
        public HotCityV2Response() {
            clear();
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static HotCityV2Response[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new HotCityV2Response[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static HotCityV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new HotCityV2Response(), data);
        }

        /**
         * Both lists become the shared empty City array and ipCity null, so a cleared reply writes
         * nothing but base output.
         */
        public HotCityV2Response clear() {
            this.localCities = City.emptyArray();
            this.otherCities = City.emptyArray();
            this.ipCity = null;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // localCities first, then otherCities, then ipCity: the same order and null checks as
            // writeTo.
            if (this.localCities != null && this.localCities.length > 0) {
                for (int i = 0; i < this.localCities.length; i++) {
                    City element = this.localCities[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.otherCities != null && this.otherCities.length > 0) {
                for (int i2 = 0; i2 < this.otherCities.length; i2++) {
                    City element2 = this.otherCities[i2];
                    if (element2 != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                    }
                }
            }
            // ipCity adds tag, length and its own size only when set.
            if (this.ipCity != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(3, this.ipCity);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Lists are written in array order, local cities under tag 1 and other cities under
            // tag 2.
            if (this.localCities != null && this.localCities.length > 0) {
                for (int i = 0; i < this.localCities.length; i++) {
                    City element = this.localCities[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.otherCities != null && this.otherCities.length > 0) {
                for (int i2 = 0; i2 < this.otherCities.length; i2++) {
                    City element2 = this.otherCities[i2];
                    if (element2 != null) {
                        output.writeMessage(2, element2);
                    }
                }
            }
            // ipCity is written last as field 3.
            if (this.ipCity != null) {
                output.writeMessage(3, this.ipCity);
            }
            super.writeTo(output);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static HotCityV2Response parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new HotCityV2Response().mergeFrom(input);
        }

        @Override
        public HotCityV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // 10 is a run of localCities; each run is counted, then appended after the cities
                // already held.
                if (tag == 10) {
                    int i;
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    if (this.localCities == null) {
                        i = 0;
                    } else {
                        i = this.localCities.length;
                    }
                    City[] newArray = new City[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.localCities, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new City();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag of the run; the last city skips this so the outer
                        // loop can read it.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new City();
                    input.readMessage(newArray[i]);
                    this.localCities = newArray;
                } else if (tag == 18) {
                    int i2;
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    if (this.otherCities == null) {
                        i2 = 0;
                    } else {
                        i2 = this.otherCities.length;
                    }
                    // Example: three other cities already held and a run of one gives four slots;
                    // the loop is skipped and the one new city lands at position 3.
                    City[] newArray2 = new City[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.otherCities, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new City();
                        input.readMessage(newArray2[i2]);
                        input.readTag();
                        i2++;
                    }
                    newArray2[i2] = new City();
                    input.readMessage(newArray2[i2]);
                    this.otherCities = newArray2;
                } else if (tag == 26) {
                    if (this.ipCity == null) {
                        this.ipCity = new City();
                    }
                    input.readMessage(this.ipCity);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    /**
     * A dated group of IndexDetail entries: date is field 1, always written; details is field 2,
     * repeated.
     */
    public static final class Index extends ParcelableMessageNano {
        private static volatile Index[] _emptyArray;
        public static final Parcelable.Creator<Index> CREATOR = new ParcelableMessageNanoCreator<Index>(Index.class);
        public String date;
        public IndexDetail[] details;

        /**
         * Reads from the stream until it ends; WeatherResponse reads embedded Index entries with
         * readMessage instead.
         */
        public static Index parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Index()).mergeFrom(input);
        }

        /**
         * Returns the shared zero-length array; WeatherResponse.clear() uses it for its indexes
         * list.
         */
        public static Index[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new Index[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets date to "" and details to the shared empty array.
         */
        public Index() {
            this.clear();
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static Index parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Index(), data);
        }

        /**
         * Both fields get non-null defaults.
         */
        public Index clear() {
            this.date = "";
            this.details = IndexDetail.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Starts from the base size plus the always-written date string.
            int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.date);
            int total = size;
            IndexDetail[] detailArray;
            int index;
            IndexDetail detail;
            // total and size take turns holding the running sum; when the loop breaks, total
            // equals the date size plus the message size of each non-null detail, and a null or
            // empty list leaves it at the date size.
            if (this.details != null) {
                detailArray = this.details;
                total = size;
                if (detailArray.length > 0) {
                    index = 0;

                    while(true) {
                        total = size;
                        if (index >= this.details.length) {
                            break;
                        }

                        detail = this.details[index];
                        total = size;
                        if (detail != null) {
                            // Example: an empty date (2 bytes) and two details of 10 bytes each
                            // gives 2 + 12 + 12 = 26 bytes on top of the base size, each detail
                            // costing tag + length + 10.
                            total = size + CodedOutputByteBufferNano.computeMessageSize(2, detail);
                        }

                        ++index;
                        size = total;
                    }
                }
            }

            return total;
        }

        @Override
        public Index mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads fields until readTag returns 0 at the end of the input or of the enclosing
            // nested length.
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Nested ifs in place of a switch: 10 is date, 18 is details, anything else is
                // skipped.
                if (tag != 10) {
                    int existingLength;
                    IndexDetail[] newDetails;
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // The tag variable is reused to hold the run length; this is harmless
                        // because the loop assigns a fresh tag at the top of the next pass.
                        tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int position;
                        if (this.details == null) {
                            existingLength = 0;
                        } else {
                            existingLength = this.details.length;
                        }

                        // Example: one detail already held and a run of two gives three slots;
                        // position 1 is read in the loop and position 2 after it.
                        newDetails = new IndexDetail[existingLength + tag];
                        position = existingLength;
                        if (existingLength != 0) {
                            System.arraycopy(this.details, 0, newDetails, 0, existingLength);
                            position = existingLength;
                        }

                        while(position < newDetails.length - 1) {
                            newDetails[position] = new IndexDetail();
                            input.readMessage(newDetails[position]);
                            // Consumes the next tag of the run, which the count guarantees is
                            // another 18.
                            input.readTag();
                            ++position;
                        }

                        // the last element is read without consuming a following tag
                        newDetails[position] = new IndexDetail();
                        input.readMessage(newDetails[position]);
                        // Assigned only after the run is read, so a failing read leaves the old
                        // list.
                        this.details = newDetails;
                    }
                } else {
                    // A later date field overwrites an earlier one.
                    this.date = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // date is written even when empty; details follow in array order, skipping null
            // entries just as the size method does.
            output.writeString(1, this.date);
            if (this.details != null && this.details.length > 0) {
                for(int index = 0; index < this.details.length; ++index) {
                    IndexDetail detail = this.details[index];
                    if (detail != null) {
                        output.writeMessage(2, detail);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * Four strings, type, name, brief and detail as fields 1 to 4, all written even when empty.
     */
    public static final class IndexDetail extends ParcelableMessageNano {
        private static volatile IndexDetail[] _emptyArray;
        public static final Parcelable.Creator<IndexDetail> CREATOR = new ParcelableMessageNanoCreator<IndexDetail>(IndexDetail.class);
        public String brief;
        public String detail;
        public String name;
        public String type;

        /**
         * Reads from the stream until it ends; Index reads embedded entries with readMessage.
         */
        public static IndexDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new IndexDetail()).mergeFrom(input);
        }

        /**
         * Returns the shared zero-length array; Index.clear() uses it for its details list.
         */
        public static IndexDetail[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new IndexDetail[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets all four strings to "".
         */
        public IndexDetail() {
            this.clear();
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static IndexDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new IndexDetail(), data);
        }

        /**
         * Resets the four strings and marks the size as unknown.
         */
        public IndexDetail clear() {
            this.type = "";
            this.name = "";
            this.brief = "";
            this.detail = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Four unconditional strings: a default IndexDetail is 4 × 2 = 8 bytes, and name "ab"
            // would add 2 more.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.type) + CodedOutputByteBufferNano.computeStringSize(2, this.name) + CodedOutputByteBufferNano.computeStringSize(3, this.brief) + CodedOutputByteBufferNano.computeStringSize(4, this.detail);
        }

        @Override
        public IndexDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads fields until the input or the enclosing nested length ends.
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Nested ifs in place of a switch: 10 type, 18 name, 26 brief, 34 detail, anything
                // else skipped.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.detail = input.readString();
                            }
                        } else {
                            this.brief = input.readString();
                        }
                    } else {
                        this.name = input.readString();
                    }
                } else {
                    this.type = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same four fields in the same order the size method counts them.
            output.writeString(1, this.type);
            output.writeString(2, this.name);
            output.writeString(3, this.brief);
            output.writeString(4, this.detail);
            super.writeTo(output);
        }
    }

    /**
     * A place with country, region and city strings (fields 1 to 3) and latitude and longitude as
     * floats (fields 4 and 5); all five are always written.
     */
    public static final class LocationInfo extends ParcelableMessageNano {
        private static volatile LocationInfo[] _emptyArray;
        public static final Parcelable.Creator<LocationInfo> CREATOR = new ParcelableMessageNanoCreator<LocationInfo>(LocationInfo.class);
        public String city;
        public String country;
        public float latitude;
        public float longitude;
        public String region;

        /**
         * Returns the shared zero-length array for this type.
         */
        public static LocationInfo[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationInfo[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets the strings to "" and both coordinates to 0.0.
         */
        public LocationInfo() {
            this.clear();
        }

        /**
         * Reads from the stream until it ends; WeatherResponse reads its ipLocation with
         * readMessage.
         */
        public static LocationInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new LocationInfo()).mergeFrom(input);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static LocationInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationInfo(), data);
        }

        /**
         * Resets every field and marks the size as unknown.
         */
        public LocationInfo clear() {
            this.country = "";
            this.region = "";
            this.city = "";
            this.latitude = 0.0F;
            this.longitude = 0.0F;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // A default LocationInfo costs 3 × 2 bytes for the strings plus 2 × 5 bytes for the
            // floats, 16 bytes, since floats are fixed 4-byte values.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.country) + CodedOutputByteBufferNano.computeStringSize(2, this.region) + CodedOutputByteBufferNano.computeStringSize(3, this.city) + CodedOutputByteBufferNano.computeFloatSize(4, this.latitude) + CodedOutputByteBufferNano.computeFloatSize(5, this.longitude);
        }

        @Override
        public LocationInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Nested ifs: 10, 18 and 26 are the three strings; 37 and 45 are fields 4 and 5
                // with wire type 5 (32-bit), read with readFloat.
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 37) {
                                if (tag != 45) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.longitude = input.readFloat();
                                }
                            } else {
                                this.latitude = input.readFloat();
                            }
                        } else {
                            this.city = input.readString();
                        }
                    } else {
                        this.region = input.readString();
                    }
                } else {
                    this.country = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same fields and order as the size method, none conditional.
            output.writeString(1, this.country);
            output.writeString(2, this.region);
            output.writeString(3, this.city);
            output.writeFloat(4, this.latitude);
            output.writeFloat(5, this.longitude);
            super.writeTo(output);
        }
    }

    /**
     * A request carrying one name string (field 1), always written.
     */
    public static final class QueryCityRequest extends ParcelableMessageNano {
        private static volatile QueryCityRequest[] _emptyArray;
        public static final Parcelable.Creator<QueryCityRequest> CREATOR = new ParcelableMessageNanoCreator<QueryCityRequest>(QueryCityRequest.class);
        public String name;

        /**
         * Returns the shared zero-length array for this type.
         */
        public static QueryCityRequest[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryCityRequest[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets name to "".
         */
        public QueryCityRequest() {
            this.clear();
        }

        /**
         * Reads from the stream until it ends.
         */
        public static QueryCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new QueryCityRequest()).mergeFrom(input);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static QueryCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryCityRequest(), data);
        }

        /**
         * Resets name and marks the size as unknown.
         */
        public QueryCityRequest clear() {
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Always counts name: an empty name costs 2 bytes, "ab" costs 1 + 1 + 2 = 4.
            return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }

        @Override
        public QueryCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is name; anything else is skipped, and an end-group tag stops the parse.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    this.name = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // name is written even when empty, matching the size method.
            output.writeString(1, this.name);
            super.writeTo(output);
        }
    }

    /**
     * A reply with one repeated City list (field 1).
     */
    public static final class QueryCityResponse extends ParcelableMessageNano {
        private static volatile QueryCityResponse[] _emptyArray;
        public static final Parcelable.Creator<QueryCityResponse> CREATOR = new ParcelableMessageNanoCreator<QueryCityResponse>(QueryCityResponse.class);
        public City[] cities;

        /**
         * Returns the shared zero-length array for this type.
         */
        public static QueryCityResponse[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryCityResponse[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets cities to the shared empty array.
         */
        public QueryCityResponse() {
            this.clear();
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static QueryCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryCityResponse(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static QueryCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new QueryCityResponse()).mergeFrom(input);
        }

        /**
         * The list becomes City.emptyArray(), non-null after a clear.
         */
        public QueryCityResponse clear() {
            this.cities = City.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();

            int total;
            int index;
            int messageSize;
            total = size;
            // total and size take turns holding the running sum; after the loop total holds the
            // base size plus the message size of each non-null city, and a null or empty list
            // leaves it at the base size.
            if (this.cities != null && this.cities.length > 0) {
                index = 0;

                while(true) {
                    size = total;
                    if (index >= this.cities.length) {
                        break;
                    }

                    City city = this.cities[index];
                    size = total;
                    if (city != null) {
                        // Example: two default cities of 34 bytes each add 2 × 36 = 72 bytes, each
                        // city costing tag + length + 34.
                        messageSize = CodedOutputByteBufferNano.computeMessageSize(1, city);
                        size = total + messageSize;
                    }

                    ++index;
                    total = size;
                }
            }

            return total;
        }

        @Override
        public QueryCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tag 10 is a run of cities; anything else is skipped.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // The tag variable is reused for the run length; the next pass assigns a fresh
                    // tag before it is compared again.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int existingLength;
                    City[] newCities;
                    int position;
                    if (this.cities == null) {
                        existingLength = 0;
                    } else {
                        existingLength = this.cities.length;
                    }

                    // Cities already held are kept and the new run is appended after them.
                    newCities = new City[existingLength + tag];
                    position = existingLength;
                    if (existingLength != 0) {
                        System.arraycopy(this.cities, 0, newCities, 0, existingLength);
                        position = existingLength;
                    }

                    while(position < newCities.length - 1) {
                        newCities[position] = new City();
                        input.readMessage(newCities[position]);
                        // Consumes the next tag of the run; the last city is read after the loop
                        // without it.
                        input.readTag();
                        ++position;
                    }

                    // the last element is read without consuming a following tag
                    newCities[position] = new City();
                    input.readMessage(newCities[position]);
                    // Assigned after the run is read, so a failing read leaves the old list.
                    this.cities = newCities;
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Cities are written in array order, skipping null entries as the size method does.
            if (this.cities != null && this.cities.length > 0) {
                for(int index = 0; index < this.cities.length; ++index) {
                    City city = this.cities[index];
                    if (city != null) {
                        output.writeMessage(1, city);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    /**
     * A location request with areaCode, lon, lat, province, city and district as fields 1 to 6;
     * every field is optional, so a default Request serializes to the base size with no field
     * bytes.
     */
    public static final class Request extends ParcelableMessageNano {
        private static volatile Request[] _emptyArray;
        public static final Parcelable.Creator<Request> CREATOR = new ParcelableMessageNanoCreator<Request>(Request.class);
        public String areaCode;
        public String city;
        public String district;
        public double lat;
        public double lon;
        public String province;

        /**
         * Reads from the stream until it ends.
         */
        public static Request parseFrom(CodedInputByteBufferNano input) throws IOException {
            return (new Request()).mergeFrom(input);
        }

        /**
         * Returns the shared zero-length array for this type.
         */
        public static Request[] emptyArray() {
            Object lock;
            if (_emptyArray == null) {
                lock = InternalNano.LAZY_INIT_LOCK;
                synchronized(lock) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }

            return _emptyArray;
        }

        /**
         * clear() sets the strings to "" and the coordinates to 0.0.
         */
        public Request() {
            this.clear();
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        /**
         * Resets every field; the strings must stay non-null for the equals checks.
         */
        public Request clear() {
            this.areaCode = "";
            this.lon = 0.0D;
            this.lat = 0.0D;
            this.province = "";
            this.city = "";
            this.district = "";
            this.cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // total and size take turns holding the running sum, each step adding one field only
            // when it differs from its default.
            int total = size;
            if (!this.areaCode.equals("")) {
                total = size + CodedOutputByteBufferNano.computeStringSize(1, this.areaCode);
            }

            size = total;
            // The comparison is on raw bits, so only +0.0 is left out; -0.0 has its sign bit set,
            // so its bits differ and it is counted (and written) as 9 bytes, as is NaN.
            if (Double.doubleToLongBits(this.lon) != Double.doubleToLongBits(0.0D)) {
                size = total + CodedOutputByteBufferNano.computeDoubleSize(2, this.lon);
            }

            total = size;
            if (Double.doubleToLongBits(this.lat) != Double.doubleToLongBits(0.0D)) {
                total = size + CodedOutputByteBufferNano.computeDoubleSize(3, this.lat);
            }

            size = total;
            if (!this.province.equals("")) {
                size = total + CodedOutputByteBufferNano.computeStringSize(4, this.province);
            }

            total = size;
            if (!this.city.equals("")) {
                total = size + CodedOutputByteBufferNano.computeStringSize(5, this.city);
            }

            // Example: only city "ab" and lat 1.5 set gives 9 bytes for lat plus 4 for city, 13
            // bytes in all.
            int result = total;
            if (!this.district.equals("")) {
                result = total + CodedOutputByteBufferNano.computeStringSize(6, this.district);
            }

            return result;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while(true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Nested ifs: 10 areaCode, 17 lon, 25 lat (both wire type 1), 34 province, 42
                // city, 50 district; other tags are skipped.
                if (tag != 10) {
                    if (tag != 17) {
                        if (tag != 25) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.district = input.readString();
                                    }
                                } else {
                                    this.city = input.readString();
                                }
                            } else {
                                this.province = input.readString();
                            }
                        } else {
                            this.lat = input.readDouble();
                        }
                    } else {
                        this.lon = input.readDouble();
                    }
                } else {
                    this.areaCode = input.readString();
                }
            }
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each write has the same condition as the matching step of the size method, in the
            // same field order.
            if (!this.areaCode.equals("")) {
                output.writeString(1, this.areaCode);
            }

            // The same bitwise test as in the size method, so -0.0 is written here exactly when it
            // was counted there.
            if (Double.doubleToLongBits(this.lon) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(2, this.lon);
            }

            if (Double.doubleToLongBits(this.lat) != Double.doubleToLongBits(0.0D)) {
                output.writeDouble(3, this.lat);
            }

            if (!this.province.equals("")) {
                output.writeString(4, this.province);
            }

            if (!this.city.equals("")) {
                output.writeString(5, this.city);
            }

            if (!this.district.equals("")) {
                output.writeString(6, this.district);
            }

            super.writeTo(output);
        }
    }

    /**
     * Current weather with sixteen fields, numbered as the existing comments show; every field is
     * written even at its default.
     */
    public static final class RtWeather extends ParcelableMessageNano {

        private static volatile RtWeather[] _emptyArray;
        /**
         * Returns the shared zero-length array, created once under the common nano lock.
         */
        public static RtWeather[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RtWeather[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The creator rebuilds an RtWeather from a Parcel through ParcelableMessageNanoCreator.
         */
        public static final Parcelable.Creator<RtWeather> CREATOR =
                new ParcelableMessageNanoCreator<>(RtWeather.class);

        // string text = 1;
        public String text;

        // string code = 2;
        public String code;

        // double temp = 3;
        public double temp;

        // int32 feelsLike = 4;
        public int feelsLike;

        // int32 rh = 5;
        public int rh;

        // string windClass = 6;
        public String windClass;

        // double windSpeed = 7;
        public double windSpeed;

        // string windDir = 8;
        public String windDir;

        // int32 windAngle = 9;
        public int windAngle;

        // double prec = 10;
        public double prec;

        // int32 clouds = 11;
        public int clouds;

        // int32 vis = 12;
        public int vis;

        // int32 pressure = 13;
        public int pressure;

        // int32 dew = 14;
        public int dew;

        // int32 uv = 15;
        public int uv;

        // double snow = 16;
        public double snow;

        /**
         * clear() sets the strings to "" and the numbers to zero.
         */
        public RtWeather() {
            clear();
        }

        /**
         * Resets all sixteen fields and marks the size as unknown.
         */
        public RtWeather clear() {
            text = "";
            code = "";
            temp = 0D;
            feelsLike = 0;
            rh = 0;
            windClass = "";
            windSpeed = 0D;
            windDir = "";
            windAngle = 0;
            prec = 0D;
            clouds = 0;
            vis = 0;
            pressure = 0;
            dew = 0;
            uv = 0;
            snow = 0D;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // A default RtWeather has a fixed minimum: four empty strings (8 bytes), eight zero
            // ints (16 bytes), three doubles at 9 bytes, and snow at 10 bytes because field 16
            // needs a two-byte tag, 61 bytes in all.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, text);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, code);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(3, temp);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, feelsLike);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, rh);
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, windClass);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(7, windSpeed);
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, windDir);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(9, windAngle);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(10, prec);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, clouds);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(12, vis);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(13, pressure);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(14, dew);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(15, uv);
            // snow is field 16; its tag 129 is larger than 127, so it takes two varint bytes and
            // the field costs 10 bytes.
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(16, snow);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Same sixteen fields in the same order as the size method, none conditional.
            output.writeString(1, text);
            output.writeString(2, code);
            output.writeDouble(3, temp);
            output.writeInt32(4, feelsLike);
            output.writeInt32(5, rh);
            output.writeString(6, windClass);
            output.writeDouble(7, windSpeed);
            output.writeString(8, windDir);
            output.writeInt32(9, windAngle);
            output.writeDouble(10, prec);
            output.writeInt32(11, clouds);
            output.writeInt32(12, vis);
            output.writeInt32(13, pressure);
            output.writeInt32(14, dew);
            output.writeInt32(15, uv);
            // snow is written last with its two-byte tag.
            output.writeDouble(16, snow);
            super.writeTo(output);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static RtWeather parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RtWeather(), data);
        }

        /**
         * Reads from the stream until it ends; WeatherResponse reads an embedded RtWeather with
         * readMessage.
         */
        public static RtWeather parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new RtWeather().mergeFrom(input);
        }

        @Override
        public RtWeather mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // The default label comes before the numbered cases, but a Java switch still jumps
                // to the matching case; default only handles tags none of them match.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                    case 18: {
                        this.code = input.readString();
                        break;
                    }
                    // 25 is field 3 with wire type 1, the double temp; 57, 81 and 129 are the
                    // other doubles.
                    case 25: {
                        this.temp = input.readDouble();
                        break;
                    }
                    case 32: {
                        this.feelsLike = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.rh = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.windClass = input.readString();
                        break;
                    }
                    case 57: {
                        this.windSpeed = input.readDouble();
                        break;
                    }
                    case 66: {
                        this.windDir = input.readString();
                        break;
                    }
                    case 72: {
                        this.windAngle = input.readInt32();
                        break;
                    }
                    case 81: {
                        this.prec = input.readDouble();
                        break;
                    }
                    case 88: {
                        this.clouds = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.vis = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.pressure = input.readInt32();
                        break;
                    }
                    case 112: {
                        this.dew = input.readInt32();
                        break;
                    }
                    case 120: {
                        this.uv = input.readInt32();
                        break;
                    }
                    // 129 is field 16 (16 × 8 + 1), the double snow.
                    case 129: {
                        this.snow = input.readDouble();
                        break;
                    }
                }
            }
        }

    }

    /**
     * Sunrise and sunset strings and a dataTime string, fields 1 to 3, all written even when
     * empty.
     */
    public static final class Sunrise extends ParcelableMessageNano {

        private static volatile Sunrise[] _emptyArray;
        /**
         * Returns the shared zero-length array; WeatherResponse.clear() uses it for its sunrises
         * list.
         */
        public static Sunrise[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Sunrise[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The creator rebuilds a Sunrise from a Parcel through ParcelableMessageNanoCreator.
         */
        public static final Parcelable.Creator<Sunrise> CREATOR =
                new ParcelableMessageNanoCreator<>(Sunrise.class);

        // string sunrise = 1;
        public String sunrise;

        // string sunset = 2;
        public String sunset;

        // string dataTime = 3;
        public String dataTime;

        /**
         * clear() sets the three strings to "".
         */
        public Sunrise() {
            clear();
        }

        /**
         * Resets the strings and marks the size as unknown.
         */
        public Sunrise clear() {
            sunrise = "";
            sunset = "";
            dataTime = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Three unconditional strings: a default Sunrise is 6 bytes.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, sunrise);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, sunset);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, dataTime);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Written in the same order the size method counts them.
            output.writeString(1, sunrise);
            output.writeString(2, sunset);
            output.writeString(3, dataTime);
            super.writeTo(output);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static Sunrise parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Sunrise(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static Sunrise parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new Sunrise().mergeFrom(input);
        }

        @Override
        public Sunrise mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Default is listed first but only handles tags that match no case; 10, 18 and 26
                // are the three strings.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.sunrise = input.readString();
                        break;
                    }
                    case 18: {
                        this.sunset = input.readString();
                        break;
                    }
                    case 26: {
                        this.dataTime = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * One day's forecast with twenty-two fields, numbered as the existing comments show; every
     * field is written even at its default.
     */
    public static final class WeaDaily extends ParcelableMessageNano {

        private static volatile WeaDaily[] _emptyArray;
        /**
         * Returns the shared zero-length array; WeatherResponse.clear() uses it for its weaDailies
         * list.
         */
        public static WeaDaily[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WeaDaily[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The creator rebuilds a WeaDaily from a Parcel through ParcelableMessageNanoCreator.
         */
        public static final Parcelable.Creator<WeaDaily> CREATOR =
                new ParcelableMessageNanoCreator<>(WeaDaily.class);

        // string textDay = 1;
        public String textDay;

        // string codeDay = 2;
        public String codeDay;

        // string textNight = 3;
        public String textNight;

        // string codeNight = 4;
        public String codeNight;

        // int32 high = 5;
        public int high;

        // int32 low = 6;
        public int low;

        // string wcDay = 7;
        public String wcDay;

        // string wdDay = 8;
        public String wdDay;

        // string wcNight = 9;
        public String wcNight;

        // int32 waDay = 10;
        public int waDay;

        // int32 waNight = 11;
        public int waNight;

        // double wsDay = 12;
        public double wsDay;

        // double wsNight = 13;
        public double wsNight;

        // int32 pop = 14;
        public int pop;

        // int32 pressure = 15;
        public int pressure;

        // int32 maxrh = 16;
        public int maxrh;

        // int32 minrh = 17;
        public int minrh;

        // int32 vis = 18;
        public int vis;

        // int32 cloudsDay = 19;
        public int cloudsDay;

        // int32 cloudsNight = 20;
        public int cloudsNight;

        // string date = 21;
        public String date;

        // int32 uv = 22;
        public int uv;

        /**
         * clear() sets the strings to "" and the numbers to zero.
         */
        public WeaDaily() {
            clear();
        }

        /**
         * Resets all twenty-two fields and marks the size as unknown.
         */
        public WeaDaily clear() {
            textDay = "";
            codeDay = "";
            textNight = "";
            codeNight = "";
            high = 0;
            low = 0;
            wcDay = "";
            wdDay = "";
            wcNight = "";
            waDay = 0;
            waNight = 0;
            wsDay = 0D;
            wsNight = 0D;
            pop = 0;
            pressure = 0;
            maxrh = 0;
            minrh = 0;
            vis = 0;
            cloudsDay = 0;
            cloudsNight = 0;
            date = "";
            uv = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // Fields 16 to 22 have tags of 128 or more and so take two tag bytes each; a zero
            // maxrh therefore costs 3 bytes where a zero high costs 2.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, textDay);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, codeDay);
            size += CodedOutputByteBufferNano
                    .computeStringSize(3, textNight);
            size += CodedOutputByteBufferNano
                    .computeStringSize(4, codeNight);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, high);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(6, low);
            size += CodedOutputByteBufferNano
                    .computeStringSize(7, wcDay);
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, wdDay);
            size += CodedOutputByteBufferNano
                    .computeStringSize(9, wcNight);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(10, waDay);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, waNight);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(12, wsDay);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(13, wsNight);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(14, pop);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(15, pressure);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(16, maxrh);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(17, minrh);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(18, vis);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(19, cloudsDay);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(20, cloudsNight);
            // date is field 21 with tag 170, two tag bytes plus length and text; an empty date
            // costs 3 bytes.
            size += CodedOutputByteBufferNano
                    .computeStringSize(21, date);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(22, uv);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Same twenty-two fields in the same order as the size method, none conditional.
            output.writeString(1, textDay);
            output.writeString(2, codeDay);
            output.writeString(3, textNight);
            output.writeString(4, codeNight);
            output.writeInt32(5, high);
            output.writeInt32(6, low);
            output.writeString(7, wcDay);
            output.writeString(8, wdDay);
            output.writeString(9, wcNight);
            output.writeInt32(10, waDay);
            output.writeInt32(11, waNight);
            // wsDay and wsNight are the only doubles, 9 bytes each.
            output.writeDouble(12, wsDay);
            output.writeDouble(13, wsNight);
            output.writeInt32(14, pop);
            output.writeInt32(15, pressure);
            output.writeInt32(16, maxrh);
            output.writeInt32(17, minrh);
            output.writeInt32(18, vis);
            output.writeInt32(19, cloudsDay);
            output.writeInt32(20, cloudsNight);
            output.writeString(21, date);
            output.writeInt32(22, uv);
            super.writeTo(output);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static WeaDaily parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WeaDaily(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static WeaDaily parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WeaDaily().mergeFrom(input);
        }

        @Override
        public WeaDaily mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Default is listed first but only handles tags that match no case.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.textDay = input.readString();
                        break;
                    }
                    case 18: {
                        this.codeDay = input.readString();
                        break;
                    }
                    case 26: {
                        this.textNight = input.readString();
                        break;
                    }
                    case 34: {
                        this.codeNight = input.readString();
                        break;
                    }
                    case 40: {
                        this.high = input.readInt32();
                        break;
                    }
                    case 48: {
                        this.low = input.readInt32();
                        break;
                    }
                    case 58: {
                        this.wcDay = input.readString();
                        break;
                    }
                    case 66: {
                        this.wdDay = input.readString();
                        break;
                    }
                    case 74: {
                        this.wcNight = input.readString();
                        break;
                    }
                    case 80: {
                        this.waDay = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.waNight = input.readInt32();
                        break;
                    }
                    // 97 and 105 are fields 12 and 13 with wire type 1, the two doubles.
                    case 97: {
                        this.wsDay = input.readDouble();
                        break;
                    }
                    case 105: {
                        this.wsNight = input.readDouble();
                        break;
                    }
                    case 112: {
                        this.pop = input.readInt32();
                        break;
                    }
                    case 120: {
                        this.pressure = input.readInt32();
                        break;
                    }
                    // 128 is field 16 with wire type 0, the first tag that needs two varint bytes;
                    // readTag returns the decoded value.
                    case 128: {
                        this.maxrh = input.readInt32();
                        break;
                    }
                    case 136: {
                        this.minrh = input.readInt32();
                        break;
                    }
                    case 144: {
                        this.vis = input.readInt32();
                        break;
                    }
                    case 152: {
                        this.cloudsDay = input.readInt32();
                        break;
                    }
                    case 160: {
                        this.cloudsNight = input.readInt32();
                        break;
                    }
                    // 170 is field 21 with wire type 2, the date string.
                    case 170: {
                        this.date = input.readString();
                        break;
                    }
                    // 176 is field 22 with wire type 0, uv.
                    case 176: {
                        this.uv = input.readInt32();
                        break;
                    }
                }
            }
        }

    }

    /**
     * One hour's forecast with thirteen fields, numbered as the existing comments show; every
     * field is written even at its default.
     */
    public static final class WeaHourly extends ParcelableMessageNano {

        private static volatile WeaHourly[] _emptyArray;
        /**
         * Returns the shared zero-length array; WeatherResponse.clear() uses it for its
         * weaHourlies list.
         */
        public static WeaHourly[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WeaHourly[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * The creator rebuilds a WeaHourly from a Parcel through ParcelableMessageNanoCreator.
         */
        public static final Parcelable.Creator<WeaHourly> CREATOR =
                new ParcelableMessageNanoCreator<>(WeaHourly.class);

        // string text = 1;
        public String text;

        // string code = 2;
        public String code;

        // int32 tempFc = 3;
        public int tempFc;

        // int32 feelsLike = 4;
        public int feelsLike;

        // int32 rh = 5;
        public int rh;

        // string windClass = 6;
        public String windClass;

        // double windSpeed = 7;
        public double windSpeed;

        // string windDir = 8;
        public String windDir;

        // int32 windAngle = 9;
        public int windAngle;

        // double prec = 10;
        public double prec;

        // int32 clouds = 11;
        public int clouds;

        // int32 pressure = 12;
        public int pressure;

        // string dataTime = 13;
        public String dataTime;

        /**
         * clear() sets the strings to "" and the numbers to zero.
         */
        public WeaHourly() {
            clear();
        }

        /**
         * Resets all thirteen fields and marks the size as unknown.
         */
        public WeaHourly clear() {
            text = "";
            code = "";
            tempFc = 0;
            feelsLike = 0;
            rh = 0;
            windClass = "";
            windSpeed = 0D;
            windDir = "";
            windAngle = 0;
            prec = 0D;
            clouds = 0;
            pressure = 0;
            dataTime = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public int computeSerializedSize() {
            // A default WeaHourly is 40 bytes: five empty strings (10), six zero ints (12) and two
            // zero doubles (18); all tags here fit one byte.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano
                    .computeStringSize(1, text);
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, code);
            // tempFc is an int32 varint here, while RtWeather keeps its temperature as a double.
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, tempFc);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, feelsLike);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, rh);
            size += CodedOutputByteBufferNano
                    .computeStringSize(6, windClass);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(7, windSpeed);
            size += CodedOutputByteBufferNano
                    .computeStringSize(8, windDir);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(9, windAngle);
            size += CodedOutputByteBufferNano
                    .computeDoubleSize(10, prec);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(11, clouds);
            size += CodedOutputByteBufferNano
                    .computeInt32Size(12, pressure);
            size += CodedOutputByteBufferNano
                    .computeStringSize(13, dataTime);
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Same thirteen fields in the same order as the size method, none conditional.
            output.writeString(1, text);
            output.writeString(2, code);
            output.writeInt32(3, tempFc);
            output.writeInt32(4, feelsLike);
            output.writeInt32(5, rh);
            output.writeString(6, windClass);
            output.writeDouble(7, windSpeed);
            output.writeString(8, windDir);
            output.writeInt32(9, windAngle);
            output.writeDouble(10, prec);
            output.writeInt32(11, clouds);
            output.writeInt32(12, pressure);
            output.writeString(13, dataTime);
            super.writeTo(output);
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static WeaHourly parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WeaHourly(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static WeaHourly parseFrom(CodedInputByteBufferNano input)
                throws IOException {
            return new WeaHourly().mergeFrom(input);
        }

        @Override
        public WeaHourly mergeFrom(CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Default is listed first but only handles tags that match no case.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                    case 18: {
                        this.code = input.readString();
                        break;
                    }
                    case 24: {
                        this.tempFc = input.readInt32();
                        break;
                    }
                    case 32: {
                        this.feelsLike = input.readInt32();
                        break;
                    }
                    case 40: {
                        this.rh = input.readInt32();
                        break;
                    }
                    case 50: {
                        this.windClass = input.readString();
                        break;
                    }
                    // 57 and 81 are fields 7 and 10 with wire type 1, the two doubles.
                    case 57: {
                        this.windSpeed = input.readDouble();
                        break;
                    }
                    case 66: {
                        this.windDir = input.readString();
                        break;
                    }
                    case 72: {
                        this.windAngle = input.readInt32();
                        break;
                    }
                    case 81: {
                        this.prec = input.readDouble();
                        break;
                    }
                    case 88: {
                        this.clouds = input.readInt32();
                        break;
                    }
                    case 96: {
                        this.pressure = input.readInt32();
                        break;
                    }
                    // 106 is field 13 with wire type 2, the dataTime string.
                    case 106: {
                        this.dataTime = input.readString();
                        break;
                    }
                }
            }
        }

    }

    /**
     * The top-level weather reply. rtWeather (1) and ipLocation (6) are single messages written
     * only when non-null; weaHourlies (2), weaDailies (3), sunrises (4), indexes (5) and
     * airPollution (7) are repeated; timezone (8) is an int64 written only when non-zero.
     */
    public static final class WeatherResponse extends ParcelableMessageNano {
        public static final Parcelable.Creator<WeatherResponse> CREATOR = new ParcelableMessageNanoCreator<WeatherResponse>(WeatherResponse.class);
        /**
         * The explicit null is the same as the default; emptyArray() fills it on first use.
         */
        private static volatile WeatherResponse[] _emptyArray = null;
        public AirPollution[] airPollution;
        public Index[] indexes;
        public LocationInfo ipLocation;
        public RtWeather rtWeather;
        public Sunrise[] sunrises;
        public long timezone;
        public WeaDaily[] weaDailies;
        public WeaHourly[] weaHourlies;

        /**
         * Returns the shared zero-length array, created once under the common nano lock.
         */
        public static WeatherResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new WeatherResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() gives empty lists, null single messages and a zero timezone.
         */
        public WeatherResponse() {
            clear();
        }

        /**
         * Each repeated field gets its element type's shared empty array, so code reading a
         * cleared or freshly parsed reply can loop over every list without a null check.
         */
        public WeatherResponse clear() {
            this.rtWeather = null;
            this.weaHourlies = WeaHourly.emptyArray();
            this.weaDailies = WeaDaily.emptyArray();
            this.sunrises = Sunrise.emptyArray();
            this.indexes = Index.emptyArray();
            this.ipLocation = null;
            this.airPollution = AirPollution.emptyArray();
            this.timezone = 0;
            this.cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in field-number order, 1 through 8, each repeated list in array
            // order with null entries skipped.
            if (this.rtWeather != null) {
                output.writeMessage(1, this.rtWeather);
            }
            if (this.weaHourlies != null && this.weaHourlies.length > 0) {
                for (int i = 0; i < this.weaHourlies.length; i++) {
                    WeaHourly element = this.weaHourlies[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (this.weaDailies != null && this.weaDailies.length > 0) {
                for (int i = 0; i < this.weaDailies.length; i++) {
                    WeaDaily element = this.weaDailies[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (this.sunrises != null && this.sunrises.length > 0) {
                for (int i = 0; i < this.sunrises.length; i++) {
                    Sunrise element = this.sunrises[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (this.indexes != null && this.indexes.length > 0) {
                for (int i = 0; i < this.indexes.length; i++) {
                    Index element = this.indexes[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (this.ipLocation != null) {
                output.writeMessage(6, this.ipLocation);
            }
            if (this.airPollution != null && this.airPollution.length > 0) {
                for (int i = 0; i < this.airPollution.length; i++) {
                    AirPollution element = this.airPollution[i];
                    if (element != null) {
                        output.writeMessage(7, element);
                    }
                }
            }
            // timezone is left out when zero; as an int64 varint a negative value takes 10 bytes
            // plus its tag.
            if (this.timezone != 0) {
                output.writeInt64(8, this.timezone);
            }
            // Base class output goes after all eight fields.
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Same fields, conditions and order as writeTo, so the length prefix is right whenever
            // this reply is itself nested.
            int size = super.computeSerializedSize();
            if (this.rtWeather != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.rtWeather);
            }
            if (this.weaHourlies != null && this.weaHourlies.length > 0) {
                for (int i = 0; i < this.weaHourlies.length; i++) {
                    WeaHourly element = this.weaHourlies[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            // Example: three WeaDaily entries of default size (a zero uv and the other late fields
            // push each past 40 bytes) each add tag + length + own size to the total.
            if (this.weaDailies != null && this.weaDailies.length > 0) {
                for (int i = 0; i < this.weaDailies.length; i++) {
                    WeaDaily element = this.weaDailies[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (this.sunrises != null && this.sunrises.length > 0) {
                for (int i = 0; i < this.sunrises.length; i++) {
                    Sunrise element = this.sunrises[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (this.indexes != null && this.indexes.length > 0) {
                for (int i = 0; i < this.indexes.length; i++) {
                    Index element = this.indexes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (this.ipLocation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.ipLocation);
            }
            if (this.airPollution != null && this.airPollution.length > 0) {
                for (int i = 0; i < this.airPollution.length; i++) {
                    AirPollution element = this.airPollution[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                    }
                }
            }
            // Same non-zero rule as writeTo; a timezone of 28800 needs a three-byte varint, so the
            // field costs 4 bytes.
            if (this.timezone != 0) {
                return size + CodedOutputByteBufferNano.computeInt64Size(8, this.timezone);
            }
            return size;
        }

        @Override
        public WeatherResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads fields until readTag returns 0, which the else branch at the end handles.
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        // 10 is rtWeather; an existing one is merged into rather than replaced.
                        if (this.rtWeather == null) {
                            this.rtWeather = new RtWeather();
                        }
                        input.readMessage(this.rtWeather);
                    } else if (tag == 18) {
                        // 18 is a run of weaHourlies: the run is counted, appended after any
                        // entries already held, and assigned only once fully read.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.weaHourlies == null ? 0 : this.weaHourlies.length;
                        WeaHourly[] newArray = new WeaHourly[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.weaHourlies, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new WeaHourly();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag of the run; the last entry skips this so the
                            // outer loop can read the following tag.
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new WeaHourly();
                        input.readMessage(newArray[i]);
                        this.weaHourlies = newArray;
                    } else if (tag == 26) {
                        // 26 is a run of weaDailies, handled with the same counting and appending
                        // steps.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = this.weaDailies == null ? 0 : this.weaDailies.length;
                        WeaDaily[] newArray = new WeaDaily[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.weaDailies, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new WeaDaily();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new WeaDaily();
                        input.readMessage(newArray[i]);
                        this.weaDailies = newArray;
                    } else if (tag == 34) {
                        // 34 is a run of sunrises, handled the same way.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = this.sunrises == null ? 0 : this.sunrises.length;
                        Sunrise[] newArray = new Sunrise[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.sunrises, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Sunrise();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Sunrise();
                        input.readMessage(newArray[i]);
                        this.sunrises = newArray;
                    } else if (tag == 42) {
                        // 42 is a run of indexes; each Index parses its own date and details
                        // through readMessage.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = this.indexes == null ? 0 : this.indexes.length;
                        Index[] newArray = new Index[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.indexes, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new Index();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new Index();
                        input.readMessage(newArray[i]);
                        this.indexes = newArray;
                    } else if (tag == 50) {
                        // 50 is ipLocation; an existing one is merged into rather than replaced.
                        if (this.ipLocation == null) {
                            this.ipLocation = new LocationInfo();
                        }
                        input.readMessage(this.ipLocation);
                    } else if (tag == 58) {
                        // 58 is a run of airPollution, handled like the other lists.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int i = this.airPollution == null ? 0 : this.airPollution.length;
                        AirPollution[] newArray = new AirPollution[(arrayLength + i)];
                        if (i != 0) {
                            System.arraycopy(this.airPollution, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new AirPollution();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            i++;
                        }
                        newArray[i] = new AirPollution();
                        input.readMessage(newArray[i]);
                        this.airPollution = newArray;
                    } else if (tag == 64) {
                        // 64 is field 8 with wire type 0, the int64 timezone.
                        this.timezone = input.readInt64();
                    } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A tag of 0 means the input or the enclosing nested length is used up.
                    return this;
                }
            }
        }

        /**
         * Parses a whole byte array, throwing InvalidProtocolBufferNanoException on malformed
         * input.
         */
        public static WeatherResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new WeatherResponse(), data);
        }

        /**
         * Reads from the stream until it ends.
         */
        public static WeatherResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new WeatherResponse().mergeFrom(input);
        }
    }
}
