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
 * users is repeated field 1 (tag 10), with one length-delimited TrackUserInfo per entry.
 */
public final class Track$RemoveTrackingUserResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$RemoveTrackingUserResponse> CREATOR = new ParcelableCreator<>(Track$RemoveTrackingUserResponse.class);
    private static volatile Track$RemoveTrackingUserResponse[] _emptyArray;
    public Track$TrackUserInfo[] users;

    public static Track$RemoveTrackingUserResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$RemoveTrackingUserResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$RemoveTrackingUserResponse() {
        clear();
    }

    public Track$RemoveTrackingUserResponse clear() {
        // Shared empty array after clear(), never null at that point.
        this.users = Track$TrackUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.users != null && this.users.length > 0) {
            for (Track$TrackUserInfo element : this.users) {
                // Null elements are not written. computeSerializedSize skips the same elements.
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
    public Track$RemoveTrackingUserResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Counts consecutive tag-10 entries ahead without consuming them. Example:
                    // with 2 held and a run of 1, the new length is 3, the loop body is skipped,
                    // and the final read fills slot 2.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing users are kept, and new ones are appended after them.
                    int i = this.users == null ? 0 : this.users.length;
                    Track$TrackUserInfo[] newArray = new Track$TrackUserInfo[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.users, 0, newArray, 0, i);
                    }
                    // Reads all but the last entry of the run, each followed by readTag to consume
                    // the next entry's tag.
                    while (i < newArray.length - 1) {
                        newArray[i] = new Track$TrackUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    // The last entry is read without a trailing readTag, so the outer loop reads
                    // the tag after the run.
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

    public static Track$RemoveTrackingUserResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$RemoveTrackingUserResponse(), data);
    }

    public static Track$RemoveTrackingUserResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$RemoveTrackingUserResponse().mergeFrom(input);
    }
}
