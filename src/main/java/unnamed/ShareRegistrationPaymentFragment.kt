/*
 * Shows the payment step of a sharing registration, where the user picks a per-minute amount and
 * enters or confirms bank account details before going on. onViewCreated wires the clicks, listens
 * for the amount that the countdown screens return as a fragment result, observes the owner info
 * in SessionManager to fill the form, and starts a fetch of that owner info. validateInfo reads
 * the owner info from the session and checks the amount first. It then checks the fields by
 * account status, writes them into the first bank account and sends it, so the amount must be
 * chosen and owner info loaded before Next can succeed. The callback classes at the bottom hide
 * progress and then either leave the screen or show the error.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obvetix.readyto.models.payment.OwnerInfo
import com.obvetix.readyto.models.payment.OwnerInfoBankAccountDetails
import com.obvetix.readyto.ui.dialogs.MessageDialog
import com.obvetix.uikit.controls.widgets.CustomButton
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText
import com.obvetix.uikit.controls.widgets.CustomTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

/**
 * One screen with two modes, chosen by ARG_STANDALONE: standalone when created through
 * newInstance, embedded otherwise.
 */
class ShareRegistrationPaymentFragment : BaseShareRegistrationFragment() {

    /**
     * -1F means no amount chosen yet, and validateInfo stops with a toast while it holds that.
     * Only onCustomValueSelected changes it, and it is handed to both countdown screens as their
     * starting value.
     */
    private var selectedValue: Float = -1F
    /**
     * Per-hour amount, always 60 times selectedValue once a value arrives, and used only for the
     * per-hour label.
     */
    private var customPrice: Float = -1F

    /**
     * Default symbol, overwritten in onViewCreated by the currency of the config entry whose
     * country matches the customer's.
     */
    private var currency = "€"

    /**
     * Maps a country's display name in the default locale to its country code, filled from the
     * allowed countries in config.
     */
    private val countryCodeMap = HashMap<String, String>()
    private lateinit var countryAdapter: ArrayAdapter<String>

    /**
     * True only when the ARG_STANDALONE argument was set, which newInstance does. It drops the top
     * padding and hides the skip link.
     */
    private var standalone: Boolean = false


    override fun getLayoutRes(): Int = R.layout.fragment_payment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no arguments the fragment runs in embedded mode.
        standalone = arguments?.getBoolean(ARG_STANDALONE) ?: false

        if (standalone) {
            // Standalone mode zeroes only the top padding and keeps the other three sides as laid
            // out.
            requireView().findViewById<RelativeLayout>(R.id.rootView)!!.setPadding(
                requireView().findViewById<RelativeLayout>(R.id.rootView)!!.paddingLeft,
                0,
                requireView().findViewById<RelativeLayout>(R.id.rootView)!!.paddingRight,
                requireView().findViewById<RelativeLayout>(R.id.rootView)!!.paddingBottom
            )
        }

        // Toggles the bank card: it expands when the content is GONE and collapses otherwise, and
        // the arrow is rotated on every tap to match.
        requireView().findViewById<CardView>(R.id.card_holder)!!.setOnClickListener {
            val v = view.findViewById<FrameLayout>(R.id.card_holder_content)!!
            val i = view.findViewById<ImageView>(R.id.card_expand_arrow)

            if (v.visibility == View.GONE) {
                ExtendedGroupAnimator.smoothExpand(v, null)
            } else {
                ExtendedGroupAnimator.smoothCollapse(v, null)
            }

            ViewExtension.Companion.rotateArrow(i)
        }

        // Picks the first config entry for the customer's country. Because of the !!, a missing
        // config or a country with no entry throws here instead of keeping the default symbol.
        currency =
            PreferencesManager.getInstance(context!!).config?.allowedCountriesAndLanguages?.firstOrNull { countryConfig -> countryConfig.country == SessionManager.getInstance(
                context
            ).customer.country }?.currency!!

        // Stays disabled until fetchOwnerInfo succeeds, so the edit screen cannot open before
        // owner info is in the session.
        requireView().findViewById<ImageView>(R.id.edit_payment_data)!!.isEnabled = false
        requireView().findViewById<ImageView>(R.id.edit_payment_data)!!.setOnClickListener {
           showFragment(EditPaymentFragment.newInstance(), EditPaymentFragment.FRAGMENT_KEY, true)
        }

