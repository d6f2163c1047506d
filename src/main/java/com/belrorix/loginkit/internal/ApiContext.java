package com.belrorix.loginkit.internal;

import com.belrorix.corekit.controller.KitStateController;
import com.belrorix.corekit.networking.KitNetworking;

/**
 * Holds the networking layer and the kit state controller taken from the core component.
 */
public final class ApiContext {

  public final KitNetworking networking;
  public final KitStateController controller;

  /**
   * Both arguments are stored exactly as given, and no null check is made.
   */
  public ApiContext(KitNetworking networking,
             KitStateController controller) {
    this.networking = networking;
    this.controller = controller;
  }
}
