/*
 * Defines a Binder service contract for registering a callback, then starting, reporting on,
 * cancelling and prioritising tasks identified by strings. asInterface returns the local
 * implementation when the service runs in the same process, and a RegisterCallbackProxy otherwise.
 * The proxy writes the token and arguments and transacts with a code. The stub checks the token,
 * reads the arguments in the same order and calls the abstract method. For registerCallback, the
 * stub rebuilds a CallBackInterface from the received binder, so the service can later call the
 * client back through CallBackInterface's own codes.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface under the descriptor com.welvador.aidl.IRegisterCallback. Codes shared by the stub
 * and proxy: 1 registerCallback, 2 unregisterAll, 3 reportResult, 4 cancelTask, 5 setPriority, 6
 * startTask.
 */
public interface RegisterCallbackInterface extends IInterface {

    void setPriority(String uuid, int mode) throws RemoteException;

    void cancelTask(String uuid) throws RemoteException;

    void unregisterAll() throws RemoteException;

    void reportResult(String iCon, String iCallBackModel, String jsonString) throws RemoteException;

    void startTask(String json) throws RemoteException;

    void registerCallback(CallBackInterface callback) throws RemoteException;


    abstract class RegisterCallbackStub extends Binder implements RegisterCallbackInterface {
        /**
         * A null binder gives null rather than a proxy, so callers must check the result.
         */
        public static RegisterCallbackInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                // A non-null result means the binder lives in this process. In that case the
                // object is used directly and no parcels are involved.
                IInterface localInterface = binder.queryLocalInterface("com.welvador.aidl.IRegisterCallback");
                if (localInterface != null && localInterface instanceof RegisterCallbackInterface) {
                    return (RegisterCallbackInterface) localInterface;
                } else {
                    // Any other binder, such as one from another process, is wrapped so that each
                    // call becomes a transaction.
                    return new RegisterCallbackStub.RegisterCallbackProxy(binder);
                }
            }
        }

        public RegisterCallbackStub() {
            this.attachInterface(this, "com.welvador.aidl.IRegisterCallback");
        }


        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token is enforced only for user codes 1 to 16777215, so INTERFACE_TRANSACTION is
            // answered without it.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.welvador.aidl.IRegisterCallback");
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.welvador.aidl.IRegisterCallback");
                    return true;

                case 1:
                    // callBack stays null when the client sent a null binder, and registerCallback
                    // then receives null.
                    CallBackInterface callBack = null;
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        // Mirrors asInterface: a callback from the same process is used as is, and
                        // a remote one is wrapped in CallBackProxy.
                        IInterface localInterface = binder.queryLocalInterface("com.welvador.aidl.ICallBackAidlInterface");
                        if (localInterface != null && localInterface instanceof CallBackInterface) {
                            callBack = (CallBackInterface) localInterface;
                        } else {
                            callBack = new CallBackInterface.CallBackStub.CallBackProxy(binder);
                        }
                    }

                    registerCallback(callBack);
                    reply.writeNoException();
                    return true;

                case 2:
                    // Code 2 carries no arguments after the token.
                    unregisterAll();
                    reply.writeNoException();
                    return true;

                case 3:
                    // These three reads follow the order in which the proxy's reportResult writes
                    // iCon, iCallBackModel and jsonString.
                    String iCon = data.readString();
                    String iCallBackModel = data.readString();
                    String jsonString = data.readString();
                    reportResult(iCon, iCallBackModel, jsonString);
                    reply.writeNoException();
                    return true;

                case 4:
                    String uuid = data.readString();
                    cancelTask(uuid);
                    reply.writeNoException();
                    return true;

                case 5:
                    // Reads the uuid string and then the int, matching the proxy's setPriority.
                    String uuid1 = data.readString();
                    int result = data.readInt();
                    setPriority(uuid1, result);
                    reply.writeNoException();
                    return true;

                case 6:
                    String jsonString1 = data.readString();
                    startTask(jsonString1);
                    reply.writeNoException();
                    return true;

                default:
                    // Codes 7 and above, and system codes, go to Binder's default handler.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            // On the service side the stub object is the binder that clients receive.
            return (IBinder) this;
        }


        public static class RegisterCallbackProxy implements RegisterCallbackInterface {
            /**
             * Service binder that every proxy method transacts on.
             */
            private IBinder remote;

            public RegisterCallbackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void registerCallback(CallBackInterface callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    // Writes the callback's binder, or a null binder when callback is null. The
                    // stub turns a null binder into a null callback.
                    data.writeStrongInterface(callback);
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void startTask(String json) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    data.writeString(json);
                    // Code 6 is startTask on the stub, although the proxy defines it second. The
                    // proxy's method order does not follow the codes.
                    remote.transact(6, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void unregisterAll() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    // Only the token is sent, which is what the stub's case 2 expects.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void reportResult(String iCon, String iCallBackModel, String jsonString) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    data.writeString(iCon);
                    data.writeString(iCallBackModel);
                    data.writeString(jsonString);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void cancelTask(String uuid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    data.writeString(uuid);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setPriority(String uuid, int result) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.welvador.aidl.IRegisterCallback");
                    data.writeString(uuid);
                    // The int goes after the uuid, which is the order the stub reads in case 5.
                    data.writeInt(result);
                    remote.transact(5, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, so wrapping a proxy's binder again yields a proxy for
                // the same service.
                return remote;
            }
        }

    }

}
