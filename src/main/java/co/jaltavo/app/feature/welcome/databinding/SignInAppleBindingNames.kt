package co.jaltavo.app.feature.welcome.databinding

import app.ui.binding3.WebViewScreenBinding

/** The Apple sign-in screen's binding is the project's WebViewScreenBinding: its toolbar and web view. */
typealias FragmentSignInAppleBinding = WebViewScreenBinding
