/*
 * Drives a fuel filter panel with seven main fuel-type buttons, one card button per non-null field
 * of the fetched Cards object (found by reflection), one checkbox per brand, "All" and "Other"
 * brand boxes, and an open-now switch. The current choice lives in three fields: finalFuelType,
 * selectedCard (one card tag or empty) and selectedBrands (lowercase brand tags, or the
 * "all"/"other" markers), which every click handler rewrites together with the widgets. On start,
 * loadValues restores these from DataStorage.DRIVER_PROFILE's fuel filter settings, partly after a
 * 500 ms delay. When the panel closes, fuelFilterScreenBackAction writes the choice back to the
 * profile, sends an analytics event, notifies the registered filter listener and sends the update
 * request. That request refreshes the token on a 401 and is resent after network failures.
 */
package com.ibm.cio.be.daimler.readyTo.fuel.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ibm.cio.be.daimler.readyTo.R;
import com.ibm.cio.be.daimler.readyTo.fuel.activity.FuelActivity;
import com.ibm.cio.be.daimler.readyTo.fuel.services.datamodel.Cards;
import com.ibm.cio.be.daimler.readyTo.general.analytics.GeneralAnalyticsManager;
import com.ibm.cio.be.daimler.readyTo.general.analytics.helpers.AdobeDataHelper;
import com.ibm.cio.be.daimler.readyTo.general.security.StateMachine;
import com.ibm.cio.be.daimler.readyTo.general.security.interfaces.ReadyToTokenRefreshedInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.interfaces.ApiCallInterface;
import com.ibm.cio.be.daimler.readyTo.general.services.calls.manager.NewServiceCallManager;
import com.ibm.cio.be.daimler.readyTo.park.services.datamodel.driverProfile.NewFuelFilterSettings;
import com.ibm.cio.be.daimler.readyTo.park.utils.Commun;
import com.ibm.cio.be.daimler.readyTo.theft.data.DataStorage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

public class FuelFilterScreen extends Fragment implements View.OnClickListener {
    /**
     * Marker stored in selectedBrands meaning every brand; when selectFuelBrands meets it, it
     * checks every box and replaces the list with just this marker.
     */
    public static final String FUEL_BRAND_ALL = "all";
    public static final String FUEL_BRAND_OTHER = "other";
    static final String FUEL_FILTER_SCREEN_TAG = "fuelFilterScreenTAG";
    /**
     * Offset in dp subtracted from a button's left edge before scrolling, so the chosen button
     * stops about 36 dp in from the scroll view's left side instead of flush against it.
     */
    private static final int DP_SIZE_NEEDED = 36;

    private Unbinder unbinder;

    /**
     * Set once in loadValues from the saved settings, or "e5" when none are saved;
     * fuelFilterScreenBackAction compares it with finalFuelType.
     */
    private String initialFuelType;
    private String finalFuelType;

    private TextView resetButton;
    @BindView(R.id.fuelTypesScrollView)
    HorizontalScrollView fuelTypeScroll;
    @BindView(R.id.fuel_e10)
    Button fuel_e10;

    /**
     * Each fuel-type handler follows the same order: record the type string, clear all seven
     * backgrounds, then highlight its own button. Highlighting before deselectAllFuelType would be
     * overwritten at once. loadValues also calls these handlers directly to restore a saved type.
     */
    @OnClick(R.id.fuel_e10)
    void onE10Click() {
        finalFuelType = "e10";
        deselectAllFuelType();
        fuel_e10.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_e5)
    Button fuel_e5;

    @OnClick(R.id.fuel_e5)
    void onE5Click() {
        finalFuelType = "e5";
        deselectAllFuelType();
        fuel_e5.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_diesel)
    Button fuel_diesel;

    @OnClick(R.id.fuel_diesel)
    void ondieselClick() {
        finalFuelType = "diesel";
        deselectAllFuelType();
        fuel_diesel.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_premium_diesel)
    Button fuel_premium_diesel;

    @OnClick(R.id.fuel_premium_diesel)
    void onfuel_premium_dieselClick() {
        // These type strings must match the cases in loadValues' switch, or a saved type is not
        // highlighted again on the next opening.
        finalFuelType = "premium-diesel";
        deselectAllFuelType();
        fuel_premium_diesel.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_premium_super_plus)
    Button fuel_premium_super_plus;

    @OnClick(R.id.fuel_premium_super_plus)
    void onfuel_premium_super_plusClick() {
        finalFuelType = "premium-super-plus";
        deselectAllFuelType();
        fuel_premium_super_plus.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_super_plus)
    Button fuel_super_plus;

