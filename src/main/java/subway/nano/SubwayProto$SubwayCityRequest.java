package subway.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * Message with no fields. Every tag read is skipped as unknown. writeTo and computeSerializedSize
 * are inherited unchanged.
 */
public final class SubwayProto$SubwayCityRequest extends ParcelableMessageNano {


    private static volatile SubwayProto$SubwayCityRequest[] _emptyArray;

    public static SubwayProto$SubwayCityRequest[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$SubwayCityRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$SubwayCityRequest> CREATOR
            = new ParcelableCreator<>(SubwayProto$SubwayCityRequest.class);

    public SubwayProto$SubwayCityRequest() {
        clear();
    }

    public SubwayProto$SubwayCityRequest clear() {
        // Only the cached size needs resetting, since there are no fields.
        cachedSize = -1;
        return this;
    }

    @Override
    public SubwayProto$SubwayCityRequest mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        // Reads until tag 0 or an end-group tag; all content is discarded.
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

    /**
     * Malformed data throws InvalidProtocolBufferNanoException; otherwise the result is an empty
     * message.
     */
    public static SubwayProto$SubwayCityRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$SubwayCityRequest(), data);
    }

    public static SubwayProto$SubwayCityRequest parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$SubwayCityRequest().mergeFrom(input);
    }
}
