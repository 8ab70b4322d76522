/*
 * Gives typed, final references to the children of the settings screen, whose root is a
 * ScrollView. inflate and inflateAndAttach build the tree from setting_activity and pass it to
 * bind. bind resolves each required id in a fixed order, aborts on the first one that is missing
 * or has the wrong widget type, and only then calls the private constructor. The object holds
 * nothing but these view references, and getRoot returns the same view bind received, which is
 * also exposed as scrollView.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gardenor.account.R2;

/**
 * View binding for the setting_activity layout.
 */
public final class SettingBinding implements ViewBinding {
  /**
   * Always the exact view handed to bind, cast to ScrollView; scrollView below points at this same
   * object, so the two are interchangeable.
   */
  @NonNull
  private final ScrollView root;

  /**
   * Not found by id: bind takes it from the root cast, because findChildViewById only searches
   * beneath the root and would never return the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Looked up by setting_about; its icon and label come from img_about and txt_about, so the three
   * related fields use three different id prefixes.
   */
  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ImageView aboutIcon;

  /**
   * Bound from setting_add_score, with addScoreIcon from img_add_score and addScoreText from
   * txt_add_score.
   */
  @NonNull
  public final RelativeLayout addScoreLayout;

  @NonNull
  public final ImageView addScoreIcon;

  /**
   * A TextView even though its id, setting_cache_size, shares the setting_ prefix with the
   * RelativeLayout containers; a layout that changes its type makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView cacheSizeText;

  /**
   * From setting_change_password; the matching icon and text use the img_ and txt_ forms of the
   * same suffix.
   */
  @NonNull
  public final RelativeLayout changePasswordLayout;

  @NonNull
  public final ImageView changePasswordIcon;

  /**
   * From setting_change_phone_number, following the same setting_, img_ and txt_ id scheme as the
   * password entry.
   */
  @NonNull
  public final RelativeLayout changePhoneNumberLayout;

  @NonNull
  public final ImageView changePhoneNumberIcon;

  /**
   * From setting_clear_cache; the cache size text is held in the separate cacheSizeText field, not
   * reached through this reference.
   */
  @NonNull
  public final RelativeLayout clearCacheLayout;

  @NonNull
  public final ImageView clearCacheIcon;

  /**
   * Bound from setting_lesson_type; unlike the neighbouring setting_ containers it has no img_ or
   * txt_ companion field.
   */
  @NonNull
  public final RelativeLayout lessonTypeLayout;

  /**
   * group1 to group3 are the first three ids bind checks, so a layout missing one of them fails
   * before any other lookup runs.
   */
  @NonNull
  public final LinearLayout group1;

  /**
   * Comes from setting_logout and is a TextView, not a RelativeLayout like most setting_ ids.
   */
  @NonNull
  public final TextView logoutText;

  /**
   * From setting_notification; notificationIcon and notificationText use img_notification and
   * txt_notification.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * From setting_recommend, paired with img_recommend and txt_recommend.
   */
  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final ImageView recommendIcon;

  /**
   * From setting_user_address; its text field is resolved from tv_uesr_address, not from a txt_ id
   * like the others.
   */
  @NonNull
  public final RelativeLayout userAddressLayout;

  @NonNull
  public final ImageView userAddressIcon;

  /**
   * TextView resolved from setting_version, another setting_ id that is not a RelativeLayout.
   */
  @NonNull
  public final TextView versionText;

  /**
   * From rl_class_setting, while its label comes from tv__class_setting with a double underscore.
   */
  @NonNull
  public final RelativeLayout classSettingLayout;

  /**
   * group2 and group3 are LinearLayouts like group1; bind checks only that they exist, not which
   * children they hold.
   */
  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final TextView classSettingText;

  /**
   * hongbaoText, hongbaoLayout and jtHongbaoIcon come from tv_hongbao, rl_hongbao and
   * iv_jt_hongbao respectively.
   */
  @NonNull
  public final TextView hongbaoText;

  /**
   * From tv_logoff; logoffLayout is the RelativeLayout from rl_logoff, and both are separate ids
   * from the setting_logout TextView.
   */
  @NonNull
  public final TextView logoffText;

  /**
   * From tv_select_class_method; it has no layout or icon counterpart among these fields.
   */
  @NonNull
  public final TextView selectClassMethodText;

  /**
   * Filled from the id mRlDebug, whose name breaks the rl_ prefix the other RelativeLayout ids
   * use.
   */
  @NonNull
  public final RelativeLayout debugLayout;

  /**
   * From right_img; if that id appears more than once under the root, only the first match the
   * search reaches is kept.
   */
  @NonNull
  public final ImageView rightImg;

