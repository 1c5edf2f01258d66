package com.ibm.cio.be.daimler.readyTo;

/**
 * Holder for int constants split into nested groups, with no state or behaviour of its own. Every
 * field is a compile-time constant, so its value is copied into each class that reads it when that
 * class is compiled. Changing a number here only reaches other classes after they are rebuilt.
 * Until then, they keep using the old value.
 */
public final class R2 {

  /**
   * This group uses the values 986 through 1301. That is 1301 - 986 + 1 = 316 names, which matches
   * the number of fields, so there are no gaps and no repeats. The numbers rise in the same order
   * as the names sort alphabetically.
   */
  public static final class color {

    /**
     * Start of the run. Each following field is exactly one more than the field above it.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 986;
    public static final int abc_background_cache_hint_selector_material_light = 987;
    public static final int abc_btn_colored_borderless_text_material = 988;
    public static final int abc_btn_colored_text_material = 989;
    public static final int abc_color_highlight_material = 990;
    public static final int abc_hint_foreground_material_dark = 991;
    public static final int abc_hint_foreground_material_light = 992;
    public static final int abc_input_method_navigation_guard = 993;
    public static final int abc_primary_text_disable_only_material_dark = 994;
    public static final int abc_primary_text_disable_only_material_light = 995;
    public static final int abc_primary_text_material_dark = 996;
    public static final int abc_primary_text_material_light = 997;
    public static final int abc_search_url_text = 998;
    public static final int abc_search_url_text_normal = 999;
    public static final int abc_search_url_text_pressed = 1000;
    public static final int abc_search_url_text_selected = 1001;
    public static final int abc_secondary_text_material_dark = 1002;
    public static final int abc_secondary_text_material_light = 1003;
    public static final int abc_tint_btn_checkable = 1004;
    public static final int abc_tint_default = 1005;
    public static final int abc_tint_edittext = 1006;
    public static final int abc_tint_seek_thumb = 1007;
    public static final int abc_tint_spinner = 1008;
    public static final int abc_tint_switch_track = 1009;
    public static final int accent_material_dark = 1010;
    public static final int accent_material_light = 1011;
    public static final int androidx_core_ripple_material_light = 1012;
    public static final int androidx_core_secondary_text_default_material_light = 1013;
    /**
     * Custom names sort among the library-style names, not in a block of their own, so their
     * values sit in the middle of the run. Inserting a name here while keeping the ordering would
     * mean renumbering every field after it.
     */
    public static final int auto_daimler_bg1 = 1014;
    public static final int auto_daimler_bg3 = 1015;
    public static final int auto_daimler_bg33 = 1016;
    public static final int auto_daimler_bg3_reversed = 1017;
    public static final int auto_daimler_bg3icon = 1018;
    public static final int auto_daimler_text_black = 1019;
    public static final int auto_daimler_text_blackaa = 1020;
    public static final int auto_fuel_price = 1021;
    public static final int auto_marker_background = 1022;
    public static final int auto_marker_icon = 1023;
    /**
     * The value 1024 has no special role in this group; it is just the next number in the run.
     */
    public static final int auto_non_opaque = 1024;
    public static final int auto_opaque = 1025;
    public static final int auto_price_background = 1026;
    public static final int background_floating_material_dark = 1027;
    public static final int background_floating_material_light = 1028;
    public static final int background_material_dark = 1029;
    public static final int background_material_light = 1030;
    public static final int bright_foreground_disabled_material_dark = 1031;
    public static final int bright_foreground_disabled_material_light = 1032;
    public static final int bright_foreground_inverse_material_dark = 1033;
    public static final int bright_foreground_inverse_material_light = 1034;
    public static final int bright_foreground_material_dark = 1035;
    public static final int bright_foreground_material_light = 1036;
    public static final int button_material_dark = 1037;
    public static final int button_material_light = 1038;
    public static final int cardview_dark_background = 1039;
    public static final int cardview_light_background = 1040;
    public static final int cardview_shadow_end_color = 1041;
    public static final int cardview_shadow_start_color = 1042;
    public static final int checkbox_themeable_attribute_color = 1043;
    public static final int common_google_signin_btn_text_dark = 1044;
    public static final int common_google_signin_btn_text_dark_default = 1045;
    public static final int common_google_signin_btn_text_dark_disabled = 1046;
    public static final int common_google_signin_btn_text_dark_focused = 1047;
    public static final int common_google_signin_btn_text_dark_pressed = 1048;
    public static final int common_google_signin_btn_text_light = 1049;
    public static final int common_google_signin_btn_text_light_default = 1050;
    public static final int common_google_signin_btn_text_light_disabled = 1051;
    public static final int common_google_signin_btn_text_light_focused = 1052;
    public static final int common_google_signin_btn_text_light_pressed = 1053;
    public static final int common_google_signin_btn_tint = 1054;
    /**
     * Another block of custom names, numbered 1055..1076 in sequence with their neighbours. These
     * are not a separate range.
     */
    public static final int daimler_bg1 = 1055;
    public static final int daimler_bg2 = 1056;
    public static final int daimler_blue = 1057;
    public static final int daimler_dark_blue = 1058;
    public static final int daimler_dark_blue_alpha44 = 1059;
    public static final int daimler_dark_grey = 1060;
    public static final int daimler_green = 1061;
    public static final int daimler_light_grey = 1062;
    public static final int daimler_light_grey_alpha = 1063;
    public static final int daimler_mid_grey = 1064;
    public static final int daimler_mid_lighter_grey = 1065;
    public static final int daimler_orange = 1066;
    public static final int daimler_red = 1067;
    public static final int daimler_red_alpha44 = 1068;
    public static final int daimler_ripple_grey = 1069;
    public static final int daimler_text_black = 1070;
    public static final int daimler_text_dark_grey = 1071;
    public static final int daimler_text_dark_grey_alpha44 = 1072;
    public static final int daimler_text_grey = 1073;
    public static final int daimler_text_light_grey = 1074;
    public static final int daimler_yellow = 1075;
    public static final int daimler_yellow_alpha44 = 1076;
    public static final int design_bottom_navigation_shadow_color = 1077;
    public static final int design_box_stroke_color = 1078;
    public static final int design_dark_default_color_background = 1079;
    public static final int design_dark_default_color_error = 1080;
    public static final int design_dark_default_color_on_background = 1081;
    public static final int design_dark_default_color_on_error = 1082;
    public static final int design_dark_default_color_on_primary = 1083;
    public static final int design_dark_default_color_on_secondary = 1084;
    public static final int design_dark_default_color_on_surface = 1085;
    public static final int design_dark_default_color_primary = 1086;
    public static final int design_dark_default_color_primary_dark = 1087;
    public static final int design_dark_default_color_primary_variant = 1088;
    public static final int design_dark_default_color_secondary = 1089;
    public static final int design_dark_default_color_secondary_variant = 1090;
    public static final int design_dark_default_color_surface = 1091;
    public static final int design_default_color_background = 1092;
    public static final int design_default_color_error = 1093;
    public static final int design_default_color_on_background = 1094;
    public static final int design_default_color_on_error = 1095;
    public static final int design_default_color_on_primary = 1096;
    public static final int design_default_color_on_secondary = 1097;
    public static final int design_default_color_on_surface = 1098;
    public static final int design_default_color_primary = 1099;
    public static final int design_default_color_primary_dark = 1100;
    public static final int design_default_color_primary_variant = 1101;
    public static final int design_default_color_secondary = 1102;
    public static final int design_default_color_secondary_variant = 1103;
    public static final int design_default_color_surface = 1104;
    public static final int design_error = 1105;
    public static final int design_fab_shadow_end_color = 1106;
    public static final int design_fab_shadow_mid_color = 1107;
    public static final int design_fab_shadow_start_color = 1108;
    public static final int design_fab_stroke_end_inner_color = 1109;
    public static final int design_fab_stroke_end_outer_color = 1110;
    public static final int design_fab_stroke_top_inner_color = 1111;
    public static final int design_fab_stroke_top_outer_color = 1112;
    public static final int design_icon_tint = 1113;
    public static final int design_snackbar_background_color = 1114;
    public static final int dialer_action_bar = 1115;
    public static final int dim_foreground_disabled_material_dark = 1116;
    public static final int dim_foreground_disabled_material_light = 1117;
    public static final int dim_foreground_material_dark = 1118;
    public static final int dim_foreground_material_light = 1119;
    public static final int drawer_background = 1120;
    public static final int drawer_background_day = 1121;
    public static final int drawer_background_night = 1122;
    public static final int error_color_material_dark = 1123;
    public static final int error_color_material_light = 1124;
    public static final int error_toast_card_background = 1125;
    public static final int error_toast_card_background_day = 1126;
    public static final int error_toast_card_background_night = 1127;
    public static final int filter_card_button_text_color = 1128;
    public static final int foreground_material_dark = 1129;
    public static final int foreground_material_light = 1130;
    public static final int gearhead_keyboard_lockout = 1131;
    public static final int gearhead_sdk_700 = 1132;
    public static final int gearhead_sdk_900 = 1133;
    public static final int gearhead_sdk_blue_200a = 1134;
    public static final int gearhead_sdk_blue_300 = 1135;
    public static final int gearhead_sdk_blue_500 = 1136;
    public static final int gearhead_sdk_blue_800 = 1137;
    public static final int gearhead_sdk_blue_900 = 1138;
    public static final int gearhead_sdk_blue_grey_100 = 1139;
    public static final int gearhead_sdk_blue_grey_200 = 1140;
    public static final int gearhead_sdk_blue_grey_800 = 1141;
    public static final int gearhead_sdk_blue_grey_900 = 1142;
    public static final int gearhead_sdk_body1 = 1143;
    public static final int gearhead_sdk_body1_dark = 1144;
    public static final int gearhead_sdk_body1_light = 1145;
    public static final int gearhead_sdk_body2 = 1146;
    public static final int gearhead_sdk_body2_dark = 1147;
    public static final int gearhead_sdk_body2_light = 1148;
    public static final int gearhead_sdk_button_background = 1149;
    public static final int gearhead_sdk_button_background_day = 1150;
    public static final int gearhead_sdk_button_background_night = 1151;
    public static final int gearhead_sdk_call_answer = 1152;
    public static final int gearhead_sdk_call_end = 1153;
    public static final int gearhead_sdk_caption = 1154;
    public static final int gearhead_sdk_caption_dark = 1155;
    public static final int gearhead_sdk_caption_light = 1156;
    public static final int gearhead_sdk_card = 1157;
    public static final int gearhead_sdk_card_background = 1158;
    public static final int gearhead_sdk_card_background_day = 1159;
    public static final int gearhead_sdk_card_background_night = 1160;
    public static final int gearhead_sdk_card_dark = 1161;
    public static final int gearhead_sdk_card_light = 1162;
    public static final int gearhead_sdk_card_ripple_background = 1163;
    public static final int gearhead_sdk_card_ripple_background_dark = 1164;
    public static final int gearhead_sdk_card_ripple_background_inverse = 1165;
    public static final int gearhead_sdk_card_ripple_background_light = 1166;
    public static final int gearhead_sdk_card_ripple_light_color_background = 1167;
    public static final int gearhead_sdk_card_ripple_light_color_background_dark = 1168;
    public static final int gearhead_sdk_card_ripple_light_color_background_light = 1169;
    public static final int gearhead_sdk_card_tint = 1170;
    public static final int gearhead_sdk_controller_ripple = 1171;
    public static final int gearhead_sdk_controller_ripple_dark = 1172;
    public static final int gearhead_sdk_controller_ripple_day = 1173;
    public static final int gearhead_sdk_controller_ripple_light = 1174;
    public static final int gearhead_sdk_controller_ripple_night = 1175;
    public static final int gearhead_sdk_dark_blue_grey_600 = 1176;
    public static final int gearhead_sdk_dark_blue_grey_700 = 1177;
    public static final int gearhead_sdk_dark_blue_grey_800 = 1178;
    public static final int gearhead_sdk_dark_blue_grey_900 = 1179;
    public static final int gearhead_sdk_error_screen = 1180;
    public static final int gearhead_sdk_fab_view_clicked_color = 1181;
    public static final int gearhead_sdk_fab_view_color = 1182;
    public static final int gearhead_sdk_filter_match = 1183;
    public static final int gearhead_sdk_focus_normal = 1184;
    public static final int gearhead_sdk_focus_normal_day = 1185;
    public static final int gearhead_sdk_focus_normal_night = 1186;
    public static final int gearhead_sdk_focus_pressed_day = 1187;
    public static final int gearhead_sdk_focus_pressed_night = 1188;
    public static final int gearhead_sdk_focused_blue_day = 1189;
    public static final int gearhead_sdk_focused_blue_night = 1190;
    public static final int gearhead_sdk_focused_color = 1191;
    public static final int gearhead_sdk_focused_green_day = 1192;
    public static final int gearhead_sdk_focused_green_night = 1193;
    public static final int gearhead_sdk_green_500 = 1194;
    public static final int gearhead_sdk_green_700 = 1195;
    public static final int gearhead_sdk_grey_100 = 1196;
    public static final int gearhead_sdk_grey_1000 = 1197;
    public static final int gearhead_sdk_grey_200 = 1198;
    public static final int gearhead_sdk_grey_300 = 1199;
    public static final int gearhead_sdk_grey_400 = 1200;
    public static final int gearhead_sdk_grey_50 = 1201;
    public static final int gearhead_sdk_grey_600 = 1202;
    public static final int gearhead_sdk_grey_650 = 1203;
    public static final int gearhead_sdk_grey_700 = 1204;
    public static final int gearhead_sdk_grey_800 = 1205;
    public static final int gearhead_sdk_grey_900 = 1206;
    public static final int gearhead_sdk_headline1 = 1207;
    public static final int gearhead_sdk_headline1_dark = 1208;
    public static final int gearhead_sdk_headline1_light = 1209;
    public static final int gearhead_sdk_headline2 = 1210;
    public static final int gearhead_sdk_headline2_dark = 1211;
    public static final int gearhead_sdk_headline2_light = 1212;
    public static final int gearhead_sdk_highlight_selected = 1213;
    public static final int gearhead_sdk_highlight_selected_dark = 1214;
    public static final int gearhead_sdk_highlight_selected_light = 1215;
    public static final int gearhead_sdk_keygroup_circle = 1216;
    public static final int gearhead_sdk_light_blue_300 = 1217;
    public static final int gearhead_sdk_light_blue_500 = 1218;
    public static final int gearhead_sdk_light_blue_600 = 1219;
    public static final int gearhead_sdk_light_blue_700 = 1220;
    public static final int gearhead_sdk_light_blue_800 = 1221;
    public static final int gearhead_sdk_light_blue_900 = 1222;
    public static final int gearhead_sdk_light_blue_a700 = 1223;
    public static final int gearhead_sdk_list_divider = 1224;
    public static final int gearhead_sdk_list_divider_dark = 1225;
    public static final int gearhead_sdk_list_divider_light = 1226;
    public static final int gearhead_sdk_micro = 1227;
    public static final int gearhead_sdk_micro_dark = 1228;
    public static final int gearhead_sdk_micro_light = 1229;
    public static final int gearhead_sdk_music_accent_color = 1230;
    public static final int gearhead_sdk_overscroll_glow = 1231;
    public static final int gearhead_sdk_overscroll_glow_dark = 1232;
    public static final int gearhead_sdk_overscroll_glow_light = 1233;
    public static final int gearhead_sdk_pink_600 = 1234;
    public static final int gearhead_sdk_pink_900 = 1235;
    public static final int gearhead_sdk_red_400 = 1236;
    public static final int gearhead_sdk_red_500 = 1237;
    public static final int gearhead_sdk_red_500a = 1238;
    public static final int gearhead_sdk_red_700 = 1239;
    public static final int gearhead_sdk_red_700a = 1240;
    public static final int gearhead_sdk_ripple = 1241;
    public static final int gearhead_sdk_scrollbar_thumb = 1242;
    public static final int gearhead_sdk_scrollbar_thumb_day = 1243;
    public static final int gearhead_sdk_scrollbar_thumb_inverse = 1244;
    public static final int gearhead_sdk_scrollbar_thumb_night = 1245;
    public static final int gearhead_sdk_teal_200 = 1246;
    public static final int gearhead_sdk_teal_300 = 1247;
    public static final int gearhead_sdk_teal_400 = 1248;
    public static final int gearhead_sdk_teal_500 = 1249;
    public static final int gearhead_sdk_teal_700 = 1250;
    public static final int gearhead_sdk_tint = 1251;
    public static final int gearhead_sdk_tint_dark = 1252;
    public static final int gearhead_sdk_tint_day = 1253;
    public static final int gearhead_sdk_tint_inverse = 1254;
    public static final int gearhead_sdk_tint_light = 1255;
    public static final int gearhead_sdk_tint_night = 1256;
    public static final int gearhead_sdk_title = 1257;
    public static final int gearhead_sdk_title_dark = 1258;
    public static final int gearhead_sdk_title_light = 1259;
    public static final int gearhead_sdk_toggle_ring_color = 1260;
    public static final int gearhead_sdk_toggle_ring_color_day = 1261;
    public static final int gearhead_sdk_toggle_ring_color_night = 1262;
    public static final int gearhead_sdk_touch_ripple = 1263;
    public static final int gearhead_sdk_touch_ripple_day = 1264;
    public static final int gearhead_sdk_touch_ripple_night = 1265;
    public static final int gearhead_sdk_unlimited_browsing_exit = 1266;
    public static final int gearhead_sdk_white_1000 = 1267;
    public static final int gearhead_sdk_yellow_500 = 1268;
    public static final int gearhead_sdk_yellow_800 = 1269;
    public static final int highlighted_text_material_dark = 1270;
    public static final int highlighted_text_material_light = 1271;
    public static final int lens_picker_action_bar = 1272;
    public static final int lens_picker_action_bar_day = 1273;
    public static final int lens_picker_action_bar_night = 1274;
    public static final int material_blue_grey_800 = 1275;
    public static final int material_blue_grey_900 = 1276;
    public static final int material_blue_grey_950 = 1277;
    public static final int material_deep_teal_200 = 1278;
    public static final int material_deep_teal_500 = 1279;
    public static final int material_grey_100 = 1280;
    public static final int material_grey_300 = 1281;
    public static final int material_grey_50 = 1282;
    public static final int material_grey_600 = 1283;
    public static final int material_grey_800 = 1284;
    public static final int material_grey_850 = 1285;
    public static final int material_grey_900 = 1286;
    public static final int material_on_background_disabled = 1287;
    public static final int material_on_background_emphasis_high_type = 1288;
    public static final int material_on_background_emphasis_medium = 1289;
    public static final int material_on_primary_disabled = 1290;
    public static final int material_on_primary_emphasis_high_type = 1291;
    public static final int material_on_primary_emphasis_medium = 1292;
    public static final int material_on_surface_disabled = 1293;
    public static final int material_on_surface_emphasis_high_type = 1294;
    public static final int material_on_surface_emphasis_medium = 1295;
    public static final int material_on_surface_stroke = 1296;
    public static final int material_slider_active_tick_marks_color = 1297;
    public static final int material_slider_active_track_color = 1298;
    public static final int material_slider_halo_color = 1299;
    public static final int material_slider_inactive_tick_marks_color = 1300;
    /**
     * Last value in this group. The numbers 1302..2128 are not used by either group shown.
     */
    public static final int material_slider_inactive_track_color = 1301;
  }

