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
 * API 获取城市天气信息 Response
 */
public final class Weather$GetCityWeatherResponse
        extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetCityWeatherResponse> CREATOR =
            new ParcelableCreator<>(Weather$GetCityWeatherResponse.class);
    private static volatile Weather$GetCityWeatherResponse[] _emptyArray;
    /**
     * 城市天气列表
     */
    public Weather$CityWeatherList[] cityWeatherList;

    public Weather$GetCityWeatherResponse() {
        clear();
    }

    public static Weather$GetCityWeatherResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GetCityWeatherResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static Weather$GetCityWeatherResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GetCityWeatherResponse(), data);
    }

    public static Weather$GetCityWeatherResponse parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$GetCityWeatherResponse().mergeFrom(input);
    }

    public Weather$GetCityWeatherResponse clear() {
        // Starts as the shared zero-length array, not null, so callers can read length without a
        // check.
        cityWeatherList = Weather$CityWeatherList.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // A null array counts as empty, and null elements are skipped. writeTo applies the same
        // tests, so the written length matches.
        if (cityWeatherList != null && cityWeatherList.length > 0) {
            for (int i = 0; i < cityWeatherList.length; i++) {
                Weather$CityWeatherList element = cityWeatherList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (cityWeatherList != null && cityWeatherList.length > 0) {
            for (int i = 0; i < cityWeatherList.length; i++) {
                Weather$CityWeatherList element = cityWeatherList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    /**
     * Tag 10 is field 1, length-delimited (1 << 3 | 2). Tag 0 ends the input.
     */
    @Override
    public Weather$GetCityWeatherResponse mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the tag-10 entries in a row ahead, without consuming them. Parsed
                    // lists are appended to any already held. For example, 1 existing plus 2 new
                    // gives 3 slots, with the new ones at 1 and 2.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input, 10);
                    int i = cityWeatherList == null ? 0 : cityWeatherList.length;
                    Weather$CityWeatherList[] newArray = new Weather$CityWeatherList[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(cityWeatherList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Weather$CityWeatherList();
                        input.readMessage(newArray[i]);
                        // Consumes the following tag, which the count shows is 10 again.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Weather$CityWeatherList();
                    input.readMessage(newArray[i]);
                    cityWeatherList = newArray;
                    break;
                }
                default: {
                    // Unknown fields are skipped. A false result stops parsing and returns what
                    // was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
