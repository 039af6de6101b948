/*
 * Defines a Binder callback contract that carries JSON strings. CallBackStub turns incoming
 * transactions into calls of the four abstract methods. CallBackProxy turns each method call into
 * a parcel sent through a remote IBinder. Each request carries the interface token first, then its
 * arguments in a fixed order, so the proxy's write order and the stub's read order must change
 * together. After a successful call the stub writes a no-exception marker, and the proxy reads it
 * back before returning.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface under the descriptor com.welvador.aidl.ICallBackAidlInterface. The stub and proxy
 * must agree on these codes: 1 onStart, 2 onStatus, 3 onProgress, 4 onComplete. The codes do not
 * follow the declaration order.
 */
public interface CallBackInterface extends IInterface {

    public void onStart(String jsonString) throws RemoteException;

    public void onProgress(String iCallBackModel, int progress) throws RemoteException;

    public void onStatus(String jsonString) throws RemoteException;

    public void onComplete(String jsonString) throws RemoteException;

    abstract class CallBackStub extends Binder implements CallBackInterface {

        public CallBackStub() {
            // Registers this object under the descriptor, so a queryLocalInterface with the same
            // string in this process returns the stub itself.
            this.attachInterface(this, "com.welvador.aidl.ICallBackAidlInterface");
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.welvador.aidl.ICallBackAidlInterface";
            // 1 to 16777215 is the range from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION.
            // Only these user codes must carry the token, so system codes such as
            // INTERFACE_TRANSACTION skip the check. enforceInterface throws a SecurityException
            // when the token names another interface.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                // Answers a descriptor query with the same string the constructor attached.
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;

                case 1:
                    // The single string read here is the one the proxy's onStart wrote right after
                    // the token.
                    String result = data.readString();
                    onStart(result);
                    // Marks the reply as successful, so the proxy's readException returns without
                    // throwing.
                    reply.writeNoException();
                    return true;

                case 2:
                    String result2 = data.readString();
                    onStatus(result2);
                    reply.writeNoException();
                    return true;

                case 3:
                    String result3 = data.readString();
                    // The string must be read before the int, because onProgress in the proxy
                    // writes them in that order.
                    int result4 = data.readInt();
                    onProgress(result3, result4);
                    reply.writeNoException();
                    return true;

                case 4:
                    String result5 = data.readString();
                    onComplete(result5);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes this interface does not define fall through to Binder's default
                    // handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, unlike the proxy, which hands back the remote one.
            return (IBinder) this;
        }

        public static class CallBackProxy implements CallBackInterface {
            /**
             * Binder of the process that implements the callbacks; every proxy method transacts on
             * it.
             */
            private IBinder remote;

            public CallBackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onStart(String jsonString) throws RemoteException {
                // Both parcels come from the pool, and the finally block returns them even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.ICallBackAidlInterface");
                    data.writeString(jsonString);
                    // Flag 0 makes a two-way call, so this blocks until the remote onStart has
                    // returned.
                    remote.transact(1, data, reply, 0);
                    // Rethrows here any exception the remote side recorded in the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onStatus(String jsonString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.ICallBackAidlInterface");
                    data.writeString(jsonString);
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onProgress(String iCallBackModel, int progress) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.ICallBackAidlInterface");
                    data.writeString(iCallBackModel);
                    data.writeInt(progress);
                    // Code 3 is onProgress on the stub, even though onProgress is declared second.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void onComplete(String jsonString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.ICallBackAidlInterface");
                    data.writeString(jsonString);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

    }

}
