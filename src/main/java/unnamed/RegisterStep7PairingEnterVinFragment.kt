/*
 * Drives a registration step where the user enters a vehicle's VIN and license plate, checks them
 * locally, then asks the server whether the vehicle can be paired. Setup happens in onViewCreated,
 * which fills in translated texts and picks a plate hint for the user's country. Both the add
 * button and the keyboard's done action lead into onClick. There the inputs are uppercased and
 * checked, and RemoteApi.checkVehicle is called. Its result either opens an ActionsDialog with an
 * error or passes the VIN, plate and eligibility flag to the listener's option step.
 */
package unnamed

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.obvetix.uikit.controls.widgets.CustomButton
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText
import com.obvetix.uikit.controls.widgets.CustomTextView
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class RegisterStep7PairingEnterVinFragment : BaseRegistrationFragment(), View.OnClickListener, ActionsDialog.Listener {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register_step_7_pairing_enter_vin
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The signed-in customer's country is used first; the country saved in user preferences is
        // used only when the customer or its country is null.
        var country = SessionManager.getInstance(view.context).customer?.country
        if (country == null) {
            country = UserPreferences.getInstance(view.context).selectedCountry
        }
        val textInputPlate = view.findViewById<TextInputLayout>(R.id.textInputPlate)!!
        var licensePlateHint = R.string.register_pairing_license_plate_hint
        if (country != null) {
            // Only the listed codes pick a country-specific hint. "DE", a null country and any
            // other code all keep the default hint. For example, "FR" gives the France hint and
            // "NL" gives the default.
            when (country) {
                "AT" -> licensePlateHint = R.string.register_pairing_license_plate_hint_atrian
                "BE" -> licensePlateHint = R.string.register_pairing_license_plate_hint_belgium
                "CH" -> licensePlateHint = R.string.register_pairing_license_plate_hint_switzerland
                "DE" -> licensePlateHint = R.string.register_pairing_license_plate_hint
                "ES" -> licensePlateHint = R.string.register_pairing_license_plate_hint_spain
                "FR" -> licensePlateHint = R.string.register_pairing_license_plate_hint_france
                "IT" -> licensePlateHint = R.string.register_pairing_license_plate_hint_italy
                "UK" -> licensePlateHint = R.string.register_pairing_license_plate_hint_uk
            }
        }
        textInputPlate.hint = LanguageUtils.translateResource(view.context, licensePlateHint)

        val textInputVin = view.findViewById<TextInputLayout>(R.id.textInputVin)!!
        textInputVin.hint = LanguageUtils.translateResource(view.context, R.string.register_pairing_vin_hint)

        val textViewPairingDescription = view.findViewById<CustomTextView>(R.id.textViewPairingDescription)!!
        textViewPairingDescription.text = LanguageUtils.translateResource(view.context, R.string.register_pairing_instructions)

        val textViewPairingVin = view.findViewById<CustomTextView>(R.id.textViewPairingVin)!!
        textViewPairingVin.text = LanguageUtils.translateResource(view.context, R.string.register_pairing_vin)

        val textViewPairingFinLocation = view.findViewById<CustomTextView>(R.id.textViewPairingFinLocation)!!
        textViewPairingFinLocation.text = LanguageUtils.translateResource(view.context, R.string.register_pairing_vehicle_location)

        val textViewPairingSmart2 = view.findViewById<CustomTextView>(R.id.textViewPairingSmart2)!!
        textViewPairingSmart2.text = LanguageUtils.translateResource(view.context, R.string.register_pairing_smart_2)

        val textViewPairingSmart4 = view.findViewById<CustomTextView>(R.id.textViewPairingSmart4)!!
        textViewPairingSmart4.text = LanguageUtils.translateResource(view.context, R.string.register_pairing_smart_4)

        val buttonAddVinAndPlate = view.findViewById<CustomButton>(R.id.buttonAddVinAndPlate)!!
        buttonAddVinAndPlate.setOnClickListener(this)

        val editTextVin = view.findViewById<CustomTextInputEditText>(R.id.editTextVin)!!
        // The done action sends the input through the button's click path, so the keyboard and the
        // button share the same validation and request. Returning false lets the editor's default
        // handling of the action still run.
        editTextVin.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    buttonAddVinAndPlate.performClick()
                }
                return false
            }
        })
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.buttonAddVinAndPlate -> {
                val vinView = requireView().findViewById<CustomTextInputEditText>(R.id.editTextVin)!!
                // Both inputs are uppercased with the default locale before they are checked and
                // sent, so "wdd123" is checked and sent as "WDD123".
                val vin = vinView.text.toString().uppercase(Locale.getDefault())

                val licensePlateView = requireView().findViewById<CustomTextInputEditText>(R.id.editTextPlate)!!
                val plate = licensePlateView.text.toString().uppercase(Locale.getDefault())

                // The checks run in order: empty VIN, empty plate, then plate format. The first
                // failure shows its message and stops. The button has not been disabled yet at
                // this point.
                if (vin.isBlank()) {
                    onCouplingPreconditionsError(R.string.register_pairing_vin_empty)
                    return
                }

                if (plate.isBlank()) {
                    onCouplingPreconditionsError(R.string.register_pairing_license_plate_empty)
                    return
                }

                val isValidLicensePlate = LicensePlateCheck.isValidLicensePlate(v.context, plate)
                if (!isValidLicensePlate) {
                    onCouplingPreconditionsError(R.string.register_pairing_invalid_license_plate)
                    return
                }

                // The button stays disabled while the request is in flight, so repeated taps
                // cannot start more checks.
                v.isEnabled = false

                RemoteApi.checkVehicle(v.context, vin, customerReference, object : Callback2<VehicleCheckResult> {
                    override fun onSuccess(result: VehicleCheckResult?) {
                        // If either flag is explicitly false, "not found" is shown. If both are
                        // true but the vehicle is unavailable, "not available" is shown. Anything
                        // else moves on, including a null result, and then eligibility is passed
                        // as false. For example, VIN true, plate true and available true continue
                        // with isEligible.
                        if (result?.isVinValid == false || result?.isPlateValid == false) {
                            showErrorsCommunicationAndActivationErrors(R.string.register_pairing_vehicle_not_found_title, R.string.register_pairing_vehicle_not_found_text)
                        } else if (result?.isVinValid == true && result.isPlateValid && !result.isAvailable) {
                            showErrorsCommunicationAndActivationErrors(R.string.register_pairing_vehicle_not_available_title, R.string.register_pairing_vehicle_not_available_text)
                        } else {
                            v.isEnabled = true

                            listener?.showOptionStep(vin, plate, result != null && result.isEligible)
                        }
                    }

                    // On a network or server failure the button is re-enabled and a generic
                    // pairing-unavailable message is shown.
                    override fun onFailure(e: Throwable) {
                        v.isEnabled = true
                        onCouplingPreconditionsError()
                    }
                })
            }
        }
    }

    /**
     * This overload shows the generic pairing-unavailable message.
     */
    private fun onCouplingPreconditionsError() {
        onCouplingPreconditionsError(R.string.vehicle_pairing_unavailable_error)
    }

    private fun onCouplingPreconditionsError(message: Int) {
        // Every dialog from this screen has the error title, an OK button and request code 1.
        ActionsDialog.Companion.show(childFragmentManager, R.string.login_error_title, message, R.string.general_ok, null, 1)
    }

    /**
     * This variant takes its own title, so vehicle-check results can show a specific heading
     * instead of the generic error title.
     */
    private fun showErrorsCommunicationAndActivationErrors(title: Int, text: Int) {
        ActionsDialog.Companion.show(childFragmentManager, title, text, R.string.general_ok, null, 1)
    }

    /**
     * The dialogs only inform the user, so confirming them needs no follow-up.
     */
    override fun onDialogPrimaryClick(requestCode: Int) {
        // no-op
    }

    companion object {

        @JvmStatic
        val TAG: String = RegisterStep7PairingEnterVinFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): RegisterStep7PairingEnterVinFragment {
            val fragment = RegisterStep7PairingEnterVinFragment()

            val args = Bundle()
            fragment.setArguments(args)

            return fragment
        }
    }
}
