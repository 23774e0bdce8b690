/*
 * Holds integer identifiers as public static final int fields, with no methods and no instance
 * state, so other code reads each one by field name. Most fields get their value in the
 * declaration, which makes them compile-time constants copied into any class that uses them.
 * Fifteen are blank finals that the static block at the end assigns once, during class
 * initialization. Sorted by value, the two groups interleave into runs of consecutive numbers, so
 * the block fills the gaps the declarations leave.
 */
package app.resources2;

/**
 * Being final, the class cannot be extended; it declares no constructor, so Java supplies a
 * default one, but an instance carries nothing because every member is static.
 */
public final class Dimens {
    /**
     * Within each run, values climb by one per declaration, starting here at 0x7F0702F8; keeping
     * that order makes a skipped or duplicated number easy to notice when a field is added.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F0702F8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7F0702F9;
    public static final int abc_action_bar_default_height_material = 0x7F0702FA;
    public static final int abc_action_bar_default_padding_end_material = 0x7F0702FB;
    public static final int abc_action_bar_default_padding_start_material = 0x7F0702FC;
    public static final int abc_action_bar_elevation_material = 0x7F0702FD;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F0702FE;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F0702FF;
    /**
     * 0x7F070300 directly follows 0x7F0702FF, so the change in the higher digits is just the next
     * number and does not break the run.
     */
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F070300;
    /**
     * Blank final: with no initializer here, the compiler requires the static block to assign it
     * exactly once, which the block does with 0x7F070301, the number between 0x7F070300 above and
     * 0x7F070303 below.
     */
    public static final int abc_action_bar_stacked_max_height;
    public static final int abc_action_bar_stacked_tab_max_width;
    /**
     * Jumps to 0x7F070303 because the two blank finals just above receive 0x7F070301 and
     * 0x7F070302 from the static block.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F070303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F070304;
    public static final int abc_action_button_min_height_material = 0x7F070305;
    public static final int abc_action_button_min_width_material = 0x7F070306;
    public static final int abc_action_button_min_width_overflow_material = 0x7F070307;
    public static final int abc_alert_dialog_button_bar_height = 0x7F070308;
    public static final int abc_alert_dialog_button_dimen = 0x7F070309;
    public static final int abc_button_inset_horizontal_material = 0x7F07030A;
    public static final int abc_button_inset_vertical_material = 0x7F07030B;
    public static final int abc_button_padding_horizontal_material = 0x7F07030C;
    public static final int abc_button_padding_vertical_material = 0x7F07030D;
    /**
     * Unlike the initialized fields, a blank final like this is not a constant variable, so it
     * cannot serve as a switch case label or annotation value, and reading it from another class
     * forces Dimens to be initialized first.
     */
    public static final int abc_cascading_menus_min_smallest_width;
    public static final int abc_config_prefDialogWidth;
    public static final int abc_control_corner_material = 0x7F070310;
    public static final int abc_control_inset_material = 0x7F070311;
    public static final int abc_control_padding_material = 0x7F070312;
    public static final int abc_dialog_corner_radius_material = 0x7F070313;
    public static final int abc_dialog_fixed_height_major = 0x7F070314;
    public static final int abc_dialog_fixed_height_minor = 0x7F070315;
    public static final int abc_dialog_fixed_width_major = 0x7F070316;
    public static final int abc_dialog_fixed_width_minor = 0x7F070317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F070318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7F070319;
    public static final int abc_dialog_min_width_major = 0x7F07031A;
    public static final int abc_dialog_min_width_minor = 0x7F07031B;
    public static final int abc_dialog_padding_material = 0x7F07031C;
    public static final int abc_dialog_padding_top_material = 0x7F07031D;
    public static final int abc_dialog_title_divider_material = 0x7F07031E;
    public static final int abc_disabled_alpha_material_dark = 0x7F07031F;
    public static final int abc_disabled_alpha_material_light = 0x7F070320;
    /**
     * These two get 0x7F070321 and 0x7F070322 from the static block, bridging 0x7F070320 above and
     * 0x7F070323 below.
     */
    public static final int abc_dropdownitem_icon_width;
    public static final int abc_dropdownitem_text_padding_left;
    public static final int abc_dropdownitem_text_padding_right = 0x7F070323;
    public static final int abc_edit_text_inset_bottom_material = 0x7F070324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7F070325;
    public static final int abc_edit_text_inset_top_material = 0x7F070326;
    public static final int abc_floating_window_z = 0x7F070327;
    public static final int abc_list_item_height_large_material = 0x7F070328;
    public static final int abc_list_item_height_material = 0x7F070329;
    public static final int abc_list_item_height_small_material = 0x7F07032A;
    public static final int abc_list_item_padding_horizontal_material = 0x7F07032B;
    public static final int abc_panel_menu_list_width = 0x7F07032C;
    public static final int abc_progress_bar_height_material = 0x7F07032D;
    public static final int abc_search_view_preferred_height;
    public static final int abc_search_view_preferred_width;
    public static final int abc_seekbar_track_background_height_material = 0x7F070330;
    public static final int abc_seekbar_track_progress_height_material = 0x7F070331;
    public static final int abc_select_dialog_padding_start_material = 0x7F070332;
    /**
     * The three star fields receive 0x7F070333 through 0x7F070335 in the static block, which is
     * why abc_switch_padding resumes at 0x7F070336.
     */
    public static final int abc_star_big;
    public static final int abc_star_medium;
    public static final int abc_star_small;
    public static final int abc_switch_padding = 0x7F070336;
    public static final int abc_text_size_body_1_material = 0x7F070337;
    public static final int abc_text_size_body_2_material = 0x7F070338;
    public static final int abc_text_size_button_material = 0x7F070339;
    public static final int abc_text_size_caption_material = 0x7F07033A;
    public static final int abc_text_size_display_1_material = 0x7F07033B;
    public static final int abc_text_size_display_2_material = 0x7F07033C;
    public static final int abc_text_size_display_3_material = 0x7F07033D;
    public static final int abc_text_size_display_4_material = 0x7F07033E;
    public static final int abc_text_size_headline_material = 0x7F07033F;
    public static final int abc_text_size_large_material = 0x7F070340;
    public static final int abc_text_size_medium_material = 0x7F070341;
    public static final int abc_text_size_menu_header_material = 0x7F070342;
    public static final int abc_text_size_menu_material = 0x7F070343;
    public static final int abc_text_size_small_material = 0x7F070344;
    public static final int abc_text_size_subhead_material = 0x7F070345;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F070346;
    public static final int abc_text_size_title_material = 0x7F070347;
    public static final int abc_text_size_title_material_toolbar = 0x7F070348;
    /**
     * The run breaks here: 0x7F070348 is followed by 0x7F070350, so no field here uses 0x7F070349
     * to 0x7F07034F, and later groups jump the same way to 0x7F07038F, 0x7F0703A7, 0x7F07049E and
     * 0x7F0704CB.
     */
    public static final int compat_button_inset_horizontal_material = 0x7F070350;
    public static final int compat_button_inset_vertical_material = 0x7F070351;
    public static final int compat_button_padding_horizontal_material = 0x7F070352;
    public static final int compat_button_padding_vertical_material = 0x7F070353;
    public static final int compat_control_corner_material = 0x7F070354;
    public static final int compat_notification_large_icon_max_height = 0x7F070355;
    public static final int compat_notification_large_icon_max_width = 0x7F070356;
    public static final int disabled_alpha_material_dark = 0x7F07038F;
    public static final int disabled_alpha_material_light = 0x7F070390;
    public static final int highlight_alpha_material_colored = 0x7F0703A7;
    public static final int highlight_alpha_material_dark = 0x7F0703A8;
    public static final int highlight_alpha_material_light = 0x7F0703A9;
    public static final int hint_alpha_material_dark = 0x7F0703AA;
    public static final int hint_alpha_material_light = 0x7F0703AB;
    public static final int hint_pressed_alpha_material_dark = 0x7F0703AC;
    public static final int hint_pressed_alpha_material_light = 0x7F0703AD;
    public static final int notification_action_icon_size = 0x7F07049E;
    public static final int notification_action_text_size = 0x7F07049F;
    public static final int notification_big_circle_margin = 0x7F0704A0;
    public static final int notification_content_margin_start = 0x7F0704A1;
    public static final int notification_large_icon_height = 0x7F0704A2;
    public static final int notification_large_icon_width = 0x7F0704A3;
    public static final int notification_main_column_padding_top = 0x7F0704A4;
    public static final int notification_media_narrow_margin = 0x7F0704A5;
    public static final int notification_right_icon_size = 0x7F0704A6;
    public static final int notification_right_side_padding_top = 0x7F0704A7;
    public static final int notification_small_icon_background_padding = 0x7F0704A8;
    public static final int notification_small_icon_size_as_large = 0x7F0704A9;
    public static final int notification_subtext_size = 0x7F0704AA;
    public static final int notification_top_pad = 0x7F0704AB;
    public static final int notification_top_pad_large_text = 0x7F0704AC;
    public static final int tooltip_corner_radius = 0x7F0704CB;
    public static final int tooltip_horizontal_padding = 0x7F0704CC;
    public static final int tooltip_margin = 0x7F0704CD;
    /**
     * These two take 0x7F0704CE and 0x7F0704CF, between tooltip_margin at 0x7F0704CD and
     * tooltip_vertical_padding at 0x7F0704D0.
     */
    public static final int tooltip_precise_anchor_extra_offset;
    public static final int tooltip_precise_anchor_threshold;
    public static final int tooltip_vertical_padding = 0x7F0704D0;
    /**
     * The last two fields in declaration order get the highest values in the class, 0x7F0704D1 and
     * 0x7F0704D2, from the final lines of the static block.
     */
    public static final int tooltip_y_offset_non_touch;
    public static final int tooltip_y_offset_touch;

