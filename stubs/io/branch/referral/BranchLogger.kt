// Stand-in for io.branch.referral.BranchLogger of the Branch SDK (io.branch.sdk.android:library,
// newer than 5.2.0): no registry here serves it; 5.2.0, the newest served, has no BranchLogger.
package io.branch.referral

object BranchLogger {

    enum class BranchLogLevel {
        DEBUG,
    }
}
