package com.cytalio.wiesbadenPlus;

public final class R {
    public static final class attr {
        /**  The desired initial orientation of the camera.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int cameraBearing = 0x7f010001;
        /**  The desired initial latitude of the camera's target.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int cameraTargetLat = 0x7f010002;
        /**  The desired initial longitude of the camera's target.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int cameraTargetLng = 0x7f010003;
        /**  The desired initial orientation of the camera.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int cameraTilt = 0x7f010004;
        /**  The desired initial zoom level of the camera.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int cameraZoom = 0x7f010005;
        /**  Style attribute that specifies default map type 
             Must be one of the GoogleMap.MAP_TYPE_* values 
             <p>Must be an integer value, such as "<code>1</code>".
        */
        public static final int mapType = 0x7f010000;
        /**  Style attribute that specifies either to show or hide the compass  
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiCompass = 0x7f010006;
        /**  Style attribute that specifies whether rotation gestures are available 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiRotateGestures = 0x7f010007;
        /**  Style attribute that specifies whether scroll gestures are available 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiScrollGestures = 0x7f010008;
        /**  Style attribute that specifies whether tilt gestures are available 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiTiltGestures = 0x7f010009;
        /**  Style attribute that specifies whether zoom controls are available 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiZoomControls = 0x7f01000a;
        /**  Style attribute that specifies whether zoom gestures are available 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int uiZoomGestures = 0x7f01000b;
        /**  Style attribute that specifies whether to use the view lifecycle method for
         MapFragment and SupportMapFragment types 
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int useViewLifecycle = 0x7f01000c;
        /**  Style attribute that specifies whether the map should be drawn on top of
         its window.
             <p>This may be a reference to another resource, in the form
             <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
             <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
             <code>"?attr/<i>attribute-name</i>"</code>, or a generic
             resource ID in the format <code>"@<i>integer</i>"</code>.
        */
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class color {
        public static final int BGStadtfest=0x7f090000;
        public static final int black=0x7f090001;
        public static final int blau=0x7f090002;
        public static final int common_action_bar_splitter=0x7f090003;
        /**  color for sign-in buttons with light background 
         */
        public static final int common_signin_btn_dark_text_default=0x7f090004;
        /**  color for sign-in buttons with light background 
         */
        public static final int common_signin_btn_dark_text_disabled=0x7f090005;
        /**  color for sign-in buttons with light background 
         */
        public static final int common_signin_btn_dark_text_focused=0x7f090006;
        /**  color for sign-in buttons with light background 
         */
        public static final int common_signin_btn_dark_text_pressed=0x7f090007;
        /**  default color for sign-in buttons 
         */
        public static final int common_signin_btn_default_background=0x7f090008;
        /**  color for sign-in buttons with dark background 
         */
        public static final int common_signin_btn_light_text_default=0x7f090009;
        /**  color for sign-in buttons with dark background 
         */
        public static final int common_signin_btn_light_text_disabled=0x7f09000a;
        /**  color for sign-in buttons with dark background 
         */
        public static final int common_signin_btn_light_text_focused=0x7f09000b;
        /**  color for sign-in buttons with dark background 
         */
        public static final int common_signin_btn_light_text_pressed=0x7f09000c;
        /**  text color for sign-in buttons 
         */
        public static final int common_signin_btn_text_dark=0x7f090024;
        /**  text color for sign-in buttons 
         */
        public static final int common_signin_btn_text_light=0x7f090025;
        public static final int dunkelblau=0x7f09000d;
        public static final int dunkelgrau=0x7f09000e;
        public static final int eswe=0x7f09000f;
        public static final int esweorange=0x7f090010;
        public static final int ewi=0x7f090011;
        public static final int expandGroupBackground=0x7f090012;
        public static final int gelb=0x7f090013;
        public static final int grey=0x7f090014;
        public static final int gruen=0x7f090015;
        public static final int gruen2=0x7f090016;
        public static final int orange=0x7f090017;
        public static final int orange2=0x7f090018;
        public static final int rot=0x7f090019;
        public static final int rot2=0x7f09001a;
        public static final int rwwBG=0x7f09001b;
        public static final int schwarz=0x7f09001c;
        public static final int transgelb=0x7f09001d;
        public static final int transgrau=0x7f09001e;
        public static final int transweiss=0x7f09001f;
        public static final int transweiss2=0x7f090020;
        public static final int turk=0x7f090021;
        public static final int weiss=0x7f090022;
        public static final int white=0x7f090023;
    }
    public static final class dimen {
        /** Default screen margins, per the Android Design guidelines.
         */
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int abicon=0x7f020000;
        public static final int appicon=0x7f020001;
        public static final int arrow=0x7f020002;
        public static final int basispaket_header=0x7f020003;
        public static final int button_adresse_2x=0x7f020004;
        public static final int button_close_60=0x7f020005;
        public static final int button_deactivate=0x7f020006;
        public static final int button_kalender_2x=0x7f020007;
        public static final int button_plus=0x7f020008;
        public static final int button_rww=0x7f020009;
        public static final int button_textbutton=0x7f02000a;
        public static final int button_wegbeschreibung_2x=0x7f02000b;
        public static final int button_weiter_60=0x7f02000c;
        public static final int buttonshape1=0x7f02000d;
        /** This asset should be an unpressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_dark=0x7f02000e;
        /** This asset should be an disabled state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000f;
        /** This asset should be an disabled state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020010;
        /** This asset should be an disabled state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020011;
        /** This asset should be an disabled state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_disabled_light=0x7f020012;
        /** This asset should be an focused state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_focus_dark=0x7f020013;
        /** This asset should be an focused state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_focus_light=0x7f020014;
        /** This asset should be an unpressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_light=0x7f020015;
        /** This asset should be an unpressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_normal_dark=0x7f020016;
        /** This asset should be an unpressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_normal_light=0x7f020017;
        /** This asset should be an pressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_pressed_dark=0x7f020018;
        /** This asset should be an pressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_icon_pressed_light=0x7f020019;
        /** This asset should be an unpressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_dark=0x7f02001a;
        /** This asset should be an disabled state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_disabled_dark=0x7f02001b;
        /** This asset should be an disabled state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001c;
        /** This asset should be an disabled state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001d;
        /** This asset should be an disabled state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_disabled_light=0x7f02001e;
        /** This asset should be an focused state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_focus_dark=0x7f02001f;
        /** This asset should be an focused state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_focus_light=0x7f020020;
        /** This asset should be an unpressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_light=0x7f020021;
        /** This asset should be an unpressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_normal_dark=0x7f020022;
        /** This asset should be an unpressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_normal_light=0x7f020023;
        /** This asset should be an pressed state of a dark themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_pressed_dark=0x7f020024;
        /** This asset should be an pressed state of a light themed user interface that meets the design guidelines. 
         */
        public static final int common_signin_btn_text_pressed_light=0x7f020025;
        public static final int custom_checkbox=0x7f020026;
        public static final int events_default=0x7f020027;
        public static final int events_fuehrungen=0x7f020028;
        public static final int events_maerkte=0x7f020029;
        public static final int events_volksfeste=0x7f02002a;
        public static final int events_wein=0x7f02002b;
        public static final int header_eswe=0x7f02002c;
        public static final int header_events_sommer=0x7f02002d;
        public static final int header_events_winter=0x7f02002e;
        public static final int header_ewi=0x7f02002f;
        public static final int header_kulturpfad=0x7f020030;
        public static final int header_rathaus=0x7f020031;
        public static final int header_rww=0x7f020032;
        public static final int header_shopping=0x7f020033;
        public static final int header_stadtfest_2014=0x7f020034;
        public static final int header_stadtfest_2014_old=0x7f020035;
        public static final int header_twitter=0x7f020036;
        public static final int header_uebersicht=0x7f020037;
        public static final int header_uebersicht_small=0x7f020038;
        public static final int ic_action_search=0x7f020039;
        public static final int ic_plusone_medium_off_client=0x7f02003a;
        public static final int ic_plusone_small_off_client=0x7f02003b;
        public static final int ic_plusone_standard_off_client=0x7f02003c;
        public static final int ic_plusone_tall_off_client=0x7f02003d;
        public static final int info_arrow_150px=0x7f02003e;
        public static final int info_arrow_196px=0x7f02003f;
        public static final int info_arrow_50px=0x7f020040;
        public static final int info_arrow_98px=0x7f020041;
        public static final int info_wc=0x7f020042;
        public static final int info_wc_t=0x7f020043;
        public static final int lilie_basispaket=0x7f020044;
        public static final int lilie_basispaket_2x=0x7f020045;
        public static final int loader=0x7f020046;
        public static final int magazin09=0x7f020047;
        public static final int magazin10=0x7f020048;
        public static final int magazin11=0x7f020049;
        public static final int marker_bauwerk=0x7f02004a;
        public static final int marker_bauwerk_2x=0x7f02004b;
        public static final int marker_bauwerk_30=0x7f02004c;
        public static final int marker_church_30=0x7f02004d;
        public static final int marker_denkmal=0x7f02004e;
        public static final int marker_denkmal_2x=0x7f02004f;
        public static final int marker_events=0x7f020050;
        public static final int marker_events_2x=0x7f020051;
        public static final int marker_events_30=0x7f020052;
        public static final int marker_ewi=0x7f020053;
        public static final int marker_ewi_2x=0x7f020054;
        public static final int marker_ewi_30=0x7f020055;
        public static final int marker_kirchen=0x7f020056;
        public static final int marker_kirchen_2x=0x7f020057;
        public static final int marker_kulturpfad=0x7f020058;
        public static final int marker_kulturpfad_2x=0x7f020059;
        public static final int marker_kulturpfad_30=0x7f02005a;
        public static final int marker_monument_30=0x7f02005b;
        public static final int marker_museen=0x7f02005c;
        public static final int marker_museen_2x=0x7f02005d;
        public static final int marker_museum_30=0x7f02005e;
        public static final int marker_parkanlage_30=0x7f02005f;
        public static final int marker_parkhaus=0x7f020060;
        public static final int marker_parkhaus_2x=0x7f020061;
        public static final int marker_parkhaus_30=0x7f020062;
        public static final int marker_parks=0x7f020063;
        public static final int marker_parks_2x=0x7f020064;
        public static final int marker_sehenswert=0x7f020065;
        public static final int marker_sehenswert_2x=0x7f020066;
        public static final int marker_shopping=0x7f020067;
        public static final int marker_shopping_2x=0x7f020068;
        public static final int marker_shopping_30=0x7f020069;
        public static final int marker_stadtfest=0x7f02006a;
        public static final int marker_stadtfest_30=0x7f02006b;
        public static final int marker_strasse=0x7f02006c;
        public static final int marker_strasse_2x=0x7f02006d;
        public static final int marker_strasse_30=0x7f02006e;
        public static final int marker_toiletten=0x7f02006f;
        public static final int marker_toiletten_30=0x7f020070;
        public static final int marker_touristinfo=0x7f020071;
        public static final int marker_touristinfo_2x=0x7f020072;
        public static final int marker_touristinfo_30=0x7f020073;
        public static final int marker_transparent_40=0x7f020074;
        public static final int marker_winzer_2x=0x7f020075;
        public static final int marker_winzer_30=0x7f020076;
        public static final int menu_check=0x7f020077;
        public static final int menu_check_2x=0x7f020078;
        public static final int menu_check_2x_old=0x7f020079;
        public static final int menu_check_2x_orig=0x7f02007a;
        public static final int menu_liste_down_2x=0x7f02007b;
        public static final int menu_unchecked_25=0x7f02007c;
        public static final int menu_unchecked_35=0x7f02007d;
        public static final int menu_unchecked_50=0x7f02007e;
        public static final int menu_unchecked_50_orig=0x7f02007f;
        public static final int navi_hilfe=0x7f020080;
        public static final int navi_impressum=0x7f020081;
        public static final int navi_karte=0x7f020082;
        public static final int navi_karte_2x=0x7f020083;
        public static final int navi_uebersicht=0x7f020084;
        public static final int navi_uebersicht_blau_2x=0x7f020085;
        public static final int normal_header_uebersicht=0x7f020086;
        public static final int old_thumb_shopping=0x7f020087;
        public static final int pfeil_rechts1=0x7f020088;
        public static final int shape_border_top=0x7f020089;
        public static final int switch_image_2x=0x7f02008a;
        public static final int switch_image_40=0x7f02008b;
        public static final int switch_image_50=0x7f02008c;
        public static final int switch_map_2x=0x7f02008d;
        public static final int switch_map_40=0x7f02008e;
        public static final int switch_map_50=0x7f02008f;
        public static final int thumb_12gutegruende=0x7f020090;
        public static final int thumb_auswahl=0x7f020091;
        public static final int thumb_eswe=0x7f020092;
        public static final int thumb_eventkalender=0x7f020093;
        public static final int thumb_eventkalender_neu=0x7f020094;
        public static final int thumb_eventkalender_test=0x7f020095;
        public static final int thumb_events_sommer=0x7f020096;
        public static final int thumb_events_winter=0x7f020097;
        public static final int thumb_ewi=0x7f020098;
        public static final int thumb_ewi_2=0x7f020099;
        public static final int thumb_feeds=0x7f02009a;
        public static final int thumb_kulturpfad=0x7f02009b;
        public static final int thumb_magazin09=0x7f02009c;
        public static final int thumb_magazin10=0x7f02009d;
        public static final int thumb_magazin11=0x7f02009e;
        public static final int thumb_map=0x7f02009f;
        public static final int thumb_map2=0x7f0200a0;
        public static final int thumb_map3=0x7f0200a1;
        public static final int thumb_plus=0x7f0200a2;
        public static final int thumb_rathaus=0x7f0200a3;
        public static final int thumb_rww=0x7f0200a4;
        public static final int thumb_shopping=0x7f0200a5;
        public static final int thumb_stadtfest_2014=0x7f0200a6;
        public static final int thumb_stadtfest_2014_old=0x7f0200a7;
        public static final int thumb_twitter=0x7f0200a8;
        public static final int thumb_ws_brillen_bouffier=0x7f0200a9;
        public static final int thumb_ws_eswe_verkehr=0x7f0200aa;
        public static final int thumb_ws_galeria_kaufhof=0x7f0200ab;
        public static final int thumb_ws_idee=0x7f0200ac;
        public static final int thumb_ws_luisenforum=0x7f0200ad;
        public static final int thumb_ws_lzw=0x7f0200ae;
        public static final int thumb_ws_oberleitner=0x7f0200af;
        public static final int thumb_ws_perfetto=0x7f0200b0;
        public static final int thumb_ws_peter_hahn=0x7f0200b1;
        public static final int thumb_ws_teppich_michel=0x7f0200b2;
        public static final int tv_shape1=0x7f0200b3;
        public static final int twitter_wilogo_normal=0x7f0200b4;
        public static final int wein_legende_2x=0x7f0200b5;
        public static final int weinwoche_legende=0x7f0200b6;
        public static final int winzer_blank_2x=0x7f0200b7;
        public static final int ws_anz_brillen_bouffier=0x7f0200b8;
        public static final int ws_anz_eswe_verkehr=0x7f0200b9;
        public static final int ws_anz_galeria_kaufhof=0x7f0200ba;
        public static final int ws_anz_idee=0x7f0200bb;
        public static final int ws_anz_luisenforum=0x7f0200bc;
        public static final int ws_anz_lzw=0x7f0200bd;
        public static final int ws_anz_oberleitner=0x7f0200be;
        public static final int ws_anz_perfetto=0x7f0200bf;
        public static final int ws_anz_peter_hahn=0x7f0200c0;
        public static final int ws_anz_teppich_michel=0x7f0200c1;
    }
    public static final class id {
        public static final int Legende=0x7f0a005c;
        public static final int LegendeImg=0x7f0a005d;
        public static final int action_filter=0x7f0a0099;
        public static final int auswahlBeenden=0x7f0a0063;
        public static final int background=0x7f0a0095;
        public static final int bannerurl=0x7f0a0078;
        public static final int beschreibung=0x7f0a0023;
        public static final int bigImage=0x7f0a0089;
        public static final int button=0x7f0a0036;
        public static final int button1=0x7f0a0030;
        public static final int button2=0x7f0a0037;
        public static final int button3=0x7f0a0038;
        public static final int button4=0x7f0a0039;
        public static final int buttonClose=0x7f0a005b;
        public static final int buttonContact=0x7f0a0047;
        public static final int buttonDeactivate=0x7f0a0012;
        public static final int buttonImpressum=0x7f0a0033;
        public static final int buttonInfo=0x7f0a0042;
        public static final int buttonKalender=0x7f0a0048;
        public static final int buttonKurzanleitung=0x7f0a0032;
        public static final int buttonRoute=0x7f0a0049;
        public static final int buttonStadtkarte=0x7f0a0031;
        public static final int buttonTermin=0x7f0a0025;
        public static final int buttons=0x7f0a0046;
        public static final int checkBox1=0x7f0a007e;
        public static final int checkBox2=0x7f0a007f;
        public static final int checkBox3=0x7f0a0081;
        public static final int checkBox4=0x7f0a0082;
        public static final int city=0x7f0a0052;
        public static final int container=0x7f0a0040;
        public static final int containerLd=0x7f0a0044;
        public static final int content=0x7f0a006a;
        public static final int contentFrame=0x7f0a0088;
        public static final int contentURL=0x7f0a006b;
        public static final int contents=0x7f0a004a;
        public static final int date=0x7f0a0058;
        public static final int description=0x7f0a0008;
        public static final int detail=0x7f0a0021;
        public static final int detailsFrame=0x7f0a0085;
        public static final int einleitung=0x7f0a0034;
        public static final int einleitung2=0x7f0a0035;
        public static final int email=0x7f0a0053;
        public static final int enddate=0x7f0a005a;
        public static final int fax=0x7f0a0055;
        public static final int firstLine=0x7f0a002e;
        public static final int fragmentLd=0x7f0a0043;
        public static final int fragmentSd=0x7f0a003f;
        public static final int grid_view=0x7f0a0005;
        public static final int headerImage=0x7f0a000d;
        public static final int headerPartner=0x7f0a0016;
        public static final int headerStadtburo=0x7f0a0019;
        public static final int headerView=0x7f0a0086;
        public static final int headerWiesbaden=0x7f0a0014;
        public static final int hidden_panel=0x7f0a005e;
        public static final int hinweis=0x7f0a002f;
        public static final int hybrid=0x7f0a0004;
        public static final int icon=0x7f0a002c;
        public static final int iconActive=0x7f0a007d;
        public static final int id=0x7f0a007c;
        public static final int image=0x7f0a000b;
        public static final int imageFromSD=0x7f0a003b;
        public static final int imageView=0x7f0a0067;
        public static final int imageView1=0x7f0a001f;
        public static final int imageView2=0x7f0a0045;
        public static final int imageurl=0x7f0a006c;
        public static final int inputSearch=0x7f0a0098;
        public static final int item=0x7f0a0066;
        public static final int lat=0x7f0a0056;
        public static final int layoutHeader=0x7f0a0006;
        public static final int linie=0x7f0a004b;
        public static final int link=0x7f0a000a;
        public static final int link1=0x7f0a008b;
        public static final int link1Header=0x7f0a008c;
        public static final int link1Text=0x7f0a008d;
        public static final int link2=0x7f0a008e;
        public static final int link2Header=0x7f0a008f;
        public static final int link2Text=0x7f0a0090;
        public static final int link3=0x7f0a0091;
        public static final int link3Header=0x7f0a0092;
        public static final int link3Text=0x7f0a0093;
        public static final int list=0x7f0a000c;
        public static final int listPartner=0x7f0a0017;
        public static final int listPartner2=0x7f0a001c;
        public static final int listStadtburo=0x7f0a001a;
        public static final int listStadtburo2=0x7f0a001d;
        public static final int listView=0x7f0a002b;
        public static final int listWiesbaden=0x7f0a0015;
        public static final int listWiesbaden2=0x7f0a001b;
        public static final int logoSmall=0x7f0a0065;
        public static final int lon=0x7f0a0057;
        public static final int longdesc=0x7f0a004d;
        public static final int magazinStart=0x7f0a008a;
        public static final int map=0x7f0a003e;
        public static final int mapHolder=0x7f0a003d;
        public static final int markerSelectLeftCol=0x7f0a005f;
        public static final int markerSelectRightCol=0x7f0a0061;
        public static final int menu_legalnotices=0x7f0a009a;
        public static final int name=0x7f0a0022;
        public static final int nameLd=0x7f0a004c;
        public static final int none=0x7f0a0000;
        public static final int normal=0x7f0a0001;
        public static final int overviewLink=0x7f0a0094;
        public static final int page_url=0x7f0a000e;
        public static final int parkingplaces=0x7f0a004f;
        public static final int phone=0x7f0a0054;
        public static final int plz=0x7f0a0051;
        public static final int pub_date=0x7f0a0010;
        public static final int satellite=0x7f0a0002;
        public static final int scrollView1=0x7f0a001e;
        public static final int secondLine=0x7f0a002d;
        public static final int shortdesc=0x7f0a0041;
        public static final int sqlite_id=0x7f0a0011;
        public static final int startdate=0x7f0a0059;
        public static final int street=0x7f0a0050;
        public static final int tableRow1=0x7f0a0013;
        public static final int tableRow2=0x7f0a0018;
        public static final int termin=0x7f0a0026;
        public static final int terminTitle=0x7f0a0024;
        public static final int terrain=0x7f0a0003;
        public static final int text=0x7f0a0084;
        public static final int textContainer=0x7f0a0064;
        public static final int textView=0x7f0a0069;
        public static final int textView1=0x7f0a0060;
        public static final int textView2=0x7f0a0062;
        public static final int textView3=0x7f0a0080;
        public static final int thumbnail=0x7f0a0079;
        public static final int titel=0x7f0a0007;
        public static final int title=0x7f0a000f;
        public static final int titleView=0x7f0a0068;
        public static final int toggleMap=0x7f0a0087;
        public static final int twitterWrapper=0x7f0a0096;
        public static final int twittername=0x7f0a0083;
        public static final int type=0x7f0a0009;
        public static final int vcard=0x7f0a006e;
        public static final int vcardCity=0x7f0a0071;
        public static final int vcardEmail=0x7f0a0074;
        public static final int vcardEnddate=0x7f0a0077;
        public static final int vcardFax=0x7f0a0073;
        public static final int vcardName=0x7f0a006d;
        public static final int vcardPLZ=0x7f0a0070;
        public static final int vcardStartdate=0x7f0a0076;
        public static final int vcardStreet=0x7f0a006f;
        public static final int vcardTel=0x7f0a0072;
        public static final int vcardWebsite=0x7f0a0075;
        public static final int veranstalter=0x7f0a002a;
        public static final int veranstalterTitle=0x7f0a0029;
        public static final int veranstaltungsort=0x7f0a0028;
        public static final int veranstaltungsortTitle=0x7f0a0027;
        public static final int webView1=0x7f0a004e;
        public static final int webViewHilfe=0x7f0a003a;
        public static final int webViewImpressum=0x7f0a003c;
        public static final int webpage=0x7f0a0097;
        public static final int wein=0x7f0a007a;
        public static final int weingut=0x7f0a007b;
        public static final int wrapper=0x7f0a0020;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int container=0x7f030001;
        public static final int content_add=0x7f030002;
        public static final int content_item_list=0x7f030003;
        public static final int content_item_list_row=0x7f030004;
        public static final int content_item_list_row_einleitung=0x7f030005;
        public static final int content_list_row=0x7f030006;
        public static final int content_manager=0x7f030007;
        public static final int content_manager_button=0x7f030008;
        public static final int dashboard_item=0x7f030009;
        public static final int events_activity_detail=0x7f03000a;
        public static final int events_activity_list=0x7f03000b;
        public static final int events_adapter_list_item=0x7f03000c;
        public static final int footer_eswe=0x7f03000d;
        public static final int footer_events=0x7f03000e;
        public static final int header=0x7f03000f;
        public static final int header2=0x7f030010;
        public static final int header3=0x7f030011;
        public static final int header4home=0x7f030012;
        public static final int header4home_orig=0x7f030013;
        public static final int header4twitter=0x7f030014;
        public static final int header_image=0x7f030015;
        public static final int header_row_einkaufsfuhrer=0x7f030016;
        public static final int header_row_einkaufsfuhrer_zonen=0x7f030017;
        public static final int header_row_eswe=0x7f030018;
        public static final int header_row_events=0x7f030019;
        public static final int header_row_ewi=0x7f03001a;
        public static final int header_row_kulturpfad=0x7f03001b;
        public static final int header_row_magazin=0x7f03001c;
        public static final int header_row_magazin10=0x7f03001d;
        public static final int header_row_magazin11=0x7f03001e;
        public static final int header_row_rww=0x7f03001f;
        public static final int header_row_stadtfest=0x7f030020;
        public static final int hilfe=0x7f030021;
        public static final int imageloader=0x7f030022;
        public static final int impressum=0x7f030023;
        public static final int item_list_row=0x7f030024;
        public static final int kartenansicht=0x7f030025;
        public static final int kartenansicht_rww=0x7f030026;
        public static final int map_fragment=0x7f030027;
        public static final int row_einkaufsfuhrer_partner=0x7f030028;
        public static final int row_einkaufsfuhrer_shop=0x7f030029;
        public static final int row_einkaufsfuhrer_zone=0x7f03002a;
        public static final int row_eswe=0x7f03002b;
        public static final int row_kulturpfad=0x7f03002c;
        public static final int row_kulturpfad2=0x7f03002d;
        public static final int row_magazin=0x7f03002e;
        public static final int row_magazin10=0x7f03002f;
        public static final int row_rathausnachrichten=0x7f030030;
        public static final int row_rww=0x7f030031;
        public static final int row_stadtfest=0x7f030032;
        public static final int row_weinmerkliste=0x7f030033;
        public static final int site_list_row=0x7f030034;
        public static final int test=0x7f030035;
        public static final int test4mapactivity_sd=0x7f030036;
        public static final int twitter_list_row=0x7f030037;
        public static final int view_einkaufsfuhrer=0x7f030038;
        public static final int view_einkaufsfuhrer_details=0x7f030039;
        public static final int view_einkaufsfuhrer_partner=0x7f03003a;
        public static final int view_einkaufsfuhrer_partner_details=0x7f03003b;
        public static final int view_eswe=0x7f03003c;
        public static final int view_events_details=0x7f03003d;
        public static final int view_kulturpfad=0x7f03003e;
        public static final int view_kulturpfad_details=0x7f03003f;
        public static final int view_magazin=0x7f030040;
        public static final int view_magazin10_start=0x7f030041;
        public static final int view_magazin11_start=0x7f030042;
        public static final int view_magazin_page=0x7f030043;
        public static final int view_magazin_start=0x7f030044;
        public static final int view_rww=0x7f030045;
        public static final int view_stadtfest_details=0x7f030046;
        public static final int view_twitter=0x7f030047;
        public static final int view_weinmerkliste=0x7f030048;
        public static final int webview=0x7f030049;
    }
    public static final class menu {
        public static final int actions_rww=0x7f0b0000;
        public static final int kartenansicht_actions=0x7f0b0001;
        public static final int main=0x7f0b0002;
    }
    public static final class raw {
        public static final int digi_cert_assured_id_root_ca=0x7f050000;
        public static final int digi_cert_global_root_ca=0x7f050001;
        public static final int digi_cert_high_assurance_ev_root_ca=0x7f050002;
        public static final int twitterkeystore=0x7f050003;
        /**  Verisign roots  
         */
        public static final int verisign_cert_class3_g2=0x7f050004;
        public static final int verisign_cert_class3_g3=0x7f050005;
        public static final int verisign_cert_class3_g4=0x7f050006;
        public static final int verisign_cert_class3_g5=0x7f050007;
    }
    public static final class string {
        public static final int ESWE1=0x7f060019;
        public static final int ESWE2=0x7f06001a;
        public static final int EWIEinleitung=0x7f06001b;
        public static final int EWIEinleitung2=0x7f06001c;
        public static final int EventsEinleitung=0x7f06001d;
        public static final int EventsEinleitung2=0x7f06001e;
        public static final int Impressum=0x7f06001f;
        public static final int Kurzanleitung=0x7f060020;
        public static final int Magazin11_Link1_1=0x7f060021;
        public static final int Magazin11_Link1_2=0x7f060022;
        public static final int Magazin11_Link2_1=0x7f060023;
        public static final int Magazin11_Link2_2=0x7f060024;
        public static final int Magazin11_Link3_1=0x7f060025;
        public static final int Magazin11_Link3_2=0x7f060026;
        public static final int MagazinEditorial=0x7f060027;
        public static final int MagazinEditorial2=0x7f060028;
        public static final int MagazinEditorial2_10=0x7f060029;
        public static final int MagazinEditorial2_11=0x7f06002a;
        public static final int Partner=0x7f06002b;
        public static final int ShoppingEinleitung=0x7f06002c;
        public static final int ShoppingEinleitung2=0x7f06002d;
        public static final int Stadtburo=0x7f06002e;
        public static final int Stadtkarte=0x7f06002f;
        public static final int Uebersicht=0x7f060030;
        public static final int Wiesbaden=0x7f060031;
        public static final int action_settings=0x7f060032;
        public static final int app_name=0x7f060033;
        public static final int auth_client_needs_enabling_title=0x7f060000;
        /**  This error occurs when the user's device doesn't have Google Play services 
         */
        public static final int auth_client_needs_installation_title=0x7f060001;
        /**  Same as above, but requires an available updated 
         */
        public static final int auth_client_needs_update_title=0x7f060002;
        public static final int auth_client_play_services_err_notification_msg=0x7f060003;
        public static final int auth_client_requested_by_msg=0x7f060004;
        public static final int auth_client_using_bad_version_title=0x7f060005;
        public static final int buttonHilfe=0x7f060034;
        public static final int buttonImpressum=0x7f060035;
        public static final int buttonKartenansicht=0x7f060036;
        public static final int buttonUbersicht=0x7f060037;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060007;
        public static final int common_google_play_services_enable_title=0x7f060008;
        public static final int common_google_play_services_install_button=0x7f060009;
        public static final int common_google_play_services_install_text_phone=0x7f06000a;
        public static final int common_google_play_services_install_text_tablet=0x7f06000b;
        public static final int common_google_play_services_install_title=0x7f06000c;
        public static final int common_google_play_services_invalid_account_text=0x7f06000d;
        public static final int common_google_play_services_invalid_account_title=0x7f06000e;
        public static final int common_google_play_services_network_error_text=0x7f06000f;
        public static final int common_google_play_services_network_error_title=0x7f060010;
        public static final int common_google_play_services_unknown_issue=0x7f060011;
        public static final int common_google_play_services_unsupported_text=0x7f060012;
        public static final int common_google_play_services_unsupported_title=0x7f060013;
        public static final int common_google_play_services_update_button=0x7f060014;
        public static final int common_google_play_services_update_text=0x7f060015;
        public static final int common_google_play_services_update_title=0x7f060016;
        public static final int common_signin_button_text=0x7f060017;
        public static final int common_signin_button_text_long=0x7f060018;
        public static final int connection_error=0x7f060038;
        public static final int content_activity_hilfe=0x7f060039;
        public static final int content_activity_impressum_h1=0x7f06003a;
        public static final int content_activity_impressum_h2=0x7f06003b;
        public static final int content_activity_impressum_h3=0x7f06003c;
        public static final int content_activity_impressum_text1=0x7f06003d;
        public static final int content_activity_impressum_text2=0x7f06003e;
        public static final int content_activity_impressum_text3=0x7f06003f;
        public static final int denkmaler=0x7f060040;
        public static final int drawer_close=0x7f060041;
        public static final int drawer_open=0x7f060042;
        public static final int einkaufszonen=0x7f060043;
        public static final int essen=0x7f060044;
        public static final int events=0x7f060045;
        public static final int ewi=0x7f060046;
        public static final int fertig=0x7f060047;
        public static final int kartenansichtFilter=0x7f060048;
        public static final int kirchen=0x7f060049;
        public static final int kulturpfad=0x7f06004a;
        public static final int kulturpfadEinleitung=0x7f06004b;
        public static final int kulturpfadEinleitung2=0x7f06004c;
        public static final int menu_legalnotices=0x7f06004d;
        public static final int museen=0x7f06004e;
        public static final int nachtleben=0x7f06004f;
        public static final int parking=0x7f060050;
        public static final int parks=0x7f060051;
        public static final int shops=0x7f060052;
        public static final int sights=0x7f060053;
        public static final int streets=0x7f060054;
        public static final int success_event=0x7f060055;
        public static final int success_events=0x7f060056;
        public static final int termin=0x7f060057;
        public static final int test=0x7f060058;
        public static final int title_activity_basispaket=0x7f060059;
        public static final int title_activity_hilfe=0x7f06005a;
        public static final int title_activity_impressum=0x7f06005b;
        public static final int title_activity_kartenansicht=0x7f06005c;
        public static final int title_activity_kartenansichtRWW=0x7f06005d;
        public static final int title_activity_kulturpfad=0x7f06005e;
        public static final int title_activity_magazin=0x7f06005f;
        public static final int title_activity_rathausnachrichten=0x7f060060;
        public static final int title_activity_rww=0x7f060061;
        public static final int title_activity_shopping=0x7f060062;
        public static final int title_activity_shopping_partner=0x7f060063;
        public static final int title_activity_twitter=0x7f060064;
        public static final int title_activity_veranstaltungen=0x7f060065;
        public static final int veranstalter=0x7f060066;
        public static final int veranstaltungsort=0x7f060067;
        public static final int xml_error=0x7f060068;
    }
    public static final class style {
        /** Base application theme. 
         */
        public static final int AppBaseTheme=0x7f080000;
        /** Application theme. 
         */
        public static final int AppTheme=0x7f080001;
        /**  define the background for a custom action bar  
         */
        public static final int MyActionBar=0x7f080002;
        public static final int MyTextAppearance=0x7f080003;
    }
    public static final class styleable {
        /** Attributes that can be used with a MapFragment or MapView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #MapAttrs_cameraBearing cameraBearing}</code></td><td> The desired initial orientation of the camera </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLat cameraTargetLat}</code></td><td> The desired initial latitude of the camera's target </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTargetLng cameraTargetLng}</code></td><td> The desired initial longitude of the camera's target </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraTilt cameraTilt}</code></td><td> The desired initial orientation of the camera </td></tr>
           <tr><td><code>{@link #MapAttrs_cameraZoom cameraZoom}</code></td><td> The desired initial zoom level of the camera </td></tr>
           <tr><td><code>{@link #MapAttrs_mapType mapType}</code></td><td> Style attribute that specifies default map type </td></tr>
           <tr><td><code>{@link #MapAttrs_uiCompass uiCompass}</code></td><td> Style attribute that specifies either to show or hide the compass </td></tr>
           <tr><td><code>{@link #MapAttrs_uiRotateGestures uiRotateGestures}</code></td><td> Style attribute that specifies whether rotation gestures are available </td></tr>
           <tr><td><code>{@link #MapAttrs_uiScrollGestures uiScrollGestures}</code></td><td> Style attribute that specifies whether scroll gestures are available </td></tr>
           <tr><td><code>{@link #MapAttrs_uiTiltGestures uiTiltGestures}</code></td><td> Style attribute that specifies whether tilt gestures are available </td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomControls uiZoomControls}</code></td><td> Style attribute that specifies whether zoom controls are available </td></tr>
           <tr><td><code>{@link #MapAttrs_uiZoomGestures uiZoomGestures}</code></td><td> Style attribute that specifies whether zoom gestures are available </td></tr>
           <tr><td><code>{@link #MapAttrs_useViewLifecycle useViewLifecycle}</code></td><td> Style attribute that specifies whether to use the view lifecycle method for
         MapFragment and SupportMapFragment types </td></tr>
           <tr><td><code>{@link #MapAttrs_zOrderOnTop zOrderOnTop}</code></td><td> Style attribute that specifies whether the map should be drawn on top of
         its window </td></tr>
           </table>
           @see #MapAttrs_cameraBearing
           @see #MapAttrs_cameraTargetLat
           @see #MapAttrs_cameraTargetLng
           @see #MapAttrs_cameraTilt
           @see #MapAttrs_cameraZoom
           @see #MapAttrs_mapType
           @see #MapAttrs_uiCompass
           @see #MapAttrs_uiRotateGestures
           @see #MapAttrs_uiScrollGestures
           @see #MapAttrs_uiTiltGestures
           @see #MapAttrs_uiZoomControls
           @see #MapAttrs_uiZoomGestures
           @see #MapAttrs_useViewLifecycle
           @see #MapAttrs_zOrderOnTop
         */
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraBearing}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name cameraBearing
        */
        public static final int MapAttrs_cameraBearing = 1;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLat}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name cameraTargetLat
        */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTargetLng}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name cameraTargetLng
        */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraTilt}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name cameraTilt
        */
        public static final int MapAttrs_cameraTilt = 4;
        /**
          <p>This symbol is the offset where the {@link R.attr#cameraZoom}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name cameraZoom
        */
        public static final int MapAttrs_cameraZoom = 5;
        /**
          <p>This symbol is the offset where the {@link R.attr#mapType}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>Must be an integer value, such as "<code>1</code>".
          @attr name mapType
        */
        public static final int MapAttrs_mapType = 0;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiCompass}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiCompass
        */
        public static final int MapAttrs_uiCompass = 6;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiRotateGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiRotateGestures
        */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiScrollGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiScrollGestures
        */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiTiltGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiTiltGestures
        */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomControls}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiZoomControls
        */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
          <p>This symbol is the offset where the {@link R.attr#uiZoomGestures}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name uiZoomGestures
        */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
          <p>This symbol is the offset where the {@link R.attr#useViewLifecycle}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name useViewLifecycle
        */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
          <p>This symbol is the offset where the {@link R.attr#zOrderOnTop}
          attribute's value can be found in the {@link #MapAttrs} array.


          <p>This may be a reference to another resource, in the form
          <code>"@[+][<i>package</i>:]<i>type</i>:<i>name</i>"</code> or
          <code>"?[<i>package</i>:][<i>type</i>:]<i>name</i>"</code> or
          <code>"?attr/<i>attribute-name</i>"</code>, or a generic
          resource ID in the format <code>"@<i>integer</i>"</code>.
          @attr name zOrderOnTop
        */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
    public static final class xml {
        public static final int weinfest=0x7f040000;
        public static final int weinfest_old=0x7f040001;
        public static final int weinwoche=0x7f040002;
        public static final int weinwoche_mit_gebaeuden=0x7f040003;
        public static final int weinwoche_old=0x7f040004;
        public static final int weinwoche_orig=0x7f040005;
    }
}
