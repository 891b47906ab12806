/*
 * Defines seven protobuf nano message classes that carry subway city data and a location point,
 * and that can also be passed as Android Parcelables through their CREATOR fields. City holds
 * three strings, a flag and an int; LocationResponse holds two doubles; SearchSubwayCityRequest
 * holds one string; the two responses each hold an array of City; the other two requests carry no
 * fields. Every class follows one cycle: clear() resets fields to defaults and invalidates the
 * cached size, writeTo and computeSerializedSize walk the fields in the same order, and mergeFrom
 * reads tags until the input ends. computeSerializedSize must count exactly the bytes writeTo
 * emits, or the library's preallocated output buffer will not match.
 */
package subway.nano;

import android.os.Parcelable;

import com.google.protobuf.nano.android.ParcelableMessageNanoCreator;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

public final class SubwayProto {

    /**
     * The private constructor keeps the outer class from being instantiated; it only groups the
     * message types.
     */
    private SubwayProto() {
    }

    /**
     * City is a message of its own and also the element type of both cityInfo arrays further down,
     * where each element is written as one length-delimited record.
     */
    public static final class City extends ParcelableMessageNano {

        /**
         * City Name
         *
         * <code>string name = 1;</code>
         */
        public String name;

        /**
         * Country Name
         *
         * <code>string country = 2;</code>
         */
        public String country;

        /**
         * <code>bool is_default = 3;</code>
         */
        public boolean isDefault;

        /**
         * Subway Map Resource Name
         *
         * <code>string subway_map_resource = 4;</code>
         */
        public String subwayMapResource;

        /**
         * Resource Version
         *
         * <code>int32 resource_version = 5;</code>
         */
        public int resourceVersion;

        /**
         * volatile is needed for the double-checked locking below: without it, a thread could see
         * a non-null reference before the array is fully published.
         */
        private static volatile City[] _emptyArray;

        public static City[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // The lock is shared by all nano messages, but it is only taken while the array is
                // still null, so contention is limited to the first calls.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // A zero-length array has no slots to change, so one instance can be
                        // handed to every caller.
                        _emptyArray = new City[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Android requires a static CREATOR on a Parcelable; this one is built from the class so
         * it can create new City instances when reading from a Parcel.
         */
        public static final Parcelable.Creator<City> CREATOR
                = new ParcelableMessageNanoCreator<>(City.class);

        public City() {
            // Calling clear() here means a new City never has null strings, so writeTo can pass
            // them to writeString without a check.
            clear();
        }

        public City clear() {
            name = "";
            country = "";
            isDefault = false;
            subwayMapResource = "";
            resourceVersion = 0;
            // -1 marks the cached size as unknown so that the library's getSerializedSize
            // recomputes it; any change to a field after serializing should be followed by this
            // reset or a new size computation.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Every field is written even when it holds its default, so an empty name still costs
            // a tag byte and a zero-length byte; a reader gets the same values whether or not the
            // defaults were present.
            output.writeString(1, this.name);
            output.writeString(2, this.country);
            output.writeBool(3, this.isDefault);
            output.writeString(4, this.subwayMapResource);
            // writeInt32 encodes a negative value as a sign-extended varint, so a resourceVersion
            // of -1 takes ten bytes plus the tag byte.
            output.writeInt32(5, this.resourceVersion);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            // Worked example: a City with name "abc" and all other fields at default counts 5
            // bytes for the name (tag, length, three bytes) and 2 bytes each for country,
            // isDefault, subwayMapResource and resourceVersion, 13 bytes in all on top of what
            // super counts.
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            size += CodedOutputByteBufferNano.computeStringSize(2, this.country);
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault);
            size += CodedOutputByteBufferNano.computeStringSize(4, this.subwayMapResource);
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.resourceVersion);
            return size;
        }

