/*
 * Collects e-mail addresses and phone numbers into two lists and then sends invitations. Entries
 * come from typing, where a trailing space or comma completes an entry, or from device contacts,
 * which first go through the READ_CONTACTS permission flow and then a selection dialog. Inviting
 * sends one remote request per e-mail entry and records each outcome in a shared ordered map and a
 * countdown. When the last answer arrives, the successful entries are removed, and the failures
 * are reported in a dialog; if there were none, a toast is shown and the view model is told to
 * finish. A separate path requests a token and opens the system share sheet with a link built from
 * it.
 */
package unnamed

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.obvetix.readyto.ui.dialogs.TwoChoiceMessageDialog

/**
 * Implements the dialog listener so that the buttons of the failed-invitation dialog call back
 * into this fragment.
 */
class ShareRegistrationInviteFragment : BaseShareRegistrationFragment(), TwoChoiceMessageDialog.Listener {

    /**
     * Both request codes go to requestPermissions and come back in onRequestPermissionsResult,
     * which uses them to choose between the e-mail and the phone contact flow.
     */
    private val emailRequestCode = 101
    private val phoneRequestCode = 102

    private lateinit var emailAdapter: EmailShareAdapter
    /**
     * The phone list uses the same adapter type and wraps each number in an EmailItem.
     */
    private lateinit var smsAdapter: EmailShareAdapter
    /**
     * Holds the outcome of each item in the current invitation batch. It is rebuilt in
     * inviteUsers, and every item starts as false until its request reports success.
     */
    private lateinit var map: OrderedMap<EmailItem, Boolean>
    private lateinit var shareRegistrationProcessViewModel: RegistrationProcessViewModel
    /**
     * While a batch is running, this is the number of answers still awaited. Once the batch
     * completes, checkCounter resets it and reuses it to count the failures.
     */
    private var counter: Int = 0
    /**
     * Set when any invite request succeeds or the share sheet is opened.
     */
    private var onOrMoreUserIsInvited: Boolean = false

    private var standalone: Boolean = false

    /**
     * Each getter looks the view up again on every access. requireView throws once the fragment
     * has no view, so these can only be used while the view exists.
     */
    private val email_list: RecyclerView get() = requireView().findViewById(R.id.email_list)!!
    private val sms_list: RecyclerView get() = requireView().findViewById(R.id.sms_list)!!
    private val add_email: Button get() = requireView().findViewById(R.id.add_email)!!
    private val add_sms: Button get() = requireView().findViewById(R.id.add_sms)!!
    private val add_social: View get() = requireView().findViewById(R.id.add_social)!!
    private val input_email: EditText get() = requireView().findViewById(R.id.input_email)!!
    private val input_sms: EditText get() = requireView().findViewById(R.id.input_sms)!!
    private val show_all_emails: ImageView get() = requireView().findViewById(R.id.show_all_emails)!!
    private val show_all_sms: ImageView get() = requireView().findViewById(R.id.show_all_sms)!!
    private val invite: Button get() = requireView().findViewById(R.id.invite)!!
    private val email_holder: ViewGroup get() = requireView().findViewById(R.id.email_holder)!!
    private val email_holder_content: View get() = requireView().findViewById(R.id.email_holder_content)!!
    private val expand_arrow: View get() = requireView().findViewById(R.id.expand_arrow)!!
    private val sms_holder: ViewGroup get() = requireView().findViewById(R.id.sms_holder)!!
    private val sms_holder_content: View get() = requireView().findViewById(R.id.sms_holder_content)!!
    private val sms_expand_arrow: View get() = requireView().findViewById(R.id.sms_expand_arrow)!!
    private val social_holder: ViewGroup get() = requireView().findViewById(R.id.social_holder)!!
    private val social_holder_content: View get() = requireView().findViewById(R.id.social_holder_content)!!
    private val social_expand_arrow: View get() = requireView().findViewById(R.id.social_expand_arrow)!!

