package subway.nano;

import android.os.Parcelable;

import parcel.ParcelableCreator;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.protobuf.nano.android.ParcelableMessageNano;

/**
 * List of subway cities. cityInfo starts as the shared empty array from SubwayProto$City, so it is
 * not null after clear().
 */
public final class SubwayProto$SubwayCityResponse extends ParcelableMessageNano {

    /**
     * Subway City Info List
     *
     * <code>repeated City city_info = 1;</code>
     */
    public SubwayProto$City[] cityInfo;

    private static volatile SubwayProto$SubwayCityResponse[] _emptyArray;

    public static SubwayProto$SubwayCityResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$SubwayCityResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$SubwayCityResponse> CREATOR
            = new ParcelableCreator<>(SubwayProto$SubwayCityResponse.class);

    public SubwayProto$SubwayCityResponse() {
        clear();
    }

    public SubwayProto$SubwayCityResponse clear() {
        cityInfo = SubwayProto$City.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Null entries are left out of the output. computeSerializedSize skips the same entries,
        // so the cached size matches the written bytes.
        if (this.cityInfo != null && this.cityInfo.length > 0) {
            for (int i = 0; i < this.cityInfo.length; i++) {
                subway.nano.SubwayProto$City element = this.cityInfo[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.cityInfo != null && this.cityInfo.length > 0) {
            for (int i = 0; i < this.cityInfo.length; i++) {
                subway.nano.SubwayProto$City element = this.cityInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public SubwayProto$SubwayCityResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Looks ahead to count how many field-1 entries follow in a row, without
                    // moving past them, so the array is resized once per run.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input,
                                    10);
                    // Cities already held are kept and the run is added after them. For example, 4
                    // held and a run of 1 gives 5 slots, with index 4 read from input.
                    int i = this.cityInfo == null ? 0 : this.cityInfo.length;
                    SubwayProto$City[] newArray =
                            new SubwayProto$City[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cityInfo, 0, newArray, 0, i);
                    }
                    // Consumes the tag that separates elements of the run. The outer loop reads
                    // the tag after the last element.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SubwayProto$City();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new SubwayProto$City();
                    input.readMessage(newArray[i]);
                    this.cityInfo = newArray;
                    break;
                }
                default: {
                    if (!WireFormatNano.parseUnknownField(input,
                            tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Repeated City entries in data end up in one array in the order read.
     */
    public static SubwayProto$SubwayCityResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$SubwayCityResponse(), data);
    }

    public static SubwayProto$SubwayCityResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$SubwayCityResponse().mergeFrom(input);
    }
}
