package features

import org.koin.core.module.Module
import di.contact.ContactModule as ContactListModule

/**
 * The contact list's module as App lists it; KoinDefinitionFactory's case 28 names it
 * di.contact.ContactModule.
 */
object ContactModule {
    val module: Module
        get() = ContactListModule.beanRegistry
}
