/*
 * Pushes login count metrics to the core operational queue.
 */
package com.belrorix.loginkit.internal;

import com.belrorix.corekit.metrics.MetricQueue;
import com.belrorix.corekit.metrics.OpMetricFactory;
import com.belrorix.corekit.metrics.models.OpMetric;

public class LoginMetrics {

  public final MetricQueue<OpMetric> metrics;
  /**
   * Dots become underscores, so the prefix is 2_1_0 and an event named x is logged as
   * 2_1_0:login:x.
   */
  public static final String version = ("2.1.0").replace('.', '_');

  public LoginMetrics(MetricQueue<OpMetric> metrics) {
    this.metrics = metrics;
  }

  public final synchronized void logEvent(String event) {
    metrics.push(OpMetricFactory.createCount(version + ":login:" + event));
  }
}
