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
 * Message with a current-weather record, hourly and daily lists, sunrise, index and air-pollution
 * lists, a location and a timezone, as fields 1 to 8.
 */
public final class Weather$WeatherResponse extends ParcelableMessageNano {
    /**
     * Lets instances travel through an Android Parcel as serialized message bytes.
     */
    public static final Parcelable.Creator<Weather$WeatherResponse> CREATOR = new ParcelableCreator<Weather$WeatherResponse>(Weather$WeatherResponse.class);
    private static volatile Weather$WeatherResponse[] _emptyArray = null;
    public Weather$AirPollution[] airPollution;
    public Weather$Index[] indexes;
    public Weather$LocationInfo ipLocation;
    public Weather$RtWeather rtWeather;
    public Weather$Sunrise[] sunrises;
    public long timezone;
    public Weather$WeaDaily[] weaDailies;
    public Weather$WeaHourly[] weaHourlies;

    /**
     * Lazily creates one shared zero-length array. The volatile field and second null check under
     * the lock ensure only one instance is published.
     */
    public static Weather$WeatherResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$WeatherResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts from cleared state: null singular messages, empty lists and a zero timezone.
     */
    public Weather$WeatherResponse() {
        clear();
    }

    public Weather$WeatherResponse clear() {
        this.rtWeather = null;
        // Shared zero-length arrays stand for empty lists. They can be shared because they hold
        // nothing to mutate.
        this.weaHourlies = Weather$WeaHourly.emptyArray();
        this.weaDailies = Weather$WeaDaily.emptyArray();
        this.sunrises = Weather$Sunrise.emptyArray();
        this.indexes = Weather$Index.emptyArray();
        this.ipLocation = null;
        this.airPollution = Weather$AirPollution.emptyArray();
        this.timezone = 0;
        // Setting the size to -1 marks any cached serialized size as stale after the fields are
        // reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.rtWeather != null) {
            output.writeMessage(1, this.rtWeather);
        }
        // Null array slots are skipped. Null arrays are tolerated even though clear() never leaves
        // one.
        if (this.weaHourlies != null && this.weaHourlies.length > 0) {
            for (int i = 0; i < this.weaHourlies.length; i++) {
                Weather$WeaHourly element = this.weaHourlies[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.weaDailies != null && this.weaDailies.length > 0) {
            for (int i = 0; i < this.weaDailies.length; i++) {
                Weather$WeaDaily element = this.weaDailies[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.sunrises != null && this.sunrises.length > 0) {
            for (int i = 0; i < this.sunrises.length; i++) {
                Weather$Sunrise element = this.sunrises[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.indexes != null && this.indexes.length > 0) {
            for (int i = 0; i < this.indexes.length; i++) {
                Weather$Index element = this.indexes[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        if (this.ipLocation != null) {
            output.writeMessage(6, this.ipLocation);
        }
        if (this.airPollution != null && this.airPollution.length > 0) {
            for (int i = 0; i < this.airPollution.length; i++) {
                Weather$AirPollution element = this.airPollution[i];
                if (element != null) {
                    output.writeMessage(7, element);
                }
            }
        }
        // A zero timezone is not written, so it reads back as the default 0. This condition must
        // match the one in computeSerializedSize.
        if (this.timezone != 0) {
            output.writeInt64(8, this.timezone);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.rtWeather != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.rtWeather);
        }
        if (this.weaHourlies != null && this.weaHourlies.length > 0) {
            for (int i = 0; i < this.weaHourlies.length; i++) {
                Weather$WeaHourly element = this.weaHourlies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.weaDailies != null && this.weaDailies.length > 0) {
            for (int i = 0; i < this.weaDailies.length; i++) {
                Weather$WeaDaily element = this.weaDailies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.sunrises != null && this.sunrises.length > 0) {
            for (int i = 0; i < this.sunrises.length; i++) {
                Weather$Sunrise element = this.sunrises[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.indexes != null && this.indexes.length > 0) {
            for (int i = 0; i < this.indexes.length; i++) {
                Weather$Index element = this.indexes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if (this.ipLocation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.ipLocation);
        }
        if (this.airPollution != null && this.airPollution.length > 0) {
            for (int i = 0; i < this.airPollution.length; i++) {
                Weather$AirPollution element = this.airPollution[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(7, element);
                }
            }
        }
        // Each condition here mirrors writeTo, including skipping null elements. If the two
        // disagree, the cached size will not match the bytes written.
        if (this.timezone != 0) {
            return size + CodedOutputByteBufferNano.computeInt64Size(8, this.timezone);
        }
        return size;
    }

    @Override
    public Weather$WeatherResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is (field number << 3) | wire type. Here 10 = 1 << 3 | 2 means field 1,
                // length-delimited. Likewise 64 = 8 << 3 | 0 is field 8 as a varint.
                if (tag == 10) {
                    // A repeated occurrence of a singular message field merges into the existing
                    // instance instead of replacing it.
                    if (this.rtWeather == null) {
                        this.rtWeather = new Weather$RtWeather();
                    }
                    input.readMessage(this.rtWeather);
                } else if (tag == 18) {
                    // getRepeatedFieldArrayLength counts how many tag-18 records follow one
                    // another and rewinds the input, so it gives the number of elements to read
                    // here. For example, with 2 hourly entries already present and 3 consecutive
                    // tag-18 records, newArray has 5 slots: 2 are copied and 3 are parsed.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.weaHourlies == null ? 0 : this.weaHourlies.length;
                    // Repeated fields are appended to, not replaced, so merging several inputs
                    // concatenates the lists.
                    Weather$WeaHourly[] newArray = new Weather$WeaHourly[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.weaHourlies, 0, newArray, 0, i);
                    }
                    // Every element except the last is followed by a readTag that consumes the
                    // next tag-18 marker. The last element is read outside the loop so that the
                    // tag after the run is left for the outer loop to dispatch.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$WeaHourly();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$WeaHourly();
                    input.readMessage(newArray[i]);
                    this.weaHourlies = newArray;
                } else if (tag == 26) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.weaDailies == null ? 0 : this.weaDailies.length;
                    Weather$WeaDaily[] newArray = new Weather$WeaDaily[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.weaDailies, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$WeaDaily();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$WeaDaily();
                    input.readMessage(newArray[i]);
                    this.weaDailies = newArray;
                } else if (tag == 34) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.sunrises == null ? 0 : this.sunrises.length;
                    Weather$Sunrise[] newArray = new Weather$Sunrise[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.sunrises, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$Sunrise();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$Sunrise();
                    input.readMessage(newArray[i]);
                    this.sunrises = newArray;
                } else if (tag == 42) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.indexes == null ? 0 : this.indexes.length;
                    Weather$Index[] newArray = new Weather$Index[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.indexes, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$Index();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$Index();
                    input.readMessage(newArray[i]);
                    this.indexes = newArray;
                } else if (tag == 50) {
                    if (this.ipLocation == null) {
                        this.ipLocation = new Weather$LocationInfo();
                    }
                    input.readMessage(this.ipLocation);
                } else if (tag == 58) {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                    int i = this.airPollution == null ? 0 : this.airPollution.length;
                    Weather$AirPollution[] newArray = new Weather$AirPollution[(arrayLength + i)];
                    if (i != 0) {
                        System.arraycopy(this.airPollution, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Weather$AirPollution();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Weather$AirPollution();
                    input.readMessage(newArray[i]);
                    this.airPollution = newArray;
                } else if (tag == 64) {
                    this.timezone = input.readInt64();
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A tag of 0 means the end of the input.
                return this;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a well-formed message.
     */
    public static Weather$WeatherResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$WeatherResponse(), data);
    }

    /**
     * Reads until the end of the input or an end-group tag.
     */
    public static Weather$WeatherResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$WeatherResponse().mergeFrom(input);
    }
}