    override fun getLayoutRes() = R.layout.fragment_share_registration_invite

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both lists start empty. The change callback keeps the add button's enabled state in step
        // with the list size.
        emailAdapter = setupAdapter(email_list, ArrayList(), ::onItemSelectedForDelete, ::onEmailListChanged)
        setAddToList(add_email, emailAdapter, input_email)
        input_email.addTextChangedListener(buildEmailTextWatcher(input_email, emailAdapter))
        setupContactPopup(show_all_emails, emailRequestCode, OrderedMap(), ::onEmailSelected)

        smsAdapter = setupAdapter(sms_list, ArrayList(), ::onItemSelectedForDelete, ::onSmsListChanged)
        setAddToList(add_sms, smsAdapter, input_sms)
        input_sms.addTextChangedListener(buildSmsTextWatcher(smsAdapter, input_sms))
        setupContactPopup(show_all_sms, phoneRequestCode, OrderedMap(), ::onSmsSelected)

        add_social.setOnClickListener { generateSocialInviteLinkLink() }

        // The view model is scoped to the activity, so it is shared with whatever else uses that
        // activity's provider. activity!! throws if the fragment is detached.
        shareRegistrationProcessViewModel = ViewModelProviders.of(activity!!).get(RegistrationProcessViewModel::class.java)
        invite.setOnClickListener { inviteUsers() }

        // The standalone flag comes from the arguments and defaults to false. When it is set, the
        // invite button is hidden, but the add buttons can still start an invitation.
        standalone = arguments?.getBoolean(ARG_STANDALONE) ?: false
        if (standalone) {
            invite.visibility = View.GONE
        }

