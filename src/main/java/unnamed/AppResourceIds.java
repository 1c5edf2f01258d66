/*
 * Gives 2097 names their own int values, held as public constants in the nested Ids class inside
 * an otherwise empty final holder. The values rise by one from 2131296256 to 2131298352, in the
 * same order as the names sorted character by character, with capitals before the underscore and
 * the underscore before lowercase letters. There are no methods, no mutable state and no required
 * call order: callers read the fields directly. Every field is a static final int set from a
 * literal, so it is a compile-time constant, and the Java compiler copies the number into each
 * class that reads it. A changed value therefore reaches only code that is recompiled.
 */
package unnamed;

/**
 * The outer class holds nothing but the nested Ids class. Being final, it cannot be subclassed. No
 * constructor is declared, so Java supplies a public no-argument one; an instance can be made but
 * carries no data.
 */
public final class AppResourceIds {

    /**
     * Because Ids is a static nested class, its constants are read as AppResourceIds.Ids.NAME
     * without any outer instance. The values are contiguous, so subtracting 2131296256 from a
     * value gives its zero-based place in the sorted list. For example, 2131296256 gives 0, which
     * is ALT, and 2131298352 gives 2096, which is zoomSessionLayout. As constant expressions, the
     * fields can serve as case labels in a switch, and because no two values are equal, mixing any
     * of them in one switch cannot produce a duplicate label.
     */
    public static final class Ids {

        /**
         * ALT holds the smallest value. Names that begin with a capital letter come first because
         * capitals sort before lowercase letters, so ALT through Wave take places 0 to 28.
         */
        public static final int ALT = 2131296256;

        public static final int BOTTOM_END = 2131296257;

        public static final int BOTTOM_START = 2131296258;

        public static final int CTRL = 2131296259;

        /**
         * ChasingDots sits between CTRL and Circle because the second characters compare as 'T'
         * before 'h'. That gives it place 4, so 2131296256 + 4 = 2131296260. In the same way
         * FUNCTION, at 2131296264, comes before FadingCircle, at 2131296265.
         */
        public static final int ChasingDots = 2131296260;

        public static final int Circle = 2131296261;

        public static final int CubeGrid = 2131296262;

        public static final int DoubleBounce = 2131296263;

        /**
         * FUNCTION and META are all-capital names mixed in with CamelCase names such as
         * FadingCircle. Case style does not group them; only character order sets their values.
         */
        public static final int FUNCTION = 2131296264;

        public static final int FadingCircle = 2131296265;

        public static final int FoldingCube = 2131296266;

        public static final int META = 2131296267;

        public static final int MultiplePulse = 2131296268;

        public static final int MultiplePulseRing = 2131296269;

        /**
         * NO_DEBUG follows MultiplePulseRing because 'N' comes after 'M'. The underscore inside it
         * only matters against names that share the prefix "NO".
         */
        public static final int NO_DEBUG = 2131296270;

        public static final int Pulse = 2131296271;

        public static final int PulseRing = 2131296272;

        public static final int RotatingCircle = 2131296273;

        public static final int RotatingPlane = 2131296274;

        public static final int SHIFT = 2131296275;

        public static final int SHOW_ALL = 2131296276;

        public static final int SHOW_PATH = 2131296277;

        public static final int SHOW_PROGRESS = 2131296278;

        public static final int SYM = 2131296279;

        public static final int TOP_END = 2131296280;

        public static final int TOP_START = 2131296281;

        public static final int ThreeBounce = 2131296282;

        public static final int WanderingCubes = 2131296283;

        /**
         * Wave, at 2131296284 (place 28), is the last name that begins with a capital letter.
         */
        public static final int Wave = 2131296284;

        /**
         * aa_ic_position_pulse, at 2131296285 (place 29), is the first name that begins with a
         * lowercase letter. From here on, names with lowercase initials fill places 29 to 2096.
         */
        public static final int aa_ic_position_pulse = 2131296285;

        public static final int aa_search_text = 2131296286;

        public static final int accelerate = 2131296287;

        public static final int accept = 2131296288;

        public static final int acceptParamsSwitch = 2131296289;

        public static final int acceptPictureButton = 2131296290;

        public static final int accessBottomText = 2131296291;

        public static final int accessIcon = 2131296292;

        public static final int accessImage = 2131296293;

        public static final int accessTopText = 2131296294;

        public static final int accessibility_action_clickable_span = 2131296295;

        /**
         * The 32 names from accessibility_custom_action_0 to _31 hold 2131296296 to 2131296327,
         * but they are ordered as strings: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then
         * _4 to _9. Adding an index to the value of _0 therefore does not find the field with that
         * suffix. With index 2, 2131296296 + 2 = 2131296298, which is
         * accessibility_custom_action_10.
         */
        public static final int accessibility_custom_action_0 = 2131296296;

        /**
         * accessibility_custom_action_1 is 2131296297, exactly _0 + 1. Suffixes 0 and 1 are the
         * only ones in this run whose value equals the value of _0 plus the suffix number.
         */
        public static final int accessibility_custom_action_1 = 2131296297;

        public static final int accessibility_custom_action_10 = 2131296298;

        public static final int accessibility_custom_action_11 = 2131296299;

        public static final int accessibility_custom_action_12 = 2131296300;

        public static final int accessibility_custom_action_13 = 2131296301;

        public static final int accessibility_custom_action_14 = 2131296302;

        public static final int accessibility_custom_action_15 = 2131296303;

        public static final int accessibility_custom_action_16 = 2131296304;

        public static final int accessibility_custom_action_17 = 2131296305;

        public static final int accessibility_custom_action_18 = 2131296306;

        public static final int accessibility_custom_action_19 = 2131296307;

        /**
         * accessibility_custom_action_2 is 2131296308, which is _0 + 12 and not _0 + 2, because
         * the ten names _10 to _19 sort ahead of it.
         */
        public static final int accessibility_custom_action_2 = 2131296308;

        public static final int accessibility_custom_action_20 = 2131296309;

        public static final int accessibility_custom_action_21 = 2131296310;

        public static final int accessibility_custom_action_22 = 2131296311;

        public static final int accessibility_custom_action_23 = 2131296312;

        public static final int accessibility_custom_action_24 = 2131296313;

        public static final int accessibility_custom_action_25 = 2131296314;

        public static final int accessibility_custom_action_26 = 2131296315;

        public static final int accessibility_custom_action_27 = 2131296316;

        public static final int accessibility_custom_action_28 = 2131296317;

        public static final int accessibility_custom_action_29 = 2131296318;

        /**
         * accessibility_custom_action_3 is 2131296319 (_0 + 23), placed after _20 to _29. _30 and
         * _31 follow it directly, at 2131296320 and 2131296321.
         */
        public static final int accessibility_custom_action_3 = 2131296319;

        public static final int accessibility_custom_action_30 = 2131296320;

        public static final int accessibility_custom_action_31 = 2131296321;

        /**
         * From accessibility_custom_action_4 to _9 the values are 2131296322 to 2131296327, which
         * is _0 + 26 to _0 + 31. So from _4 on, the value equals _0 + suffix + 22.
         */
        public static final int accessibility_custom_action_4 = 2131296322;

        public static final int accessibility_custom_action_5 = 2131296323;

        public static final int accessibility_custom_action_6 = 2131296324;

        public static final int accessibility_custom_action_7 = 2131296325;

        public static final int accessibility_custom_action_8 = 2131296326;

        public static final int accessibility_custom_action_9 = 2131296327;

        /**
         * The account names that continue in CamelCase with a capital letter (accountAppVersion
         * through accountUserInitials, 2131296328 to 2131296347) all come before account_holder,
         * because every capital letter sorts before '_'.
         */
        public static final int accountAppVersion = 2131296328;

        public static final int accountDeactivateProfile = 2131296329;

        public static final int accountEditBankDetails = 2131296330;

        public static final int accountEditPhoto = 2131296331;

        public static final int accountEditProfile = 2131296332;

        public static final int accountLegal = 2131296333;

        public static final int accountLogOut = 2131296334;

        public static final int accountMenuUserEmail = 2131296335;

        public static final int accountMenuUserName = 2131296336;

        public static final int accountPayment = 2131296337;

        public static final int accountPaymentDivider = 2131296338;

        public static final int accountProfilePicture = 2131296339;

        public static final int accountScreensProfilePicture = 2131296340;

        public static final int accountScreensTitle = 2131296341;

        public static final int accountScreensUserInitials = 2131296342;

        public static final int accountServices = 2131296343;

        public static final int accountServicesDivider = 2131296344;

        public static final int accountSettings = 2131296345;

        public static final int accountSupport = 2131296346;

        public static final int accountUserInitials = 2131296347;

        /**
         * account_holder is a prefix of account_holder_input, and a prefix sorts first. So the
         * plain name holds 2131296348 and the _input form holds the next value, 2131296349.
         */
        public static final int account_holder = 2131296348;

        public static final int account_holder_input = 2131296349;

        /**
         * action0 comes before actionBarInfoBtn because digits sort before capital letters.
         */
        public static final int action0 = 2131296350;

        /**
         * actionBarInfoBtn (2131296351) comes before action_bar (2131296355) because 'B' sorts
         * before '_'. These are two separate values, and a spelling slip between the two forms
         * silently picks the other number.
         */
        public static final int actionBarInfoBtn = 2131296351;

        public static final int actionBarLeftBackBtn = 2131296352;

        public static final int actionBarLeftBtn = 2131296353;

        public static final int actionBarProfileBtn = 2131296354;

        /**
         * The names from action_bar to action_text share the prefix "action_" and sit together at
         * 2131296355 to 2131296373. They all sort after the capital-letter forms actionBar... and
         * before the lowercase form actionbarTitle.
         */
        public static final int action_bar = 2131296355;

        public static final int action_bar_activity_content = 2131296356;

        public static final int action_bar_container = 2131296357;

        public static final int action_bar_root = 2131296358;

        public static final int action_bar_spinner = 2131296359;

        public static final int action_bar_subtitle = 2131296360;

        public static final int action_bar_title = 2131296361;

        public static final int action_container = 2131296362;

        public static final int action_context_bar = 2131296363;

        public static final int action_debug = 2131296364;

        public static final int action_divider = 2131296365;

        public static final int action_image = 2131296366;

        public static final int action_menu_divider = 2131296367;

        public static final int action_menu_presenter = 2131296368;

        public static final int action_mode_bar = 2131296369;

        public static final int action_mode_bar_stub = 2131296370;

        public static final int action_mode_close_button = 2131296371;

        public static final int action_share = 2131296372;

        public static final int action_text = 2131296373;

        /**
         * actionbarTitle, with a lowercase b, holds 2131296374. It sorts after every "action_"
         * name because '_' comes before lowercase letters, so it is not next to actionBarInfoBtn
         * (2131296351), which differs from it only in case.
         */
        public static final int actionbarTitle = 2131296374;

        public static final int actions = 2131296375;

        /**
         * activate_all sorts before activity_chooser_view_content because the strings first differ
         * at 'a' (from "activa") versus 'i' (from "activi").
         */
        public static final int activate_all = 2131296376;

        public static final int activity_chooser_view_content = 2131296377;

        public static final int add = 2131296378;

        /**
         * addHomeAddress and addWorkAddress (2131296379, 2131296380) come before add_email because
         * 'H' and 'W' sort before '_'. The plain name add takes 2131296378 as the shared prefix.
         */
        public static final int addHomeAddress = 2131296379;

        public static final int addWorkAddress = 2131296380;

        public static final int add_email = 2131296381;

        public static final int add_sms = 2131296382;

        public static final int add_social = 2131296383;

        public static final int additionalInfoContainer = 2131296384;

        public static final int adjust_height = 2131296385;

        public static final int adjust_width = 2131296386;

        public static final int afterDescendants = 2131296387;

        public static final int agreement_text = 2131296388;

        public static final int alertIcon = 2131296389;

        public static final int alertMessage = 2131296390;

        public static final int alertTitle = 2131296391;

        public static final int aligned = 2131296392;

        public static final int all = 2131296393;

        /**
         * The alternative_time_slot_ names hold 2131296396 to 2131296404, separate from the
         * unprefixed names. For example, alternative_time_slot_calendar_end_date is 2131296397,
         * while calendar_end_date is 2131296584.
         */
        public static final int alternative_current_end = 2131296394;

        public static final int alternative_current_start = 2131296395;

        public static final int alternative_time_slot_accept_button = 2131296396;

        /**
         * Within the alternative_time_slot_ group, each "end" name comes before its "start"
         * partner because 'e' sorts before 's'. For example, calendar_end_date is 2131296397 and
         * calendar_start_date is 2131296398.
         */
        public static final int alternative_time_slot_calendar_end_date = 2131296397;

        public static final int alternative_time_slot_calendar_start_date = 2131296398;

        public static final int alternative_time_slot_date_end = 2131296399;

        public static final int alternative_time_slot_date_start = 2131296400;

        public static final int alternative_time_slot_decline_button = 2131296401;

        public static final int alternative_time_slot_line = 2131296402;

        public static final int alternative_time_slot_time_end = 2131296403;

        public static final int alternative_time_slot_time_start = 2131296404;

        /**
         * always holds 2131296405. Like every field here it is just a numbered name. The class
         * itself does not group such single-word names or link them to the longer ones.
         */
        public static final int always = 2131296405;

        public static final int amu_text = 2131296406;

        public static final int anchorView = 2131296407;

        public static final int android_pay = 2131296408;

        public static final int android_pay_dark = 2131296409;

        public static final int android_pay_light = 2131296410;

        public static final int android_pay_light_with_border = 2131296411;

        public static final int animView = 2131296412;

        public static final int animViewContainer = 2131296413;

        public static final int animateMapToCenterBtn = 2131296414;

        /**
         * animateToEnd (2131296415) comes before animateToStart (2131296416), following the same
         * end-before-start rule that applies throughout the list.
         */
        public static final int animateToEnd = 2131296415;

        public static final int animateToStart = 2131296416;

        public static final int asConfigured = 2131296417;

        public static final int async = 2131296418;

        public static final int authContainer = 2131296419;

        public static final int authReasonText = 2131296420;

        public static final int auto = 2131296421;

        /**
         * autoComplete is a prefix of autoCompleteToEnd and autoCompleteToStart, so the three take
         * consecutive values 2131296422, 2131296423 and 2131296424.
         */
        public static final int autoComplete = 2131296422;

        public static final int autoCompleteToEnd = 2131296423;

        public static final int autoCompleteToStart = 2131296424;

        public static final int autoDirectionImage = 2131296425;

        /**
         * The autoPin names mostly run together from 2131296426, but autoPinavailabelTextView,
         * with a lowercase 'a', sorts after autoPinPriceAndDistance and lands at 2131296434. It is
         * eight places away from autoPinAvailabelCircle even though the two share the spelling
         * "vailabel". Lookups must use each name exactly as it is written.
         */
        public static final int autoPinAvailabelCircle = 2131296426;

        public static final int autoPinClose = 2131296427;

        public static final int autoPinDetail = 2131296428;

        public static final int autoPinDetailCardView = 2131296429;

        public static final int autoPinDirections = 2131296430;

        public static final int autoPinFilterCardView = 2131296431;

        public static final int autoPinHeader = 2131296432;

        public static final int autoPinPriceAndDistance = 2131296433;

        public static final int autoPinavailabelTextView = 2131296434;

        /**
         * auto_include_map_zoom (2131296435) follows all the autoPin names because 'P' sorts
         * before '_'. auto_park_fuel_switch_button follows it, and automatic (2131296437) closes
         * the run because lowercase 'm' comes after '_'.
         */
        public static final int auto_include_map_zoom = 2131296435;

        public static final int auto_park_fuel_switch_button = 2131296436;

        public static final int automatic = 2131296437;

        public static final int backButton = 2131296438;

        public static final int backgroundColor = 2131296439;

        public static final int backgroundCover = 2131296440;

        public static final int backgroundImage = 2131296441;

        public static final int badgeText = 2131296442;

        /**
         * The six bam_top_bar_ names hold 2131296443 to 2131296448 in string order. So
         * bam_top_bar_sub_container, whose "s" sorts after "c", is the last of them.
         */
        public static final int bam_top_bar_cc_expiry = 2131296443;

