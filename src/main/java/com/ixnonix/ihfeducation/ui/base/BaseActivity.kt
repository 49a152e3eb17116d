package com.ixnonix.ihfeducation.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.ixnonix.ihfeducation.IhfEducationApplication

/**
 * Base activity: injects itself, sets its view binding as the content, then calls the hooks in
 * order: initializeViews, setListeners, onActivityCreated.
 *
 * @param VB view binding
 */
abstract class BaseActivity<VB : ViewBinding?> : AppCompatActivity() {

    private var mViewBinding: VB? = null

    /**
     * inflater used to create the view binding instance
     */
    abstract val viewBindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        (application as IhfEducationApplication).appComponent.inject(this as BaseActivity<ViewBinding?>)
        mViewBinding = viewBindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(mViewBinding).root)
        initializeViews()
        setListeners()
        onActivityCreated(savedInstanceState)
    }

    /**
     * used to init views
     */
    protected abstract fun initializeViews()

    protected abstract fun setListeners()

    /**
     * The content is set and the views are ready.
     */
    protected abstract fun onActivityCreated(savedInstanceState: Bundle?)
}
