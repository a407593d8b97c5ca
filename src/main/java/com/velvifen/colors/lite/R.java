package com.velvifen.colors.lite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int cream=0x7f05000b;
        public static final int d_brown=0x7f050003;
        public static final int dl_brown=0x7f050004;
        public static final int gray=0x7f05000f;
        public static final int green=0x7f05000e;
        public static final int l_brown=0x7f050002;
        public static final int orange=0x7f05000d;
        public static final int sky=0x7f05000c;
        public static final int t_black=0x7f050006;
        public static final int t_black_l=0x7f050007;
        public static final int t_brown=0x7f050008;
        public static final int t_cream=0x7f05000a;
        public static final int t_other=0x7f050009;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrow2=0x7f020001;
        public static final int back_arrow=0x7f020002;
        public static final int bal_brown=0x7f020003;
        public static final int bal_white=0x7f020004;
        public static final int bal_yellow=0x7f020005;
        public static final int ball_blck=0x7f020006;
        public static final int ball_blue=0x7f020007;
        public static final int ball_green=0x7f020008;
        public static final int ball_pink=0x7f020009;
        public static final int ball_red=0x7f02000a;
        public static final int black_dot=0x7f02000b;
        public static final int black_select=0x7f02000c;
        public static final int black_unselect=0x7f02000d;
        public static final int blue_dot=0x7f02000e;
        public static final int blue_select=0x7f02000f;
        public static final int blue_unselect=0x7f020010;
        public static final int brown_dot=0x7f020011;
        public static final int brown_select=0x7f020012;
        public static final int brown_unselect=0x7f020013;
        public static final int button_text=0x7f020014;
        public static final int button_text2=0x7f020015;
        public static final int custom_progress=0x7f020016;
        public static final int dialog_button=0x7f020017;
        public static final int dot=0x7f020018;
        public static final int game_button=0x7f020019;
        public static final int green_dot=0x7f02001a;
        public static final int green_select=0x7f02001b;
        public static final int green_unselect=0x7f02001c;
        public static final int help=0x7f02001d;
        public static final int help_hover=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int ics_edittext=0x7f020020;
        public static final int ics_progress_dgray=0x7f020021;
        public static final int ics_progress_whitex=0x7f020022;
        public static final int items_listview=0x7f020023;
        public static final int items_listview2=0x7f020024;
        public static final int loader=0x7f020025;
        public static final int logo=0x7f020026;
        public static final int norm=0x7f020027;
        public static final int norm_press=0x7f020028;
        public static final int pink_dot=0x7f020029;
        public static final int pink_select=0x7f02002a;
        public static final int pink_unselect=0x7f02002b;
        public static final int pop_up=0x7f02002c;
        public static final int red_dot=0x7f02002d;
        public static final int red_select=0x7f02002e;
        public static final int red_unselect=0x7f02002f;
        public static final int refresh=0x7f020030;
        public static final int refresh_button=0x7f020031;
        public static final int refresh_hover=0x7f020032;
        public static final int reset=0x7f020033;
        public static final int reset_button=0x7f020034;
        public static final int reset_hover=0x7f020035;
        public static final int save=0x7f020036;
        public static final int save_button=0x7f020037;
        public static final int save_hover=0x7f020038;
        public static final int share=0x7f020039;
        public static final int share_button=0x7f02003a;
        public static final int share_hover=0x7f02003b;
        public static final int sky_button=0x7f02003c;
        public static final int sound=0x7f02003d;
        public static final int sound_hover=0x7f02003e;
        public static final int white_dot=0x7f02003f;
        public static final int white_select=0x7f020040;
        public static final int white_unselect=0x7f020041;
        public static final int wood_final=0x7f020042;
        public static final int yellow_dot=0x7f020043;
        public static final int yellow_select=0x7f020044;
        public static final int yellow_unselect=0x7f020045;
    }
    public static final class id {
        public static final int adView=0x7f090029;
        public static final int app_install=0x7f090007;
        public static final int app_msg=0x7f09002b;
        public static final int app_name=0x7f090004;
        public static final int app_type=0x7f090005;
        public static final int applist=0x7f09002a;
        public static final int b_arrow=0x7f090001;
        public static final int back=0x7f090000;
        public static final int built=0x7f090026;
        public static final int buy=0x7f090009;
        public static final int cat_progressBar=0x7f090003;
        public static final int cat_title=0x7f090002;
        public static final int cong=0x7f09000e;
        public static final int container=0x7f090022;
        public static final int del=0x7f090008;
        public static final int delete=0x7f090011;
        public static final int end_l=0x7f090027;
        public static final int footerProgress=0x7f090020;
        public static final int footerText=0x7f090021;
        public static final int gallery=0x7f090025;
        public static final int help_button=0x7f090018;
        public static final int i_header=0x7f090019;
        public static final int ics=0x7f090035;
        public static final int image1=0x7f090023;
        public static final int imageView1=0x7f090006;
        public static final int import_gallery=0x7f09000d;
        public static final int itemslist=0x7f090033;
        public static final int line=0x7f090032;
        public static final int linearLayout1=0x7f09001f;
        public static final int ly=0x7f09001a;
        public static final int main=0x7f090010;
        public static final int more=0x7f090028;
        public static final int music_button=0x7f090015;
        public static final int myGrid=0x7f09001c;
        public static final int myGrid2=0x7f09001b;
        public static final int myGrid3=0x7f09001d;
        public static final int new_app_image=0x7f09002c;
        public static final int new_app_name=0x7f09002e;
        public static final int new_app_type=0x7f09002d;
        public static final int new_app_type_text=0x7f09002f;
        public static final int paginate=0x7f09001e;
        public static final int pat_name=0x7f090012;
        public static final int play=0x7f09000f;
        public static final int play_button=0x7f090030;
        public static final int playl=0x7f090024;
        public static final int public_gallery=0x7f09000c;
        public static final int refresh_button=0x7f090016;
        public static final int relativeLayout1=0x7f090031;
        public static final int reset_button=0x7f090017;
        public static final int right_layout=0x7f090013;
        public static final int save=0x7f090036;
        public static final int save_button=0x7f090014;
        public static final int save_to=0x7f090034;
        public static final int textView1=0x7f09000a;
        public static final int your_gallery=0x7f09000b;
    }
    public static final class layout {
        public static final int app_header=0x7f030000;
        public static final int app_items=0x7f030001;
        public static final int buy_dialog=0x7f030002;
        public static final int choose_dialog=0x7f030003;
        public static final int complete_dialog=0x7f030004;
        public static final int complete_dialog_full=0x7f030005;
        public static final int custom_view=0x7f030006;
        public static final int delete_dialog=0x7f030007;
        public static final int footer=0x7f030008;
        public static final int inbuilt_header=0x7f030009;
        public static final int layoutdemo=0x7f03000a;
        public static final int list_footer=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int main2=0x7f03000d;
        public static final int main_screen=0x7f03000e;
        public static final int menu_screen=0x7f03000f;
        public static final int more_app=0x7f030010;
        public static final int new_app_dialog=0x7f030011;
        public static final int pat_design=0x7f030012;
        public static final int pattern_items=0x7f030013;
        public static final int pattern_selector=0x7f030014;
        public static final int progress_dialog=0x7f030015;
        public static final int save_dialog=0x7f030016;
    }
    public static final class raw {
        public static final int applause=0x7f040000;
        public static final int ball_touch=0x7f040001;
        public static final int ball_touch2=0x7f040002;
        public static final int ball_untouch=0x7f040003;
        public static final int jester=0x7f040004;
        public static final int new3=0x7f040005;
        public static final int piano=0x7f040006;
    }
    public static final class string {
        public static final int airplane=0x7f070004;
        public static final int app_name=0x7f070001;
        public static final int buy=0x7f070008;
        public static final int check_play=0x7f07000b;
        public static final int cong=0x7f070006;
        public static final int heart=0x7f070002;
        public static final int hello=0x7f070000;
        public static final int key=0x7f070003;
        public static final int menu=0x7f070009;
        public static final int new_app_msg=0x7f07000a;
        public static final int play=0x7f070007;
        public static final int rocket=0x7f070005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080003;
        public static final int AppTheme=0x7f080004;
        public static final int CustomDialogTheme=0x7f080000;
        public static final int MyTheme=0x7f080005;
        /** Text shadow theme. */
        public static final int TextShadow=0x7f080001;
        /** Transparent theme */
        public static final int Theme_Transparent=0x7f080002;
    }
}
