package com.welvador.passivesdk.location2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welvador.link.quadaren.service.PassiveService;
import com.welvador.passivesdk.service.SdkLogger;

/**
 * Process-wide singleton that binds to PassiveService and starts that service's location updates
 * as soon as the binding comes up.
 */
public class PassiveServiceConnector {

    private String tag = PassiveServiceConnector.class.getSimpleName();
    private static PassiveServiceConnector instance;
    private boolean bound;
    private boolean bindRequested;
    private PassiveService service;

    /**
     * Monitors the state of the connection to the service.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            PassiveService.LocalBinder binderInstance = (PassiveService.LocalBinder) binder;
            service = binderInstance.getService();
            bound = true;
            try
            {
                // Goes through getInstance(), so the service assigned just above is only the one
                // used when bind() was called on the singleton.
                PassiveServiceConnector.getInstance().getService().requestLocationUpdates();
            }
            catch (Exception e)
            {
                SdkLogger.error(tag,"Exception in onServiceConnected() : " + e.getMessage());
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            bound = false;
        }
    };

    /**
     * Created lazily on first call, with no locking.
     */
    public static PassiveServiceConnector getInstance()
    {
        if(instance == null)
        {
            instance = new PassiveServiceConnector();
        }
        return instance;
    }

    public void bind(Context context)
    {
        Intent intent = new Intent(context, PassiveService.class);
        intent.setPackage("com.welvador.passivesdk");
        // The application context is used so the binding is not tied to the caller's lifetime;
        // unbind() also goes through the application context.
        context.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        bindRequested = true;
    }

    public void unbind(Context context)
    {
        // The binding is released whenever bind() was requested, even if the connection has not
        // completed yet or the service has since disconnected.
        if (bindRequested) {
            context.getApplicationContext().unbindService(connection);
            bindRequested = false;
            bound = false;
        }
    }

    /**
     * Null before onServiceConnected and again after onServiceDisconnected.
     */
    public PassiveService getService()
    {
        return service;
    }
}