        public static final int bam_top_bar_cc_holder_name = 2131296444;

        public static final int bam_top_bar_cc_logo = 2131296445;

        public static final int bam_top_bar_cc_number = 2131296446;

        public static final int bam_top_bar_cc_sort_code_and_account_number = 2131296447;

        public static final int bam_top_bar_sub_container = 2131296448;

        public static final int barrier = 2131296449;

        public static final int base_on_top_fragment_container = 2131296450;

        public static final int base_on_top_toolbar = 2131296451;

        public static final int baseline = 2131296452;

        public static final int batteryAdditionalInfo = 2131296453;

        public static final int batteryDivider = 2131296454;

        public static final int batteryFuelLevelText = 2131296455;

        public static final int batteryImage = 2131296456;

        /**
         * beginning and blink_btn are ordinary neighbours in the sorted list. A name's value says
         * nothing about what it is used for beyond where it falls in that order.
         */
        public static final int beginning = 2131296457;

        public static final int blink_btn = 2131296458;

        public static final int blockConsumption = 2131296459;

        public static final int blockDistance = 2131296460;

        public static final int blockRemaining = 2131296461;

        public static final int blockerView = 2131296462;

        public static final int blocking = 2131296463;

        public static final int bodyText = 2131296464;

        public static final int bold = 2131296465;

        public static final int book_now = 2131296466;

        /**
         * bookingDriverImage is 2131296467, while booking_driver_image is 2131296487, 20 higher.
         * The CamelCase form sorts earlier because 'D' comes before '_', and the two are separate
         * constants, not aliases.
         */
        public static final int bookingDriverImage = 2131296467;

        /**
         * bookingIconInitials is 2131296468, while booking_icon_initials is 2131296495. The two
         * differ by 27, so any code that treats them as one name gets a different number.
         */
        public static final int bookingIconInitials = 2131296468;

        public static final int bookingItemDate = 2131296469;

        /**
         * bookingItemType is 2131296470, and its underscore counterpart booking_item_type is
         * 2131296497, again 27 higher, since the same names sit between each pair.
         */
        public static final int bookingItemType = 2131296470;

        /**
         * bookingUserImage is 2131296471, and booking_user_image is 2131296535, 64 higher, because
         * every booking_ name from booking_button to booking_user_full_name sorts between them.
         */
        public static final int bookingUserImage = 2131296471;

        public static final int booking_button_confirm_request = 2131296472;

        public static final int booking_button_ok = 2131296473;

        public static final int booking_button_primary = 2131296474;

        public static final int booking_button_secondary = 2131296475;

        public static final int booking_comment = 2131296476;

        public static final int booking_comment_edit_text = 2131296477;

        public static final int booking_comment_recipient = 2131296478;

        public static final int booking_date = 2131296479;

        public static final int booking_date_and_duration = 2131296480;

        /**
         * Among the booking_date_ names the "end" fields come first: booking_date_end_date is
         * 2131296481 and booking_date_end_time is 2131296482, while the "start" pair follows at
         * 2131296485 and 2131296486. The indicator_down/indicator_up pair sits between them.
         */
        public static final int booking_date_end_date = 2131296481;

        public static final int booking_date_end_time = 2131296482;

        /**
         * booking_date_indicator_down (2131296483) comes before booking_date_indicator_up
         * (2131296484) simply because 'd' sorts before 'u'.
         */
        public static final int booking_date_indicator_down = 2131296483;

        public static final int booking_date_indicator_up = 2131296484;

        public static final int booking_date_start_date = 2131296485;

        public static final int booking_date_start_time = 2131296486;

        public static final int booking_driver_image = 2131296487;

        public static final int booking_driver_initials = 2131296488;

        public static final int booking_header = 2131296489;

        public static final int booking_header_driver_comment = 2131296490;

        public static final int booking_header_driver_cost_group = 2131296491;

        public static final int booking_header_driver_details = 2131296492;

        public static final int booking_header_driver_name = 2131296493;

        public static final int booking_header_stripe_message = 2131296494;

        public static final int booking_icon_initials = 2131296495;

        public static final int booking_item_status = 2131296496;

        public static final int booking_item_type = 2131296497;

        /**
         * The thirteen booking_new_ names hold 2131296498 to 2131296510. booking_new_date_end
         * (2131296502) comes before booking_new_date_start (2131296503), and
         * booking_new_price_container follows booking_new_price directly because the shorter name
         * is a prefix.
         */
        public static final int booking_new_address = 2131296498;

        public static final int booking_new_brand = 2131296499;

        public static final int booking_new_button_continue = 2131296500;

        public static final int booking_new_car_image = 2131296501;

        public static final int booking_new_date_end = 2131296502;

        public static final int booking_new_date_start = 2131296503;

        public static final int booking_new_line = 2131296504;

        public static final int booking_new_model = 2131296505;

        public static final int booking_new_plate = 2131296506;

        public static final int booking_new_price = 2131296507;

        public static final int booking_new_price_container = 2131296508;

        public static final int booking_new_time_end = 2131296509;

        public static final int booking_new_time_start = 2131296510;

        public static final int booking_price = 2131296511;

        public static final int booking_price_details = 2131296512;

        public static final int booking_price_title = 2131296513;

        public static final int booking_sent_fallback = 2131296514;

        public static final int booking_sent_initials = 2131296515;

        public static final int booking_sent_wait_for_notification = 2131296516;

        /**
         * The booking_start_ names hold 2131296517 to 2131296523. booking_start_license_alert
         * comes before booking_start_license_switch, in plain character order.
         */
        public static final int booking_start_address = 2131296517;

        public static final int booking_start_brand = 2131296518;

        public static final int booking_start_button_continue = 2131296519;

        public static final int booking_start_license_alert = 2131296520;

        public static final int booking_start_license_switch = 2131296521;

        public static final int booking_start_model = 2131296522;

        public static final int booking_start_plate = 2131296523;

        public static final int booking_status_icon = 2131296524;

        /**
         * booking_trip is a prefix of the booking_trip_ names that follow, so it takes the first
         * value of that run, 2131296525, and booking_trip_tank_level closes the run at 2131296533.
         */
        public static final int booking_trip = 2131296525;

        public static final int booking_trip_details_title = 2131296526;

        public static final int booking_trip_distance = 2131296527;

        public static final int booking_trip_distance_header = 2131296528;

        public static final int booking_trip_duration = 2131296529;

        public static final int booking_trip_fuel_consumption = 2131296530;

        public static final int booking_trip_price = 2131296531;

        public static final int booking_trip_price_label = 2131296532;

        public static final int booking_trip_tank_level = 2131296533;

        public static final int booking_user_full_name = 2131296534;

        public static final int booking_user_image = 2131296535;

        public static final int borderCover = 2131296536;

        public static final int bottom = 2131296537;

        public static final int bottomFullScreenBackgroundPaint = 2131296538;

        public static final int bottomLayout = 2131296539;

        public static final int bottomSeperator = 2131296540;

        public static final int bottomTips = 2131296541;

        public static final int bottomView = 2131296542;

        public static final int bounce = 2131296543;

        public static final int brandingLogoBottom = 2131296544;

        public static final int brandingLogoContainer = 2131296545;

        public static final int browser_actions_header_text = 2131296546;

        public static final int browser_actions_menu_item_icon = 2131296547;

        public static final int browser_actions_menu_item_text = 2131296548;

        public static final int browser_actions_menu_items = 2131296549;

        public static final int browser_actions_menu_view = 2131296550;

        /**
         * The plain name button (2131296551) comes first. The CamelCase buttonAddVinAndPlate to
         * buttonToggle follow, then the button_ names, and buttonsDivider and buttonsHolder come
         * last because 's' sorts after '_'.
         */
        public static final int button = 2131296551;

        public static final int buttonAddVinAndPlate = 2131296552;

        public static final int buttonBack = 2131296553;

        public static final int buttonClose = 2131296554;

        public static final int buttonContainer = 2131296555;

        public static final int buttonContinue = 2131296556;

        public static final int buttonDelete = 2131296557;

        public static final int buttonEdit = 2131296558;

        public static final int buttonEnterKm = 2131296559;

        public static final int buttonImInCar = 2131296560;

        public static final int buttonInfo = 2131296561;

        public static final int buttonLogout = 2131296562;

        /**
         * buttonNext is 2131296563, while button_next is 2131296575, twelve higher. They are two
         * separate values that differ only in spelling style.
         */
        public static final int buttonNext = 2131296563;

        public static final int buttonNextData = 2131296564;

        /**
         * buttonOk is 2131296565, while button_ok is 2131296576, eleven higher.
         */
        public static final int buttonOk = 2131296565;

        public static final int buttonPanel = 2131296566;

        public static final int buttonPrimary = 2131296567;

        public static final int buttonRegister = 2131296568;

        public static final int buttonSendEmailAgain = 2131296569;

        public static final int buttonToggle = 2131296570;

        public static final int button_app = 2131296571;

        public static final int button_cancel = 2131296572;

        /**
         * button_continue is 2131296573, while buttonContinue is 2131296556. Both exist side by
         * side as separate constants.
         */
        public static final int button_continue = 2131296573;

        public static final int button_end_rental = 2131296574;

        public static final int button_next = 2131296575;

        public static final int button_ok = 2131296576;

        public static final int button_resend = 2131296577;

        public static final int buttonsDivider = 2131296578;

        public static final int buttonsHolder = 2131296579;

        public static final int buyButton = 2131296580;

        public static final int buy_now = 2131296581;

        public static final int buy_with = 2131296582;

        public static final int buy_with_google = 2131296583;

        /**
         * calendar_end_date (2131296584) and calendar_start_date (2131296585) are separate from
         * the alternative_time_slot_ fields with the same endings, which hold 2131296397 and
         * 2131296398.
         */
        public static final int calendar_end_date = 2131296584;

        public static final int calendar_start_date = 2131296585;

        public static final int call_cac = 2131296586;

        public static final int cameraContainer = 2131296587;

        public static final int cancel = 2131296588;

        public static final int cancel_action = 2131296589;

        public static final int cancel_button = 2131296590;

        public static final int carImage = 2131296591;

        public static final int car_container = 2131296592;

        public static final int car_damage_image = 2131296593;

        public static final int car_marker_icon = 2131296594;

        public static final int cardAcceptanceScroll = 2131296595;

        public static final int cardBrandLogo_imageView = 2131296596;

        public static final int cardForDetails = 2131296597;

        public static final int cardForMap = 2131296598;

        public static final int cardView = 2131296599;

        public static final int cardViewClicked = 2131296600;

        public static final int card_expand_arrow = 2131296601;

        public static final int card_holder = 2131296602;

        public static final int card_holder_content = 2131296603;

        public static final int cardsBtnNone = 2131296604;

        /**
         * The cell_bank, cell_passport and cell_personal_id runs each start with their shortest
         * name. Within cell_personal_id, "back" sorts before "front": file_image_back is
         * 2131296614 and file_image_front is 2131296615.
         */
        public static final int cell_bank = 2131296605;

        public static final int cell_bank_file_image = 2131296606;

        public static final int cell_bank_file_select = 2131296607;

        public static final int cell_bank_file_select_text = 2131296608;

        public static final int cell_passport = 2131296609;

        public static final int cell_passport_file_image = 2131296610;

        public static final int cell_passport_file_select = 2131296611;

        public static final int cell_passport_file_select_text = 2131296612;

        public static final int cell_personal_id = 2131296613;

        public static final int cell_personal_id_file_image_back = 2131296614;

        public static final int cell_personal_id_file_image_front = 2131296615;

        public static final int cell_personal_id_file_select_back = 2131296616;

        public static final int cell_personal_id_file_select_back_text = 2131296617;

        public static final int cell_personal_id_file_select_front = 2131296618;

        public static final int cell_personal_id_file_select_front_text = 2131296619;

        public static final int center = 2131296620;

        public static final int centerAnchor = 2131296621;

        public static final int centerContentFrameLayout = 2131296622;

        public static final int centerContentView = 2131296623;

        public static final int centerIw = 2131296624;

        public static final int centerView = 2131296625;

        public static final int center_horizontal = 2131296626;

        public static final int center_vertical = 2131296627;

        public static final int chain = 2131296628;

        public static final int chains = 2131296629;

        public static final int char_search_list = 2131296630;

        /**
         * chargeTile is 2131296631 and chargeTileTitle is 2131296636, so Title sits 5 places above
         * the base name. The four names between them are BackgroundImage, Container, Link and
         * Subtitle, in character order.
         */
        public static final int chargeTile = 2131296631;

        public static final int chargeTileBackgroundImage = 2131296632;

        public static final int chargeTileContainer = 2131296633;

        public static final int chargeTileLink = 2131296634;

        public static final int chargeTileSubtitle = 2131296635;

        public static final int chargeTileTitle = 2131296636;

        public static final int checkBoxLinearLayout = 2131296637;

        public static final int checkBox_selected = 2131296638;

        /**
         * checkbox (2131296639) comes after checkBox_selected (2131296638) and
         * checkBoxLinearLayout (2131296637) because the lowercase 'b' sorts after capital 'B'.
         */
        public static final int checkbox = 2131296639;

        public static final int checkbox_agreement = 2131296640;

        public static final int checked = 2131296641;

        public static final int chip = 2131296642;

        /**
         * chip is 2131296642, and chip1 to chip3 are chip + 1 to chip + 3, so chip2 is 2131296644.
         * chip_group follows at 2131296646 because digits sort before '_'.
         */
        public static final int chip1 = 2131296643;

        public static final int chip2 = 2131296644;

        public static final int chip3 = 2131296645;

        public static final int chip_group = 2131296646;

        public static final int chronometer = 2131296647;

        public static final int city_holder = 2131296648;

        public static final int city_holder_input = 2131296649;

        public static final int city_input = 2131296650;

        public static final int classic = 2131296651;

        public static final int clear_text = 2131296652;

        public static final int clickableMap = 2131296653;

        public static final int clip_horizontal = 2131296654;

        public static final int clip_vertical = 2131296655;

        public static final int clockIcon = 2131296656;

        public static final int closeBtn = 2131296657;

        public static final int close_email_dialog = 2131296658;

        public static final int collapseActionView = 2131296659;

        public static final int collapsedSpotPosition = 2131296660;

        /**
         * The community tile run has the same shape as the charge tile run: communityTile is
         * 2131296661 and communityTileTitle is 2131296666, again 5 places above.
         */
        public static final int communityTile = 2131296661;

        public static final int communityTileBackgroundImage = 2131296662;

        public static final int communityTileContainer = 2131296663;

        public static final int communityTileLink = 2131296664;

        public static final int communityTileSubtitle = 2131296665;

        public static final int communityTileTitle = 2131296666;

        public static final int componentContainer = 2131296667;

        public static final int confirm_button = 2131296668;

        public static final int confirmationImage = 2131296669;

        public static final int confirmationNegativeButton = 2131296670;

        public static final int confirmationPositiveButton = 2131296671;

        public static final int confirmationRejectButton = 2131296672;

        public static final int confirmation_layout_base = 2131296673;

        public static final int congratulations_text = 2131296674;

        public static final int constraintLayout = 2131296675;

        /**
         * contact_contect, contact_divider and the other contact_ names run 2131296676 to
         * 2131296681 in character order. Names are used as written, including their spelling.
         */
        public static final int contact_contect = 2131296676;

        public static final int contact_divider = 2131296677;

        public static final int contact_element = 2131296678;

        public static final int contact_list = 2131296679;

        public static final int contact_selected = 2131296680;

        public static final int contact_title = 2131296681;

        /**
         * container (2131296682) is the prefix of containerActive through containerSteps
         * (2131296683 to 2131296693), so all of these sit together after it.
         */
        public static final int container = 2131296682;

        public static final int containerActive = 2131296683;

        public static final int containerBankData = 2131296684;

        public static final int containerCollapsed = 2131296685;

        public static final int containerExpanded = 2131296686;

        public static final int containerFragment = 2131296687;

        public static final int containerGroupEdit = 2131296688;

        public static final int containerGroupInfo = 2131296689;

        public static final int containerInactive = 2131296690;

        public static final int containerLoader = 2131296691;

        public static final int containerRentalInProgress = 2131296692;

        public static final int containerSteps = 2131296693;

