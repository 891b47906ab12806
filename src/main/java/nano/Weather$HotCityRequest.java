package nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Request with no fields. It has no size or write overrides, so both come from the superclass.
 */
public final class Weather$HotCityRequest extends ParcelableMessageNano {
    private static volatile Weather$HotCityRequest[] _emptyArray;
    public static final Parcelable.Creator<Weather$HotCityRequest> CREATOR;

    static {
        CREATOR = new ParcelableCreator<>(Weather$HotCityRequest.class);
    }

    public Weather$HotCityRequest() {
        clear();
    }

    public static Weather$HotCityRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$HotCityRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$HotCityRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$HotCityRequest(), data);
    }

    public Weather$HotCityRequest clear() {
        // -1 marks the cached size as stale.
        this.cachedSize = -1;
        return this;
    }

    public static Weather$HotCityRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$HotCityRequest().mergeFrom(input);
    }

    @Override
    public Weather$HotCityRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        // Every field is unknown here and gets skipped; the loop stops at end of input (tag 0) or
        // when an end-group tag makes parseUnknownField return false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }
}
