/*
 * Maps each dialog entry effect to an animator class and reflectively creates a fresh instance on
 * each createAnimator call, turning any failure into an Error.
 */
package com.gardenor.kid.dialog;

/**
 * 对话框弹出动画效果
 */
public enum Effectstype {
	RotateBottom(RotateBottomAnimator.class),
	FadeIn(FadeInAnimator.class),;

	private Class effectsClazz;
	
	private Effectstype(Class clazz) {
		effectsClazz = clazz;
	}
	
	public EffectAnimator createAnimator() {
		EffectAnimator bdEffects;
		try {
			bdEffects = (EffectAnimator) effectsClazz.newInstance();
		} catch (Exception e) {
			throw new Error("Can not init animatorClazz instance");
		}
		return bdEffects ;
	}
}
