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
 * users is repeated field 1 (tag 10). Each entry is a length-delimited TrackUserInfo.
 */
public final class Track$ModifyTrackingUserResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$ModifyTrackingUserResponse> CREATOR = new ParcelableCreator<>(Track$ModifyTrackingUserResponse.class);
    private static volatile Track$ModifyTrackingUserResponse[] _emptyArray;
    public Track$TrackUserInfo[] users;

    public static Track$ModifyTrackingUserResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$ModifyTrackingUserResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$ModifyTrackingUserResponse() {
        clear();
    }

    public Track$ModifyTrackingUserResponse clear() {
        // clear() leaves the shared empty array, not null.
        this.users = Track$TrackUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                // Null elements are skipped. computeSerializedSize skips the same elements, so
                // size and bytes agree.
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
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public Track$ModifyTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Looks ahead to count the run of consecutive tag-10 entries, so the array is
                    // allocated once per run. Example: with 0 held and a run of 2, the length is
                    // 2; the loop reads slot 0 and the final read fills slot 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Parsing into a message that already holds users appends to them.
                    int i = this.users == null ? 0 : this.users.length;
                    Track$TrackUserInfo[] newArray = new Track$TrackUserInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.users, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Track$TrackUserInfo();
                        input.readMessage(newArray[i]);
                        // Reads the tag of the next entry in the run. The final entry does not,
                        // leaving the outer readTag to fetch the tag after the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Track$TrackUserInfo();
                    input.readMessage(newArray[i]);
                    this.users = newArray;
                    break;
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$ModifyTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$ModifyTrackingUserResponse(), data);
    }

    public static Track$ModifyTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$ModifyTrackingUserResponse().mergeFrom(input);
    }
}
