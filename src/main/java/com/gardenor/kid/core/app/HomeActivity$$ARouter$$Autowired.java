/*
 * Copies the "notiInfo" string and "whichFrag" int extras from a HomeActivity's launch intent into
 * its fields. When "whichFrag" is absent, the field keeps its current value, and a
 * SerializationService is fetched through ARouter first.
 */
package com.gardenor.kid.core.app;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity)target;
    substitute.notiInfo = substitute.getIntent().getStringExtra("notiInfo");
    substitute.whichFrag = substitute.getIntent().getIntExtra("whichFrag", substitute.whichFrag);
  }
}
