/*
 * Holds integer identifiers sharing the 0x7F08 upper half as public static final int fields, with
 * no methods; code that needs one names the field. Fields with an initializer are compile-time
 * constants inlined into callers. The other forty-four are blank finals, numbered by the static
 * block at the end of the class, which runs once at class initialization. In value order the two
 * kinds interleave, so both lists must be read together to see the full sequence.
 */
package app.resources2;

/**
 * Declared final with only static fields, so subclassing is ruled out and any instance would hold
 * no data.
 */
public final class Drawables {
    /**
     * Declared first, but it gets its value, 0x7F08000A, only in the static block; that is the
     * lowest number in the class, one below abc_action_bar_item_background_material.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    public static final int abc_action_bar_item_background_material = 0x7F08000B;
    /**
     * This field and the next two are assigned 0x7F08000C to 0x7F08000E, so the constant at
     * 0x7F08000F below follows with no gap.
     */
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000F;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7F080010;
    /**
     * abc_btn_colored_material through abc_btn_radio_material_anim take 0x7F080011 to 0x7F080014
     * from the static block, bridging 0x7F080010 above and 0x7F080015 below.
     */
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F080015;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080016;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080017;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080018;
    /**
     * Three blank finals take 0x7F080019 to 0x7F08001B, continuing from
     * abc_btn_switch_to_on_mtrl_00012 at 0x7F080018.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 0x7F08001C;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 0x7F08001F;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F080020;
    public static final int abc_ic_clear_material = 0x7F080021;
    /**
     * Assigned 0x7F080022 in the static block, between 0x7F080021 and 0x7F080023; scanning the
     * declarations alone would make it look like a hole in the numbering.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 0x7F080023;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 0x7F080026;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 0x7F08002A;
    public static final int abc_ic_voice_search_api_material = 0x7F08002B;
    public static final int abc_item_background_holo_dark = 0x7F08002C;
    public static final int abc_item_background_holo_light = 0x7F08002D;
    public static final int abc_list_divider_material = 0x7F08002E;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 0x7F080030;
    public static final int abc_list_longpressed_holo = 0x7F080031;
    public static final int abc_list_pressed_holo_dark = 0x7F080032;
    public static final int abc_list_pressed_holo_light = 0x7F080033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7F080034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7F080035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7F080036;
    public static final int abc_list_selector_disabled_holo_light = 0x7F080037;
    public static final int abc_list_selector_holo_dark = 0x7F080038;
    public static final int abc_list_selector_holo_light = 0x7F080039;
    /**
     * The five fields from here to abc_ratingbar_small_material take the consecutive block values
     * 0x7F08003A through 0x7F08003E.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003F;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F080040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7F080043;
    /**
     * From here to abc_textfield_search_material, only abc_tab_indicator_mtrl_alpha at 0x7F08004E
     * carries an initializer. The others get 0x7F080044 to 0x7F08004D and 0x7F08004F to 0x7F080057
     * from the static block, and abc_vector_test then closes the run at 0x7F080058.
     */
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004E;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    public static final int abc_vector_test = 0x7F080058;
    /**
     * Numbering skips from 0x7F080058 to 0x7F080061 here, and later groups jump again, to
     * 0x7F08010E and 0x7F080137. Within each of these three groups, every value rises by one.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7F080061;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F080062;
    public static final int btn_checkbox_unchecked_mtrl = 0x7F080063;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F080064;
    public static final int btn_radio_off_mtrl = 0x7F080065;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7F080066;
    public static final int btn_radio_on_mtrl = 0x7F080067;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7F080068;
    /**
     * Starts a run of twelve initialized constants, 0x7F08010E to 0x7F080119, none of which
     * depends on the static block.
     */
    public static final int notification_action_background = 0x7F08010E;
    public static final int notification_bg = 0x7F08010F;
    public static final int notification_bg_low = 0x7F080110;
    public static final int notification_bg_low_normal = 0x7F080111;
    public static final int notification_bg_low_pressed = 0x7F080112;
    public static final int notification_bg_normal = 0x7F080113;
    public static final int notification_bg_normal_pressed = 0x7F080114;
    public static final int notification_icon_background = 0x7F080115;
    public static final int notification_template_icon_bg = 0x7F080116;
    public static final int notification_template_icon_low_bg = 0x7F080117;
    public static final int notification_tile_bg = 0x7F080118;
    public static final int notify_panel_notification_icon_bg = 0x7F080119;
    /**
     * The two highest values in the class, 0x7F080137 and 0x7F080138, are plain constants, so
     * reading them does not by itself trigger the static block.
     */
    public static final int tooltip_frame_dark = 0x7F080137;
    public static final int tooltip_frame_light = 0x7F080138;

