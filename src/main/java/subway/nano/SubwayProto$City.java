package subway.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * Nano protobuf message for one city. Field numbers 1 to 5 must match the schema on both ends.
 */
public final class SubwayProto$City extends ParcelableMessageNano {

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

    private static volatile SubwayProto$City[] _emptyArray;

    /**
     * Shared zero-length array used as the default for repeated City fields. It is created under
     * LAZY_INIT_LOCK with a second check. The volatile field makes the published array visible to
     * other threads.
     */
    public static SubwayProto$City[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$City[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$City> CREATOR
            = new ParcelableCreator<>(SubwayProto$City.class);

    public SubwayProto$City() {
        clear();
    }

    public SubwayProto$City clear() {
        name = "";
        country = "";
        isDefault = false;
        subwayMapResource = "";
        resourceVersion = 0;
        // -1 marks the serialized size as not yet computed, so a reset message never reports a
        // stale size.
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Every field is written, even at its default value. computeSerializedSize must add the
        // same fields in the same way to match.
        output.writeString(1, this.name);
        output.writeString(2, this.country);
        output.writeBool(3, this.isDefault);
        output.writeString(4, this.subwayMapResource);
        output.writeInt32(5, this.resourceVersion);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.country);
        size += CodedOutputByteBufferNano.computeBoolSize(3, this.isDefault);
        size += CodedOutputByteBufferNano.computeStringSize(4, this.subwayMapResource);
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.resourceVersion);
        return size;
    }

    @Override
    public SubwayProto$City mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Each tag is (field number << 3) | wire type. For example, 10 = 1<<3|2 is the
        // length-delimited name and 24 = 3<<3|0 is the varint bool. Tag 0 means end of input.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    this.name = input.readString();
                    break;
                }
                case 18: {
                    this.country = input.readString();
                    break;
                }
                case 24: {
                    this.isDefault = input.readBool();
                    break;
                }
                case 34: {
                    this.subwayMapResource = input.readString();
                    break;
                }
                case 40: {
                    this.resourceVersion = input.readInt32();
                    break;
                }
                // Unknown fields are skipped. A false result, from an end-group tag, stops
                // parsing.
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
     * Values read from data replace the defaults. A field that appears twice keeps its last value.
     */
    public static SubwayProto$City parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$City(), data);
    }

    public static SubwayProto$City parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$City().mergeFrom(input);
    }
}
