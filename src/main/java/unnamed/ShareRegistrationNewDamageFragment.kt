/*
 * Builds the screen that records one vehicle damage in the share registration flow. It starts from
 * a default Damage, then either swaps in the view model's currentDamage or tags the default with
 * the side passed in the arguments, and binds the type, size and note of that Damage to the views.
 * The type picker dialog and the seek bar write their values back into the same Damage. On Next
 * the note is required, a new damage is added to damagesListNew, an existing one is edited in
 * place, and finishRealBackStack ends the step. onStart also ends the step whenever
 * addingDamagesLive emits true.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.obvetix.readyto.commons.Utils
import com.obvetix.readyto.models.Customer
import com.obvetix.readyto.models.Damage
import com.obvetix.uikit.controls.widgets.CustomButton
import com.obvetix.uikit.controls.widgets.CustomEditText
import com.obvetix.uikit.controls.widgets.CustomTextInputEditText
import com.obvetix.uikit.controls.widgets.CustomTextView
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.Date

/**
 * Build it through newInstance, so that the side and the standalone flag are in the arguments that
 * onViewCreated reads.
 */
class ShareRegistrationNewDamageFragment : BaseShareRegistrationFragment() {
    /**
     * The view model is scoped to the activity and so is shared with the activity's other
     * fragments. It is set in onViewCreated, and onStart and the click handlers use it only after
     * that.
     */
    private lateinit var shareRegistrationProcessViewModel: RegistrationProcessViewModel
    private var damageAdapter: ArrayAdapter<String>? = null
    private var locationEnum: Damage.DamageSide? = null
    /**
     * damageTypeList and damageNameList run in parallel: index i holds both the type and its
     * label, so the dialog's position picks from both. When adding an entry, keep the add order of
     * the two lists in step.
     */
    private val damageTypeList: MutableList<Damage.DamageType> = ArrayList()
    private val damageNameList: MutableList<String> = ArrayList()
    /**
     * The set is cloned from the layout before each bias change, so the rest of the layout's
     * current constraints are kept when it is applied.
     */
    private val cs: ConstraintSet = ConstraintSet()
    /**
     * Either the default built in init or the view model's currentDamage object. Both are edited
     * directly.
     */
    private var damage: Damage? = null

