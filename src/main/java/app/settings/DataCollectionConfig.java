/*
 * Decides whether data collection starts enabled for a given persistence key: a stored preference
 * wins, then the app's manifest meta-data, and otherwise true.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.core.content.ContextCompat;

import pubsub.Subscriber;

public final class DataCollectionConfig {
  private static final String DATA_COLLECTION_ENABLED_KEY =
      "firebase_data_collection_default_enabled";

  public final Context storageContext;
  public final SharedPreferences prefs;
  public final Subscriber configSource;
  public final boolean dataCollectionEnabled;

  public DataCollectionConfig(Context appContext, String persistenceKey, Subscriber subscriber) {
    // From API 24 on, the prefs live in device-protected storage, which can be read before the
    // user unlocks the device.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      appContext = ContextCompat.createDeviceProtectedStorageContext(appContext);
    }
    storageContext = appContext;
    // Each persistenceKey gets its own preferences file.
    prefs = storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
    configSource = subscriber;
    boolean enabled = true;

    // A stored value wins over the manifest even when the manifest says otherwise.
    if (prefs.contains(DATA_COLLECTION_ENABLED_KEY)) {
      enabled = prefs.getBoolean(DATA_COLLECTION_ENABLED_KEY, true);
    } else {
      // If the package is not found, the exception is swallowed and the default of true stands.
      try {
        PackageManager packageManager = storageContext.getPackageManager();
        if (packageManager != null) {
          ApplicationInfo applicationInfo =
              packageManager.getApplicationInfo(
                  storageContext.getPackageName(), PackageManager.GET_META_DATA);
          if (applicationInfo != null) {
            BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null && metaData.containsKey(DATA_COLLECTION_ENABLED_KEY)) {
              // Example: with no stored value and meta-data set to false, the result is false;
              // with the key absent from both places, it stays true.
              enabled = applicationInfo.metaData.getBoolean(DATA_COLLECTION_ENABLED_KEY);
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    dataCollectionEnabled = enabled;
  }

}
