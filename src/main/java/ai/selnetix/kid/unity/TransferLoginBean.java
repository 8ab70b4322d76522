package ai.selnetix.kid.unity;

import ai.selnetix.kid.data.LoginRsp;

/**
 * 登录数据: the AI course backend's login reply as UnityRepo hands it on.
 */
public class TransferLoginBean {
    private final LoginRsp loginRsp;

    public TransferLoginBean(LoginRsp loginRsp) {
        this.loginRsp = loginRsp;
    }

    public LoginRsp getLoginRsp() {
        return loginRsp;
    }
}
