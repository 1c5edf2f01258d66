/*
 * Groups integer resource ids as constants. StringResources maps names to string ids, and
 * Styleable pairs an attribute-id array with index constants that pick positions in it. Callers
 * read these fields statically, and nothing changes after class initialization.
 */
package unnamed;

/**
 * Holds resource ids.
 */
public final class AppResources {
    /**
     * String resource ids.
     */
    public static final class StringResources {
        /**
         * Each field set from a literal here is a compile-time constant, so its value is copied
         * into every class that reads it. Changing a number requires recompiling those readers,
         * not just this file.
         */
        public static final int abc_action_bar_home_description = 2131820612;
        public static final int abc_action_bar_up_description = 2131820613;
        public static final int abc_action_menu_overflow_description = 2131820614;
        public static final int abc_action_mode_done = 2131820615;

        public static final int abc_activity_chooser_view_see_all = 2131820616;
        public static final int abc_activitychooserview_choose_application = 2131820617;

        public static final int abc_capital_off = 2131820618;
        public static final int abc_capital_on = 2131820619;

        public static final int abc_menu_alt_shortcut_label = 2131820620;
        public static final int abc_menu_ctrl_shortcut_label = 2131820621;
        public static final int abc_menu_delete_shortcut_label = 2131820622;
        public static final int abc_menu_enter_shortcut_label = 2131820623;
        public static final int abc_menu_function_shortcut_label = 2131820624;
        public static final int abc_menu_meta_shortcut_label = 2131820625;
        public static final int abc_menu_shift_shortcut_label = 2131820626;
        public static final int abc_menu_space_shortcut_label = 2131820627;
        public static final int abc_menu_sym_shortcut_label = 2131820628;
        public static final int abc_prepend_shortcut_label = 2131820629;

        public static final int abc_search_hint = 2131820630;
        public static final int abc_searchview_description_clear = 2131820631;
        public static final int abc_searchview_description_query = 2131820632;
        public static final int abc_searchview_description_search = 2131820633;
        public static final int abc_searchview_description_submit = 2131820634;
        public static final int abc_searchview_description_voice = 2131820635;

        public static final int abc_shareactionprovider_share_with = 2131820636;
        public static final int abc_shareactionprovider_share_with_application = 2131820637;
        public static final int abc_toolbar_collapse_description = 2131820638;

        public static final int app_name = 2131820708;
        public static final int appbar_scrolling_view_behavior = 2131820710;
        public static final int bottom_sheet_behavior = 2131820801;

        public static final int character_counter_content_description = 2131820891;
        public static final int character_counter_pattern = 2131820893;

        public static final int custom_font_path_bold = 2131820959;
        public static final int custom_font_path_light = 2131820960;
        public static final int custom_font_path_regular = 2131820961;
        public static final int custom_font_path_semibold = 2131820962;

        /**
         * Declared blank and final, then given its one value in the static block below. Because
         * that value is not a constant expression, readers load it at run time instead of inlining
         * it, and it cannot be used as a switch case label.
         */
        public static final int error_unknown_error_occurred;

        public static final int fab_transformation_scrim_behavior = 2131821157;
        public static final int fab_transformation_sheet_behavior = 2131821158;


        public static final int hide_bottom_view_on_scroll_behavior = 2131821332;

        public static final int mtrl_chip_close_icon_content_description = 2131821731;

        public static final int password_toggle_content_description = 2131822145;
        public static final int path_password_eye = 2131822146;
        public static final int path_password_eye_mask_strike_through = 2131822147;
        public static final int path_password_eye_mask_visible = 2131822148;
        public static final int path_password_strike_through = 2131822149;

        public static final int search_menu_title = 2131822331;
        public static final int status_bar_notification_info_overflow = 2131822548;

        static {
            // Runs once when StringResources is initialized, before any reader can see the field,
            // and gives the blank final its only value.
            error_unknown_error_occurred = 2131821149;
        }

    }

    public static final class Styleable 
    {
        /**
         * Attribute ids for MapScaleView, six entries in a fixed order. The MapScaleView_*
         * constants below are indexes into this array, so reordering or removing an entry must be
         * matched by renumbering them.
         */
        public static final int[] MapScaleView = new int[]{2130903924, 2130903925, 2130903926, 2130903927, 2130903928, 2130903929};
        public static final int MapScaleView_scale_color = 0;
        public static final int MapScaleView_scale_expandRtl = 1;
        /**
         * For example, MapScaleView_scale_miles is 2, so MapScaleView[2] selects the third entry,
         * 2130903926.
         */
        public static final int MapScaleView_scale_miles = 2;
        public static final int MapScaleView_scale_outline = 3;
        public static final int MapScaleView_scale_strokeWidth = 4;
        public static final int MapScaleView_scale_textSize = 5;

        /**
         * Public no-argument constructor. Every member is static, so an instance adds nothing
         * beyond what the class already exposes.
         */
        public Styleable() 
        {
        }
    }
}
