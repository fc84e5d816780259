// Stand-in for Mobile Ads' remote settings manager: accepts every call; there is no service behind it.
package e.d.b.c.h.a;

import android.os.RemoteException;

import e.d.b.c.f.b;

public class mj2 {
    public void L1(vk2.a callback) throws RemoteException {
    }

    public void V1(va adapterCreator) throws RemoteException {
    }

    public void initialize() throws RemoteException {
    }

    public void b7(String adUnitId, b<uk2> wrapper) throws RemoteException {
    }

    public void K6(ql2 configuration) throws RemoteException {
    }
}
