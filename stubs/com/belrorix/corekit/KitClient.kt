// Stand-in for com.belrorix.corekit.KitClient of the renamed login/core kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.corekit

interface KitClient
