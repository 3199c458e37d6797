/*
 * Chooses a connectivity monitor by the network-state permission: when granted it builds a
 * NetworkConnectivityMonitor bound to the context and listener, otherwise a
 * NoOpConnectivityMonitor that never receives the listener.
 */
package app.manager;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements MonitorFactory {

    @Override
    @NonNull
    public ConnectivityMonitor createMonitor(@NonNull Context context, @NonNull ConnectivityMonitor.Listener listener) {
        // The permission is read anew on every call, so a later grant affects only monitors
        // created afterwards.
        final boolean isNetworkStatePermissionGranted =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED;
        // Only the log level is queried; nothing is logged.
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
        return isNetworkStatePermissionGranted
                ? new NetworkConnectivityMonitor(context, listener)
                : new NoOpConnectivityMonitor();
    }
}
