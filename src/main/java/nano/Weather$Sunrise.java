package nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Holds three string fields. All three are always written, so a cleared instance encodes to 6
 * bytes of its own: a tag plus a zero length, three times.
 */
final public class Weather$Sunrise extends ParcelableMessageNano {

    /**
     * volatile lets threads that read without the lock see the array once it is created.
     */
    private static volatile Weather$Sunrise[] _emptyArray;
    public static Weather$Sunrise[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                // Checked again under the lock in case another thread created it first.
                if (_emptyArray == null) {
                    _emptyArray = new Weather$Sunrise[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<Weather$Sunrise> CREATOR =
            new ParcelableCreator<>(Weather$Sunrise.class);

    // string sunrise = 1;
    public String sunrise;

    // string sunset = 2;
    public String sunset;

    // string dataTime = 3;
    public String dataTime;

    public Weather$Sunrise() {
        clear();
    }

    /**
     * Strings reset to empty, not null. cachedSize -1 drops any stale size.
     */
    public Weather$Sunrise clear() {
        sunrise = "";
        sunset = "";
        dataTime = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must match writeTo field for field.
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
        output.writeString(1, sunrise);
        output.writeString(2, sunset);
        output.writeString(3, dataTime);
        super.writeTo(output);
    }

    public static Weather$Sunrise parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$Sunrise(), data);
    }

    public static Weather$Sunrise parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$Sunrise().mergeFrom(input);
    }

    /**
     * Merges without clearing, so absent fields keep their values and a repeated field keeps the
     * last one.
     */
    @Override
    public Weather$Sunrise mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            // Tags 10, 18 and 26 are fields 1-3 with length-delimited wire type 2.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Skips unknown fields; false ends parsing.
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