        // The edit and countdown screens go on the back stack; a countdown screen hands its value
        // back as a fragment result when it pops.
        parentFragmentManager.setFragmentResultListener(RESULT_VALUE, viewLifecycleOwner) { _, result ->
            onCustomValueSelected(result.getFloat(RESULT_VALUE))
        }

        // Opens the choose screen on the back stack with the current amount, which is -1F if none
        // has been chosen; its answer comes back through the RESULT_VALUE listener above.
        requireView().findViewById<ImageView>(R.id.custom_term_set)!!.setOnClickListener {
            showFragment(
                RegistrationProcessCountdownChooseFragment.newInstance(
                    selectedValue
                ), RegistrationProcessCountdownChooseFragment.FRAGMENT_KEY, true
            )
        }

        // Tapping the amount label opens the value screen the same way, also seeded with the
        // current amount.
        requireView().findViewById<CustomTextView>(R.id.selected_value)!!.setOnClickListener {
            showFragment(
                RegistrationProcessCountdownValueFragment.newInstance(
                    selectedValue
                ), RegistrationProcessCountdownValueFragment.FRAGMENT_KEY, true
            )
        }

        requireView().findViewById<ImageView>(R.id.payment_info)!!.setOnClickListener {
            MessageDialog.showMessage(
                childFragmentManager,
                LanguageUtils.translateResource(
                    requireView().context,
                    R.string.livia_monetization_explain_title
                )
            )
        }

        // Next never submits directly; every check and request runs through validateInfo.
        requireView().findViewById<CustomButton>(R.id.next)!!.setOnClickListener {
            validateInfo()
        }

        // Hints come from translated resources instead of the layout, so they follow the app
        // language.
        requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.hint =
            LanguageUtils.translateResource(context!!, R.string.livia_monetization_at_name)

        requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.hint =
            LanguageUtils.translateResource(
                context!!,
                R.string.livia_monetization_at_iban
            )

        requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.hint =
            LanguageUtils.translateResource(
                context!!,
                R.string.livia_monetization_at_nationality
            )

        requireView().findViewById<TextInputLayout>(R.id.vat_holder)!!.hint =
            LanguageUtils.translateResource(context!!, R.string.livia_monetization_vat)

        // Created empty with the country item layout; no entries are added in this method.
        countryAdapter = ArrayAdapter(context!!, R.layout.item_country)

        // Each allowed country code becomes a display-name key, e.g. "DE" gives Locale("",
        // "DE").displayCountry ("Germany" in an English locale) mapped to "DE". Two codes with the
        // same display name leave only the last.
        PreferencesManager.getInstance(context!!).config?.allowedCountriesAndLanguages?.forEach {
            countryCodeMap[Locale("", it.country).displayCountry] = it.country
        }

        // The cast requires the host activity to be LiviaLiveMainActivity, and the current
        // requestId goes with the chat welcome flow.
        requireView().findViewById<CustomTextView>(R.id.skip_intro)!!
            .setOnClickListener {
                (requireActivity() as LiviaLiveMainActivity).startLiviaWelcome(
                    CommunicationUnitTypeConstants.CHAT_VALUE,
                    requestId
                )
            }

        // Placeholder text before any amount is chosen. Each "%@" is replaced in order from the
        // array, so the amount comes first and the currency second.
        requireView().findViewById<CustomTextView>(R.id.selected_value)!!.text =
            context?.let { LanguageUtils.translateResource(it, R.string.livia_monetization_set_amount) }
                ?.let { PlaceholderUtils.replaceEach(it, "%@", arrayOf("0", currency)) }
        // The per-hour label starts at "0,00" with the same currency until onCustomValueSelected
        // rewrites it.
        requireView().findViewById<CustomTextView>(R.id.short_term_hour_value)!!.text =
            context?.let {
                LanguageUtils.translateResource(
                    it,
                    R.string.livia_monetization_per_hour_label
                )
            }
                ?.let { PlaceholderUtils.replaceEach(it, "%@", arrayOf("0,00", currency)) }
        // Only the embedded flow offers skipping.
        requireView().findViewById<CustomTextView>(R.id.skip_intro)!!.visibility =
            if (standalone) View.GONE else View.VISIBLE