    static {
        // Executes on the first active use of Drawables, such as reading one of the blank finals.
        // The assignments run in ascending value order, and each one targets a different field.
        // The compiler enforces this, because leaving a field out or assigning one twice is a
        // compile error.
        abc_ab_share_pack_mtrl_alpha = 0x7F08000A;
        abc_btn_borderless_material = 0x7F08000C;
        abc_btn_check_material = 0x7F08000D;
        abc_btn_check_material_anim = 0x7F08000E;
        abc_btn_colored_material = 0x7F080011;
        abc_btn_default_mtrl_shape = 0x7F080012;
        abc_btn_radio_material = 0x7F080013;
        abc_btn_radio_material_anim = 0x7F080014;
        abc_cab_background_internal_bg = 0x7F080019;
        abc_cab_background_top_material = 0x7F08001A;
        abc_cab_background_top_mtrl_alpha = 0x7F08001B;
        abc_dialog_material_background = 0x7F08001D;
        abc_edit_text_material = 0x7F08001E;
        abc_ic_commit_search_api_mtrl_alpha = 0x7F080022;
        abc_ic_menu_copy_mtrl_am_alpha = 0x7F080024;
        abc_ic_menu_cut_mtrl_alpha = 0x7F080025;
        abc_ic_menu_paste_mtrl_am_alpha = 0x7F080027;
        abc_ic_menu_selectall_mtrl_alpha = 0x7F080028;
        abc_ic_menu_share_mtrl_alpha = 0x7F080029;
        abc_list_divider_mtrl_alpha = 0x7F08002F;
        abc_menu_hardkey_panel_mtrl_mult = 0x7F08003A;
        abc_popup_background_mtrl_mult = 0x7F08003B;
        abc_ratingbar_indicator_material = 0x7F08003C;
        abc_ratingbar_material = 0x7F08003D;
        abc_ratingbar_small_material = 0x7F08003E;
        // These blank finals are not constant variables, so unlike the initialized fields above,
        // they cannot be used as switch case labels or annotation values.
        abc_seekbar_thumb_material = 0x7F080044;
        abc_seekbar_tick_mark_material = 0x7F080045;
        abc_seekbar_track_material = 0x7F080046;
        abc_spinner_mtrl_am_alpha = 0x7F080047;
        abc_spinner_textfield_background_material = 0x7F080048;
        abc_star_black_48dp = 0x7F080049;
        abc_star_half_black_48dp = 0x7F08004A;
        abc_switch_thumb_material = 0x7F08004B;
        abc_switch_track_mtrl_alpha = 0x7F08004C;
        abc_tab_indicator_material = 0x7F08004D;
        abc_text_cursor_material = 0x7F08004F;
        abc_text_select_handle_left_mtrl = 0x7F080050;
        abc_text_select_handle_middle_mtrl = 0x7F080051;
        abc_text_select_handle_right_mtrl = 0x7F080052;
        // A value edited here takes effect in classes compiled earlier, because callers read the
        // field at run time, while an edited initializer on a constant field reaches only callers
        // recompiled afterward.
        abc_textfield_activated_mtrl_alpha = 0x7F080053;
        abc_textfield_default_mtrl_alpha = 0x7F080054;
        abc_textfield_search_activated_mtrl_alpha = 0x7F080055;
        abc_textfield_search_default_mtrl_alpha = 0x7F080056;
        abc_textfield_search_material = 0x7F080057;
    }
}