  /**
   * TextView from tv_setting_new_tips.
   */
  @NonNull
  public final TextView settingNewTipsText;

  @NonNull
  public final RelativeLayout hongbaoLayout;

  @NonNull
  public final LinearLayout group3;

  @NonNull
  public final ImageView jtHongbaoIcon;

  @NonNull
  public final RelativeLayout logoffLayout;

  /**
   * Paired with userAddressLayout and userAddressIcon but resolved from a tv_ id, so bind finds it
   * in the tv_ block rather than with the txt_ labels.
   */
  @NonNull
  public final TextView userAddressText;

  /**
   * The four line fields are typed as plain View and bind does not cast them, so any View subclass
   * in the layout satisfies them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * From rl_permissions; no matching text or icon field is bound for it.
   */
  @NonNull
  public final RelativeLayout permissionsLayout;

  /**
   * From rl_privacy, the last rl_ id checked, just before the root is cast.
   */
  @NonNull
  public final RelativeLayout privacyLayout;

  /**
   * The txt_ labels are the final group bind resolves; a missing txt_recommend is only detected
   * after every earlier id has been found.
   */
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView addScoreText;

  @NonNull
  public final TextView changePasswordText;

  @NonNull
  public final TextView changePhoneNumberText;

  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final TextView recommendText;