        public static final int content = 2131296694;

        public static final int contentLayout = 2131296695;

        public static final int contentPanel = 2131296696;

        public static final int contentView = 2131296697;

        public static final int continueButton = 2131296698;

        public static final int coordinator = 2131296699;

        public static final int cos = 2131296700;

        /**
         * country comes before countryClick, countryCode and countryCodeClick, then
         * countryListView. countryCode (2131296703) directly precedes countryCodeClick
         * (2131296704) because the shorter name is a prefix.
         */
        public static final int country = 2131296701;

        public static final int countryClick = 2131296702;

        public static final int countryCode = 2131296703;

        public static final int countryCodeClick = 2131296704;

        public static final int countryListView = 2131296705;

        public static final int countryNameTextView = 2131296706;

        public static final int countryPickerContainer = 2131296707;

        /**
         * country_container and the country_holder pair (2131296708 to 2131296710) follow all the
         * countryX names because capital letters sort before '_'. countyName, spelled without the
         * 'r', comes next at 2131296711.
         */
        public static final int country_container = 2131296708;

        public static final int country_holder = 2131296709;

        public static final int country_holder_input = 2131296710;

        public static final int countyName = 2131296711;

        public static final int crash_reporting_present = 2131296712;

        public static final int createAccount = 2131296713;

        /**
         * create_drop_container0 to create_drop_container3 are 2131296714 + N for N from 0 to 3.
         * create_drop_note_and_date_container2, at 2131296722, is outside that run despite its
         * digit suffix.
         */
        public static final int create_drop_container0 = 2131296714;

        public static final int create_drop_container1 = 2131296715;

        public static final int create_drop_container2 = 2131296716;

        public static final int create_drop_container3 = 2131296717;

        public static final int create_drop_copy_tan_button = 2131296718;

        public static final int create_drop_generated_tan = 2131296719;

        public static final int create_drop_list_of_shops = 2131296720;

        public static final int create_drop_note = 2131296721;

        public static final int create_drop_note_and_date_container2 = 2131296722;

        public static final int create_drop_scrollview = 2131296723;

        public static final int create_drop_step_two_text = 2131296724;

        public static final int create_drop_tan_show_additional_options_button = 2131296725;

        /**
         * curravaiLabel (2131296726) and curravaiLabelAmpido (2131296727) are consecutive because
         * the first is a prefix of the second.
         */
        public static final int curravaiLabel = 2131296726;

        public static final int curravaiLabelAmpido = 2131296727;

        public static final int currencyLabel = 2131296728;

        public static final int currentAvailability = 2131296729;

        public static final int currentLocationButton = 2131296730;

        public static final int current_position = 2131296731;

        public static final int custom = 2131296732;

        public static final int customActionBar = 2131296733;

        public static final int customImageContent = 2131296734;

        public static final int customIndicator = 2131296735;

        public static final int customLocationBackButton = 2131296736;

        public static final int customPanel = 2131296737;

        public static final int customSplash = 2131296738;

        public static final int custom_term_set = 2131296739;

        public static final int customer_info = 2131296740;

        public static final int cut = 2131296741;

        public static final int cvvInputEditText = 2131296742;

        public static final int damage = 2131296743;

        public static final int damageCard = 2131296744;

        public static final int damageDescription = 2131296745;

        public static final int damageLength = 2131296746;

        public static final int damageLocationImage = 2131296747;

        public static final int damageName = 2131296748;

        public static final int damageType = 2131296749;

        public static final int damageTypeClick = 2131296750;

        public static final int damageTypeTitle = 2131296751;

        /**
         * The damage_ names that describe car sides (back, driver_side, front, inside,
         * passenger_side, rear, roof) appear in character order, each with its arrow and number
         * fields next to each other. For example, damage_front_arrow is 2131296766 and
         * damage_front_number is 2131296767.
         */
        public static final int damage_back_number = 2131296752;

        public static final int damage_button_back_to_overview = 2131296753;

        public static final int damage_details_comment = 2131296754;

        public static final int damage_details_comment_container = 2131296755;

        public static final int damage_details_comment_title = 2131296756;

        public static final int damage_details_damage_type = 2131296757;

        public static final int damage_details_date = 2131296758;

        public static final int damage_details_date_container = 2131296759;

        public static final int damage_details_date_title = 2131296760;

        public static final int damage_details_length = 2131296761;

        public static final int damage_details_length_container = 2131296762;

        public static final int damage_details_position = 2131296763;

        public static final int damage_driver_side_arrow = 2131296764;

        public static final int damage_driver_side_number = 2131296765;

        public static final int damage_front_arrow = 2131296766;

        public static final int damage_front_number = 2131296767;

        /**
         * damage_general_button is 2131296768. Its six side variants follow at 2131296769 to
         * 2131296774, and the six damage_general_count_ side fields follow at 2131296775 to
         * 2131296780. With the names as they stand, each count field is 6 above the button field
         * for the same side: front is 2131296770 and 2131296776, and roof is 2131296774 and
         * 2131296780.
         */
        public static final int damage_general_button = 2131296768;

        public static final int damage_general_button_driver_side = 2131296769;

        public static final int damage_general_button_front = 2131296770;

        public static final int damage_general_button_inside = 2131296771;

        public static final int damage_general_button_passenger_side = 2131296772;

        public static final int damage_general_button_rear = 2131296773;

        public static final int damage_general_button_roof = 2131296774;

        public static final int damage_general_count_driver_side = 2131296775;

        public static final int damage_general_count_front = 2131296776;

        public static final int damage_general_count_inside = 2131296777;

        public static final int damage_general_count_passenger_side = 2131296778;

        public static final int damage_general_count_rear = 2131296779;

        public static final int damage_general_count_roof = 2131296780;

        public static final int damage_inside_arrow = 2131296781;

        public static final int damage_inside_number = 2131296782;

        public static final int damage_new_button_add_damage = 2131296783;

        public static final int damage_new_button_call_insurance = 2131296784;

        public static final int damage_new_comment_label = 2131296785;

        public static final int damage_new_damage_length = 2131296786;

        public static final int damage_new_edit_text = 2131296787;

        /**
         * The six damage_new_radio_button_ names hold 2131296788 to 2131296793 in the order
         * broken, bump, crack, missing, not_working, scratch. This is string order, not any order
         * of severity.
         */
        public static final int damage_new_radio_button_broken = 2131296788;

        public static final int damage_new_radio_button_bump = 2131296789;

        public static final int damage_new_radio_button_crack = 2131296790;

        public static final int damage_new_radio_button_missing = 2131296791;

        public static final int damage_new_radio_button_not_working = 2131296792;

        public static final int damage_new_radio_button_scratch = 2131296793;

        public static final int damage_new_seek_bar = 2131296794;

        public static final int damage_new_seek_bar_container = 2131296795;

        public static final int damage_particular_recycler_view = 2131296796;

        public static final int damage_passenger_side_arrow = 2131296797;

        public static final int damage_passenger_side_number = 2131296798;

        public static final int damage_payment_details = 2131296799;

        public static final int damage_rear_arrow = 2131296800;

        public static final int damage_roof_arrow = 2131296801;

        public static final int damage_roof_number = 2131296802;

        public static final int damage_size_title = 2131296803;

        public static final int damages_holder = 2131296804;

        public static final int dark = 2131296805;

        /**
         * date is a prefix of dateBirthClick and dateClick. Those CamelCase forms come before
         * date_birth_holder because 'B' and 'C' sort before '_'.
         */
        public static final int date = 2131296806;

        public static final int dateBirthClick = 2131296807;

        public static final int dateClick = 2131296808;

        public static final int date_birth_holder = 2131296809;

        public static final int date_birth_input = 2131296810;

        public static final int date_holder = 2131296811;

        public static final int date_holder_input = 2131296812;

        public static final int date_picker_actions = 2131296813;

        public static final int dealerSearchCard = 2131296814;

        public static final int decelerate = 2131296815;

        public static final int decelerateAndComplete = 2131296816;

        public static final int decline = 2131296817;

        public static final int decor_content_parent = 2131296818;

        public static final int default_activity_button = 2131296819;

        public static final int deleteUser = 2131296820;

        public static final int delete_icon = 2131296821;

        /**
         * delivery_address_section1 and section2 are consecutive (2131296822 and 2131296823), and
         * delivery_address_title follows because digits sort before letters.
         */
        public static final int delivery_address_section1 = 2131296822;

        public static final int delivery_address_section2 = 2131296823;

        public static final int delivery_address_title = 2131296824;

        public static final int delivery_detail_name = 2131296825;

        public static final int delivery_details_radio_button_icon = 2131296826;

        public static final int delivery_details_summary = 2131296827;

        public static final int delivery_type_content = 2131296828;

        public static final int delivery_type_edit = 2131296829;

        public static final int delivery_type_indicator = 2131296830;

        public static final int deltaRelative = 2131296831;

        public static final int demoButton = 2131296832;

        public static final int demoScreenImage = 2131296833;

        public static final int demoScreenText = 2131296834;

        public static final int demoScreensVPIndicator = 2131296835;

        public static final int demoScreensViewPager = 2131296836;

        /**
         * description (2131296837) comes before design_bottom_sheet because "descr" and "desig"
         * first differ at 'c' versus 'i'.
         */
        public static final int description = 2131296837;

        public static final int design_bottom_sheet = 2131296838;

        public static final int design_menu_item_action_area = 2131296839;

        public static final int design_menu_item_action_area_stub = 2131296840;

        public static final int design_menu_item_text = 2131296841;

        public static final int design_navigation_view = 2131296842;

        public static final int destinationButton = 2131296843;

        public static final int destinationButtonContainer = 2131296844;

        public static final int detailHeader = 2131296845;

        public static final int detail_info_description = 2131296846;

        public static final int detail_info_image = 2131296847;

        public static final int detail_info_title = 2131296848;

        public static final int detailed_service_information = 2131296849;

        public static final int dialogButtonWrapper = 2131296850;

        public static final int dialogShoppingPartnerUnderstand = 2131296851;

        /**
         * dialog_button is 2131296852. dialog_button_1 and dialog_button_2 are +1 and +2, and
         * dialog_button_cancel and dialog_button_delete_tan continue at +3 and +4, because digits
         * sort before letters.
         */
        public static final int dialog_button = 2131296852;

        public static final int dialog_button_1 = 2131296853;

        public static final int dialog_button_2 = 2131296854;

        public static final int dialog_button_cancel = 2131296855;

        public static final int dialog_button_delete_tan = 2131296856;

        public static final int dialog_icon = 2131296857;

        public static final int dialog_image = 2131296858;

        public static final int dialog_initials = 2131296859;

        public static final int dialog_loader = 2131296860;

        public static final int dialog_message = 2131296861;

        public static final int dialog_price_info = 2131296862;

        public static final int dialog_price_message = 2131296863;

        public static final int dialog_price_price = 2131296864;

        public static final int dialog_title = 2131296865;

        public static final int dim = 2131296866;

        public static final int dim_layout = 2131296867;

        public static final int dimensions = 2131296868;

        public static final int direct = 2131296869;

        public static final int directionButton = 2131296870;

        public static final int disableHome = 2131296871;

        public static final int discard = 2131296872;

        public static final int disclaimerBtn = 2131296873;

        public static final int disclaimerFAB = 2131296874;

        public static final int disclaimerView = 2131296875;

        public static final int distanceExpanded = 2131296876;

        public static final int distanceFuelCard = 2131296877;

        public static final int distanceFuelContainer = 2131296878;

        public static final int distanceLabel = 2131296879;

        public static final int distanceText = 2131296880;

        public static final int distanceUnitExpanded = 2131296881;

        public static final int distanceValueAndBar = 2131296882;

        /**
         * divider (2131296883) is followed by dividerView_info, dividerView_logos and
         * dividerView_select (2131296884 to 2131296886), with the suffixes after the underscore in
         * character order.
         */
        public static final int divider = 2131296883;

        public static final int dividerView_info = 2131296884;

        public static final int dividerView_logos = 2131296885;

        public static final int dividerView_select = 2131296886;

        public static final int doctype_container = 2131296887;

        public static final int documentsView = 2131296888;

        public static final int donate_with = 2131296889;

        public static final int donate_with_google = 2131296890;

        public static final int doneButton = 2131296891;

        public static final int dotsIndicator = 2131296892;

        public static final int down = 2131296893;

        public static final int downBottomSheet = 2131296894;

        public static final int downIW = 2131296895;

        public static final int download_insurance = 2131296896;

        public static final int download_police = 2131296897;

        public static final int downloading_image_view = 2131296898;

        /**
         * drag is 2131296899, followed by dragDown, dragLeft, dragRight and dragUp at 2131296900
         * to 2131296903: alphabetical, not any geometric order.
         */
        public static final int drag = 2131296899;

        public static final int dragDown = 2131296900;

        public static final int dragLeft = 2131296901;

        public static final int dragRight = 2131296902;

        public static final int dragUp = 2131296903;

        public static final int drawer_toolbar = 2131296904;

        public static final int driverDistractionButton = 2131296905;

        public static final int driverEmail = 2131296906;

        public static final int driverInitials = 2131296907;

        public static final int driverIssueClick = 2131296908;

        public static final int driverName = 2131296909;

        public static final int driverStatus = 2131296910;

        public static final int driver_car_icon = 2131296911;

        public static final int driver_licence_holder = 2131296912;

        public static final int driver_licence_input = 2131296913;

        public static final int driver_licence_issue_holder = 2131296914;

        public static final int driver_licence_issue_input = 2131296915;

        public static final int driver_my_bookings = 2131296916;

        public static final int driver_my_bookings_text = 2131296917;

        public static final int driver_new_booking = 2131296918;

        public static final int driver_number_of_bookings_text = 2131296919;

        public static final int driver_registration_success = 2131296920;

        public static final int driver_registration_success_holder = 2131296921;

        public static final int driver_start_driving = 2131296922;

        public static final int driversRV = 2131296923;

        public static final int dropInCardView = 2131296924;

        /**
         * dropTile is 2131296925 and dropTileTitle is 2131296930, 5 above, the same gap as the
         * charge and community tiles. Here, though, the names between them are BackgroundImage,
         * CTA, Container and Subtitle, so matching gaps do not mean matching suffixes.
         */
        public static final int dropTile = 2131296925;

        public static final int dropTileBackgroundImage = 2131296926;

        public static final int dropTileCTA = 2131296927;

        public static final int dropTileContainer = 2131296928;

        public static final int dropTileSubtitle = 2131296929;

        public static final int dropTileTitle = 2131296930;

        public static final int drop_create_wrapper = 2131296931;

        public static final int drop_list_recycler_view = 2131296932;

        /**
         * The drop_reservation_ fields run 2131296933 to 2131296946. drop_reservation_expanded and
         * drop_reservation_expanded_indicator are consecutive because the first is a prefix of the
         * second.
         */
        public static final int drop_reservation_collapsed = 2131296933;

        public static final int drop_reservation_comment_message = 2131296934;

        public static final int drop_reservation_comment_title = 2131296935;

        public static final int drop_reservation_delete = 2131296936;

        public static final int drop_reservation_edit = 2131296937;

        public static final int drop_reservation_expanded = 2131296938;

        public static final int drop_reservation_expanded_indicator = 2131296939;

        public static final int drop_reservation_icon = 2131296940;

        public static final int drop_reservation_item_creation_date = 2131296941;

        public static final int drop_reservation_item_status = 2131296942;

        public static final int drop_reservation_item_tan = 2131296943;

        public static final int drop_reservation_time_container = 2131296944;

        public static final int drop_reservation_time_lock = 2131296945;

        public static final int drop_reservation_time_unlock = 2131296946;

        public static final int dropdown_menu = 2131296947;

        public static final int dummy_entry_chat = 2131296948;

        public static final int dummy_entry_chat_next = 2131296949;

        public static final int dummy_entry_number = 2131296950;

        public static final int dummy_entry_smallcar = 2131296951;

        public static final int dummy_log_text = 2131296952;

        public static final int dummy_timestamp = 2131296953;

        public static final int earlySwitch = 2131296954;

        /**
         * easeIn (2131296955) is a prefix of easeInOut (2131296956), so both come before easeOut
         * (2131296957).
         */
        public static final int easeIn = 2131296955;

