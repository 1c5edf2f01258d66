/*
 * Base for a Binder service object: it registers itself as the local interface for a descriptor,
 * checks that incoming user transactions carry that descriptor, and then passes them to
 * handleTransaction for subclasses to override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface
{
    private static BinderInterceptor proxy;

    protected RemoteStub(String clazz) 
    {
        this.attachInterface(this, clazz);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException 
    {
        boolean handled;
        // Codes above 0xFFFFFF are system transactions handled by Binder itself
        if(code > 16777215) 
        {
            handled = super.onTransact(code, data, reply, flags);
        } 
        else 
        {
            // enforceInterface throws SecurityException when the caller's interface token does not
            // match, so mismatched calls never reach handleTransaction.
            data.enforceInterface(this.getInterfaceDescriptor());
            handled = false;
        }

        if(handled) 
            return true;
        else 
            return this.handleTransaction(code, data, reply);
    }

    /**
     * The default handles nothing, and returning false tells Binder the code was not recognised.
     */
    protected boolean handleTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
