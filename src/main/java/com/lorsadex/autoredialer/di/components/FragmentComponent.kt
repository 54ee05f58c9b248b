/*
 * Dagger component that injects ContactListFragment and AboutUsFragment. It sits on
 * ApplicationComponent, so FragmentModule bindings can use the view-model factory, preference
 * manager and string it exposes.
 */
package com.lorsadex.autoredialer.di.components

import com.lorsadex.autoredialer.di.FragmentScope
import com.lorsadex.autoredialer.di.modules.FragmentModule
import com.lorsadex.autoredialer.ui.aboutus.AboutUsFragment
import com.lorsadex.autoredialer.ui.contacts.ContactListFragment
import dagger.Component

@Component(dependencies = [ApplicationComponent::class], modules = [FragmentModule::class])
@FragmentScope
interface FragmentComponent {
    fun inject(contactListFragment: ContactListFragment)
    fun inject(aboutUsFragment: AboutUsFragment)
}