        public static final int easeInOut = 2131296956;

        public static final int easeOut = 2131296957;

        public static final int editButton = 2131296958;

        /**
         * editTextEmail to editTextVin (2131296959 to 2131296967) come before editText_cardHolder
         * (2131296968) because 'V' sorts before '_'.
         */
        public static final int editTextEmail = 2131296959;

        public static final int editTextEmailLayout = 2131296960;

        public static final int editTextGroupName = 2131296961;

        public static final int editTextGroupPrice = 2131296962;

        public static final int editTextMileage = 2131296963;

        public static final int editTextPassword = 2131296964;

        public static final int editTextPasswordLayout = 2131296965;

        public static final int editTextPlate = 2131296966;

        public static final int editTextVin = 2131296967;

        public static final int editText_cardHolder = 2131296968;

        public static final int editText_cardNumber = 2131296969;

        public static final int editText_expiryDate = 2131296970;

        public static final int editText_securityCode = 2131296971;

        public static final int editText_text = 2131296972;

        public static final int edit_payment_data = 2131296973;

        public static final int edit_query = 2131296974;

        public static final int electricFilterSwitch = 2131296975;

        public static final int electricLeftTW = 2131296976;

        public static final int electricRightTW = 2131296977;

        /**
         * email (2131296978) is unrelated to editTextEmail (2131296959) and login_input_email
         * (2131297339). Each is a distinct value.
         */
        public static final int email = 2131296978;

        public static final int emailVerifiedIcon = 2131296979;

        public static final int email_holder = 2131296980;

        public static final int email_holder_content = 2131296981;

        public static final int email_holder_input = 2131296982;

        public static final int email_list = 2131296983;

        public static final int end = 2131296984;

        public static final int end_padder = 2131296985;

        public static final int engineTypeCollapsed = 2131296986;

        public static final int engineTypeExpanded = 2131296987;

        public static final int enterAlways = 2131296988;

        public static final int enterAlwaysCollapsed = 2131296989;

        public static final int enter_location_layout = 2131296990;

        public static final int errorToastText = 2131296991;

        public static final int errorWarningText = 2131296992;

        public static final int errorWarningTextContainer = 2131296993;

        public static final int error_icon = 2131296994;

        public static final int exitUntilCollapsed = 2131296995;

        public static final int expand_activities_button = 2131296996;

        public static final int expand_arrow = 2131296997;

        public static final int expandableInfoText_explained = 2131296998;

        public static final int expandableInfoText_why = 2131296999;

        public static final int expandedLayout = 2131297000;

        public static final int expandedSpotPosition = 2131297001;

        public static final int expanded_menu = 2131297002;

        public static final int expiryValueEditText = 2131297003;

        public static final int face = 2131297004;

        public static final int fade = 2131297005;

        public static final int faqPage = 2131297006;

        public static final int faqWebView = 2131297007;

        public static final int feedbackIconsHeader = 2131297008;

        public static final int feedbackIconsHeaderCustom = 2131297009;

        public static final int feedbackIconsLayout = 2131297010;

        /**
         * fifth holds 2131297011 and sits between feedbackIconsLayout and fill purely by spelling.
         */
        public static final int fifth = 2131297011;

        public static final int fill = 2131297012;

        public static final int fill_horizontal = 2131297013;

        public static final int fill_vertical = 2131297014;

        public static final int filled = 2131297015;

        public static final int filler = 2131297016;

        /**
         * The filter fields with capital letters (filterButton to filterSwitch, 2131297017 to
         * 2131297027) come before filter_done and filter_reset. filterReset (2131297023) and
         * filter_reset (2131297029) are separate constants.
         */
        public static final int filterButton = 2131297017;

        public static final int filterCloseBtn = 2131297018;

        public static final int filterContainer = 2131297019;

        public static final int filterDescription = 2131297020;

        public static final int filterFragmentContainer = 2131297021;

        public static final int filterList = 2131297022;

        public static final int filterReset = 2131297023;

        public static final int filterRow = 2131297024;

        public static final int filterScreenView = 2131297025;

        public static final int filterStatusCircle = 2131297026;

        public static final int filterSwitch = 2131297027;

        public static final int filter_done = 2131297028;

        public static final int filter_reset = 2131297029;

        public static final int finishTripDetailsContainer = 2131297030;

        public static final int finishTripDurationContainer = 2131297031;

        public static final int firstDivider = 2131297032;

        public static final int firstName = 2131297033;

        public static final int firstname_holder = 2131297034;

        public static final int firstname_holder_input = 2131297035;

        public static final int fitToContents = 2131297036;

        public static final int fixed = 2131297037;

        public static final int flashButton = 2131297038;

        public static final int flip = 2131297039;

        public static final int floating = 2131297040;

        public static final int forever = 2131297041;

        public static final int forgot_password = 2131297042;

        public static final int fragment_container = 2131297043;

        public static final int frameLayoutContent = 2131297044;

        public static final int frameLayoutFinished = 2131297045;

        public static final int fuelBrandsAll = 2131297046;

        public static final int fuelBrandsOther = 2131297047;

        public static final int fuelCardLinearLayout = 2131297048;

        public static final int fuelInfoContainer = 2131297049;

        public static final int fuelLevelCollapsed = 2131297050;

        public static final int fuelLevelExpanded = 2131297051;

        public static final int fuelLevelValueAndBar = 2131297052;

        public static final int fuelMap = 2131297053;

        public static final int fuelMarkerBackground = 2131297054;

        public static final int fuelMarkerBrandText = 2131297055;

        public static final int fuelMarkerIcon = 2131297056;

        public static final int fuelMarkerMainPrice = 2131297057;

        public static final int fuelMarkerSide = 2131297058;

        public static final int fuelMarkerSubPrice = 2131297059;

        /**
         * fuelTile is 2131297060 and fuelTileTitle is 2131297065, 5 above. Once more the gap
         * matches the other tiles while the names between differ (CTA, Container, Distance,
         * Subtitle).
         */
        public static final int fuelTile = 2131297060;

        public static final int fuelTileCTA = 2131297061;

        public static final int fuelTileContainer = 2131297062;

        public static final int fuelTileDistance = 2131297063;

        public static final int fuelTileSubtitle = 2131297064;

        public static final int fuelTileTitle = 2131297065;

        public static final int fuelTypesLinearLayout = 2131297066;

        public static final int fuelTypesScrollView = 2131297067;

        public static final int fuel_button = 2131297068;

        /**
         * fuel_e10 (2131297070) comes before fuel_e5 (2131297071) because the strings are compared
         * character by character and '1' sorts before '5'. fuel_super_plus (2131297074) comes
         * before fuel_super_plus98 (2131297075) because it is a prefix.
         */
        public static final int fuel_diesel = 2131297069;

        public static final int fuel_e10 = 2131297070;

        public static final int fuel_e5 = 2131297071;

        public static final int fuel_premium_diesel = 2131297072;

        public static final int fuel_premium_super_plus = 2131297073;

        public static final int fuel_super_plus = 2131297074;

        public static final int fuel_super_plus98 = 2131297075;

        public static final int fullHelpView = 2131297076;

        public static final int generalErrorToastLayout = 2131297077;

        public static final int generalStyle = 2131297078;

        public static final int general_pop_up_anchor_view = 2131297079;

        /**
         * geoFenceOverviewMap, with capital 'F', comes before geofenceActiveIcon, with lowercase
         * 'f'. The misspelled geofencetTitle is used as written at 2131297083.
         */
        public static final int geoFenceOverviewMap = 2131297080;

        public static final int geofenceActiveIcon = 2131297081;

        public static final int geofenceAnimation = 2131297082;

        public static final int geofencetTitle = 2131297083;

        public static final int ghost_view = 2131297084;

        public static final int ghost_view_holder = 2131297085;

        public static final int glide_custom_view_target_tag = 2131297086;

        public static final int gone = 2131297087;

        public static final int googleList = 2131297088;

        public static final int googleMaterial2 = 2131297089;

        public static final int googleText = 2131297090;

        public static final int google_wallet_classic = 2131297091;

        public static final int google_wallet_grayscale = 2131297092;

        public static final int google_wallet_monochrome = 2131297093;

        public static final int gradientPreloaderView = 2131297094;

        public static final int graph = 2131297095;

        public static final int graph_wrap = 2131297096;

        public static final int grayscale = 2131297097;

        /**
         * The group names from groupBankButton to groupTitle (2131297098 to 2131297105) come
         * first, then group_divider, then groups, because capitals sort before '_', which sorts
         * before 's'.
         */
        public static final int groupBankButton = 2131297098;

        public static final int groupCurrency = 2131297099;

        public static final int groupEdit = 2131297100;

        public static final int groupEditClose = 2131297101;

        public static final int groupIndex = 2131297102;

        public static final int groupName = 2131297103;

        public static final int groupPrice = 2131297104;

        public static final int groupTitle = 2131297105;

        public static final int group_divider = 2131297106;

        public static final int groups = 2131297107;

        public static final int hardware = 2131297108;

        public static final int header = 2131297109;

        public static final int headerViewAuto = 2131297110;

        public static final int header_char = 2131297111;

        public static final int headline = 2131297112;

        public static final int help_animation_layout = 2131297113;

        public static final int help_background = 2131297114;

        public static final int help_text_layout = 2131297115;

        public static final int help_tv_description = 2131297116;

        public static final int help_tv_description_consent = 2131297117;

        public static final int help_tv_description_long = 2131297118;

        public static final int help_tv_steps = 2131297119;

        public static final int help_tv_title = 2131297120;

        public static final int helpview_doctype_title = 2131297121;

        public static final int helpview_fallback_button = 2131297122;

        public static final int helpview_progress_info = 2131297123;

        public static final int helpview_scan_instructions = 2131297124;

        public static final int helpview_tap_to_continue = 2131297125;

        public static final int hiddenMenuChange = 2131297126;

        public static final int hiddenMenuDelete = 2131297127;

        public static final int hideable = 2131297128;

        public static final int hint = 2131297129;

        public static final int holo_dark = 2131297130;

        public static final int holo_light = 2131297131;

        /**
         * home is a prefix, so home (2131297132), homeAsUp and homeMoreDetails come before the
         * home_adress_ names (2131297135 to 2131297138). homeandworkcontainer, all lowercase,
         * closes the run at 2131297139.
         */
        public static final int home = 2131297132;

        public static final int homeAsUp = 2131297133;

        public static final int homeMoreDetails = 2131297134;

        public static final int home_adress_icon = 2131297135;

        public static final int home_adress_layout = 2131297136;

        public static final int home_adress_main_text_view = 2131297137;

        public static final int home_adress_sub_text_view = 2131297138;

        public static final int homeandworkcontainer = 2131297139;

        public static final int horizontal = 2131297140;

        public static final int horizontalDivider = 2131297141;

        public static final int hybrid = 2131297142;

        public static final int iban_holder = 2131297143;

        public static final int iban_holder_input = 2131297144;

        public static final int ic_toggle = 2131297145;

        public static final int icon = 2131297146;

        public static final int iconMessage1 = 2131297147;

        public static final int iconMessage2 = 2131297148;

        public static final int iconMessageCustom = 2131297149;

        public static final int icon_container = 2131297150;

        public static final int icon_group = 2131297151;

        public static final int icon_only = 2131297152;

        /**
         * id is a plain field named id, holding 2131297153. As a prefix it sorts before
         * idCaptureRectangle and all the idScan names.
         */
        public static final int id = 2131297153;

        public static final int idCaptureRectangle = 2131297154;

        public static final int idScanCameraContainer = 2131297155;

        public static final int idScanCameraLayout = 2131297156;

        public static final int idScanCancelButton = 2131297157;

        public static final int idScanCaptureInstructionsText = 2131297158;

        public static final int idScanInterfaceButtonLayout = 2131297159;

        public static final int idScanInterfaceLayout = 2131297160;

        public static final int idScanLayout = 2131297161;

        public static final int idScanReviewInstructionsText = 2131297162;

        public static final int idScanSelectionBrandingImage = 2131297163;

        public static final int idScanSelectionBrandingImageLayout = 2131297164;

        public static final int idScanSelectionButtonLayout = 2131297165;

        public static final int idScanSelectionHeader = 2131297166;

        public static final int idScanTypeLayout = 2131297167;

        public static final int idScanTypeLayoutBackground = 2131297168;

        public static final int idScanZoomLogo = 2131297169;

        /**
         * The id_ names (2131297170 to 2131297176) follow idScanZoomLogo (2131297169) because '_'
         * sorts after every capital letter.
         */
        public static final int id_DetailActivity_BottomEventScrollView = 2131297170;

        public static final int id_DetailActivity_WebView = 2131297171;

        public static final int id_LegalInfoTypeRowLayout_TextView = 2131297172;

        public static final int id_OverviewActivity_LinearLayout = 2131297173;

        public static final int id_OverviewActivity_WebView = 2131297174;

        public static final int id_TOUButtonsLayout_Button_Accept = 2131297175;

        public static final int id_TOUButtonsLayout_Button_Reject = 2131297176;

        /**
         * idealOval (2131297177) comes after all the id_ names because lowercase 'e' sorts after
         * '_'.
         */
        public static final int idealOval = 2131297177;

        public static final int idealZoomImage = 2131297178;

        public static final int idealZoomText = 2131297179;

        public static final int ifRoom = 2131297180;

        public static final int ignore = 2131297181;

        /**
         * image, imageView, then the imageViewX names, then the imageView_ names. So
         * imageView_infoTextIndicator (2131297197) comes after imageViewUser (2131297196).
         */
        public static final int image = 2131297182;

        public static final int imageView = 2131297183;

        public static final int imageViewCar = 2131297184;

        public static final int imageViewDate = 2131297185;

        public static final int imageViewDone = 2131297186;

        public static final int imageViewEmailCheck = 2131297187;

        public static final int imageViewIdCheck = 2131297188;

        public static final int imageViewMain = 2131297189;

        public static final int imageViewOk = 2131297190;

        public static final int imageViewPlay = 2131297191;

        /**
         * imageViewStation1 and imageViewStation2 are consecutive at 2131297192 and 2131297193.
         * Here the digit suffix happens to match the order of the values.
         */
        public static final int imageViewStation1 = 2131297192;

        public static final int imageViewStation2 = 2131297193;

        public static final int imageViewTachometer = 2131297194;

        public static final int imageViewTileIcon = 2131297195;

        public static final int imageViewUser = 2131297196;

        public static final int imageView_infoTextIndicator = 2131297197;

        public static final int imageView_issuer = 2131297198;

        public static final int imageView_logo = 2131297199;

        public static final int imageView_scheme = 2131297200;

        public static final int imageView_stateIndicator = 2131297201;

        public static final int imgView = 2131297202;

        public static final int immobilizerContainer = 2131297203;

        public static final int immobilizer_button_ok = 2131297204;

        public static final int immobilizer_container = 2131297205;

        public static final int immobilizer_disengage_no = 2131297206;

        public static final int immobilizer_disengage_yes = 2131297207;

        public static final int immobilizer_engage_off = 2131297208;

        public static final int immobilizer_engage_on = 2131297209;

        public static final int immobilizer_off_text = 2131297210;

        public static final int immobilizer_off_title = 2131297211;

        public static final int immobilizer_on_text = 2131297212;

        public static final int immobilizer_on_title = 2131297213;

        public static final int immobilizer_switch = 2131297214;

        public static final int imprint = 2131297215;

        public static final int indicator = 2131297216;

        public static final int indicatorIconCar = 2131297217;

        public static final int indicatorIconChecked = 2131297218;

        public static final int indicatorIconIdCard = 2131297219;

        public static final int indicatorIconProfile = 2131297220;

        /**
         * indicatorIconStep1 to indicatorIconStep4 are 2131297220 + N, where 2131297220 is
         * indicatorIconProfile. So indicatorIconStep3 is 2131297223.
         */
        public static final int indicatorIconStep1 = 2131297221;

        public static final int indicatorIconStep2 = 2131297222;

        public static final int indicatorIconStep3 = 2131297223;

        public static final int indicatorIconStep4 = 2131297224;

        /**
         * info, infoBtn, infoButton and info_btn hold 2131297225, 2131297226, 2131297227 and
         * 2131297228. The three button names look alike, but each stands for its own number.
         */
        public static final int info = 2131297225;