    /**
     * Defaults for a new damage: scratch type and amount zero (onViewCreated turns zero into one),
     * an empty note, the customer's vin in text, and today's date formatted as dd.MM.yyyy in
     * repairNote.
     */
    init {
        val damage = Damage()
        damage.damageType = Damage.DamageType.DAMAGE_SCRATCH
        damage.amount = BigDecimal.ZERO
        damage.note = ""
        damage.resolved = true
        damage.phase = Damage.DamagePhase.INITIAL_SETUP
        val sessionManager: SessionManager = SessionManager.getInstance(getContext())
        val customer: Customer = sessionManager.customer
        damage.text = customer.vin
        damage.repairNote = Utils.formatDateWithPattern(Date(), "dd.MM.yyyy")
        this.damage = damage
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register_new_damage
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Returns quietly, leaving the views unbound, if the fragment has no activity.
        val context: FragmentActivity = getActivity() ?: return
        val args: Bundle? = arguments
        val isStandalone: Boolean = args?.getBoolean(ARG_STANDALONE) ?: false
        // In standalone mode only the holder's top padding is set to zero. Left, right and bottom
        // padding are kept.
        if (isStandalone) {
            requireView().findViewById<View>(R.id.newDamageHolder)!!.setPadding(
                    requireView().findViewById<View>(R.id.newDamageHolder)!!.getPaddingLeft(),
                    0,
                    requireView().findViewById<View>(R.id.newDamageHolder)!!.getPaddingRight(),
                    requireView().findViewById<View>(R.id.newDamageHolder)!!.getPaddingBottom()
            )
        }
        shareRegistrationProcessViewModel = ViewModelProviders.of(context).get(RegistrationProcessViewModel::class.java)
        // If there is an existing currentDamage, that object is edited and its side picks the
        // image. If not, the side comes from the arguments and is stored on the new damage.
        if (shareRegistrationProcessViewModel.currentDamage != null) {
            damage = shareRegistrationProcessViewModel.currentDamage
            locationEnum = damage?.side
        } else {
            locationEnum = arguments?.getSerializable("DAMAGE_LOCATION_KEY") as Damage.DamageSide
            damage?.side = locationEnum
        }
        val viewContext: Context = view.getContext()
        // Clearing first keeps each entry once if the view is built again for this same fragment
        // instance.
        damageNameList.clear()
        damageTypeList.clear()
        // Label order must match the type order below: the first label pairs with DAMAGE_SCRATCH,
        // the second with DAMAGE_CRACK, and so on down to DAMAGE_NOT_WORKING.
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.label_no_damage))
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.damage_name_dmg_2002))
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.damage_name_dmg_2003))
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.label_damage_type_missing))
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.label_damage_type_broken))
        damageNameList.add(LanguageUtils.translateResource(viewContext, R.string.label_damage_type_not_working))
        damageTypeList.add(Damage.DamageType.DAMAGE_SCRATCH)
        damageTypeList.add(Damage.DamageType.DAMAGE_CRACK)
        damageTypeList.add(Damage.DamageType.DAMAGE_DENT)
        damageTypeList.add(Damage.DamageType.DAMAGE_MISSING)
        damageTypeList.add(Damage.DamageType.DAMAGE_BROKEN)
        damageTypeList.add(Damage.DamageType.DAMAGE_NOT_WORKING)
        damageAdapter = ArrayAdapter<String>(view.getContext(), R.layout.select_dialog_singlechoice_holo)
        damageAdapter?.addAll(damageNameList)
        val locationImage: ImageView = requireView().findViewById<View>(R.id.damageLocationImage) as ImageView
        // Car outline drawable for the selected damage location
        val locationDrawable: Int = when (locationEnum) {
            Damage.DamageSide.REAR -> R.drawable.ic_damage_car_rear
            Damage.DamageSide.ROOF -> R.drawable.ic_damage_car_roof
            // INTERIOR reuses the left side drawing. Any side not listed, and null, falls through
            // to the front drawing.
            Damage.DamageSide.LEFT_SIDE, Damage.DamageSide.INTERIOR -> R.drawable.ic_damage_car_side
            Damage.DamageSide.RIGHT_SIDE -> R.drawable.ic_damage_car_right
            else -> R.drawable.ic_damage_car_front
        }
        locationImage.setImageResource(locationDrawable)
        val damageName: CustomTextView = requireView().findViewById<View>(R.id.damageName) as CustomTextView
        damageName.setText(ShareRegistrationUtils.Companion.getDamageLocationName(viewContext, locationEnum))
        // A zero amount becomes one because the seek bar's progress is amount minus one. A new
        // damage with amount 0 therefore opens at amount 1, progress 0.
        if (damage?.amount?.signum() == 0) {
            damage?.amount = BigDecimal.ONE
        }
        setPoints(damage?.amount?.toInt())
        val damageLength: CustomTextView = requireView().findViewById<View>(R.id.damageLength) as CustomTextView
        damageLength.setText(damage?.amount.toString())
        val damageType: CustomTextInputEditText = requireView().findViewById<View>(R.id.damageType) as CustomTextInputEditText
        damageType.setText(ShareRegistrationUtils.Companion.getDamageTypeName(viewContext, damage?.damageType))
        val seekBar: AppCompatSeekBar = requireView().findViewById<View>(R.id.seekBar) as AppCompatSeekBar
        // Amount 30 gives progress 29. The !! throws if damage or amount is null.
        seekBar.setProgress(damage?.amount!!.toInt() - 1)
        cs.clone((requireView().findViewById<View>(R.id.constraintLayout) as ConstraintLayout))
        // The length label moves along the bar with bias (progress + 1) / 60, so progress 29 gives
        // 30 / 60 = 0.5, the middle.
        cs.setHorizontalBias(R.id.damageLength, progressToBias((requireView().findViewById<View>(R.id.seekBar) as SeekBar).getProgress() + 1))
        cs.applyTo((requireView().findViewById<View>(R.id.constraintLayout) as ConstraintLayout))
        val damageDescription: CustomEditText = requireView().findViewById<View>(R.id.damageDescription) as CustomEditText
        damageDescription.setText(damage?.note!!, TextView.BufferType.NORMAL)
        // Hides the size controls at once if the stored type has no size.
        refreshSliderStatus()
        val title: CustomTextView = requireView().findViewById<View>(R.id.damage_size_title) as CustomTextView
        var text: String = LanguageUtils.translateResource(viewContext, R.string.lab_damage_size)
        // Replaces the placeholder in the translated title, ignoring case, with the short length
        // unit for the customer's mileageUnit.
        text = text.replace(
                "[unit extra short]",
                Utils.getShortLengthUnit(SessionManager.getInstance(viewContext).customer.mileageUnit),
                true
        )
        title.setText(text)
        val titleBox: TextInputLayout = requireView().findViewById<View>(R.id.damageTypeTitle) as TextInputLayout
        titleBox.setHint(LanguageUtils.translateResource(viewContext, R.string.label_type_of_damage))
        // Shows damageNameList as a single-choice list. The tapped position sets both the stored
        // type and the shown label, then the slider's visibility is updated for the new type.
        requireView().findViewById<View>(R.id.damageTypeClick)!!.setOnClickListener({ v ->
            val context: Context = v.getContext()
            val builder: AlertDialog.Builder = AlertDialog.Builder(context)
            builder.setAdapter(damageAdapter, { dialog, which ->
                damage?.damageType = damageTypeList.get(which)
                val damageType: CustomTextInputEditText = requireView().findViewById<View>(R.id.damageType) as CustomTextInputEditText
                damageType.setText(damageNameList.get(which))
                refreshSliderStatus()
            })
            builder.show()
        })
        val damageSeekBar: SeekBar = requireView().findViewById<View>(R.id.seekBar) as SeekBar
        damageSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Runs for drags and for setProgress calls alike. It only redraws the points, the
            // label position and the label text. The amount itself is stored when a touch ends.
            override fun onProgressChanged(damageSeekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                setPoints(progress)
                cs.clone((requireView().findViewById<View>(R.id.constraintLayout) as ConstraintLayout))
                cs.setHorizontalBias(R.id.damageLength, progressToBias(damageSeekBar!!.getProgress() + 1))
                cs.applyTo((requireView().findViewById<View>(R.id.constraintLayout) as ConstraintLayout))
                val damageLength: CustomTextView = requireView().findViewById<View>(R.id.damageLength) as CustomTextView
                damageLength.setText((damageSeekBar.getProgress() + 1).toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Stores progress plus one, so progress 0 saves amount 1. A progress change made
                // without a touch leaves the amount unchanged.
                damage?.amount = BigDecimal.valueOf(seekBar?.getProgress()!! + 1L)
            }
        })
        val buttonNext: CustomButton = requireView().findViewById<View>(R.id.buttonNext) as CustomButton
        // Order on Next: check the note, zero the amount for types without a size, copy the note,
        // add the damage only if it is new, then close the step.
        buttonNext.setOnClickListener({ v ->
            val canContinue: Boolean = validateNewDamageInputs()
            if (!canContinue) {
                Toast.makeText(getContext(), getContext()?.let { LanguageUtils.translateResource(it, R.string.enter_something) }, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Types that hide the slider are saved with amount zero, whatever value the bar last
            // showed.
            if (damage?.damageType === Damage.DamageType.DAMAGE_MISSING ||
                    damage?.damageType === Damage.DamageType.DAMAGE_BROKEN ||
                    damage?.damageType === Damage.DamageType.DAMAGE_NOT_WORKING) {
                damage?.amount = BigDecimal.ZERO
            }
            if (damage != null) {
                val description: CustomEditText = requireView().findViewById<View>(R.id.damageDescription) as CustomEditText
                damage?.note = description.getEditableText().toString()
            }
            // An existing currentDamage is already the view model's object. It is changed in place
            // and is not added to the list again.
            if (shareRegistrationProcessViewModel.currentDamage == null) {
                shareRegistrationProcessViewModel.damagesListNew.add(damage)
                shareRegistrationProcessViewModel.rebuildDamageList()
            }
            shareRegistrationProcessViewModel.finishRealBackStack()
        })
    }

    override fun onStart() {
        super.onStart()
        // Clearing old observers first keeps a single observer when onStart runs more than once.
        shareRegistrationProcessViewModel.addingDamagesLive.removeObservers(this)
        shareRegistrationProcessViewModel.addingDamagesLive.observe(this, Observer({ state ->
            realBackStackCalled(state)
        }))
    }

    /**
     * Called by the observer. A false value does nothing.
     */
    private fun realBackStackCalled(activate: Boolean) {
        if (activate) {
            shareRegistrationProcessViewModel.finishRealBackStack()
        }
    }

    /**
     * True when the note has at least one character. Whitespace alone counts.
     */
    private fun validateNewDamageInputs(): Boolean {
        val damageDescription: CustomEditText = requireView().findViewById<View>(R.id.damageDescription) as CustomEditText
        return damageDescription.getEditableText().toString().length > 0
    }

    /**
     * MISSING, BROKEN and NOT_WORKING hide slider_holder. Every other type, and a null damage,
     * show it.
     */
    private fun refreshSliderStatus() {
        if (damage?.damageType === Damage.DamageType.DAMAGE_MISSING ||
                damage?.damageType === Damage.DamageType.DAMAGE_BROKEN ||
                damage?.damageType === Damage.DamageType.DAMAGE_NOT_WORKING) {
            (requireView().findViewById<View>(R.id.slider_holder) as LinearLayout).visibility = View.GONE
        } else {
            (requireView().findViewById<View>(R.id.slider_holder) as LinearLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Lights points by amount: 0 lights none, any other value under 20 lights one, 20 to 39 two,
     * 40 to 59 three, and 60 or more all four. For example, 25 selects point0 and point1. A null
     * amount leaves the points unchanged.
     */
    private fun setPoints(amount: Int?) {
        if (amount == null) {
            return
        }
        if (amount == 0) {
            requireView().findViewById<View>(R.id.point0)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point1)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point2)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point3)!!.setBackgroundResource(R.drawable.point_default)
        } else if (amount < 20) {
            requireView().findViewById<View>(R.id.point0)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point1)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point2)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point3)!!.setBackgroundResource(R.drawable.point_default)
        } else if (amount < 40) {
            requireView().findViewById<View>(R.id.point0)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point1)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point2)!!.setBackgroundResource(R.drawable.point_default)
            requireView().findViewById<View>(R.id.point3)!!.setBackgroundResource(R.drawable.point_default)
        } else if (amount < 60) {
            requireView().findViewById<View>(R.id.point0)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point1)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point2)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point3)!!.setBackgroundResource(R.drawable.point_default)
        } else {
            requireView().findViewById<View>(R.id.point0)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point1)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point2)!!.setBackgroundResource(R.drawable.point_selected)
            requireView().findViewById<View>(R.id.point3)!!.setBackgroundResource(R.drawable.point_selected)
        }
    }

    /**
     * Divides in floating point: 30 gives 0.5 and 60 gives 1.0. Values above 60 give a bias over
     * 1.
     */
    private fun progressToBias(progress: Int): Float {
        return progress / 60.0f
    }

    companion object {
        private const val ARG_STANDALONE = "ARG_STANDALONE"
        val TAG: String = ShareRegistrationNewDamageFragment::class.java.getSimpleName()
        /**
         * Stores the side under DAMAGE_LOCATION_KEY and the flag under ARG_STANDALONE, the two
         * keys onViewCreated reads.
         */
        fun newInstance(side: Damage.DamageSide, isStandalone: Boolean): ShareRegistrationNewDamageFragment {
            val fragment: ShareRegistrationNewDamageFragment = ShareRegistrationNewDamageFragment()
            val args: Bundle = Bundle()
            args.putSerializable("DAMAGE_LOCATION_KEY", side)
            args.putBoolean(ARG_STANDALONE, isStandalone)
            fragment.setArguments(args)
            return fragment
        }
    }
}
