/*
 * TextWatcher whose three callbacks do nothing, so a subclass overrides only the ones it uses.
 */
package com.gardenor.kid.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher 的空实现，只覆写要用的方法
 */
public class TextWatcherAdapter implements TextWatcher {

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
