package com.gardenor.bespoke.bean;

/**
 * 教材已更换
 */
public class ChangeMaterialEvent {
}
