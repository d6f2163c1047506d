package network.retry;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.AppLogger;

import okhttp3.internal.http.RealInterceptorChain;

public final class RetryGetInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        // Assumes the chain is OkHttp's own chain; any other chain fails here with ClassCastException
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        if (request.method().equals("GET")) {
            boolean successful = false;
            Response response = null;
            // GET requests are tried up to three times until one succeeds
            for (int attempt = 0; !successful && attempt < 3; attempt++) {
                if (response != null) {
                    response.close();
                    response = null;
                }
                try {
                    response = ((RealInterceptorChain) chain).proceed(request);
                    // isSuccessful is true only for 2xx codes; other responses are closed and
                    // retried, and one from the last attempt is returned
                    successful = response.isSuccessful();
                } catch (Exception exception) {
                    // Attempt numbers in the log start at 0, so the third try logs 2
                    AppLogger.logger.log("intercept", "Request is not successful - " + attempt);
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
            // If the last attempt threw (earlier responses are already closed), one more
            // unguarded call lets its exception reach the caller
            return response == null ? realChain.proceed(request) : response;
        }
        // Every other method is sent once with no retry
        return realChain.proceed(request);
    }
}