        // Scoped to the activity, so the same instance is shared with other fragments of that
        // activity that ask for it.
        shareRegistrationProcessViewModel =
            ViewModelProviders.of(activity!!).get(RegistrationProcessViewModel::class.java)

        // Each emitted owner info refills the form from its first bank account. first() needs a
        // non-empty list, and onSuccess below adds a default account for an awaiting owner with
        // none.
        SessionManager.getInstance(view.context).ownerInfoLiveData.observe(this, Observer {
            val bankAccountDetails = it.bankAccounts.first()
            requireView().findViewById<CustomTextInputEditText>(R.id.name_holder_input)!!
                .setText(bankAccountDetails.holderName)
            requireView().findViewById<CustomTextInputEditText>(R.id.iban_holder_input)!!
                .setText(bankAccountDetails.iban)
            requireView().findViewById<CustomTextInputEditText>(R.id.nationality_holder_input)!!
                .setText(bankAccountDetails.nationality)
            requireView().findViewById<CustomTextInputEditText>(R.id.vat_holder_input)!!
                .setText(bankAccountDetails.vatNumber)


            // An awaiting account is a new setup: the name row is hidden, nationality and VAT
            // become editable, and the customer summary card is shown.
            if (it.status == OwnerInfo.AccountStatus.AWAITING) {
                requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.visibility =
                    View.GONE
                requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<CustomTextInputEditText>(R.id.nationality_holder_input)!!.isEnabled =
                    true
                requireView().findViewById<CustomTextInputEditText>(R.id.vat_holder_input)!!.isEnabled =
                    true
                requireView().findViewById<CardView>(R.id.user_info_holder)!!.visibility =
                    View.VISIBLE
            } else {
                // Any other status treats the account as existing: only name and IBAN stay
                // visible, nationality and VAT are locked, and the summary card is hidden.
                requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.visibility =
                    View.VISIBLE
                requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.visibility =
                    View.GONE
                requireView().findViewById<CustomTextInputEditText>(R.id.nationality_holder_input)!!.isEnabled =
                    false
                requireView().findViewById<CustomTextInputEditText>(R.id.vat_holder_input)!!.isEnabled =
                    false
                requireView().findViewById<CardView>(R.id.user_info_holder)!!.visibility = View.GONE

                // Runs again on every emission with a non-awaiting status; only its failure
                // reaches the user.
                refreshPaymentStatus()
            }

            populateBasicInfo(bankAccountDetails)

            // The VAT row shows only for customers whose country is "IT", which matches the VAT
            // check in validateInfo.
            requireView().findViewById<TextInputLayout>(R.id.vat_holder)!!.visibility =
                if (SessionManager.getInstance(context!!).customer.country == "IT") View.VISIBLE else View.GONE

        })

