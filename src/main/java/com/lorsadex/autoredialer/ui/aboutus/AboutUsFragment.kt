/*
 * About screen that wires a toolbar with a back arrow, a share icon and a privacy policy link onto
 * its inflated layout. BaseFragment is told how to inject it, which view model class to use and
 * which layout id to inflate. setUpView receives the created view, and its helpers rely on
 * requireView, which throws if it is called before the view exists.
 */
package com.lorsadex.autoredialer.ui.aboutus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.di.components.FragmentComponent
import com.lorsadex.autoredialer.ui.base.BaseFragment
import com.lorsadex.autoredialer.utils.extentions.shareApplication

class AboutUsFragment : BaseFragment<AboutUsViewModel>() {
    override fun injectDependencies(fragmentComponent: FragmentComponent) {
        fragmentComponent.inject(this)
    }

    override fun getViewModelClass(): Class<AboutUsViewModel> = AboutUsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.about_us_fragment

    override fun setUpView(view: View, savedInstanceState: Bundle?) {
        setUpToolbar()
        requireView().findViewById<ImageView>(R.id.imageViewShare).setOnClickListener {
            requireContext().shareApplication()
        }
        requireView().findViewById<TextView>(R.id.textViewPolicy).setOnClickListener {
           openPrivacyPolicy()
        }
    }

    private fun setUpToolbar() {
        requireView().findViewById<Toolbar>(R.id.toolbarMain).title = getString(R.string.tv_about_us_drawer)
        requireView().findViewById<Toolbar>(R.id.toolbarMain).setNavigationIcon(R.drawable.ic_back_arrow)
        // Back navigation finishes the whole host activity rather than popping a fragment.
        requireView().findViewById<Toolbar>(R.id.toolbarMain).setNavigationOnClickListener { requireActivity().finish() }
    }

    /**
     * Hands the policy page to whatever app handles an ACTION_VIEW web link; if no such app
     * exists, startActivity throws ActivityNotFoundException.
     */
    private fun openPrivacyPolicy() {
        val url = "http://www.app-vendor.example/auto-redialer-privacy-policy.html"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }
}
