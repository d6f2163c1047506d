// Stand-in for com.belrorix.loginkit.LoginConfig of the renamed login kit: no registry serves it
// (a renamed vendor SDK, no artifact exists).
package com.belrorix.loginkit

class LoginConfig
