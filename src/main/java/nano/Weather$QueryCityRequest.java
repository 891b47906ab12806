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
 * Carries a single string, name, in field 1. It is written even when empty, so the smallest
 * encoding is two bytes plus the base size.
 */
public final class Weather$QueryCityRequest extends ParcelableMessageNano {
    private static volatile Weather$QueryCityRequest[] _emptyArray;
    public static final Parcelable.Creator<Weather$QueryCityRequest> CREATOR = new ParcelableCreator<Weather$QueryCityRequest>(Weather$QueryCityRequest.class);
    public String name;

    /**
     * Shared zero-length array, created lazily under the library lock.
     */
    public static Weather$QueryCityRequest[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$QueryCityRequest[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$QueryCityRequest() {
        this.clear();
    }

    public static Weather$QueryCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$QueryCityRequest()).mergeFrom(input);
    }

    public static Weather$QueryCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$QueryCityRequest(), data);
    }

    public Weather$QueryCityRequest clear() {
        this.name = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo, which writes field 1 unconditionally.
        return super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.name);
    }

    @Override
    public Weather$QueryCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // Any tag other than 10 is skipped. A later name field replaces an earlier one.
            if (tag != 10) {
                // A false result ends the merge and returns the partly filled message.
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
        output.writeString(1, this.name);
        super.writeTo(output);
    }
}