  /**
   * This group uses 2129 through 2205. That is 2205 - 2129 + 1 = 77 names, matching the field
   * count, again with no gaps and no repeats. Here the numbering follows alphabetical order while
   * the declaration order does not, so the numbers are the order that counts, not the line order.
   */
  public static final class dimen {

    /**
     * Declared first, but its value 2196 sits between places_autocomplete_vertical_dropdown (2195)
     * and test_mtrl_calendar_day_cornerSize (2197). That is the slot where the name sorts
     * alphabetically. Moving this line changes nothing. Changing the number to 2195 or 2197 would
     * collide with a neighbour, and any value inside 2129..2205 would collide with some other
     * field in this group.
     */
    public static final int rail_height = 2196;
    /**
     * The lowest value in this group is on this line, not on the first declared field.
     */
    public static final int mtrl_shape_corner_size_medium_component = 2129;
    public static final int mtrl_shape_corner_size_small_component = 2130;
    public static final int mtrl_slider_halo_radius = 2131;
    public static final int mtrl_slider_label_padding = 2132;
    public static final int mtrl_slider_label_radius = 2133;
    public static final int mtrl_slider_label_square_side = 2134;
    public static final int mtrl_slider_thumb_elevation = 2135;
    public static final int mtrl_slider_thumb_radius = 2136;
    public static final int mtrl_slider_track_height = 2137;
    public static final int mtrl_slider_track_side_padding = 2138;
    public static final int mtrl_slider_track_top = 2139;
    public static final int mtrl_slider_widget_height = 2140;
    /**
     * Despite the name, this is the same kind of int constant as its neighbours. The code here
     * gives no alpha value or fraction.
     */
    public static final int mtrl_snackbar_action_text_color_alpha = 2141;
    public static final int mtrl_snackbar_background_corner_radius = 2142;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2143;
    public static final int mtrl_snackbar_margin = 2144;
    public static final int mtrl_switch_thumb_elevation = 2145;
    public static final int mtrl_textinput_box_corner_radius_medium = 2146;
    public static final int mtrl_textinput_box_corner_radius_small = 2147;
    public static final int mtrl_textinput_box_label_cutout_padding = 2148;
    public static final int mtrl_textinput_box_stroke_width_default = 2149;
    public static final int mtrl_textinput_box_stroke_width_focused = 2150;
    public static final int mtrl_textinput_counter_margin_start = 2151;
    public static final int mtrl_textinput_end_icon_margin_start = 2152;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2153;
    public static final int mtrl_textinput_start_icon_margin_end = 2154;
    public static final int mtrl_toolbar_default_height = 2155;
    /**
     * Mixed-case names are kept exactly as declared. Java names are case sensitive, so a caller
     * spelling this as arrow_size would not compile.
     */
    public static final int mtrl_tooltip_arrowSize = 2156;
    public static final int mtrl_tooltip_cornerSize = 2157;
    public static final int mtrl_tooltip_minHeight = 2158;
    public static final int mtrl_tooltip_minWidth = 2159;
    public static final int mtrl_tooltip_padding = 2160;
    public static final int mtrl_transition_shared_axis_slide_distance = 2161;
    public static final int notification_action_icon_size = 2162;
    public static final int notification_action_text_size = 2163;
    public static final int notification_big_circle_margin = 2164;
    public static final int notification_content_margin_start = 2165;
    public static final int notification_large_icon_height = 2166;
    public static final int notification_large_icon_width = 2167;
    public static final int notification_main_column_padding_top = 2168;
    public static final int notification_media_narrow_margin = 2169;
    public static final int notification_right_icon_size = 2170;
    public static final int notification_right_side_padding_top = 2171;
    public static final int notification_small_icon_background_padding = 2172;
    public static final int notification_small_icon_size_as_large = 2173;
    public static final int notification_subtext_size = 2174;
    public static final int notification_top_pad = 2175;
    public static final int notification_top_pad_large_text = 2176;
    public static final int places_autocomplete_button_padding = 2177;
    public static final int places_autocomplete_overlay_padding = 2178;
    public static final int places_autocomplete_powered_by_google_height = 2179;
    public static final int places_autocomplete_powered_by_google_separator_start = 2180;
    public static final int places_autocomplete_powered_by_google_start = 2181;
    public static final int places_autocomplete_prediction_height = 2182;
    public static final int places_autocomplete_prediction_horizontal_margin = 2183;
    public static final int places_autocomplete_prediction_primary_text = 2184;
    public static final int places_autocomplete_prediction_secondary_text = 2185;
    public static final int places_autocomplete_progress_horizontal_margin = 2186;
    public static final int places_autocomplete_progress_size = 2187;
    public static final int places_autocomplete_search_bar_button_padding = 2188;
    public static final int places_autocomplete_search_bar_margin = 2189;
    public static final int places_autocomplete_search_bar_padding = 2190;
    public static final int places_autocomplete_search_input_padding = 2191;
    public static final int places_autocomplete_search_input_text = 2192;
    public static final int places_autocomplete_toolbar_inset_end = 2193;
    public static final int places_autocomplete_toolbar_inset_start = 2194;
    /**
     * Followed in value by rail_height at 2196, which is declared at the top of this group.
     */
    public static final int places_autocomplete_vertical_dropdown = 2195;
    /**
     * Resumes the sequence at 2197, one past rail_height.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 2197;
    public static final int tooltip_corner_radius = 2198;
    public static final int tooltip_horizontal_padding = 2199;
    public static final int tooltip_margin = 2200;
    public static final int tooltip_precise_anchor_extra_offset = 2201;
    public static final int tooltip_precise_anchor_threshold = 2202;
    public static final int tooltip_vertical_padding = 2203;
    public static final int tooltip_y_offset_non_touch = 2204;
    /**
     * Last value in this group. Nothing shown uses 2206 or higher, so a new name added after this
     * one can take the next number without renumbering anything.
     */
    public static final int tooltip_y_offset_touch = 2205;
  }

}