        public static final int infoBtn = 2131297226;

        public static final int infoButton = 2131297227;

        public static final int info_btn = 2131297228;

        public static final int initialRetryHeader = 2131297229;

        public static final int initialRetrySubtext = 2131297230;

        /**
         * The inputLayout names (2131297231 to 2131297240) follow character order.
         * inputLayoutCountry (2131297231) comes before inputLayoutCountryCode (2131297232) because
         * it is a prefix.
         */
        public static final int inputLayoutCountry = 2131297231;

        public static final int inputLayoutCountryCode = 2131297232;

        public static final int inputLayoutDate = 2131297233;

        public static final int inputLayoutMobileNumber = 2131297234;

        public static final int inputLayoutName = 2131297235;

        public static final int inputLayoutPlace = 2131297236;

        public static final int inputLayoutPostCode = 2131297237;

        public static final int inputLayoutSalutation = 2131297238;

        public static final int inputLayoutStreet = 2131297239;

        public static final int inputLayoutSurname = 2131297240;

        public static final int input_email = 2131297241;

        public static final int input_sms = 2131297242;

        public static final int instructionsBackground = 2131297243;

        public static final int introFooter = 2131297244;

        public static final int introHeader = 2131297245;

        public static final int introLegalInfo = 2131297246;

        public static final int introLoginButton = 2131297247;

        public static final int introRegisterButton = 2131297248;

        public static final int introSkipButton = 2131297249;

        public static final int introSmartLogo = 2131297250;

        public static final int intro_fragment_container = 2131297251;

        public static final int invisible = 2131297252;

        public static final int invite = 2131297253;

        public static final int invite_button_holder = 2131297254;

        public static final int italic = 2131297255;

        public static final int item = 2131297256;

        public static final int item_click_support = 2131297257;

        /**
         * The item_drop_reservation_ fields run 2131297258 to 2131297264.
         * item_drop_reservation_tan is followed by its _container, _image and _refresh forms,
         * because the shorter name is a prefix of each.
         */
        public static final int item_drop_reservation_container = 2131297258;

        public static final int item_drop_reservation_copy_tan = 2131297259;

        public static final int item_drop_reservation_generate_tan = 2131297260;

        public static final int item_drop_reservation_tan = 2131297261;

        public static final int item_drop_reservation_tan_container = 2131297262;

        public static final int item_drop_reservation_tan_image = 2131297263;

        public static final int item_drop_reservation_tan_refresh = 2131297264;

        /**
         * The item_scan_option_ button, header and variant fields hold 2131297265 to 2131297273.
         * item_scan_option_variants (2131297273) follows the variant_ names because 's' sorts
         * after '_'.
         */
        public static final int item_scan_option_button_icon = 2131297265;

        public static final int item_scan_option_button_title = 2131297266;

        public static final int item_scan_option_header_icon = 2131297267;

        public static final int item_scan_option_header_layout = 2131297268;

        public static final int item_scan_option_header_title = 2131297269;

        public static final int item_scan_option_variant_divider = 2131297270;

        public static final int item_scan_option_variant_other = 2131297271;

        public static final int item_scan_option_variant_plastic = 2131297272;

        public static final int item_scan_option_variants = 2131297273;

        public static final int item_touch_helper_previous_elevation = 2131297274;

        public static final int iv_analyze_card = 2131297275;

        public static final int iv_analyze_line = 2131297276;

        public static final int iv_analyze_progress = 2131297277;

        public static final int iv_help_doc = 2131297278;

        public static final int iv_help_overlay_body = 2131297279;

        public static final int iv_help_overlay_hor = 2131297280;

        public static final int iv_help_overlay_vert = 2131297281;

        public static final int iv_info = 2131297282;

        public static final int jumpToEnd = 2131297283;

        public static final int jumpToStart = 2131297284;

        public static final int keys_debug_container = 2131297285;

        public static final int keys_debug_label = 2131297286;

        public static final int labeled = 2131297287;

        public static final int largeLabel = 2131297288;

        public static final int lastName = 2131297289;

        public static final int lastname_holder = 2131297290;

        public static final int lastname_holder_input = 2131297291;

        public static final int layout = 2131297292;

        public static final int lcfSegmentedControl = 2131297293;

        public static final int left = 2131297294;

        public static final int leftText = 2131297295;

        public static final int leftTw = 2131297296;

        public static final int legalText = 2131297297;

        public static final int legal_documents_recycler_view = 2131297298;

        public static final int legal_documents_text_header = 2131297299;

        public static final int legal_documents_text_item = 2131297300;

        public static final int let_start = 2131297301;

        public static final int light = 2131297302;

        /**
         * line1 (2131297303) and line3 (2131297304) take adjacent values even though their
         * suffixes are 1 and 3. Suffix digits never enter into the numbering; only place in the
         * sorted list does.
         */
        public static final int line1 = 2131297303;

        public static final int line3 = 2131297304;

        public static final int linear = 2131297305;

        public static final int linearLayout = 2131297306;

        public static final int linearLayout_challengeContainer = 2131297307;

        public static final int listFilterButton = 2131297308;

        public static final int listHeader = 2131297309;

        public static final int listMode = 2131297310;

        public static final int listSortSwitch = 2131297311;

        public static final int listView_selectInfoItems = 2131297312;

        public static final int list_bottom_divider = 2131297313;

        public static final int list_damage_particular_header_button_new_damage = 2131297314;

        public static final int list_damage_particular_header_empty = 2131297315;

        public static final int list_damage_particular_header_list_title = 2131297316;

        public static final int list_damage_particular_item_id = 2131297317;

        public static final int list_damage_particular_item_text = 2131297318;

        public static final int list_drop_reservation_greetings = 2131297319;

        public static final int list_filter_button = 2131297320;

        public static final int list_item = 2131297321;

        public static final int list_places_button = 2131297322;

        public static final int llTouButtons = 2131297323;

        public static final int loaderBar = 2131297324;

        public static final int loaderView = 2131297325;

        public static final int loadingBackground = 2131297326;

        /**
         * loadingBackground and loadingContainer come before locZoomContainer, since "loa" and
         * "loc" differ at 'a' versus 'c'.
         */
        public static final int loadingContainer = 2131297327;

        public static final int locZoomContainer = 2131297328;

        public static final int locationFilter = 2131297329;

        public static final int locationFragmentContainer = 2131297330;

        public static final int location_clear = 2131297331;

        public static final int location_input = 2131297332;

        public static final int location_input_layout = 2131297333;

        public static final int lockImage = 2131297334;

        public static final int lockLabel = 2131297335;

        public static final int lock_marker_icon = 2131297336;

        public static final int loginBtn = 2131297337;

        public static final int login_button_action = 2131297338;

        /**
         * The login_input_ fields each come just before their _input_layout partner:
         * login_input_email is 2131297339 and login_input_email_input_layout is 2131297340,
         * login_input_password is 2131297341 and its layout is 2131297342.
         */
        public static final int login_input_email = 2131297339;

        public static final int login_input_email_input_layout = 2131297340;

        public static final int login_input_password = 2131297341;

        public static final int login_input_password_input_layout = 2131297342;

        public static final int login_password = 2131297343;

        public static final int login_smart_ready_to_text = 2131297344;

        public static final int login_username = 2131297345;

        public static final int logo_only = 2131297346;

        public static final int lottieView = 2131297347;

        public static final int lottie_layer_name = 2131297348;

        public static final int mainDashboardTitle = 2131297349;

        public static final int mainLayout = 2131297350;

        public static final int main_fragment_container = 2131297351;

        public static final int main_holder = 2131297352;

        public static final int map = 2131297353;

        public static final int mapOrientation = 2131297354;

        /**
         * map_button_1 to map_button_3 are 2131297354 + N, where 2131297354 is mapOrientation.
         * mapOrientation sorts before map_button_ because 'O' comes before '_'.
         */
        public static final int map_button_1 = 2131297355;

        public static final int map_button_2 = 2131297356;

        public static final int map_button_3 = 2131297357;

        public static final int map_view = 2131297358;

        public static final int marketingTileBackgroundImage = 2131297359;

        public static final int marketingTileContainer = 2131297360;

        public static final int marketingTileSubtitle = 2131297361;

        public static final int marketingTileTitle = 2131297362;

        public static final int masked = 2131297363;

        public static final int match_parent = 2131297364;

        public static final int material = 2131297365;

        public static final int max_width_layout = 2131297366;

        public static final int media_actions = 2131297367;

        public static final int menu_action_account = 2131297368;

        public static final int menu_action_legal_information = 2131297369;

        public static final int message = 2131297370;

        public static final int middle = 2131297371;

        public static final int mini = 2131297372;

        public static final int mobileNumber = 2131297373;

        public static final int mobile_holder = 2131297374;

        public static final int mobile_holder_input = 2131297375;

        public static final int modal = 2131297376;

        public static final int monochrome = 2131297377;

        public static final int month_grid = 2131297378;

        public static final int month_navigation_bar = 2131297379;

        public static final int month_navigation_fragment_toggle = 2131297380;

        public static final int month_navigation_next = 2131297381;

        public static final int month_navigation_previous = 2131297382;

        public static final int month_title = 2131297383;

        public static final int moovelBackButton = 2131297384;

        public static final int moovelBtn = 2131297385;

        public static final int moovelList = 2131297386;

        public static final int moovelTopImage = 2131297387;

        public static final int moovel_choice_details = 2131297388;

        public static final int moovel_choice_icon = 2131297389;

        public static final int moovel_choice_price = 2131297390;

        public static final int moovel_choice_title = 2131297391;

        public static final int motion_base = 2131297392;

        public static final int moveAllUsersSwitch = 2131297393;

        /**
         * The mtrl_ fields run 2131297394 to 2131297413. Within mtrl_picker_text_input_range_,
         * "end" (2131297411) comes before "start" (2131297412).
         */
        public static final int mtrl_calendar_day_selector_frame = 2131297394;

        public static final int mtrl_calendar_days_of_week = 2131297395;

        public static final int mtrl_calendar_frame = 2131297396;

        public static final int mtrl_calendar_main_pane = 2131297397;

        public static final int mtrl_calendar_months = 2131297398;

        public static final int mtrl_calendar_selection_frame = 2131297399;

        public static final int mtrl_calendar_text_input_frame = 2131297400;

        public static final int mtrl_calendar_year_selector_frame = 2131297401;

        public static final int mtrl_card_checked_layer_id = 2131297402;

        public static final int mtrl_child_content_container = 2131297403;

        public static final int mtrl_internal_children_alpha_tag = 2131297404;

        public static final int mtrl_picker_fullscreen = 2131297405;

        public static final int mtrl_picker_header = 2131297406;

        public static final int mtrl_picker_header_selection_text = 2131297407;

        public static final int mtrl_picker_header_title_and_selection = 2131297408;

        public static final int mtrl_picker_header_toggle = 2131297409;

        public static final int mtrl_picker_text_input_date = 2131297410;

        public static final int mtrl_picker_text_input_range_end = 2131297411;

        public static final int mtrl_picker_text_input_range_start = 2131297412;

        public static final int mtrl_picker_title_text = 2131297413;

        public static final int multimoveModal = 2131297414;

        public static final int multiply = 2131297415;

        public static final int myBookingsRequestsRecyclerView = 2131297416;

        public static final int mySmartInactiveIcon = 2131297417;

        public static final int mySmartRentalInProgressIcon = 2131297418;

        public static final int mySmartTile = 2131297419;

        public static final int mySmartTileInactiveCTA = 2131297420;

        public static final int mySmartTileInactiveSubtitle = 2131297421;

        public static final int mySmartTileInactiveTitle = 2131297422;

        /**
         * my_bookings_requests_recycler_view is 2131297425, while myBookingsRequestsRecyclerView
         * is 2131297416. The two spellings are separate constants, nine apart.
         */
        public static final int my_bookings_empty_message = 2131297423;

        public static final int my_bookings_recycler_view = 2131297424;

        public static final int my_bookings_requests_recycler_view = 2131297425;

        public static final int my_bookings_tab_layout = 2131297426;

        /**
         * The my_smart_button_ fields (2131297427 to 2131297431) run deactivate, details, discard,
         * lock, unlock, followed by my_smart_buttons_container, because 's' sorts after '_'.
         */
        public static final int my_smart_button_deactivate = 2131297427;

        public static final int my_smart_button_details = 2131297428;

        public static final int my_smart_button_discard = 2131297429;

        public static final int my_smart_button_lock = 2131297430;

        public static final int my_smart_button_unlock = 2131297431;

        public static final int my_smart_buttons_container = 2131297432;

        public static final int my_smart_close_details = 2131297433;

        public static final int my_smart_details = 2131297434;

        public static final int my_smart_details_battery_container = 2131297435;

        public static final int my_smart_details_car_image = 2131297436;

        public static final int my_smart_details_connection_container = 2131297437;

        public static final int my_smart_details_distance_container = 2131297438;

        public static final int my_smart_details_kch_container = 2131297439;

        public static final int my_smart_details_lock_container = 2131297440;

        public static final int my_smart_details_tank_container = 2131297441;

        public static final int my_smart_distance_remaining_container = 2131297442;

        public static final int my_smart_error_message = 2131297443;

        public static final int my_smart_model = 2131297444;

        public static final int nameInputEditText = 2131297445;

        public static final int name_holder = 2131297446;

        public static final int name_holder_input = 2131297447;

        public static final int nationalityClick = 2131297448;

        public static final int nationality_holder = 2131297449;

        public static final int nationality_holder_input = 2131297450;

        public static final int navigation_header_container = 2131297451;

        public static final int nestedScrollView = 2131297452;

        public static final int never = 2131297453;

        public static final int newDamageHolder = 2131297454;

        public static final int next = 2131297455;

        public static final int next_payment = 2131297456;

        public static final int noOptionsFoundText = 2131297457;

        public static final int noScroll = 2131297458;

        public static final int no_activate = 2131297459;

        public static final int none = 2131297460;

        public static final int normal = 2131297461;

        public static final int notificationTile = 2131297462;

        public static final int notification_background = 2131297463;

        public static final int notification_main_column = 2131297464;

        public static final int notification_main_column_container = 2131297465;

        public static final int numberIconImageView = 2131297466;

        public static final int numberInputEditText = 2131297467;

        public static final int numberPickerMonth = 2131297468;

        public static final int numberPickerYear = 2131297469;

        public static final int numberStatusImageView = 2131297470;

        public static final int number_picker = 2131297471;

        /**
         * The nv_liveness_ fields hold 2131297472 to 2131297480. nv_liveness_face (2131297473)
         * comes before face_container, face_shadow_left and face_shadow_right because it is their
         * prefix.
         */
        public static final int nv_liveness_checkmark = 2131297472;

        public static final int nv_liveness_face = 2131297473;

        public static final int nv_liveness_face_container = 2131297474;

        public static final int nv_liveness_face_shadow_left = 2131297475;

        public static final int nv_liveness_face_shadow_right = 2131297476;

        public static final int nv_liveness_help_oval = 2131297477;

        public static final int nv_liveness_light = 2131297478;

        public static final int nv_liveness_mask = 2131297479;

        public static final int nv_liveness_phone = 2131297480;

        public static final int off = 2131297481;

        public static final int on = 2131297482;

        public static final int onboarding_button = 2131297483;

        public static final int ongoing_booking_button_discard = 2131297484;

        public static final int ongoing_booking_initials = 2131297485;

        public static final int ongoing_booking_text = 2131297486;

        public static final int ongoing_booking_title = 2131297487;

        public static final int openNowSwitch = 2131297488;

        public static final int openingDetails = 2131297489;

        public static final int openingTimeText = 2131297490;

        public static final int optionalDocumentsView = 2131297491;

        public static final int others = 2131297492;

        public static final int outerContainer = 2131297493;

        public static final int outline = 2131297494;

        public static final int oval = 2131297495;

        public static final int overall_container = 2131297496;

        public static final int overlayBackgroundView = 2131297497;

        public static final int overlayView = 2131297498;

        /**
         * overlayView, overlayView1 and overlayView2 are consecutive at 2131297498, 2131297499 and
         * 2131297500, with the plain name first as the prefix.
         */
        public static final int overlayView1 = 2131297499;

