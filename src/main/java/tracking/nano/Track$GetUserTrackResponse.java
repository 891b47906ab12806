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
 * userTrack is repeated field 1 (tag 10). Each entry is a length-delimited UserTrack message.
 */
public final class Track$GetUserTrackResponse extends ParcelableMessageNano {
    public static final Parcelable.Creator<Track$GetUserTrackResponse> CREATOR = new ParcelableCreator<>(Track$GetUserTrackResponse.class);
    private static volatile Track$GetUserTrackResponse[] _emptyArray;
    public Track$UserTrack[] userTrack;

    public static Track$GetUserTrackResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Track$GetUserTrackResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public Track$GetUserTrackResponse() {
        clear();
    }

    public Track$GetUserTrackResponse clear() {
        // After clear() the array is the shared empty one, not null.
        this.userTrack = Track$UserTrack.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userTrack != null && this.userTrack.length > 0) {
            for (Track$UserTrack element : this.userTrack) {
                // Null slots are skipped both here and in computeSerializedSize, which keeps the
                // two in step.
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
        if (this.userTrack != null && this.userTrack.length > 0) {
            for (Track$UserTrack element : this.userTrack) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public Track$GetUserTrackResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            switch (tag) {
                case 10:
                    // Counts the consecutive tag-10 entries ahead so the array grows once per run.
                    // Example: with 3 held and a run of 2, the new length is 5 and slots 3 and 4
                    // are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Existing entries are kept, so parsing into a used message appends.
                    int i = this.userTrack == null ? 0 : this.userTrack.length;
                    Track$UserTrack[] newArray = new Track$UserTrack[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.userTrack, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Track$UserTrack();
                        input.readMessage(newArray[i]);
                        // Consumes the next entry's tag. The final entry skips this so the outer
                        // loop's readTag sees the tag after the run.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Track$UserTrack();
                    input.readMessage(newArray[i]);
                    this.userTrack = newArray;
                    break;
                default:
                    // Unknown fields are skipped. A false return means an end-group tag.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    public static Track$GetUserTrackResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Track$GetUserTrackResponse(), data);
    }

    public static Track$GetUserTrackResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Track$GetUserTrackResponse().mergeFrom(input);
    }
}
