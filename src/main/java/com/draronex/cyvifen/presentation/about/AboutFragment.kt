/*
 * Shows the about screen as a RecyclerView list whose rows come from the view model's
 * itemsLiveData. onViewCreated sets up the toolbar, then builds the adapter and its delegates,
 * then starts observing, so the adapter exists before the first list arrives. Taps on title rows
 * are routed by their type to one of three outgoing intents: the store listing, a share chooser,
 * or an email composer. Errors from the view model arrive wrapped in EventObserver and go to
 * showError. The binding lives only between onCreateView and onDestroyView.
 */
package com.draronex.cyvifen.presentation.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.databinding.FragmentAboutBinding
import com.draronex.cyvifen.presentation.base.delegates.Divider24Delegate
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutFragment : BaseFragment() {

    private val viewModel: AboutViewModel by viewModel()

    private var _binding: FragmentAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Created in setupViews and read by setupViewModel, so setupViews must run first or the access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: AboutAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViews()
        setupViewModel()
    }

    private fun setupToolbar() {
        setSupportActionBar()
        setHasOptionsMenu(true)
        setToolbarTitle("")
        setHomeAsUpEnabled(true)
    }

    override fun onDestroyView() {
        // The adapter is detached while binding is still non-null; once _binding is cleared below,
        // binding would throw.
        binding.rvItems.adapter = null
        super.onDestroyView()
        _binding = null
    }

    private fun setupViews() {
        with(binding) {
            adapter = AboutAdapter()
            // Each delegate claims rows by the item's class, and the order of registration fixes
            // each delegate's view type.
            adapter.delegatesManager
                .addDelegate(Divider24Delegate(requireContext()))
                .addDelegate(AboutTitleDelegate(requireContext(), object : AboutTitleDelegate.OnClickListener {
                    override fun onItemClick(item: AboutTitleDelegate.Item) {
                        when(item.type) {
                            AboutTitleType.RATE -> openMarketPage()

                            AboutTitleType.SHARE -> shareAppLink()

                            AboutTitleType.WRITE_TO_US -> sendEmail()
                            else -> {}
                        }
                    }
                }))
                .addDelegate(AboutTitleDescDelegate(requireContext(), object : AboutTitleDescDelegate.OnClickListener {
                    override fun onItemClick(item: AboutTitleDescDelegate.Item) {
                        when (item.type) {
                            // VERSION taps do nothing; the when covers every AboutTitleDescType
                            // value.
                            AboutTitleDescType.VERSION -> {}
                        }
                    }
                }))

            rvItems.adapter = adapter
        }
    }

    private fun setupViewModel() {
        with(viewModel) {
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed
            // and is registered afresh on the next onViewCreated instead of stacking up.
            itemsLiveData.observe(viewLifecycleOwner) {
                adapter.clear()
                adapter.add(it)
            }

            errorLiveData.observe(viewLifecycleOwner, EventObserver { showError(it) })
        }
    }

    private fun openMarketPage() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://play.google.com/store/apps/details?id=com.draronex.cyvifen")
        )
        startActivity(intent)
    }

    private fun shareAppLink() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=com.draronex.cyvifen")
            type = "text/plain"
        }

        // createChooser with a null title makes the system show its app picker instead of a
        // remembered default.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun sendEmail() {
        // ACTION_SENDTO with a bare mailto: URI resolves only to email apps; the recipient and
        // subject travel as extras.
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@goal-app.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                "${getString(R.string.app_name)} v1.0.6 (7)"
            )
            // resolveActivity returns null when no installed app handles the intent, and starting
            // it anyway would throw ActivityNotFoundException, so a short toast is shown instead.
            if (resolveActivity(requireContext().packageManager) != null) {
                startActivity(this)
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.error_email_apps_not_found),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
