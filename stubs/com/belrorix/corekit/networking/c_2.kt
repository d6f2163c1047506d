// Stand-in for com.belrorix.corekit.networking.c_2 (R8 name; the real name is unknown) of the
// renamed login/core kit: no registry serves it (a renamed vendor SDK, no artifact exists). The
// Retrofit service the API service factory's companion creates; nothing calls its methods.
package com.belrorix.corekit.networking

interface c_2
