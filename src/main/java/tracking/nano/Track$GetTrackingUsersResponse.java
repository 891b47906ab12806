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
 * users is repeated field 1. Each entry is a length-delimited TrackUserInfo with tag 10.
 */
public final class Track$GetTrackingUsersResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetTrackingUsersResponse> CREATOR = new ParcelableCreator<>(Track$GetTrackingUsersResponse.class);
    private static volatile Track$GetTrackingUsersResponse[] _emptyArray;
    public Track$TrackUserInfo[] users;

    public static Track$GetTrackingUsersResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetTrackingUsersResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetTrackingUsersResponse() {
        clear();
    }

    public Track$GetTrackingUsersResponse clear() {
        // Shared empty array, so after clear() users is never null.
        this.users = Track$TrackUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                // Null entries are dropped on write. computeSerializedSize skips the same entries,
                // so the sizes agree.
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
    public Track$GetTrackingUsersResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Looks ahead to count the run of consecutive tag-10 entries without consuming
                    // them, so the array is resized once. Example: with 1 user held and 4 in the
                    // run, the new length is 5 and the new entries go in slots 1 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends to existing users. Call clear() first to replace them.
                    int i = this.users == null ? 0 : this.users.length;
                    Track$TrackUserInfo[] newArray = new Track$TrackUserInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.users, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Track$TrackUserInfo();
                        input.readMessage(newArray[i]);
                        // Reads the tag of the next entry in the run. The last entry is read
                        // outside the loop, so the outer readTag picks up the following tag.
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

    public static Track$GetTrackingUsersResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetTrackingUsersResponse(), data);
    }

    public static Track$GetTrackingUsersResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetTrackingUsersResponse().mergeFrom(input);
    }
}
