// Stand-in for io.branch.referral.validators.IntegrationValidatorDialogRowItem of the Branch SDK
// (io.branch.sdk.android:library, newer than 5.2.0): no registry here serves it; 5.2.0, the newest
// served, has no such class. A row view of the integration validator dialog; the app only imports it.
package io.branch.referral.validators

import android.content.Context
import android.widget.LinearLayout

class IntegrationValidatorDialogRowItem(context: Context) : LinearLayout(context)
