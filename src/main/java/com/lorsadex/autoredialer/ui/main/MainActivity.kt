/*
 * Hosts the main screen: setup fills the toolbar with its menu and title, registers the
 * rating-dialog callback and places the contact list fragment in the container. Toolbar item
 * clicks lead to sharing, to the about screen opened in a separate activity, or to the settings
 * dialog. Back presses are counted in PreferenceManager until the rating dialog is due. The
 * callback's answers then update the same stored flags that onBackPressed reads.
 */
package com.lorsadex.autoredialer.ui.main

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.lorsadex.autoredialer.R
import com.lorsadex.autoredialer.data.local.PreferenceManager
import com.lorsadex.autoredialer.di.components.ActivityComponent
import com.lorsadex.autoredialer.ui.aboutus.AboutUsFragment
import com.lorsadex.autoredialer.ui.base.BaseActivity
import com.lorsadex.autoredialer.ui.base.isolated.IsolatedActivity
import com.lorsadex.autoredialer.ui.contacts.ContactListFragment
import com.lorsadex.autoredialer.ui.settings.SettingsDialog
import com.lorsadex.autoredialer.utils.extentions.shareApplication
import com.kobakei.ratethisapp.RateThisApp
import kotlinx.android.synthetic.main.main_activity.*
import javax.inject.Inject

/**
 * This class is responsible to provide all UI flows under the Main screen.
 */
class MainActivity : BaseActivity<MainViewModel>(), Toolbar.OnMenuItemClickListener {

    /**
     * onBackPressed and the rating callback both read and write its close count and rated flag.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager

    override fun injectDependencies(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun getLayoutId(): Int = R.layout.main_activity

    /**
     * The rating callback is registered here so that answers from a dialog shown by onBackPressed
     * update the stored flags.
     */
    override fun setUpView(savedInstanceState: Bundle?) {
        setUpToolbar()
        setUpRatingDialogCallback()
        loadContactListFragment()
    }

    override fun onStart() {
        super.onStart()
        RateThisApp.onStart(this)
    }

    override fun onDestroy() {
        // The rating library is static; drop the callback so it holds no destroyed screen.
        RateThisApp.setCallback(null)
        super.onDestroy()
    }

    /**
     * Once the app is rated, back always leaves normally. Otherwise, a back press with a stored
     * close count below 20 raises the count and leaves. At a count of 20 or more, the rating
     * dialog is shown instead and the screen stays open. Example: at count 19 the press increments
     * and exits, and a later press at 20 shows the dialog.
     */
    override fun onBackPressed() {
        when {
            preferenceManager.isRated -> super.onBackPressed()
            // Show the rating dialog, when user finally close the app 20 times.
            preferenceManager.appCloseCount < 20 -> {
                preferenceManager.incrementAppCloseCount()
                super.onBackPressed()
            }
            else -> RateThisApp.showRateDialog(this)
        }
    }

    /**
     * Returns true for every item, including ids not listed, so the toolbar treats each click as
     * handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_share -> shareApplication()
            R.id.action_about_us -> openAboutUsScreen()
            R.id.action_settings -> openSettingsScreen()
        }
        return true
    }

    private fun setUpToolbar() {
        toolbarMain.inflateMenu(R.menu.menu_main)
        toolbarMain.setOnMenuItemClickListener(this)
        toolbarMain.setTitle(R.string.app_name)
    }

    /**
     * Yes and No both mark the app as rated, which ends the dialog branch in onBackPressed while
     * the flag stays set. Cancel only resets the close count, so the dialog waits for another run
     * of back presses.
     */
    private fun setUpRatingDialogCallback() {
        RateThisApp.setCallback(object : RateThisApp.Callback {
            override fun onYesClicked() {
                preferenceManager.isRated = true
            }

            override fun onNoClicked() {
                preferenceManager.isRated = true
            }

            override fun onCancelClicked() {
                preferenceManager.resetAppCloseCount()
            }
        })
    }

    private fun openAboutUsScreen() {
        startActivity(IsolatedActivity.createInstance(this, AboutUsFragment::class.java))
    }

    private fun openSettingsScreen() {
        SettingsDialog.newInstance().show(supportFragmentManager, SettingsDialog.TAG)
    }

    /**
     * Replaces whatever the container holds, so each call to setUpView puts a new
     * ContactListFragment there.
     */
    private fun loadContactListFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.containerMain, ContactListFragment())
            .commit()
    }
}
