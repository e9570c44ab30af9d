package com.sydatra.android.jjss1;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int action_bar_background_color=0x7f050000;
        public static final int appBG=0x7f05000f;
        public static final int app_wall_under_line_color=0x7f050001;
        public static final int backColor=0x7f05000b;
        public static final int behind_user_bottom_bg=0x7f050015;
        public static final int behind_user_content_bg=0x7f050014;
        public static final int behind_user_top_bg=0x7f050013;
        public static final int black=0x7f050008;
        public static final int blue=0x7f050006;
        public static final int comment_list_item_right=0x7f050017;
        public static final int defaultTextColor=0x7f05000d;
        public static final int detail_bgColor=0x7f05000c;
        public static final int edite_text_color=0x7f050018;
        public static final int gray=0x7f050009;
        public static final int green=0x7f050005;
        public static final int light_red=0x7f050004;
        public static final int loadingMorebg=0x7f05000e;
        public static final int red=0x7f050003;
        public static final int song_list_text_bg=0x7f050016;
        public static final int textBG=0x7f050010;
        public static final int top_bar_bg=0x7f050011;
        public static final int top_bar_bomttom_line=0x7f050012;
        public static final int translucent_background_color=0x7f050002;
        public static final int transparent=0x7f05000a;
        public static final int white=0x7f050007;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int app_detail_screenshot_height=0x7f060000;
        public static final int app_detail_screenshot_width=0x7f060001;
        public static final int app_wall_title_height=0x7f060002;
        public static final int image_size=0x7f060003;
        public static final int meun_width=0x7f060007;
        public static final int text_size=0x7f060004;
        public static final int top_bar_height=0x7f060008;
    }
    public static final class drawable {
        public static final int about_btton_bg=0x7f020000;
        public static final int back=0x7f020001;
        public static final int bg_explore_actionbar=0x7f020002;
        public static final int bg_explore_bottombar_shadow=0x7f020003;
        public static final int bg_list_selector=0x7f020004;
        public static final int card_background=0x7f020005;
        public static final int dialog_bg=0x7f020006;
        public static final int dialog_btn_corners=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int install_button=0x7f020009;
        public static final int install_button_disable=0x7f02000a;
        public static final int install_button_enable=0x7f02000b;
        public static final int interstitial_close_banner=0x7f02000c;
        public static final int interstitial_close_non_banner=0x7f02000d;
        public static final int listview_dialog_height_bg=0x7f02000e;
        public static final int load=0x7f02000f;
        public static final int setting=0x7f020010;
        public static final int setting_item_selector=0x7f020011;
        public static final int settings_icon_sound_off=0x7f020012;
        public static final int settings_icon_sound_off_normal=0x7f020013;
        public static final int settings_icon_sound_off_pressed=0x7f020014;
        public static final int settings_icon_sound_on=0x7f020015;
        public static final int settings_icon_sound_on_normal=0x7f020016;
        public static final int settings_icon_sound_on_pressed=0x7f020017;
        public static final int suo=0x7f020018;
        public static final int white_corner_background=0x7f020019;
    }
    public static final class id {
        public static final int back_button=0x7f070015;
        public static final int banner_ad_container=0x7f07002b;
        public static final int btn=0x7f070012;
        public static final int btn_about=0x7f070020;
        public static final int btn_more=0x7f070022;
        public static final int btn_photo=0x7f070023;
        public static final int btn_send=0x7f070013;
        public static final int btn_share=0x7f070021;
        public static final int btn_sound=0x7f070025;
        public static final int btn_start=0x7f070024;
        public static final int fake_root=0x7f070016;
        public static final int gridview=0x7f070017;
        public static final int iv=0x7f07000f;
        public static final int line_bottom=0x7f07001c;
        public static final int line_top=0x7f07001a;
        public static final int ll_bottom=0x7f07001d;
        public static final int lv_content=0x7f07001b;
        public static final int sourceImage=0x7f070029;
        public static final int suo=0x7f070018;
        public static final int swapPuzzleView=0x7f070028;
        public static final int tv_all=0x7f070027;
        public static final int tv_cancel=0x7f07001e;
        public static final int tv_countdown=0x7f07002a;
        public static final int tv_cur=0x7f070026;
        public static final int tv_item=0x7f07001f;
        public static final int tv_name=0x7f070010;
        public static final int tv_title=0x7f070019;
        public static final int tv_version=0x7f070011;
        public static final int wdj_ad_cancel=0x7f070000;
        public static final int wdj_ad_close=0x7f070001;
        public static final int wdj_ad_description=0x7f070002;
        public static final int wdj_ad_editor_comment=0x7f070003;
        public static final int wdj_ad_editor_comment_container=0x7f070004;
        public static final int wdj_ad_icon=0x7f070005;
        public static final int wdj_ad_install=0x7f070006;
        public static final int wdj_ad_interstitial_banner=0x7f070007;
        public static final int wdj_ad_interstitial_banner_img=0x7f070008;
        public static final int wdj_ad_interstitial_non_banner=0x7f070009;
        public static final int wdj_ad_notification_progress_bar=0x7f07000a;
        public static final int wdj_ad_notification_root=0x7f07000b;
        public static final int wdj_ad_screen_shot_container=0x7f07000c;
        public static final int wdj_ad_sub_title=0x7f07000d;
        public static final int wdj_ad_title=0x7f07000e;
        public static final int wdj_ads_activity_root=0x7f070014;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int app_detail=0x7f030001;
        public static final int app_detail_hsep=0x7f030002;
        public static final int app_list_item=0x7f030003;
        public static final int banner=0x7f030004;
        public static final int confirm_download=0x7f030005;
        public static final int fake_actionbar=0x7f030006;
        public static final int grid_view=0x7f030007;
        public static final int grid_view_item=0x7f030008;
        public static final int interstitial=0x7f030009;
        public static final int listview_dialog=0x7f03000a;
        public static final int listview_dialog_item=0x7f03000b;
        public static final int load=0x7f03000c;
        public static final int main=0x7f03000d;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class raw {
        public static final int sound_puzzle=0x7f040000;
        public static final int win=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f08000f;
        public static final int all_off=0x7f080011;
        public static final int app_name=0x7f08000c;
        public static final int app_wall_action_bar_title=0x7f080000;
        public static final int cancel=0x7f080001;
        public static final int cur_off=0x7f080010;
        public static final int download_failed=0x7f080002;
        public static final int download_failed_toast=0x7f080003;
        public static final int downloading=0x7f080004;
        public static final int hello_world=0x7f08000e;
        public static final int install=0x7f080005;
        public static final int install_format=0x7f080006;
        public static final int installed=0x7f080007;
        public static final int meun_about=0x7f080017;
        public static final int meun_more=0x7f080015;
        public static final int meun_photo=0x7f080014;
        public static final int meun_share=0x7f080016;
        public static final int meun_start=0x7f080013;
        public static final int notification_touch_to_retry=0x7f080008;
        public static final int notification_waiting_for_download=0x7f080009;
        public static final int start_download=0x7f08000a;
        public static final int sub_title=0x7f080012;
        public static final int title_name=0x7f08000d;
        public static final int wait_wifi=0x7f08000b;
    }
    public static final class style {
        public static final int Activity=0x7f090000;
        public static final int InstallButton=0x7f090001;
        public static final int InterstitialActivity=0x7f090002;
        public static final int MyDialog=0x7f090004;
        public static final int settingDialog=0x7f090003;
    }
}
