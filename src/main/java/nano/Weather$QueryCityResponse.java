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
 * Holds only repeated messages in field 1. Null entries in cities are skipped when measuring and
 * writing, so they disappear after an encode and decode.
 */
public final class Weather$QueryCityResponse extends ParcelableMessageNano {
    private static volatile Weather$QueryCityResponse[] _emptyArray;
    public static final Parcelable.Creator<Weather$QueryCityResponse> CREATOR = new ParcelableCreator<Weather$QueryCityResponse>(Weather$QueryCityResponse.class);
    public Weather$City[] cities;

    /**
     * Shared zero-length array, created lazily under the library lock.
     */
    public static Weather$QueryCityResponse[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$QueryCityResponse[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$QueryCityResponse() {
        this.clear();
    }

    public static Weather$QueryCityResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$QueryCityResponse(), data);
    }

    public static Weather$QueryCityResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$QueryCityResponse()).mergeFrom(input);
    }

    public Weather$QueryCityResponse clear() {
        // Starts from an empty array rather than null, so callers can read the length directly.
        // mergeFrom always swaps in a new array and never writes into this one.
        this.cities = Weather$City.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();

        int total;
        int index;
        int messageSize;
        total = size;
        // A null or empty array adds nothing beyond the base size.
        if (this.cities != null && this.cities.length > 0) {
            index = 0;

            while(true) {
                size = total;
                if (index >= this.cities.length) {
                    break;
                }

                Weather$City city = this.cities[index];
                size = total;
                if (city != null) {
                    messageSize = CodedOutputByteBufferNano.computeMessageSize(1, city);
                    size = total + messageSize;
                }

                ++index;
                total = size;
            }
        }

        return total;
    }

    @Override
    public Weather$QueryCityResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Counts the run of consecutive tag-10 entries from here, including the one just
                // read, then allocates once for the whole run. With 0 existing cities and a run of
                // 4, the array has length 4 and slots 0 to 3 are filled.
                tag = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int existingLength;
                Weather$City[] newCities;
                int position;
                if (this.cities == null) {
                    existingLength = 0;
                } else {
                    existingLength = this.cities.length;
                }

                newCities = new Weather$City[existingLength + tag];
                position = existingLength;
                if (existingLength != 0) {
                    System.arraycopy(this.cities, 0, newCities, 0, existingLength);
                    position = existingLength;
                }

                // Reading the tag after each non-last element skips the repeated tag of the next
                // entry in the run.
                while(position < newCities.length - 1) {
                    newCities[position] = new Weather$City();
                    input.readMessage(newCities[position]);
                    input.readTag();
                    ++position;
                }

                // the last element is read without consuming a following tag
                newCities[position] = new Weather$City();
                input.readMessage(newCities[position]);
                // Separate runs of field 1 each append to what earlier runs produced.
                this.cities = newCities;
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.cities != null && this.cities.length > 0) {
            for(int index = 0; index < this.cities.length; ++index) {
                Weather$City city = this.cities[index];
                if (city != null) {
                    output.writeMessage(1, city);
                }
            }
        }

        super.writeTo(output);
    }
}