        public static final int overlayView2 = 2131297500;

        public static final int ownerConfirmationIcon = 2131297501;

        public static final int ownerGroups = 2131297502;

        public static final int ownerInviteUsers = 2131297503;

        public static final int owner_booking_finished_action_button = 2131297504;

        public static final int owner_booking_finished_cost_switch = 2131297505;

        public static final int owner_booking_finished_cost_switch_container = 2131297506;

        public static final int owner_booking_finished_cost_switch_text = 2131297507;

        public static final int owner_booking_finished_detail_text = 2131297508;

        public static final int owner_booking_finished_title_text = 2131297509;

        public static final int owner_payment_link = 2131297510;

        public static final int packed = 2131297511;

        public static final int pactrisTile = 2131297512;

        public static final int pactrisTileBackgroundImage = 2131297513;

        public static final int pactrisTileContainer = 2131297514;

        public static final int pactrisTileLink = 2131297515;

        public static final int pactrisTileSubtitle = 2131297516;

        public static final int pactrisTileTitle = 2131297517;

        /**
         * page_down (2131297518) and page_down_container (2131297519) come before page_up
         * (2131297520) and page_up_container (2131297521) because 'd' sorts before 'u'.
         */
        public static final int page_down = 2131297518;

        public static final int page_down_container = 2131297519;

        public static final int page_up = 2131297520;

        public static final int page_up_container = 2131297521;

        public static final int paged_scroll_view = 2131297522;

        public static final int parallax = 2131297523;

        public static final int parent = 2131297524;

        public static final int parentCoordinator = 2131297525;

        public static final int parentPanel = 2131297526;

        public static final int parentRelative = 2131297527;

        public static final int parent_container = 2131297528;

        public static final int parent_matrix = 2131297529;

        /**
         * parkTile is 2131297530 and parkTileTitle is 2131297537, 7 above, because
         * parkTileDistance1, parkTileDistance2 and parkTileDistanceContainer sit between them. The
         * gap of 5 seen in the other tile runs does not hold here.
         */
        public static final int parkTile = 2131297530;

        public static final int parkTileCTA = 2131297531;

        public static final int parkTileContainer = 2131297532;

        public static final int parkTileDistance1 = 2131297533;

        public static final int parkTileDistance2 = 2131297534;

        public static final int parkTileDistanceContainer = 2131297535;

        public static final int parkTileSubtitle = 2131297536;

        public static final int parkTileTitle = 2131297537;

        public static final int park_button = 2131297538;

        public static final int park_enter_location_button = 2131297539;

        public static final int park_fragment_list = 2131297540;

        public static final int park_imprint = 2131297541;

        public static final int park_list_toast_layout = 2131297542;

        public static final int park_timer_toast_layout = 2131297543;

        public static final int parkingEstSwitch = 2131297544;

        public static final int passportButton = 2131297545;

        public static final int password_toggle = 2131297546;

        public static final int path = 2131297547;

        public static final int pathRelative = 2131297548;

        public static final int payButton = 2131297549;

        public static final int payStatus = 2131297550;

        public static final int payStatusSwitch = 2131297551;

        public static final int payment_info = 2131297552;

        public static final int payment_method_header = 2131297553;

        public static final int payment_selection_image = 2131297554;

        public static final int payment_selection_image_set = 2131297555;

        public static final int payment_verification_button_later = 2131297556;

        public static final int payment_verification_button_now = 2131297557;

        public static final int payment_verification_button_try_again = 2131297558;

        public static final int payment_verification_button_upload = 2131297559;

        public static final int payment_verification_fail_button_ok = 2131297560;

        public static final int payment_verification_overlay_close_photo = 2131297561;

        public static final int payment_verification_overlay_delete_photo = 2131297562;

        public static final int payment_verification_overlay_pick_photo = 2131297563;

        public static final int payment_verification_overlay_take_photo = 2131297564;

        public static final int payment_verification_overlay_title = 2131297565;

        public static final int payment_verification_success_button_ok = 2131297566;

        public static final int peekHeight = 2131297567;

        public static final int percent = 2131297568;

        public static final int percentIndicatorConsumptionCollapsed = 2131297569;

        public static final int percentIndicatorConsumptionExpanded = 2131297570;

        public static final int personal_note_edit = 2131297571;

        public static final int personal_note_indicator = 2131297572;

        public static final int photoIdButton = 2131297573;

        public static final int pickUserButton = 2131297574;

        public static final int pin = 2131297575;

        public static final int pinDetail = 2131297576;

        public static final int pinDetailView = 2131297577;

        public static final int pinDiff = 2131297578;

        public static final int pinListDistance = 2131297579;

        public static final int pinListIcon = 2131297580;

        public static final int pinListName = 2131297581;

        public static final int pinListPrice = 2131297582;

        public static final int pinListPriceDetail = 2131297583;

        public static final int pinListView = 2131297584;

        /**
         * pivot1 to pivot3 are 2131297584 + N, where 2131297584 is pinListView, so pivot2 is
         * 2131297586.
         */
        public static final int pivot1 = 2131297585;

        public static final int pivot2 = 2131297586;

        public static final int pivot3 = 2131297587;

        public static final int place = 2131297588;

        public static final int placeHolder = 2131297589;

        public static final int placePicker = 2131297590;

        public static final int places_autocomplete_action_bar = 2131297591;

        public static final int places_autocomplete_back_button = 2131297592;

        public static final int places_autocomplete_clear_button = 2131297593;

        public static final int places_autocomplete_content = 2131297594;

        public static final int places_autocomplete_edit_text = 2131297595;

        public static final int places_autocomplete_error = 2131297596;

        public static final int places_autocomplete_error_message = 2131297597;

        public static final int places_autocomplete_error_progress = 2131297598;

        public static final int places_autocomplete_list = 2131297599;

        public static final int places_autocomplete_overlay_content = 2131297600;

        public static final int places_autocomplete_overlay_root = 2131297601;

        public static final int places_autocomplete_powered_by_google = 2131297602;

        public static final int places_autocomplete_powered_by_google_separator = 2131297603;

        public static final int places_autocomplete_prediction_primary_text = 2131297604;

        public static final int places_autocomplete_prediction_secondary_text = 2131297605;

        public static final int places_autocomplete_progress = 2131297606;

        public static final int places_autocomplete_sad_cloud = 2131297607;

        public static final int places_autocomplete_search_bar = 2131297608;

        public static final int places_autocomplete_search_bar_container = 2131297609;

        public static final int places_autocomplete_search_bar_separator = 2131297610;

        public static final int places_autocomplete_search_button = 2131297611;

        public static final int places_autocomplete_search_input = 2131297612;

        public static final int places_autocomplete_separator = 2131297613;

        public static final int places_autocomplete_try_again = 2131297614;

        public static final int places_autocomplete_try_again_progress = 2131297615;

        /**
         * point0 to point3 are 2131297616 + N for N from 0 to 3, so point3 is 2131297619.
         */
        public static final int point0 = 2131297616;

        public static final int point1 = 2131297617;

        public static final int point2 = 2131297618;

        public static final int point3 = 2131297619;

        public static final int popupFirstText = 2131297620;

        public static final int popupSecondText = 2131297621;

        public static final int popup_button_delete = 2131297622;

        public static final int popup_button_share = 2131297623;

        public static final int position = 2131297624;

        public static final int postCode = 2131297625;

        public static final int postLayout = 2131297626;

        public static final int postal_code_holder = 2131297627;

        public static final int postal_code_holder_input = 2131297628;

        public static final int preEnrollHeader = 2131297629;

        public static final int pressed = 2131297630;

        public static final int previewContainer = 2131297631;

        public static final int priceEstimateGoogle = 2131297632;

        public static final int priceEstimateMoovel = 2131297633;

        public static final int priceStreet = 2131297634;

        public static final int price_dialog_cancel = 2131297635;

        public static final int price_dialog_confirm = 2131297636;

        public static final int price_dialog_no = 2131297637;

        public static final int price_dialog_yes = 2131297638;

        public static final int production = 2131297639;

        public static final int profilePicture = 2131297640;

        /**
         * progressBar is 2131297641 and progress_bar is 2131297648. The capitalized run
         * progressBarLayout to progressTextView sits between them.
         */
        public static final int progressBar = 2131297641;

        public static final int progressBarLayout = 2131297642;

        public static final int progressFill = 2131297643;

        public static final int progressGlow = 2131297644;

        public static final int progressLogLayout = 2131297645;

        public static final int progressLogList = 2131297646;

        public static final int progressTextView = 2131297647;

        public static final int progress_bar = 2131297648;

        public static final int progress_bar_container = 2131297649;

        public static final int progress_circular = 2131297650;

        public static final int progress_horizontal = 2131297651;

        public static final int progress_message = 2131297652;

        public static final int progress_view = 2131297653;

        public static final int pushPopupOKBtn = 2131297654;

        public static final int radio = 2131297655;

        public static final int radioButtonKM = 2131297656;

        public static final int radioButtonMiles = 2131297657;

        /**
         * radioButtonPark15, 30 and 60 (2131297658 to 2131297660) happen to fall in numeric order
         * because all three suffixes have two digits. radioButtonParkNow (2131297661) follows
         * because letters sort after digits.
         */
        public static final int radioButtonPark15 = 2131297658;

        public static final int radioButtonPark30 = 2131297659;

        public static final int radioButtonPark60 = 2131297660;

        public static final int radioButtonParkNow = 2131297661;

        public static final int radioGroup = 2131297662;

        public static final int radius_label = 2131297663;

        public static final int rangeValueAndBar = 2131297664;

        public static final int range_slider = 2131297665;

        public static final int ratio = 2131297666;

        /**
         * rbSpot1h, rbSpot2h and rbSpot30 hold 2131297667 to 2131297669. String order puts 30 last
         * because '3' sorts after '2', even though 30 is the shortest span if the suffixes are
         * read as times.
         */
        public static final int rbSpot1h = 2131297667;

        public static final int rbSpot2h = 2131297668;

        public static final int rbSpot30 = 2131297669;

        public static final int readyScreenContent = 2131297670;

        public static final int readyScreenHeader = 2131297671;

        public static final int readyScreenSubtext = 2131297672;

        public static final int ready_to_fuel = 2131297673;

        public static final int ready_to_fuel_holder = 2131297674;

        public static final int ready_to_fuel_image = 2131297675;

        public static final int ready_to_park = 2131297676;

        public static final int ready_to_park_holder = 2131297677;

        public static final int ready_to_park_image = 2131297678;

        public static final int ready_to_spot = 2131297679;

        public static final int ready_to_spot_holder = 2131297680;

        public static final int ready_to_spot_image = 2131297681;

        public static final int receiveNotification = 2131297682;

        public static final int recent_search_icon = 2131297683;

        public static final int recent_search_main_text_view = 2131297684;

        public static final int recent_search_sub_text_view = 2131297685;

        public static final int recent_searches_recycle_view = 2131297686;

        public static final int recoverySteps = 2131297687;

        public static final int rectangles = 2131297688;

        public static final int rectangular = 2131297689;

        /**
         * recyclerView (2131297690) and recycler_view (2131297695) are separate constants.
         * recyclerView_cardList and recyclerView_paymentMethods sit between them, along with
         * recyclerViewDamages and recycler_issuers.
         */
        public static final int recyclerView = 2131297690;

        public static final int recyclerViewDamages = 2131297691;

        public static final int recyclerView_cardList = 2131297692;

        public static final int recyclerView_paymentMethods = 2131297693;

        public static final int recycler_issuers = 2131297694;

        public static final int recycler_view = 2131297695;

        public static final int registrationCountryIcon = 2131297696;

        public static final int registrationDropDownIcon = 2131297697;

        public static final int registrationSelectedCountry = 2131297698;

        public static final int registration_fragment_container = 2131297699;

        public static final int regular = 2131297700;

        public static final int remainingExpanded = 2131297701;

        public static final int remainingUnitExpanded = 2131297702;

        public static final int remote_status = 2131297703;

        public static final int remote_status_holder = 2131297704;

        public static final int remote_status_image = 2131297705;

        public static final int rental_start_car_image = 2131297706;

        public static final int rental_summary_payment_form_info = 2131297707;

        public static final int rental_summary_trip_details_title = 2131297708;

        public static final int rental_summary_trip_distance = 2131297709;

        public static final int rental_summary_trip_distance_header = 2131297710;

        public static final int rental_summary_trip_distance_icon = 2131297711;

        public static final int rental_summary_trip_duration = 2131297712;

        public static final int rental_summary_trip_duration_header = 2131297713;

        public static final int rental_summary_trip_duration_icon = 2131297714;

        public static final int rental_summary_trip_fuel_consumption = 2131297715;

        public static final int rental_summary_trip_price = 2131297716;

        public static final int rental_summary_trip_price_label = 2131297717;

        public static final int rental_summary_trip_tank_icon = 2131297718;

        public static final int rental_summary_trip_tank_level = 2131297719;

        public static final int rental_summary_tripe_cost_icon = 2131297720;

        public static final int requestDescription = 2131297721;

        public static final int requestName = 2131297722;

        public static final int reservableParkingSwitch = 2131297723;

        public static final int resetFilter = 2131297724;

        public static final int restart = 2131297725;

        public static final int resultAnimation = 2131297726;

        public static final int resultFrame = 2131297727;

        public static final int resultImage = 2131297728;

        public static final int resultTextView = 2131297729;

        public static final int retakePictureButton = 2131297730;

        public static final int retry = 2131297731;

        public static final int returnOptionsText = 2131297732;

        public static final int reverse = 2131297733;

        public static final int reverseSawtooth = 2131297734;

        public static final int reviewButtonsContainer = 2131297735;

        public static final int reviewImageView = 2131297736;

        public static final int right = 2131297737;

        public static final int rightText = 2131297738;

        public static final int rightTw = 2131297739;

        public static final int right_icon = 2131297740;

        public static final int right_side = 2131297741;

        public static final int rlConfirmContainer = 2131297742;

        public static final int rlSpotNotificationSwitch = 2131297743;

        public static final int rootView = 2131297744;

        public static final int root_container = 2131297745;

        public static final int rounded = 2131297746;

        public static final int row_index_key = 2131297747;

        /**
         * salutation is a prefix of salutationClick, so the two hold 2131297748 and 2131297749.
         */
        public static final int salutation = 2131297748;

        public static final int salutationClick = 2131297749;

        public static final int sandbox = 2131297750;

        public static final int satellite = 2131297751;

        public static final int save_non_transition_alpha = 2131297752;

        public static final int save_overlay_view = 2131297753;

        public static final int sawtooth = 2131297754;

        public static final int scale = 2131297755;

        public static final int scaleView = 2131297756;

        public static final int scanOptionSelectionItem = 2131297757;

        public static final int scan_options_document_selection = 2131297758;

        public static final int screen = 2131297759;

        public static final int scroll = 2131297760;

        public static final int scrollIndicatorDown = 2131297761;

        public static final int scrollIndicatorUp = 2131297762;

        public static final int scrollView = 2131297763;

        public static final int scrollView2 = 2131297764;

        public static final int scrollView_content = 2131297765;

        public static final int scrollable = 2131297766;

        public static final int scrollbar_thumb = 2131297767;

        public static final int searchAreaButton = 2131297768;

        public static final int searchAreaButtonContainer = 2131297769;

        public static final int searchBoxContainer = 2131297770;

        public static final int searchDisclaimer = 2131297771;

        public static final int searchHistoryIcon = 2131297772;

        public static final int searchHistoryMoreDetails = 2131297773;

        public static final int searchHistoryMoreIcon = 2131297774;

        public static final int searchListDetail = 2131297775;

        public static final int searchListName = 2131297776;

        public static final int searchResults = 2131297777;

        /**
         * The search_ names (2131297778 to 2131297789) follow all the searchX CamelCase names,
         * such as searchResults (2131297777), because capitals sort before '_'.
         */
        public static final int search_badge = 2131297778;

        public static final int search_bar = 2131297779;

        public static final int search_button = 2131297780;

        public static final int search_character = 2131297781;

        public static final int search_close_btn = 2131297782;

        public static final int search_edit_frame = 2131297783;

        public static final int search_filter = 2131297784;

