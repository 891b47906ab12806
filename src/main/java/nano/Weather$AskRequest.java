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
 * Fields 1 to 8 are always written. String fields 9 to 13 are written only when non-empty, so an
 * empty value is sent as absence and reads back as "".
 */
public final class Weather$AskRequest extends ParcelableMessageNano {
    public static final Parcelable.Creator<Weather$AskRequest> CREATOR = new ParcelableCreator<>(Weather$AskRequest.class);
    private static volatile Weather$AskRequest[] _emptyArray;
    public String activity;
    public String city;
    public String feature;
    public String gender;
    public String hopes;
    public int humidity;
    public int precipitation;
    public int sensibleTemperature;
    public String style;
    public int temperature;
    public String weather;
    public float wind;
    public String windDirection;

    public static Weather$AskRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$AskRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public Weather$AskRequest() {
        clear();
    }

    public Weather$AskRequest clear() {
        // Every string field must stay non-null, because writeTo and computeSerializedSize pass
        // them to writeString and call equals on them.
        this.city = "";
        this.weather = "";
        this.temperature = 0;
        this.sensibleTemperature = 0;
        this.humidity = 0;
        this.precipitation = 0;
        this.wind = 0.0f;
        this.windDirection = "";
        this.gender = "";
        this.activity = "";
        this.style = "";
        this.feature = "";
        this.hopes = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.city);
        output.writeString(2, this.weather);
        // temperature and sensibleTemperature may be negative. For example, -3 costs 1 tag byte
        // plus 10 varint bytes, 11 in all.
        output.writeInt32(3, this.temperature);
        output.writeInt32(4, this.sensibleTemperature);
        output.writeInt32(5, this.humidity);
        output.writeInt32(6, this.precipitation);
        // wind is sent as a fixed 32-bit float: 1 tag byte plus 4 data bytes, whatever its value.
        output.writeFloat(7, this.wind);
        output.writeString(8, this.windDirection);
        // These empty-string checks are repeated in computeSerializedSize. Changing one without
        // the other makes the cached size disagree with the bytes written.
        if (!this.gender.equals("")) {
            output.writeString(9, this.gender);
        }
        if (!this.activity.equals("")) {
            output.writeString(10, this.activity);
        }
        if (!this.style.equals("")) {
            output.writeString(11, this.style);
        }
        if (!this.feature.equals("")) {
            output.writeString(12, this.feature);
        }
        if (!this.hopes.equals("")) {
            output.writeString(13, this.hopes);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        size += CodedOutputByteBufferNano.computeStringSize(1, this.city);
        size += CodedOutputByteBufferNano.computeStringSize(2, this.weather);
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.temperature);
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.sensibleTemperature);
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.humidity);
        size += CodedOutputByteBufferNano.computeInt32Size(6, this.precipitation);
        size += CodedOutputByteBufferNano.computeFloatSize(7, this.wind);
        size += CodedOutputByteBufferNano.computeStringSize(8, this.windDirection);
        if (!this.gender.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.gender);
        }
        if (!this.activity.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.activity);
        }
        if (!this.style.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.style);
        }
        if (!this.feature.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.feature);
        }
        // hopes is the last field, so its empty check decides the final total.
        if (this.hopes.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(13, this.hopes);
    }

    @Override
    public Weather$AskRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Nothing is cleared first. Fields absent from the input keep their earlier values, and a
        // repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.city = input.readString();
                    break;
                case 18:
                    this.weather = input.readString();
                    break;
                case 24:
                    this.temperature = input.readInt32();
                    break;
                case 32:
                    this.sensibleTemperature = input.readInt32();
                    break;
                case 40:
                    this.humidity = input.readInt32();
                    break;
                case 48:
                    this.precipitation = input.readInt32();
                    break;
                // 61 is field 7 (56) with wire type 5, fixed 32-bit. A wind value sent with
                // another wire type falls to the default branch and is skipped.
                case 61:
                    this.wind = input.readFloat();
                    break;
                case 66:
                    this.windDirection = input.readString();
                    break;
                case 74:
                    this.gender = input.readString();
                    break;
                case 82:
                    this.activity = input.readString();
                    break;
                case 90:
                    this.style = input.readString();
                    break;
                case 98:
                    this.feature = input.readString();
                    break;
                case 106:
                    this.hopes = input.readString();
                    break;
                default:
                    // Unknown tags are skipped and dropped. A false result stops parsing and keeps
                    // what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Weather$AskRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so absent fields stay at their defaults.
        return MessageNano.mergeFrom(new Weather$AskRequest(), data);
    }

    public static Weather$AskRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Weather$AskRequest().mergeFrom(input);
    }
}