    static {
        // Runs once, when the class is first initialized. Each field must receive exactly one
        // assignment, because leaving a blank final unassigned or assigning it twice fails
        // compilation. The values are listed in ascending order, matching the fields' declaration
        // order.
        abc_action_bar_stacked_max_height = 0x7F070301;
        abc_action_bar_stacked_tab_max_width = 0x7F070302;
        abc_cascading_menus_min_smallest_width = 0x7F07030E;
        abc_config_prefDialogWidth = 0x7F07030F;
        abc_dropdownitem_icon_width = 0x7F070321;
        abc_dropdownitem_text_padding_left = 0x7F070322;
        abc_search_view_preferred_height = 0x7F07032E;
        abc_search_view_preferred_width = 0x7F07032F;
        abc_star_big = 0x7F070333;
        abc_star_medium = 0x7F070334;
        abc_star_small = 0x7F070335;
        // Callers read these block-assigned values at run time rather than having them inlined, so
        // changing one takes effect even in classes compiled earlier, whereas a changed
        // initialized constant reaches only classes recompiled after it.
        tooltip_precise_anchor_extra_offset = 0x7F0704CE;
        tooltip_precise_anchor_threshold = 0x7F0704CF;
        tooltip_y_offset_non_touch = 0x7F0704D1;
        tooltip_y_offset_touch = 0x7F0704D2;
    }
}
