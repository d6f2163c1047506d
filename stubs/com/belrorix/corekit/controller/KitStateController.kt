// Stand-in for com.belrorix.corekit.controller.KitStateController of the renamed login/core kit:
// no registry serves it (a renamed vendor SDK, no artifact exists). The login kit only holds it.
package com.belrorix.corekit.controller

class KitStateController
