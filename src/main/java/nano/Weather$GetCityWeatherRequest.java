package nano;

import android.os.Parcelable;

import b5.ParcelableCreator;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

import java.io.IOException;

/**
 * API 获取城市天气信息 Request
 */
public final class Weather$GetCityWeatherRequest
        extends ParcelableMessageNano {

    public static final Parcelable.Creator<Weather$GetCityWeatherRequest> CREATOR =
            new ParcelableCreator<>(Weather$GetCityWeatherRequest.class);
    private static volatile Weather$GetCityWeatherRequest[] _emptyArray;

    public Weather$GetCityWeatherRequest() {
        clear();
    }

    public static Weather$GetCityWeatherRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$GetCityWeatherRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Parses bytes into a new instance. Malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static Weather$GetCityWeatherRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$GetCityWeatherRequest(), data);
    }

    public static Weather$GetCityWeatherRequest parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new Weather$GetCityWeatherRequest().mergeFrom(input);
    }

    /**
     * There are no fields of its own, so clear only marks the cached size as unknown (-1).
     */
    public Weather$GetCityWeatherRequest clear() {
        cachedSize = -1;
        return this;
    }

    /**
     * No field is known, so every tag other than 0 is skipped as unknown. Any input therefore
     * parses into an empty request. Size and output come from the base class alone, since neither
     * is overridden here.
     */
    @Override
    public Weather$GetCityWeatherRequest mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }
}
