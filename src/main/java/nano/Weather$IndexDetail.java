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
 * Four string fields, type, name, brief and detail, numbered 1 to 4. All four are always written,
 * so each empty string still costs a tag byte and a zero length byte.
 */
public final class Weather$IndexDetail extends ParcelableMessageNano {
    private static volatile Weather$IndexDetail[] _emptyArray;
    public static final Parcelable.Creator<Weather$IndexDetail> CREATOR = new ParcelableCreator<Weather$IndexDetail>(Weather$IndexDetail.class);
    public String brief;
    public String detail;
    public String name;
    public String type;

    public static Weather$IndexDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$IndexDetail()).mergeFrom(input);
    }

    /**
     * Shared zero-length array, created once with the same double-checked locking used by the
     * other messages.
     */
    public static Weather$IndexDetail[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$IndexDetail[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$IndexDetail() {
        this.clear();
    }

    public static Weather$IndexDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$IndexDetail(), data);
    }

    public Weather$IndexDetail clear() {
        this.type = "";
        this.name = "";
        this.brief = "";
        this.detail = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must match writeTo byte for byte. With all four strings empty this is 8 bytes plus the
        // base size.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.type) + CodedOutputByteBufferNano.computeStringSize(2, this.name) + CodedOutputByteBufferNano.computeStringSize(3, this.brief) + CodedOutputByteBufferNano.computeStringSize(4, this.detail);
    }

    @Override
    public Weather$IndexDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Tags 10, 18, 26 and 34 are fields 1 to 4 as length-delimited values. A field seen
            // twice keeps its last value.
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            // A false result stops the merge early and returns the fields read so
                            // far.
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
        output.writeString(1, this.type);
        output.writeString(2, this.name);
        output.writeString(3, this.brief);
        output.writeString(4, this.detail);
        super.writeTo(output);
    }
}
