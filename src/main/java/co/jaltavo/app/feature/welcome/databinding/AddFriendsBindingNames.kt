package co.jaltavo.app.feature.welcome.databinding

import co.jaltavo.app.feature.contact.databinding.FragmentContactListBinding

/** The add-friends screen shows the contact-sync screen's layout: its binding is that screen's. */
typealias FragmentAddFriendsBinding = FragmentContactListBinding
