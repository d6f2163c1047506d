/*
 * Keeps an Android context and a provider of Firebase analytics connectors, both fixed at
 * construction, next to a mutable map that starts empty.
 */
package analytics;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inject.Provider;

import java.util.HashMap;

public class AnalyticsHolder {

    public final Context context;
    public final Provider analyticsProvider;
    public final HashMap cache = new HashMap();

    public AnalyticsHolder(Context context, Provider<AnalyticsConnector> analyticsProvider) {
        this.context = context;
        this.analyticsProvider = analyticsProvider;
    }
}