        public static final int search_go_btn = 2131297785;

        public static final int search_mag_icon = 2131297786;

        public static final int search_plate = 2131297787;

        public static final int search_src_text = 2131297788;

        public static final int search_voice_btn = 2131297789;

        public static final int seekBar = 2131297790;

        public static final int selectChallengeView = 2131297791;

        public static final int selectPhoto = 2131297792;

        public static final int select_contacts = 2131297793;

        public static final int select_dialog_listview = 2131297794;

        public static final int select_shop_edit_button = 2131297795;

        public static final int select_shop_edit_indicator = 2131297796;

        public static final int selected = 2131297797;

        public static final int selected_value = 2131297798;

        public static final int selectionDetails = 2131297799;

        public static final int selection_container = 2131297800;

        public static final int selection_toolbar_country = 2131297801;

        public static final int semibold = 2131297802;

        public static final int sep = 2131297803;

        /**
         * sep, sep1 and sep2 take 2131297803, 2131297804 and 2131297805. separate_delivery_address
         * follows because 'a' sorts after the digits.
         */
        public static final int sep1 = 2131297804;

        public static final int sep2 = 2131297805;

        public static final int separate_delivery_address = 2131297806;

        public static final int separator = 2131297807;

        public static final int serviceDescription = 2131297808;

        public static final int serviceDividerLine = 2131297809;

        public static final int serviceItemContainer = 2131297810;

        public static final int serviceLegalImage = 2131297811;

        public static final int serviceLegalText = 2131297812;

        public static final int serviceLegalTitle = 2131297813;

        public static final int serviceLegalTitleContainer = 2131297814;

        public static final int serviceSwitch = 2131297815;

        public static final int serviceTitle = 2131297816;

        public static final int services_container = 2131297817;

        public static final int services_drop_container = 2131297818;

        public static final int services_recycler_view = 2131297819;

        public static final int settingsKeysDebugDivider = 2131297820;

        public static final int settingsList = 2131297821;

        public static final int shadeDashboardNotificationHolder = 2131297822;

        public static final int shadeDashboardNotificationIcon = 2131297823;

        public static final int shadeDashboardNotificationImage = 2131297824;

        public static final int shadeDashboardNotificationText = 2131297825;

        public static final int shadow = 2131297826;

        public static final int shareCarLocation = 2131297827;

        public static final int shareDashboardInitials = 2131297828;

        public static final int shareOrderNumberIndicator = 2131297829;

        /**
         * The shareTile run starts at 2131297830 and ends at shareTileTitle, 2131297841, 11 above,
         * because it holds more suffix names than the other tile runs.
         */
        public static final int shareTile = 2131297830;

        public static final int shareTileBackgroundImage = 2131297831;

        public static final int shareTileBankData = 2131297832;

        public static final int shareTileBookings = 2131297833;

        public static final int shareTileCTA = 2131297834;

        public static final int shareTileContainer = 2131297835;

        public static final int shareTileDamage = 2131297836;

        public static final int shareTileHomeZone = 2131297837;

        public static final int shareTileIcon = 2131297838;

        public static final int shareTileMyUsers = 2131297839;

        public static final int shareTileSubtitle = 2131297840;

        public static final int shareTileTitle = 2131297841;

        public static final int share_content_list = 2131297842;

        public static final int share_dialog_title = 2131297843;

        public static final int share_icon = 2131297844;

        public static final int share_start_holder = 2131297845;

        public static final int share_title_description = 2131297846;

        public static final int share_title_image = 2131297847;

        public static final int share_title_title = 2131297848;

        public static final int shopPartnerContainer = 2131297849;

        public static final int shop_logo = 2131297850;

        public static final int short_term_holder = 2131297851;

        public static final int short_term_hour_value = 2131297852;

        public static final int shortcut = 2131297853;

        public static final int showCustom = 2131297854;

        public static final int showHome = 2131297855;

        public static final int showTitle = 2131297856;

        public static final int show_all_emails = 2131297857;

        public static final int show_all_sms = 2131297858;

        public static final int sideBySideLayout = 2131297859;

        public static final int side_menu_linear_layou = 2131297860;

        public static final int signupContainer = 2131297861;

        public static final int sin = 2131297862;

        public static final int skip = 2131297863;

        public static final int skipCollapsed = 2131297864;

        public static final int skip_intro = 2131297865;

        public static final int slide = 2131297866;

        public static final int slider = 2131297867;

        public static final int slider_holder = 2131297868;

        public static final int slider_image = 2131297869;

        public static final int slider_text = 2131297870;

        public static final int smallHelpView = 2131297871;

        public static final int smallLabel = 2131297872;

        public static final int smart = 2131297873;

        public static final int smartLogo = 2131297874;

        public static final int smart_location = 2131297875;

        public static final int smart_location_holder = 2131297876;

        public static final int smart_location_image = 2131297877;

        public static final int sms_expand_arrow = 2131297878;

        public static final int sms_holder = 2131297879;

        public static final int sms_holder_content = 2131297880;

        public static final int sms_list = 2131297881;

        public static final int snackbar_action = 2131297882;

        public static final int snackbar_text = 2131297883;

        public static final int snap = 2131297884;

        public static final int snapMargins = 2131297885;

        public static final int socialHolder = 2131297886;

        public static final int social_expand_arrow = 2131297887;

        public static final int social_holder = 2131297888;

        public static final int social_holder_content = 2131297889;

        public static final int software = 2131297890;

        public static final int spacer = 2131297891;

        public static final int specificAdditionalInfoContainer = 2131297892;

        public static final int specificAvaiCircle = 2131297893;

        public static final int specificAvaiLabel = 2131297894;

        public static final int specificButtonLayoutContainer = 2131297895;

        public static final int specificContainerTW = 2131297896;

        public static final int specificContainerTWamp = 2131297897;

        public static final int specificDescriptionText = 2131297898;

        public static final int specificDetailContainer_ampido = 2131297899;

        public static final int specificDetailContainer_fuel = 2131297900;

        public static final int specificDetailContainer_parkopedia = 2131297901;

        public static final int specificDirectionButton = 2131297902;

        public static final int specificListMainIcon = 2131297903;

        public static final int specificListMainText = 2131297904;

        public static final int specificListSubText = 2131297905;

        public static final int specificListSubTextLayout = 2131297906;

        public static final int specificListView = 2131297907;

        public static final int specificReserveButton = 2131297908;

        public static final int specificRestricition = 2131297909;

        public static final int specificTitleLabel = 2131297910;

        public static final int specific_layout = 2131297911;

        public static final int spinnerContainer = 2131297912;

        public static final int spinner_issuers = 2131297913;

        public static final int splash_fragment_container = 2131297914;

        public static final int spline = 2131297915;

        public static final int split_action_bar = 2131297916;

        public static final int spotButton = 2131297917;

        public static final int spotButtonText = 2131297918;

        public static final int spotCardLayout = 2131297919;

        public static final int spotDatePicker = 2131297920;

        public static final int spotMap = 2131297921;

        public static final int spotTimePicker = 2131297922;

        public static final int spotTimerDateCancel = 2131297923;

        public static final int spotTimerDateLayout = 2131297924;

        public static final int spotTimerDateOk = 2131297925;

        public static final int spotTimerPickersHolder = 2131297926;

        public static final int spotTimerTimeCancel = 2131297927;

        public static final int spotTimerTimeLayout = 2131297928;

        public static final int spotTimerTimeOk = 2131297929;

        public static final int spot_blink_toast_layout = 2131297930;

        public static final int spot_button = 2131297931;

        public static final int spot_sub_title_textView = 2131297932;

        public static final int spot_time_toast_layout = 2131297933;

        public static final int spot_title_textView = 2131297934;

        public static final int spread = 2131297935;

        public static final int spread_inside = 2131297936;

        public static final int square = 2131297937;

        public static final int src_atop = 2131297938;

        public static final int src_in = 2131297939;

        public static final int src_over = 2131297940;

        public static final int standard = 2131297941;

        /**
         * star0 to star4 are 2131297942 + N, so star3 is 2131297945, and start follows at
         * 2131297947.
         */
        public static final int star0 = 2131297942;

        public static final int star1 = 2131297943;

        public static final int star2 = 2131297944;

        public static final int star3 = 2131297945;

        public static final int star4 = 2131297946;

        public static final int start = 2131297947;

        public static final int startHorizontal = 2131297948;

        public static final int startTheftService = 2131297949;

        public static final int startVertical = 2131297950;

        public static final int start_homezone = 2131297951;

        public static final int start_intro = 2131297952;

        public static final int start_share_registration = 2131297953;

        public static final int start_share_registration_holder = 2131297954;

        public static final int start_share_scroll_content = 2131297955;

        public static final int staticLayout = 2131297956;

        public static final int staticPostLayout = 2131297957;

        public static final int statusCircle = 2131297958;

        public static final int statusConnection = 2131297959;

        public static final int statusKeyCard = 2131297960;

        public static final int statusMileage = 2131297961;

        public static final int statusRoot = 2131297962;

        public static final int statusVoltage = 2131297963;

        public static final int status_bar_latest_event_content = 2131297964;

        /**
         * step1 to step3 are 2131297964 + N, where 2131297964 is status_bar_latest_event_content.
         * stepIndicator comes next because letters sort after digits.
         */
        public static final int step1 = 2131297965;

        public static final int step2 = 2131297966;

        public static final int step3 = 2131297967;

        public static final int stepIndicator = 2131297968;

        /**
         * step_one_marker (2131297969), step_three_marker (2131297970) and step_two_marker
         * (2131297971) appear in alphabetical order. Three comes before two, so the values do not
         * follow the step order the names suggest.
         */
        public static final int step_one_marker = 2131297969;

        public static final int step_three_marker = 2131297970;

        public static final int step_two_marker = 2131297971;

        public static final int stepsContainer = 2131297972;

        public static final int stop = 2131297973;

        public static final int street = 2131297974;

        public static final int streetParkingSwitch = 2131297975;

        public static final int street_holder = 2131297976;

        public static final int street_holder_input = 2131297977;

        public static final int street_input = 2131297978;

        public static final int street_number_holder = 2131297979;

        public static final int street_number_holder_input = 2131297980;

        public static final int stretch = 2131297981;

        public static final int strict_sandbox = 2131297982;

        public static final int subItemArrow = 2131297983;

        public static final int subItemFuelDescription = 2131297984;

        public static final int subItemFuelSwitch = 2131297985;

        public static final int subItemFuelTitle = 2131297986;

        public static final int subItemImmobilizerDescription = 2131297987;

        public static final int subItemImmobilizerImage = 2131297988;

        public static final int subItemImmobilizerTitle = 2131297989;

        public static final int subItemParkDescription = 2131297990;

        public static final int subItemParkSwitch = 2131297991;

        public static final int subItemParkTitle = 2131297992;

        public static final int subItemShareEmailsDescription = 2131297993;

        public static final int subItemShareEmailsSwitch = 2131297994;

        public static final int subItemShareEmailsTitle = 2131297995;

        public static final int subItemState = 2131297996;

        public static final int subItemTitle = 2131297997;

        public static final int subPrice = 2131297998;

        public static final int subZoomFrame = 2131297999;

        public static final int submenuarrow = 2131298000;

        public static final int submit_area = 2131298001;

        public static final int subtitle_placeholder_view = 2131298002;

        public static final int suggestion_list = 2131298003;

        public static final int suggestion_list_holder = 2131298004;

        public static final int supportDealerSearch = 2131298005;

        public static final int supportDealerSearchButton = 2131298006;

        public static final int supportEmail = 2131298007;

        public static final int supportEmailButton = 2131298008;

        public static final int support_faq = 2131298009;

        public static final int support_faq_button = 2131298010;

        public static final int support_hotline_button = 2131298011;

        public static final int support_hotline_phone_number = 2131298012;

        public static final int support_insurance_button = 2131298013;

        public static final int support_insurance_phone_number = 2131298014;

        public static final int swipeRefreshLayout = 2131298015;

        public static final int switchBackground = 2131298016;

        public static final int switchDamages = 2131298017;

        public static final int switchFuelIcon = 2131298018;

        public static final int switchParkIcon = 2131298019;

        public static final int switchSpot30MinuteNotification = 2131298020;

        public static final int switchToggle = 2131298021;

        /**
         * The switch_ fields (2131298022 to 2131298026) come after the switchX names, such as
         * switchToggle (2131298021), because capitals sort before '_'.
         */
        public static final int switch_allow_gps = 2131298022;

        public static final int switch_analytics = 2131298023;

        public static final int switch_keys_debug = 2131298024;

        public static final int switch_notification = 2131298025;

        public static final int switch_storePaymentMethod = 2131298026;

        public static final int tabLayout_gender = 2131298027;

        public static final int tabMode = 2131298028;

        public static final int tab_female = 2131298029;

        public static final int tab_male = 2131298030;

        /**
         * The tag_ fields run 2131298031 to 2131298038 in character order.
         * tag_unhandled_key_event_manager comes before tag_unhandled_key_listeners because "e"
         * sorts before "l".
         */
        public static final int tag_accessibility_actions = 2131298031;

        public static final int tag_accessibility_clickable_spans = 2131298032;

        public static final int tag_accessibility_heading = 2131298033;

        public static final int tag_accessibility_pane_title = 2131298034;

        public static final int tag_screen_reader_focusable = 2131298035;

        public static final int tag_transition_group = 2131298036;

        public static final int tag_unhandled_key_event_manager = 2131298037;

        public static final int tag_unhandled_key_listeners = 2131298038;

        public static final int takePhoto = 2131298039;

        public static final int takePictureButton = 2131298040;

        public static final int termsLogout = 2131298041;

        public static final int terrain = 2131298042;

        public static final int test = 2131298043;

        public static final int test_checkbox_android_button_tint = 2131298044;

        public static final int test_checkbox_app_button_tint = 2131298045;

        /**
         * text (2131298046) is directly followed by text2 (2131298047) and then textEnd, because
         * digits sort before capital letters.
         */
        public static final int text = 2131298046;

        public static final int text2 = 2131298047;

        public static final int textEnd = 2131298048;

        public static final int textInputKm = 2131298049;

        /**
         * The textInputLayout_ names hold 2131298050 to 2131298070. Within them the delivery_
         * forms sort together, so textInputLayout_delivery_city (2131298055) is far from
         * textInputLayout_city (2131298052).
         */
        public static final int textInputLayout_cardHolder = 2131298050;

        public static final int textInputLayout_cardNumber = 2131298051;

        public static final int textInputLayout_city = 2131298052;

        public static final int textInputLayout_country = 2131298053;

        public static final int textInputLayout_dateOfBirth = 2131298054;

        public static final int textInputLayout_delivery_city = 2131298055;

        public static final int textInputLayout_delivery_country = 2131298056;

        public static final int textInputLayout_delivery_house_number = 2131298057;

        public static final int textInputLayout_delivery_postal_code = 2131298058;

        public static final int textInputLayout_delivery_street = 2131298059;

        public static final int textInputLayout_emailAddress = 2131298060;

        public static final int textInputLayout_expiryDate = 2131298061;

        public static final int textInputLayout_firstName = 2131298062;

        public static final int textInputLayout_holderName = 2131298063;

        public static final int textInputLayout_house_number = 2131298064;

        public static final int textInputLayout_ibanNumber = 2131298065;

        public static final int textInputLayout_lastName = 2131298066;

        public static final int textInputLayout_phoneNumber = 2131298067;

        public static final int textInputLayout_postal_code = 2131298068;

        public static final int textInputLayout_securityCode = 2131298069;

        public static final int textInputLayout_street = 2131298070;

        public static final int textInputPlate = 2131298071;

        public static final int textInputVin = 2131298072;

        public static final int textSpacerNoButtons = 2131298073;

        public static final int textSpacerNoTitle = 2131298074;

        public static final int textStart = 2131298075;

        /**
         * textVieTitle, spelled without the 'w', holds 2131298076 and sorts just before textView
         * (2131298077) because 'e' comes before 'w'.
         */
        public static final int textVieTitle = 2131298076;

        public static final int textView = 2131298077;

        public static final int textViewButtonSecondary = 2131298078;

        public static final int textViewCoupling = 2131298079;

        public static final int textViewDate = 2131298080;

