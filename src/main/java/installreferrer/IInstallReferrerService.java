/*
 * Declares a Binder interface that returns a referrer Bundle for a request Bundle, with a client
 * Proxy that marshals the call over the remote binder.
 */
package installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import binder.BaseProxy;
import binder.BaseStub;
import binder.Codecs;

public interface IInstallReferrerService extends IInterface {
   Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

   abstract class Stub extends BaseStub implements IInstallReferrerService {
      public static final int TRANSACTION_getInstallReferrer = 0;

      public static final class Proxy extends BaseProxy implements IInstallReferrerService {
         public Proxy(IBinder binder) {
            super(binder);
         }

         @Override
         public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
            Parcel data = Parcel.obtain();
            // The token must match the descriptor the remote side enforces, or the call is
            // rejected.
            data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int marker = Codecs.marker;
            // A 1 marks a present Bundle ahead of its contents, so the bundle argument must be
            // non-null.
            data.writeInt(1);
            bundle.writeToParcel(data, 0);
            Parcel reply = Parcel.obtain();

            try {
               this.remote.transact(1, data, reply, 0);
               reply.readException();
            } catch (RuntimeException | RemoteException e) {
               // The reply is recycled here only on failure, because the success path still reads
               // from it, while data is recycled on both paths.
               reply.recycle();
               throw e;
            } finally {
               data.recycle();
            }

            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // Mirrors the request encoding: a leading 0 means the service returned no Bundle.
            Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
            reply.recycle();
            return result;
         }
      }
   }
}
