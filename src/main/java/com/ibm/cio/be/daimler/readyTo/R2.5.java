package com.ibm.cio.be.daimler.readyTo;

/**
 * Every field in this class is a static final int set from a literal, so each one is a
 * compile-time constant that the Java compiler copies into any class that reads it. Changing a
 * number here has no effect on such a class until that class is recompiled too. Because they are
 * constants, the fields can serve as case labels in a switch or as annotation arguments, and a
 * non-constant value here would break those uses.
 */
public final class R2 {

    /**
     * Values in this group run from 2635 to 2843, which is 209 fields, one step per field in the
     * order they appear, with no gaps and no repeats. The order is plain character order of the
     * names, so the all-capital names come first, since capital letters sort before lowercase
     * ones. Two fields sharing a number would make a switch over them fail to compile with a
     * duplicate case label.
     */
    public static final class id {
        public static final int ALT = 2635;
        public static final int BOTTOM_END = 2636;
        public static final int BOTTOM_START = 2637;
        public static final int CTRL = 2638;
        public static final int FUNCTION = 2639;
        public static final int META = 2640;
        public static final int NO_DEBUG = 2641;
        public static final int SHIFT = 2642;
        public static final int SHOW_ALL = 2643;
        public static final int SHOW_PATH = 2644;
        public static final int SHOW_PROGRESS = 2645;
        public static final int SYM = 2646;
        public static final int TOP_END = 2647;
        public static final int TOP_START = 2648;
        public static final int aa_ic_position_pulse = 2649;
        public static final int aa_search_text = 2650;
        public static final int accelerate = 2651;
        public static final int accessibility_action_clickable_span = 2652;
        public static final int accessibility_custom_action_0 = 2653;
        public static final int accessibility_custom_action_1 = 2654;
        public static final int accessibility_custom_action_10 = 2655;
        public static final int accessibility_custom_action_11 = 2656;
        public static final int accessibility_custom_action_12 = 2657;
        public static final int accessibility_custom_action_13 = 2658;
        public static final int accessibility_custom_action_14 = 2659;
        public static final int accessibility_custom_action_15 = 2660;
        public static final int accessibility_custom_action_16 = 2661;
        public static final int accessibility_custom_action_17 = 2662;
        public static final int accessibility_custom_action_18 = 2663;
        public static final int accessibility_custom_action_19 = 2664;
        /**
         * In character order "_19" sorts before "_2", so accessibility_custom_action_2 holds 2665,
         * right after _19 at 2664. Likewise _0, _1 and _10 hold 2653, 2654 and 2655. The number at
         * the end of the name is not the position, so one value cannot be worked out from another
         * by adding the suffix.
         */
        public static final int accessibility_custom_action_2 = 2665;
        public static final int accessibility_custom_action_20 = 2666;
        public static final int accessibility_custom_action_21 = 2667;
        public static final int accessibility_custom_action_22 = 2668;
        public static final int accessibility_custom_action_23 = 2669;
        public static final int accessibility_custom_action_24 = 2670;
        public static final int accessibility_custom_action_25 = 2671;
        public static final int accessibility_custom_action_26 = 2672;
        public static final int accessibility_custom_action_27 = 2673;
        public static final int accessibility_custom_action_28 = 2674;
        public static final int accessibility_custom_action_29 = 2675;
        public static final int accessibility_custom_action_3 = 2676;
        public static final int accessibility_custom_action_30 = 2677;
        public static final int accessibility_custom_action_31 = 2678;
        public static final int accessibility_custom_action_4 = 2679;
        public static final int accessibility_custom_action_5 = 2680;
        public static final int accessibility_custom_action_6 = 2681;
        public static final int accessibility_custom_action_7 = 2682;
        public static final int accessibility_custom_action_8 = 2683;
        public static final int accessibility_custom_action_9 = 2684;
        /**
         * actionBarInfoBtn (2685) comes before action_bar (2689) because a capital 'B' sorts
         * before '_'. actionbarTitle (2706) lands after action_text (2705) because a lowercase 'b'
         * sorts after '_'. Names that look alike can therefore sit far apart in value.
         */
        public static final int actionBarInfoBtn = 2685;
        public static final int actionBarLeftBackBtn = 2686;
        public static final int actionBarLeftBtn = 2687;
        public static final int actionBarProfileBtn = 2688;
        public static final int action_bar = 2689;
        public static final int action_bar_activity_content = 2690;
        public static final int action_bar_container = 2691;
        public static final int action_bar_root = 2692;
        public static final int action_bar_spinner = 2693;
        public static final int action_bar_subtitle = 2694;
        public static final int action_bar_title = 2695;
        public static final int action_container = 2696;
        public static final int action_context_bar = 2697;
        public static final int action_divider = 2698;
        public static final int action_image = 2699;
        public static final int action_menu_divider = 2700;
        public static final int action_menu_presenter = 2701;
        public static final int action_mode_bar = 2702;
        public static final int action_mode_bar_stub = 2703;
        public static final int action_mode_close_button = 2704;
        public static final int action_text = 2705;
        public static final int actionbarTitle = 2706;
        public static final int actions = 2707;
        public static final int activity_chooser_view_content = 2708;
        public static final int add = 2709;
        public static final int addHomeAddress = 2710;
        public static final int addWorkAddress = 2711;
        public static final int adjust_height = 2712;
        public static final int adjust_width = 2713;
        public static final int afterDescendants = 2714;
        public static final int alertTitle = 2715;
        public static final int aligned = 2716;
        public static final int always = 2717;
        public static final int amu_text = 2718;
        public static final int anchorView = 2719;
        public static final int animView = 2720;
        public static final int animViewContainer = 2721;
        public static final int animateMapToCenterBtn = 2722;
        public static final int animateToEnd = 2723;
        public static final int animateToStart = 2724;
        public static final int asConfigured = 2725;
        public static final int async = 2726;
        public static final int auto = 2727;
        public static final int autoComplete = 2728;
        public static final int autoCompleteToEnd = 2729;
        public static final int autoCompleteToStart = 2730;
        public static final int autoDirectionImage = 2731;
        public static final int autoPinAvailabelCircle = 2732;
        public static final int autoPinClose = 2733;
        public static final int autoPinDetail = 2734;
        public static final int autoPinDetailCardView = 2735;
        public static final int autoPinDirections = 2736;
        public static final int autoPinFilterCardView = 2737;
        public static final int autoPinHeader = 2738;
        public static final int autoPinPriceAndDistance = 2739;
        /**
         * autoPinavailabelTextView sorts after autoPinPriceAndDistance because a lowercase 'a'
         * comes after a capital 'P'. That is why it holds 2740 and not a value next to
         * autoPinAvailabelCircle at 2732, even though the two names differ only in the case of one
         * letter.
         */
        public static final int autoPinavailabelTextView = 2740;
        public static final int auto_include_map_zoom = 2741;
        public static final int auto_park_fuel_switch_button = 2742;
        public static final int automatic = 2743;
        public static final int backButton = 2744;
        public static final int badgeText = 2745;
        public static final int baseline = 2746;
        public static final int beginning = 2747;
        public static final int blink_btn = 2748;
        public static final int blockerView = 2749;
        public static final int blocking = 2750;
        public static final int bottom = 2751;
        public static final int bottomFullScreenBackgroundPaint = 2752;
        public static final int bottomSeperator = 2753;
        public static final int bottomView = 2754;
        public static final int bounce = 2755;
        public static final int button = 2756;
        public static final int buttonContainer = 2757;
        public static final int buttonPanel = 2758;
        public static final int buttonsDivider = 2759;
        public static final int call_cac = 2760;
        public static final int cancel_button = 2761;
        public static final int cardAcceptanceScroll = 2762;
        public static final int cardForDetails = 2763;
        public static final int cardForMap = 2764;
        public static final int cardViewClicked = 2765;
        public static final int cardsBtnNone = 2766;
        public static final int center = 2767;
        public static final int centerIw = 2768;
        public static final int center_vertical = 2769;
        public static final int chain = 2770;
        public static final int checkBoxLinearLayout = 2771;
        public static final int checkbox = 2772;
        public static final int checked = 2773;
        public static final int chip = 2774;
        public static final int chip1 = 2775;
        public static final int chip2 = 2776;
        public static final int chip3 = 2777;
        public static final int chip_group = 2778;
        public static final int chronometer = 2779;
        public static final int clear_text = 2780;
        public static final int clickableMap = 2781;
        public static final int clockIcon = 2782;
        public static final int closeBtn = 2783;
        public static final int collapseActionView = 2784;
        public static final int confirm_button = 2785;
        public static final int container = 2786;
        public static final int content = 2787;
        public static final int contentPanel = 2788;
        public static final int coordinator = 2789;
        public static final int cos = 2790;
        public static final int curravaiLabel = 2791;
        public static final int curravaiLabelAmpido = 2792;
        public static final int currencyLabel = 2793;
        public static final int currentAvailability = 2794;
        public static final int currentLocationButton = 2795;
        public static final int custom = 2796;
        public static final int customActionBar = 2797;
        public static final int customPanel = 2798;
        public static final int cut = 2799;
        public static final int dark = 2800;
        public static final int date_picker_actions = 2801;
        public static final int decelerate = 2802;
        public static final int decelerateAndComplete = 2803;
        public static final int decor_content_parent = 2804;
        public static final int default_activity_button = 2805;
        public static final int delete_icon = 2806;
        public static final int deltaRelative = 2807;
        public static final int design_bottom_sheet = 2808;
        public static final int design_menu_item_action_area = 2809;
        public static final int design_menu_item_action_area_stub = 2810;
        public static final int design_menu_item_text = 2811;
        public static final int design_navigation_view = 2812;
        public static final int destinationButton = 2813;
        public static final int destinationButtonContainer = 2814;
        public static final int detailHeader = 2815;
        public static final int dialog_button = 2816;
        public static final int dim = 2817;
        public static final int dim_layout = 2818;
        public static final int directionButton = 2819;
        public static final int disableHome = 2820;
        public static final int disclaimerBtn = 2821;
        public static final int disclaimerFAB = 2822;
        public static final int disclaimerView = 2823;
        public static final int distanceLabel = 2824;
        public static final int distanceText = 2825;
        public static final int dotsIndicator = 2826;
        public static final int down = 2827;
        public static final int downBottomSheet = 2828;
        public static final int downIW = 2829;
        public static final int download_insurance = 2830;
        public static final int download_police = 2831;
        public static final int downloading_image_view = 2832;
        public static final int drag = 2833;
        public static final int dragDown = 2834;
        public static final int dragEnd = 2835;
        public static final int dragLeft = 2836;
        public static final int dragRight = 2837;
        public static final int dragStart = 2838;
        public static final int dragUp = 2839;
        public static final int driverDistractionButton = 2840;
        public static final int dropdown_menu = 2841;
        public static final int dummy_entry_chat = 2842;
        public static final int dummy_entry_chat_next = 2843;
    }

