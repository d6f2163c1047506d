/*
 * Wires the login kit's objects by hand from the core component: each field is a lazily built,
 * cached provider, and a SwitchingProvider picks what to build by an index. Asking sessionProvider
 * for the session pulls in the others in turn: the user data client, which needs the Retrofit
 * login API, then the authorization handler and the weak listener map. The token store, state
 * controller and networking come straight from the core component. Because DoubleCheck caches the
 * first result, each of these objects exists at most once per component.
 */
package com.belrorix.loginkit.internal;

import android.content.Context;

import auth.AuthorizationHandler;

import com.belrorix.corekit.CoreComponent;
import com.belrorix.corekit.KitClient;
import com.belrorix.corekit.KitComponent;
import com.belrorix.corekit.controller.LoginStateController;
import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.models.OpMetric;
import com.belrorix.corekit.networking.ApiServiceFactory;
import com.belrorix.corekit.networking.MarshmallowTokenStore;
import com.belrorix.loginkit.LoginStateListener;
import com.belrorix.loginkit.internal.networking.LoginApi;
import com.belrorix.loginkit.internal.networking.UserDataClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.WeakHashMap;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class LoginComponent implements KitComponent {

  public final CoreComponent coreComponent;
  public final Provider<LoginApi> loginApiProvider;
  public final Provider<UserDataClient> networkingClientProvider;
  public final Provider<AuthorizationHandler> dataProvider;
  public final Provider<WeakHashMap<LoginStateListener, Void>> listenersProvider;
  public final Provider<LoginSession> sessionProvider;

  @Override
  public KitClient kitClient() {
    // This component does not provide a kit client.
    throw null;
  }

  public static final class Builder {
    private Builder() {}
  }

  public LoginComponent(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;

    // Construction order here does not matter because nothing is built until get is called, but
    // every field must be assigned before any provider's get runs, since the cases read these
    // fields.
    this.loginApiProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 2));

    this.networkingClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 1));

    this.dataProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));

    this.listenersProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 4));

    // Index 0 builds the session, and its listener map comes from the cached listenersProvider, so
    // any later caller of that provider gets the same map instance.
    this.sessionProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
  }

  /** Creates the dependency selected by {@code index}. */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final LoginComponent component;
    public final int index;

    public SwitchingProvider(LoginComponent component, int index) {
      this.component = component;
      this.index = index;
    }

    @Override
    public T get() {
      switch (index) {
        case 0:
          {
            Context context = component.coreComponent.context();
            Preconditions.checkNotNull(context);
            return (T)
                new LoginSession(
                    context,
                    component.networkingClientProvider.get(),
                    component.coreComponent.tokenStore(),
                    component.coreComponent.loginStateController(),
                    component.dataProvider.get(),
                    component.listenersProvider.get(),
                    new ApiContext(
                        component.coreComponent.kitNetworking(),
                        component.coreComponent.kitStateController()));
          }
        case 1:
          {
            // Building the client first forces the cached LoginApi from index 2.
            LoginApi loginApi = component.loginApiProvider.get();
            MetricQueue<OpMetric> metricQueue = component.coreComponent.operationalMetricsQueue();
            Preconditions.checkNotNull(metricQueue);
            // Each client gets its own LoginMetrics wrapper, but this wrapper and the one built
            // for the authorization handler both push to the same core metrics queue.
            return (T) new UserDataClient(loginApi, new LoginMetrics(metricQueue));
          }
        case 2:
          {
            ApiServiceFactory serviceFactory = component.coreComponent.apiServiceFactory();
            Preconditions.checkNotNull(serviceFactory);
            // The converter reuses the core factory's Gson instance, so request and response JSON
            // follow the same serialization settings as the rest of the kit.
            GsonConverterFactory converterFactory = GsonConverterFactory.create(serviceFactory.gson);
            LoginApi loginApi =
                (LoginApi)
                    serviceFactory.createService(
                        serviceFactory.httpClient,
                        "https://us-central1-gcp.api.snapchat.com",
                        LoginApi.class,
                        converterFactory);
            Preconditions.checkNotNullFromProvides(loginApi);
            return (T) loginApi;
          }
        case 3:
          {
            MarshmallowTokenStore tokenStore = component.coreComponent.tokenStore();
            LoginStateController controller = component.coreComponent.loginStateController();
            MetricQueue<OpMetric> metricQueue = component.coreComponent.operationalMetricsQueue();
            Preconditions.checkNotNull(metricQueue);
            return (T)
                new AuthorizationHandler(tokenStore, controller, new LoginMetrics(metricQueue));
          }
        case 4:
          return (T) new WeakHashMap<LoginStateListener, Void>();
        default:
          // The constructor creates only indexes 0 to 4, so any other value is a wiring error and
          // fails loudly.
          throw new AssertionError(index);
      }
    }
  }
}
