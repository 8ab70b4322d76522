// Stand-in for the Umeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA (not served by the registry here):
// the share platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, FACEBOOK, WHATSAPP, LINE
}
