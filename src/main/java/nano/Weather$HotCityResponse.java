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
 * Response holding a repeated list of cities under field 1.
 */
public final class Weather$HotCityResponse extends ParcelableMessageNano {
    private static volatile Weather$HotCityResponse[] _emptyArray;
    public static final Parcelable.Creator<Weather$HotCityResponse> CREATOR;
    public Weather$City[] cities;

    static {
        CREATOR = new ParcelableCreator<>(Weather$HotCityResponse.class);
    }

    public Weather$HotCityResponse() {
        clear();
    }

    public static Weather$HotCityResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$HotCityResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$HotCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$HotCityResponse(), data);
    }

    public Weather$HotCityResponse clear() {
        // Starts as the shared zero-length array rather than null; sharing it is harmless because
        // an empty array has no slots to change.
        this.cities = Weather$City.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null entries are skipped here and in writeTo, so they never reach the wire and the size
        // stays equal to the bytes written.
        if (this.cities != null && this.cities.length > 0) {
            for (int i = 0; i < this.cities.length; i++) {
                Weather$City element = this.cities[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cities != null && this.cities.length > 0) {
            for (int i = 0; i < this.cities.length; i++) {
                Weather$City element = this.cities[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    public static Weather$HotCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$HotCityResponse().mergeFrom(input);
    }

    @Override
    public Weather$HotCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                int i;
                // Counts the run of consecutive field-1 entries starting at this tag, so the array
                // grows once per run instead of once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.cities == null) {
                    i = 0;
                } else {
                    i = this.cities.length;
                }
                // Parsed cities are appended after any already present. For example, 2 existing
                // plus a run of 3 gives length 5, with the new ones at indices 2-4.
                Weather$City[] newArray = new Weather$City[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.cities, 0, newArray, 0, i);
                }
                // Each element but the last is followed by its repeat tag, which is consumed here;
                // after the last one the outer loop reads the next tag itself.
                while (i < newArray.length - 1) {
                    newArray[i] = new Weather$City();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Weather$City();
                input.readMessage(newArray[i]);
                this.cities = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
