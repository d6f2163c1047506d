package analytics;

import android.content.Context;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashMap;

import inject.ComponentProvider;

public class AnalyticsHolder {

    public final Context context;
    /**
     * Stored as a raw type, though the constructor only accepts a provider of AnalyticsConnector
     */
    public final ComponentProvider analyticsProvider;
    public final HashMap cache = new HashMap();

    public AnalyticsHolder(Context context, ComponentProvider<AnalyticsConnector> analyticsProvider) {
        this.context = context;
        this.analyticsProvider = analyticsProvider;
    }
}
