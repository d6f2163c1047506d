// Stand-in for com.belrorix.corekit.networking.h_2 (R8 name; the real name is unknown) of the
// renamed login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists). The
// API service factory only holds it; nothing calls it.
package com.belrorix.corekit.networking

class h_2