    /**
     * This group starts at 3413, so 2844 through 3412 are held by no field in this file. It ends
     * at 3435, one below the first layout value, so no number here is shared with either other
     * group.
     */
    public static final class integer {
        /**
         * Each value is 3413 plus the field's position in this group. For example,
         * google_play_services_version is the tenth entry and holds 3422, and
         * status_bar_notification_info_maxnum, the twenty-third, holds 3435. Names ending in
         * duration, lines or count get their value by the same step as every other entry.
         */
        public static final int abc_config_activityDefaultDur = 3413;
        public static final int abc_config_activityShortDur = 3414;
        public static final int app_bar_elevation_anim_duration = 3415;
        public static final int bottom_sheet_slide_duration = 3416;
        public static final int cancel_button_image_alpha = 3417;
        public static final int config_tooltipAnimTime = 3418;
        public static final int design_snackbar_text_max_lines = 3419;
        public static final int design_tab_indicator_anim_duration_ms = 3420;
        public static final int gearhead_sdk_fab_animation_duration = 3421;
        public static final int google_play_services_version = 3422;
        public static final int hide_password_duration = 3423;
        public static final int mtrl_badge_max_character_count = 3424;
        public static final int mtrl_btn_anim_delay_ms = 3425;
        public static final int mtrl_btn_anim_duration_ms = 3426;
        public static final int mtrl_calendar_header_orientation = 3427;
        public static final int mtrl_calendar_selection_text_lines = 3428;
        public static final int mtrl_calendar_year_selector_span = 3429;
        public static final int mtrl_card_anim_delay_ms = 3430;
        public static final int mtrl_card_anim_duration_ms = 3431;
        public static final int mtrl_chip_anim_duration = 3432;
        public static final int mtrl_tab_indicator_anim_duration_ms = 3433;
        public static final int show_password_duration = 3434;
        public static final int status_bar_notification_info_maxnum = 3435;
    }

