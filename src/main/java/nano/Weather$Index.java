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
 * Message with a date string in field 1 and repeated detail messages in field 2. The date is
 * always written, even when empty. Null entries in details are skipped both when measuring and
 * when writing.
 */
public final class Weather$Index extends ParcelableMessageNano {
    private static volatile Weather$Index[] _emptyArray;
    public static final Parcelable.Creator<Weather$Index> CREATOR = new ParcelableCreator<Weather$Index>(Weather$Index.class);
    public String date;
    public Weather$IndexDetail[] details;

    public static Weather$Index parseFrom(CodedInputByteBufferNano input) throws IOException {
        return (new Weather$Index()).mergeFrom(input);
    }

    /**
     * Returns one shared zero-length array, created lazily under the library lock. The volatile
     * field and the second null check stop concurrent first callers from seeing a half-built
     * value.
     */
    public static Weather$Index[] emptyArray() {
        Object lock;
        if (_emptyArray == null) {
            lock = InternalNano.LAZY_INIT_LOCK;
            synchronized(lock) {
                if (_emptyArray == null) {
                    _emptyArray = new Weather$Index[0];
                }
            }
        }

        return _emptyArray;
    }

    public Weather$Index() {
        this.clear();
    }

    public static Weather$Index parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Weather$Index(), data);
    }

    public Weather$Index clear() {
        this.date = "";
        this.details = Weather$IndexDetail.emptyArray();
        // -1 marks the cached size as not yet computed, so it is worked out again after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly what writeTo emits. Field 1 is counted unconditionally because it is
        // written unconditionally.
        int size = super.computeSerializedSize() + CodedOutputByteBufferNano.computeStringSize(1, this.date);
        int total = size;
        Weather$IndexDetail[] detailArray;
        int index;
        Weather$IndexDetail detail;
        if (this.details != null) {
            detailArray = this.details;
            total = size;
            if (detailArray.length > 0) {
                index = 0;

                while(true) {
                    total = size;
                    if (index >= this.details.length) {
                        break;
                    }

                    detail = this.details[index];
                    total = size;
                    // Null slots are skipped here and in writeTo, so the size and the bytes stay
                    // in step.
                    if (detail != null) {
                        total = size + CodedOutputByteBufferNano.computeMessageSize(2, detail);
                    }

                    ++index;
                    size = total;
                }
            }
        }

        return total;
    }

    @Override
    public Weather$Index mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while(true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }

            // 10 is field 1 with the length-delimited wire type. 18 is field 2 with the same type.
            // A repeated date replaces the earlier one.
            if (tag != 10) {
                int existingLength;
                Weather$IndexDetail[] newDetails;
                if (tag != 18) {
                    // Unrecognised fields are skipped. A false result ends the merge and returns
                    // what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // Counts how many consecutive field-2 entries follow, including the one whose
                    // tag was just read, then allocates once for the whole run. With 2 existing
                    // details and a run of 3, the new array has length 5 and slots 2 to 4 are
                    // filled.
                    tag = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int position;
                    if (this.details == null) {
                        existingLength = 0;
                    } else {
                        existingLength = this.details.length;
                    }

                    newDetails = new Weather$IndexDetail[existingLength + tag];
                    position = existingLength;
                    if (existingLength != 0) {
                        System.arraycopy(this.details, 0, newDetails, 0, existingLength);
                        position = existingLength;
                    }

                    // Every element but the last is followed by the same tag. It is consumed here
                    // so the next readMessage starts at a length prefix.
                    while(position < newDetails.length - 1) {
                        newDetails[position] = new Weather$IndexDetail();
                        input.readMessage(newDetails[position]);
                        input.readTag();
                        ++position;
                    }

                    // the last element is read without consuming a following tag
                    newDetails[position] = new Weather$IndexDetail();
                    input.readMessage(newDetails[position]);
                    this.details = newDetails;
                }
            } else {
                this.date = input.readString();
            }
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        output.writeString(1, this.date);
        if (this.details != null && this.details.length > 0) {
            for(int index = 0; index < this.details.length; ++index) {
                Weather$IndexDetail detail = this.details[index];
                if (detail != null) {
                    output.writeMessage(2, detail);
                }
            }
        }

        super.writeTo(output);
    }
}
