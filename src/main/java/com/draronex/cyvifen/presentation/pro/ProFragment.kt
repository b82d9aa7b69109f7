/*
 * Shows the premium offer screen, filling its title and price texts from the view model's result
 * according to the discount type. The continue button starts the matching purchase through the
 * host activity. The binding exists only between onCreateView and onDestroyView. Observers are
 * tied to viewLifecycleOwner, so they stop with the view. Loading and error streams are handed to
 * the base-class helpers showOrHideLoading and showError.
 */
package com.draronex.cyvifen.presentation.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draronex.cyvifen.R
import com.draronex.cyvifen.base.BaseFragment
import com.draronex.cyvifen.base.event.EventObserver
import com.draronex.cyvifen.base.extensions.hide
import com.draronex.cyvifen.base.extensions.show
import com.draronex.cyvifen.base.extensions.strikeThrough
import com.draronex.cyvifen.databinding.FragmentProBinding
import com.draronex.cyvifen.domain.app.DiscountType
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.analytics.ClickBuyOnPro
import com.draronex.cyvifen.presentation.billing.BillingController
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProFragment : BaseFragment() {

    private var _binding: FragmentProBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so only
     * touch it while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: ProViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive while
        // it sits on the back stack.
        _binding = null
    }

    private fun setupViews() {
        binding.vgClose.setOnClickListener {
            navController.popBackStack()
        }

        binding.btnContinue.setOnClickListener {
            // Safe cast: if the host activity is not a BillingController, the purchase calls below
            // do nothing, but the analytics event is still sent.
            val billingController = activity as? BillingController
            Analytics.sendEvent(ClickBuyOnPro())
            // Reads the last posted result; before loading finishes the value is null and the else
            // branch runs, so a tap then only logs the click.
            when (viewModel.resultLiveData.value?.discountType) {
                DiscountType.NO_DISCOUNT -> billingController?.purchasePremium()
                DiscountType.OFF_40 -> billingController?.purchasePremiumDiscount40()
                DiscountType.OFF_60 -> billingController?.purchasePremiumDiscount60()
                else -> {}
            }
        }
    }

    private fun setupViewModel() {
        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            // The pro group is made visible only once a result has arrived.
            binding.groupPro.show()
            when (it.discountType) {
                DiscountType.NO_DISCOUNT -> {
                    // With no discount the old-price field is hidden and the full price is shown
                    // as the current price.
                    binding.tvOldPrice.hide()
                    binding.tvTitle.text = getString(R.string.pro_title_default)
                    binding.tvPriceInfo.text = getString(R.string.pro_price_info, it.price)
                }
                DiscountType.OFF_40 -> {
                    binding.tvTitle.text = getString(R.string.pro_title_discount_40)
                    // Discount case: the regular price goes into the old-price field with a
                    // strike-through, and discountPrice from the view model is shown as the
                    // current price.
                    binding.tvOldPrice.text = getString(R.string.pro_old_price, it.price)
                    binding.tvOldPrice.strikeThrough(true)
                    binding.tvPriceInfo.text =
                        getString(R.string.pro_price_info, it.discountPrice)
                }
                DiscountType.OFF_60 -> {
                    binding.tvTitle.text = getString(R.string.pro_title_discount_60)
                    // Same layout as the 40 case, differing only in the title resource;
                    // discountPrice here was read from the 60-discount setting.
                    binding.tvOldPrice.text = getString(R.string.pro_old_price, it.price)
                    binding.tvOldPrice.strikeThrough(true)
                    binding.tvPriceInfo.text =
                        getString(R.string.pro_price_info, it.discountPrice)
                }
                else -> {}
            }
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showOrHideLoading(it)
        }

        // Errors arrive wrapped in Event and are passed through EventObserver before reaching
        // showError.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            showError(it)
        })
    }
}