  /**
   * Parameters follow bind's lookup order rather than the field order above; with many sharing a
   * type such as TextView, a swapped argument still compiles and quietly binds the wrong view.
   */
  private SettingBinding(@NonNull ScrollView root, @NonNull LinearLayout group1,
      @NonNull LinearLayout group2, @NonNull LinearLayout group3, @NonNull ImageView aboutIcon,
      @NonNull ImageView addScoreIcon, @NonNull ImageView changePasswordIcon,
      @NonNull ImageView changePhoneNumberIcon, @NonNull ImageView clearCacheIcon,
      @NonNull ImageView notificationIcon, @NonNull ImageView recommendIcon,
      @NonNull ImageView userAddressIcon, @NonNull ImageView jtHongbaoIcon,
      @NonNull View line1, @NonNull View line2, @NonNull View line8, @NonNull View line9,
      @NonNull RelativeLayout debugLayout, @NonNull ImageView rightImg,
      @NonNull RelativeLayout classSettingLayout, @NonNull RelativeLayout hongbaoLayout,
      @NonNull RelativeLayout logoffLayout, @NonNull RelativeLayout permissionsLayout,
      @NonNull RelativeLayout privacyLayout, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout aboutLayout, @NonNull RelativeLayout addScoreLayout,
      @NonNull TextView cacheSizeText, @NonNull RelativeLayout changePasswordLayout,
      @NonNull RelativeLayout changePhoneNumberLayout, @NonNull RelativeLayout clearCacheLayout,
      @NonNull RelativeLayout lessonTypeLayout, @NonNull TextView logoutText,
      @NonNull RelativeLayout notificationLayout, @NonNull RelativeLayout recommendLayout,
      @NonNull RelativeLayout userAddressLayout, @NonNull TextView versionText,
      @NonNull TextView classSettingText, @NonNull TextView hongbaoText,
      @NonNull TextView logoffText, @NonNull TextView selectClassMethodText,
      @NonNull TextView settingNewTipsText, @NonNull TextView userAddressText,
      @NonNull TextView aboutText, @NonNull TextView addScoreText,
      @NonNull TextView changePasswordText, @NonNull TextView changePhoneNumberText,
      @NonNull TextView clearCacheText, @NonNull TextView notificationText,
      @NonNull TextView recommendText) {
    // Each final field is written exactly once here, so the references cannot change after bind
    // returns.
    this.root = root;
    // Receives the same object as root, since bind passes the one cast view in both positions.
    this.scrollView = scrollView;
    this.aboutLayout = aboutLayout;
    this.aboutIcon = aboutIcon;
    this.addScoreLayout = addScoreLayout;
    this.addScoreIcon = addScoreIcon;
    this.cacheSizeText = cacheSizeText;
    this.changePasswordLayout = changePasswordLayout;
    this.changePasswordIcon = changePasswordIcon;
    this.changePhoneNumberLayout = changePhoneNumberLayout;
    this.changePhoneNumberIcon = changePhoneNumberIcon;
    this.clearCacheLayout = clearCacheLayout;
    this.clearCacheIcon = clearCacheIcon;
    this.lessonTypeLayout = lessonTypeLayout;
    this.group1 = group1;
    this.logoutText = logoutText;
    this.notificationLayout = notificationLayout;
    this.notificationIcon = notificationIcon;
    this.recommendLayout = recommendLayout;
    this.recommendIcon = recommendIcon;
    this.userAddressLayout = userAddressLayout;
    this.userAddressIcon = userAddressIcon;
    this.versionText = versionText;
    this.classSettingLayout = classSettingLayout;
    this.group2 = group2;
    this.classSettingText = classSettingText;
    this.hongbaoText = hongbaoText;
    this.logoffText = logoffText;
    this.selectClassMethodText = selectClassMethodText;
    this.debugLayout = debugLayout;
    this.rightImg = rightImg;
    this.settingNewTipsText = settingNewTipsText;
    this.hongbaoLayout = hongbaoLayout;
    this.group3 = group3;
    this.jtHongbaoIcon = jtHongbaoIcon;
    this.logoffLayout = logoffLayout;
    this.userAddressText = userAddressText;
    this.line1 = line1;
    this.line2 = line2;
    this.line8 = line8;
    this.line9 = line9;
    this.permissionsLayout = permissionsLayout;
    this.privacyLayout = privacyLayout;
    this.aboutText = aboutText;
    this.addScoreText = addScoreText;
    this.changePasswordText = changePasswordText;
    this.changePhoneNumberText = changePhoneNumberText;
    this.clearCacheText = clearCacheText;
    this.notificationText = notificationText;
    this.recommendText = recommendText;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  /**
   * Throws instead of returning a partly filled binding: every lookup must succeed before the
   * constructor runs. A wrongly typed child fails at its cast with ClassCastException, while an
   * absent one raises NullPointerException naming it.
   */
  @NonNull
  public static SettingBinding bind(@NonNull View view) {
    // Reused for each lookup so the error branch always reports the id that was just searched for.
    int id;

    // Example: if group2 is absent, group1 resolves, group2 yields null, and the thrown message
    // ends with group2's resource name; group3 and all later ids are never searched.
    id = R2.id.group1;
    LinearLayout group1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (group1 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.group2;
    LinearLayout group2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (group2 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.group3;
    LinearLayout group3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
    if (group3 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_about;
    ImageView aboutIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (aboutIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_add_score;
    ImageView addScoreIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (addScoreIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_change_password;
    ImageView changePasswordIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (changePasswordIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_change_phone_number;
    ImageView changePhoneNumberIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (changePhoneNumberIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_clear_cache;
    ImageView clearCacheIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (clearCacheIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_notification;
    ImageView notificationIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (notificationIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_recommend;
    ImageView recommendIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (recommendIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.img_user_address;
    ImageView userAddressIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (userAddressIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The only icon bound from an iv_ id rather than an img_ one.
    id = R2.id.iv_jt_hongbao;
    ImageView jtHongbaoIcon = (ImageView) ViewBindings.findChildViewById(view, id);
    if (jtHongbaoIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.line1;
    View line1 = ViewBindings.findChildViewById(view, id);
    if (line1 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.line2;
    View line2 = ViewBindings.findChildViewById(view, id);
    if (line2 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Only line1, line2, line8 and line9 are bound; other ids present in the layout are ignored by
    // bind.
    id = R2.id.line8;
    View line8 = ViewBindings.findChildViewById(view, id);
    if (line8 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.line9;
    View line9 = ViewBindings.findChildViewById(view, id);
    if (line9 == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Like every field here, mRlDebug is required: hiding it with visibility still lets bind find
    // it, but deleting it from the layout makes bind throw.
    id = R2.id.mRlDebug;
    RelativeLayout debugLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (debugLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.right_img;
    ImageView rightImg = (ImageView) ViewBindings.findChildViewById(view, id);
    if (rightImg == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // rl_ lookups run before the setting_ ones, so their failures surface first even though the
    // matching fields are declared later.
    id = R2.id.rl_class_setting;
    RelativeLayout classSettingLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (classSettingLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.rl_hongbao;
    RelativeLayout hongbaoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (hongbaoLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.rl_logoff;
    RelativeLayout logoffLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (logoffLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.rl_permissions;
    RelativeLayout permissionsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (permissionsLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.rl_privacy;
    RelativeLayout privacyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (privacyLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast here, after all earlier lookups succeed; a root that is not a ScrollView
    // therefore throws ClassCastException only if every group, img_, iv_, line and rl_ id was
    // found.
    ScrollView scrollView = (ScrollView) view;

    // Lookups resume with the setting_ ids only after the root cast, so a wrong root type stops
    // binding before any setting_ container is searched.
    id = R2.id.setting_about;
    RelativeLayout aboutLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (aboutLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_add_score;
    RelativeLayout addScoreLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (addScoreLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_cache_size;
    TextView cacheSizeText = (TextView) ViewBindings.findChildViewById(view, id);
    if (cacheSizeText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_change_password;
    RelativeLayout changePasswordLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (changePasswordLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_change_phone_number;
    RelativeLayout changePhoneNumberLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (changePhoneNumberLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_clear_cache;
    RelativeLayout clearCacheLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (clearCacheLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_lesson_type;
    RelativeLayout lessonTypeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (lessonTypeLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_logout;
    TextView logoutText = (TextView) ViewBindings.findChildViewById(view, id);
    if (logoutText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_notification;
    RelativeLayout notificationLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (notificationLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_recommend;
    RelativeLayout recommendLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (recommendLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_user_address;
    RelativeLayout userAddressLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
    if (userAddressLayout == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.setting_version;
    TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
    if (versionText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The id keeps its double underscore; the layout must use tv__class_setting exactly for this
    // lookup to succeed.
    id = R2.id.tv__class_setting;
    TextView classSettingText = (TextView) ViewBindings.findChildViewById(view, id);
    if (classSettingText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.tv_hongbao;
    TextView hongbaoText = (TextView) ViewBindings.findChildViewById(view, id);
    if (hongbaoText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.tv_logoff;
    TextView logoffText = (TextView) ViewBindings.findChildViewById(view, id);
    if (logoffText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.tv_select_class_method;
    TextView selectClassMethodText = (TextView) ViewBindings.findChildViewById(view, id);
    if (selectClassMethodText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.tv_setting_new_tips;
    TextView settingNewTipsText = (TextView) ViewBindings.findChildViewById(view, id);
    if (settingNewTipsText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The id is spelled tv_uesr_address; a layout id spelled differently yields null here and the
    // NullPointerException.
    id = R2.id.tv_uesr_address;
    TextView userAddressText = (TextView) ViewBindings.findChildViewById(view, id);
    if (userAddressText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_about;
    TextView aboutText = (TextView) ViewBindings.findChildViewById(view, id);
    if (aboutText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_add_score;
    TextView addScoreText = (TextView) ViewBindings.findChildViewById(view, id);
    if (addScoreText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_change_password;
    TextView changePasswordText = (TextView) ViewBindings.findChildViewById(view, id);
    if (changePasswordText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_change_phone_number;
    TextView changePhoneNumberText = (TextView) ViewBindings.findChildViewById(view, id);
    if (changePhoneNumberText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_clear_cache;
    TextView clearCacheText = (TextView) ViewBindings.findChildViewById(view, id);
    if (clearCacheText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    id = R2.id.txt_notification;
    TextView notificationText = (TextView) ViewBindings.findChildViewById(view, id);
    if (notificationText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Last lookup: reaching the constructor call below means all required ids were found with the
    // expected types.
    id = R2.id.txt_recommend;
    TextView recommendText = (TextView) ViewBindings.findChildViewById(view, id);
    if (recommendText == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Passes the cast root first and the same object again as scrollView; argument order must
    // match the constructor exactly.
    return new SettingBinding((ScrollView) view, group1, group2, group3, aboutIcon, addScoreIcon,
        changePasswordIcon, changePhoneNumberIcon, clearCacheIcon, notificationIcon, recommendIcon,
        userAddressIcon, jtHongbaoIcon, line1, line2, line8, line9, debugLayout, rightImg,
        classSettingLayout, hongbaoLayout, logoffLayout, permissionsLayout, privacyLayout,
        scrollView, aboutLayout, addScoreLayout, cacheSizeText, changePasswordLayout,
        changePhoneNumberLayout, clearCacheLayout, lessonTypeLayout, logoutText, notificationLayout,
        recommendLayout, userAddressLayout, versionText, classSettingText, hongbaoText, logoffText,
        selectClassMethodText, settingNewTipsText, userAddressText, aboutText, addScoreText,
        changePasswordText, changePhoneNumberText, clearCacheText, notificationText, recommendText);
  }

  /**
   * Uses no parent, so the inflated root gets no LayoutParams from a container and is returned
   * unattached.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflateAndAttach with no parent and no attachment.
    return inflateAndAttach(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so bind always
   * receives the inflated root itself.
   */
  @NonNull
  public static SettingBinding inflateAndAttach(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent still supplies LayoutParams for the root's layout_ attributes even though
    // attachToRoot is false.
    View view = inflater.inflate(R2.layout.setting_activity, parent, false);
    // parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(view);
    }

    // bind runs after any addView, so a missing required id throws with the view already attached
    // to parent.
    return bind(view);
  }
}
