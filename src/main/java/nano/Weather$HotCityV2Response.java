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
 * Response with two repeated city lists (fields 1 and 2) and one optional ipCity (field 3).
 */
public final class Weather$HotCityV2Response extends ParcelableMessageNano {
    private static volatile Weather$HotCityV2Response[] _emptyArray;
    public static final Parcelable.Creator<Weather$HotCityV2Response> CREATOR;
    public Weather$City ipCity;
    public Weather$City[] localCities;
    public Weather$City[] otherCities;

    static {
        CREATOR = new ParcelableCreator<>(Weather$HotCityV2Response.class);
    }

    public Weather$HotCityV2Response() {
        clear();
    }

    public static Weather$HotCityV2Response[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$HotCityV2Response[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$HotCityV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$HotCityV2Response(), data);
    }

    public Weather$HotCityV2Response clear() {
        // Both lists start as the shared empty array; ipCity starts null and is left out of the
        // output until set.
        this.localCities = Weather$City.emptyArray();
        this.otherCities = Weather$City.emptyArray();
        this.ipCity = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null list entries are skipped in both size and write, so the two stay consistent.
        if (this.localCities != null && this.localCities.length > 0) {
            for (int i = 0; i < this.localCities.length; i++) {
                Weather$City element = this.localCities[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.otherCities != null && this.otherCities.length > 0) {
            for (int i2 = 0; i2 < this.otherCities.length; i2++) {
                Weather$City element2 = this.otherCities[i2];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element2);
                }
            }
        }
        if (this.ipCity != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.ipCity);
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // All localCities go out before any otherCities; a reader tells the lists apart by tag,
        // not by position.
        if (this.localCities != null && this.localCities.length > 0) {
            for (int i = 0; i < this.localCities.length; i++) {
                Weather$City element = this.localCities[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (this.otherCities != null && this.otherCities.length > 0) {
            for (int i2 = 0; i2 < this.otherCities.length; i2++) {
                Weather$City element2 = this.otherCities[i2];
                if (element2 != null) {
                    output.writeMessage(2, element2);
                }
            }
        }
        if (this.ipCity != null) {
            output.writeMessage(3, this.ipCity);
        }
        super.writeTo(output);
    }

    public static Weather$HotCityV2Response parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$HotCityV2Response().mergeFrom(input);
    }

    @Override
    public Weather$HotCityV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10, 18 and 26 are fields 1, 2 and 3, each length-delimited (wire type 2).
            if (tag == 10) {
                int i;
                // Length of the run of consecutive field-1 entries here. Entries for this field
                // separated by other fields arrive as separate runs and are appended in turn.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                if (this.localCities == null) {
                    i = 0;
                } else {
                    i = this.localCities.length;
                }
                // Appends to existing entries. For example, 1 existing plus a run of 4 gives
                // length 5, with the new ones at indices 1-4.
                Weather$City[] newArray = new Weather$City[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.localCities, 0, newArray, 0, i);
                }
                // Consumes the repeat tag between elements but not after the last one, because the
                // outer loop reads that tag.
                while (i < newArray.length - 1) {
                    newArray[i] = new Weather$City();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Weather$City();
                input.readMessage(newArray[i]);
                this.localCities = newArray;
            } else if (tag == 18) {
                int i2;
                // Same append scheme as localCities, applied to field 2.
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                if (this.otherCities == null) {
                    i2 = 0;
                } else {
                    i2 = this.otherCities.length;
                }
                Weather$City[] newArray2 = new Weather$City[(i2 + arrayLength2)];
                if (i2 != 0) {
                    System.arraycopy(this.otherCities, 0, newArray2, 0, i2);
                }
                while (i2 < newArray2.length - 1) {
                    newArray2[i2] = new Weather$City();
                    input.readMessage(newArray2[i2]);
                    input.readTag();
                    i2++;
                }
                newArray2[i2] = new Weather$City();
                input.readMessage(newArray2[i2]);
                this.otherCities = newArray2;
            } else if (tag == 26) {
                // Merges into an existing ipCity rather than replacing it, so repeated field-3
                // occurrences combine.
                if (this.ipCity == null) {
                    this.ipCity = new Weather$City();
                }
                input.readMessage(this.ipCity);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
