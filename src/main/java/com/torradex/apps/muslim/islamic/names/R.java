package com.torradex.apps.muslim.islamic.names;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    private R() {}

    /**
     * Color resources
     */
    public static final class color {
        public static int colorAccent=2131034161;
        public static int colorPrimary=2131034162;
        public static int colorPrimaryDark=2131034163;

        private color() {}
    }
    /**
     * Drawable resources
     */
    public static final class drawable {
        public static int actionbar_background=2131165277;
        public static int chapter_bg=2131165290;
        public static int detail_content=2131165316;
        public static int detail_title=2131165317;
        public static int ic_fav=2131165322;
        public static int ic_female=2131165323;
        public static int ic_launcher_background=2131165326;
        public static int ic_launcher_foreground=2131165327;
        public static int ic_male=2131165328;
        public static int ic_next=2131165332;
        public static int ic_prev=2131165333;
        public static int icon_bg=2131165334;
        public static int rightarrow=2131165355;
        public static int shadowbar=2131165356;
        public static int star_selected=2131165357;
        public static int star_unselected=2131165358;

        private drawable() {}
    }
    /**
     * Id resources
     */
    public static final class id {
        public static int LinearLayout01=2131230723;
        public static int LinearLayout02=2131230724;
        public static int LinearLayout04=2131230725;
        public static int RelativeLayout1=2131230728;
        public static int adpanel=2131230803;
        public static int adpanel_wrapper=2131230804;
        public static int awesomepager=2131230819;
        public static int boynamesimage=2131230829;
        public static int boynameslayout=2131230830;
        public static int boynamestext=2131230831;
        public static int chapter=2131230844;
        public static int f=2131230895;
        public static int fab=2131230896;
        public static int favimage=2131230897;
        public static int favouriteimage=2131230898;
        public static int favouritelayout=2131230899;
        public static int favouritetext=2131230900;
        public static int girlnamesimage=2131230909;
        public static int girlnameslayout=2131230910;
        public static int girlnamestext=2131230911;
        public static int homepanelparent=2131230921;
        public static int imageView1=2131230930;
        public static int imageView2=2131230931;
        public static int label=2131230938;
        public static int list_holder=2131230949;
        public static int ll=2131230951;
        public static int mainparent=2131230952;
        public static int meaning=2131230954;
        public static int meaningtitle=2131230955;
        public static int name=2131230966;
        public static int nametitle=2131230967;
        public static int nexticon=2131230971;
        public static int page=2131230982;
        public static int previcon=2131230994;
        public static int rr=2131231011;
        public static int rr3=2131231012;
        public static int scrollView1=2131231022;
        public static int search=2131231024;
        public static int shadowimage=2131231038;
        public static int skip=2131231044;
        public static int textView1=2131231088;
        public static int title=2131231094;
        public static int titletext=2131231097;
        public static int topicslist=2131231101;
        public static int white_box=2131231118;

        private id() {}
    }
    /**
     * Layout resources
     */
    public static final class layout {
        public static int atomichomepanel=2131427357;
        public static int atomicnamedetailspage=2131427358;
        public static int atomicnamedisplayholder=2131427359;
        public static int atomicnamelistitem=2131427360;
        public static int atomicnamelistitem_female=2131427361;
        public static int atomicnamelistitem_male=2131427362;
        public static int atomicnamelistpage=2131427363;
        public static int checkbox=2131427366;
        public static int confirmcheck=2131427367;
        public static int splash=2131427403;

        private layout() {}
    }
    /**
     * Mipmap resources
     */
    public static final class mipmap {
        public static int ic_launcher=2131492864;
        public static int ic_launcher_background=2131492865;
        public static int ic_launcher_foreground=2131492866;
        public static int ic_launcher_round=2131492867;

        private mipmap() {}
    }
    /**
     * The string resources
     */
    public static final class string {
        public static int app_name=2131558429;
    
        public static int title=2131558481;

        private string() {}
    }
    /**
     * Style resources
     */
    public static final class style {
        public static int AppBaseTheme=2131623942;
        public static int AppTheme=2131623943;

        private style() {}
    }
}
