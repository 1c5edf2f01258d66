/*
 * A registration step screen that asks for the car's mileage and its unit, then sends both for the
 * VIN and plate the screen was created with. newInstance stores those two values as arguments, and
 * they are read lazily. onViewCreated sets the texts, picks a default unit, and wires both the
 * button and the keyboard's done action to onClick. onClick validates and parses the field, then
 * calls the remote update. The button stays disabled until the callback re-enables it, and on
 * success the listener is asked for the final step.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obvetix.readyto.models.Customer
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class RegisterStep8MileageFragment : BaseRegistrationFragment(), View.OnClickListener {

    companion object {
        private const val ARG_VIN = "arg_vin"
        private const val ARG_PLATE = "arg_plate"

        @JvmStatic
        val TAG: String = RegisterStep8MileageFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(vin: String, plate: String): RegisterStep8MileageFragment {
            val fragment = RegisterStep8MileageFragment()
            val args = Bundle()
            args.putString(ARG_VIN, vin)
            args.putString(ARG_PLATE, plate)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is null when the fragment was built without newInstance, and onClick then stops before
     * any request.
     */
    private val vin by lazy { arguments?.getString(ARG_VIN) }

    private val plate by lazy { arguments?.getString(ARG_PLATE) }

    /**
     * This is null until onViewCreated sets the default; after that the radio group listener
     * changes it, and it is passed to updateMileage.
     */
    private var mileageUnit: Customer.DistanceUnit? = null

    /**
     * Each view getter looks the view up again on every access and throws if no view exists; only
     * radioGroup yields null instead.
     */
    private val textInputKm: TextInputLayout get() = requireView().findViewById(R.id.textInputKm)!!
    private val imageViewTachometer: ImageView get() = requireView().findViewById(R.id.imageViewTachometer)!!
    private val textViewSubtitle: TextView get() = requireView().findViewById(R.id.textViewSubtitle)!!
    private val buttonEnterKm: View get() = requireView().findViewById(R.id.buttonEnterKm)!!
    private val radioGroup: RadioGroup? get() = view?.findViewById(R.id.radioGroup)
    private val radioButtonMiles: RadioButton get() = requireView().findViewById(R.id.radioButtonMiles)!!
    private val radioButtonKM: RadioButton get() = requireView().findViewById(R.id.radioButtonKM)!!
    private val editTextMileage: EditText get() = requireView().findViewById(R.id.editTextMileage)!!

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register_step_8_mileage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context ?: return

        textInputKm.hint = LanguageUtils.translateResource(context, R.string.register_add_car_mileage_car)

        Glide.with(this).load(ContextCompat.getDrawable(context, R.drawable.tachometer_illustration)).apply(RequestOptions()).into(imageViewTachometer)

        textViewSubtitle.text = LanguageUtils.translateResource(context, R.string.register_add_car_mileage_subtitle)

        buttonEnterKm.setOnClickListener(this)

        // Any checked id other than the miles button, including -1 when the check is cleared,
        // counts as kilometres.
        radioGroup?.setOnCheckedChangeListener { _, checkedId -> if (R.id.radioButtonMiles == checkedId) mileageUnit = Customer.DistanceUnit.MILES else mileageUnit = Customer.DistanceUnit.KM }

        // Miles are preselected for UK users, kilometres for everyone else
        val data = SessionManager.getInstance(context)
        if (data.customer?.country == "UK") {
            radioButtonMiles.isChecked = true
            // The unit is also assigned directly, so it matches the checked button without
            // depending on the group listener.
            mileageUnit = Customer.DistanceUnit.MILES
        } else {
            radioButtonKM.isChecked = true
            mileageUnit = Customer.DistanceUnit.KM
        }

        // The keyboard's done action runs the same click path as the button. Returning false
        // leaves the editor's own handling of the action in place.
        editTextMileage.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                buttonEnterKm.performClick()
            }
            false
        }
    }

    override fun onClick(view: View?) {
        // Only buttonEnterKm is registered with this listener; other ids fall through and do
        // nothing.
        val id = view?.id ?: return
        when (id) {
            R.id.buttonEnterKm -> {
                val validateMileage = validateMileage()
                if (!validateMileage) {
                    return
                }

                context?.let { AnalyticsTracker.logScreen(it, "registration.owner.mileage.finished") }

                // Text that toIntOrNull cannot read, such as 12.5 or a value beyond the Int range,
                // ends the click without a request, after the analytics event has already been
                // logged.
                val mileage = editTextMileage.text.toString().toIntOrNull() ?: return
                val plate = plate ?: return
                val vin = vin ?: return

                // A blank VIN or plate also stops the click before the request.
                if (vin.isBlank() || plate.isBlank()) {
                    return
                }

                // Disabling the button blocks repeat taps while the request is pending; both
                // callback branches enable it again.
                view.isEnabled = false
                RemoteApi.updateMileage(view.context, vin, plate, mileage, mileageUnit, requestId, object : Callback2<Any> {
                    override fun onFailure(throwable: Throwable) {
                        view.isEnabled = true
                        handleError(throwable)
                    }

                    override fun onSuccess(`object`: Any?) {
                        view.isEnabled = true
                        // On success, the same vin and plate are handed to the listener, if one is
                        // set, to move to the final step.
                        listener?.onFinalStepRequested(vin, plate)
                    }
                })
            }

            else -> {
            }
        }
    }

    /**
     * Only emptiness after trimming is checked here, so "   " fails while "abc" passes and is
     * later rejected by toIntOrNull.
     */
    private fun validateMileage(): Boolean {
        if (editTextMileage.text.toString().trim().isEmpty()) {
            textInputKm.error = context?.let { LanguageUtils.translateResource(it, R.string.error_field_message_mileage) }
            textInputKm.isErrorEnabled = true
            return false
        } else {
            textInputKm.isErrorEnabled = false
            return true
        }
    }

    /**
     * This only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
