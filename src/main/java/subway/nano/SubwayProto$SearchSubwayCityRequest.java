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
 * Request carrying one city name to search for. The name is written even when empty.
 */
public final class SubwayProto$SearchSubwayCityRequest extends ParcelableMessageNano {

    /**
     * City Name
     *
     * <code>string name = 1;</code>
     */
    public String name;

    private static volatile SubwayProto$SearchSubwayCityRequest[] _emptyArray;

    public static SubwayProto$SearchSubwayCityRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$SearchSubwayCityRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$SearchSubwayCityRequest> CREATOR
            = new ParcelableCreator<>(SubwayProto$SearchSubwayCityRequest.class);

    public SubwayProto$SearchSubwayCityRequest() {
        clear();
    }

    public SubwayProto$SearchSubwayCityRequest clear() {
        // Empty string rather than null, so name is never null after clear().
        name = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // An empty name still costs 2 bytes: tag 10 and length 0. computeSerializedSize must stay
        // in step with this.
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
    public SubwayProto$SearchSubwayCityRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 = 1<<3|2, a length-delimited string. If the name appears more than once,
                // the last one wins.
                case 10: {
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

    /**
     * Malformed data throws InvalidProtocolBufferNanoException instead of returning a partial
     * message.
     */
    public static SubwayProto$SearchSubwayCityRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$SearchSubwayCityRequest(), data);
    }

    public static SubwayProto$SearchSubwayCityRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$SearchSubwayCityRequest().mergeFrom(input);
    }
}
