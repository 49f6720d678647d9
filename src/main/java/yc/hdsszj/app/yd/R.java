package yc.hdsszj.app.yd;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int gc_anim_title=0x7f020000;
        public static final int gc_arrow_big=0x7f020001;
        public static final int gc_arrow_little=0x7f020002;
        public static final int gc_arrow_text=0x7f020003;
        public static final int gc_center_edit=0x7f020004;
        public static final int gc_center_gameshare=0x7f020005;
        public static final int gc_center_help=0x7f020006;
        public static final int gc_center_look=0x7f020007;
        public static final int gc_center_recharge=0x7f020008;
        public static final int gc_center_safely=0x7f020009;
        public static final int gc_center_save=0x7f02000a;
        public static final int gc_center_transaction_details=0x7f02000b;
        public static final int gc_contract_press=0x7f02000c;
        public static final int gc_default_icon=0x7f02000d;
        public static final int gc_drag_hide=0x7f02000e;
        public static final int gc_edit_del=0x7f02000f;
        public static final int gc_exit_share=0x7f020010;
        public static final int gc_gamehall=0x7f020011;
        public static final int gc_icon_extend=0x7f020012;
        public static final int gc_icon_shrink=0x7f020013;
        public static final int gc_member_green=0x7f020014;
        public static final int gc_member_yellow=0x7f020015;
        public static final int gc_more_game=0x7f020016;
        public static final int gc_notification_icon=0x7f020017;
        public static final int gc_piccode=0x7f020018;
        public static final int gc_recharge_sale=0x7f020019;
        public static final int gc_recommend_flow_two=0x7f02001a;
        public static final int gc_recommend_hall=0x7f02001b;
        public static final int gc_share_qq=0x7f02001c;
        public static final int gc_share_sina=0x7f02001d;
        public static final int gc_share_sms=0x7f02001e;
        public static final int gc_share_weixin_timeline=0x7f02001f;
        public static final int gc_share_weixinfriend=0x7f020020;
        public static final int gc_sound_off=0x7f020021;
        public static final int gc_sound_on=0x7f020022;
        public static final int gc_start_cmcc=0x7f020023;
        public static final int gc_start_game=0x7f020024;
        public static final int gc_start_login=0x7f020025;
        public static final int gc_start_logo=0x7f020026;
        public static final int gc_step_focused=0x7f020027;
        public static final int gc_step_unfocus=0x7f020028;
        public static final int gc_title_arrow=0x7f020029;
        public static final int gc_title_exit=0x7f02002a;
        public static final int gc_title_logo=0x7f02002b;
        public static final int gc_user_center=0x7f02002c;
        public static final int gc_window=0x7f02002d;
        public static final int icon=0x7f02002e;
    }
    public static final class layout {
        public static final int main=0x7f030000;
    }
    public static final class raw {
        public static final int a1=0x7f040000;
        public static final int a10=0x7f040001;
        public static final int a11=0x7f040002;
        public static final int a2=0x7f040003;
        public static final int a3=0x7f040004;
        public static final int a4=0x7f040005;
        public static final int a5=0x7f040006;
        public static final int a6=0x7f040007;
        public static final int a7=0x7f040008;
        public static final int a8=0x7f040009;
        public static final int a9=0x7f04000a;
        public static final int atknpc1=0x7f04000b;
        public static final int boss11=0x7f04000c;
        public static final int boss12=0x7f04000d;
        public static final int boss21=0x7f04000e;
        public static final int boss22=0x7f04000f;
        public static final int boss23=0x7f040010;
        public static final int boss24=0x7f040011;
        public static final int boss25=0x7f040012;
        public static final int h1=0x7f040013;
        public static final int h10=0x7f040014;
        public static final int h11=0x7f040015;
        public static final int h12=0x7f040016;
        public static final int h13=0x7f040017;
        public static final int h14=0x7f040018;
        public static final int h2=0x7f040019;
        public static final int h3=0x7f04001a;
        public static final int h4=0x7f04001b;
        public static final int h5=0x7f04001c;
        public static final int h6=0x7f04001d;
        public static final int h7=0x7f04001e;
        public static final int h8=0x7f04001f;
        public static final int h9=0x7f040020;
        public static final int npc11=0x7f040021;
        public static final int npc12=0x7f040022;
        public static final int npc21=0x7f040023;
        public static final int npc22=0x7f040024;
        public static final int npc31=0x7f040025;
        public static final int npc32=0x7f040026;
        public static final int npc41=0x7f040027;
        public static final int npc42=0x7f040028;
        public static final int npc43=0x7f040029;
        public static final int npc44=0x7f04002a;
        public static final int npc51=0x7f04002b;
        public static final int npc52=0x7f04002c;
        public static final int npc53=0x7f04002d;
        public static final int npc54=0x7f04002e;
        public static final int npcbyatk=0x7f04002f;
        public static final int npcdie=0x7f040030;
        public static final int opening_sound=0x7f040031;
        public static final int propget=0x7f040032;
        public static final int propjian=0x7f040033;
        public static final int propludou=0x7f040034;
        public static final int propmulong=0x7f040035;
        public static final int proppili=0x7f040036;
        public static final int propshixiang=0x7f040037;
        public static final int smile=0x7f040038;
        public static final int stageoff=0x7f040039;
    }
    public static final class string {
        public static final int app_name=0x7f060002;
        public static final int cancel=0x7f06000c;
        public static final int chargenow=0x7f060004;
        public static final int chargetitle=0x7f060003;
        public static final int confirm=0x7f06000b;
        public static final int exit=0x7f06000a;
        public static final int exit_game_ask=0x7f060009;
        public static final int g_class_name=0x7f060000;
        public static final int gc_recharge_type_alipay=0x7f06000f;
        public static final int gc_recharge_type_card=0x7f06000d;
        public static final int gc_recharge_type_card_free=0x7f06000e;
        public static final int hello=0x7f060001;
        public static final int no=0x7f060008;
        public static final int nonetwork=0x7f060005;
        public static final int setnetwork=0x7f060006;
        public static final int yes=0x7f060007;
    }
    public static final class color {
        public static final int gc_gray=0x7f050003;
        public static final int gc_green=0x7f050000;
        public static final int gc_light_green=0x7f050001;
        public static final int gc_white=0x7f050002;
    }
    public static final class style {
        public static final int Dialog_Fullscreen=0x7f070001;
        public static final int Theme_billing_dialog=0x7f070000;
        public static final int Theme_leaderboard_dialog=0x7f070002;
    }
};