        // Progress stays up until one of the two callbacks below hides it.
        showProgress()
        PaymentClient.fetchOwnerInfo(
            view.context,
            requestId,
            object : Callback2<OwnerInfo> {
                override fun onSuccess(ownerInfo: OwnerInfo) {
                    hideProgress()
                    // Gives an awaiting owner with no accounts one entry built from the customer
                    // profile, so both first() in the observer and [0] in validateInfo find an
                    // account.
                    if (ownerInfo.status == OwnerInfo.AccountStatus.AWAITING && ownerInfo.bankAccounts.isEmpty()) {
                        ownerInfo.bankAccounts.add(setupAccountBankDataFromCustomer())
                    }

                    // validateInfo later reads and changes this same object from the session.
                    SessionManager.getInstance(view.context).ownerInfo = ownerInfo
                    // Uses the nullable view because the response can arrive after the view is
                    // gone.
                    this@ShareRegistrationPaymentFragment.view?.findViewById<ImageView>(R.id.edit_payment_data)?.isEnabled = true
                }

                override fun onFailure(throwable: Throwable?) {
                    hideProgress()
                    // The message is null when the throwable or its message is null.
                    MessageDialog.showMessage(childFragmentManager, throwable?.message)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds an unsaved account from the customer profile. The holder name joins first and last
     * name with one space, so "A" and "B" give "A B". IBAN, nationality, VAT and tax id are not
     * set here.
     */
    private fun setupAccountBankDataFromCustomer(): OwnerInfoBankAccountDetails {
        val obad = OwnerInfoBankAccountDetails()

        val customer = SessionManager.getInstance(context).customer

        obad.setEmail(customer.email)
        obad.setCity(customer.city)
        obad.setCountry(customer.country)
        obad.setSex(customer.sex)
        obad.setCellphone(customer.cellphone)
        obad.setBirthday(customer.birthday)
        obad.setPostalCode(customer.postalCode)
        obad.setStreet(customer.street)
        obad.setHolderName(customer.firstName + " " + customer.lastName)

        return obad
    }

    /**
     * Fetches rental history for this request. RefreshPaymentStatusCallback ignores the result and
     * shows only a failure.
     */
    private fun refreshPaymentStatus() {
        PaymentClient.fetchRentalHistory(
            context,
            requestId,
            RefreshPaymentStatusCallback(this)
        )
    }

    /**
     * Checks run in a fixed order and stop at the first problem. That problem gets an error on its
     * field and an expanded bank card, so a hidden field becomes visible. Only when every check
     * passes are the trimmed inputs copied into the session's account and sent.
     */
    private fun validateInfo() {
        val ownerInfo =
            SessionManager.getInstance(context!!).ownerInfo
        // Requires at least one account. For awaiting owners, onSuccess ensures there is one.
        val bankAccountDetails = ownerInfo.bankAccounts[0]

        // The amount is checked before any bank field, so an unset amount only shows a toast and
        // leaves field errors untouched.
        if (selectedValue == -1F) {
            Toast.makeText(
                context,
                LanguageUtils.translateResource(
                    context!!,
                    R.string.livia_monetization_show_payment_amount_selection_error_label
                ),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // With no status known, Next does nothing.
        when (ownerInfo.status ?: return) {
            // Existing account: only holder name and IBAN can change, and they are checked in that
            // order.
            OwnerInfo.AccountStatus.ACTIVE -> {
                // Trimming makes input of only spaces count as empty.
                if (requireView().findViewById<CustomTextInputEditText>(R.id.name_holder_input)!!.text.toString()
                        .trim().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.error =
                        LanguageUtils.translateResource(
                            context!!,
                            R.string.livia_monetization_show_payment_ui_label_bank_holder_name_title
                        )
                    requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.isErrorEnabled =
                        true

                    val cardContent = view!!.findViewById<FrameLayout>(R.id.card_holder_content)
                    val cardArrow = view!!.findViewById<ImageView>(R.id.card_expand_arrow)
                    ExtendedGroupAnimator.smoothExpand(cardContent, cardArrow)

                    return
                }

                // Reaching this means the name passed, so its earlier error is cleared before the
                // IBAN error is set.
                if (requireView().findViewById<CustomTextInputEditText>(R.id.iban_holder_input)!!.text.toString()
                        .trim().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.name_holder)!!.isErrorEnabled =
                        false
                    requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.error =
                        LanguageUtils.translateResource(
                            context!!,
                            R.string.livia_monetization_show_payment_ui_label_bank_iban
                        )
                    requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.isErrorEnabled =
                        true

                    val cardContent = view!!.findViewById<FrameLayout>(R.id.card_holder_content)
                    val cardArrow = view!!.findViewById<ImageView>(R.id.card_expand_arrow)
                    ExtendedGroupAnimator.smoothExpand(cardContent, cardArrow)

                    return
                }

                // Both fields passed, so the IBAN error is cleared before sending.
                requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.isErrorEnabled = false

                // Writes into the account object held by the session, so the trimmed values stay
                // there even if the request fails.
                bankAccountDetails.setHolderName(requireView().findViewById<CustomTextInputEditText>(R.id.name_holder_input)!!.text.toString().trim())
                bankAccountDetails.setIban(requireView().findViewById<CustomTextInputEditText>(R.id.iban_holder_input)!!.text.toString().trim())

                showProgress()
                // On success, BankAccountUpdateCallback leaves this screen through the back stack.
                PaymentClient.updateBankAccountHolder(
                    context,
                    bankAccountDetails,
                    requestId,
                    BankAccountUpdateCallback(
                        this@ShareRegistrationPaymentFragment
                    )
                )
            }

            // New account: IBAN, then nationality, then VAT, and VAT is required only for
            // customers in "IT".
            OwnerInfo.AccountStatus.AWAITING -> {
                if (requireView().findViewById<CustomTextInputEditText>(R.id.iban_holder_input)!!.text.toString()
                        .trim().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.error =
                        LanguageUtils.translateResource(
                            context!!,
                            R.string.livia_monetization_show_payment_ui_label_bank_iban
                        )
                    requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.isErrorEnabled =
                        true

                    val cardContent = view!!.findViewById<FrameLayout>(R.id.card_holder_content)
                    val cardArrow = view!!.findViewById<ImageView>(R.id.card_expand_arrow)
                    ExtendedGroupAnimator.smoothExpand(cardContent, cardArrow)

                    return
                }

                // Reaching this means the IBAN passed, so its error is cleared first.
                if (requireView().findViewById<CustomTextInputEditText>(R.id.nationality_holder_input)!!.text.toString()
                        .trim().isEmpty()
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.iban_holder)!!.isErrorEnabled =
                        false
                    requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.error =
                        LanguageUtils.translateResource(
                            context!!,
                            R.string.livia_monetization_show_payment_ui_label_bank_nationality
                        )
                    requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.isErrorEnabled =
                        true

                    val cardContent = view!!.findViewById<FrameLayout>(R.id.card_holder_content)
                    val cardArrow = view!!.findViewById<ImageView>(R.id.card_expand_arrow)
                    ExtendedGroupAnimator.smoothExpand(cardContent, cardArrow)

                    return
                }

                // A customer outside "IT" skips this check, so an empty VAT passes and is saved as
                // an empty string.
                if (requireView().findViewById<CustomTextInputEditText>(R.id.vat_holder_input)!!.text.toString()
                        .trim().isEmpty() && SessionManager.getInstance(context!!).customer.country == "IT"
                ) {
                    requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.isErrorEnabled =
                        false
                    requireView().findViewById<TextInputLayout>(R.id.vat_holder)!!.error =
                        LanguageUtils.translateResource(
                            context!!,
                            R.string.livia_monetization_show_payment_ui_label_bank_vat
                        )
                    requireView().findViewById<TextInputLayout>(R.id.vat_holder)!!.isErrorEnabled =
                        true

                    val cardContent = view!!.findViewById<FrameLayout>(R.id.card_holder_content)
                    val cardArrow = view!!.findViewById<ImageView>(R.id.card_expand_arrow)
                    ExtendedGroupAnimator.smoothExpand(cardContent, cardArrow)

                    return
                }

                // All checks passed, so the nationality and VAT errors are cleared before sending.
                requireView().findViewById<TextInputLayout>(R.id.nationality_holder)!!.isErrorEnabled =
                    false
                requireView().findViewById<TextInputLayout>(R.id.vat_holder)!!.isErrorEnabled =
                    false

                // The holder name is not copied here, since the name row is hidden for this status
                // and the value from setupAccountBankDataFromCustomer stays.
                bankAccountDetails.setIban(requireView().findViewById<CustomTextInputEditText>(R.id.iban_holder_input)!!.text.toString().trim())
                bankAccountDetails.setNationality(requireView().findViewById<CustomTextInputEditText>(R.id.nationality_holder_input)!!.text.toString().trim())
                bankAccountDetails.setVatNumber(requireView().findViewById<CustomTextInputEditText>(R.id.vat_holder_input)!!.text.toString().trim())

                showProgress()
                // SubmitPaymentCallback is an alias of BankAccountUpdateCallback, so a successful
                // save also pops the back stack.
                PaymentClient.saveBankAccount(
                    context,
                    bankAccountDetails,
                    requestId,
                    SubmitPaymentCallback(
                        this@ShareRegistrationPaymentFragment
                    )
                )
            }

            // Closed, inactive, suspended and unknown accounts cannot be edited here; the user
            // only sees the raw status in a dialog.
            OwnerInfo.AccountStatus.CLOSED,
            OwnerInfo.AccountStatus.INACTIVE,
            OwnerInfo.AccountStatus.SUSPENDED,
            OwnerInfo.AccountStatus.UNKNOWN -> {
                val ownerInfo =
                    SessionManager.getInstance(context).ownerInfo

                MessageDialog.showMessage(childFragmentManager, "User payment status: " + ownerInfo.status)
            }
        }
    }

    /**
     * Assigned in onViewCreated; as lateinit, reading it earlier throws.
     */
    private lateinit var shareRegistrationProcessViewModel: RegistrationProcessViewModel

    /**
     * Builds the summary text. For example, holder "A B", street "Main 1", postal code "1010",
     * country "AT" and a null tax id give "A B, \nMain 1 1010, Austria\n<tax label> -\n<email>".
     * With a tax id present the email is left out. The country name follows the default locale.
     */
    private fun populateBasicInfo(bankAccountDetails: OwnerInfoBankAccountDetails) {
        requireView().findViewById<CustomTextView>(R.id.customer_info)!!.text = (StringBuilder().append(bankAccountDetails.holderName)
            .append(", \n").append(bankAccountDetails.street).append(" ").append(bankAccountDetails.postalCode)
            .append(", ").append(Locale("", bankAccountDetails.country).displayCountry).append("\n")
            .append(LanguageUtils.translateResource(context!!, R.string.livia_monetization_show_payment_ui_label_bank_tax_id))
            .append(" ").append(if (bankAccountDetails.taxId != null) bankAccountDetails.taxId else "-\n" + bankAccountDetails.email)).toString()
    }

    /**
     * Receives the amount from either countdown screen. For example, 0.5 becomes selectedValue 0.5
     * and customPrice 30.0, and both labels are rewritten with two and one decimals.
     */
    private fun onCustomValueSelected(value: Float) {
        selectedValue = value
        // hourly price for the selected per-minute value
        customPrice = 60F * value

        requireView().findViewById<CustomTextView>(R.id.selected_value)!!.text =
            context?.let { LanguageUtils.translateResource(it, R.string.livia_monetization_set_amount) }
                ?.let { PlaceholderUtils.replaceEach(it, "%@", arrayOf(NumberFormatKt.toTwoDecimalsAsString(value), currency)) }
        requireView().findViewById<CustomTextView>(R.id.short_term_hour_value)!!.text =
            context?.let {
                LanguageUtils.translateResource(
                    it,
                    R.string.livia_monetization_per_hour_label
                )
            }
                ?.let { PlaceholderUtils.replaceEach(it, "%@", arrayOf(NumberFormatKt.toOneDecimalsAsString(customPrice), currency)) }

        // Swaps the selection image for the set variant to show that an amount is chosen.
        requireView().findViewById<ImageView>(R.id.payment_selection_image)!!.visibility =
            View.GONE
        requireView().findViewById<ImageView>(R.id.payment_selection_image_set)!!.visibility =
            View.VISIBLE
    }

    companion object {
        /**
         * A fragment made without this argument, or with it false, runs embedded.
         */
        private const val ARG_STANDALONE = "ARG_STANDALONE"

        /** Result key (and bundle key) under which the countdown screens hand back the per-minute value. */
        const val RESULT_VALUE = "RESULT_VALUE"

        /**
         * Always sets standalone to true. Embedded instances need their arguments built some other
         * way.
         */
        @JvmStatic
        fun newInstance(): Fragment {
            val fragment = ShareRegistrationPaymentFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_STANDALONE, true)
            fragment.arguments = bundle
            return fragment
        }
    }
}

/** Payment status refresh after the account was loaded; only a failure is shown. */
private class RefreshPaymentStatusCallback(private val fragment: ShareRegistrationPaymentFragment) : Callback2<List<CostBreakdown>> {
    /**
     * The fetched history is not used. The fetch only exists so that a failure gets shown.
     */
    override fun onSuccess(result: List<CostBreakdown>) {}

    override fun onFailure(throwable: Throwable?) {
        MessageDialog.showMessage(fragment.childFragmentManager, throwable?.message)
    }
}

/** Bank account saved (update of an active account, or submit of an awaiting one): back to the previous screen. */
private class BankAccountUpdateCallback(private val fragment: ShareRegistrationPaymentFragment) : Callback2<Boolean> {
    /**
     * popBackStack runs only while the fragment is still added, because the response can arrive
     * after it was removed.
     */
    override fun onSuccess(result: Boolean) {
        fragment.hideProgress()
        if (fragment.isAdded) fragment.parentFragmentManager.popBackStack()
    }

    /**
     * Progress is hidden before the error is shown, and the user stays on the form to retry.
     */
    override fun onFailure(throwable: Throwable?) {
        fragment.hideProgress()
        MessageDialog.showMessage(fragment.childFragmentManager, throwable?.message)
    }
}

/** Submitting an awaiting account ends the same way. */
private typealias SubmitPaymentCallback = BankAccountUpdateCallback
