/*
 * Follows the activity base's order for fragments, spread over the lifecycle. onCreate builds the
 * fragment component from the host activity's application, injects, and fetches the view model.
 * onCreateView inflates getLayoutId without attaching it. onViewCreated then sets up the views,
 * observes and starts the view model. hideSoftKeyboard is a helper for subclasses.
 */
package com.lorsadex.autoredialer.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lorsadex.autoredialer.BaseApplication
import com.lorsadex.autoredialer.di.components.DaggerFragmentComponent
import com.lorsadex.autoredialer.di.components.FragmentComponent
import com.lorsadex.autoredialer.di.modules.FragmentModule
import javax.inject.Inject

abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies(
            DaggerFragmentComponent.builder()
                .applicationComponent((requireActivity().application as BaseApplication).applicationComponent)
                .fragmentModule(FragmentModule(this))
                .build()
        )
        // Passing this and not the activity scopes the view model to the fragment, so sibling
        // fragments do not share it.
        viewModel = ViewModelProvider(this, viewModelFactory).get(getViewModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView(view, savedInstanceState)
        observeLiveData()
        // Runs each time the view is created, so a view rebuilt from the back stack calls onCreate
        // again on the same view model.
        viewModel.onCreate()
    }

    abstract fun injectDependencies(fragmentComponent: FragmentComponent)

    abstract fun getViewModelClass(): Class<VM>

    abstract fun getLayoutId(): Int

    abstract fun setUpView(view: View, savedInstanceState: Bundle?)

    open fun observeLiveData() {
        viewModel.messageStringLiveData.observe(this, Observer { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
    }

    fun hideSoftKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws outside the window between onCreateView and view destruction; flag 0
        // asks for no special hiding behaviour.
        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