        @Override
        public City mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag packs the field number and the wire type as (number << 3) | type;
                // readTag returns 0 when the input is exhausted, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with wire type 2 (length-delimited); if the same field appears
                    // twice, the later value overwrites the earlier one.
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.country = input.readString();
                        break;
                    }
                    // 24 is field 3 with wire type 0 (varint).
                    case 24: {
                        this.isDefault = input.readBool();
                        break;
                    }
                    case 34: {
                        this.subwayMapResource = input.readString();
                        break;
                    }
                    // 40 is field 5 with wire type 0 (varint).
                    case 40: {
                        this.resourceVersion = input.readInt32();
                        break;
                    }
                    // Unrecognised tags are skipped so newer senders can add fields;
                    // parseUnknownField returns false for an end-group tag, which ends this
                    // message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the whole byte array as input and throws InvalidProtocolBufferNanoException if it
         * is malformed or truncated.
         */
        public static City parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new City(), data);
        }

        /**
         * Reads from the input's current position until the input ends or an end-group tag is met,
         * so the caller controls the stream's limits.
         */
        public static City parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new City().mergeFrom(input);
        }
    }

    /**
     * LocationRequest has no fields and does not override writeTo or computeSerializedSize, so it
     * contributes no field bytes; its encoded form consists only of whatever the base class
     * writes.
     */
    public static final class LocationRequest extends ParcelableMessageNano {


        private static volatile LocationRequest[] _emptyArray;

        public static LocationRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<LocationRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(LocationRequest.class);

        public LocationRequest() {
            clear();
        }

        public LocationRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public LocationRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // With no known fields, every tag other than 0 goes to the unknown-field path and is
            // skipped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static LocationRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationRequest(), data);
        }

        public static LocationRequest parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LocationRequest().mergeFrom(input);
        }
    }

    public static final class LocationResponse extends ParcelableMessageNano {

        /**
         * Location longitude
         *
         * <code>double lon = 1;</code>
         */
        public double lon;

        /**
         * Location latitude
         *
         * <code>double lat = 2;</code>
         */
        public double lat;

        private static volatile LocationResponse[] _emptyArray;

        public static LocationResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new LocationResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<LocationResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(LocationResponse.class);

        public LocationResponse() {
            clear();
        }

        public LocationResponse clear() {
            // 0D is the proto3 default for a double, so a cleared response reads as the point with
            // both coordinates zero.
            lon = 0D;
            lat = 0D;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Doubles use wire type 1, a fixed 8-byte little-endian value, so each field costs one
            // tag byte plus eight bytes regardless of its value.
            output.writeDouble(1, this.lon);
            output.writeDouble(2, this.lat);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Worked example: two doubles at 9 bytes each (tag plus 8) give 18 bytes, added to
            // what super counts; the size does not depend on the coordinates.
            size += CodedOutputByteBufferNano.computeDoubleSize(1, this.lon);
            size += CodedOutputByteBufferNano.computeDoubleSize(2, this.lat);
            return size;
        }

        @Override
        public LocationResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 9 is field 1 with wire type 1 (64-bit).
                    case 9: {
                        this.lon = input.readDouble();
                        break;
                    }
                    // 17 is field 2 with wire type 1 (64-bit).
                    case 17: {
                        this.lat = input.readDouble();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static LocationResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new LocationResponse(), data);
        }

        public static LocationResponse parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new LocationResponse().mergeFrom(input);
        }
    }

    /**
     * SearchSubwayCityRequest carries a single string field under field number 1.
     */
    public static final class SearchSubwayCityRequest extends ParcelableMessageNano {

        /**
         * City Name
         *
         * <code>string name = 1;</code>
         */
        public String name;

        private static volatile SearchSubwayCityRequest[] _emptyArray;

        public static SearchSubwayCityRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchSubwayCityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<SearchSubwayCityRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(SearchSubwayCityRequest.class);

        public SearchSubwayCityRequest() {
            clear();
        }

        public SearchSubwayCityRequest clear() {
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // An empty name is still written, as a tag byte and a zero length byte.
            output.writeString(1, this.name);
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            return size;
        }

        @Override
        public SearchSubwayCityRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated occurrence of field 1 replaces the name; the last one read
                        // wins.
                        this.name = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SearchSubwayCityRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchSubwayCityRequest(), data);
        }

        public static SearchSubwayCityRequest parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SearchSubwayCityRequest().mergeFrom(input);
        }
    }

    /**
     * SearchSubwayCityResponse holds any number of City records, each written under field 1 as its
     * own tag and length prefix.
     */
    public static final class SearchSubwayCityResponse extends ParcelableMessageNano {

        /**
         * City Info List
         *
         * <code>repeated City city_info = 1;</code>
         */
        public City[] cityInfo;

        private static volatile SearchSubwayCityResponse[] _emptyArray;

        public static SearchSubwayCityResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SearchSubwayCityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<SearchSubwayCityResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(SearchSubwayCityResponse.class);

        public SearchSubwayCityResponse() {
            clear();
        }

        public SearchSubwayCityResponse clear() {
            // clear() installs City's shared zero-length array instead of allocating; code must
            // not try to write into it, and mergeFrom always replaces the reference rather than
            // filling the old array.
            cityInfo = City.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null array and null elements are skipped, so they produce no output instead of
            // failing; computeSerializedSize applies the same checks so the two stay equal.
            if (this.cityInfo != null && this.cityInfo.length > 0) {
                for (int i = 0; i < this.cityInfo.length; i++) {
                    subway.nano.SubwayProto.City element = this.cityInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cityInfo != null && this.cityInfo.length > 0) {
                for (int i = 0; i < this.cityInfo.length; i++) {
                    subway.nano.SubwayProto.City element = this.cityInfo[i];
                    if (element != null) {
                        // computeMessageSize counts the tag, the length prefix and the City's own
                        // serialized size.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SearchSubwayCityResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // getRepeatedFieldArrayLength counts how many tag-10 records follow back
                        // to back, then returns the input to where it was, so the loop below can
                        // read them in a single pass.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input,
                                        10);
                        // Records are appended to the existing array, not substituted for it.
                        // Example: with 2 cities already held and 3 consecutive records in the
                        // input, arrayLength is 3, newArray has 5 slots, the 2 old ones are
                        // copied, and slots 2 to 4 are filled.
                        int i = this.cityInfo == null ? 0 : this.cityInfo.length;
                        City[] newArray =
                                new City[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.cityInfo, 0, newArray, 0, i);
                        }
                        // Between records the next tag is read and dropped; it is known to be 10
                        // because the run was counted in advance.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new City();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new City();
                        // The last record leaves the tag after it unread so the outer loop's
                        // readTag can see it and dispatch on it.
                        input.readMessage(newArray[i]);
                        // The field takes the new array only after all records in the run have
                        // been read.
                        this.cityInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SearchSubwayCityResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SearchSubwayCityResponse(), data);
        }

        public static SearchSubwayCityResponse parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SearchSubwayCityResponse().mergeFrom(input);
        }
    }

    /**
     * SubwayCityRequest, like LocationRequest, has no fields; any bytes it receives are skipped as
     * unknown fields.
     */
    public static final class SubwayCityRequest extends ParcelableMessageNano {


        private static volatile SubwayCityRequest[] _emptyArray;

        public static SubwayCityRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubwayCityRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<SubwayCityRequest> CREATOR
                = new ParcelableMessageNanoCreator<>(SubwayCityRequest.class);

        public SubwayCityRequest() {
            clear();
        }

        public SubwayCityRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public SubwayCityRequest mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Tag 0 ends the loop; all other tags are skipped because no field is declared.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static SubwayCityRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubwayCityRequest(), data);
        }

        public static SubwayCityRequest parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SubwayCityRequest().mergeFrom(input);
        }
    }

    /**
     * List of subway cities. cityInfo starts as the shared empty array from City, so it is
     * not null after clear().
     */
    public static final class SubwayCityResponse extends ParcelableMessageNano {

        /**
         * Subway City Info List
         *
         * <code>repeated City city_info = 1;</code>
         */
        public City[] cityInfo;

        private static volatile SubwayCityResponse[] _emptyArray;

        public static SubwayCityResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SubwayCityResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static final Parcelable.Creator<SubwayCityResponse> CREATOR
                = new ParcelableMessageNanoCreator<>(SubwayCityResponse.class);

        public SubwayCityResponse() {
            clear();
        }

        public SubwayCityResponse clear() {
            // The array is the City shared empty array here as well, so its contents must not be
            // written; merging replaces the reference.
            cityInfo = City.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Null arrays and null elements are skipped here, matching the checks in
            // computeSerializedSize so that the written size and the counted size stay equal.
            if (this.cityInfo != null && this.cityInfo.length > 0) {
                for (int i = 0; i < this.cityInfo.length; i++) {
                    subway.nano.SubwayProto.City element = this.cityInfo[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.cityInfo != null && this.cityInfo.length > 0) {
                for (int i = 0; i < this.cityInfo.length; i++) {
                    subway.nano.SubwayProto.City element = this.cityInfo[i];
                    if (element != null) {
                        // Each element adds one tag byte, its length prefix and its own size; an
                        // empty City encodes at least the 10 bytes of its five default fields.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public SubwayCityResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Only field 1 with wire type 2 is recognised; records under any other tag
                    // fall through to the unknown-field path.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input,
                                        10);
                        // New records are appended after any cities already present, so calling
                        // mergeFrom twice on the same object accumulates both lists.
                        int i = this.cityInfo == null ? 0 : this.cityInfo.length;
                        City[] newArray =
                                new City[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.cityInfo, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new City();
                            // readMessage reads a length prefix and parses that many bytes into
                            // the City, so a truncated record raises an IOException.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new City();
                        input.readMessage(newArray[i]);
                        // The reference is replaced only once the whole run has been read, so a
                        // failure partway through leaves the old array in place.
                        this.cityInfo = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input,
                                tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * A fresh instance is filled from the array, so its cityInfo holds only the records
         * contained in data.
         */
        public static SubwayCityResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SubwayCityResponse(), data);
        }

        public static SubwayCityResponse parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from the caller's input until it ends or an end-group tag is met, and returns
            // the filled new instance.
            return new SubwayCityResponse().mergeFrom(input);
        }
    }
}
