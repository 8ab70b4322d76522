package com.gardenor.bespoke.bean;

import java.io.Serializable;

/**
 * 班班好友的微信二维码配置（/Teacher/getClassConfig 的 res）
 */
public class BespokeBanBanWeChatBean implements Serializable {
}
