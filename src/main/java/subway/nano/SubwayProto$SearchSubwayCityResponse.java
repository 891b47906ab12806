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
 * List of cities returned for a search. cityInfo defaults to the shared empty array, so it is not
 * null after clear().
 */
public final class SubwayProto$SearchSubwayCityResponse extends ParcelableMessageNano {

    /**
     * City Info List
     *
     * <code>repeated City city_info = 1;</code>
     */
    public SubwayProto$City[] cityInfo;

    private static volatile SubwayProto$SearchSubwayCityResponse[] _emptyArray;

    public static SubwayProto$SearchSubwayCityResponse[] emptyArray() {
        // Lazily initializes the empty array
        if (_emptyArray == null) {
            synchronized (
                    InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubwayProto$SearchSubwayCityResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final Parcelable.Creator<SubwayProto$SearchSubwayCityResponse> CREATOR
            = new ParcelableCreator<>(SubwayProto$SearchSubwayCityResponse.class);

    public SubwayProto$SearchSubwayCityResponse() {
        clear();
    }

    public SubwayProto$SearchSubwayCityResponse clear() {
        cityInfo = SubwayProto$City.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Null entries are skipped, so fewer cities than cityInfo.length may be written.
        // computeSerializedSize skips the same entries so both stay in step.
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
    public SubwayProto$SearchSubwayCityResponse mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts how many consecutive field-1 entries follow without consuming them,
                    // so the array grows once per run.
                    int arrayLength = WireFormatNano
                            .getRepeatedFieldArrayLength(input,
                                    10);
                    // New entries are appended after existing ones. For example, with 2 cities
                    // held and a run of 3, newArray has 5 slots and indices 2 to 4 are read from
                    // input.
                    int i = this.cityInfo == null ? 0 : this.cityInfo.length;
                    SubwayProto$City[] newArray =
                            new SubwayProto$City[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cityInfo, 0, newArray, 0, i);
                    }
                    // The tag between elements of the run is consumed here. The last element does
                    // not need it because the loop at the top reads the next tag.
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
     * Repeated City entries in data accumulate into one array in input order.
     */
    public static SubwayProto$SearchSubwayCityResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SubwayProto$SearchSubwayCityResponse(), data);
    }

    public static SubwayProto$SearchSubwayCityResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
        return new SubwayProto$SearchSubwayCityResponse().mergeFrom(input);
    }
}