        public static final int textViewDateLabel = 2131298081;

        public static final int textViewDescription = 2131298082;

        public static final int textViewDistanceLabel = 2131298083;

        public static final int textViewDriveTime = 2131298084;

        public static final int textViewDriver = 2131298085;

        public static final int textViewDriverLabel = 2131298086;

        public static final int textViewIdCheckDescription = 2131298087;

        public static final int textViewIgnitionInfo = 2131298088;

        public static final int textViewMileageUnit = 2131298089;

        public static final int textViewPaired = 2131298090;

        public static final int textViewPairingDescription = 2131298091;

        public static final int textViewPairingFinLocation = 2131298092;

        public static final int textViewPairingSmart2 = 2131298093;

        public static final int textViewPairingSmart4 = 2131298094;

        public static final int textViewPairingVin = 2131298095;

        public static final int textViewPark15 = 2131298096;

        public static final int textViewPark30 = 2131298097;

        public static final int textViewPark60 = 2131298098;

        public static final int textViewParkNow = 2131298099;

        public static final int textViewResend = 2131298100;

        public static final int textViewStationDistance1 = 2131298101;

        public static final int textViewStationDistance2 = 2131298102;

        public static final int textViewSubtitle = 2131298103;

        public static final int textViewTileAlert = 2131298104;

        public static final int textViewTileTitle = 2131298105;

        public static final int textViewTitle = 2131298106;

        public static final int textViewTotalMoney = 2131298107;

        public static final int textViewUser = 2131298108;

        /**
         * The textView_ fields (2131298109 to 2131298119) follow textViewUser (2131298108), the
         * last capitalized textViewX name.
         */
        public static final int textView_billingAddressSummery = 2131298109;

        public static final int textView_deliveryAddressSummery = 2131298110;

        public static final int textView_detail = 2131298111;

        public static final int textView_info = 2131298112;

        public static final int textView_infoHeader = 2131298113;

        public static final int textView_infoLabel = 2131298114;

        public static final int textView_infoText = 2131298115;

        public static final int textView_personalDetailSummery = 2131298116;

        public static final int textView_text = 2131298117;

        public static final int textView_title = 2131298118;

        public static final int textView_value = 2131298119;

        public static final int text_container = 2131298120;

        public static final int text_input_end_icon = 2131298121;

        public static final int text_input_start_icon = 2131298122;

        public static final int textinput_counter = 2131298123;

        public static final int textinput_error = 2131298124;

        public static final int textinput_helper_text = 2131298125;

        public static final int textinput_placeholder = 2131298126;

        public static final int textinput_prefix_text = 2131298127;

        public static final int textinput_suffix_text = 2131298128;

        public static final int textureView = 2131298129;

        public static final int thef_call_cac = 2131298130;

        public static final int thef_call_police = 2131298131;

        public static final int theftBtn = 2131298132;

        public static final int theftErrorToast = 2131298133;

        public static final int theftOverlayCTA = 2131298134;

        public static final int theftOverlayIcon = 2131298135;

        public static final int theftOverlaySubtitle = 2131298136;

        public static final int theftRecoveryActiveOverlay = 2131298137;

        public static final int theftTile = 2131298138;

        public static final int theftTileBackgroundImage = 2131298139;

        public static final int theftTileCTA = 2131298140;

        public static final int theftTileContainer = 2131298141;

        public static final int theftTileGeofence = 2131298142;

        public static final int theftTileHighlighted = 2131298143;

        public static final int theftTileIcon = 2131298144;

        public static final int theftTileLocationIcon = 2131298145;

        public static final int theftTileRegular = 2131298146;

        public static final int theftTileSubtitle = 2131298147;

        public static final int theftTileTitle = 2131298148;

        public static final int theftTitle = 2131298149;

        public static final int theft_button = 2131298150;

        public static final int theft_chat_header = 2131298151;

        public static final int theft_chat_main = 2131298152;

        public static final int theft_chat_timer = 2131298153;

        public static final int theft_licence_plate = 2131298154;

        public static final int theft_licence_plate_title = 2131298155;

        public static final int theft_passport = 2131298156;

        /**
         * theft_progress_iw_1 to theft_progress_iw_5 are 2131298156 + N. theft_progress_line_1 to
         * theft_progress_line_4 are 2131298161 + N, where 2131298161 is theft_progress_iw_5. So
         * theft_progress_line_2 is 2131298163.
         */
        public static final int theft_progress_iw_1 = 2131298157;

        public static final int theft_progress_iw_2 = 2131298158;

        public static final int theft_progress_iw_3 = 2131298159;

        public static final int theft_progress_iw_4 = 2131298160;

        public static final int theft_progress_iw_5 = 2131298161;

        public static final int theft_progress_line_1 = 2131298162;

        public static final int theft_progress_line_2 = 2131298163;

        public static final int theft_progress_line_3 = 2131298164;

        public static final int theft_progress_line_4 = 2131298165;

        public static final int theft_recovery = 2131298166;

        public static final int theft_recovery_holder = 2131298167;

        public static final int theft_recovery_image = 2131298168;

        public static final int theft_ref = 2131298169;

        public static final int theft_ref_number_input = 2131298170;

        public static final int theft_ref_title = 2131298171;

        public static final int theft_switch = 2131298172;

        public static final int theft_switch_controller = 2131298173;

        public static final int theft_text_label = 2131298174;

        public static final int theft_vin = 2131298175;

        public static final int theft_vin_title = 2131298176;

        /**
         * tileCardBackground (2131298177) sorts after all the theft names because "ti" comes after
         * "th".
         */
        public static final int tileCardBackground = 2131298177;

        public static final int time = 2131298178;

        public static final int timeCostLabel = 2131298179;

        public static final int timeCostLabelSubPrice = 2131298180;

        public static final int timeCurrencyLabel = 2131298181;

        public static final int timeDivider = 2131298182;

        /**
         * timePickerContainer is 2131298183, then timerToastClear, timerToastLayout and
         * timerToastText, then the timerWarning fields, then timer_accept and timer_select_other,
         * following capitals, then '_'.
         */
        public static final int timePickerContainer = 2131298183;

        public static final int timerToastClear = 2131298184;

        public static final int timerToastLayout = 2131298185;

        public static final int timerToastText = 2131298186;

        public static final int timerWarningClear = 2131298187;

        public static final int timerWarningContainer = 2131298188;

        public static final int timerWarningText = 2131298189;

        public static final int timer_accept = 2131298190;

        public static final int timer_select_other = 2131298191;

        public static final int title = 2131298192;

        public static final int titleAndText = 2131298193;

        public static final int titleBarButton = 2131298194;

        public static final int titleBarButtonInfo = 2131298195;

        public static final int titleBarTitle = 2131298196;

        public static final int titleClick = 2131298197;

        public static final int titleDividerNoCustom = 2131298198;

        public static final int titleText = 2131298199;

        public static final int title_holder = 2131298200;

        public static final int title_holder_input = 2131298201;

        public static final int title_place = 2131298202;

        public static final int title_placeholder_view = 2131298203;

        public static final int title_template = 2131298204;

        public static final int toggle = 2131298205;

        public static final int toggleButton = 2131298206;

        public static final int toggleTitle = 2131298207;

        /**
         * toolbar is 2131298208, and toolbar_view (2131298215) and toolbarView (2131298212) are
         * separate constants three apart.
         */
        public static final int toolbar = 2131298208;

        public static final int toolbarContainer = 2131298209;

        public static final int toolbarSubtitleContainer = 2131298210;

        public static final int toolbarSubtitleSubcontainer = 2131298211;

        public static final int toolbarView = 2131298212;

        public static final int toolbar_subtitle = 2131298213;

        public static final int toolbar_title = 2131298214;

        public static final int toolbar_view = 2131298215;

        public static final int top = 2131298216;

        public static final int topButtonSpot = 2131298217;

        public static final int topContainer = 2131298218;

        public static final int topContainerIW = 2131298219;

        public static final int topContainerTW = 2131298220;

        public static final int topContainerV = 2131298221;

        public static final int topIW = 2131298222;

        public static final int topInfoBar = 2131298223;

        public static final int topPanel = 2131298224;

        public static final int touch_outside = 2131298225;

        public static final int transitionToEnd = 2131298226;

        public static final int transitionToStart = 2131298227;

        public static final int transition_current_scene = 2131298228;

        public static final int transition_layout_save = 2131298229;

        public static final int transition_position = 2131298230;

        public static final int transition_scene_layoutid_cache = 2131298231;

        public static final int transition_transform = 2131298232;

        public static final int triangle = 2131298233;

        public static final int tripPriceContainer = 2131298234;

        public static final int tv_confirmationDescription = 2131298235;

        public static final int tv_confirmation_analyze = 2131298236;

        public static final int twGeneralSearchHistory = 2131298237;

        /**
         * twSpot1h, twSpot2h and twSpot30 (2131298238 to 2131298240) repeat the same string order
         * as the rbSpot fields. So for every shared suffix, the tw field sits 571 above the rb
         * one, for example 2131298238 − 2131297667 = 571.
         */
        public static final int twSpot1h = 2131298238;

        public static final int twSpot2h = 2131298239;

        public static final int twSpot30 = 2131298240;

        public static final int twSpotNotificiationTitle = 2131298241;

        public static final int txtCountry = 2131298242;

        public static final int txtResendEmailVerification = 2131298243;

        public static final int unchecked = 2131298244;

        public static final int uniform = 2131298245;

        public static final int unitAndDistance = 2131298246;

        public static final int unlabeled = 2131298247;

        public static final int unpressed = 2131298248;

        public static final int up = 2131298249;

        public static final int updateAccount = 2131298250;

        public static final int updateUser = 2131298251;

        public static final int uploadClose = 2131298252;

        public static final int uploadPhoto = 2131298253;

        public static final int uploadProgressBar = 2131298254;

        public static final int upload_component_container = 2131298255;

        public static final int upload_description = 2131298256;

        public static final int upload_retry = 2131298257;

        public static final int upload_separator = 2131298258;

        public static final int upload_title = 2131298259;

        public static final int upper = 2131298260;

        public static final int upperIw = 2131298261;

        public static final int useLogo = 2131298262;

        public static final int userEmail = 2131298263;

        public static final int userFullName = 2131298264;

        public static final int userInitials = 2131298265;

        public static final int userLanguage = 2131298266;

        public static final int userName = 2131298267;

        public static final int userPhoneNumber = 2131298268;

        public static final int userProfilesListView = 2131298269;

        public static final int userStatus = 2131298270;

        public static final int user_info_holder = 2131298271;

        public static final int user_payment_container = 2131298272;

        /**
         * Each user_payment_details_card_ field is followed directly by its _input_layout partner:
         * cvc_cvv is 2131298273 and 2131298274, expire_date is 2131298276 and 2131298277, number
         * is 2131298278 and 2131298279, owner is 2131298280 and 2131298281. card_edit_save
         * (2131298275) sits between the first two pairs.
         */
        public static final int user_payment_details_card_cvc_cvv = 2131298273;

        public static final int user_payment_details_card_cvc_cvv_input_layout = 2131298274;

        public static final int user_payment_details_card_edit_save = 2131298275;

        public static final int user_payment_details_card_expire_date = 2131298276;

        public static final int user_payment_details_card_expire_date_input_layout = 2131298277;

        public static final int user_payment_details_card_number = 2131298278;

        public static final int user_payment_details_card_number_input_layout = 2131298279;

        public static final int user_payment_details_card_owner = 2131298280;

        public static final int user_payment_details_card_owner_input_layout = 2131298281;

        public static final int user_payment_overview_card_number = 2131298282;

        public static final int user_payment_overview_edit = 2131298283;

        public static final int vat_holder = 2131298284;

        public static final int vat_holder_input = 2131298285;

        /**
         * The vehicle_status_ fields hold 2131298286 to 2131298294. vehicle_status_fuel_icon,
         * vehicle_status_fuel_label and vehicle_status_fuel_level sit together in character order.
         */
        public static final int vehicle_status_battery_status = 2131298286;

        public static final int vehicle_status_connection = 2131298287;

        public static final int vehicle_status_distance_remaining = 2131298288;

        public static final int vehicle_status_fuel_icon = 2131298289;

        public static final int vehicle_status_fuel_label = 2131298290;

        public static final int vehicle_status_fuel_level = 2131298291;

        public static final int vehicle_status_kch = 2131298292;

        public static final int vehicle_status_lock = 2131298293;

        public static final int vehicle_status_mileage = 2131298294;

        public static final int vertical = 2131298295;

        public static final int verticalDivider = 2131298296;

        public static final int videoView = 2131298297;

        public static final int viewGroup_header = 2131298298;

        public static final int viewGroup_nativeChallengeContainer = 2131298299;

        public static final int view_offset_helper = 2131298300;

        public static final int viewpager = 2131298301;

        public static final int visible = 2131298302;

        public static final int warningContainer = 2131298303;

        public static final int warningText = 2131298304;

        public static final int webView_htmlChallengeContainer = 2131298305;

        public static final int webview = 2131298306;

        public static final int white_bottom_container = 2131298307;

        public static final int wide = 2131298308;

        public static final int window = 2131298309;

        public static final int withText = 2131298310;

        public static final int withinBounds = 2131298311;

        public static final int workMoreDetails = 2131298312;

        /**
         * The work_adress_ fields (2131298313 to 2131298316) mirror the home_adress_ fields
         * (2131297135 to 2131297138). Each work field is 1178 above its home partner, for example
         * 2131298313 − 2131297135 = 1178.
         */
        public static final int work_adress_icon = 2131298313;

        public static final int work_adress_layout = 2131298314;

        public static final int work_adress_main_text_view = 2131298315;

        public static final int work_adress_sub_text_view = 2131298316;

        public static final int wrap = 2131298317;

        public static final int wrap_content = 2131298318;

        public static final int yourZoomImage = 2131298319;

        public static final int yourZoomText = 2131298320;

        public static final int zero_corner_chip = 2131298321;

        /**
         * zip_holder (2131298322) and zip_holder_input (2131298323) are consecutive because the
         * first is a prefix of the second. The zoom names that follow sort after them because 'o'
         * comes after 'i'.
         */
        public static final int zip_holder = 2131298322;

        public static final int zip_holder_input = 2131298323;

        public static final int zoomDialogActionButton = 2131298324;

        public static final int zoomDialogBackground = 2131298325;

        public static final int zoomDialogForeground = 2131298326;

        public static final int zoomDialogHeader = 2131298327;

        public static final int zoomDialogIconSubtext = 2131298328;

        public static final int zoomDialogImage = 2131298329;

        public static final int zoomDialogSkipGuidanceButton = 2131298330;

        public static final int zoomDialogSkipGuidanceImageView = 2131298331;

        public static final int zoomDialogSkipGuidanceLabel = 2131298332;

        public static final int zoomDialogSkipGuidanceView = 2131298333;

        /**
         * zoomDialogText1 to zoomDialogText4 are 2131298333 + N, where 2131298333 is
         * zoomDialogSkipGuidanceView, so zoomDialogText4 is 2131298337.
         */
        public static final int zoomDialogText1 = 2131298334;

        public static final int zoomDialogText2 = 2131298335;

        public static final int zoomDialogText3 = 2131298336;

        public static final int zoomDialogText4 = 2131298337;

        public static final int zoomFeedbackContainer = 2131298338;

        public static final int zoomFeedbackText = 2131298339;

        public static final int zoomIconLayout = 2131298340;

        public static final int zoomInBtn = 2131298341;

        public static final int zoomIntroLogo = 2131298342;

        public static final int zoomLogo = 2131298343;

        public static final int zoomLogoContainer = 2131298344;

        public static final int zoomLogoText = 2131298345;

        public static final int zoomOutBtn = 2131298346;

        public static final int zoomOval = 2131298347;

        public static final int zoomProgressBar = 2131298348;

        public static final int zoomResultBackground = 2131298349;

        public static final int zoomResultContainer = 2131298350;

        public static final int zoomResultLayout = 2131298351;

        /**
         * zoomSessionLayout holds the largest value, 2131298352, at place 2096, so the list has
         * 2097 entries. Any int below 2131296256 or above 2131298352 names no field in Ids.
         */
        public static final int zoomSessionLayout = 2131298352;
    }
}
