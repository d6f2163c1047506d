/*
 * Holds a target URI string and a SignUpRepository as read-only properties.
 */
package session

import signup.SignUpRepository as DeepLinkRepository

public class DeepLinkRequest(public val targetUri: String, public val repository: DeepLinkRepository)
