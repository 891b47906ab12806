package nano;

import android.os.Parcelable;

import b5.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * Holds two repeated message fields: field 1 (cityWeather) and field 2 (airPollution). Both arrays
 * are non-null after clear. A caller may still assign null, and the writers treat that as empty.
 */
public final class Weather$CityWeatherList extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$CityWeatherList> CREATOR =
            new ParcelableCreator<>(Weather$CityWeatherList.class);
    /**
     * One shared zero-length array, built once under the library lock. Volatile lets the
     * double-checked read see the array fully built.
     */
    private static volatile Weather$CityWeatherList[] _emptyArray;
    /**
     * 城市天气
     */
    public Weather$CityWeather[] cityWeather;
    /**
     * 空气污染指数列表
     */
    public Weather$AirPollution[] airPollution;

    public Weather$CityWeatherList() {
        clear();
    }

    public static Weather$CityWeatherList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$CityWeatherList[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$CityWeatherList parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$CityWeatherList(), data);
    }

    public static Weather$CityWeatherList parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$CityWeatherList().mergeFrom(input);
    }

    /**
     * Resets both lists to the shared zero-length arrays. Setting cachedSize to -1 marks the size
     * as unknown, so the next size query recomputes it.
     */
    public Weather$CityWeatherList clear() {
        cityWeather = Weather$CityWeather.emptyArray();
        airPollution = Weather$AirPollution.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Null array entries are skipped here and in writeTo. Both methods must skip the same
        // entries, or the cached size will not match the bytes written.
        if (cityWeather != null && cityWeather.length > 0) {
            for (int i = 0; i < cityWeather.length; i++) {
                Weather$CityWeather element = cityWeather[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        if (airPollution != null && airPollution.length > 0) {
            for (int i = 0; i < airPollution.length; i++) {
                Weather$AirPollution element = airPollution[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (cityWeather != null && cityWeather.length > 0) {
            for (int i = 0; i < cityWeather.length; i++) {
                Weather$CityWeather element = cityWeather[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (airPollution != null && airPollution.length > 0) {
            for (int i = 0; i < airPollution.length; i++) {
                Weather$AirPollution element = airPollution[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // The base contribution goes last, mirroring computeSerializedSize, which starts from it.
        super.writeTo(output);
    }

    /**
     * A tag is the field number shifted left 3 bits, plus wire type 2 (length-delimited). Field 1
     * gives 10 and field 2 gives 18. Tag 0 means the input is exhausted.
     */
    @Override
    public Weather$CityWeatherList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many entries in a row share tag 10, without consuming them. New
                    // elements are appended after any already held. For example, 2 existing plus 3
                    // read gives a 5-element array, filling slots 2 to 4.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = cityWeather == null ? 0 : cityWeather.length;
                    Weather$CityWeather[] newArray = new Weather$CityWeather[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(cityWeather, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Weather$CityWeather();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next entry in the run, which the count above
                        // shows is another 10.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Weather$CityWeather();
                    input.readMessage(newArray[i]);
                    cityWeather = newArray;
                    break;
                }
                case 18: {
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 18);
                    int i = airPollution == null ? 0 : airPollution.length;
                    Weather$AirPollution[] newArray = new Weather$AirPollution[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(airPollution, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Weather$AirPollution();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Weather$AirPollution();
                    input.readMessage(newArray[i]);
                    airPollution = newArray;
                    break;
                }
                default: {
                    // Unknown fields are skipped, so data carrying extra fields still parses. A
                    // false result ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