        // Groups the three sections, each given as a holder, its content and its arrow, under the
        // ONLY_ONE show type.
        ExtendedGroup(ExtendedGroup.ShowType.ONLY_ONE,
            *arrayOf(
                ExtendedGroupData(email_holder, email_holder_content, expand_arrow),
                ExtendedGroupData(sms_holder, sms_holder_content, sms_expand_arrow),
                ExtendedGroupData(social_holder, social_holder_content, social_expand_arrow)
            )
        )
    }

    /**
     * Called by both adapters. Selecting an item takes focus away from both inputs, while
     * deselecting leaves focus unchanged.
     */
    private fun onItemSelectedForDelete(selected: Boolean) {
        if (selected) {
            input_email.clearFocus()
            input_sms.clearFocus()
        }
    }

    /**
     * Attaches the adapter and the layout manager it builds to the RecyclerView. The adapter is
     * returned so the caller can keep a reference to it.
     */
    private fun setupAdapter(
        view: RecyclerView,
        list: List<EmailItem>,
        onItemSelectedForDelete: (Boolean) -> Unit,
        onListChanged: () -> Unit
    ): EmailShareAdapter {
        val adapter =
            EmailShareAdapter(
                context, list,
                onItemSelectedForDelete, onListChanged
            )
        view.adapter = adapter
        view.layoutManager =
            adapter.buildLayoutManager()
        return adapter
    }

    /**
     * The add button is enabled only while the list has at least one entry. For example, removing
     * the last entry disables it.
     */
    private fun onEmailListChanged() {
        add_email.isEnabled = emailAdapter.itemCount > 0
    }

    private fun onSmsListChanged() {
        add_sms.isEnabled = smsAdapter.itemCount > 0
    }

    /**
     * A click on the add button starts the same invitation of all e-mail entries as the invite
     * button.
     */
    private fun setAddToList(add: Button, adapter: EmailShareAdapter, input: EditText) {
            add.setOnClickListener {
                inviteUsers()
            }
    }

    private fun buildEmailTextWatcher(input: EditText, adapter: EmailShareAdapter): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: return
                // a trailing separator completes the typed address
                if (text.endsWith(" ") || text.endsWith(",")) {
                    val email = text.trim(' ', ',')
                    if (email.isNotEmpty()) {
                        adapter.addNewEmails(listOf(EmailItem(email, context!!)))
                    }
                    input.setText("")
                }
            }
        }
    }

    private fun buildSmsTextWatcher(adapter: EmailShareAdapter, input: EditText): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Follows the same rule as the e-mail watcher, but wraps the number using the input's
             * own context rather than the fragment's.
             */
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: return
                // a trailing separator completes the typed number
                if (text.endsWith(" ") || text.endsWith(",")) {
                    val number = text.trim(' ', ',')
                    if (number.isNotEmpty()) {
                        adapter.addNewEmails(listOf(EmailItem(number, input.context)))
                    }
                    input.setText("")
                }
            }
        }
    }

    /**
     * If the permission is already held, onRequestPermissionsResult is called directly with a
     * granted result, so both cases run through the same branch. If the context is null, the when
     * falls through to requesting the permission.
     */
    private fun setupContactPopup(view: ImageView, requestCode: Int, map: OrderedMap<String, MutableList<ContactInfo>>, callback: ((OrderedMap<String, MutableList<ContactInfo>>) -> Unit)) {
        view.setOnClickListener {
            when (context?.checkSelfPermission(Manifest.permission.READ_CONTACTS)) {
                // Already granted: the contacts are read and listed as after a fresh grant.
                PackageManager.PERMISSION_GRANTED -> onRequestPermissionsResult(requestCode, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_GRANTED))
                else -> requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), requestCode)
            }
        }
    }

    /**
     * Flattens every address of every chosen contact into its own entry. For example, {"Ann": [a1,
     * a2]} yields two items.
     */
    private fun onEmailSelected(map: OrderedMap<String, MutableList<ContactInfo>>) {
        val receivedItems = mutableListOf<EmailItem>()

        map.forEach { entry ->
            entry.value.forEach { contactInfo ->
                receivedItems.add(EmailItem(contactInfo.email, context!!))
            }
        }

        emailAdapter.addNewEmails(receivedItems)
    }

    /**
     * Only the map keys become entries, so each key is taken as the number to add and the values
     * are ignored.
     */
    private fun onSmsSelected(map: OrderedMap<String, MutableList<ContactInfo>>) {
        val receivedItems = mutableListOf<EmailItem>()

        map.forEach { entry ->
            receivedItems.add(EmailItem(entry.key, context!!))
        }

        smsAdapter.addNewEmails(receivedItems)
    }

    /**
     * The DEL key removes the selected entries from both lists in one go.
     */
    override fun onKeyEvent(event: KeyEvent) {
        if (event.keyCode == KeyEvent.KEYCODE_DEL) {
            emailAdapter.deleteSelected()
            smsAdapter.deleteSelected()
        }
    }

    /**
     * Asks the server for a share token tied to the customer's VIN. The progress indicator stays
     * up until one of the callbacks hides it.
     */
    private fun generateSocialInviteLinkLink() {

        val request = TokenRequest()
        request.setType("readyToShare")
        request.setVin(SessionManager.getInstance(context).customer.vin)

        showProgress()
        RemoteApi.requestToken(
            context,
            "TAG",
            request,
            generateInviteCallback()
        )
    }

    /**
     * Both outcomes hide the progress indicator. A failure shows a toast only while a context
     * exists, and a success without a token does nothing further.
     */
    private fun generateInviteCallback(): Callback2<Token> {
        return object : Callback2<Token> {

            override fun onFailure(throwable: Throwable?) {
                hideProgress()
                context?.let {
                    Toast.makeText(it, LanguageUtils.translateResource(it, R.string.toast_error_message), Toast.LENGTH_LONG).show()
                }
            }

            override fun onSuccess(response: Token?) {
                hideProgress()
                response?.token?.let { openInviteUserOptions(it) }
            }
        }
    }

    private fun openInviteUserOptions(token: String) {
        // The link is built as shareInviteUrl + "?token=" + token + "&lang=" + the first two
        // characters of the language file name. For example, token "abc" with a file name starting
        // "de" gives "...?token=abc&lang=de". substring throws if that name is shorter than two
        // characters.
        val smsInviteMessage = if (context != null)
            PreferencesManager.getInstance(context!!)
                .config?.shareInviteUrl + "?" + "token=" + token + "&" + "lang=" +
                    UserPreferences.getInstance(context).languageFileName.substring(0, 2)
        else null

        var message = context?.let {
            LanguageUtils.translateResource(it,
                R.string.pb_share_email_message)
        }
        if (message != null) {
            // Fills the % placeholders in the message with the first name and the last name, the
            // latter prefixed by a space.
            message = PlaceholderUtils.replaceEach(message, "%", arrayOf(
                SessionManager.getInstance(context!!).customer.firstName,
                " " + SessionManager.getInstance(context!!).customer.lastName
            ))
        }

        val intent = Intent()
        // Builds a plain-text ACTION_SEND intent whose text is the message, then blank lines, then
        // the link, and hands it to a chooser.
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            message + " "
                    + "\n"
                    + " \n "
                    + smsInviteMessage
        )

        intent.type = "text/plain"
        // The flag is set before the chooser opens, whether or not the user picks a target.
        onOrMoreUserIsInvited = true
        startActivity(
            Intent.createChooser(
                intent,
                context?.let {
                    LanguageUtils.translateResource(
                        it,
                        R.string.pb_share_with_someone
                    )
                }
            )
        )
    }

    /**
     * Every request is sent in the same loop without waiting for the others. The counter and the
     * map are reset first, so each callback counts against this batch.
     */
    private fun inviteUsers() {
        // With no address there is no answer to wait for, so no loader is shown.
        if (emailAdapter.items.isEmpty()) return
        showProgress()

        counter = emailAdapter.items.size
        map = OrderedMap()
        emailAdapter.items.forEach { emailItem ->
            map.putEntry(emailItem, false)
            RemoteApi.inviteUser(
                context,
                emailItem.email,
                SessionManager.getInstance(context).customer.vin,
                "TAG",
                validateCallback(emailItem)
            )
        }
    }

    /**
     * Each callback holds the item it was created for, so answers can arrive in any order and
     * still be matched to the right entry.
     */
    private fun validateCallback(emailItem: EmailItem): Callback2<Any> {
        return object : Callback2<Any> {

            override fun onFailure(throwable: Throwable?) {
                checkCounter(emailItem, false)
            }

            override fun onSuccess(response: Any?) {
                onOrMoreUserIsInvited = true
                checkCounter(emailItem, true)
            }
        }
    }

    /**
     * Counts the answers down and finishes the batch on the last one. For example, with 3 items
     * the counter goes from 3 to 2, then to 1, and the third answer takes the else branch.
     */
    private fun checkCounter(emailItem: EmailItem, valueCounter: Boolean) {
            map.putEntry(emailItem, valueCounter)
            if (counter > 1) {
                counter--
            } else {
                hideProgress()
                counter = 0
                var failedEmails = ""

                map.forEach { item ->
                    if (!item.value) {
                        failedEmails = failedEmails + item.key.email + ", "
                        counter++
                    } else {
                        // Successful items are marked selected so that the deleteSelected call
                        // below removes them, which leaves only the failed addresses in the list.
                        item.key.selected = true
                    }
                }

                emailAdapter.deleteSelected()

                if (failedEmails.isNotEmpty()) {
                    // failedEmails ends in ", ", so the last two characters are cut off. For
                    // example, "a@x, b@y, " becomes "a@x, b@y" before it replaces %s.
                    val errorMessage = context?.let {
                        LanguageUtils.translateResource(
                            it, R.string.pb_mail_invitation_already_exists
                        ).replace("%s", failedEmails.substring(0, failedEmails.length - 2), false)
                    }
                    // The positive button finishes the flow through onPositiveButtonClicked. The
                    // negative button does nothing, so the user stays on the screen with the
                    // failed entries still listed.
                    TwoChoiceMessageDialog.newInstance(
                        R.drawable.ic_invite_to_sync,
                        R.string.Error,
                        errorMessage,
                        R.string.pb_ok_button_text,
                        R.string.pb_skip,
                        true,
                        true,
                        RC_CONTINUE)
                        .show(childFragmentManager, javaClass.simpleName)
                } else {

                    val successMessage = context?.let {
                        LanguageUtils.translateResource(it, R.string.pb_mail_invitation_send)
                    }
                    val toast = Toast.makeText(context, successMessage, Toast.LENGTH_SHORT)
                    // The toast is placed at the top with a vertical offset of 140 pixels.
                    // toast.view can be null, and in that case the safe calls skip the text colour
                    // and the green background.
                    toast.setGravity(Gravity.TOP, 0,140)
                    val text = toast.view?.findViewById<TextView>(android.R.id.message)
                    context?.let { text?.setTextColor(it.getColor(R.color.white)) }
                    context?.getColor(R.color.green)
                        ?.let { toast.view?.background?.setColorFilter(it, PorterDuff.Mode.SRC_IN) }
                    toast.show()
                    // After a fully successful batch, the registration flow is finished through
                    // the shared view model.
                    shareRegistrationProcessViewModel.finishHomezone()
                    }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when {
            // Only a non-empty result whose first entry is granted leads anywhere, so a denial
            // does nothing.
            requestCode == emailRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                val contacts = OrderedMap<String, MutableList<ContactInfo>>()
                val contentResolver = context!!.contentResolver
                // Reads every contact sorted by display name, then runs a second query per contact
                // for its e-mail rows, matched by contact_id. In those rows, data1 holds the
                // address.
                val cursor = contentResolver?.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name ASC")
                // cursor!! throws if the query returns null. With zero contacts the loop is
                // skipped, the cursor is still closed, and the dialog opens with an empty map.
                if (cursor!!.count > 0) {
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(cursor.getColumnIndex("_id"))
                        // e-mail addresses of the current contact, grouped by display name
                        val emailCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                            "contact_id = ?", arrayOf(id), null
                        )
                        while (emailCursor!!.moveToNext()) {
                            val name = emailCursor.getString(emailCursor.getColumnIndex("display_name"))
                            val email = emailCursor.getString(emailCursor.getColumnIndex("data1"))
                            if (email != null) {
                                // Rows are grouped by display name, so two contacts with the same
                                // name end up merged under one key. Rows with a null address are
                                // skipped.
                                if (!contacts.containsKey(name)) {
                                    contacts.put(name, ArrayList())
                                }
                                contacts.get(name)?.add(ContactInfo(email))
                            }
                        }
                        emailCursor.close()
                    }
                }
                cursor.close()
                ContactSelectionDialog.show(childFragmentManager, contacts, ::onEmailSelected)
            }
            // Phone contacts are read by ContactsUtils, and the result goes to onSmsSelected,
            // which keeps only the keys.
            requestCode == phoneRequestCode && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED ->
                ContactSelectionDialog.show(childFragmentManager, ContactsUtils.Companion.getNamePhoneDetails(context!!), ::onSmsSelected)
        }
    }

    override fun onPositiveButtonClicked(requestCode: Int) {
        // Finishes the flow even though some invitations failed. The request code is not checked.
        shareRegistrationProcessViewModel.finishHomezone()
    }

    override fun onNegativeButtonClicked(requestCode: Int) {
    }

    companion object {
        /**
         * This value is passed to the failure dialog as its request code, and neither button
         * handler reads it back.
         */
        val RC_CONTINUE: Int = 100
        private const val ARG_STANDALONE = "ARG_STANDALONE"
    }

}
