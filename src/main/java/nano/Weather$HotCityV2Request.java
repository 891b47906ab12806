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
 * Request carrying only an optional language code in field 1.
 */
public final class Weather$HotCityV2Request extends ParcelableMessageNano {
    private static volatile Weather$HotCityV2Request[] _emptyArray;
    public static final Parcelable.Creator<Weather$HotCityV2Request> CREATOR;
    public String languageCode;

    static {
        CREATOR = new ParcelableCreator<>(Weather$HotCityV2Request.class);
    }

    public Weather$HotCityV2Request() {
        clear();
    }

    public static Weather$HotCityV2Request[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$HotCityV2Request[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$HotCityV2Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$HotCityV2Request(), data);
    }

    public Weather$HotCityV2Request clear() {
        // "" means unset. Because an empty code is omitted from output, empty and absent parse
        // back the same. A null here would throw in equals.
        this.languageCode = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must use the same emptiness test as writeTo, or the computed size disagrees with the
        // bytes written.
        if (!this.languageCode.equals("")) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.languageCode);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.languageCode.equals("")) {
            output.writeString(1, this.languageCode);
        }
        super.writeTo(output);
    }

    public static Weather$HotCityV2Request parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$HotCityV2Request().mergeFrom(input);
    }

    @Override
    public Weather$HotCityV2Request mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (length-delimited).
            if (tag == 10) {
                this.languageCode = input.readString();
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