    @OnClick(R.id.fuel_super_plus)
    void onfuel_super_plusClick() {
        finalFuelType = "super-plus";
        deselectAllFuelType();
        fuel_super_plus.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    @BindView(R.id.fuel_super_plus98)
    Button fuel_super_plus98;

    @OnClick(R.id.fuel_super_plus98)
    void onfuel_super_plus98Click() {
        finalFuelType = "super-plus98";
        deselectAllFuelType();
        fuel_super_plus98.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    /**
     * One button per non-null card field, in creation order; animateFirstTime uses index 1, and
     * the card lookups match on each button's tag.
     */
    private ArrayList<Button> buttonList = new ArrayList<>();
    /**
     * Filled by createCheckboxRelativeLayout, one entry per brand row. The All and Other boxes are
     * not in this list.
     */
    private ArrayList<AppCompatCheckBox> checkBoxList = new ArrayList<>();
    HorizontalScrollView cardAcceptanceScroll;
    SwitchCompat swOpenNow;
    private LinearLayout checkBoxLinearLayout;
    private TextView filterCloseBtn;
    private LinearLayout fuelCardLinearLayout;
    private Button btnNone;
    private AppCompatCheckBox ckOther, ckAll;

    /**
     * Lowercase brand tags plus the "all" and "other" markers. Many handlers assign a new list
     * instead of clearing the old one. In loadValues it may be set to the list that the profile
     * getter returns. ArrayList keeps duplicates, and remove drops only the first match.
     */
    private ArrayList<String> selectedBrands;
    /**
     * Tag (Cards field name) of the highlighted card button, or "" for none. Only one card is
     * kept, so updateFilterSettings sends a card list of zero or one entries.
     */
    String selectedCard = "";
    /**
     * Saved in onAttach, which the fragment lifecycle runs before onCreateView. That method and
     * the view builders use it to create views and convert dp sizes.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom_long));
        view.animate().alpha(1.0f).setDuration(300).start();
        // Restoring runs after the entry animation has started; loadValues delays part of its work
        // by another 500 ms.
        loadValues();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fuel_filter_screen_layout, container, false);
        // Binding must happen before initUIComponents and loadValues, because both use the
        // injected fuel-type buttons and fuelTypeScroll.
        this.unbinder = ButterKnife.bind(this, view);
        selectedBrands = new ArrayList<>();
        initUIComponents(view);
        setListeners();

        // The activity's back button stays hidden while the panel is open;
        // fuelFilterScreenBackAction shows it again.
        getActivity().findViewById(R.id.backButton).setVisibility(View.GONE);

        SharedPreferences prefs = context.getSharedPreferences("com.ibm.cio.be.daimler.readyTo.park", Context.MODE_PRIVATE);
        // The flag is cleared on the first opening, so the demonstration scroll in
        // animateFirstTime plays only once per install. Later openings only scroll to the saved
        // card after 500 ms. By then the views have normally been laid out, so getLeft returns
        // real positions.
        if (prefs.getBoolean("firstRun-fuelFilter", true)) {
            prefs.edit().putBoolean("firstRun-fuelFilter", false).apply();
            animateFirstTime();
        } else {
            new Handler().postDelayed(() -> {
                if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size() > 0)
                    scrollBrandsForCardType(DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().toArray(
                            new String[DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size()]
                    ));
            }, 500);
        }
        return view;
    }

    /**
     * Three timed steps on the main thread: at 500 ms it scrolls to the second card button, at
     * 1000 ms back to the start, and at 1500 ms to the saved card, if there is one. For example,
     * with the second button's left at 400 px and a density of 2.0, the first scroll target is 400
     * - 72 = 328 px.
     */
    private void animateFirstTime() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // At least three card buttons are needed for the first step to run.
                if (!buttonList.isEmpty() && buttonList.size() > 2) {
                    cardAcceptanceScroll.smoothScrollTo(buttonList.get(1).getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                }
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                cardAcceptanceScroll.smoothScrollTo(0, 0);
            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size() > 0) {
                    final String[] array = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().toArray(
                            new String[DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size()]
                    );
                    scrollBrandsForCardType(array);

                }
            }
        }, 1500);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    /**
     * Builds one brand row: the label on the left, a checkbox on the right tagged with the
     * lowercased brand, and a 1 dp divider along the bottom. The checkbox is also appended to
     * checkBoxList.
     */
    private RelativeLayout createCheckboxRelativeLayout(String s) {
        // Check Box
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.setMargins(0, Commun.getPixelsFromDps(context, 16), 0, 0);
        mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        AppCompatTextView textView = new AppCompatTextView(context);
        textView.setText(s);
        RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        textView.setTextAppearance(getContext(), R.style.AppBody1);
        if (getContext() != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.daimler_text_black));
        }
        textView.setLayoutParams(labelLayoutParams);
        labelLayoutParams.setMargins(Commun.getPixelsFromDps(context, 16),
                0,
                0,
                Commun.getPixelsFromDps(context, 16));
        relativeLayout.addView(textView);

        AppCompatCheckBox checkbox = new AppCompatCheckBox(new ContextThemeWrapper(context, R.style.fuelFilterRadioButton));
        // The lowercase tag matches the lowercase strings kept in selectedBrands and built from
        // card brand lists; selectFuelBrands compares tags ignoring case.
        checkbox.setTag(s.toLowerCase());

        // A CompoundButton toggles before its click listener runs, so isChecked already gives the
        // new state. Choosing brands by hand always clears any card selection first.
        checkbox.setOnClickListener(view -> {
            setNocard();
            if (checkbox.isChecked()) {
                selectedBrands.add(s.toLowerCase());
                // Starts from the Other box and turns false as soon as any brand box is unchecked;
                // All then mirrors the result. For example, with three brands of which two are
                // checked, All becomes unchecked. Only the All box changes here; selectedBrands
                // keeps the separate tags.
                boolean allChecked = ckOther.isChecked();
                for (AppCompatCheckBox check : checkBoxList) {
                    if (!check.isChecked()) {
                        allChecked = check.isChecked();
                    }
                }

                ckAll.setChecked(allChecked);
            } else {
                selectedBrands.remove(s.toLowerCase());
                // When All was on, the list is rebuilt as explicit tags. For example, with All on
                // and boxes a, b and c checked, unchecking b turns ["all"] into [a, c, other].
                if (ckAll.isChecked()) {
                    for (AppCompatCheckBox check : checkBoxList) {
                        if (check.isChecked()) {
                            String checkBoxLabel = (String) check.getTag();
                            selectedBrands.add(checkBoxLabel);
                        }
                    }
                    ckOther.setChecked(true);
                    selectedBrands.add(FUEL_BRAND_OTHER);
                    selectedBrands.remove(FUEL_BRAND_ALL);
                    ckAll.setChecked(false);
                }
            }
            // Once nothing is left, onAllClick reads the current All box. If it is unchecked,
            // every box is cleared and the list stays empty. If it is checked, the list becomes
            // ["all"]. selectFuelBrands then applies that result to the boxes.
            if (selectedBrands.isEmpty()) {
                setNocard();
                selectedBrands = new ArrayList<>();
                onAllClick();
                selectFuelBrands(selectedBrands);
            }

        });
        checkbox.setButtonDrawable(context.getDrawable(R.drawable.round_checkbox));

        RelativeLayout.LayoutParams checkboxLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        checkboxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        checkboxLayoutParams.setMargins(0, 0, Commun.getPixelsFromDps(context, 16), 0);

        checkBoxList.add(checkbox);

        checkbox.setLayoutParams(checkboxLayoutParams);
        relativeLayout.addView(checkbox);

        View lineView = new View(context);
        RelativeLayout.LayoutParams lineViewLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lineViewLayoutParams.setMargins(0, Commun.getPixelsFromDps(context, 16), 0, 0);
        lineViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lineViewLayoutParams.height = Commun.getPixelsFromDps(context, 1);
        lineView.setBackgroundColor(Color.parseColor("#1F000000"));
        lineView.setLayoutParams(lineViewLayoutParams);
        relativeLayout.addView(lineView);

        relativeLayout.setLayoutParams(mainLayoutParams);
        return relativeLayout;
    }

    /**
     * The label comes from Cards.convertPropNameToPropperName, while the tag keeps the raw field
     * name. selectedCard, selectBrandsForCardType and scrollToPositionOfThe all match against the
     * tag.
     */
    private Button createFuelFilterButton(String s) {
        Button fuelButton = new Button(context);
        fuelButton.setText(Cards.convertPropNameToPropperName(s));
        fuelButton.setTag(s);
        fuelButton.setBackgroundResource(R.drawable.fuel_card_acceptance_shape);
        fuelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        fuelButton.setAllCaps(false);
        fuelButton.setTextColor(context.getResources().getColorStateList(R.color.filter_card_button_text_color));
        // The typeface is loaded from assets for every button and needs the fragment to be
        // attached to an activity.
        fuelButton.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/forsmartnextbold.otf"));
        fuelButton.setPadding(Commun.getPixelsFromDps(context, 16),
                0,
                Commun.getPixelsFromDps(context, 16),
                0);

        return fuelButton;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Looks up the static views, then builds the card buttons and brand rows from
     * FuelActivity.getFuelCards(). Card fields named "additionalProperties" or "serialVersionUID"
     * are skipped, and so are fields whose value is null. Java does not guarantee the order of
     * getDeclaredFields, so the button order follows whatever order the runtime returns.
     */
    private void initUIComponents(View view) {
        cardAcceptanceScroll = view.findViewById(R.id.cardAcceptanceScroll);
        swOpenNow = view.findViewById(R.id.openNowSwitch);
        checkBoxLinearLayout = view.findViewById(R.id.checkBoxLinearLayout);
        filterCloseBtn = view.findViewById(R.id.filterCloseBtn);
        filterCloseBtn.setOnClickListener(this);
        fuelCardLinearLayout = view.findViewById(R.id.fuelCardLinearLayout);
        btnNone = view.findViewById(R.id.cardsBtnNone);
        ckAll = view.findViewById(R.id.fuelBrandsAll);
        ckOther = view.findViewById(R.id.fuelBrandsOther);
        resetButton = view.findViewById(R.id.resetFilter);

        if (FuelActivity.getFuelCards() != null) {
            if (FuelActivity.getFuelCards().getCards() != null) {
                Cards cards = FuelActivity.getFuelCards().getCards();
                // Both lists are cleared only when card data exists; the brand rows added below
                // append to checkBoxList again.
                buttonList.clear();
                checkBoxList.clear();
                for (Field declaredField : cards.getClass().getDeclaredFields()) {
                    try {
                        if (!declaredField.getName().equals("additionalProperties")
                                && !declaredField.getName().equals("serialVersionUID")) {
                            // If reading the field throws IllegalAccessException, the exception is
                            // caught and that field simply gets no button.
                            if (declaredField.get(cards) != null) {
                                final String name = declaredField.getName();
                                Button button = createFuelFilterButton(name);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMarginStart(Commun.getPixelsFromDps(context, 8));
                                layoutParams.setMarginEnd(Commun.getPixelsFromDps(context, 8));
                                button.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Clearing every card highlight first keeps a single card
                                        // highlighted. Setting selectedCard must follow
                                        // deselectCards, because deselectCards resets it to "".
                                        deselectCards();
                                        selectedCard = name;
                                        button.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
                                        String[] selectedCards = new String[]{selectedCard};
                                        selectBrandsForCardType(selectedCards);
                                    }
                                });
                                button.setLayoutParams(layoutParams);
                                buttonList.add(button);
                                fuelCardLinearLayout.addView(button);
                            }
                        }
                    } catch (IllegalAccessException e) {
                    }
                }
            }
        }

        // One row per brand string; with no card data, or a null brand list, no rows and no
        // checkboxes are made.
        if (FuelActivity.getFuelCards() != null) {
            if (FuelActivity.getFuelCards().getBrands() != null) {
                for (String s : FuelActivity.getFuelCards().getBrands()) {
                    checkBoxLinearLayout.addView(createCheckboxRelativeLayout(s));
                }
            }
        }
    }

    /**
     * Returns a new list holding the brand strings from the card data, or an empty list when that
     * data or its brand list is null.
     */
    public static ArrayList<String> getFuelBrandsList() {
        ArrayList<String> fuelCardsBrands = new ArrayList<>();

        if (FuelActivity.getFuelCards() != null) {
            if (FuelActivity.getFuelCards().getBrands() != null) {
                for (String s : FuelActivity.getFuelCards().getBrands()) {
                    fuelCardsBrands.add(s);
                }
            }
        }

        return fuelCardsBrands;
    }

    /**
     * Returns false as soon as the brand equals one of getFuelBrandsList's entries, ignoring case.
     * Otherwise it returns true, including when the list is empty. The brand argument must not be
     * null.
     */
    public static boolean FuelBrandsNotSelected(String brand) {
        ArrayList<String> fuelCardsBrands = getFuelBrandsList();
        boolean isNotSelected = true;

        for (String s : fuelCardsBrands) {
            if (brand.toLowerCase().equals(s.toLowerCase())) {
                isNotSelected = false;
                break;
            }
        }
        return isNotSelected;
    }

    private void setListeners() {
        btnNone.setOnClickListener(this);
        ckAll.setOnClickListener(this);
        ckOther.setOnClickListener(this);
        resetButton.setOnClickListener(this);
    }

    /**
     * Card and brand state are restored at once, but the open-now switch and fuel type are
     * restored 500 ms later, and only if the view still exists. With no saved settings it behaves
     * like the reset button. With no driver profile, nothing is restored.
     */
    private void loadValues() {
        if (DataStorage.DRIVER_PROFILE != null) {
            if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings() != null) {
                new Handler().postDelayed(() -> {
                    if (getView() == null)
                        return;
                    if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getOpenNow())
                        swOpenNow.setChecked(true);

                    if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getMainFuelType()
                            != null) {
                        String mainFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings()
                                .getMainFuelType().toLowerCase();
                        // The type string maps to an index and then to a handler and scroll. For
                        // example, a saved "Diesel" is lowercased to "diesel", giving index 2,
                        // which calls ondieselClick and scrolls to that button. An unknown string
                        // keeps -1, so no button is highlighted, but initialFuelType still takes
                        // that string.
                        int i = -1;
                        switch (mainFuelType) {
                            case "e10":
                                i = 0;
                                break;
                            case "e5":
                                i = 1;
                                break;
                            case "diesel":
                                i = 2;
                                break;
                            case "premium-diesel":
                                i = 3;
                                break;
                            case "premium-super-plus":
                                i = 4;
                                break;
                            case "super-plus":
                                i = 5;
                                break;
                            case "super-plus98":
                                i = 6;
                                break;
                        }
                        switch (i) {
                            case 0:
                                onE10Click();
                                fuelTypeScroll.smoothScrollTo(fuel_e10.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 1:
                                onE5Click();
                                fuelTypeScroll.smoothScrollTo(fuel_e5.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 2:
                                ondieselClick();
                                fuelTypeScroll.smoothScrollTo(fuel_diesel.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 3:
                                onfuel_premium_dieselClick();
                                fuelTypeScroll.smoothScrollTo(fuel_premium_diesel.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 4:
                                onfuel_premium_super_plusClick();
                                fuelTypeScroll.smoothScrollTo(fuel_premium_super_plus.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 5:
                                onfuel_super_plusClick();
                                fuelTypeScroll.smoothScrollTo(fuel_super_plus.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            case 6:
                                onfuel_super_plus98Click();
                                fuelTypeScroll.smoothScrollTo(fuel_super_plus98.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                                break;
                            default:
                                break;
                        }
                        initialFuelType = DataStorage.DRIVER_PROFILE.getFuelFilterSettings()
                                .getMainFuelType().toLowerCase();
                    } else {
                        // With no saved type, e5 is used, the same default as resetFuelType.
                        onE5Click();
                        fuelTypeScroll.smoothScrollTo(fuel_e5.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                        initialFuelType = "e5";
                    }
                }, 500);

                // Selecting the saved card also replaces selectedBrands with that card's brands.
                // The brand restore below runs afterwards, so saved brands win over the card's
                // list.
                if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size() > 0) {
                    final String[] array = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().toArray(
                            new String[DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelCardsSelected().size()]
                    );
                    selectBrandsForCardType(array);
                } else {
                    btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
                    cardAcceptanceScroll.smoothScrollTo(0, 0);
                }

                if (DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelBrandsSelected() != null &&
                        DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelBrandsSelected().size() > 0) {
                    selectFuelBrands(DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelBrandsSelected());
                    selectedBrands = DataStorage.DRIVER_PROFILE.getFuelFilterSettings().getFuelBrandsSelected();
                } else {
                    // No saved brands means every brand. setNocard here also removes the card
                    // highlight set just above and resets selectedCard to "".
                    setNocard();
                    selectedBrands = new ArrayList<>();

                    selectedBrands.add(FUEL_BRAND_ALL);
                    ckAll.setChecked(true);
                    ckOther.setChecked(true);
                    for (AppCompatCheckBox check : checkBoxList) {
                        check.setChecked(true);
                    }
                }
            } else {
                onClick(resetButton);
            }
        }
    }

    /**
     * Called after the All box has toggled, so it reads the new state. Unchecked gives an empty
     * list with every box cleared; checked gives ["all"] with every box checked. Both paths clear
     * the card selection.
     */
    private void onAllClick() {
        if (!ckAll.isChecked()) {
            setNocard();
            selectedBrands = new ArrayList<>();
            ckAll.setChecked(false);
            for (AppCompatCheckBox check : checkBoxList) {
                check.setChecked(false);
            }
            ckOther.setChecked(false);
        } else {
            setNocard();
            selectedBrands = new ArrayList<>();
            selectedBrands.add(FUEL_BRAND_ALL);
            ckAll.setChecked(true);
            ckOther.setChecked(true);
            for (AppCompatCheckBox check : checkBoxList) {
                check.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == filterCloseBtn) {
            // Depends on a MapFragmentFuel being among the activity's fragments.
            getMapFragment().onBackPressed();
        }
        // None clears the card and selects all brands. The array passed last holds one empty
        // string, so its length is one and the length-zero branch is skipped; it matches a button
        // only if some tag is empty.
        if (v == btnNone) {
            selectedCard = "";
            deselectCards();
            selectedBrands = new ArrayList<>();
            selectedBrands.add(FUEL_BRAND_ALL);
            selectFuelBrands(selectedBrands);
            btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
            cardAcceptanceScroll.smoothScrollTo(0, 0);
            selectBrandsForCardType(new String[]{selectedCard});
        } else if (v == ckAll) {
            onAllClick();
        } else if (v == ckOther) {
            // Other was just unchecked. If All was on, the list switches to explicit tags from the
            // checked boxes. With every brand box still checked, that gives every brand tag
            // without "other".
            if (!ckOther.isChecked()) {
                ckOther.setChecked(false);
                selectedBrands.remove(FUEL_BRAND_OTHER);
                if (ckAll.isChecked()) {
                    selectedBrands.remove(FUEL_BRAND_ALL);
                    for (AppCompatCheckBox check : checkBoxList) {
                        if (check.isChecked()) {
                            selectedBrands.add((String) check.getTag());
                        }
                    }
                    ckAll.setChecked(false);
                }
            } else {
                // Other was just checked; "other" is appended even if it is already in the list.
                selectedBrands.add(FUEL_BRAND_OTHER);
                if (ckAll.isChecked()) {
                    selectedBrands.remove(FUEL_BRAND_ALL);
                    ckAll.setChecked(false);
                }
            }
        } else if (v == resetButton) {
            // Reset returns every control to its default: open-now off, fuel type e5, no card, and
            // all brands.
            swOpenNow.setChecked(false);
            resetFuelType();
            selectedCard = "";
            deselectCards();
            selectedBrands = new ArrayList<>();
            // An empty list makes selectFuelBrands clear every box; the lines that follow then
            // check them all again and set the list to ["all"].
            selectFuelBrands(selectedBrands);
            cardAcceptanceScroll.smoothScrollTo(0, 0);
            selectBrandsForCardType(new String[]{selectedCard});
            setNocard();
            selectedBrands.add(FUEL_BRAND_ALL);
            ckAll.setChecked(true);
            ckOther.setChecked(true);
            for (AppCompatCheckBox check : checkBoxList) {
                check.setChecked(true);
            }
        }
    }

    /**
     * Only scrolls and never changes the selection, apart from highlighting None for an empty
     * array. With several names, each matching scroll replaces the one before, so the last match
     * decides the position.
     */
    private void scrollBrandsForCardType(String[] strings) {
        if (strings.length == 0) {
            btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
        }
        for (String s : strings) {
            scrollToPositionOfThe(s);
        }
    }

    /**
     * For each name, the matching button is highlighted and scrolled to, and selectedBrands is
     * rebuilt from that card's brand list, lowercased. The first selectFuelBrands call with an
     * empty list clears every box, and the second checks the card's brands. Because the list is
     * rebuilt for each name, the last matching name decides the brands.
     */
    private void selectBrandsForCardType(String[] strings) {
        if (strings.length == 0) {
            btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
            cardAcceptanceScroll.smoothScrollTo(0, 0);
        }
        for (String s : strings) {
            for (Button button : buttonList) {
                if (button.getTag().equals(s)) {
                    selectedCard = s;
                    button.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
                    cardAcceptanceScroll.smoothScrollTo(button.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                    selectedBrands = new ArrayList<>();
                    selectFuelBrands(selectedBrands);
                    // Card buttons exist only if the card data was present in initUIComponents, so
                    // this lookup runs only after that data was seen there.
                    Cards cards = FuelActivity.getFuelCards().getCards();
                    for (Field declaredField : cards.getClass().getDeclaredFields()) {
                        try {
                            if (declaredField.getName().equals(s)) {
                                if (declaredField.get(cards) != null) {
                                    // The field value is cast to a list of strings; any exception
                                    // while reading it is swallowed and that field adds no brands.
                                    ArrayList<String> list = (ArrayList<String>) declaredField.get(cards);
                                    for (String s1 : list) {
                                        selectedBrands.add(s1.toLowerCase());
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    selectFuelBrands(selectedBrands);
                    break;
                }
            }
        }
    }

    /**
     * With a non-empty input, it only checks boxes and never unchecks them. "other" checks the
     * Other box. "all" clears the card selection, resets to every box checked and returns at once.
     * That return also stops the loop over a list that was just replaced. An empty input clears
     * every box, All and Other included.
     */
    private void selectFuelBrands(List<String> strings) {
        if (strings.size() > 0) {
            for (String s : strings) {
                for (AppCompatCheckBox checkBox : checkBoxList) {
                    if (String.valueOf(checkBox.getTag()).equalsIgnoreCase(s)) {
                        checkBox.setChecked(true);
                    }
                }
                switch (s.toLowerCase()) {
                    case FUEL_BRAND_OTHER:
                        ckOther.setChecked(true);
                        break;
                    case FUEL_BRAND_ALL:
                        setNocard();
                        selectedBrands = new ArrayList<>();
                        selectedBrands.add(FUEL_BRAND_ALL);
                        ckAll.setChecked(true);
                        ckOther.setChecked(true);
                        for (AppCompatCheckBox check : checkBoxList) {
                            check.setChecked(true);
                        }
                        return;
                }
            }
        } else {
            ckAll.setChecked(false);
            for (AppCompatCheckBox check : checkBoxList) {
                check.setChecked(false);
            }
            ckOther.setChecked(false);
        }
    }

    /**
     * Also resets selectedCard to "", so a caller that wants a card highlighted must set
     * selectedCard afterwards.
     */
    private void deselectCards() {
        selectedCard = "";
        btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape));
        for (Button button : buttonList) {
            button.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape));
        }
    }

    /**
     * Unlike the smooth scrolls elsewhere, this jumps to the start immediately.
     */
    private void setNocard() {
        deselectCards();
        btnNone.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected));
        cardAcceptanceScroll.scrollTo(0, 0);
    }

    /**
     * e5 is the default fuel type, matching the no-saved-type branch in loadValues.
     */
    private void resetFuelType() {
        deselectAllFuelType();
        finalFuelType = "e5";
        fuel_e5.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape_selected, null));
    }

    /**
     * Lists all seven fuel buttons by hand; a new fuel type needs a line here, a handler above and
     * a case in loadValues.
     */
    private void deselectAllFuelType() {
        fuel_e10.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_e5.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_diesel.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_premium_diesel.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_premium_super_plus.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_super_plus.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
        fuel_super_plus98.setBackground(getResources().getDrawable(R.drawable.fuel_card_acceptance_shape, null));
    }

    /**
     * An empty brand list is stored as ["all"]. The settings are written to the profile and sent
     * to analytics and the listener before the request goes out, so the local state changes even
     * if the request later fails.
     */
    private void updateFilterSettings() {
        if (DataStorage.DRIVER_PROFILE != null) {
            ApiCallInterface getFuelFiltersApi = NewServiceCallManager.getInstance(30000, getActivity()).create(ApiCallInterface.class);
            NewFuelFilterSettings filterSettings = new NewFuelFilterSettings();

            if (selectedBrands.isEmpty()) {
                setNocard();
                selectedBrands = new ArrayList<>();

                selectedBrands.add(FUEL_BRAND_ALL);
                ckAll.setChecked(true);
                ckOther.setChecked(true);
                for (AppCompatCheckBox check : checkBoxList) {
                    check.setChecked(true);
                }
            }

            filterSettings.setMainFuelType(finalFuelType);
            filterSettings.setOpenNow(swOpenNow.isChecked());
            ArrayList<String> fuelCardsSelectedList = new ArrayList<>();
            if (!selectedCard.equals("")) {
                fuelCardsSelectedList.add(selectedCard);
            }
            filterSettings.setFuelCardsSelected(fuelCardsSelectedList);
            filterSettings.setFuelBrandsSelected(selectedBrands);
            DataStorage.DRIVER_PROFILE.setFuelFilterSettings(filterSettings);

            // The main type is joined directly to "openNow," with no separator. For example, type
            // "diesel", open-now on, card "k" and brands ["all"] give "dieselopenNow,k,all," and
            // the final comma is then removed.
            String filterApplied = filterSettings.getMainFuelType();
            if (filterSettings.getOpenNow())
                filterApplied += "openNow,";
            for (String cs : filterSettings.getFuelCardsSelected())
                filterApplied += cs + ",";
            for (String fb : filterSettings.getFuelBrandsSelected())
                filterApplied += fb + ",";
            if (filterApplied.endsWith(",")) {
                filterApplied = filterApplied.substring(0, filterApplied.length() - 1);
            }

            GeneralAnalyticsManager.sendAnalyticsData(GeneralAnalyticsManager.Adobe.ibmFuelFiltersSet.name(),
                    AdobeDataHelper.getFiltersData(filterApplied), GeneralAnalyticsManager.Service.AdobeAction);

            if (DataStorage.getAppToAutoFilterChangeListener() != null) {
                DataStorage.getAppToAutoFilterChangeListener().onAppFiltersChanged(Boolean.FALSE);
            }

            final Call<NewFuelFilterSettings> updateFilterCall = getFuelFiltersApi.updateFilterFuel(filterSettings);

            StateMachine.current_fuel_function = StateMachine.FuelFunctions.driverProfile;

            // A clone is enqueued, so the original call object itself is never executed; every
            // resend clones again.
            updateFilterCall.clone().enqueue(updateFilterCallback);
        }
    }

    /**
     * Saves the settings, hides the filter container and shows the back button again. It returns
     * true only when both type strings are known and differ. For example, initial "e5" and final
     * "diesel" give true, while a null initial type gives false.
     */
    boolean fuelFilterScreenBackAction() {
        updateFilterSettings();
        getActivity().findViewById(R.id.filterFragmentContainer).setVisibility(View.GONE);
        getActivity().findViewById(R.id.backButton).setVisibility(View.VISIBLE);
        if (initialFuelType != null && finalFuelType != null &&
                !initialFuelType.equals(finalFuelType))
            return true;
        else
            return false;
    }

    /**
     * Counts failures in a row; any response and the final give-up both reset it to 0.
     */
    private int updateFilterCounter = 0;
    private Callback<NewFuelFilterSettings> updateFilterCallback = new Callback<NewFuelFilterSettings>() {
        @Override
        public void onResponse(final Call<NewFuelFilterSettings> call, Response<NewFuelFilterSettings> response) {
            updateFilterCounter = 0;
            // On 401, the token is refreshed and a clone of the same request is resent with the
            // callback. If the refresh fails, the activity is closed when still attached.
            if (response.code() == 401) {
                StateMachine.issueTokenError(new ReadyToTokenRefreshedInterface() {
                    @Override
                    public void tokenRefreshed(String new_token) {
                        Commun.setToken(context, new_token);
                        call.clone().enqueue(updateFilterCallback);
                    }

                    @Override
                    public void tokenRefreshError() {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }, context);
            } else if (response != null && response.isSuccessful()) {
                //set in datastorage
                DataStorage.DRIVER_PROFILE.setFuelFilterSettings(response.body());
            }
        }

        @Override
        public void onFailure(final Call<NewFuelFilterSettings> call, Throwable t) {
            // A failure sends a fresh copy of the same request again, at most five times in a row.
            if (updateFilterCounter != 5) {
                // From 0, each failure adds one and resends. When the fifth resend fails, the
                // counter is already 5, so it resets and stops, giving six attempts in total.
                updateFilterCounter++;
                call.clone().enqueue(updateFilterCallback);
            } else {
                updateFilterCounter = 0;
            }
        }
    };

    /**
     * Tags are distinct Cards field names, so at most one button matches and is scrolled to.
     */
    private void scrollToPositionOfThe(String cardName) {
        if (!buttonList.isEmpty()) {
            for (Button button : buttonList) {
                if (button.getTag().equals(cardName)) {
                    cardAcceptanceScroll.smoothScrollTo(button.getLeft() - fromIntToDP(DP_SIZE_NEEDED), 0);
                }
            }
        }
    }

    /**
     * Converts a dp value to whole pixels for the current display; for example, 36 dp at a density
     * of 3.0 gives 108 px.
     */
    private int fromIntToDP(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the first fragment whose class is exactly MapFragmentFuel, so subclasses are not
     * found; it returns null when there is none.
     */
    private MapFragmentFuel getMapFragment() {
        List<Fragment> list = getActivity().getSupportFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment != null) {
                if (fragment.getClass() == MapFragmentFuel.class) {
                    return (MapFragmentFuel) fragment;
                }
            }
        }
        return null;
    }

}
