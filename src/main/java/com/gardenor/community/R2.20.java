package com.gardenor.community;

import annotation.ColorResource;
import annotation.DimenResource;

/**
 * Every id here is a static final int, so it is a compile-time constant. That makes it legal as an
 * annotation element value or a switch case label. Callers copy the number into their own class
 * files when they compile. If any value changes, every class that reads it must be recompiled, or
 * it keeps the old number.
 */
public final class R2 {
 
/**
 * Dimension ids run from 2174 to 2278 with no gaps, which is 105 entries. That range does not
 * overlap the color range, so within this class an id belongs to exactly one of the two types.
 */
public static final class dimen {
  /**
   * This is the lowest dimension id. Each following name takes the next integer, in character-code
   * order of the names.
   */
  @DimenResource
  public static final int mtrl_toolbar_default_height=2174;
  @DimenResource
  public static final int mtrl_tooltip_arrowSize=2175;
  @DimenResource
  public static final int mtrl_tooltip_cornerSize=2176;
  @DimenResource
  public static final int mtrl_tooltip_minHeight=2177;
  @DimenResource
  public static final int mtrl_tooltip_minWidth=2178;
  @DimenResource
  public static final int mtrl_tooltip_padding=2179;
  @DimenResource
  public static final int mtrl_transition_shared_axis_slide_distance=2180;
  @DimenResource
  public static final int notification_action_icon_size=2181;
  @DimenResource
  public static final int notification_action_text_size=2182;
  @DimenResource
  public static final int notification_big_circle_margin=2183;
  @DimenResource
  public static final int notification_content_margin_start=2184;
  @DimenResource
  public static final int notification_large_icon_height=2185;
  @DimenResource
  public static final int notification_large_icon_width=2186;
  @DimenResource
  public static final int notification_main_column_padding_top=2187;
  @DimenResource
  public static final int notification_media_narrow_margin=2188;
  @DimenResource
  public static final int notification_right_icon_size=2189;
  @DimenResource
  public static final int notification_right_side_padding_top=2190;
  @DimenResource
  public static final int notification_small_icon_background_padding=2191;
  @DimenResource
  public static final int notification_small_icon_size_as_large=2192;
  @DimenResource
  public static final int notification_subtext_size=2193;
  @DimenResource
  public static final int notification_top_pad=2194;
  @DimenResource
  public static final int notification_top_pad_large_text=2195;
  @DimenResource
  public static final int open_class_img_corner=2196;
  @DimenResource
  public static final int radius_submitButton=2197;
  @DimenResource
  public static final int sp_12=2198;
  @DimenResource
  public static final int sp_14=2199;
  @DimenResource
  public static final int sp_16=2200;
  @DimenResource
  public static final int subtitle_corner_radius=2201;
  @DimenResource
  public static final int subtitle_outline_width=2202;
  @DimenResource
  public static final int subtitle_shadow_offset=2203;
  @DimenResource
  public static final int subtitle_shadow_radius=2204;
  @DimenResource
  public static final int teacher_icon_size=2205;
  @DimenResource
  public static final int test_appoint_suc_bell_size=2206;
  @DimenResource
  public static final int test_course_choose_type_margin_left=2207;
  @DimenResource
  public static final int test_mtrl_calendar_day_cornerSize=2208;
  @DimenResource
  public static final int test_navigation_bar_active_item_max_width=2209;
  @DimenResource
  public static final int test_navigation_bar_active_item_min_width=2210;
  @DimenResource
  public static final int test_navigation_bar_active_text_size=2211;
  @DimenResource
  public static final int test_navigation_bar_elevation=2212;
  @DimenResource
  public static final int test_navigation_bar_height=2213;
  @DimenResource
  public static final int test_navigation_bar_icon_size=2214;
  @DimenResource
  public static final int test_navigation_bar_item_max_width=2215;
  @DimenResource
  public static final int test_navigation_bar_item_min_width=2216;
  @DimenResource
  public static final int test_navigation_bar_label_padding=2217;
  @DimenResource
  public static final int test_navigation_bar_shadow_height=2218;
  @DimenResource
  public static final int test_navigation_bar_text_size=2219;
  @DimenResource
  public static final int tooltip_corner_radius=2220;
  @DimenResource
  public static final int tooltip_horizontal_padding=2221;
  @DimenResource
  public static final int tooltip_margin=2222;
  @DimenResource
  public static final int tooltip_precise_anchor_extra_offset=2223;
  @DimenResource
  public static final int tooltip_precise_anchor_threshold=2224;
  @DimenResource
  public static final int tooltip_vertical_padding=2225;
  @DimenResource
  public static final int tooltip_y_offset_non_touch=2226;
  @DimenResource
  public static final int tooltip_y_offset_touch=2227;
  @DimenResource
  public static final int ucrop_default_crop_frame_stoke_width=2228;
  @DimenResource
  public static final int ucrop_default_crop_grid_stoke_width=2229;
  @DimenResource
  public static final int ucrop_default_crop_logo_size=2230;
  @DimenResource
  public static final int ucrop_default_crop_rect_corner_touch_area_line_length=2231;
  @DimenResource
  public static final int ucrop_default_crop_rect_corner_touch_threshold=2232;
  @DimenResource
  public static final int ucrop_default_crop_rect_min_size=2233;
  @DimenResource
  public static final int ucrop_height_crop_aspect_ratio_text=2234;
  @DimenResource
  public static final int ucrop_height_divider_shadow=2235;
  @DimenResource
  public static final int ucrop_height_horizontal_wheel_progress_line=2236;
  @DimenResource
  public static final int ucrop_height_wrapper_controls=2237;
  @DimenResource
  public static final int ucrop_height_wrapper_states=2238;
  @DimenResource
  public static final int ucrop_margin_horizontal_wheel_progress_line=2239;
  @DimenResource
  public static final int ucrop_margit_top_widget_text=2240;
  @DimenResource
  public static final int ucrop_padding_crop_frame=2241;
  @DimenResource
  public static final int ucrop_progress_size=2242;
  @DimenResource
  public static final int ucrop_size_dot_scale_text_view=2243;
  @DimenResource
  public static final int ucrop_size_wrapper_rotate_button=2244;
  @DimenResource
  public static final int ucrop_text_size_widget_text=2245;
  @DimenResource
  public static final int ucrop_width_horizontal_wheel_progress_line=2246;
  @DimenResource
  public static final int ucrop_width_middle_wheel_progress_line=2247;
  @DimenResource
  public static final int upsdk_margin_l=2248;
  @DimenResource
  public static final int upsdk_margin_m=2249;
  @DimenResource
  public static final int upsdk_margin_xs=2250;
  @DimenResource
  public static final int upsdk_master_body_2=2251;
  @DimenResource
  public static final int upsdk_master_subtitle=2252;
  @DimenResource
  public static final int video_double_height_size=2253;
  @DimenResource
  public static final int video_height_size=2254;
  @DimenResource
  public static final int video_width_size=2255;
  @DimenResource
  public static final int wordSize_12=2256;
  @DimenResource
  public static final int wordSize_13=2257;
  @DimenResource
  public static final int wordSize_14=2258;
  @DimenResource
  public static final int wordSize_15=2259;
  @DimenResource
  public static final int wordSize_16=2260;
  @DimenResource
  public static final int wordSize_17=2261;
  @DimenResource
  public static final int wordSize_18=2262;
  @DimenResource
  public static final int wordSize_20=2263;
  @DimenResource
  public static final int wordSize_22=2264;
  @DimenResource
  public static final int wordSize_25=2265;
  @DimenResource
  public static final int wordSize_30=2266;
  @DimenResource
  public static final int wordSize_39=2267;
  @DimenResource
  public static final int wordSize_60=2268;
  /**
   * Digits sort before letters here, so wordSize_60 (2268) comes before wordSize_big (2269). A new
   * name in this group must take its place by that rule, and every id after it moves.
   */
  @DimenResource
  public static final int wordSize_big=2269;
  @DimenResource
  public static final int wordSize_big2=2270;
  @DimenResource
  public static final int wordSize_big3=2271;
  @DimenResource
  public static final int wordSize_btn=2272;
  @DimenResource
  public static final int wordSize_middle=2273;
  @DimenResource
  public static final int wordSize_nomal=2274;
  /**
   * This name and wordSize_nomal above are two separate constants with different ids, 2275 and
   * 2274. Using one where the other was meant resolves to a different resource, and nothing here
   * flags it.
   */
  @DimenResource
  public static final int wordSize_normal=2275;
  @DimenResource
  public static final int wordSize_prepare_grammer_section=2276;
  @DimenResource
  public static final int wordSize_small=2277;
  /**
   * This is the highest dimension id. A name sorting after this one would take 2279.
   */
  @DimenResource
  public static final int wordSize_small3=2278;
 }
 
/**
 * Color ids run from 1199 to 1447 with no gaps, which is 249 entries. The numbers follow name
 * order, so adding a name in the middle shifts every later color id up by one.
 */
public static final class color {
  /**
   * This is the lowest color id. All the color constants count up from 1199, one per name, in the
   * order listed.
   */
  @ColorResource
  public static final int abc_background_cache_hint_selector_material_dark=1199;
  @ColorResource
  public static final int abc_background_cache_hint_selector_material_light=1200;
  @ColorResource
  public static final int abc_btn_colored_borderless_text_material=1201;
  @ColorResource
  public static final int abc_btn_colored_text_material=1202;
  @ColorResource
  public static final int abc_color_highlight_material=1203;
  @ColorResource
  public static final int abc_decor_view_status_guard=1204;
  @ColorResource
  public static final int abc_decor_view_status_guard_light=1205;
  @ColorResource
  public static final int abc_hint_foreground_material_dark=1206;
  @ColorResource
  public static final int abc_hint_foreground_material_light=1207;
  @ColorResource
  public static final int abc_input_method_navigation_guard=1208;
  @ColorResource
  public static final int abc_primary_text_disable_only_material_dark=1209;
  @ColorResource
  public static final int abc_primary_text_disable_only_material_light=1210;
  @ColorResource
  public static final int abc_primary_text_material_dark=1211;
  @ColorResource
  public static final int abc_primary_text_material_light=1212;
  @ColorResource
  public static final int abc_search_url_text=1213;
  @ColorResource
  public static final int abc_search_url_text_normal=1214;
  @ColorResource
  public static final int abc_search_url_text_pressed=1215;
  @ColorResource
  public static final int abc_search_url_text_selected=1216;
  @ColorResource
  public static final int abc_secondary_text_material_dark=1217;
  @ColorResource
  public static final int abc_secondary_text_material_light=1218;
  @ColorResource
  public static final int abc_tint_btn_checkable=1219;
  @ColorResource
  public static final int abc_tint_default=1220;
  @ColorResource
  public static final int abc_tint_edittext=1221;
  @ColorResource
  public static final int abc_tint_seek_thumb=1222;
  @ColorResource
  public static final int abc_tint_spinner=1223;
  @ColorResource
  public static final int abc_tint_switch_track=1224;
  @ColorResource
  public static final int accent_material_dark=1225;
  @ColorResource
  public static final int accent_material_light=1226;
  @ColorResource
  public static final int androidx_core_ripple_material_light=1227;
  @ColorResource
  public static final int androidx_core_secondary_text_default_material_light=1228;
  @ColorResource
  public static final int background_floating_material_dark=1229;
  @ColorResource
  public static final int background_floating_material_light=1230;
  @ColorResource
  public static final int background_material_dark=1231;
  @ColorResource
  public static final int background_material_light=1232;
  @ColorResource
  public static final int bar=1233;
  @ColorResource
  public static final int black=1234;
  @ColorResource
  public static final int black_333333=1235;
  @ColorResource
  public static final int black_344758=1236;
  @ColorResource
  public static final int black_80000000=1237;
  @ColorResource
  public static final int black_CC000000=1238;
  @ColorResource
  public static final int black_E5000000=1239;
  @ColorResource
  public static final int blue_07a2ee=1240;
  @ColorResource
  public static final int bright_foreground_disabled_material_dark=1241;
  @ColorResource
  public static final int bright_foreground_disabled_material_light=1242;
  @ColorResource
  public static final int bright_foreground_inverse_material_dark=1243;
  @ColorResource
  public static final int bright_foreground_inverse_material_light=1244;
  @ColorResource
  public static final int bright_foreground_material_dark=1245;
  @ColorResource
  public static final int bright_foreground_material_light=1246;
  @ColorResource
  public static final int btn_yellow_down=1247;
  @ColorResource
  public static final int btn_yellow_up=1248;
  @ColorResource
  public static final int button_material_dark=1249;
  @ColorResource
  public static final int button_material_light=1250;
  @ColorResource
  public static final int cardview_dark_background=1251;
  @ColorResource
  public static final int cardview_light_background=1252;
  @ColorResource
  public static final int cardview_shadow_end_color=1253;
  @ColorResource
  public static final int cardview_shadow_start_color=1254;
  @ColorResource
  public static final int checkbox_themeable_attribute_color=1255;
  @ColorResource
  public static final int color_001B00=1256;
  @ColorResource
  public static final int color_0090C8=1257;
  @ColorResource
  public static final int color_0097FF=1258;
  @ColorResource
  public static final int color_00B4EE=1259;
  @ColorResource
  public static final int color_02A0E8=1260;
  @ColorResource
  public static final int color_04BB86=1261;
  @ColorResource
  public static final int color_07CD1B=1262;
  @ColorResource
  public static final int color_1E1E1E=1263;
  @ColorResource
  public static final int color_242424=1264;
  @ColorResource
  public static final int color_26B7FF=1265;
  /**
   * Names are case-sensitive. color_26b7ff (1266) and color_26B7FF (1265) are distinct entries
   * with distinct ids, not one value written twice.
   */
  @ColorResource
  public static final int color_26b7ff=1266;
  @ColorResource
  public static final int color_28E09A=1267;
  @ColorResource
  public static final int color_2B2B2B=1268;
  @ColorResource
  public static final int color_2DBBFF=1269;
  @ColorResource
  public static final int color_2F759C=1270;
  @ColorResource
  public static final int color_32302B=1271;
  @ColorResource
  public static final int color_333333=1272;
  @ColorResource
  public static final int color_36BCFF=1273;
  @ColorResource
  public static final int color_3E4041=1274;
  @ColorResource
  public static final int color_3ECEE6=1275;
  @ColorResource
  public static final int color_412C02=1276;
  @ColorResource
  public static final int color_424242=1277;
  @ColorResource
  public static final int color_44320d=1278;
  @ColorResource
  public static final int color_44D46A=1279;
  @ColorResource
  public static final int color_44DB5E=1280;
  @ColorResource
  public static final int color_4581F8=1281;
  @ColorResource
  public static final int color_45ffffff=1282;
  @ColorResource
  public static final int color_469aff=1283;
  @ColorResource
  public static final int color_4B545B=1284;
  @ColorResource
  public static final int color_4CB9FD=1285;
  @ColorResource
  public static final int color_4CCE47=1286;
  @ColorResource
  public static final int color_4FC6FF=1287;
  @ColorResource
  public static final int color_4fcf37=1288;
  @ColorResource
  public static final int color_533700=1289;
  @ColorResource
  public static final int color_534440=1290;
  @ColorResource
  public static final int color_5990FF=1291;
  @ColorResource
  public static final int color_5ADAF0=1292;
  @ColorResource
  public static final int color_5BDB56=1293;
  @ColorResource
  public static final int color_5CD2FF=1294;
  @ColorResource
  public static final int color_5c5c5c=1295;
  @ColorResource
  public static final int color_636363=1296;
  @ColorResource
  public static final int color_666666=1297;
  @ColorResource
  public static final int color_6AD5FF=1298;
  @ColorResource
  public static final int color_717171=1299;
  @ColorResource
  public static final int color_733A07=1300;
  @ColorResource
  public static final int color_787878=1301;
  @ColorResource
  public static final int color_78ff00=1302;
  @ColorResource
  public static final int color_7DB8FF=1303;
  @ColorResource
  public static final int color_7ED321=1304;
  @ColorResource
  public static final int color_80000000=1305;
  @ColorResource
  public static final int color_803F19=1306;
  @ColorResource
  public static final int color_808080=1307;
  @ColorResource
  public static final int color_82640D=1308;
  @ColorResource
  public static final int color_828282=1309;
  @ColorResource
  public static final int color_888888=1310;
  @ColorResource
  public static final int color_8DDC00=1311;
  @ColorResource
  public static final int color_8DE3FF=1312;
  @ColorResource
  public static final int color_8EDA2C=1313;
  @ColorResource
  public static final int color_929292=1314;
  @ColorResource
  public static final int color_939393=1315;
  @ColorResource
  public static final int color_96E4FF=1316;
  @ColorResource
  public static final int color_979797=1317;
  @ColorResource
  public static final int color_99424242=1318;
  @ColorResource
  public static final int color_999999=1319;
  @ColorResource
  public static final int color_9B9B9B=1320;
  @ColorResource
  public static final int color_9FD808=1321;
  @ColorResource
  public static final int color_9FD809=1322;
  @ColorResource
  public static final int color_A6A6A6=1323;
  @ColorResource
  public static final int color_AA6519=1324;
  @ColorResource
  public static final int color_AE532A=1325;
  @ColorResource
  public static final int color_AFAFAF=1326;
  @ColorResource
  public static final int color_BBBBBB=1327;
  @ColorResource
  public static final int color_BDBDBD=1328;
  @ColorResource
  public static final int color_BEBEBE=1329;
  @ColorResource
  public static final int color_C18600=1330;
  @ColorResource
  public static final int color_C1C1C1=1331;
  @ColorResource
  public static final int color_C3C3C3=1332;
  @ColorResource
  public static final int color_C5C5C5=1333;
  @ColorResource
  public static final int color_C6C6C6=1334;
  @ColorResource
  public static final int color_C77224=1335;
  @ColorResource
  public static final int color_C8ECFF=1336;
  @ColorResource
  public static final int color_CCCCCC=1337;
  @ColorResource
  public static final int color_D2D2D2=1338;
  @ColorResource
  public static final int color_D5D5D5=1339;
  @ColorResource
  public static final int color_D8D8D8=1340;
  @ColorResource
  public static final int color_DDDDDD=1341;
  @ColorResource
  public static final int color_DEDEDE=1342;
  @ColorResource
  public static final int color_E08F44=1343;
  @ColorResource
  public static final int color_E0E0E0=1344;
  @ColorResource
  public static final int color_E2E2E2=1345;
  @ColorResource
  public static final int color_E3E3E3=1346;
  @ColorResource
  public static final int color_E7E7E7=1347;
  @ColorResource
  public static final int color_E8E8E8=1348;
  @ColorResource
  public static final int color_EAF0FF=1349;
  @ColorResource
  public static final int color_EBEBEB=1350;
  @ColorResource
  public static final int color_EC5731=1351;
  @ColorResource
  public static final int color_EDEDED=1352;
  @ColorResource
  public static final int color_EDFCF3=1353;
  @ColorResource
  public static final int color_EE6051=1354;
  @ColorResource
  public static final int color_F09636=1355;
  @ColorResource
  public static final int color_F0F0F0=1356;
  @ColorResource
  public static final int color_F2F2F2=1357;
  @ColorResource
  public static final int color_F4F4F4=1358;
  @ColorResource
  public static final int color_F57864=1359;
  @ColorResource
  public static final int color_F5A623=1360;
  @ColorResource
  public static final int color_F5F5F5=1361;
  @ColorResource
  public static final int color_F64E4E=1362;
  @ColorResource
  public static final int color_F7F0CB=1363;
  @ColorResource
  public static final int color_F9D55E=1364;
  @ColorResource
  public static final int color_FCC800=1365;
  @ColorResource
  public static final int color_FD3C1D=1366;
  @ColorResource
  public static final int color_FD4100=1367;
  @ColorResource
  public static final int color_FD5956=1368;
  @ColorResource
  public static final int color_FD9209=1369;
  @ColorResource
  public static final int color_FDE700=1370;
  @ColorResource
  public static final int color_FDF9E9=1371;
  @ColorResource
  public static final int color_FEE230=1372;
  @ColorResource
  public static final int color_FF3900=1373;
  @ColorResource
  public static final int color_FF3D05=1374;
  @ColorResource
  public static final int color_FF4545=1375;
  @ColorResource
  public static final int color_FF4743=1376;
  @ColorResource
  public static final int color_FF4758=1377;
  @ColorResource
  public static final int color_FF4E18=1378;
  @ColorResource
  public static final int color_FF5D5D=1379;
  @ColorResource
  public static final int color_FF6000=1380;
  @ColorResource
  public static final int color_FF6400=1381;
  @ColorResource
  public static final int color_FF7171=1382;
  @ColorResource
  public static final int color_FF7E00=1383;
  @ColorResource
  public static final int color_FF827A=1384;
  @ColorResource
  public static final int color_FF8300=1385;
  @ColorResource
  public static final int color_FF8B26=1386;
  @ColorResource
  public static final int color_FF9903=1387;
  @ColorResource
  public static final int color_FF9C29=1388;
  @ColorResource
  public static final int color_FF9E17=1389;
  @ColorResource
  public static final int color_FFA300=1390;
  @ColorResource
  public static final int color_FFA800=1391;
  @ColorResource
  public static final int color_FFAA16=1392;
  @ColorResource
  public static final int color_FFB503=1393;
  @ColorResource
  public static final int color_FFC800=1394;
  @ColorResource
  public static final int color_FFD665=1395;
  @ColorResource
  public static final int color_FFD9D3=1396;
  @ColorResource
  public static final int color_FFDA3E=1397;
  @ColorResource
  public static final int color_FFDD23=1398;
  @ColorResource
  public static final int color_FFE4DC=1399;
  @ColorResource
  public static final int color_FFE800=1400;
  @ColorResource
  public static final int color_FFE83C=1401;
  @ColorResource
  public static final int color_FFE8E8=1402;
  @ColorResource
  public static final int color_FFEE33=1403;
  @ColorResource
  public static final int color_FFEE9E=1404;
  @ColorResource
  public static final int color_FFF0F0=1405;
  @ColorResource
  public static final int color_FFF2ED=1406;
  /**
   * Names compare one character at a time, so color_FFF3E (1407) precedes color_FFF4F4F4 (1408),
   * because '3' comes before '4'. Length does not matter.
   */
  @ColorResource
  public static final int color_FFF3E=1407;
  @ColorResource
  public static final int color_FFF4F4F4=1408;
  @ColorResource
  public static final int color_FFF5D7=1409;
  @ColorResource
  public static final int color_FFF6D6=1410;
  @ColorResource
  public static final int color_FFF6DF=1411;
  @ColorResource
  public static final int color_FFF7DE=1412;
  @ColorResource
  public static final int color_FFF7EB=1413;
  @ColorResource
  public static final int color_FFF8CC=1414;
  @ColorResource
  public static final int color_FFF8D2=1415;
  @ColorResource
  public static final int color_FFF8EC=1416;
  @ColorResource
  public static final int color_FFFBDE=1417;
  @ColorResource
  public static final int color_FFFCC200=1418;
  @ColorResource
  public static final int color_FFFEFF=1419;
  /**
   * Lowercase names sort after all uppercase ones by character code. That is why color_b3000000
   * (1420) follows color_FFFEFF (1419) rather than sitting near the digit-led names.
   */
  @ColorResource
  public static final int color_b3000000=1420;
  @ColorResource
  public static final int color_baddevice_recommend=1421;
  @ColorResource
  public static final int color_bbbbbb=1422;
  @ColorResource
  public static final int color_btn_normal=1423;
  @ColorResource
  public static final int color_btn_pressed=1424;
  @ColorResource
  public static final int color_btn_text_normal=1425;
  @ColorResource
  public static final int color_btn_text_pressed=1426;
  @ColorResource
  public static final int color_btn_text_unable=1427;
  @ColorResource
  public static final int color_btn_unable=1428;
  @ColorResource
  public static final int color_ececec=1429;
  @ColorResource
  public static final int color_eeeeee=1430;
  @ColorResource
  public static final int color_f0f0f0=1431;
  @ColorResource
  public static final int color_f6f6f6=1432;
  /**
   * This is a separate entry from color_FF3900 (1373). Its lowercase spelling sorts it into the
   * lowercase block, so the two ids are 60 apart.
   */
  @ColorResource
  public static final int color_ff3900=1433;
  @ColorResource
  public static final int color_grading_test=1434;
  @ColorResource
  public static final int color_grading_test_status=1435;
  @ColorResource
  public static final int color_pre_video=1436;
  @ColorResource
  public static final int color_pre_video_status=1437;
  @ColorResource
  public static final int color_primary=1438;
  @ColorResource
  public static final int color_primary_dark=1439;
  @ColorResource
  public static final int color_unsel_btn_text=1440;
  @ColorResource
  public static final int design_bottom_navigation_shadow_color=1441;
  @ColorResource
  public static final int design_box_stroke_color=1442;
  @ColorResource
  public static final int design_dark_default_color_background=1443;
  @ColorResource
  public static final int design_dark_default_color_error=1444;
  @ColorResource
  public static final int design_dark_default_color_on_background=1445;
  @ColorResource
  public static final int design_dark_default_color_on_error=1446;
  @ColorResource
  public static final int design_dark_default_color_on_primary=1447;
 }
}