    /**
     * Layout values go from 3436 to 3665, which is 230 fields, directly after the last integer
     * value of 3435. As in the other groups, the order is character order of the names and each
     * value is one more than the one before.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 3436;
        public static final int abc_action_bar_up_container = 3437;
        public static final int abc_action_menu_item_layout = 3438;
        public static final int abc_action_menu_layout = 3439;
        public static final int abc_action_mode_bar = 3440;
        public static final int abc_action_mode_close_item_material = 3441;
        public static final int abc_activity_chooser_view = 3442;
        public static final int abc_activity_chooser_view_list_item = 3443;
        public static final int abc_alert_dialog_button_bar_material = 3444;
        public static final int abc_alert_dialog_material = 3445;
        public static final int abc_alert_dialog_title_material = 3446;
        public static final int abc_cascading_menu_item_layout = 3447;
        public static final int abc_dialog_title_material = 3448;
        public static final int abc_expanded_menu_layout = 3449;
        public static final int abc_list_menu_item_checkbox = 3450;
        public static final int abc_list_menu_item_icon = 3451;
        public static final int abc_list_menu_item_layout = 3452;
        public static final int abc_list_menu_item_radio = 3453;
        public static final int abc_popup_menu_header_item_layout = 3454;
        public static final int abc_popup_menu_item_layout = 3455;
        public static final int abc_screen_content_include = 3456;
        public static final int abc_screen_simple = 3457;
        public static final int abc_screen_simple_overlay_action_mode = 3458;
        public static final int abc_screen_toolbar = 3459;
        public static final int abc_search_dropdown_item_icons_2line = 3460;
        public static final int abc_search_view = 3461;
        public static final int abc_select_dialog_material = 3462;
        public static final int abc_tooltip = 3463;
        public static final int action_bar_back_title_info = 3464;
        public static final int action_bar_login = 3465;
        public static final int activity_login = 3466;
        public static final int activity_login_prod = 3467;
        public static final int amu_info_window = 3468;
        public static final int amu_text_bubble = 3469;
        public static final int amu_webview = 3470;
        public static final int auto_activity_park_fuel_map = 3471;
        public static final int auto_composite_ampido_pin = 3472;
        public static final int auto_composite_ampido_pin_clicked = 3473;
        public static final int auto_composite_parkopedia_pin = 3474;
        public static final int auto_composite_parkopedia_pin_clicked = 3475;
        public static final int auto_composite_quisque_pin = 3476;
        public static final int auto_composite_quisque_pin_clicked = 3477;
        public static final int auto_composite_smart_events_pin = 3478;
        public static final int auto_composite_smart_events_pin_clicked = 3479;
        public static final int auto_disclaimer_layout = 3480;
        public static final int auto_filter_screen_layout = 3481;
        public static final int auto_filter_screen_row = 3482;
        public static final int auto_fuel_pin_layout = 3483;
        public static final int auto_fuel_pin_selected_layout = 3484;
        public static final int auto_permissions_activity_layout = 3485;
        public static final int auto_pin_card = 3486;
        public static final int custom_dialog = 3487;
        public static final int design_bottom_navigation_item = 3488;
        public static final int design_bottom_sheet_dialog = 3489;
        public static final int design_layout_snackbar = 3490;
        public static final int design_layout_snackbar_include = 3491;
        public static final int design_layout_tab_icon = 3492;
        public static final int design_layout_tab_text = 3493;
        public static final int design_menu_item_action_area = 3494;
        public static final int design_navigation_item = 3495;
        public static final int design_navigation_item_header = 3496;
        public static final int design_navigation_item_separator = 3497;
        public static final int design_navigation_item_subheader = 3498;
        public static final int design_navigation_menu = 3499;
        public static final int design_navigation_menu_item = 3500;
        public static final int design_text_input_end_icon = 3501;
        public static final int design_text_input_start_icon = 3502;
        public static final int filter_electric_switch = 3503;
        public static final int fuel_activity_overview = 3504;
        public static final int fuel_cluster_layout = 3505;
        public static final int fuel_filter_badge_layout = 3506;
        public static final int fuel_filter_screen_layout = 3507;
        public static final int fuel_fragment_list = 3508;
        public static final int fuel_fragment_map = 3509;
        public static final int fuel_new_specific_list_default_cell = 3510;
        public static final int fuel_pin_layout = 3511;
        public static final int fuel_pin_list_cell = 3512;
        public static final int fuel_pin_list_layout = 3513;
        public static final int fuel_pin_selected_layout = 3514;
        public static final int fuel_specific_cell = 3515;
        public static final int fuel_specific_list_cell = 3516;
        public static final int fuel_specific_list_default_cell = 3517;
        public static final int gearhead_sdk_list_item_1 = 3518;
        public static final int gearhead_sdk_list_item_1_card = 3519;
        public static final int gearhead_sdk_list_item_1_small = 3520;
        public static final int gearhead_sdk_list_item_1_small_card = 3521;
        public static final int gearhead_sdk_list_item_2 = 3522;
        public static final int gearhead_sdk_list_item_2_card = 3523;
        public static final int gearhead_sdk_list_item_empty = 3524;
        public static final int gearhead_sdk_paged_recycler_view = 3525;
        public static final int gearhead_sdk_paged_scrollbar_buttons = 3526;
        public static final int general_enter_location = 3527;
        public static final int general_enter_location_layout = 3528;
        public static final int general_error_toast_layout = 3529;
        public static final int general_fragment_list = 3530;
        public static final int general_new_menu = 3531;
        public static final int general_search_history_cell = 3532;
        public static final int general_segmented_controller = 3533;
        public static final int general_switch = 3534;
        public static final int general_timer_toast_layout = 3535;
        public static final int general_two_actions_popup = 3536;
        public static final int gradient_preloader_layout = 3537;
        public static final int intro_screen_content_layout = 3538;
        public static final int intro_screen_layout_general = 3539;
        public static final int intro_screen_layout_module = 3540;
        public static final int lcfsegment_layout = 3541;
        public static final int list_sort_switch = 3542;
        public static final int loader_screen_layout = 3543;
        public static final int login_user_list_adapter = 3544;
        public static final int map_zoom_controls_layout = 3545;
        public static final int mtrl_alert_dialog = 3546;
        public static final int mtrl_alert_dialog_actions = 3547;
        public static final int mtrl_alert_dialog_title = 3548;
        public static final int mtrl_alert_select_dialog_item = 3549;
        public static final int mtrl_alert_select_dialog_multichoice = 3550;
        public static final int mtrl_alert_select_dialog_singlechoice = 3551;
        public static final int mtrl_calendar_day = 3552;
        public static final int mtrl_calendar_day_of_week = 3553;
        public static final int mtrl_calendar_days_of_week = 3554;
        public static final int mtrl_calendar_horizontal = 3555;
        public static final int mtrl_calendar_month = 3556;
        public static final int mtrl_calendar_month_labeled = 3557;
        public static final int mtrl_calendar_month_navigation = 3558;
        public static final int mtrl_calendar_months = 3559;
        public static final int mtrl_calendar_vertical = 3560;
        public static final int mtrl_calendar_year = 3561;
        public static final int mtrl_layout_snackbar = 3562;
        public static final int mtrl_layout_snackbar_include = 3563;
        public static final int mtrl_picker_actions = 3564;
        public static final int mtrl_picker_dialog = 3565;
        public static final int mtrl_picker_fullscreen = 3566;
        public static final int mtrl_picker_header_dialog = 3567;
        public static final int mtrl_picker_header_fullscreen = 3568;
        public static final int mtrl_picker_header_selection_text = 3569;
        public static final int mtrl_picker_header_title_text = 3570;
        public static final int mtrl_picker_header_toggle = 3571;
        public static final int mtrl_picker_text_input_date = 3572;
        public static final int mtrl_picker_text_input_date_range = 3573;
        public static final int notification_action = 3574;
        public static final int notification_action_tombstone = 3575;
        public static final int notification_template_custom_big = 3576;
        public static final int notification_template_icon_group = 3577;
        public static final int notification_template_part_chronometer = 3578;
        public static final int notification_template_part_time = 3579;
        public static final int park_activity_daimler_maps = 3580;
        public static final int park_activity_disclaimer = 3581;
        public static final int park_cluster_item_text = 3582;
        public static final int park_composite_ampido_list = 3583;
        public static final int park_composite_ampido_pin = 3584;
        public static final int park_composite_ampido_pin_clicked = 3585;
        public static final int park_composite_onstreet_list = 3586;
        public static final int park_composite_parkopedia_list = 3587;
        public static final int park_composite_parkopedia_pin = 3588;
        public static final int park_composite_parkopedia_pin_clicked = 3589;
        public static final int park_composite_quisque_list = 3590;
        public static final int park_composite_quisque_pin = 3591;
        public static final int park_composite_quisque_pin_clicked = 3592;
        public static final int park_composite_smart_events_list = 3593;
        public static final int park_composite_smart_events_pin = 3594;
        public static final int park_composite_smart_events_pin_clicked = 3595;
        public static final int park_fragment_filter = 3596;
        public static final int park_fragment_map = 3597;
        public static final int park_pin_list_cell = 3598;
        public static final int park_search_history_list_cell = 3599;
        public static final int park_search_history_list_header_cell = 3600;
        public static final int park_search_list_cell = 3601;
        public static final int park_share_pop_up = 3602;
        public static final int park_specific_ampido = 3603;
        public static final int park_specific_list_cell = 3604;
        public static final int park_specific_list_cell_big = 3605;
        public static final int park_specific_list_cell_cancelation = 3606;
        public static final int park_specific_list_cell_disclaimer = 3607;
        public static final int park_specific_list_cell_image = 3608;
        public static final int park_specific_list_header_cell = 3609;
        public static final int park_specific_list_header_cell_first = 3610;
        public static final int park_specific_parkopedia = 3611;
        public static final int park_timer_picker = 3612;
        public static final int places_autocomplete_activity = 3613;
        public static final int places_autocomplete_error_text = 3614;
        public static final int places_autocomplete_fragment = 3615;
        public static final int places_autocomplete_impl_error = 3616;
        public static final int places_autocomplete_impl_fragment_fullscreen = 3617;
        public static final int places_autocomplete_impl_fragment_overlay = 3618;
        public static final int places_autocomplete_impl_powered_by_google = 3619;
        public static final int places_autocomplete_impl_search_bar = 3620;
        public static final int places_autocomplete_item_powered_by_google = 3621;
        public static final int places_autocomplete_item_prediction = 3622;
        public static final int places_autocomplete_main_fullscreen = 3623;
        public static final int places_autocomplete_main_overlay = 3624;
        public static final int places_autocomplete_prediction = 3625;
        public static final int places_autocomplete_progress = 3626;
        public static final int places_autocomplete_search_bar = 3627;
        public static final int select_dialog_item_material = 3628;
        public static final int select_dialog_multichoice_material = 3629;
        public static final int select_dialog_singlechoice_material = 3630;
        /**
         * spot_action_bar_moovel (3631) sorts before spot_item_moovel_choice (3632) by the letter
         * after "spot_", not by any word later in the name.
         */
        public static final int spot_action_bar_moovel = 3631;
        public static final int spot_item_moovel_choice = 3632;
        public static final int spot_main_spot_screen = 3633;
        public static final int spot_moovel_activity = 3634;
        public static final int spot_side_controller = 3635;
        public static final int spot_timer_picker = 3636;
        public static final int spot_timer_spot = 3637;
        public static final int support_simple_spinner_dropdown_item = 3638;
        /**
         * The test_ and text_view_ names follow the same numbering as every other layout entry.
         * They hold 3639 through 3652 only because of where their names fall in character order.
         */
        public static final int test_action_chip = 3639;
        public static final int test_chip_zero_corner_radius = 3640;
        public static final int test_design_checkbox = 3641;
        public static final int test_design_radiobutton = 3642;
        public static final int test_reflow_chipgroup = 3643;
        public static final int test_toolbar = 3644;
        public static final int test_toolbar_custom_background = 3645;
        public static final int test_toolbar_elevation = 3646;
        public static final int test_toolbar_surface = 3647;
        public static final int text_view_with_line_height_from_appearance = 3648;
        public static final int text_view_with_line_height_from_layout = 3649;
        public static final int text_view_with_line_height_from_style = 3650;
        public static final int text_view_with_theme_line_height = 3651;
        public static final int text_view_without_line_height = 3652;
        /**
         * The theft_recovery_ entries are ordered fifth, fifth_scroll, first, fourth, second,
         * third. That is alphabetical order of the words, so their values (3659 to 3664) do not
         * follow the sequence the words name.
         */
        public static final int theft_activity_layout = 3653;
        public static final int theft_initiated_skeleton = 3654;
        public static final int theft_item_progress_log = 3655;
        public static final int theft_progressbar = 3656;
        public static final int theft_push_popup = 3657;
        public static final int theft_recovery_chat = 3658;
        public static final int theft_recovery_fifth = 3659;
        public static final int theft_recovery_fifth_scroll = 3660;
        public static final int theft_recovery_first = 3661;
        public static final int theft_recovery_fourth = 3662;
        public static final int theft_recovery_second = 3663;
        public static final int theft_recovery_third = 3664;
        public static final int warning_container_layout = 3665;
    }
}
