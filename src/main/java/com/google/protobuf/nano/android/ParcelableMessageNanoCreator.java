/*
 * Recreates nano messages from a `Parcel` by reflection on the class passed to the constructor.
 * `createFromParcel` reads the byte array, makes an empty instance through the no-argument
 * constructor and merges the bytes into it. `newArray` makes a typed array of that class.
 */
package com.google.protobuf.nano.android;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;

import java.lang.reflect.Array;

/**
 * The CREATOR of a {@link ParcelableMessageNano} class: parses the bytes written by
 * writeToParcel into a new message of that class.
 */
public final class ParcelableMessageNanoCreator<T extends MessageNano> implements Parcelable.Creator<T> {
    private final Class<T> clazz;

    public ParcelableMessageNanoCreator(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T createFromParcel(Parcel in) {
        byte[] data = in.createByteArray();
        try {
            // Malformed bytes surface as `IllegalArgumentException` naming the class; a class
            // without an accessible no-argument constructor gives `IllegalStateException`.
            return MessageNano.mergeFrom(clazz.getDeclaredConstructor().newInstance(), data);
        } catch (InvalidProtocolBufferNanoException e) {
            throw new IllegalArgumentException("Bad " + clazz.getName() + " in parcel", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) Array.newInstance(clazz, size);
    }
}
