package tracking.nano;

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
 * users is repeated field 1 of TrackUserInfo messages. state is field 2 and is always written,
 * even when 0.
 */
public final class Track$AddTrackingUserResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$AddTrackingUserResponse> CREATOR = new ParcelableCreator<>(Track$AddTrackingUserResponse.class);
    private static volatile Track$AddTrackingUserResponse[] _emptyArray;
    public int state;
    public Track$TrackUserInfo[] users;

    public static Track$AddTrackingUserResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$AddTrackingUserResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$AddTrackingUserResponse() {
        clear();
    }

    public Track$AddTrackingUserResponse clear() {
        // Starts from the shared empty array, not null, though writeTo still tolerates null.
        this.users = Track$TrackUserInfo.emptyArray();
        this.state = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                // Null slots are skipped rather than written, so they are lost on a round trip.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        output.writeInt32(2, this.state);
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size + CodedOutputByteBufferNano.computeInt32Size(2, this.state);
    }

    @Override
    public Track$AddTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Counts how many consecutive field-1 entries follow, so the array grows once
                    // per run. Example: with 2 users held and a run of 3, the array length is 5
                    // and the new entries fill slots 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // mergeFrom appends to users already present rather than replacing them.
                    int i = this.users == null ? 0 : this.users.length;
                    Track$TrackUserInfo[] newArray = new Track$TrackUserInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.users, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Track$TrackUserInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next entry's tag. The last entry skips this because the
                        // outer loop reads the following tag.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Track$TrackUserInfo();
                    input.readMessage(newArray[i]);
                    this.users = newArray;
                    break;
                case 16:
                    this.state = input.readInt32();
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$AddTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$AddTrackingUserResponse(), data);
    }

    public static Track$AddTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$AddTrackingUserResponse().mergeFrom(input);
    }
}
